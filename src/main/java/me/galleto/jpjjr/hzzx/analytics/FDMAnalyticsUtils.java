/*
 * Thin wrapper over Umeng's MobclickAgent for page views, session pause and resume, online-config
 * refreshes and custom events. The Context passed to the constructor is kept and reused by
 * onPause, onResume, updateOnlineConfig and both onEvent overloads. Before sending an event,
 * onEvent merges in a fresh map from getDefaultValue: device, app version, device id, the stored
 * staffId (empty when absent) and the current time.
 */
package me.galleto.jpjjr.hzzx.analytics;

import android.app.Activity;
import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

import java.util.Date;
import java.util.HashMap;

import me.galleto.jpjjr.hzzx.util.AndroidUtils;
import me.galleto.jpjjr.hzzx.util.LogUtil;
import me.galleto.jpjjr.hzzx.util.SharedPreferenceUtil;

import org.json.JSONObject;

public class FDMAnalyticsUtils {

    private static final String TAG = "FDDAnalyticsUtils";

    private Context mContext;


    public FDMAnalyticsUtils(Context context) {
        mContext = context;
    }

    /**
     * The page name is the Activity's simple class name, so a String overload call pairs with this
     * one only when given that same name.
     */
    public void onPageStart(Activity activity) {
        MobclickAgent.onPageStart(activity.getClass().getSimpleName());
    }

    public void onPageStart(String activityName) {
        MobclickAgent.onPageStart(activityName);
    }

    public void onPageEnd(Activity activity) {
        MobclickAgent.onPageEnd(activity.getClass().getSimpleName());
    }

    public void onPageEnd(String activityName) {
        MobclickAgent.onPageEnd(activityName);
    }

    public void onPause() {
        MobclickAgent.onPause(mContext);
    }

    public void onResume() {
        MobclickAgent.onResume(mContext);
    }

    public void setDebugMode() {
        MobclickAgent.setDebugMode(true);
    }

    /**
     * 获取云参数更新
     */
    public void updateOnlineConfig() {

        MobclickAgent.updateOnlineConfig(mContext);

        MobclickAgent.setOnlineConfigureListener(new UmengOnlineConfigureListener() {
            @Override
            public void onDataReceived(JSONObject jsonObject) {
                LogUtil.d(TAG, "onDataReceived=" + jsonObject);
            }
        });

    }

    private HashMap<String, String> getDefaultValue() {
        HashMap<String, String> defaultValues = new HashMap<String, String>();
        defaultValues.put("device", "android");
        defaultValues.put("version", AndroidUtils.getCurrentAppVersionName(mContext));
        defaultValues.put("deviceId", AndroidUtils.getDeviceId(mContext));
        defaultValues.put("staffId", SharedPreferenceUtil.getInstance(mContext).getString("staffId", ""));
        defaultValues.put("time", new Date(System.currentTimeMillis()).toString());
        return defaultValues;
    }

    public void onEvent(String eventName) {
        onEvent(eventName, getDefaultValue());
    }

    /**
     * putAll writes into the caller's map, changing it in place. A caller key named device,
     * version, deviceId, staffId or time is overwritten by the default value.
     */
    public void onEvent(String eventName, HashMap<String, String> values) {
        values.putAll(getDefaultValue());
        MobclickAgent.onEvent(mContext, eventName, values);
    }

}
