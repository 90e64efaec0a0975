package me.galleto.jpjjr.hzzx;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

import com.baidu.mapapi.SDKInitializer;

import java.util.ArrayList;
import java.util.List;

import fi.iki.elonen.HttpServer;
import me.galleto.jpjjr.hzzx.bean.CityBean;
import me.galleto.jpjjr.hzzx.bean.LocationBean;
import me.galleto.jpjjr.hzzx.bean.LoginBean;
import me.galleto.jpjjr.hzzx.bean.UpdateConfigBean;
import me.galleto.jpjjr.hzzx.bean.UserBean;
import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.util.SharedPreferenceUtil;

/**
 * The application: the session and the beans of the logged-in user, the city lists, the gesture
 * lock state and the notice flags that every screen shares. It starts the local H5 server.
 */
public class WulinApplication extends Application {
    public static WulinApplication golbalContext;
    /** The cities of the last city list. */
    public static List<CityBean> cbs;
    /** The logged-in user's bean, the same as getUserBean(). */
    public static UserBean bean;
    public static CityBean cityBean;
    /** Screens to close when a third-party login has to continue with phone binding. */
    public static List<Activity> activitieManager = new ArrayList<Activity>();

    private String session;
    private LoginBean loginBean;
    /** A visitor's user has no id until a login loads the real one. */
    private UserBean userBean = new UserBean();
    private LocationBean locationBean;
    private UpdateConfigBean configBean;
    private boolean isLocked;
    private boolean isShowNotifycation;
    private boolean isSyncRemind;
    /** Started screens; when it falls to 0 the app has gone to the background. */
    private int startedCount;
    private long backgroundSince;

    @Override
    public void onCreate() {
        super.onCreate();
        golbalContext = this;
        HttpUtils.context = this;
        SDKInitializer.initialize(this);
        session = SharedPreferenceUtil.getInstance(this).getString(SharedPreferenceUtil.SESSION, "");
        HttpServer.startServer(this);
        registerActivityLifecycleCallbacks(new LockWatcher());
    }

    public static WulinApplication getGolbalContext() {
        return golbalContext;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public boolean isLogin() {
        return session != null && session.length() > 0;
    }

    public LoginBean getLoginBean() {
        return loginBean;
    }

    public void setLoginBean(LoginBean loginBean) {
        this.loginBean = loginBean;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
        bean = userBean;
    }

    public LocationBean getLocationBean() {
        return locationBean;
    }

    public void setLocationBean(LocationBean locationBean) {
        this.locationBean = locationBean;
    }

    public UpdateConfigBean getConfigBean() {
        return configBean;
    }

    public void setConfigBean(UpdateConfigBean configBean) {
        this.configBean = configBean;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    public boolean isShowNotifycation() {
        return isShowNotifycation;
    }

    public void setShowNotifycation(boolean showNotifycation) {
        isShowNotifycation = showNotifycation;
    }

    public boolean isSyncRemind() {
        return isSyncRemind;
    }

    public void setSyncRemind(boolean syncRemind) {
        isSyncRemind = syncRemind;
    }

    /**
     * Locks the app when it comes back to the foreground after staying in the background for at
     * least the chosen number of minutes (SharedPreferenceUtil.GESTRUE_AGE_KEY, 5 when unset).
     */
    private class LockWatcher implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
            if (startedCount++ == 0 && backgroundSince > 0) {
                int minutes = SharedPreferenceUtil.getInstance(activity).getInt(SharedPreferenceUtil.GESTRUE_AGE_KEY, 5);
                if (SystemClock.elapsedRealtime() - backgroundSince >= minutes * 60000L) {
                    isLocked = true;
                }
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (--startedCount == 0) {
                backgroundSince = SystemClock.elapsedRealtime();
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
