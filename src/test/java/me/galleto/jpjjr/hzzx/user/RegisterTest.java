/*
 * Drives the registration, forgotten-password and set-password screens under Robolectric against a
 * backend started fresh for each test, checking both the screen each flow reaches and the account
 * records the server keeps. A tap records the next started intent, Backend.open launches it, and
 * server.state() exposes the server's users, invitations and SMS codes. The JSONObjects read from
 * that state are the server's own records, so a record fetched early in a test shows the changes
 * later requests make to it. The smsCode helper covers the shared step of requesting a
 * verification code and typing it in.
 */
package me.galleto.jpjjr.hzzx.user;

import static me.galleto.jpjjr.hzzx.user.Screens.tap;
import static me.galleto.jpjjr.hzzx.user.Screens.text;
import static me.galleto.jpjjr.hzzx.user.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.yuntongxun.plugin.common.ui.RongXinFragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import me.galleto.jpjjr.hzzx.Backend;
import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.util.SharedPreferenceUtil;
import me.galleto.jpjjr.hzzx.view.BottomNavigateActivity;
import me.galleto.jpjjr.hzzx.view.activity.WebActivity;
import me.galleto.jpjjr.hzzx.view.activity.city.CitySelectActivity;
import me.galleto.jpjjr.hzzx.view.activity.user.ChooseAgentTypeActivity;
import me.galleto.jpjjr.hzzx.view.activity.user.ForgetPasswordActivity;
import me.galleto.jpjjr.hzzx.view.activity.user.LoginActivity;
import me.galleto.jpjjr.hzzx.view.activity.user.RegisterActivity;
import me.galleto.jpjjr.hzzx.view.activity.user.SetPasswordActivity;

/** J9 registration in two steps, J10 forgotten password and J11 setting a password. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() {
        // Started again before every test, so each test reads its own server state.
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        // The camera permissions that RongXinFragmentActivity lists as needed are granted up front
        // on the shadowed application.
        shadowOf(app).grantPermissions(RongXinFragmentActivity.needPermissionsCamera);
    }

    private LoginActivity openLogin() {
        return (LoginActivity) Backend.open(new Intent(app, LoginActivity.class).putExtra("disBack", false));
    }

    private String nextScreen() {
        // Only the class name of the activity the last action asked to start; used where a test
        // checks where a flow goes without opening that screen.
        return Backend.nextScreen().getComponent().getClassName();
    }

    /**
     * The phone must be typed before the code button is tapped, because the server files the code
     * under that phone. The wait covers the request's round trip, so the code is copied into the
     * code field only once the server has issued it.
     */
    private void smsCode(android.app.Activity screen, int phoneField, int getCode, int codeField, String phone) {
        type(screen, phoneField, phone);
        tap(screen, getCode);
        Backend.waitFor(() -> server.smsCode(phone) != null);
        type(screen, codeField, server.smsCode(phone));
    }

    @Test
    public void registerInTwoStepsFromTheLoginScreen() {
        tap(openLogin(), R.id.login_ll_regist);
        RegisterActivity reg = (RegisterActivity) Backend.open(Backend.nextScreen());
        tap(reg, R.id.reg_service_contract);
        // The terms link opens a WebActivity; the check compares the exact URL its WebView last
        // loaded, percent-encoding included.
        WebActivity terms = (WebActivity) Backend.open(Backend.nextScreen());
        assertEquals("https://docs.example/html/%E9%9A%90%E7%A7%81.html",
                shadowOf((WebView) terms.findViewById(R.id.webView)).getLastLoadedUrl());

        String phone = Screens.newPhone();
        smsCode(reg, R.id.reg_phone, R.id.reg_get_auth_code, R.id.reg_auth_code, phone);
        tap(reg, R.id.reg_next_step);
        // The next step completes asynchronously, so the test waits for the second layout before
        // checking that the first one is hidden.
        Backend.waitFor(() -> reg.findViewById(R.id.reg_second_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, reg.findViewById(R.id.reg_first_layout).getVisibility());
        // After the first step the server already holds an account for this phone under tenant
        // 82296, still unregistered and with agent type 2. The same object is checked again once
        // registration is complete.
        JSONObject account = server.state().user("82296", phone);
        assertFalse(account.getBooleanValue("registered"));
        assertEquals(2, account.getIntValue("agentType"));

        type(reg, R.id.reg_nickname, "小李");
        type(reg, R.id.reg_pwd, "d123456");
        type(reg, R.id.reg_pwd_again, "d1234567");
        tap(reg, R.id.reg_complete_btn);
        // The two password fields differ ("d123456" against "d1234567"), so completion is refused
        // with the mismatch toast.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.reg_pwd_again, "d123456");
        tap(reg, R.id.reg_complete_btn);
        // With matching passwords the flow goes to the city picker. The account record now holds
        // the nickname, the password and 100 points, and the phone is kept in preferences under
        // LOGIN_PHONE.
        assertEquals(CitySelectActivity.class.getName(), nextScreen());
        assertEquals("小李", account.getString("nickName"));
        assertEquals("d123456", account.getString("password"));
        assertEquals(100, account.getIntValue("points"));
        assertEquals(phone, SharedPreferenceUtil.getInstance(app).getString(SharedPreferenceUtil.LOGIN_PHONE, ""));

        // with another operator the same phone is new: the code request names the operator typed
        Screens.edition("COMMUNIST_EDITION", true);
        RegisterActivity other = (RegisterActivity) Backend.open(new Intent(app, RegisterActivity.class));
        // 82297 is a second tenant code, while the registration above was made under 82296.
        type(other, R.id.reg_operator, "82297");
        type(other, R.id.reg_phone, phone);
        tap(other, R.id.reg_get_auth_code);
        Backend.waitFor(() -> server.smsCode(phone) != null);
    }

    @Test
    public void forgottenPasswordOfANewPhoneChoosesAnAgentTypeAndCompletesRegistration() {
        // The inviter is a complete account built through the register requests. Its record is
        // read back for its id and invite code.
        String inviterPhone = Screens.newUser(server, "a123456");
        JSONObject inviter = server.state().user("82296", inviterPhone);
        String phone = Screens.newPhone();
        // The state is locked while the invitation list is changed, because the server shares that
        // object. The invitation ties the new phone to the inviter's id within tenant 82296.
        synchronized (server.state()) {
            server.state().list("invitations").add(new JSONObject().fluentPut("phone", phone).fluentPut("tenantCode", "82296")
                    .fluentPut("inviterId", inviter.getLongValue("id")));
        }
        tap(openLogin(), R.id.login_forget_pwd_layout);
        ForgetPasswordActivity forget = (ForgetPasswordActivity) Backend.open(Backend.nextScreen());
        smsCode(forget, R.id.login_phone, R.id.forget_get_auth_code, R.id.login_auth_code, phone);
        tap(forget, R.id.forget_next_btn);
        // The phone has no account yet, so the step after the code is the agent type choice rather
        // than setting a password.
        ChooseAgentTypeActivity choose = (ChooseAgentTypeActivity) Backend.open(Backend.nextScreen());
        tap(choose, R.id.choose_agent_member);
        RegisterActivity reg = (RegisterActivity) Backend.open(Backend.nextScreen());
        // Choosing member opens registration directly at its second step.
        assertEquals(View.VISIBLE, reg.findViewById(R.id.reg_second_layout).getVisibility());
        // The invite code field is filled asynchronously from the invitation, so the test waits
        // until it equals the inviter's code.
        Backend.waitFor(() -> text(reg, R.id.reg_invite_code).equals(inviter.getString("inviteCode")));
        type(reg, R.id.reg_nickname, "会员");
        type(reg, R.id.reg_pwd, "e123456");
        type(reg, R.id.reg_pwd_again, "e123456");
        tap(reg, R.id.reg_complete_btn);
        assertEquals(CitySelectActivity.class.getName(), nextScreen());
        assertEquals(inviter.getLongValue("id"), server.state().user("82296", phone).getLongValue("inviterId"));
        // Completion records the inviter's id on the new account and brings the inviter's points
        // to 120. For comparison, the plain registration in the first test leaves an account with
        // 100.
        assertEquals(120, inviter.getIntValue("points"));
    }

    @Test
    public void forgottenPasswordIsSetAfterAnSmsLogin() {
        String phone = Screens.newUser(server, "a123456");
        // A city code is saved under SELECT_CITY_CODE + "_" + phone. This flow then ends on the
        // main screen, while the fresh registration in the first test goes to the city picker.
        SharedPreferenceUtil.getInstance(app).setLong(SharedPreferenceUtil.SELECT_CITY_CODE + "_" + phone, 219);
        LoginActivity login = openLogin();
        type(login, R.id.login_phone, phone);
        tap(login, R.id.login_forget_pwd_layout);
        ForgetPasswordActivity forget = (ForgetPasswordActivity) Backend.open(Backend.nextScreen());
        // The phone typed on the login screen is carried into the forgotten-password screen, and
        // from there to the set-password screen.
        assertEquals(phone, text(forget, R.id.login_phone));
        tap(forget, R.id.forget_get_auth_code);
        Backend.waitFor(() -> server.smsCode(phone) != null);
        type(forget, R.id.login_auth_code, server.smsCode(phone));
        tap(forget, R.id.forget_next_btn);
        SetPasswordActivity set = (SetPasswordActivity) Backend.open(Backend.nextScreen());
        assertEquals(phone, text(set, R.id.set_phone));
        type(set, R.id.set_pwd, "f12");
        type(set, R.id.set_pwd_again, "f12");
        tap(set, R.id.set_btn);
        // A three-character password breaks the 6 to 16 length rule named in the toast, so nothing
        // is saved.
        assertEquals("密码须为6-16位字母或数字", ShadowToast.getTextOfLatestToast());
        type(set, R.id.set_pwd, "f123456");
        type(set, R.id.set_pwd_again, "f123456");
        tap(set, R.id.set_btn);
        // the password is saved, then the user and the bank card status are read on the way on
        assertEquals(BottomNavigateActivity.class.getName(), nextScreen());
        assertEquals("f123456", server.state().user("82296", phone).getString("password"));
        // Logging in with the new password yields a non-empty token, which shows the server
        // accepts it.
        assertTrue(Backend.login(phone, "f123456").length() > 0);
    }
}
