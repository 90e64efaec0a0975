/*
 * Binds this device in JPush to the user's alias and tag set with one setAliasAndTags call. A null
 * alias becomes "", and blank tags become an empty set. Tags come from one comma-separated string,
 * are trimmed, and pass through JPushInterface.filterValidTags before sending.
 */
package me.galleto.jpjjr.hzzx.util;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import me.galleto.jpjjr.hzzx.WulinApplication;
import me.galleto.jpjjr.hzzx.bean.LoginBean;

/**
 * Binds this device's push alias and tags to the logged-in user; an empty LoginBean unbinds it.
 */
public class JpushUtils {
    private static final JpushUtils instance = new JpushUtils();

    public static JpushUtils getInstance() {
        return instance;
    }

    public void setJpushAlias(Context context, LoginBean loginBean) {
        // The application context is passed, so no activity context goes to the push SDK. With a
        // null context, WulinApplication.getGolbalContext() is used.
        Context appContext = context != null ? context.getApplicationContext() : WulinApplication.getGolbalContext();
        String alias = loginBean.getAlias() == null ? "" : loginBean.getAlias();
        Set<String> tags = new HashSet<String>();
        if (!StringUtils.isBlank(loginBean.getTags())) {
            // Example: tags "vip, north" become {"vip", "north"}, and the set keeps a repeated tag
            // only once.
            for (String tag : loginBean.getTags().split(",")) {
                tags.add(tag.trim());
            }
        }
        JPushInterface.setAliasAndTags(appContext, alias, JPushInterface.filterValidTags(tags), new TagAliasCallback() {
            @Override
            public void gotResult(int code, String alias, Set<String> tags) {
                // The result code is only logged, and a failed bind is not retried here.
                LogUtil.i("push alias " + alias + " tags " + tags + " result " + code);
            }
        });
    }
}
