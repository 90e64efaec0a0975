// Stand-in for the YunTongXun IM plugin's SDKCoreHelper: there is no IM server to connect to.
package com.yuntongxun.plugin.common;

import android.content.Context;

public class SDKCoreHelper {

    public static void init(Context context) {
    }
}
