package me.galleto.jpjjr.hzzx.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

import org.json.JSONObject;

import java.util.Iterator;

import me.galleto.jpjjr.hzzx.WulinApplication;
import me.galleto.jpjjr.hzzx.bean.UpdateConfigBean;

/**
 * The app's remote switches and texts (start_image, disable_message, disable_hot_start,
 * disable_app, update_config), fetched as the analytics service's online parameters and kept in
 * their own preferences, so a value fetched once holds from the next screen or start on.
 */
public class GalletoManager {
    private static final String FILE_NAME = "galleto_config";
    private static final String UPDATE_CONFIG = "update_config";

    private static SharedPreferences config() {
        return WulinApplication.getGolbalContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** Asks for the online parameters and keeps what arrives in place of the old ones. */
    public static void getConfig() {
        Context context = WulinApplication.getGolbalContext();
        MobclickAgent.setOnlineConfigureListener(new UmengOnlineConfigureListener() {
            @Override
            public void onDataReceived(JSONObject jsonObject) {
                if (jsonObject == null) {
                    return;
                }
                SharedPreferences.Editor editor = config().edit().clear();
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    editor.putString(key, jsonObject.optString(key));
                }
                editor.apply();
            }
        });
        MobclickAgent.updateOnlineConfig(context);
    }

    /** "" when the value was never fetched. */
    public static String getString(String key) {
        return config().getString(key, "");
    }

    public static boolean isOpen(String key) {
        String value = getString(key).trim();
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }

    /** Reads the update offer (JSON of UpdateConfigBean) into the application. */
    public static void getUpdateConfig() {
        String json = getString(UPDATE_CONFIG);
        WulinApplication.getGolbalContext().setConfigBean(
                StringUtils.isBlank(json) ? null : JSON.parseObject(json, UpdateConfigBean.class));
    }

    public static void checkUpdate(FragmentManager fragmentManager, Activity activity, UpdateConfigBean configBean) {
        DownloadUtils.getInstance().checkUpdate(activity, configBean);
    }
}
