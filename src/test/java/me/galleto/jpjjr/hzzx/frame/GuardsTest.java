package me.galleto.jpjjr.hzzx.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import me.galleto.jpjjr.hzzx.Backend;
import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.WulinApplication;
import me.galleto.jpjjr.hzzx.dialog.WulinDailog;
import me.galleto.jpjjr.hzzx.gesture.LockActivity;
import me.galleto.jpjjr.hzzx.navigation.Navigator;
import me.galleto.jpjjr.hzzx.service.GetConfigService;
import me.galleto.jpjjr.hzzx.util.GalletoManager;
import me.galleto.jpjjr.hzzx.util.SharedPreferenceUtil;
import me.galleto.jpjjr.hzzx.view.BottomNavigateActivity;
import me.galleto.jpjjr.hzzx.view.activity.city.CitySelectActivity;
import me.galleto.jpjjr.hzzx.view.activity.customer.CustomersListActivity;
import me.galleto.jpjjr.hzzx.view.activity.message.MessageManagerActivity;
import me.galleto.jpjjr.hzzx.view.activity.user.LoginActivity;

/** J5: the guards every screen runs (login check, notice, kill switch, lock, config reader). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.Spec.class})
public class GuardsTest {
    private WulinApplication app;
    private SharedPreferenceUtil prefs;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Frame.freshStatics();
        app = (WulinApplication) RuntimeEnvironment.getApplication();
        prefs = SharedPreferenceUtil.getInstance(app);
    }

    /** The online parameters as the server holds them; the main screen's resume fetches them. */
    private BottomNavigateActivity mainScreenWith(String key, String value, boolean signedIn) throws Exception {
        MobclickAgent.setOnlineParams(new JSONObject().put(key, value));
        BottomNavigateActivity main = Frame.mainScreen(signedIn);
        Backend.waitFor(() -> GalletoManager.getString(key).equals(value));
        return main;
    }

    /** The message centre, opened from the main screen as its page opens it. */
    private Activity messageCentre(Activity from) {
        Navigator.getInstance().navigateToMessageManagerActivity(from);
        return Backend.open(Frame.nextScreen());
    }

    @Test
    public void whenTheSwitchAsksForLoginAVisitorIsSentThereExceptFromLoginFreeScreens() throws Exception {
        BottomNavigateActivity main = mainScreenWith("disable_hot_start", "1", false);
        assertNull(Frame.started());
        Activity messages = messageCentre(main);
        assertEquals(LoginActivity.class.getName(), Frame.started());
        assertNull(messages.findViewById(R.id.message_type_list));

        Activity city = Backend.open(new Intent(app, CitySelectActivity.class));
        assertNotNull(city.findViewById(R.id.list));
        assertNull(Frame.started());
    }

    @Test
    public void noticeIsShownOnEachScreenUntilAcknowledged() throws Exception {
        BottomNavigateActivity main = mainScreenWith("disable_message", "今晚系统维护", true);
        FragmentActivity messages = (FragmentActivity) messageCentre(main);
        shadowOf(Looper.getMainLooper()).idle();
        WulinDailog notice = (WulinDailog) messages.getSupportFragmentManager().findFragmentByTag("notice");
        assertEquals("今晚系统维护", ((TextView) notice.getDialog().findViewById(R.id.dialog_content)).getText().toString());
        Frame.tap(notice.getDialog().findViewById(R.id.dialog_btn_ok));
        assertTrue(app.isShowNotifycation());

        FragmentActivity again = (FragmentActivity) messageCentre(messages);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("notice"));
    }

    @Test
    public void killSwitchEndsTheSessionAndUnbindsPushExceptOnLoginFreeScreens() throws Exception {
        BottomNavigateActivity main = mainScreenWith("disable_app", "1", true);
        assertEquals("u1", JPushInterface.getAlias());
        Activity city = Backend.open(new Intent(app, CitySelectActivity.class));
        assertFalse(city.isFinishing());
        assertNull(Frame.started());

        Activity messages = messageCentre(main);
        assertTrue(messages.isFinishing());
        assertEquals(LoginActivity.class.getName(), Frame.started());
        assertEquals("", prefs.getString(SharedPreferenceUtil.SESSION, null));
        assertFalse(app.isLogin());
        assertEquals("", JPushInterface.getAlias());
        assertTrue(JPushInterface.getTags().isEmpty());
    }

    @Test
    public void lockedAppOpensTheLockScreenOnce() {
        prefs.setBoolean(SharedPreferenceUtil.GESTURE_KEY, true);
        prefs.setString(SharedPreferenceUtil.GESTURE_PATTERN_KEY, "0,1,2,5,8");
        Backend.signIn(Frame.PHONE);
        // as the app marks itself after a stay in the background
        app.setLocked(true);
        ActivityController<MessageManagerActivity> messages = Robolectric.buildActivity(MessageManagerActivity.class).setup();
        assertEquals(LockActivity.class.getName(), Frame.started());
        assertFalse(app.isLocked());
        messages.pause().resume();
        assertNull(Frame.started());
    }

    @Test
    public void olderScreensStartTheConfigReaderWhichKeepsTheNewValues() throws Exception {
        Backend.signIn(Frame.PHONE);
        Backend.open(new Intent(app, CustomersListActivity.class));
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(GetConfigService.class.getName(), service.getComponent().getClassName());

        MobclickAgent.setOnlineParams(new JSONObject().put("start_image", "http://127.0.0.1/start.png"));
        Robolectric.buildService(GetConfigService.class, service).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://127.0.0.1/start.png", GalletoManager.getString("start_image"));
    }
}
