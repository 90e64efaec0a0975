package me.galleto.jpjjr.hzzx.view.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import me.galleto.jpjjr.hzzx.Backend;
import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.WulinApplication;
import me.galleto.jpjjr.hzzx.config.HttpConfig;
import me.galleto.jpjjr.hzzx.view.activity.WebViewActivity;
import me.galleto.jpjjr.hzzx.util.SharedPreferenceUtil;
import me.galleto.jpjjr.hzzx.view.BottomNavigateActivity;

/** The "my" tab jobs' test setup: a fresh signed-in user of tenant 82296 and the main screen's tab 3. */
final class MyTab {
    private static int users;

    private MyTab() {
    }

    /** Adds a user (password a123456, city 保定, no profile fields, unattached), signs it in as a login does. */
    static JSONObject signInNewUser(BackendServer server) {
        String phone = String.format("1370000%04d", ++users);
        long id = 0;
        for (JSONObject u : server.state().list("users")) id = Math.max(id, u.getLongValue("id"));
        JSONObject u = new JSONObject().fluentPut("id", id + 1).fluentPut("tenantCode", "82296").fluentPut("phone", phone)
                .fluentPut("countryCode", "86").fluentPut("password", "a123456").fluentPut("nickName", "小李").fluentPut("headImg", "")
                .fluentPut("sex", 2).fluentPut("agentType", 1).fluentPut("agentTypeFlag", true).fluentPut("registered", true)
                .fluentPut("status", 1).fluentPut("points", 60).fluentPut("inviteCode", "T" + phone).fluentPut("createTime", "2018-04-01 10:00:00");
        server.state().list("users").add(u);
        Backend.signIn(phone);
        SharedPreferenceUtil prefs = SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication());
        prefs.setString(SharedPreferenceUtil.OPERATOR_CODE, "82296");
        prefs.setLong(SharedPreferenceUtil.SELECT_CITY_CODE + "_" + phone, 219);
        return u;
    }

    /** The main screen, which hosts the H5 pages that open the screens with no native caller. */
    static BottomNavigateActivity openMain() {
        // the once-a-process reminder sync (J4) has run; it would ask for the calendar permission
        WulinApplication.getGolbalContext().setSyncRemind(true);
        return (BottomNavigateActivity) Backend.open(new Intent(RuntimeEnvironment.getApplication(), BottomNavigateActivity.class));
    }

    /** The main screen with the "my" tab chosen by its tab button, once the profile summary has arrived. */
    static BottomNavigateActivity openMyTab() {
        BottomNavigateActivity main = openMain();
        ((FragmentTabHost) main.findViewById(R.id.tabHost)).getTabWidget().getChildTabViewAt(3).performClick();
        Backend.waitFor(() -> text(main, R.id.user_name).length() > 0);
        return main;
    }

    /** The next screen started; the looper then runs on, so a view's click is taken again (ButterKnife's debounce). */
    static Intent next() {
        Intent i = Backend.nextScreen();
        shadowOf(Looper.getMainLooper()).idle();
        return i;
    }

    static String text(Activity a, int id) {
        TextView v = a.findViewById(id);
        return v == null ? "" : v.getText().toString();
    }

    /** Clicks the view and gives the class name of the screen it starts. */
    static String clickOpens(Activity a, int id) {
        a.findViewById(id).performClick();
        return next().getComponent().getClassName();
    }

    static DialogFragment dialog(FragmentActivity a, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The password dialog the screen has just shown: a wrong password is refused, the right one opens the bank page. */
    static void passwordOpensTheBankPage(FragmentActivity a) {
        DialogFragment pwd = dialog(a, "dialog_changepwd");
        EditText input = pwd.getDialog().findViewById(R.id.dialog_input);
        input.setText("wrong1");
        pwd.getDialog().findViewById(R.id.dialog_btn_ok).performClick();
        Backend.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        input.setText("a123456");
        pwd.getDialog().findViewById(R.id.dialog_btn_ok).performClick();
        Intent bank = next();
        assertEquals(WebViewActivity.class.getName(), bank.getComponent().getClassName());
        assertEquals(HttpConfig.Html5.MY_UNBIND_BANK, bank.getStringExtra("url"));
    }
}
