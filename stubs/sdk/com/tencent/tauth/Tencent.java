// Stand-in for the QQ open SDK's Tencent. There is no QQ app here: login() reports the account given
// to setAccount (by a runner or test) to its listener on the main looper, as the SDK would after the
// user agreed, or cancels when none is given. Shares are recorded and reported complete.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

    /** Lifetime in seconds of the access tokens login() reports. */
    private static final String EXPIRES_IN = "7776000";

    private static volatile JSONObject account;
    private static volatile Bundle lastQQShare;
    private static volatile Bundle lastQzoneShare;

    private final QQToken token = new QQToken();

    /**
     * Sets the QQ account that login() and UserInfo.getUserInfo report; null openid clears it.
     */
    public static void setAccount(String openid, String accessToken, String nickname, String gender, String figureurl) {
        if (openid == null) {
            account = null;
            return;
        }
        try {
            account = new JSONObject().put("openid", openid).put("access_token", accessToken)
                    .put("nickname", nickname).put("gender", gender).put("figureurl_qq_2", figureurl);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The account set by setAccount, or null. */
    public static JSONObject getAccount() {
        return account;
    }

    public static Bundle getLastQQShare() {
        return lastQQShare;
    }

    public static Bundle getLastQzoneShare() {
        return lastQzoneShare;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /** Results come straight from login() here, so an activity result carries none. */
    public static void handleResultData(Intent data, IUiListener listener) {
    }

    public void login(Activity activity, String scope, final IUiListener listener) {
        final JSONObject user = account;
        post(new Runnable() {
            @Override
            public void run() {
                if (user == null) {
                    listener.onCancel();
                    return;
                }
                try {
                    listener.onComplete(new JSONObject().put("openid", user.getString("openid"))
                            .put("access_token", user.getString("access_token")).put("expires_in", EXPIRES_IN));
                } catch (JSONException e) {
                    listener.onError(new UiError(-1, e.getMessage(), null));
                }
            }
        });
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken);
    }

    public QQToken getQQToken() {
        return token;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        lastQQShare = params;
        reportShared(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        lastQzoneShare = params;
        reportShared(listener);
    }

    private static void reportShared(final IUiListener listener) {
        if (listener == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(new JSONObject());
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
