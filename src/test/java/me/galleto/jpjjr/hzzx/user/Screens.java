package me.galleto.jpjjr.hzzx.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import me.galleto.jpjjr.hzzx.Backend;
import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;

/** What the account tests do on the screens: type, tap, pick from a list, set the build's edition. */
final class Screens {
    private static final AtomicInteger phones = new AtomicInteger();

    private Screens() {
    }

    /** A phone number no test has used yet in this run. */
    static String newPhone() {
        return String.format("1390500%04d", phones.incrementAndGet());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view; the looper runs after it (the bound listeners drop a tap until it has). */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Sets one of the build's switches (the application's meta-data, as util.BuildUtils reads them). */
    static void edition(String name, boolean on) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putBoolean(name, on);
    }

    /** The dialog fragment shown under this tag, once the looper has run (and any reply has come). */
    static DialogFragment dialog(FragmentActivity activity, String tag) {
        Backend.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Taps the row that reads {@code row} in a bottom list dialog. */
    static void pick(DialogFragment dialog, String row) {
        ListView list = dialog.getDialog().findViewById(R.id.status_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (row.equals(list.getAdapter().getItem(i).toString())) {
                list.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + row);
    }

    /** Taps a button of a WulinDailog or WulinInputDailog. */
    static void press(DialogFragment dialog, int button) {
        dialog.getDialog().findViewById(button).performClick();
        idle();
    }

    /** A registered user of tenant 82296 with this password, made through the stand-in's register paths. */
    static String newUser(BackendServer server, String password) {
        String phone = newPhone();
        call("/c_reg/v1/get_reg_captcha", "phone", phone, "tenantCode", "82296", "countryCode", "86", "type", "false");
        String token = call("/c_reg/v1/register", "phone", phone, "msgcode", server.smsCode(phone), "tenantCode", "82296",
                "roleType", "1", "countryCode", "86").getToken();
        HttpUtils.setToken(token);
        call("/c_cust/v1/nick_password", "nickName", "新用户", "password", password, "confirmPassword", password, "inviteCode", "");
        HttpUtils.setToken("");
        return phone;
    }

    /** One request through the app's HTTP layer with the current token; a refusal fails the test. */
    static RequestResultBean call(String path, String... keysAndValues) {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        RequestResultBean[] result = new RequestResultBean[1];
        HttpUtils.exec(path, params, r -> result[0] = r);
        Backend.waitFor(() -> result[0] != null);
        if (result[0].getStatus() != 200) {
            throw new AssertionError(path + ": " + result[0].getErrorMsg());
        }
        return result[0];
    }
}
