/*
 * Pull-to-refresh list contract with nothing added.
 */
package me.galleto.jpjjr.hzzx.view.interaction.city;

import me.galleto.jpjjr.hzzx.view.interaction.PullToRefreshView;

public interface PurposeCityView extends PullToRefreshView{
}
