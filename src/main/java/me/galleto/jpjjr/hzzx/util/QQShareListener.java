/*
 * Answers the three outcomes of a QQ share with a short toast each: success, failure or cancel.
 * The texts are string resources read through WulinApplication.getGolbalContext(). The response
 * object and the UiError details are not shown to the user.
 */
package me.galleto.jpjjr.hzzx.util;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.WulinApplication;

/**
 * Shows the result of a QQ or Qzone share.
 */
public class QQShareListener implements IUiListener {

    @Override
    public void onComplete(Object response) {
        ToastUtils.showShortToast(WulinApplication.getGolbalContext().getString(R.string.invite_friend_share_success));
    }

    @Override
    public void onError(UiError error) {
        ToastUtils.showShortToast(WulinApplication.getGolbalContext().getString(R.string.invite_friend_share_failue));
    }

    @Override
    public void onCancel() {
        ToastUtils.showShortToast(WulinApplication.getGolbalContext().getString(R.string.invite_friend_share_cancel));
    }
}
