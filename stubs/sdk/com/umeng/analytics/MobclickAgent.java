// Stand-in for the Umeng analytics SDK's MobclickAgent. There is no analytics server here: the hooks
// do nothing. The online parameters are those set with setOnlineParams (none at first);
// updateOnlineConfig hands them to the online-config listener on the main looper.
package com.umeng.analytics;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

import java.util.Map;

import org.json.JSONObject;

public class MobclickAgent {

    private static UmengOnlineConfigureListener onlineConfigureListener;
    private static JSONObject onlineParams = new JSONObject();

    /** What the analytics server would hold as this app's online parameters. */
    public static void setOnlineParams(JSONObject params) {
        onlineParams = params;
    }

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
        final JSONObject params = onlineParams;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (onlineConfigureListener != null) {
                    onlineConfigureListener.onDataReceived(params);
                }
            }
        });
    }

    public static void setOnlineConfigureListener(UmengOnlineConfigureListener listener) {
        onlineConfigureListener = listener;
    }

    public static UmengOnlineConfigureListener getOnlineConfigureListener() {
        return onlineConfigureListener;
    }
}
