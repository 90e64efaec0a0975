package me.galleto.jpjjr.hzzx.util;

import android.content.Context;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.ClientUser;
import com.yuntongxun.plugin.common.SDKCoreHelper;

/**
 * 登录聊天服务器
 */
public class ImLoginUtil {

    /**
     * The IM account is named by userId. The IM stand-in keeps no password, so password goes
     * nowhere.
     */
    public static void login(Context context, String userId, String password) {
        AppMgr.setClientUser(new ClientUser(userId, userId));
        SDKCoreHelper.init(context.getApplicationContext());
    }
}
