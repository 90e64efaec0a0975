/*
 * These tests run HttpUtils.exec against the local backend and check how each reply is unpacked
 * into a RequestResultBean: status, error message, token and data. HttpUtils keeps the token and
 * the return-to-login flag in static state, so setUp resets both, and it clears the stored result,
 * before every test. call() waits until the listener has stored a reply.
 */
package me.galleto.jpjjr.hzzx.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import me.galleto.jpjjr.hzzx.Backend;
import me.galleto.jpjjr.hzzx.bean.LoginBean;
import me.galleto.jpjjr.hzzx.config.HttpConfig;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {
    private BackendServer server;
    private RequestResultBean result;

    @Before
    public void setUp() {
        server = Backend.start();
        HttpUtils.setToken("");
        HttpUtils.setIsReturn(false);
        result = null;
    }

    /**
     * The listener only fills the field, and the wait ends on the first non-null value, so result
     * must be null before each call.
     */
    private RequestResultBean call(String path, Map<String, String> params) {
        HttpUtils.exec(path, params, new RequestListener() {
            @Override
            public void requestCallback(RequestResultBean resultInfo) {
                result = resultInfo;
            }
        });
        Backend.waitFor(() -> result != null);
        return result;
    }

    /**
     * The login uses a fixed phone and tenant code with an empty country code; "a123456" is the
     * password these tests expect to succeed.
     */
    private Map<String, String> login(String password) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", "13800000001");
        params.put("tenantCode", "82296");
        params.put("countryCode", "");
        params.put("password", password);
        return params;
    }

    @Test
    public void successIsParsedIntoTheResultBean() {
        RequestResultBean r = call("/c_login/v1/login_password", login("a123456"));
        assertEquals(200, r.getStatus());
        assertNull(r.getErrorMsg());
        assertTrue(r.getToken().length() > 0);
        assertEquals("13800000001", JSON.parseObject(r.getData(), LoginBean.class).getPhone());

        // the token goes with the next request
        HttpUtils.setToken(r.getToken());
        // Without clearing the field, the wait in call() would end at once and return the login
        // reply again.
        result = null;
        assertEquals(200, call("/c_cust/v1/personal_details", new HashMap<String, String>()).getStatus());
    }

    @Test
    public void refusedRequestCarriesTheServerMessage() {
        RequestResultBean r = call("/c_login/v1/login_password", login("wrong"));
        assertEquals(400, r.getStatus());
        assertEquals("密码错误", r.getErrorMsg());
    }

    @Test
    public void badTokenIsRefusedWith401() {
        HttpUtils.setToken("not-a-session");
        assertEquals(401, call("/c_cust/v1/personal_details", new HashMap<String, String>()).getStatus());
    }

    @Test
    public void unreachableServerGivesStatusZero() {
        // Nothing is listening on port 1, so the failed connection should come back as status 0.
        HttpConfig.SERVER_URL = "http://127.0.0.1:1";
        assertEquals(0, call("/c_login/v1/login_password", login("a123456")).getStatus());
    }

    @Test
    public void requestsAreHeldWhileTheScreenReturnsToLogin() throws Exception {
        HttpUtils.setIsReturn(true);
        HttpUtils.exec("/c_login/v1/login_password", login("a123456"), resultInfo -> result = resultInfo);
        // The sleep, followed by draining the main looper, gives any posted callback time to run,
        // so a null result means exec delivered nothing while the flag was set.
        Thread.sleep(300);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(result);
    }
}
