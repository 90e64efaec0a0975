/*
 * Tests of the H5 pages served by the local backend and of the native handlers that the app's
 * BridgeWebView offers them. The LoadedPages shadow records each URL or script a web view loads.
 * setUp signs in and stores city 219 ("保定") under the phone's keys, which the pages later read
 * back through nativeEnvironment. The package-visible helpers are shared with ChatTest. call polls
 * until a handler answers; send idles the looper once and returns whatever answers came; jump
 * empties the started-activity queue first, so the intent it returns belongs to the route. The
 * tests cover loading, ajax, the environment, the whole table of jump routes, dialogs and pickers,
 * main-screen control, contacts, images, password checks and the project supermarket.
 */
package me.galleto.jpjjr.hzzx.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.util.Base64;
import android.widget.EditText;
import android.widget.TabHost;
import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.TextView;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import fi.iki.elonen.HttpServer;
import me.galleto.jpjjr.hzzx.Backend;
import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.WulinApplication;
import me.galleto.jpjjr.hzzx.config.HttpConfig;
import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.navigation.Navigator;
import me.galleto.jpjjr.hzzx.util.SharedPreferenceUtil;
import me.galleto.jpjjr.hzzx.util.WebViewUtils;
import me.galleto.jpjjr.hzzx.view.BottomNavigateActivity;
import me.galleto.jpjjr.hzzx.view.activity.ActivityManager;
import me.galleto.jpjjr.hzzx.view.activity.SimpleWebActivity;
import me.galleto.jpjjr.hzzx.view.activity.WebViewActivity;
import me.galleto.jpjjr.hzzx.view.activity.contact.AddressBookActivity;

/** J58: the H5 pages from the local server and the native services their bridge offers; J59: the project supermarket. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LoadedPages.class)
public class H5Test {
    /**
     * Package-visible so that ChatTest signs in and logs in with the same phone.
     */
    static final String PHONE = "13800000001";
    private BackendServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        Backend.signIn(PHONE);
        SharedPreferenceUtil prefs = SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication());
        // The city is stored per phone, as the city screen does, so searchPage and
        // nativeEnvironment see city 219.
        prefs.setLong(SharedPreferenceUtil.SELECT_CITY_CODE + "_" + PHONE, 219);
        prefs.setString(SharedPreferenceUtil.SELECT_CITY + "_" + PHONE, "保定");
    }

    /** The main screen, its home tab showing the houses page. */
    static BottomNavigateActivity main() {
        // as Navigator does before it opens the main screen
        ActivityManager.getInstance().finishBottomActivity();
        // Opened by intent rather than through Navigator, so it is the screen on the backend's
        // queue.
        return (BottomNavigateActivity) Backend.open(new Intent(RuntimeEnvironment.getApplication(), BottomNavigateActivity.class));
    }

    /** The search page, as the first-home houses screen opens it from its title bar. */
    static WebViewActivity searchPage() {
        // Opens the houses screen for city 219. Its head button then starts the search page, which
        // is opened from the next queued intent.
        Navigator.getInstance().navigateToJustNedd(main(), "219");
        Backend.open(Backend.nextScreen()).findViewById(R.id.head_button).performClick();
        return (WebViewActivity) Backend.open(Backend.nextScreen());
    }

    /** Calls a bridge handler as the page does and waits for its answer. */
    static JSONObject call(BridgeWebView web, String handler, String data) {
        // A one-element array lets the callback lambda store the answer; the test polls until it
        // is set and parses it as JSON.
        String[] answer = new String[1];
        web.getMessageHandlers().get(handler).handler(data, a -> answer[0] = a);
        Backend.waitFor(() -> answer[0] != null);
        return JSON.parseObject(answer[0]);
    }

    static String fetch(String url) throws Exception {
        // Reads the whole response body as UTF-8 text, so the tests can check that a page is
        // served.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void pagesComeFromTheLocalServer() throws Exception {
        WebViewActivity page = searchPage();
        BridgeWebView web = page.findViewById(R.id.bridgewebView);
        // The search page loads its URL and then the didShow script, in that order.
        assertEquals(Arrays.asList(HttpConfig.Html5.SECOND_TO_SEARCH, "javascript:if(window.didShow){window.didShow()};"), LoadedPages.of(web));
        // The page URLs point at the local server on HttpServer.PORT, which fetch checks for the
        // placeholder text.
        assertTrue(HttpConfig.Html5.SECOND_TO_SEARCH.startsWith("http://127.0.0.1:" + HttpServer.PORT + "/"));
        assertTrue(fetch(HttpConfig.Html5.SECOND_TO_SEARCH).contains("H5 page placeholder"));

        View loading = page.findViewById(R.id.web_loading);
        WebViewClient client = shadowOf((WebView) web).getWebViewClient();
        // The WebViewClient is driven by hand: a page start shows the loading view, and a page
        // finish hides it and shows the web view.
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
        // A relative url is sent to the backend with the signed-in session, and the answer carries
        // the user's phone.
        JSONObject user = call(web, "nativeAjaxV1", "{\"url\":\"/c_cust/v1/personal_details\",\"type\":\"GET\",\"params\":{}}");
        assertEquals(PHONE, user.getJSONObject("data").getString("phone"));

        // An absolute url reaches the backend too, and a refused login comes back with the
        // server's errorMsg instead of being dropped.
        JSONObject refused = call(web, "nativeAjaxV1", "{\"url\":\"" + server.baseUrl()
                + "/c_login/v1/login_password\",\"type\":\"post\",\"params\":{\"phone\":\"" + PHONE + "\",\"tenantCode\":\"82296\",\"password\":\"wrong\"}}");
        assertEquals("密码错误", refused.getString("errorMsg"));
    }

    @Test
    public void environmentAnswersTokenUserAndCity() {
        BridgeWebView web = searchPage().findViewById(R.id.bridgewebView);
        // The environment reports the stored session as the token, the user's phone, and the city
        // saved in setUp (219, "保定").
        JSONObject env = call(web, "nativeEnvironment", "{}").getJSONObject("data");
        String session = SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).getString(SharedPreferenceUtil.SESSION, "");
        assertEquals(session, env.getJSONObject("userLoginInfo").getString("token"));
        assertEquals(PHONE, env.getJSONObject("agentUserInfo").getString("phone"));
        assertEquals(219, env.getJSONObject("selectCityInfo").getIntValue("id"));
        assertEquals("保定", env.getJSONObject("selectCityInfo").getString("name"));
    }

    /** The preferences Navigator reads: those of the first application it met in this JVM. */
    static SharedPreferenceUtil navigatorPrefs() {
        // Navigator may read different preferences from those of the current application, so route
        // settings are written through its own instance.
        return Navigator.getInstance().getSpUtils(RuntimeEnvironment.getApplication());
    }

    /** Sends the page's nativeJumpURL for a jpjjr:// route and gives the screen it starts, or null. */
    static Intent jump(BridgeWebView web, String route, String params) {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        web.getMessageHandlers().get("nativeJumpURL").handler("{\"url\":\"jpjjr://" + route + "\",\"params\":" + params + "}", a -> { });
        // The handler may post its work, so the looper is idled before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void jumpUrlOpensTheScreenOfEachRoute() {
        BridgeWebView web = searchPage().findViewById(R.id.bridgewebView);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SharedPreferenceUtil prefs = navigatorPrefs();
        prefs.setString(SharedPreferenceUtil.OPERATOR_CODE, "82296");
        prefs.setInt(SharedPreferenceUtil.AGENT_TYPE, 1);
        String report = "{\"data\":{\"id\":31,\"name\":\"李四\",\"phone\":\"13900000009\",\"priceRange\":\"100万\",\"areaId\":\"4\","
                + "\"houseTypeName\":\"三室\",\"remark\":\"急\",\"countryCode\":\"86\",\"projectName\":\"城南\",\"cityName\":\"保定\","
                + "\"sex\":\"1\",\"cityId\":219,\"projectId\":9}}";
        // Each row is the route, its params JSON or null, and the expected screen, followed by
        // extra name/value pairs. The screen is a class name without the app's package prefix, or
        // the action plus the data URI for an implicit intent. Values are compared with equals, so
        // their types matter: cityId is 219L in jumpToReportClient but the string "219" in
        // jumpToSecondHouseList.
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
            // The route name is used as the message, so a failure names the route that started
            // nothing.
            assertNotNull(r[0] + " starts nothing", next);
            // An intent without a component is shown as its action and data, matching rows such as
            // jumpToPhone's ACTION_DIAL tel: URI.
            String screen = next.getComponent() == null ? next.getAction() + " " + next.getData()
                    : next.getComponent().getClassName().replace("me.galleto.jpjjr.hzzx.", "");
            assertEquals((String) r[0], r[2], screen);
            // The pairs after the screen are read two at a time: r[i] is the extra's name and r[i
            // + 1] its expected value.
            for (int i = 3; i < r.length; i += 2) {
                assertEquals(r[0] + " " + r[i], r[i + 1], next.getExtras().get((String) r[i]));
            }
        }
        // An unknown route starts no screen.
        assertNull(jump(web, "inputEmail", null));
    }

    /** Calls a bridge handler as the page does; its answers are collected. */
    static List<String> send(BridgeWebView web, String handler, String data) {
        List<String> answers = new ArrayList<>();
        // Collects every answer into a list instead of waiting. The looper is idled once, so
        // answers that arrive later appear in the same list.
        web.getMessageHandlers().get(handler).handler(data, answers::add);
        shadowOf(Looper.getMainLooper()).idle();
        return answers;
    }

    static Dialog dialog(FragmentActivity page, String tag) {
        // Reads the dialog of the fragment shown under the tag. The tests call it only after a
        // handler has shown that fragment.
        return ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    @Test
    public void pageServicesDoWhatThePageAsks() {
        WebViewActivity page = searchPage();
        BridgeWebView web = page.findViewById(R.id.bridgewebView);

        send(web, "nativeMakeToast", "{\"message\":\"已保存\"}");
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());

        View loading = page.findViewById(R.id.web_loading);
        send(web, "nativeHideLoading", "{}");
        assertEquals(View.GONE, loading.getVisibility());
        send(web, "nativeShowLoading", "{}");
        assertEquals(View.VISIBLE, loading.getVisibility());

        // nativeAlert shows a two-button dialog tagged "dialow" whose ok button carries the second
        // label. Ok answers "1" and cancel answers "0".
        List<String> alert = send(web, "nativeAlert", "{\"title\":\"提示\",\"message\":\"确定删除？\",\"buttons\":[\"取消\",\"删除\"]}");
        Dialog two = dialog(page, "dialow");
        assertEquals("删除", ((TextView) two.findViewById(R.id.dialog_btn_ok)).getText().toString());
        two.findViewById(R.id.dialog_btn_ok).performClick();
        assertEquals("1", JSON.parseObject(alert.get(0)).getString("data"));
        alert = send(web, "nativeAlert", "{\"title\":\"提示\",\"message\":\"确定删除？\",\"buttons\":[\"取消\",\"删除\"]}");
        dialog(page, "dialow").findViewById(R.id.dialog_btn_cancel).performClick();
        assertEquals("0", JSON.parseObject(alert.get(0)).getString("data"));

        // The option whose name matches select is checked (position 0). Clicking position 1
        // answers that option's id, 2, inside a choose object within the data string.
        List<String> chosen = send(web, "nativeChoose", "{\"arr\":{\"name\":[{\"name\":\"一居\",\"id\":1},{\"name\":\"两居\",\"id\":2}]},\"select\":{\"name\":\"一居\"}}");
        ListView list = dialog(page, "choose_dialog").findViewById(R.id.status_list);
        assertEquals(0, list.getCheckedItemPosition());
        list.performItemClick(null, 1, 1);
        assertEquals(2, JSON.parseObject(JSON.parseObject(chosen.get(0)).getString("data")).getJSONObject("choose").getIntValue("id"));

        BDLocation here = new BDLocation();
        here.setLatitude(38.87);
        here.setLongitude(115.46);
        here.setCity("保定市");
        here.setProvince("河北省");
        here.setDistrict("竞秀区");
        here.setAddrStr("河北省保定市竞秀区");
        // The GPS handler answers asynchronously from this fix, hence the wait for a non-empty
        // list.
        LocationClient.setLocation(here);
        List<String> gps = send(web, "nativeGetCurrentGPS", "{\"model\":0}");
        Backend.waitFor(() -> !gps.isEmpty());
        JSONObject at = JSON.parseObject(JSON.parseObject(gps.get(0)).getString("data"));
        assertEquals(38.87, at.getDoubleValue("latitude"), 0);
        assertEquals("保定市", at.getString("city"));
        assertEquals("竞秀区", at.getString("district"));
        // Each answer names the map type, "baidu".
        assertEquals("baidu", at.getString("mapType"));

        // nativeClose finishes the page's activity.
        send(web, "nativeClose", "{}");
        assertTrue(page.isFinishing());
    }

    @Test
    public void homePageDrivesTheMainScreen() {
        BottomNavigateActivity main = main();
        BridgeWebView web = main.findViewById(R.id.bridgewebView);
        // Hiding and showing the tab bar toggles tabLay between GONE and VISIBLE.
        send(web, "nativeSetTabbarStatus", "{\"hidden\":true}");
        assertEquals(View.GONE, main.tabLay.getVisibility());
        send(web, "nativeSetTabbarStatus", "{\"hidden\":false}");
        assertEquals(View.VISIBLE, main.tabLay.getVisibility());

        // the page counts three tabs: its index 2 is the fourth, "my" tab
        send(web, "nativeChangeTabbarIndex", "{\"index\":2}");
        assertEquals(3, ((TabHost) main.findViewById(R.id.tabHost)).getCurrentTab());
        send(web, "nativeChangeTabbarIndex", "{\"index\":1}");
        assertEquals(1, ((TabHost) main.findViewById(R.id.tabHost)).getCurrentTab());

        // the permission the page asked for comes back to it through the main screen
        send(web, "nativeSelectContact", "{}");
        // The permissions are taken from the request the handler made, and the grant is delivered
        // to the main screen, which forwards it to the page.
        main.onRequestPermissionsResult(WebViewUtils.CONTACT_PERMISSION_REQUEST_CODE, shadowOf(main).getLastRequestedPermission().requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(AddressBookActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // logging out clears the page's storage
        main.sendBroadcast(new Intent("com.gold.wulin.clearCache"));
        shadowOf(Looper.getMainLooper()).idle();
        List<String> loaded = LoadedPages.of(web);
        assertEquals("javascript:if(window.localStorage){window.localStorage.clear();};", loaded.get(loaded.size() - 1));
    }

    @Test
    public void selectContactAsksForTheContactsAndAnswersTheOneChosen() {
        WebViewActivity page = searchPage();
        List<String> answer = send(page.findViewById(R.id.bridgewebView), "nativeSelectContact", "{}");
        String[] asked = shadowOf(page).getLastRequestedPermission().requestedPermissions;
        // nativeSelectContact first asks for read and write contact permissions.
        assertEquals(Arrays.asList(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS), Arrays.asList(asked));
        page.onRequestPermissionsResult(WebViewUtils.CONTACT_PERMISSION_REQUEST_CODE, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult book = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(AddressBookActivity.class.getName(), book.intent.getComponent().getClassName());
        // After the grant, the address book opens for a result with isAuth false; true is the
        // default used here, so false proves the extra was set.
        assertEquals(false, book.intent.getBooleanExtra("isAuth", true));

        // The chosen name and phone are passed back to the page inside the answer's data string.
        shadowOf(page).receiveResult(book.intent, Activity.RESULT_OK, new Intent().putExtra("name", "李四").putExtra("phone", "13900000009"));
        JSONObject contact = JSON.parseObject(JSON.parseObject(answer.get(0)).getString("data"));
        assertEquals("李四", contact.getString("name"));
        assertEquals("13900000009", contact.getString("phone"));
    }

    @Test
    public void imagesAreUploadedOrPickedCroppedAndAnswered() throws Exception {
        WebViewActivity page = searchPage();
        BridgeWebView web = page.findViewById(R.id.bridgewebView);
        // A 40 x 30 red image compressed as PNG is used both for the upload and as the album file.
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);

        // NO_WRAP keeps line breaks out of the Base64 text placed inside the JSON string.
        List<String> uploaded = send(web, "nativeUploadImage", "{\"files\":[\"" + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP) + "\"]}");
        Backend.waitFor(() -> !uploaded.isEmpty());
        // The answer's data is the stored file's URL on the backend; downloading it yields an
        // image 40 pixels wide.
        String url = JSON.parseObject(uploaded.get(0)).getString("data");
        assertTrue(url, url.startsWith(server.baseUrl() + "/files/"));
        byte[] stored = new URL(url).openStream().readAllBytes();
        assertEquals(40, BitmapFactory.decodeByteArray(stored, 0, stored.length).getWidth());

        // from the album: the gallery gives a file, the crop screen cuts it, the page gets it as Base64
        List<String> picked = send(web, "nativeSelectImageAndCompressBase64Image", "{}");
        // The chooser dialog tagged fragment_getimagetype offers the album; its button starts an
        // ACTION_PICK for a result.
        dialog(page, "fragment_getimagetype").findViewById(R.id.btnFromAlbum).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        File file = new File(page.getCacheDir(), "album.png");
        Files.write(file.toPath(), png.toByteArray());
        // The gallery result carries a file URI, and the page then starts the crop screen with
        // that file's path.
        shadowOf(page).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        ShadowActivity.IntentForResult cropping = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(file.getAbsolutePath(), cropping.intent.getStringExtra("path"));
        Activity crop = Backend.open(cropping.intent);
        // The crop screen's title text confirms the crop; it finishes asynchronously, and its
        // result is fed back to the page.
        crop.findViewById(R.id.head_text).performClick();
        Backend.waitFor(crop::isFinishing);
        shadowOf(page).receiveResult(cropping.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // The data is a JSON string whose base64 field decodes to an image that must have a
        // positive width.
        byte[] jpeg = Base64.decode(JSON.parseObject(JSON.parseObject(picked.get(0)).getString("data")).getString("base64"), Base64.DEFAULT);
        assertTrue(BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getWidth() > 0);
    }

    @Test
    public void verifyPasswordChecksThePasswordWithTheServer() {
        // The same tenant code the backend user is stored under (see user("82296", PHONE) below).
        SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).setString(SharedPreferenceUtil.OPERATOR_CODE, "82296");
        WebViewActivity page = searchPage();
        List<String> answers = send(page.findViewById(R.id.bridgewebView), "nativeJumpURL", "{\"url\":\"jpjjr://verifyPassword\"}");
        Dialog ask = dialog(page, "dialog_changepwd");
        EditText input = ask.findViewById(R.id.dialog_input);
        // With the input empty, ok only shows login_enter_pwd_tip and sends no answer to the page.
        ask.findViewById(R.id.dialog_btn_ok).performClick();
        assertEquals(page.getString(R.string.login_enter_pwd_tip), ShadowToast.getTextOfLatestToast());

        input.setText("wrong");
        // A wrong password answers result false, shows the server's "密码错误", and leaves the dialog
        // open for another try.
        ask.findViewById(R.id.dialog_btn_ok).performClick();
        Backend.waitFor(() -> answers.size() == 1);
        assertEquals(false, JSON.parseObject(answers.get(0)).getJSONObject("data").getBoolean("result"));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(ask.isShowing());

        input.setText("a123456");
        // The correct password answers result true and closes the dialog.
        ask.findViewById(R.id.dialog_btn_ok).performClick();
        Backend.waitFor(() -> answers.size() == 2);
        assertEquals(true, JSON.parseObject(answers.get(1)).getJSONObject("data").getBoolean("result"));
        assertFalse(ask.isShowing());
    }

    @Test
    public void environmentIsRefreshedOrLoggedInAgainWhenAsked() {
        WulinApplication app = WulinApplication.getGolbalContext();
        BridgeWebView web = searchPage().findViewById(R.id.bridgewebView);
        // The live user record on the shared server; its nickname is restored in the finally block
        // so later tests see the seed.
        JSONObject user = server.state().user("82296", PHONE);
        String name = user.getString("nickName");
        try {
            user.put("nickName", "新昵称");
            // A plain call answers the cached nickname; passing active true fetches the user again
            // and shows the new one.
            assertEquals(name, call(web, "nativeEnvironment", "{}").getJSONObject("data").getJSONObject("agentUserInfo").getString("nickName"));
            assertEquals("新昵称", call(web, "nativeEnvironment", "{\"active\":true}").getJSONObject("data").getJSONObject("agentUserInfo").getString("nickName"));
        } finally {
            user.put("nickName", name);
        }

        // no login details: a new automatic login gives them, or defaults when it is refused
        app.setLoginBean(null);
        // The new automatic login answers the user's phone.
        assertEquals(PHONE, call(web, "nativeEnvironment", "{}").getJSONObject("data").getJSONObject("userLoginInfo").getString("phone"));
        app.setLoginBean(null);
        // With the login details cleared again and the session expired, the login is refused, and
        // the environment falls back to defaults (country code "86", map type "baidu").
        HttpUtils.setToken("expired-session");
        JSONObject defaults = call(web, "nativeEnvironment", "{}").getJSONObject("data").getJSONObject("userLoginInfo");
        assertEquals("86", defaults.getString("countryCode"));
        assertEquals("baidu", defaults.getString("mapType"));
    }

    @Test
    public void projectSupermarketOpensTheTenantsPageInTheSimpleWebScreen() {
        SharedPreferenceUtil prefs = navigatorPrefs();
        prefs.setString(SharedPreferenceUtil.OPERATOR_CODE, "82296");
        // With AGENT_TYPE 2 the URL carries role=1; the route table set AGENT_TYPE 1 and expected
        // role=2.
        prefs.setInt(SharedPreferenceUtil.AGENT_TYPE, 2);
        Intent next = jump(searchPage().findViewById(R.id.bridgewebView), "projectSupermarket", null);
        String url = RuntimeEnvironment.getApplication().getString(R.string.release_wap_ihaiwai_host) + "/tenant/loupan?role=1&tenantCode=82296";
        assertEquals(url, next.getStringExtra("url"));

        // The simple web screen loads only that URL and still registers nativeJumpURL, so routes
        // work from the supermarket page.
        SimpleWebActivity web = (SimpleWebActivity) Backend.open(next);
        BridgeWebView view = web.findViewById(R.id.web_view);
        assertEquals(Arrays.asList(url), LoadedPages.of(view));
        assertTrue(view.getMessageHandlers().containsKey("nativeJumpURL"));
        WebViewClient client = shadowOf((WebView) view).getWebViewClient();
        // On this screen, page start and finish toggle progress_bar; the quick_close view stays
        // hidden.
        client.onPageStarted(view, url, null);
        assertEquals(View.VISIBLE, web.findViewById(R.id.progress_bar).getVisibility());
        client.onPageFinished(view, url);
        assertEquals(View.GONE, web.findViewById(R.id.progress_bar).getVisibility());
        assertEquals(View.GONE, web.findViewById(R.id.quick_close).getVisibility());
        // The back image finishes the screen.
        web.findViewById(R.id.image_back).performClick();
        assertTrue(web.isFinishing());
    }
}
