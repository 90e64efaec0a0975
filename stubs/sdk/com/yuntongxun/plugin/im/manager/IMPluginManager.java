// Stand-in for the YunTongXun IM plugin's IMPluginManager. There is no chat screen here: starting a
// chat records whom it is with.
package com.yuntongxun.plugin.im.manager;

import android.content.Context;

public class IMPluginManager {

    private static final IMPluginManager manager = new IMPluginManager();

    private String chattingWith;

    public static IMPluginManager getManager() {
        return manager;
    }

    public void startChatting(Context context, String recipient) {
        chattingWith = recipient;
    }

    public String getChattingWith() {
        return chattingWith;
    }
}
