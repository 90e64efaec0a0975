package me.galleto.jpjjr.hzzx.view.activity.followrent;

import me.galleto.jpjjr.hzzx.view.activity.followrent.bean.FollowRentListBean;

/**
 * FollowRentActivity implements this to receive each parsed page.
 */
public interface FollowRentView {
    void updataList(FollowRentListBean listBean);

    /** The page asked for did not come. */
    void loadFailed();
}
