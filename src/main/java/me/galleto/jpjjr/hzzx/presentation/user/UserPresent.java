/*
 * Drives the user screen: it loads profile details, records a sign-in and shares invitations. Each
 * request goes through `HttpUtils.exec` with an empty parameter map. A listener field handles each
 * reply: on status 200 it parses the JSON data with fastjson into a bean and passes it to
 * `UserView`; otherwise it shows the error message. `setUserView` must be called before any reply
 * arrives, since the listeners call `userView` without a null check. Invites take two steps:
 * `inviteShare` fetches a path, then `sendInvite` opens the share sheet.
 */
package me.galleto.jpjjr.hzzx.presentation.user;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import java.util.Map;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.bean.SignBean;
import me.galleto.jpjjr.hzzx.bean.UserBean;
import me.galleto.jpjjr.hzzx.config.HttpConfig;
import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.RequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.presentation.Presenter;
import me.galleto.jpjjr.hzzx.util.LogUtil;
import me.galleto.jpjjr.hzzx.util.MyShareUtils;
import me.galleto.jpjjr.hzzx.util.ObjectUtil;
import me.galleto.jpjjr.hzzx.util.ToastUtils;
import me.galleto.jpjjr.hzzx.util.UIUtils;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;
import me.galleto.jpjjr.hzzx.view.fragment.ShareBottomDialog;
import me.galleto.jpjjr.hzzx.view.interaction.user.UserView;

public class UserPresent extends Presenter {


    UserView userView;

    public void setUserView(UserView userView) {
        this.userView = userView;
    }

    public void getUserInfo() {
        Map<String, String> paramMap = ObjectUtil.newHashMap();
        HttpUtils.exec("/c_cust/v1/personal_details", paramMap, getUserInfoListener);
    }

    public void inviteShare(final View view, final String inviteCode) {
        Map<String, String> paramMap = ObjectUtil.newHashMap();
        HttpUtils.exec("/c_cust/v1/invite_register", paramMap, new RequestListener() {

            @Override
            public void requestCallback(RequestResultBean resultInfo) {
                if (resultInfo.getStatus() == 200) {
                    String url = resultInfo.getData();
                    // The server returns a path, which is appended to `HttpConfig.SERVER_URL` to
                    // form the full link placed in the share.
                    url = HttpConfig.SERVER_URL + url;
                    LogUtil.i(">>>>微信邀请路径：" + url);
                    sendInvite(view, inviteCode, url);
                } else {
                    UIUtils.showToast(getContext(), resultInfo.getErrorMsg());
                }
            }
        });
    }

    /**
     * The formatted message is used as both the title and the body. The app name fills the
     * string's first placeholder and the invite code its second.
     */
    public void sendInvite(View view, String inviteCode, String shareUrl) {
        ShareBottomDialog shareBottomDialog = new ShareBottomDialog();
        // `getContext()` is assigned straight to a `BaseActivity` here; `show` needs that
        // activity's support fragment manager.
        BaseActivity activity = getContext();
        String content = String.format(getContext().getString(R.string.invite_friend_share_content),
                getContext().getString(R.string.app_name), inviteCode);
        String title = content;
        String imageUrl = getContext().getString(R.string.logo_url);
        MyShareUtils myShareUtils = new MyShareUtils(activity, shareUrl, title, content, imageUrl);
        shareBottomDialog.setShareMsg(myShareUtils);
        shareBottomDialog.show(activity.getSupportFragmentManager());
    }

    /**
     * The Facebook SDK is initialised with the application context before the dialog is built. The
     * link content uses the app name, the invite text, the share URL and the logo URL from
     * resources. If `canShow` is false for link content, nothing is shown and no message is given.
     */
    private void fbInvite(String inviteCode) {
        FacebookSdk.sdkInitialize(getContext().getApplicationContext());
        CallbackManager.Factory.create();
        ShareDialog shareDialog = new ShareDialog(getContext());

        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent linkContent = new ShareLinkContent.Builder().setContentTitle(getContext().getString(R.string.app_name))
                    .setContentDescription(
                            String.format(getContext().getString(R.string.invite_friend_share_content),
                                    getContext().getString(R.string.app_name), inviteCode)
                    ).setContentUrl(Uri.parse(getContext().getString(R.string.share_url)))
                    .setImageUrl(Uri.parse(getContext().getString(R.string.logo_url))).build();
            shareDialog.show(linkContent);
        }
    }

    /**
     * Maps `msg.what` to a toast: 1 failure, 2 success, 3 cancelled. Code 4 shows the text of
     * `msg.obj`, which must be non-null; other codes are ignored. The no-argument `Handler` runs
     * on the looper of the thread that creates the presenter.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    UIUtils.showToast(getContext(), getContext().getString(R.string.invite_friend_share_failue));
                    break;
                case 2:
                    UIUtils.showToast(getContext(), getContext().getString(R.string.invite_friend_share_success));
                    break;
                case 3:
                    UIUtils.showToast(getContext(), getContext().getString(R.string.invite_friend_share_cancel));
                    break;
                case 4:
                    UIUtils.showToast(getContext(), msg.obj.toString());
                    break;
            }
        }
    };

    public void writeSign() {
        Map<String, String> paramMap = ObjectUtil.newHashMap();
        HttpUtils.exec("/c_cust/v1/sign_write", paramMap, writeSignListener);
    }

    /**
     * Unlike the other listeners, errors here go through `ToastUtils`, which takes no context, so
     * no null check is needed.
     */
    RequestListener getUserInfoListener = new RequestListener() {
        @Override
        public void requestCallback(RequestResultBean resultInfo) {
            LogUtil.i("返回个人信息" + resultInfo.toString());
            if (resultInfo.getStatus() == 200) {
                UserBean bean = JSON.parseObject(resultInfo.getData(), UserBean.class);
                userView.updateUserInfo(bean);
            } else {
                ToastUtils.showShortToast(resultInfo.getErrorMsg());
            }
        }
    };

    /**
     * A successful reply is parsed into a `SignBean` and passed to `setSign`.
     */
    RequestListener readSignListener = new RequestListener() {
        @Override
        public void requestCallback(RequestResultBean resultInfo) {
            if (resultInfo.getStatus() == 200) {
                SignBean signBean = JSON.parseObject(resultInfo.getData(), SignBean.class);
                userView.setSign(signBean);
            } else {
                if (getContext() != null) {
                    UIUtils.showToast(getContext(), resultInfo.getErrorMsg());
                }
            }
        }
    };

    /**
     * The success toast is skipped when the context is null, but the parsed `SignBean` still
     * reaches `signWrite`.
     */
    RequestListener writeSignListener = new RequestListener() {
        @Override
        public void requestCallback(RequestResultBean resultInfo) {
            if (resultInfo.getStatus() == 200) {
                if (getContext() != null) {
                    UIUtils.showToast(getContext(), getContext().getString(R.string.sign_success));
                }

                SignBean signBean = JSON.parseObject(resultInfo.getData(), SignBean.class);
                userView.signWrite(signBean);
            } else {
                if (getContext() != null) {
                    UIUtils.showToast(getContext(), resultInfo.getErrorMsg());
                }
            }
        }
    };

}
