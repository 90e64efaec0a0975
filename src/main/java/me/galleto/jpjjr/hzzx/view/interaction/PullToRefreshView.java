/*
 * Adds pull-to-refresh controls to the list callbacks, plus initAdapter for the first fill;
 * refreshAdapter repeats the inherited signature.
 */
package me.galleto.jpjjr.hzzx.view.interaction;

import java.util.List;

public interface PullToRefreshView extends BaseListView {
    public void onRefreshComplete();

    public void setRefreshModeBoth();

    public void refreshAdapter(List data);

    public void initAdapter(List data);

    public void setRefreshFromStart();
}
