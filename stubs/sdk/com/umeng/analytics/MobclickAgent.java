// Stand-in for the Umeng analytics SDK's MobclickAgent. There is no analytics server here: the hooks
// do nothing, and the online-config listener is kept (getOnlineConfigureListener) though no online
// parameters ever arrive.
package com.umeng.analytics;

import android.content.Context;

import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

import java.util.Map;

public class MobclickAgent {

    private static UmengOnlineConfigureListener onlineConfigureListener;

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> values) {
    }

    public static void updateOnlineConfig(Context context) {
    }

    public static void setOnlineConfigureListener(UmengOnlineConfigureListener listener) {
        onlineConfigureListener = listener;
    }

    public static UmengOnlineConfigureListener getOnlineConfigureListener() {
        return onlineConfigureListener;
    }
}
