// Stand-in for the QQ open SDK's UserInfo: reports the profile of the account set on Tencent when the
// token's openid and access token are that account's.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {

    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    /**
     * The reply holds only nickname, gender and figureurl_qq_2 from Tencent.getAccount(); the QQ
     * SDK asks the QQ server, whose reply also carries ret.
     */
    public void getUserInfo(final IUiListener listener) {
        final JSONObject account = Tencent.getAccount();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (account == null || !account.optString("openid").equals(token.getOpenId())
                        || !account.optString("access_token").equals(token.getAccessToken())) {
                    listener.onError(new UiError(-1, "invalid openid or access token", null));
                    return;
                }
                try {
                    listener.onComplete(new JSONObject().put("nickname", account.getString("nickname"))
                            .put("gender", account.getString("gender"))
                            .put("figureurl_qq_2", account.getString("figureurl_qq_2")));
                } catch (JSONException e) {
                    listener.onError(new UiError(-1, e.getMessage(), null));
                }
            }
        });
    }
}
