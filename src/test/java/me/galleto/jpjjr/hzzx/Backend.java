package me.galleto.jpjjr.hzzx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;
import me.galleto.jpjjr.hzzx.bean.LoginBean;
import me.galleto.jpjjr.hzzx.bean.UserBean;
import me.galleto.jpjjr.hzzx.config.HttpConfig;
import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.util.SharedPreferenceUtil;

/**
 * The backend stand-in as the tests and the start runner use it: one server per JVM on 127.0.0.1,
 * with HttpConfig.SERVER_URL pointed at it.
 */
public final class Backend {
    private static BackendServer server;

    private Backend() {
    }

    public static synchronized BackendServer start() {
        if (server == null) {
            try {
                server = new BackendServer();
                server.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        HttpConfig.SERVER_URL = server.baseUrl();
        HttpUtils.setToken("");
        HttpUtils.setIsReturn(false);
        enableClicks();
        return server;
    }

    /**
     * Butter Knife lets a click through only once the click before it is re-enabled by a post to the
     * main looper; a test that ends before that post runs would leave every bound click shut.
     */
    private static void enableClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs in with a password through the app's HTTP layer and gives the session token. */
    public static String login(String phone, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("tenantCode", "82296");
        params.put("countryCode", "");
        params.put("password", password);
        String[] token = new String[1];
        HttpUtils.exec("/c_login/v1/login_password", params, r -> token[0] = r.getToken() == null ? "" : r.getToken());
        waitFor(() -> token[0] != null);
        return token[0];
    }

    /**
     * Puts the app in the state a finished login leaves (session, token, login phone, login and user
     * beans), for the seed user with password a123456, so a test can start at the screen it tests.
     */
    public static void signIn(String phone) {
        String token = login(phone, "a123456");
        WulinApplication app = WulinApplication.getGolbalContext();
        SharedPreferenceUtil prefs = SharedPreferenceUtil.getInstance(app);
        prefs.setString(SharedPreferenceUtil.SESSION, token);
        prefs.setString(SharedPreferenceUtil.LOGIN_PHONE, phone);
        app.setSession(token);
        HttpUtils.setToken(token);
        LoginBean[] login = new LoginBean[1];
        HttpUtils.exec("/c_login/v1/auto_login", new HashMap<String, String>(), r -> login[0] = JSON.parseObject(r.getData(), LoginBean.class));
        waitFor(() -> login[0] != null);
        app.setLoginBean(login[0]);
        UserBean[] user = new UserBean[1];
        HttpUtils.exec("/c_cust/v1/personal_details", new HashMap<String, String>(), r -> user[0] = JSON.parseObject(r.getData(), UserBean.class));
        waitFor(() -> user[0] != null);
        app.setUserBean(user[0]);
    }

    /** The manifest's launcher intent, as a launcher resolves it. */
    public static Intent launcherIntent() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** Creates, starts and resumes the activity an intent names. */
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper (the app's timers and replies) until the app starts another screen. */
    public static Intent nextScreen() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Lets the replies still on their way reach the main looper and runs them, so that none lands
     * in the next test's set-up, where the views of this test's screens can no longer lay out. An
     * image is decoded after its reply, so the main looper must have been quiet too, for 400 ms:
     * after only 200 ms of quiet, an old screen was once laid out in the next test's set-up.
     */
    public static void drain() {
        long end = System.currentTimeMillis() + 3000;
        long lastTask = System.currentTimeMillis();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        do {
            if (!main.isIdle()) {
                lastTask = System.currentTimeMillis();
            }
            main.idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        } while ((server != null && !server.quietFor(200) || System.currentTimeMillis() - lastTask < 400)
                && System.currentTimeMillis() < end);
        main.idle();
    }

    /** Runs the main looper until the condition holds (replies arrive from worker threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
