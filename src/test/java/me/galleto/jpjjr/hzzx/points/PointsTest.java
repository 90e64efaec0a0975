/*
 * Drives the points screens end to end under Robolectric against a shared in-process backend. Each
 * test signs in one account, edits that account's record or adds ledger and order rows, and opens
 * a screen from the My tab. It then checks both what the views show and what the backend holds
 * afterwards. Setup snapshots five record lists before anything changes and the after-step writes
 * them back, so one test's edits to balance, stock or history do not reach the next. Helpers read
 * text, count adapter rows without the pull-to-refresh wrappers, find laid-out rows and fake the
 * drag that asks for the next page.
 */
package me.galleto.jpjjr.hzzx.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.tauth.Tencent;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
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
import me.galleto.jpjjr.hzzx.view.activity.integration.integShop.IntegShopActivity;
import me.galleto.jpjjr.hzzx.view.activity.integration.integdetail.IntegerDetailActivity;
import me.galleto.jpjjr.hzzx.view.activity.integration.myprize.MyPrizeActivity;
import me.galleto.jpjjr.hzzx.view.activity.integration.sign.SignActivity;
import me.galleto.jpjjr.hzzx.view.customview.CustomTipsDialog;
import me.galleto.jpjjr.hzzx.view.customview.ShareDialog;

/** J27–J32: sign-in, points mall, points history, my prizes, invite friends, coupons; reached from the "My" tab. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {
    /**
     * Record lists these tests change; restore puts back only these kinds, so a test that edits
     * any other list must add its kind here.
     */
    private static final String[] KINDS = {"users", "prizes", "ledger", "orders", "messages"};
    private BackendServer server;
    private JSONObject user;
    private Activity myTab;
    /**
     * Snapshot of each kind in KINDS, taken before sign-in; it holds copies, not the live records.
     */
    private final Map<String, List<JSONObject>> saved = new HashMap<>();

    @Before
    public void setUp() {
        server = Backend.start();
        // The JSON round trip makes detached copies. The tests mutate live records in place
        // (user.fluentPut), and a snapshot sharing those objects would change along with them and
        // restore nothing.
        for (String kind : KINDS) saved.put(kind, JSON.parseArray(JSON.toJSONString(server.state().list(kind)), JSONObject.class));
        Backend.signIn("13800000001");
        // The live record for operator 82296 and this phone. Writes to it reach the backend at
        // once, which is how tests set lastSign and signDays or read back points.
        user = server.state().user("82296", "13800000001");
    }

    /** The server is shared by every test in this JVM: put back what these tests change. */
    @After
    public void restore() {
        for (String kind : KINDS) {
            // Clearing and refilling keeps the list object the backend itself hands out, so the
            // app sees the restored rows.
            server.state().list(kind).clear();
            server.state().list(kind).addAll(saved.get(kind));
        }
    }

    /** Opens the main frame as a finished login does (first tab), goes to the "My" tab and taps an entry there. */
    private Activity fromMyTab(int entry) {
        // Also kept in myTab so tests can check the My tab after the next screen opens. defaultTab
        // 0 starts on the first tab, and the tab at index 3 is the one holding the entries tapped
        // below.
        Activity main = myTab = Backend.open(new Intent(RuntimeEnvironment.getApplication(), BottomNavigateActivity.class).putExtra("defaultTab", 0));
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(3).performClick();
        // The entry is tapped only once the user name is non-empty, that is, after the profile
        // reply has filled the tab.
        Backend.waitFor(() -> main.findViewById(R.id.user_name) != null && text(main, R.id.user_name).length() > 0);
        main.findViewById(entry).performClick();
        // Returns the activity for the intent the tap started, not the main frame.
        return Backend.open(Backend.nextScreen());
    }

    /** Runs the main looper for a second, long enough for a reply to come back. */
    private static void settle() {
        // Wall-clock deadline: waitFor keeps polling until the check is true, so this ends only
        // after a full second has passed.
        long end = System.currentTimeMillis() + 1000;
        Backend.waitFor(() -> System.currentTimeMillis() > end);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        // Searches from the decor view, so views anywhere in the window are found.
        return text(a.getWindow().getDecorView(), id);
    }

    private static ListView list(Activity a, int id) {
        // The pull-to-refresh wrapper holds the real ListView, and adapters and rows are read from
        // that.
        return ((PullToRefreshListView) a.findViewById(id)).getRefreshableView();
    }

    /** Rows of the list's own adapter (without the pull-to-refresh header and footer). */
    private static int rows(ListView list) {
        // The cast throws until the adapter is wrapped with header and footer, so a caller that
        // may run earlier checks instanceof first, as the coupon test does.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    /** The laid-out row whose view {@code id} shows {@code text}. */
    private static View row(ListView list, int id, String text) {
        // Measured without limits and laid out 4000 px tall, so every row of these short lists
        // becomes a child view. Only children are searched, so a row that is not laid out would
        // not be found.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null && text.contentEquals(t.getText())) return list.getChildAt(i);
        }
        // A missing row fails the test here rather than with a null later.
        throw new AssertionError("no row " + text);
    }

    /** Drags the list up past its last row, as a user asks for the next page. */
    private static void pullUp(PullToRefreshListView ptr) {
        ListView list = ptr.getRefreshableView();
        // Scrolls to the end of the list, where the pull-up gesture is taken as a request for the
        // next page.
        list.setSelection(list.getCount() - 2);
        // Measure and layout at the current size, so the new selection is applied before the touch
        // events are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        long t = SystemClock.uptimeMillis();
        // The finger starts midway across, 10 px above the bottom edge.
        float x = ptr.getWidth() / 2f, y = ptr.getHeight() - 10;
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of 60 px each carry the finger 600 px upward over 100 ms; the tests expect the
        // next page to load after the release.
        for (int k = 1; k <= 10; k++) ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + k * 10, MotionEvent.ACTION_MOVE, x, y - k * 60, 0));
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y - 600, 0));
    }

    // J27
    @Test
    public void signingInContinuesTheRunOfDaysAndAddsItsPoints() {
        // Last sign-in was yesterday with a run of 2 days, so today's sign-in continues the run:
        // the counter goes from 2 to 3 and the balance from 120 to 126.
        user.fluentPut("lastSign", LocalDate.now().toEpochDay() - 1).fluentPut("signDays", 2);
        Activity sign = fromMyTab(R.id.my_ll_sign);
        assertEquals(SignActivity.class, sign.getClass());
        TextView button = sign.findViewById(R.id.tv_bt_sign);
        // The button is checked only after the counter shows the loaded run of 2.
        Backend.waitFor(() -> "2".equals(text(sign, R.id.sign_tv_calender)));
        assertTrue(button.isEnabled());
        assertEquals("签到", button.getText().toString());

        button.performClick();
        Backend.waitFor(() -> "3".equals(text(sign, R.id.sign_tv_calender)));
        assertEquals("签到成功", button.getText().toString());
        assertFalse(button.isEnabled());
        assertEquals(View.VISIBLE, sign.findViewById(R.id.sign_ll_canlender).getVisibility());
        assertEquals(3, user.getIntValue("signDays"));
        assertEquals(126, user.getIntValue("points"));
    }

    @Test
    public void aSecondSignInTheSameDayIsNotOffered() {
        // Signed in today already, so both the My tab label and the sign button show the done
        // state before any tap.
        user.fluentPut("lastSign", LocalDate.now().toEpochDay()).fluentPut("signDays", 1);
        Activity sign = fromMyTab(R.id.my_ll_sign);
        assertEquals("已签到", text(myTab, R.id.my_tv_sign));
        TextView button = sign.findViewById(R.id.tv_bt_sign);
        Backend.waitFor(() -> "签到成功".contentEquals(button.getText()));
        assertFalse(button.isEnabled());
        // Ledger size before the tap; an unchanged size afterwards shows that no sign-in was
        // recorded.
        int ledger = server.state().list("ledger").size();
        button.performClick();
        // Gives any request the tap might have sent a second to come back before the checks.
        settle();
        // no sign_write went out: the stand-in would refuse it and the screen toast the refusal
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(120, user.getIntValue("points"));
        assertEquals(ledger, server.state().list("ledger").size());
    }

    // J28, then the exchanged prize under J30's "my prizes"
    @Test
    public void exchangingAPrizeLowersItsStockAndTheBalance() {
        Activity shop = fromMyTab(R.id.my_pointsMall_layout);
        assertEquals(IntegShopActivity.class, shop.getClass());
        ListView list = list(shop, R.id.integ_jifen_content);
        // The shop is ready when three prizes are listed and the balance shows 120.
        Backend.waitFor(() -> "120分".equals(text(shop, R.id.integ_jifen)) && rows(list) == 3);
        // the balance is asked for twice (create and resume): let the second answer come first
        Backend.drain();
        // At 120 points this prize's exchange button is disabled, while the movie tickets below
        // can be exchanged.
        assertFalse(row(list, R.id.prize_tv_name, "购物卡").findViewById(R.id.prize_tv_exchange).isEnabled());
        View movie = row(list, R.id.prize_tv_name, "电影票两张");
        assertEquals("剩余：10件", text(movie, R.id.prize_tv_num));

        movie.findViewById(R.id.prize_tv_exchange).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("电影票两张吗？", text(confirm.getWindow().getDecorView(), R.id.tips_tv_msg));
        confirm.findViewById(R.id.dialog_tv_sure).performClick();
        // The exchange costs 100: the balance falls from 120 to 20 and the stock from 10 to 9,
        // both on screen and in prize record 601.
        Backend.waitFor(() -> "20分".equals(text(shop, R.id.integ_jifen)));
        assertEquals("剩余：9件", text(row(list, R.id.prize_tv_name, "电影票两张"), R.id.prize_tv_num));
        assertEquals(9, server.state().get("prizes", 601).getIntValue("inventory"));
        assertEquals(20, user.getIntValue("points"));

        shop.findViewById(R.id.integ_my_prize).performClick();
        Activity prizes = Backend.open(Backend.nextScreen());
        assertEquals(MyPrizeActivity.class, prizes.getClass());
        ListView mine = list(prizes, R.id.prize_ptl_content);
        Backend.waitFor(() -> rows(mine) == 1);
        // The exchanged prize is the only order under my prizes, shown with the action label
        // asserted here.
        assertEquals("现场兑奖", text(row(mine, R.id.item_tv_des, "电影票两张"), R.id.item_tv_get));
    }

    @Test
    public void aShortBalanceShowsTheNotEnoughPointsDialog() {
        Activity shop = fromMyTab(R.id.my_pointsMall_layout);
        ListView list = list(shop, R.id.integ_jifen_content);
        // This prize is dearer than the 120-point balance. Confirming the first dialog sends the
        // request, and the refusal opens a CustomTipsDialog.
        Backend.waitFor(() -> rows(list) == 3);
        row(list, R.id.prize_tv_name, "保温杯").findViewById(R.id.prize_tv_exchange).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_sure).performClick();
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomTipsDialog);
        assertEquals("积分不足", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tips_tv_title));
        // Nothing changed: record 602 keeps stock 5, and the balance stays 120 both stored and
        // shown.
        assertEquals(5, server.state().get("prizes", 602).getIntValue("inventory"));
        assertEquals(120, user.getIntValue("points"));
        assertEquals("120分", text(shop, R.id.integ_jifen));
    }

    // J29
    @Test
    public void pointsHistoryComesPageByPage() {
        List<JSONObject> ledger = server.state().list("ledger");
        // Twelve entries of +2 each, with balances from 122 to 144 (122 + 2 × 11) and day numbers
        // from 10 to 21; k = 11 is the newest.
        for (int k = 0; k < 12; k++) {
            ledger.add(new JSONObject().fluentPut("id", 100 + k).fluentPut("user_id", 1).fluentPut("integral_minute", 2)
                    .fluentPut("integral_num", 122 + 2 * k).fluentPut("type", "签到").fluentPut("create_time", "2018-04-" + (10 + k) + " 08:00:00"));
        }
        Activity shop = fromMyTab(R.id.my_pointsMall_layout);
        shop.findViewById(R.id.integ_jifen_detail).performClick();
        Activity history = Backend.open(Backend.nextScreen());
        assertEquals(IntegerDetailActivity.class, history.getClass());
        PullToRefreshListView ptr = history.findViewById(R.id.integDet_ptl_content);
        // The first page holds 10 rows.
        Backend.waitFor(() -> rows(ptr.getRefreshableView()) == 10);
        // Adapter position 0 is the pull-to-refresh header, so position 1 is the first data row:
        // the newest entry, with balance 144.
        View newest = ptr.getRefreshableView().getAdapter().getView(1, null, ptr.getRefreshableView());
        // The time is shown without seconds.
        assertEquals("2018-04-21 08:00", text(newest, R.id.item_date));
        assertEquals("余额：144", text(newest, R.id.item_tv_remain));

        pullUp(ptr);
        // The second page adds 4 rows, for 14 in all. A third pull finds nothing more, shows a
        // toast and leaves the count at 14.
        Backend.waitFor(() -> rows(ptr.getRefreshableView()) == 14);
        pullUp(ptr);
        Backend.waitFor(() -> "没有更多数据了！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(14, rows(ptr.getRefreshableView()));
    }

    // J30
    @Test
    public void myPrizesComePageByPage() {
        // Order k was made k+1 days ago and ends 20 − 3k days from now. Orders 0 to 6 are still
        // open (k = 6 ends in 2 days) and orders 7 to 10 have ended (k = 10 ended 10 days ago).
        long day = 24L * 3600 * 1000, now = System.currentTimeMillis();
        for (int k = 0; k < 11; k++) {
            server.state().list("orders").add(new JSONObject().fluentPut("id", k + 1).fluentPut("userId", 1).fluentPut("prizeId", 601)
                    .fluentPut("prizeName", "奖品" + k).fluentPut("createTime", now - (k + 1) * day).fluentPut("endTime", now + (20 - 3 * k) * day));
        }
        Activity shop = fromMyTab(R.id.my_pointsMall_layout);
        shop.findViewById(R.id.integ_my_prize).performClick();
        Activity prizes = Backend.open(Backend.nextScreen());
        PullToRefreshListView ptr = prizes.findViewById(R.id.prize_ptl_content);
        // Ten orders fill the first page, so the empty placeholder stays hidden.
        Backend.waitFor(() -> rows(ptr.getRefreshableView()) == 10);
        assertEquals(View.GONE, prizes.findViewById(R.id.prize_ll_empty).getVisibility());

        pullUp(ptr);
        // The eleventh order arrives with the second page.
        Backend.waitFor(() -> rows(ptr.getRefreshableView()) == 11);
        View expired = row(ptr.getRefreshableView(), R.id.item_tv_des, "奖品10");
        assertEquals("已过期", text(expired, R.id.item_tv_get));
        // An ended order shows the expired label and its action cannot be tapped.
        assertFalse(expired.findViewById(R.id.item_tv_get).isEnabled());
    }

    // J31
    @Test
    public void inviteFriendsShowsTheBalanceAndSharesTheInviteLink() {
        Activity invite = fromMyTab(R.id.my_inviteFriends_layout);
        assertEquals(InviteFriends.class, invite.getClass());
        Backend.waitFor(() -> "120".equals(text(invite, R.id.credits_text)));
        // Kept so the test can show that the tap produced a new share bundle rather than a
        // leftover one.
        Bundle before = Tencent.getLastQQShare();

        invite.findViewById(R.id.invite_friends_invite_imgbtn).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareDialog);
        share.findViewById(R.id.share_qq_friend).performClick();
        settle();
        Bundle shared = Tencent.getLastQQShare();
        assertNotSame(before, shared);
        // The shared link carries the signed-in user's id, 1.
        assertEquals(HttpConfig.SERVER_URL + "/weishop/invite.html?id=1", shared.getString("targetUrl"));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // Sharing ends with a toast and closes the dialog.
        assertFalse(share.isShowing());
    }

    // J32
    @Test
    public void couponsShowTheHouseCardsTheUserHolds() {
        Activity coupons = fromMyTab(R.id.my_coupon_layout);
        // The coupon entry's second image is visible on the My tab for this user.
        assertEquals(View.VISIBLE, myTab.findViewById(R.id.my_coupon_layout_img2).getVisibility());
        assertEquals(CouponListActivity.class, coupons.getClass());
        ListView list = list(coupons, R.id.couponListView);
        Backend.waitFor(() -> list.getAdapter() instanceof HeaderViewListAdapter && rows(list) > 0);
        // One row for each house card in the user's record.
        assertEquals(user.getJSONArray("houseCards").size(), rows(list));
    }
}
