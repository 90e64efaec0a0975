// Stand-in for the YunTongXun IM plugin's TextUtil.
package com.yuntongxun.plugin.common.common.utils;

public class TextUtil {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
