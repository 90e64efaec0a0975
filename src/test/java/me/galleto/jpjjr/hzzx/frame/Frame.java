package me.galleto.jpjjr.hzzx.frame;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.baidu.location.LocationClient;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import me.galleto.jpjjr.hzzx.Backend;
import me.galleto.jpjjr.hzzx.util.RemindUtils;
import me.galleto.jpjjr.hzzx.util.SharedPreferenceUtil;
import me.galleto.jpjjr.hzzx.view.BottomNavigateActivity;

/** What the main-frame tests share: the main screen as the launcher reaches it, a tap, fresh statics. */
final class Frame {
    static final String PHONE = "13800000001";

    private Frame() {
    }

    /** Statics that outlive a test: the online parameters, the located position, the reminder singleton. */
    static void freshStatics() throws Exception {
        MobclickAgent.setOnlineParams(new JSONObject());
        LocationClient.setLocation(null);
        java.lang.reflect.Field remind = RemindUtils.class.getDeclaredField("instance");
        remind.setAccessible(true);
        remind.set(null, null);
    }

    /** Clicks and lets the main looper run what the click posted. */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper for a second of real time, so replies that are coming have come. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /** Runs the main looper until the app starts another screen, past the system's permission dialogs. */
    static Intent nextScreen() {
        Intent next;
        do {
            next = Backend.nextScreen();
        } while (next.getComponent() == null);
        return next;
    }

    /** The screen started so far, past permission dialogs, or null. */
    static String started() {
        Intent next;
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The main screen as the launcher reaches it: signed in with a chosen city, or a visitor. */
    static BottomNavigateActivity mainScreen(boolean signedIn) {
        SharedPreferenceUtil prefs = SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication());
        if (signedIn) {
            Backend.signIn(PHONE);
        } else {
            prefs.setInt(SharedPreferenceUtil.VERSION_CODE, 1);
        }
        prefs.setLong(SharedPreferenceUtil.SELECT_CITY_CODE + "_" + (signedIn ? PHONE : ""), 219);
        Backend.open(Backend.launcherIntent());
        return (BottomNavigateActivity) Backend.open(nextScreen());
    }
}
