/*
 * Pull-to-refresh list contract that can also close itself.
 */
package me.galleto.jpjjr.hzzx.view.interaction.customer;

import me.galleto.jpjjr.hzzx.view.interaction.PullToRefreshView;

public interface CustomerView extends PullToRefreshView {
    public void close();
}
