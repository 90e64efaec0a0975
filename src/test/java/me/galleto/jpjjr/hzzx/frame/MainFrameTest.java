/*
 * Robolectric tests of choosing a working city and of the bottom-navigation main screen, run
 * against a local backend whose server object outlives each test. Every test starts the backend,
 * calls Frame.freshStatics and grants fine location before any screen opens. The city tests sign
 * in, reach CitySelectActivity from the launcher, and check the preferences written under keys
 * that end in "_" plus the phone. They also check which screen is started next. The main-screen
 * tests cover the four tabs, the copying of server reminders into the device calendar once
 * calendar permission is granted, tabs that need a login, leaving the app with two back presses,
 * and opening a news article.
 */
package me.galleto.jpjjr.hzzx.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.CalendarContract;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import me.galleto.jpjjr.hzzx.Backend;
import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.WulinApplication;
import me.galleto.jpjjr.hzzx.bean.CityBean;
import me.galleto.jpjjr.hzzx.navigation.Navigator;
import me.galleto.jpjjr.hzzx.util.RemindUtils;
import me.galleto.jpjjr.hzzx.util.SharedPreferenceUtil;
import me.galleto.jpjjr.hzzx.view.BottomNavigateActivity;
import me.galleto.jpjjr.hzzx.view.activity.city.CitySelectActivity;
import me.galleto.jpjjr.hzzx.view.activity.user.LoginActivity;

/** J3 (working city) and J4 (bottom navigation, reminder sync). */
@RunWith(RobolectricTestRunner.class)
public class MainFrameTest {
    /**
     * Shared with Frame so that the keys built here as key + "_" + PHONE match those the app
     * writes after Backend.signIn(PHONE).
     */
    private static final String PHONE = Frame.PHONE;
    private BackendServer server;
    private Application app;
    private SharedPreferenceUtil prefs;

    @Before
    public void setUp() throws Exception {
        // The returned server is kept so that the @After method can edit its state.
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        prefs = SharedPreferenceUtil.getInstance(app);
        Frame.freshStatics();
        // Granted before any screen opens, so the city screen can read the location each test sets
        // on LocationClient.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** The server outlives a test: only the seed's reminder stays. */
    @After
    public void seedReminders() {
        // Removes every reminder with an id above 1. For example, the reminder with id 2 that the
        // calendar test adds is dropped, and reminder 1 ("回访张三") is kept.
        server.state().list("reminders").removeIf(x -> x.getLongValue("id") > 1);
    }

    /** The city screen as a signed-in user without a chosen city reaches it from the launcher. */
    private CitySelectActivity cityChoice() {
        // The sign-in comes first because the launcher picks its next screen from the login state.
        Backend.signIn(PHONE);
        Backend.open(Backend.launcherIntent());
        // The cast fails if the launcher routes somewhere other than the city screen.
        return (CitySelectActivity) Backend.open(Backend.nextScreen());
    }

    private static TextView located(CitySelectActivity city) {
        return city.findViewById(R.id.location_city_text);
    }

    @Test
    public void chosenCityIsStoredUnderTheLoginPhoneAndLeadsToTheMainScreen() {
        CitySelectActivity city = cityChoice();
        ListView list = ((PullToRefreshListView) city.findViewById(R.id.list)).getRefreshableView();
        // The city rows arrive from the backend asynchronously, so the test polls until exactly
        // three rows sit between the headers and the footers.
        Backend.waitFor(() -> list.getCount() == list.getHeaderViewsCount() + 3 + list.getFooterViewsCount());
        // Position 2 is counted over the list's own adapter, headers included, and the click below
        // uses the same position.
        TextView row = list.getAdapter().getView(2, null, list).findViewById(R.id.tv_content);
        assertEquals("石家庄", row.getText().toString());
        list.performItemClick(row, 2, 0);

        // The city code (218), name and parent id (13) are stored per phone, while CITY_BEAN is
        // stored under an unsuffixed key.
        assertEquals(218, prefs.getLong(SharedPreferenceUtil.SELECT_CITY_CODE + "_" + PHONE, 0));
        assertEquals("石家庄", prefs.getString(SharedPreferenceUtil.SELECT_CITY + "_" + PHONE, ""));
        assertEquals(13, prefs.getLong(SharedPreferenceUtil.SELECT_CITY_PID + "_" + PHONE, 0));
        assertEquals(218, ((CityBean) prefs.getObject(SharedPreferenceUtil.CITY_BEAN)).getId());
        Intent next = Backend.nextScreen();
        assertEquals(BottomNavigateActivity.class.getName(), next.getComponent().getClassName());
        // Tab 0 is the home tab, and -1 is returned only if the extra is missing.
        assertEquals(0, next.getIntExtra("defaultTab", -1));

        // the next visit shows the city chosen under this phone instead of locating
        CitySelectActivity again = (CitySelectActivity) Backend.open(new Intent(app, CitySelectActivity.class));
        assertEquals("石家庄", located(again).getText().toString());
        assertEquals(218, again.cityBean.getId());
    }

    @Test
    public void locatedCityIsLookedUpOnTheServerAndChosenByTappingIt() {
        BDLocation fix = new BDLocation();
        fix.setCity("保定市");
        // The client hands this fix to the screen. The name keeps the "市" suffix, which
        // POSITION_CITY stores as given, while the city chosen from the server is stored as "保定".
        LocationClient.setLocation(fix);
        CitySelectActivity city = cityChoice();
        // cityBean is filled only after the server lookup of the located name answers.
        Backend.waitFor(() -> city.cityBean != null);
        assertEquals("保定市", located(city).getText().toString());
        assertEquals("保定市", prefs.getString(SharedPreferenceUtil.POSITION_CITY, ""));

        // Tapping the located city stores it exactly like a list click: code 219 under this phone,
        // then the main screen.
        Frame.tap(located(city));
        assertEquals(219, prefs.getLong(SharedPreferenceUtil.SELECT_CITY_CODE + "_" + PHONE, 0));
        assertEquals("保定", prefs.getString(SharedPreferenceUtil.SELECT_CITY + "_" + PHONE, ""));
        assertEquals(BottomNavigateActivity.class.getName(), Backend.nextScreen().getComponent().getClassName());
    }

    @Test
    public void locatedCityWithoutServiceIsRefusedAndOnlyNamedInADialog() {
        BDLocation fix = new BDLocation();
        fix.setCity("上海市");
        LocationClient.setLocation(fix);
        CitySelectActivity city = cityChoice();
        // Shanghai is not among the served cities, so the lookup ends in this toast instead of
        // setting cityBean.
        Backend.waitFor(() -> "当前城市暂未开通服务".equals(ShadowToast.getTextOfLatestToast()));
        Frame.tap(located(city));
        // The tap only opens the dialog tagged "location_city": no city code is stored (0 is the
        // default) and no screen starts.
        assertNotNull(city.getSupportFragmentManager().findFragmentByTag("location_city"));
        assertEquals(0, prefs.getLong(SharedPreferenceUtil.SELECT_CITY_CODE + "_" + PHONE, 0));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void failedLocationIsRetriedByTappingIt() {
        // A fix with no city counts as a failed location, and the text shows location_faile_txt.
        LocationClient.setLocation(new BDLocation());
        CitySelectActivity city = cityChoice();
        Backend.waitFor(() -> city.getString(R.string.location_faile_txt).equals(located(city).getText().toString()));
        BDLocation fix = new BDLocation();
        fix.setCity("保定市");
        LocationClient.setLocation(fix);
        // After the failure, tapping the text locates again and picks up the new fix.
        Frame.tap(located(city));
        Backend.waitFor(() -> city.cityBean != null);
        assertEquals("保定市", located(city).getText().toString());
        assertEquals(219, city.cityBean.getId());
    }

    /**
     * Returns the first recorded insert into CalendarContract.Events whose description starts with
     * the given text, or null if there is none. Every insert made since the test began is scanned.
     */
    private static ContentValues calendarEvent(String content) {
        for (ShadowContentResolver.InsertStatement insert : shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements()) {
            ContentValues v = insert.getContentValues();
            if (insert.getUri().equals(CalendarContract.Events.CONTENT_URI) && v.getAsString(CalendarContract.Events.DESCRIPTION).startsWith(content)) {
                return v;
            }
        }
        return null;
    }

    /** The device calendar as RemindUtils reads it: no events of this app yet. */
    private void emptyCalendar() {
        // A cursor with the two columns RemindUtils queries and no rows, so no event of this app
        // appears to exist yet.
        RoboCursor events = new RoboCursor();
        events.setColumnNames(Arrays.asList(CalendarContract.Events._ID, CalendarContract.Events.ORGANIZER));
        events.setResults(new Object[0][]);
        shadowOf(app.getContentResolver()).setCursor(CalendarContract.Events.CONTENT_URI, events);
    }

    @Test
    public void mainScreenHasFourTabsAndSyncsTheRemindersIntoTheCalendarOncePerRun() throws Exception {
        emptyCalendar();
        // true opens the screen signed in; the visitor tests pass false.
        BottomNavigateActivity main = Frame.mainScreen(true);
        FragmentTabHost tabs = main.findViewById(R.id.tabHost);
        assertEquals(4, tabs.getTabWidget().getTabCount());
        String[] names = new String[4];
        for (int i = 0; i < 4; i++) {
            names[i] = ((TextView) tabs.getTabWidget().getChildTabViewAt(i).findViewById(R.id.tabName)).getText().toString();
        }
        assertEquals(Arrays.asList("首页", "资讯", "消息", "我的"), Arrays.asList(names));
        assertEquals(0, tabs.getCurrentTab());

        // the reminders arrive, then the calendar is asked for; the grant starts the sync
        Backend.waitFor(() -> shadowOf(main).getLastRequestedPermission() != null);
        assertEquals(RemindUtils.CALENDAR_PERMISSION_REQUEST_CODE, shadowOf(main).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        // Robolectric does not deliver the grant to the activity, so the callback is invoked by
        // hand with both calendar permissions granted.
        main.onRequestPermissionsResult(RemindUtils.CALENDAR_PERMISSION_REQUEST_CODE,
                new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Backend.waitFor(() -> calendarEvent("回访张三") != null);
        ContentValues event = calendarEvent("回访张三");
        assertEquals("客户张三的提醒", event.getAsString(CalendarContract.Events.TITLE));
        // The start time equals the reminder's remindTime in milliseconds.
        assertEquals(4102444800000L, (long) event.getAsLong(CalendarContract.Events.DTSTART));

        // a later main screen in the same run does not ask the server again
        server.state().list("reminders").add(new JSONObject().fluentPut("id", 2).fluentPut("userId", 1).fluentPut("customerId", 901)
                .fluentPut("content", "带张三复看").fluentPut("remindTime", "4102531200000").fluentPut("lastTime", "2018-03-11 10:00:00"));
        // Opens a new main screen on tab 1 within the same run, as the app's own navigation does.
        Navigator.getInstance().navigateToBottomActivity(main, 1);
        BottomNavigateActivity later = (BottomNavigateActivity) Backend.open(Backend.nextScreen());
        assertEquals(1, ((FragmentTabHost) later.findViewById(R.id.tabHost)).getCurrentTab());
        // After Frame.settle, no event exists for the new reminder, which shows that the second
        // main screen did not sync again.
        Frame.settle();
        assertNull(calendarEvent("带张三复看"));
    }

    @Test
    public void remindersGoStraightIntoTheCalendarWhenItIsAlreadyAllowed() {
        emptyCalendar();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        BottomNavigateActivity main = Frame.mainScreen(true);
        Backend.waitFor(() -> calendarEvent("回访张三") != null);
        // With both calendar permissions held beforehand, the sync writes the event without asking
        // for them.
        assertNull(shadowOf(main).getLastRequestedPermission());
    }

    @Test
    public void messageAndMyTabsSendAVisitorToLoginAndOpenOnceSignedIn() {
        BottomNavigateActivity main = Frame.mainScreen(false);
        FragmentTabHost tabs = main.findViewById(R.id.tabHost);
        // Tab 2 is the message tab. A visitor is sent to LoginActivity, stays on tab 0, and no
        // reminder sync is flagged.
        tabs.getTabWidget().getChildTabViewAt(2).performClick();
        assertEquals(LoginActivity.class.getName(), Backend.nextScreen().getComponent().getClassName());
        assertEquals(0, tabs.getCurrentTab());
        assertFalse(((WulinApplication) app).isSyncRemind());

        // The news tab (1) opens to visitors without a login.
        tabs.getTabWidget().getChildTabViewAt(1).performClick();
        assertEquals(1, tabs.getCurrentTab());
        Backend.signIn(PHONE);
        // Once signed in, the "my" tab (3) opens in place and starts no login screen.
        tabs.getTabWidget().getChildTabViewAt(3).performClick();
        assertEquals(3, tabs.getCurrentTab());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void backTwiceOnTheFirstPageLeavesTheApp() {
        BottomNavigateActivity main = Frame.mainScreen(false);
        // The key is handled through dispatchKeyEvent. The looper is idled so that the posted
        // toast appears.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.exit_app), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // A second back press soon after the first finishes the activity.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aVisitorReadsAnArticleFromTheNewsTab() {
        BottomNavigateActivity main = Frame.mainScreen(false);
        FragmentTabHost tabs = main.findViewById(R.id.tabHost);
        // The news list loads only after the tab switch and the idled looper.
        tabs.getTabWidget().getChildTabViewAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.ListView list = main.findViewById(R.id.information_listView);
        // Articles come from the backend, so the test polls until the adapter exists and holds at
        // least one row.
        Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // A null view is enough, because the click is dispatched by position.
        list.performItemClick(null, 0, 0);
        android.app.Activity article = Backend.open(Backend.nextScreen());
        android.widget.TextView title = article.findViewById(R.id.information_details_name);
        // The article title is filled asynchronously by the detail screen.
        Backend.waitFor(() -> title.getText().length() > 0);
    }
}
