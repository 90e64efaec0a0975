/*
 * Exercises the gesture lock under Robolectric. One test switches it on from settings with a drawn
 * pattern that must be confirmed, then picks a delay. The other seeds the saved preferences and
 * checks that the app shows the lock screen on return only after the delay has run out. draw turns
 * a string of dot indexes into touch events on the pattern view, and the assertions read the
 * prompt text, the toast and the values stored through SharedPreferenceUtil.
 */
package me.galleto.jpjjr.hzzx.user;

import static me.galleto.jpjjr.hzzx.user.Screens.tap;
import static me.galleto.jpjjr.hzzx.user.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import me.galleto.jpjjr.hzzx.Backend;
import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.gesture.LockActivity;
import me.galleto.jpjjr.hzzx.gesture.LockPatternView;
import me.galleto.jpjjr.hzzx.gesture.LockSetupActivity;
import me.galleto.jpjjr.hzzx.util.SharedPreferenceUtil;
import me.galleto.jpjjr.hzzx.view.activity.user.GesturePasswordActivity;
import me.galleto.jpjjr.hzzx.view.activity.user.PasswordIntimeActivity;
import me.galleto.jpjjr.hzzx.view.activity.user.SetActivity;

/** J14 gesture lock: switching it on with a drawn pattern, the delay, and the lock on return. */
@RunWith(RobolectricTestRunner.class)
public class GestureLockTest {
    private Application app;
    /**
     * Store the screens save the pattern, switch and delay into; tests seed it or read it back.
     */
    private SharedPreferenceUtil prefs;

    @Before
    public void setUp() {
        Backend.start();
        Backend.signIn("13800000001");
        app = RuntimeEnvironment.getApplication();
        prefs = SharedPreferenceUtil.getInstance(app);
    }

    /** Draws a pattern of dot indexes (0-8, row by row) on the screen's pattern view. */
    private static void draw(Activity screen, String pattern) {
        LockPatternView view = screen.findViewById(R.id.gesture_lock_pattern);
        // A square 3 × 3 grid sized by the shorter side and centred in the view.
        float cell = Math.min(view.getWidth(), view.getHeight()) / 3f;
        float left = (view.getWidth() - cell * 3) / 2;
        float top = (view.getHeight() - cell * 3) / 2;
        long t = SystemClock.uptimeMillis();
        int action = MotionEvent.ACTION_DOWN;
        float x = 0;
        float y = 0;
        for (char c : pattern.toCharArray()) {
            // Dot c sits at its cell centre in column c % 3 and row c / 3. For '5' that is column
            // 2, row 1, so x = left + 2.5 cells and y = top + 1.5 cells.
            x = left + cell * ((c - '0') % 3 + 0.5f);
            y = top + cell * ((c - '0') / 3 + 0.5f);
            // The first dot is sent as ACTION_DOWN and the rest as moves, all with one timestamp.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
            action = MotionEvent.ACTION_MOVE;
        }
        // Lifting at the last dot ends the stroke; for an empty pattern this is an up at 0,0 with
        // no down.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void gestureLockIsSwitchedOnWithAPatternDrawnTwiceAndItsDelayChosen() {
        SetActivity settings = (SetActivity) Backend.open(new Intent(app, SetActivity.class));
        tap(settings, R.id.user_set_hand_pwd_layout);
        ActivityController<GesturePasswordActivity> gesture =
                Robolectric.buildActivity(GesturePasswordActivity.class, Backend.nextScreen()).setup();
        tap(gesture.get(), R.id.gesture_open);
        Intent setupIntent = Backend.nextScreen();
        assertEquals(LockSetupActivity.class.getName(), setupIntent.getComponent().getClassName());
        LockSetupActivity setup = (LockSetupActivity) Backend.open(setupIntent);
        // Three dots are too few and are refused with a prompt.
        draw(setup, "012");
        assertEquals("至少连接4个点，请重新绘制", text(setup, R.id.gesture_lock_prompt));
        draw(setup, "0124");
        // The second drawing differs from the first, so it is refused; two matching drawings of
        // 0124 then complete the setup.
        draw(setup, "0125");
        assertEquals("两次绘制不一致，请重新绘制", text(setup, R.id.gesture_lock_prompt));
        draw(setup, "0124");
        draw(setup, "0124");
        assertTrue(setup.isFinishing());
        assertEquals("手势密码设置成功", ShadowToast.getTextOfLatestToast());
        // The pattern is stored as its dot digits.
        assertEquals("0124", prefs.getString(SharedPreferenceUtil.GESTURE_PATTERN_KEY, ""));
        assertTrue(prefs.isGestureOpen());

        tap(gesture.get(), R.id.gesture_password_intime_layout);
        PasswordIntimeActivity delay = (PasswordIntimeActivity) Backend.open(Backend.nextScreen());
        tap(delay, R.id.gesture_password_time_one_layout);
        assertTrue(delay.isFinishing());
        // Pausing and resuming makes the screen show the delay just chosen.
        gesture.pause().resume();
        assertEquals("1分钟", text(gesture.get(), R.id.gesture_password_intime));
    }

    @Test
    public void lockScreenAsksForThePatternWhenTheAppComesBackAfterTheDelay() {
        prefs.setBoolean(SharedPreferenceUtil.GESTURE_KEY, true);
        prefs.setString(SharedPreferenceUtil.GESTURE_PATTERN_KEY, "0124");
        // Lock on, pattern 0124, delay setting 1. A 30-second absence stays inside the delay and a
        // 61-second one goes past it.
        prefs.setInt(SharedPreferenceUtil.GESTRUE_AGE_KEY, 1);
        ActivityController<SetActivity> screen = Robolectric.buildActivity(SetActivity.class).setup();
        // back within the minute: no lock
        screen.pause().stop();
        // idleFor advances the main looper's clock, so the stop and the restart are 30 s apart.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        screen.restart().resume();
        // No screen was started on this return.
        assertNull(shadowOf(app).getNextStartedActivity());
        screen.pause().stop();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        screen.restart().resume();
        Intent next = Backend.nextScreen();
        assertEquals(LockActivity.class.getName(), next.getComponent().getClassName());
        LockActivity lock = (LockActivity) Backend.open(next);
        // A wrong pattern is refused with a prompt and the lock stays open; the right one finishes
        // it with RESULT_OK.
        draw(lock, "0125");
        assertEquals("手势密码错误，请重新绘制", text(lock, R.id.gesture_lock_prompt));
        draw(lock, "0124");
        assertTrue(lock.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(lock).getResultCode());
    }
}
