// Stand-in for the Weibo SDK's WbShareHandler. There is no Weibo app here: a shared message is
// recorded (getLastMessage).
package com.sina.weibo.sdk.share;

import android.app.Activity;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {

    private static volatile WeiboMultiMessage lastMessage;

    public static WeiboMultiMessage getLastMessage() {
        return lastMessage;
    }

    public WbShareHandler(Activity activity) {
    }

    public void registerApp() {
    }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        lastMessage = message;
    }
}
