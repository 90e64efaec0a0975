/*
 * Starts the app from its launcher intent with different saved preferences and asserts which
 * activity it opens next. Backend.start in setUp reuses one local server, aims the app's HTTP
 * layer at it and clears the token. Tests that need a valid session log in first and save the
 * token, then call the application's onCreate so it reads that token the way a new process would.
 * One test changes the server's user record and restores it in a finally block, because later
 * tests use the same server. The guide tests open GuideActivity directly and press the button on
 * its last page.
 */
package me.galleto.jpjjr.hzzx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import me.galleto.jpjjr.hzzx.util.SharedPreferenceUtil;
import me.galleto.jpjjr.hzzx.view.BottomNavigateActivity;
import me.galleto.jpjjr.hzzx.view.GuideActivity;
import me.galleto.jpjjr.hzzx.view.activity.city.CitySelectActivity;
import me.galleto.jpjjr.hzzx.view.activity.user.LoginActivity;

/** J1 (launch and welcome routing) and J2 (first-run guide). */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Phone number the tests log in with, using password a123456.
     */
    private static final String PHONE = "13800000001";
    private BackendServer server;
    private SharedPreferenceUtil prefs;

    @Before
    public void setUp() {
        server = Backend.start();
        prefs = SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Runs the main looper until the app starts an activity, then gives that activity's class
     * name.
     */
    private String nextScreen() {
        return Backend.nextScreen().getComponent().getClassName();
    }

    @Test
    public void firstOpenShowsTheGuideAndStoresTheVersion() {
        // With no version code saved, the welcome screen sends the user to the guide and saves
        // version code 1.
        Activity welcome = Backend.open(Backend.launcherIntent());
        assertEquals(WelcomeActivity.class, welcome.getClass());
        assertEquals(GuideActivity.class.getName(), nextScreen());
        assertTrue(welcome.isFinishing());
        assertEquals(1, prefs.getInt(SharedPreferenceUtil.VERSION_CODE, 0));
    }

    @Test
    public void savedSessionLogsInAgainAndGoesToTheSavedCity() {
        prefs.setString(SharedPreferenceUtil.SESSION, Backend.login(PHONE, "a123456"));
        prefs.setString(SharedPreferenceUtil.LOGIN_PHONE, PHONE);
        // The city is saved under a key that ends with the login phone, so LOGIN_PHONE is saved as
        // well.
        prefs.setLong(SharedPreferenceUtil.SELECT_CITY_CODE + "_" + PHONE, 219);
        // a new process: the application reads the saved session at start
        RuntimeEnvironment.getApplication().onCreate();
        Backend.open(Backend.launcherIntent());
        assertEquals(BottomNavigateActivity.class.getName(), nextScreen());
        // The user details fetched during start must belong to this phone.
        assertEquals(PHONE, WulinApplication.getGolbalContext().getUserBean().getPhone());
    }

    @Test
    public void savedSessionWithoutCityGoesToTheCityChoice() {
        // Only the session is saved, with no phone and no city, so routing ends at the city
        // choice.
        prefs.setString(SharedPreferenceUtil.SESSION, Backend.login(PHONE, "a123456"));
        RuntimeEnvironment.getApplication().onCreate();
        Backend.open(Backend.launcherIntent());
        assertEquals(CitySelectActivity.class.getName(), nextScreen());
    }

    @Test
    public void refusedSessionIsClearedAndGoesToLogin() {
        // A session the server does not accept; the app must reset it to an empty string in the
        // preferences and in the application.
        prefs.setString(SharedPreferenceUtil.SESSION, "expired-session");
        RuntimeEnvironment.getApplication().onCreate();
        Backend.open(Backend.launcherIntent());
        assertEquals(LoginActivity.class.getName(), nextScreen());
        assertEquals("", prefs.getString(SharedPreferenceUtil.SESSION, null));
        assertEquals("", WulinApplication.getGolbalContext().getSession());
    }

    @Test
    public void savedSessionWhoseDetailsFailGoesToLogin() {
        prefs.setString(SharedPreferenceUtil.SESSION, Backend.login(PHONE, "a123456"));
        // The server's live record for this user. Its old value is kept so the finally block can
        // restore it for later tests.
        com.alibaba.fastjson.JSONObject user = server.state().user("82296", PHONE);
        Object cards = user.get("houseCards");
        // a record the stand-in cannot turn into the user's details
        user.put("houseCards", "none");
        try {
            RuntimeEnvironment.getApplication().onCreate();
            Backend.open(Backend.launcherIntent());
            assertEquals(LoginActivity.class.getName(), nextScreen());
        } finally {
            user.put("houseCards", cards);
        }
    }

    @Test
    public void laterOpenWithoutSessionGoesToTheCityChoice() {
        // Version code 1 marks the guide as already seen, and with no session the launcher goes to
        // the city choice.
        prefs.setInt(SharedPreferenceUtil.VERSION_CODE, 1);
        Backend.open(Backend.launcherIntent());
        assertEquals(CitySelectActivity.class.getName(), nextScreen());
    }

    @Test
    public void guideShowsItsPagesAndTheLastPageLeadsOn() {
        GuideActivity guide = (GuideActivity) Backend.open(new Intent(RuntimeEnvironment.getApplication(), GuideActivity.class));
        ViewPager pager = guide.findViewById(R.id.vpPager);
        String[] names = guide.getResources().getStringArray(R.array.guides);
        // One pager page for each entry in the guides array.
        assertEquals(names.length, pager.getAdapter().getCount());
        pager.setCurrentItem(names.length - 1);
        // Idling lets the pager lay out the page it was moved to.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View last = pager.getChildAt(pager.getChildCount() - 1);
        View button = last.findViewById(R.id.guide_btn);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertNotNull(last.findViewById(R.id.guide_image).getBackground());
        button.performClick();
        // not the standard edition and no city chosen yet
        assertEquals(CitySelectActivity.class.getName(), nextScreen());
    }

    @Test
    public void guideGoesToLoginInTheStandardEdition() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putBoolean("COMMUNIST_EDITION", true);
        GuideActivity guide = (GuideActivity) Backend.open(new Intent(RuntimeEnvironment.getApplication(), GuideActivity.class));
        ViewPager pager = guide.findViewById(R.id.vpPager);
        View last = pager.getChildAt(pager.getChildCount() - 1);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Which child holds the last page is not fixed, so every visible guide button is clicked.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = pager.getChildAt(i).findViewById(R.id.guide_btn);
            if (button.getVisibility() == View.VISIBLE) {
                button.performClick();
            }
        }
        assertEquals(LoginActivity.class.getName(), nextScreen());
    }
}
