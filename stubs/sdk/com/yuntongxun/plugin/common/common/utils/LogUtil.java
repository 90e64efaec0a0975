// Stand-in for the YunTongXun IM plugin's LogUtil.
package com.yuntongxun.plugin.common.common.utils;

import android.util.Log;

public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
