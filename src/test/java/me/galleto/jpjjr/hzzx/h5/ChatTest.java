/*
 * Tests that the talkFun route of an H5 page starts an IM chat with the named broker only for a
 * logged-in user whose phone is bound. setUp starts the backend and clears the plugin's client
 * user and its current chat partner, so each test begins with no IM session. A logged-out user is
 * sent to the login screen, and a password login then sets the plugin's client user to the phone.
 * The same route then starts no screen but opens the chat. A signed-in user with an empty
 * LOGIN_PHONE is sent to BindPhoneActivity instead.
 */
package me.galleto.jpjjr.hzzx.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.im.manager.IMPluginManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.galleto.jpjjr.hzzx.Backend;
import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.util.SharedPreferenceUtil;
import me.galleto.jpjjr.hzzx.view.activity.user.BindPhoneActivity;
import me.galleto.jpjjr.hzzx.view.activity.user.LoginActivity;

/** J61: chat with a broker through the IM plugin, after the login or phone binding it needs. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * The route's params name the broker, which getChattingWith reports once the chat starts.
     */
    private static final String TALK = "{\"talkFun\":\"broker7\"}";

    @Before
    public void setUp() {
        Backend.start();
        AppMgr.setClientUser(null);
        // Passing null as the partner resets getChattingWith, which the tests expect to stay null
        // until the chat truly starts.
        IMPluginManager.getManager().startChatting(RuntimeEnvironment.getApplication(), null);
    }

    @Test
    public void chatAsksForTheLoginThenStartsWithTheBroker() {
        BridgeWebView web = H5Test.searchPage().findViewById(R.id.bridgewebView);
        Intent login = H5Test.jump(web, "talkFun", TALK);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertNull(IMPluginManager.getManager().getChattingWith());

        LoginActivity screen = (LoginActivity) Backend.open(login);
        // Switches the login screen to password mode before the phone and password fields are
        // filled.
        screen.findViewById(R.id.login_type_password).performClick();
        // one click at a time: the next is taken once the main looper has run
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) screen.findViewById(R.id.login_phone)).setText(H5Test.PHONE);
        ((EditText) screen.findViewById(R.id.login_pwd)).setText("a123456");
        screen.findViewById(R.id.login_btn).performClick();
        // The login is asynchronous; it sets the plugin's client user to the login phone.
        Backend.waitFor(() -> AppMgr.getClientUser() != null);
        assertEquals(H5Test.PHONE, AppMgr.getClientUser().getUserId());

        // Once logged in, the route starts no activity, so jump returns null, and the chat begins
        // instead.
        assertNull(H5Test.jump(web, "talkFun", TALK));
        assertEquals("broker7", IMPluginManager.getManager().getChattingWith());
    }

    @Test
    public void chatWithoutABoundPhoneAsksForTheBinding() {
        Backend.signIn(H5Test.PHONE);
        // An empty stored login phone counts as an unbound phone for the talkFun route.
        SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).setString(SharedPreferenceUtil.LOGIN_PHONE, "");
        Intent bind = H5Test.jump(H5Test.searchPage().findViewById(R.id.bridgewebView), "talkFun", TALK);
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertNull(IMPluginManager.getManager().getChattingWith());
    }
}
