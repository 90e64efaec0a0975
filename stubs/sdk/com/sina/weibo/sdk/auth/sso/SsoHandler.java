// Stand-in for the Weibo SDK's SsoHandler. There is no Weibo app here: authorize() reports the token
// given to setAccessToken (by a runner or test) on the main looper, as the SDK would after the user
// agreed, or cancels when none is given.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;

public class SsoHandler {

    private static volatile Oauth2AccessToken accessToken;

    public static void setAccessToken(Oauth2AccessToken token) {
        accessToken = token;
    }

    public SsoHandler(Activity activity) {
    }

    public void authorize(final WbAuthListener listener) {
        final Oauth2AccessToken token = accessToken;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (token == null) {
                    listener.cancel();
                } else {
                    listener.onSuccess(token);
                }
            }
        });
    }

    /** Results come straight from authorize() here, so an activity result carries none. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
