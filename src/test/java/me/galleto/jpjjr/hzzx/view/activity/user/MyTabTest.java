/*
 * Tests for the "my" tab's profile summary, the screen each entry opens, the phone-binding gate,
 * and the housing-needs screen. setUp signs in a user with housing needs filled in and one sale
 * follow, so the summary has known values to show. Most entries are checked with MyTab.clickOpens,
 * which clicks and returns the class of the next started screen. Entries that open a web page, the
 * invite screen or a dialog are checked by hand. check() taps a checkbox in a RecyclerView grid,
 * running the looper before and after so the item's view holder exists and the grid can bind
 * again.
 */
package me.galleto.jpjjr.hzzx.view.activity.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;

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
import me.galleto.jpjjr.hzzx.config.HttpConfig;
import me.galleto.jpjjr.hzzx.view.BottomNavigateActivity;
import me.galleto.jpjjr.hzzx.view.activity.coupon.CouponListActivity;
import me.galleto.jpjjr.hzzx.view.activity.earnpoints.InviteFriends;
import me.galleto.jpjjr.hzzx.view.activity.followrent.FollowRentActivity;
import me.galleto.jpjjr.hzzx.view.activity.followsecond.FollowSecActivity;
import me.galleto.jpjjr.hzzx.view.activity.integration.integShop.IntegShopActivity;
import me.galleto.jpjjr.hzzx.view.activity.integration.sign.SignActivity;
import me.galleto.jpjjr.hzzx.view.activity.WebViewActivity;

/** J15: the "my" tab's profile summary and its entries; J19 the housing needs. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {
    private BackendServer server;
    private JSONObject user;

    @Before
    public void setUp() {
        server = Backend.start();
        user = MyTab.signInNewUser(server);
        // These three values are the ones expected in the summary's city, price and house-type
        // lines.
        user.fluentPut("city", "保定").fluentPut("totalPrice", "90-120万").fluentPut("houseRoom", "三室");
        // One sale follow and no rent follow give the counts 1 and 0 below.
        server.state().list("follows").add(new JSONObject().fluentPut("userId", user.get("id")).fluentPut("projectId", "1001")
                .fluentPut("type", "出售").fluentPut("cityId", 219).fluentPut("img", "").fluentPut("createTime", "2018-04-02 10:00:00"));
    }

    @Test
    public void showsTheProfileSummaryAndOpensEachEntry() {
        BottomNavigateActivity main = MyTab.openMyTab();
        assertEquals("小李", MyTab.text(main, R.id.user_name));
        assertEquals("+86 " + user.getString("phone"), MyTab.text(main, R.id.user_phone));
        assertEquals("保定", MyTab.text(main, R.id.my_account_city));
        assertEquals("90-120万", MyTab.text(main, R.id.my_account_price));
        assertEquals("三室", MyTab.text(main, R.id.my_account_housetype));
        assertEquals("1", MyTab.text(main, R.id.my_second_hand_house));
        assertEquals("0", MyTab.text(main, R.id.my_rent_house));

        // Each clickOpens takes the started intent from the queue and runs the looper, so the next
        // entry's click is taken.
        assertEquals(MyAccountActivity.class.getName(), MyTab.clickOpens(main, R.id.my_user_layout));
        assertEquals(PersonalNeedsActivity.class.getName(), MyTab.clickOpens(main, R.id.user_ll_need));
        assertEquals(FollowSecActivity.class.getName(), MyTab.clickOpens(main, R.id.my_second_hand_house_layout));
        assertEquals(FollowRentActivity.class.getName(), MyTab.clickOpens(main, R.id.my_rent_layout));
        main.findViewById(R.id.my_new_house_layout).performClick();
        Intent web = MyTab.next();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The new-house entry opens a web page instead of a native screen.
        assertEquals(HttpConfig.Html5.MY_FAVORITE_PROPERTY, web.getStringExtra("url"));
        assertEquals(MyCommunityActivity.class.getName(), MyTab.clickOpens(main, R.id.my_community_layout));
        assertEquals(IntegShopActivity.class.getName(), MyTab.clickOpens(main, R.id.my_pointsMall_layout));
        main.findViewById(R.id.my_inviteFriends_layout).performClick();
        Intent invite = MyTab.next();
        assertEquals(InviteFriends.class.getName(), invite.getComponent().getClassName());
        // The seeded 60 points reach the invite screen as the credits text.
        assertEquals("60分", invite.getStringExtra("credits"));
        assertEquals(CouponListActivity.class.getName(), MyTab.clickOpens(main, R.id.my_coupon_layout));
        assertEquals(MyAgentActivity.class.getName(), MyTab.clickOpens(main, R.id.my_ranking_layout));
        assertEquals(UserFeedbackActivity.class.getName(), MyTab.clickOpens(main, R.id.my_feedback_layout));
        assertEquals(SetActivity.class.getName(), MyTab.clickOpens(main, R.id.my_setting));
        assertEquals(SignActivity.class.getName(), MyTab.clickOpens(main, R.id.my_ll_sign));
        assertEquals(EntrustedOwnerActivity.class.getName(), MyTab.clickOpens(main, R.id.my_entrusted_owner_layout));

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        main.findViewById(R.id.my_customer_service_layout).performClick();
        // The customer-service entry shows a plain dialog, taken as the latest one shown, and its
        // call button starts the dial intent.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_call).performClick();
        Intent dial = MyTab.next();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01234567890", dial.getDataString());
    }

    @Test
    public void entriesNeedingAPhoneGoToPhoneBindingFirst() {
        // An empty phone makes the summary show the unbound text, and it gates seven entries.
        user.put("phone", "");
        BottomNavigateActivity main = MyTab.openMyTab();
        assertEquals("未绑定手机号", MyTab.text(main, R.id.user_phone));
        for (int id : new int[]{R.id.my_entrusted_owner_layout, R.id.my_history_layout, R.id.my_new_house_layout,
                R.id.my_second_hand_house_layout, R.id.my_rent_layout, R.id.my_community_layout, R.id.my_feedback_layout}) {
            // Each gated entry opens phone binding instead of its own screen.
            assertEquals(BindPhoneActivity.class.getName(), MyTab.clickOpens(main, id));
        }
    }

    /** Checks the grid's option, as a tap does, and lets the grid bind again. */
    private static void check(RecyclerView grid, int position) {
        // Running the looper first lets the grid lay out, so a holder exists for the position.
        shadowOf(Looper.getMainLooper()).idle();
        ((CompoundButton) grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.recycle_item_checkBox)).performClick();
        // Running it again lets the grid bind again after the check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void housingNeedsAreChosenSavedAndShown() {
        // Clearing the needs makes the summary show its placeholder instead of a city.
        user.fluentPut("city", "").fluentPut("totalPrice", "").fluentPut("houseRoom", "");
        BottomNavigateActivity main = MyTab.openMyTab();
        assertEquals("城市", MyTab.text(main, R.id.my_account_city));
        main.findViewById(R.id.user_ll_need).performClick();
        Intent needs = MyTab.next();
        PersonalNeedsActivity screen = (PersonalNeedsActivity) Backend.open(needs);
        screen.findViewById(R.id.sure).performClick();
        // Pressing sure with nothing chosen is refused with this toast.
        assertEquals("请填写信息", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.ll_act).performClick();
        ListView cities = screen.findViewById(R.id.lv_content);
        // City row 2 is expected to be saved as 保定.
        cities.performItemClick(null, 2, 2);
        // Price option 3 is expected to be saved as 120-150万, and house-type option 2 below as 三室.
        check(screen.findViewById(R.id.total_price_item), 3);
        check(screen.findViewById(R.id.house_type_item), 2);
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.sure).performClick();
        // The screen finishes once the backend has stored the needs.
        Backend.waitFor(screen::isFinishing);
        assertEquals("保定", user.getString("city"));
        assertEquals("120-150万", user.getString("totalPrice"));
        assertEquals("三室", user.getString("houseRoom"));
        // The result is handed back to the main screen, which then shows the new needs on its
        // summary.
        shadowOf(main).receiveResult(needs, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        assertEquals("保定", MyTab.text(main, R.id.my_account_city));
        assertEquals("120-150万", MyTab.text(main, R.id.my_account_price));
        assertEquals("三室", MyTab.text(main, R.id.my_account_housetype));
    }
}
