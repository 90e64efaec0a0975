// Stand-in for the YunTongXun IM plugin's AppMgr: holds the IM client user (none until one logs in).
package com.yuntongxun.plugin.common;

public class AppMgr {

    private static ClientUser clientUser;

    public static ClientUser getClientUser() {
        return clientUser;
    }

    public static void setClientUser(ClientUser user) {
        clientUser = user;
    }
}
