/*
 * Callbacks a list screen exposes: adapter refresh plus loading, failed and content states.
 */
package me.galleto.jpjjr.hzzx.view.interaction;

import java.util.List;

public interface BaseListView {
    public void refreshAdapter(List data);

    public void showLoading();

    public void showLoadFailed();

    public void showContent();
}
