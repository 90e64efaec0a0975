package me.galleto.jpjjr.hzzx.view.activity.followsecond;

import me.galleto.jpjjr.hzzx.view.activity.followsecond.bean.FollowSecListBean;

/**
 * Receives one parsed page. The implementer decides whether it replaces or extends the list.
 */
public interface FollowSecView {
	void updataList(FollowSecListBean bean);

	/** The page asked for did not come. */
	void loadFailed();
}
