/*
 * Robolectric tests that drive the feedback screen and the contacts-network list against the
 * in-process backend, then check the records that backend holds. Before each test, setUp starts
 * the backend and signs in a new user. Screens are reached by clicking through the main screen or
 * through Navigator, then built with Backend.open from the intent that MyTab.next returns.
 * myFeedback narrows the backend's feedback records to this user, so the first test reads only
 * what its own submit stored. The list test seeds twelve users invited by the signed-in one and
 * uses dragUp to produce the touch stream that loads the second page.
 */
package me.galleto.jpjjr.hzzx.view.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import me.galleto.jpjjr.hzzx.Backend;
import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.navigation.Navigator;
import me.galleto.jpjjr.hzzx.view.BottomNavigateActivity;

/** J22 feedback and J23 my contacts network. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackAndFriendsTest {
    private BackendServer server;
    private JSONObject user;

    @Before
    public void setUp() {
        // The backend must be running before signInNewUser, because that helper writes the new
        // user into server.state().
        server = Backend.start();
        user = MyTab.signInNewUser(server);
    }

    private List<JSONObject> myFeedback() {
        // The match uses Object.equals, so the stored userId has to be the same boxed type as the
        // user's id to count.
        return server.state().where("feedback", f -> user.get("id").equals(f.get("userId")));
    }

    @Test
    public void feedbackIsCheckedThenSent() {
        BottomNavigateActivity main = MyTab.openMyTab();
        main.findViewById(R.id.my_feedback_layout).performClick();
        UserFeedbackActivity feedback = (UserFeedbackActivity) Backend.open(MyTab.next());
        View submit = feedback.findViewById(R.id.feedback_submit);
        EditText content = feedback.findViewById(R.id.feedback_content);
        EditText phone = feedback.findViewById(R.id.feedback_phone);
        // With no content the submit button starts out disabled.
        assertFalse(submit.isEnabled());
        content.setText("   ");
        // Whitespace-only content still leaves it disabled, so blank text does not count as
        // content.
        assertFalse(submit.isEnabled());

        // more than 200 characters are cut to 200
        content.setText(new String(new char[250]).replace('\0', '慢'));
        // The field keeps only the first 200 of the 250 characters.
        assertEquals(200, content.length());
        // The counter shows the kept length, not the typed one.
        assertEquals("200", MyTab.text(feedback, R.id.feedback_character_num));
        content.setText("打开房源详情很慢");
        assertTrue(submit.isEnabled());
        // a word typed in the middle leaves the cursor after it
        content.setSelection(2);
        content.getText().insert(2, "二手");
        assertEquals("打开二手房源详情很慢", content.getText().toString());
        // The cursor was at 2 and two characters were inserted, so it ends at 2 + 2 = 4.
        assertEquals(4, content.getSelectionStart());
        // This choice is stored as problemType 2, which is checked below.
        feedback.findViewById(R.id.feedback_type_business).performClick();

        phone.setText("12345");
        submit.performClick();
        // A five-digit phone is refused with the toast, before anything is sent.
        assertEquals(feedback.getString(R.string.correct_phone_number), ShadowToast.getTextOfLatestToast());
        // Running the looper lets any queued request go out, so the empty check below cannot pass
        // just because a send is still pending.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(myFeedback().isEmpty());

        phone.setText("13900001111");
        submit.performClick();
        // The screen finishes only after the send, so once it is finishing the record is in the
        // backend.
        Backend.waitFor(feedback::isFinishing);
        JSONObject sent = myFeedback().get(0);
        assertEquals("打开二手房源详情很慢", sent.getString("content"));
        assertEquals(2, sent.getIntValue("problemType"));
        assertEquals("13900001111", sent.getString("phone"));
        assertEquals("7", sent.getString("appFlag"));
    }

    /** A finger drags the list up by 400 pixels and lets go; the list settles. */
    private static void dragUp(PullToRefreshListView pull) {
        // Every event time is an offset from this one base, so the stream reads as one gesture.
        long t = android.os.SystemClock.uptimeMillis();
        // The gesture starts at the horizontal centre, 10 pixels above the bottom edge, leaving
        // room to move upward.
        int x = pull.getWidth() / 2, y = pull.getHeight() - 10;
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Forty moves of 10 pixels each, at 10, 20 … 400, each time-stamped dy ms after the down
        // event.
        for (int dy = 10; dy <= 400; dy += 10) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t + dy, MotionEvent.ACTION_MOVE, x, y - dy, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, y - 400, 0));
        // Advancing the looper clock by 500 ms lets the list's settle animation run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Waiting for RESET keeps the next drag from starting while a refresh is still in
        // progress.
        Backend.waitFor(() -> pull.getState() == PullToRefreshBase.State.RESET);
    }

    @Test
    public void contactsNetworkPagesAndCalls() {
        long id = user.getLongValue("id");
        // For a user id of 5, these ids run from 501 to 512 and the phones from 13600000501 to
        // 13600000512; all of them are invited by the signed-in user.
        for (int i = 1; i <= 12; i++) {
            server.state().list("users").add(new JSONObject().fluentPut("id", id * 100 + i).fluentPut("tenantCode", "82296")
                    .fluentPut("phone", String.format("1360000%04d", id * 100 + i)).fluentPut("countryCode", "86")
                    .fluentPut("nickName", "朋友" + i).fluentPut("headImg", "").fluentPut("inviterId", id).fluentPut("createTime", "2018-04-01 10:00:00"));
        }
        // no screen of the first commit opens it
        Navigator.getInstance().navigateToMyFriendsActivity(MyTab.openMain());
        MyFriendsActivity friends = (MyFriendsActivity) Backend.open(MyTab.next());
        PullToRefreshListView pull = friends.findViewById(R.id.list);
        ListView list = pull.getRefreshableView();
        Adapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // The first page holds ten of the twelve friends.
        Backend.waitFor(() -> rows.getCount() == 10);
        // scrolled to its end, the next drag asks for page 2
        for (int k = 0; k < 6 && rows.getCount() == 10; k++) {
            dragUp(pull);
        }
        // 10 from page 1 plus the remaining 2 from page 2.
        assertEquals(12, rows.getCount());

        View row = rows.getView(0, null, list);
        assertEquals("朋友1", ((TextView) row.findViewById(R.id.friend_name)).getText().toString());
        row.findViewById(R.id.my_friend_call_phone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The call dialog is looked up by its tag after the looper run above has shown it.
        DialogFragment call = (DialogFragment) friends.getSupportFragmentManager().findFragmentByTag("dialog_call_phone");
        call.getDialog().findViewById(R.id.dialog_btn_ok).performClick();
        Intent dial = MyTab.next();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Friend 1's phone with +86 in front: for a user id of 5 this is tel:+8613600000501.
        assertEquals("tel:+86" + String.format("1360000%04d", id * 100 + 1), dial.getDataString());
    }
}
