package me.galleto.jpjjr.hzzx.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.BackendServer;
import fi.iki.elonen.HttpServer;
import me.galleto.jpjjr.hzzx.Backend;
import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.config.HttpConfig;
import me.galleto.jpjjr.hzzx.navigation.Navigator;
import me.galleto.jpjjr.hzzx.util.SharedPreferenceUtil;
import me.galleto.jpjjr.hzzx.view.BottomNavigateActivity;
import me.galleto.jpjjr.hzzx.view.activity.WebViewActivity;

/** J58: the H5 pages from the local server and the native services their bridge offers. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.Spec.class, LoadedPages.class})
public class H5Test {
    static final String PHONE = "13800000001";
    private BackendServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        Backend.signIn(PHONE);
        SharedPreferenceUtil prefs = SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication());
        prefs.setLong(SharedPreferenceUtil.SELECT_CITY_CODE + "_" + PHONE, 219);
        prefs.setString(SharedPreferenceUtil.SELECT_CITY + "_" + PHONE, "保定");
    }

    /** The main screen, its home tab showing the houses page. */
    static BottomNavigateActivity main() {
        return (BottomNavigateActivity) Backend.open(new Intent(RuntimeEnvironment.getApplication(), BottomNavigateActivity.class));
    }

    /** The search page, as the first-home houses screen opens it from its title bar. */
    static WebViewActivity searchPage() {
        Navigator.getInstance().navigateToJustNedd(main(), "219");
        Backend.open(Backend.nextScreen()).findViewById(R.id.head_button).performClick();
        return (WebViewActivity) Backend.open(Backend.nextScreen());
    }

    /** Calls a bridge handler as the page does and waits for its answer. */
    static JSONObject call(BridgeWebView web, String handler, String data) {
        String[] answer = new String[1];
        web.getMessageHandlers().get(handler).handler(data, a -> answer[0] = a);
        Backend.waitFor(() -> answer[0] != null);
        return JSON.parseObject(answer[0]);
    }

    static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void pagesComeFromTheLocalServer() throws Exception {
        WebViewActivity page = searchPage();
        BridgeWebView web = page.findViewById(R.id.bridgewebView);
        assertEquals(Arrays.asList(HttpConfig.Html5.SECOND_TO_SEARCH, "javascript:if(window.didShow){window.didShow()};"), LoadedPages.of(web));
        assertTrue(HttpConfig.Html5.SECOND_TO_SEARCH.startsWith("http://127.0.0.1:" + HttpServer.PORT + "/"));
        assertTrue(fetch(HttpConfig.Html5.SECOND_TO_SEARCH).contains("H5 page placeholder"));

        View loading = page.findViewById(R.id.web_loading);
        WebViewClient client = shadowOf((WebView) web).getWebViewClient();
        client.onPageStarted(web, HttpConfig.Html5.SECOND_TO_SEARCH, null);
        assertEquals(View.VISIBLE, loading.getVisibility());
        client.onPageFinished(web, HttpConfig.Html5.SECOND_TO_SEARCH);
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());

        // the home tab is the houses page
        BridgeWebView home = main().findViewById(R.id.bridgewebView);
        assertEquals(HttpConfig.Html5.PROPERTY, LoadedPages.of(home).get(0));
        assertTrue(fetch(HttpConfig.Html5.PROPERTY).contains("H5 page placeholder"));
    }

    @Test
    public void ajaxCarriesTheCallToTheBackend() {
        BridgeWebView web = searchPage().findViewById(R.id.bridgewebView);
        JSONObject user = call(web, "nativeAjaxV1", "{\"url\":\"/c_cust/v1/personal_details\",\"type\":\"GET\",\"params\":{}}");
        assertEquals(PHONE, user.getJSONObject("data").getString("phone"));

        JSONObject refused = call(web, "nativeAjaxV1", "{\"url\":\"" + server.baseUrl()
                + "/c_login/v1/login_password\",\"type\":\"post\",\"params\":{\"phone\":\"" + PHONE + "\",\"tenantCode\":\"82296\",\"password\":\"wrong\"}}");
        assertEquals("密码错误", refused.getString("errorMsg"));
    }

    @Test
    public void environmentAnswersTokenUserAndCity() {
        BridgeWebView web = searchPage().findViewById(R.id.bridgewebView);
        JSONObject env = call(web, "nativeEnvironment", "{}").getJSONObject("data");
        System.out.println(env);
        String session = SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).getString(SharedPreferenceUtil.SESSION, "");
        assertEquals(session, env.getJSONObject("userLoginInfo").getString("token"));
        assertEquals(PHONE, env.getJSONObject("agentUserInfo").getString("phone"));
        assertEquals(219, env.getJSONObject("selectCityInfo").getIntValue("id"));
        assertEquals("保定", env.getJSONObject("selectCityInfo").getString("name"));
    }

    /** Sends the page's nativeJumpURL for a jpjjr:// route and gives the screen it starts, or null. */
    static Intent jump(BridgeWebView web, String route, String params) {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        web.getMessageHandlers().get("nativeJumpURL").handler("{\"url\":\"jpjjr://" + route + "\",\"params\":" + params + "}", a -> { });
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void jumpUrlOpensTheScreenOfEachRoute() {
        BridgeWebView web = searchPage().findViewById(R.id.bridgewebView);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SharedPreferenceUtil prefs = SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication());
        prefs.setString(SharedPreferenceUtil.OPERATOR_CODE, "82296");
        prefs.setInt(SharedPreferenceUtil.AGENT_TYPE, 1);
        String report = "{\"data\":{\"id\":31,\"name\":\"李四\",\"phone\":\"13900000009\",\"priceRange\":\"100万\",\"areaId\":\"4\","
                + "\"houseTypeName\":\"三室\",\"remark\":\"急\",\"countryCode\":\"86\",\"projectName\":\"城南\",\"cityName\":\"保定\","
                + "\"sex\":\"1\",\"cityId\":219,\"projectId\":9}}";
        Object[][] routes = {
                {"selectCity", null, "view.activity.city.CitySelectActivity", "disClose", true},
                {"jumpToxiaoxi", null, "view.activity.message.MessageManagerActivity"},
                {"jumpToSecondHouseList", "{\"cityId\":\"219\"}", "view.activity.secondhouse.second.SecondHouseActivity", "saleWay", "出售", "cityId", "219"},
                {"jumpToSecondHouseRent", "{\"cityId\":\"219\"}", "view.activity.secondhouse.SecondHouseList", "saleWay", "出租", "cityId", "219"},
                {"jumpToZxDetail", "{\"id\":\"53\"}", "view.activity.information.InformationDetails", "id", "53"},
                {"jumpToZxList", null, "view.activity.information.InforList"},
                {"jumpToSecondInfo", "{\"id\":\"5\",\"cityId\":\"219\",\"type\":\"二手房出售\",\"recommend\":\"1\"}",
                        "view.activity.secondhouse.SecondHouseDetails", "id", "5", "saleWay", "二手房出售", "recommend", "1", "cityId", "219"},
                {"jumpToSecondInfo", "{\"id\":\"6\",\"cityId\":\"219\",\"type\":\"二手房出租\"}", "view.activity.secondhouse.SecondHouseRentDetails", "id", "6"},
                {"jumpToCalculator", null, "view.activity.calculator.FloorCalculatorActivity"},
                {"jumpToPhone", null, Intent.ACTION_DIAL + " tel:4000000000"},
                {"jumpToJustNeed", "{\"cityId\":\"219\"}", "view.activity.secondhouse.gxhouse.GxHouseActivity", "saleWay", "出售", "cityId", "219"},
                {"jumpToCoupon", null, "view.activity.coupon.CouponListActivity"},
                {"jumpToInviteFriends", null, "view.activity.earnpoints.InviteFriends"},
                {"jumpToDecoration", "{\"id\":\"3\",\"renovationId\":\"8\"}", "view.activity.decoration.DecorationCaseDetailsActivity", "id", "3", "renovationId", "8"},
                {"linechart", "{\"price\":\"12000\",\"areaName\":\"竞秀\",\"name\":\"城南\",\"pic\":\"p.png\",\"tag\":\"学区\",\"totalprice\":\"120\",\"time\":1520000000000}",
                        "view.activity.chart.LineChartActivity", "price", "12000", "areaName", "竞秀", "name", "城南", "pic", "p.png", "tag", "学区", "totalprice", "120", "time", 1520000000000L},
                {"jumpToChangeClientInfo", "{\"data\":{\"id\":\"31\",\"name\":\"李四\",\"phone\":\"13900000009\",\"countryCode\":\"86\"}}",
                        "view.activity.customer.CustomerMoreinfoActivity", "custintentId", "31", "name", "李四", "name_phone", "13900000009", "countryCode", "86"},
                {"jumpToReportClient", report, "view.activity.customer.CustomerCorrectActivity", "name", "李四", "phone", "13900000009", "priceRange", "100万",
                        "areaId", "4", "houseTypeName", "三室", "remark", "急", "countryCode", "86", "projectName", "城南", "cityName", "保定", "sex", "1",
                        "cityId", 219L, "projectId", 9L, "id", 31L},
                {"goHousesVideo", "{\"videoURL\":\"http://127.0.0.1/v.mp4\"}", "video.VideoActivity", "videoURL", "http://127.0.0.1/v.mp4"},
                {"jumpToVrNew", "{\"url\":\"http://127.0.0.1/vr\",\"title\":\"VR\"}", "view.activity.VR.VRLookHouse", "VRurl", "http://127.0.0.1/vr", "title", "VR"},
                {"newMapPosition", "{\"title\":\"城南\",\"address\":\"保定\",\"latitude\":38.87,\"longitude\":115.46}", "map.BDmapActivity",
                        "title", "城南", "address", "保定", "latitude", 38.87, "longitude", 115.46},
                {"improveInfo", null, "view.activity.user.ImprovePersonActivity", "isClose", true},
                {"feedBack", null, "view.activity.user.UserFeedbackActivity"},
                {"reportClients", "{\"projectID\":9,\"projectName\":\"城南\"}", "view.activity.customer.CustomerActivity", "projectId", 9L, "projectName", "城南"},
                {"reportClient", "{\"custName\":\"王五\",\"custPhone\":\"13900000008\",\"sex\":\"2\"}", "view.activity.customer.CustomerAddActivity",
                        "name", "王五", "phone", "13900000008", "sex", "2", "isForwardCustomers", false, "projectId", 0L},
                {"attachStore", null, "view.activity.user.AttachStoreActivity"},
                {"jumpLogin", null, "view.activity.user.LoginActivity", "disBack", true},
                {"jumpToBindPhone", null, "view.activity.user.BindPhoneActivity"},
                {"projectSupermarket", null, "view.activity.SimpleWebActivity", "url", "http://wap-ihaiwai.example/tenant/loupan?role=2&tenantCode=82296"},
                {"projectSupermarketReport", "{\"projectId\":\"12\"}", "view.activity.customer.CustomerAddIhaiwaiActivity", "projectId", "12"},
                {"openUrl", "{\"openUrl\":\"http://127.0.0.1:18086/\"}", Intent.ACTION_VIEW + " http://127.0.0.1:18086/"},
                {"clientRemind", "{\"add\":true,\"clientID\":5,\"clientName\":\"李四\"}", "view.activity.customer.CustomerRemindAddActivity",
                        "customerId", 5L, "customerName", "李四"},
                {"clientRemind", "{\"add\":false,\"clientID\":5,\"clientName\":\"李四\"}", "view.activity.customer.CustomerRemindActivity",
                        "customerId", 5L, "customerName", "李四"},
        };
        for (Object[] r : routes) {
            Intent next = jump(web, (String) r[0], (String) r[1]);
            assertNotNull(r[0] + " starts nothing", next);
            String screen = next.getComponent() == null ? next.getAction() + " " + next.getData()
                    : next.getComponent().getClassName().replace("me.galleto.jpjjr.hzzx.", "");
            assertEquals((String) r[0], r[2], screen);
            for (int i = 3; i < r.length; i += 2) {
                assertEquals(r[0] + " " + r[i], r[i + 1], next.getExtras().get((String) r[i]));
            }
        }
        assertNull(jump(web, "inputEmail", null));
    }
}
