/*
 * Covers sign-in under Robolectric: password and SMS-code login, the QQ, Weibo and WeChat entries,
 * and binding a phone afterwards. Setup installs an OkHttp client that sends requests to the local
 * backend and answers Weibo profile calls itself, so the third-party flows need no network. Tests
 * type into the login screen, read the next started intent, and check what was saved in
 * SharedPreferenceUtil and in the backend's user records.
 */
package me.galleto.jpjjr.hzzx.user;

import static me.galleto.jpjjr.hzzx.user.Screens.dialog;
import static me.galleto.jpjjr.hzzx.user.Screens.pick;
import static me.galleto.jpjjr.hzzx.user.Screens.tap;
import static me.galleto.jpjjr.hzzx.user.Screens.text;
import static me.galleto.jpjjr.hzzx.user.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;
import com.tencent.tauth.Tencent;
import com.yuntongxun.plugin.common.ui.RongXinFragmentActivity;
import com.yuntongxun.plugin.im.manager.IMPluginManager;
import com.zhy.http.okhttp.OkHttpUtils;

import java.net.URI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import me.galleto.jpjjr.hzzx.Backend;
import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.WulinApplication;
import me.galleto.jpjjr.hzzx.navigation.Navigator;
import me.galleto.jpjjr.hzzx.util.SharedPreferenceUtil;
import me.galleto.jpjjr.hzzx.view.BottomNavigateActivity;
import me.galleto.jpjjr.hzzx.view.activity.city.CitySelectActivity;
import me.galleto.jpjjr.hzzx.view.activity.user.BindPhoneActivity;
import me.galleto.jpjjr.hzzx.view.activity.user.LoginActivity;
import me.galleto.jpjjr.hzzx.view.activity.user.RegisterActivity;

/** J6 password login, J7 SMS-code login, J8 QQ/Weibo/WeChat login and J12 phone binding. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static final String PHONE = "13800000001";
    private BackendServer server;
    private Application app;
    private SharedPreferenceUtil prefs;

    @Before
    public void setUp() {
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        prefs = SharedPreferenceUtil.getInstance(app);
        // Grants the camera permissions listed by the chat plugin, so checks against that list
        // pass.
        shadowOf(app).grantPermissions(RongXinFragmentActivity.needPermissionsCamera);
        // The third-party login posts to HttpConfig.OTHER_LOGIN (the release host): this client sends
        // it to the stand-in, and answers Weibo's users/show.json for the uid it is asked about.
        int port = URI.create(server.baseUrl()).getPort();
        OkHttpClient client = new OkHttpClient();
        client.interceptors().add(chain -> {
            Request r = chain.request();
            // Weibo profile calls are answered here and never leave the process.
            if (r.httpUrl().host().equals("api.weibo.com")) {
                String uid = r.httpUrl().queryParameter("uid");
                // The uid unreachable gets a 503 with an empty body, which the failure test relies
                // on.
                if (uid.equals("unreachable")) {
                    return new Response.Builder().request(r).protocol(Protocol.HTTP_1_1).code(503)
                            .body(ResponseBody.create(MediaType.parse("text/plain"), "")).build();
                }
                // Profile for the requested uid: the name is a fixed prefix plus the uid, gender
                // is f, and the image is served by the local backend.
                String body = new JSONObject().fluentPut("id", uid).fluentPut("name", "微博" + uid).fluentPut("gender", "f")
                        .fluentPut("profile_image_url", server.baseUrl() + "/files/" + uid + ".png").toJSONString();
                return new Response.Builder().request(r).protocol(Protocol.HTTP_1_1).code(200)
                        .body(ResponseBody.create(MediaType.parse("application/json"), body)).build();
            }
            return chain.proceed(r.newBuilder().url(r.httpUrl().newBuilder().host("127.0.0.1").port(port).build()).build());
        });
        // Hands this client to OkHttpUtils so the app's requests take this route.
        OkHttpUtils.getInstance(client);
    }

    private LoginActivity openLogin() {
        return (LoginActivity) Backend.open(new Intent(app, LoginActivity.class).putExtra("disBack", false));
    }

    private String nextScreen() {
        return Backend.nextScreen().getComponent().getClassName();
    }

    private void passwordLogin(LoginActivity login, String phone, String password) {
        // Switches to password mode before typing the phone and password and submitting.
        tap(login, R.id.login_type_password);
        type(login, R.id.login_phone, phone);
        type(login, R.id.login_pwd, password);
        tap(login, R.id.login_btn);
    }

    @Test
    public void passwordLoginWithTheChosenOperatorAndCountryCode() {
        Screens.edition("COMMUNIST_EDITION", true);
        Screens.edition("ABROAD", true);
        LoginActivity login = openLogin();
        type(login, R.id.login_phone, PHONE);
        tap(login, R.id.login_operator);
        // Operator 82297 is picked instead of 82296, so the session later belongs to that
        // operator's account.
        pick(dialog(login, ""), "示例置业(82297)");
        assertEquals("示例置业(82297)", text(login, R.id.login_operator));
        tap(login, R.id.login_country_select);
        pick(dialog(login, "choose_country_code"), "+852 中国香港");
        // With +852 chosen, the login is refused as unregistered; after switching to +86, a second
        // tap succeeds.
        passwordLogin(login, PHONE, "a123456");
        // the number is registered under +86
        Backend.waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        tap(login, R.id.login_country_select);
        pick(dialog(login, "choose_country_code"), "+86 中国");
        tap(login, R.id.login_btn);
        // No city is saved for this phone, so login goes on to city selection.
        assertEquals(CitySelectActivity.class.getName(), nextScreen());
        assertEquals("82297", prefs.getString(SharedPreferenceUtil.OPERATOR_CODE, ""));
        // The session is also saved under the phone plus an underscore and the operator code.
        assertEquals(prefs.getString(SharedPreferenceUtil.SESSION, ""), prefs.getString(PHONE + "_82297", null));
        // the session is the stand-in's account of that operator
        assertEquals(server.state().user("82297", PHONE).getLongValue("id"), (long) WulinApplication.getGolbalContext().getUserBean().getId());
    }

    @Test
    public void passwordLoginWithASavedCityGoesToTheBottomNavigation() {
        // Saving city code 219 for this phone makes login skip city selection.
        prefs.setLong(SharedPreferenceUtil.SELECT_CITY_CODE + "_" + PHONE, 219);
        LoginActivity login = openLogin();
        passwordLogin(login, PHONE, "a123456");
        assertEquals(BottomNavigateActivity.class.getName(), nextScreen());
        assertTrue(login.isFinishing());
        assertEquals(PHONE, prefs.getString(SharedPreferenceUtil.LOGIN_PHONE, ""));
        assertEquals("u1", prefs.getString(SharedPreferenceUtil.ALIAS, ""));
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        LoginActivity login = openLogin();
        passwordLogin(login, PHONE, "b654321");
        Backend.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(app).getNextStartedActivity());
        // A refused login saves no session and leaves the button usable for another try.
        assertEquals("", prefs.getString(SharedPreferenceUtil.SESSION, ""));
        assertTrue(login.findViewById(R.id.login_btn).isEnabled());
    }

    @Test
    public void smsLoginOfANewPhoneStartsTheCountdownAndGoesToStepTwoOfRegistration() {
        // A phone the backend has not seen, so SMS login creates the account.
        String phone = Screens.newPhone();
        LoginActivity login = openLogin();
        type(login, R.id.login_phone, phone);
        tap(login, R.id.login_get_auth_code);
        // While the countdown runs, the code button label ends in s) and the button stays
        // disabled.
        Backend.waitFor(() -> text(login, R.id.login_get_auth_code).endsWith("s)"));
        assertFalse(login.findViewById(R.id.login_get_auth_code).isEnabled());
        // Reads the code the backend issued for this phone.
        type(login, R.id.login_auth_code, server.smsCode(phone));
        tap(login, R.id.login_btn);
        Intent next = Backend.nextScreen();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        // isComplete sends the registration screen on to its second step.
        assertTrue(next.getBooleanExtra("isComplete", false));
        // the stand-in made the account, still without a password
        assertEquals("", server.state().user("82296", phone).getString("password"));
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        LoginActivity login = openLogin();
        type(login, R.id.login_phone, PHONE);
        tap(login, R.id.login_get_auth_code);
        Backend.waitFor(() -> text(login, R.id.login_get_auth_code).endsWith("s)"));
        // Picks whichever of two fixed codes differs from the issued one, so the code entered is
        // always wrong.
        type(login, R.id.login_auth_code, server.smsCode(PHONE).equals("000000") ? "111111" : "000000");
        tap(login, R.id.login_btn);
        Backend.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void qqLoginWithoutAPhoneGoesToPhoneBinding() {
        LoginActivity login = openLogin();
        // WeChat: the request goes out through the served SDK; no WeChat app answers it here
        tap(login, R.id.login_iv_wx);
        // No WeChat app answers, so nothing is started.
        assertNull(shadowOf(app).getNextStartedActivity());
        // A fresh openid for each run, so the QQ login creates a new account without a phone.
        Tencent.setAccount("qq-" + Screens.newPhone(), "qq-token", "QQ用户", "男", server.baseUrl() + "/files/qq.png");
        tap(login, R.id.login_iv_qq);
        assertEquals(BindPhoneActivity.class.getName(), nextScreen());
        // The account is found by the openid the QQ SDK returned.
        JSONObject account = server.state().where("users", u -> Tencent.getAccount().optString("openid").equals(u.getString("openid"))).get(0);
        assertEquals("QQ用户", account.getString("nickName"));
        // The saved uid and the app's session both belong to the new account.
        assertEquals(account.getIntValue("id"), prefs.getInt(SharedPreferenceUtil.UID, 0));
        assertEquals(prefs.getString(SharedPreferenceUtil.SESSION, ""), WulinApplication.getGolbalContext().getSession());
    }

    @Test
    public void weiboLoginWithoutAPhoneGoesToPhoneBinding() {
        String uid = Screens.newPhone();
        // The Weibo token carries a new uid, whose profile the interceptor answers.
        SsoHandler.setAccessToken(new Oauth2AccessToken(uid, "wb-token"));
        LoginActivity login = openLogin();
        tap(login, R.id.login_iv_wb);
        assertEquals(BindPhoneActivity.class.getName(), nextScreen());
        JSONObject account = server.state().where("users", u -> uid.equals(u.getString("openid"))).get(0);
        assertEquals("微博" + uid, account.getString("nickName"));
        // Gender f from the profile is stored as sex 1.
        assertEquals(1, account.getIntValue("sex"));
    }

    @Test
    public void weiboLoginThatFailsEndsItsProgressAndSaysWhy() {
        SsoHandler.setAccessToken(new Oauth2AccessToken("unreachable", "wb-token"));
        LoginActivity login = openLogin();
        tap(login, R.id.login_iv_wb);
        // A progress dialog opens at once; the 503 profile reply must close it without finishing
        // the login screen.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Backend.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(login.isFinishing());
        // a profile without an id: the server refuses the login and says why
        SsoHandler.setAccessToken(new Oauth2AccessToken("", "wb-token"));
        tap(login, R.id.login_iv_wb);
        Backend.waitFor(() -> "缺少参数openid".equals(ShadowToast.getTextOfLatestToast()));
        Backend.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void boundPhoneAfterQQLoginLogsInNextTime() {
        String openid = "qq-" + Screens.newPhone();
        Tencent.setAccount(openid, "qq-token", "QQ用户", "女", server.baseUrl() + "/files/qq.png");
        tap(openLogin(), R.id.login_iv_qq);
        BindPhoneActivity bind = (BindPhoneActivity) Backend.open(Backend.nextScreen());
        // a number that already has an account gets no code
        type(bind, R.id.set_phone, PHONE);
        tap(bind, R.id.login_get_auth_code);
        // A number that already has an account is refused a code.
        Backend.waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        String phone = Screens.newPhone();
        type(bind, R.id.set_phone, phone);
        tap(bind, R.id.login_get_auth_code);
        // Waits until the backend has issued the code before typing it.
        Backend.waitFor(() -> server.smsCode(phone) != null);
        type(bind, R.id.login_auth_code, server.smsCode(phone));
        type(bind, R.id.set_pwd, "c123456");
        type(bind, R.id.set_pwd_again, "c123456");
        tap(bind, R.id.set_btn);
        assertEquals(BottomNavigateActivity.class.getName(), nextScreen());
        // The bound account is the QQ one, now holding this phone and password, and it starts with
        // 100 points.
        JSONObject account = server.state().user("82296", phone);
        assertEquals(openid, account.getString("openid"));
        assertEquals("c123456", account.getString("password"));
        assertEquals(100, account.getIntValue("points"));
        // the bound phone is kept: chat starts without asking to bind again
        Navigator.getInstance().navigateToChattingActivity(bind, "broker-" + phone);
        assertEquals("broker-" + phone, IMPluginManager.getManager().getChattingWith());
        assertNull(shadowOf(app).getNextStartedActivity());
        // with a phone bound, the next QQ login closes the login screen and stays on the app
        LoginActivity login = openLogin();
        tap(login, R.id.login_iv_qq);
        // With a phone now bound, QQ login only finishes the login screen and starts nothing else.
        Backend.waitFor(login::isFinishing);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
