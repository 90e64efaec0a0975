// Stand-in for the YunTongXun IM plugin's logged-in client user.
package com.yuntongxun.plugin.common;

public class ClientUser {

    private final String userId;
    private final String userName;

    public ClientUser(String userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
