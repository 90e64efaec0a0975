/*
 * Exercises the settings screen of a signed-in user: changing the password through a confirm
 * dialog, logging out, switching to another tenant, and the about page and version texts.
 * openSettings recreates what a login leaves behind, which is a session, the operator code and a
 * token kept under a phone-plus-tenant key. The tests then check each action's effect in the
 * backend records, the preferences, HttpUtils' token and the application object. Dialogs are
 * located by fragment tag and driven through the Screens helpers.
 */
package me.galleto.jpjjr.hzzx.user;

import static me.galleto.jpjjr.hzzx.user.Screens.dialog;
import static me.galleto.jpjjr.hzzx.user.Screens.pick;
import static me.galleto.jpjjr.hzzx.user.Screens.press;
import static me.galleto.jpjjr.hzzx.user.Screens.tap;
import static me.galleto.jpjjr.hzzx.user.Screens.text;
import static me.galleto.jpjjr.hzzx.user.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.webkit.WebView;
import android.widget.EditText;

import cn.jpush.android.api.JPushInterface;

import java.io.File;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import me.galleto.jpjjr.hzzx.Backend;
import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.WulinApplication;
import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.util.SharedPreferenceUtil;
import me.galleto.jpjjr.hzzx.view.activity.user.AboutUsActivity;
import me.galleto.jpjjr.hzzx.view.activity.user.LoginActivity;
import me.galleto.jpjjr.hzzx.view.activity.user.SetActivity;
import me.galleto.jpjjr.hzzx.view.activity.user.SetPasswordActivity;

/** J13 settings: change password, log out, switch tenant, about us and the version. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * This number is used by the logout and switch tests without being created here. The switch
     * test logs it into tenant 82297 with "a123456".
     */
    private static final String PHONE = "13800000001";
    private BackendServer server;
    private Application app;
    private SharedPreferenceUtil prefs;

    @Before
    public void setUp() {
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        prefs = SharedPreferenceUtil.getInstance(app);
    }

    /** Signs the user in as a login of tenant 82296 leaves it, and opens settings from the "my" tab. */
    private SetActivity openSettings(String phone) {
        Backend.signIn(phone);
        prefs.setString(SharedPreferenceUtil.OPERATOR_CODE, "82296");
        // The token is stored under the key phone + "_" + tenant. The switch test writes the same
        // kind of key for 82297 to give that tenant a saved session.
        prefs.setString(phone + "_82296", HttpUtils.getToken());
        return (SetActivity) Backend.open(new Intent(app, SetActivity.class));
    }

    @Test
    public void changingThePasswordAsksForTheCurrentOneFirst() {
        String phone = Screens.newUser(server, "a123456");
        SetActivity settings = openSettings(phone);
        tap(settings, R.id.user_set_change_pwd_layout);
        // Changing the password first asks for the current one, in the dialog tagged
        // dialog_changepwd.
        DialogFragment ask = dialog(settings, "dialog_changepwd");
        ((EditText) ask.getDialog().findViewById(R.id.dialog_input)).setText("a654321");
        press(ask, R.id.dialog_btn_ok);
        Backend.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong current password gives the error toast and leaves the dialog showing for another
        // attempt.
        assertTrue(ask.isAdded());
        ((EditText) ask.getDialog().findViewById(R.id.dialog_input)).setText("a123456");
        press(ask, R.id.dialog_btn_ok);
        Intent next = Backend.nextScreen();
        // The correct password opens the set-password screen with isBack true. After saving, that
        // screen finishes instead of moving on, and the server holds the new password.
        assertTrue(next.getBooleanExtra("isBack", false));
        SetPasswordActivity set = (SetPasswordActivity) Backend.open(next);
        type(set, R.id.set_pwd, "g123456");
        type(set, R.id.set_pwd_again, "g123456");
        tap(set, R.id.set_btn);
        Backend.waitFor(set::isFinishing);
        assertEquals("g123456", server.state().user("82296", phone).getString("password"));
    }

    @Test
    public void logoutClearsTheSessionAndCachesAndGoesBackToLogin() throws IOException {
        Screens.edition("COMMUNIST_EDITION", true);
        SetActivity settings = openSettings(PHONE);
        assertEquals("V1.0", text(settings, R.id.app_sys_version));
        assertEquals("Copyright © 2018 示例房产", text(settings, R.id.user_copy_right));
        tap(settings, R.id.user_set_about_us_layout);
        AboutUsActivity about = (AboutUsActivity) Backend.open(Backend.nextScreen());
        assertNotNull(shadowOf((WebView) about.findViewById(R.id.aboutUswebView)).getLastLoadedUrl());

        // A file is placed in the cache directory so the test can observe the cache being cleared.
        File cached = new File(app.getCacheDir(), "page.cache");
        assertTrue(cached.createNewFile());
        tap(settings, R.id.user_set_exit);
        press(dialog(settings, "dialog_appexit"), R.id.dialog_btn_ok);
        assertEquals(LoginActivity.class.getName(), Backend.nextScreen().getComponent().getClassName());
        assertTrue(settings.isFinishing());
        // Session and alias are overwritten with empty strings rather than removed; with the null
        // default, a removed key would read as null.
        assertEquals("", prefs.getString(SharedPreferenceUtil.SESSION, null));
        assertEquals("", prefs.getString(SharedPreferenceUtil.ALIAS, null));
        assertEquals("", WulinApplication.getGolbalContext().getSession());
        assertEquals("", HttpUtils.getToken());
        assertEquals("", JPushInterface.getAlias());
        // The first broadcast sent is the clear-cache action. The file may be deleted later, so
        // the test waits for it to disappear.
        assertEquals("com.gold.wulin.clearCache", shadowOf(app).getBroadcastIntents().get(0).getAction());
        Backend.waitFor(() -> !cached.exists());
    }

    @Test
    public void switchingTenantUsesTheSessionSavedForIt() {
        Screens.edition("COMMUNIST_EDITION", true);
        SetActivity settings = openSettings(PHONE);
        tap(settings, R.id.user_set_switch_account_layout);
        // The tenant list dialog is registered with an empty tag.
        DialogFragment operators = dialog(settings, "");
        // no session saved for the other tenant yet: the user is asked to log in there
        pick(operators, "示例置业(82297)");
        // Cancel declines the login, which leaves the current tenant in place.
        press(dialog(settings, "dialog_switchaccount"), R.id.dialog_btn_cancel);
        // The 82297 login goes through the app's HTTP layer. The current token is therefore kept
        // before the call and restored after it, so the 82296 session stays active.
        String token = HttpUtils.getToken();
        String other = Screens.call("/c_login/v1/login_password", "phone", PHONE, "tenantCode", "82297", "password", "a123456").getToken();
        HttpUtils.setToken(token);
        // A saved session now exists for 82297, so picking that tenant again switches without
        // asking for a login.
        prefs.setString(PHONE + "_82297", other);
        pick(operators, "示例置业(82297)");
        Backend.waitFor(() -> "切换账号成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("82297", prefs.getString(SharedPreferenceUtil.OPERATOR_CODE, ""));
        // After the switch, the operator code is 82297 and the session preference matches the HTTP
        // token. The user bean's id is the server's id for this phone under 82297.
        assertEquals(prefs.getString(SharedPreferenceUtil.SESSION, ""), HttpUtils.getToken());
        assertEquals(server.state().user("82297", PHONE).getLongValue("id"),
                (long) WulinApplication.getGolbalContext().getUserBean().getId());
    }
}
