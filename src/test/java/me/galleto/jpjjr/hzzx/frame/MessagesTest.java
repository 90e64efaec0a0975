/*
 * Tests of the message centre, of each message type's paged list, of push alias binding, and of
 * how a pushed message is shown in the open screen, all run against the backend's "messages"
 * table. seedMessages runs both in setUp and after each test. It returns the table to the two seed
 * messages of user 1, marks the first unread and the second read, and drops every id above 2, so
 * tests may add and change messages freely. The helpers open SystemMsgActivity with the extras the
 * centre passes, read list rows after the headers, and fire the pull-to-refresh listener directly.
 * The push tests broadcast BaseActivity.SHOW_NOTIFYCATION_MESSAGE with jpush extras and idle the
 * main looper so that the open screen reacts.
 */
package me.galleto.jpjjr.hzzx.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import me.galleto.jpjjr.hzzx.Backend;
import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.config.HttpConfig;
import me.galleto.jpjjr.hzzx.dialog.WulinDailog;
import me.galleto.jpjjr.hzzx.navigation.Navigator;
import me.galleto.jpjjr.hzzx.util.SharedPreferenceUtil;
import me.galleto.jpjjr.hzzx.view.BottomNavigateActivity;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;
import me.galleto.jpjjr.hzzx.view.activity.WebViewActivity;
import me.galleto.jpjjr.hzzx.view.activity.customer.CustomerDetailActivity;
import me.galleto.jpjjr.hzzx.view.activity.customer.CustomersListActivity;
import me.galleto.jpjjr.hzzx.view.activity.message.MessageManagerActivity;
import me.galleto.jpjjr.hzzx.view.activity.message.SystemMsgActivity;
import me.galleto.jpjjr.hzzx.view.activity.user.SetActivity;
import me.galleto.jpjjr.hzzx.widget.NotifycationView;

/** J56 (message centre) and J57 (push alias and the display of a pushed message). */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Frame.freshStatics();
        app = RuntimeEnvironment.getApplication();
        // Also run here, so each test starts from the seed even if an earlier test class left
        // other messages on the shared server.
        seedMessages();
    }

    /** The server outlives a test: back to the seed's two messages of user 1, the first unread. */
    @After
    public void seedMessages() {
        // Every message a test added (ids above 2) is dropped, and the two seed flags are then
        // reset.
        server.state().list("messages").removeIf(m -> m.getLongValue("id") > 2);
        message(1).put("readFlag", false);
        message(2).put("readFlag", true);
    }

    private JSONObject message(long id) {
        // Returns the server's stored object, which the tests read and write in place; readFlag
        // checks go through it.
        return server.state().get("messages", id);
    }

    private void addMessage(long id, int type, String content, JSONObject param) {
        // Every added message belongs to user 1. Its send time grows by one minute per id, so a
        // higher id is newer: id 125 gives 1522548000000 + 125 * 60000 = 1522555500000.
        server.state().list("messages").add(new JSONObject().fluentPut("id", id).fluentPut("userId", 1).fluentPut("messageType", type)
                .fluentPut("title", "通知").fluentPut("content", content).fluentPut("sendTime", 1522548000000L + id * 60000)
                .fluentPut("readFlag", false).fluentPut("param", param));
    }

    /** One type's messages, opened as the message centre opens them. */
    private SystemMsgActivity messagesOfType(String type, int notRead) {
        // These are the extras the centre's click puts on the intent (see the type "1" and
        // noreadcount checks in the centre test). The title is fixed here.
        Intent intent = new Intent(app, SystemMsgActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("noreadcount", notRead);
        intent.putExtra("title", "系统消息");
        return (SystemMsgActivity) Backend.open(intent);
    }

    private static PullToRefreshListView pullList(Activity screen) {
        return screen.findViewById(R.id.list);
    }

    private static int rows(ListView list) {
        // Counts only data rows. A list with one header, two footers and 23 entries gives 23 - 1 -
        // 2 = 20.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static String rowText(ListView list, int row, int id) {
        // The row index is shifted past the headers, so row 0 is the first message whatever the
        // header count.
        View view = list.getAdapter().getView(list.getHeaderViewsCount() + row, null, list);
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** What the list's pull gesture hands to its listener, pulling down (reload) or up (next page). */
    @SuppressWarnings("unchecked")
    private static void pull(PullToRefreshListView list, boolean down) throws Exception {
        // The two-way listener is held in a private field of PullToRefreshBase, so reflection is
        // the only way to reach it. The screen must have set an OnRefreshListener2, or the field
        // is null.
        java.lang.reflect.Field f = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        f.setAccessible(true);
        PullToRefreshBase.OnRefreshListener2<ListView> listener = (PullToRefreshBase.OnRefreshListener2<ListView>) f.get(list);
        if (down) {
            listener.onPullDownToRefresh(list);
        } else {
            listener.onPullUpToRefresh(list);
        }
    }

    @Test
    public void messageCentreListsTypesWithUnreadCountsAndOpeningATypeReadsItsMessages() {
        BottomNavigateActivity main = Frame.mainScreen(true);
        FragmentTabHost tabs = main.findViewById(R.id.tabHost);
        // Tab 2 is the message tab, whose fragment hosts a BridgeWebView page.
        Frame.tap(tabs.getTabWidget().getChildTabViewAt(2));
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag(tabs.getCurrentTabTag());
        BridgeWebView page = tab.getView().findViewById(R.id.bridgewebView);
        // the messages page asks for the message centre
        page.getMessageHandlers().get("nativeJumpURL").handler("{\"url\":\"jpjjr://jumpToxiaoxi\"}", answer -> { });
        MessageManagerActivity centre = (MessageManagerActivity) Backend.open(Frame.nextScreen());
        ListView types = centre.findViewById(R.id.message_type_list);
        Backend.waitFor(() -> types.getCount() == 2);
        assertEquals("系统消息", rowText(types, 0, android.R.id.text1));
        // Type 1 holds seed message 1, which is unread, so it reads "未读 1 条"; the second type
        // holds only the read message 2.
        assertEquals("未读 1 条", rowText(types, 0, android.R.id.text2));
        assertEquals("未读 0 条", rowText(types, 1, android.R.id.text2));

        types.performItemClick(types.getAdapter().getView(0, null, types), 0, 0);
        Intent open = Frame.nextScreen();
        // The type travels as a string and the unread count as an int, taken from the row that was
        // clicked.
        assertEquals("1", open.getStringExtra("type"));
        assertEquals(1, open.getIntExtra("noreadcount", -1));
        SystemMsgActivity messages = (SystemMsgActivity) Backend.open(open);
        ListView list = pullList(messages).getRefreshableView();
        // Opening the list marks its messages read on the server and sets a result intent whose
        // noreadcount is 0; the test polls for both.
        Backend.waitFor(() -> rows(list) == 1 && shadowOf(messages).getResultIntent() != null);
        assertEquals("欢迎使用示例房产经纪人服务。", rowText(list, 0, R.id.message_content));
        assertTrue(message(1).getBooleanValue("readFlag"));
        assertEquals(0, shadowOf(messages).getResultIntent().getIntExtra("noreadcount", -1));

        // Passing that result back to the centre updates the first type's row to zero unread
        // without a reload.
        shadowOf(centre).receiveResult(open, Activity.RESULT_OK, shadowOf(messages).getResultIntent());
        assertEquals("未读 0 条", rowText(types, 0, android.R.id.text2));
    }

    @Test
    public void messagesComeTwentyAPageAndPullingUpFetchesTheNext() throws Exception {
        Backend.signIn(Frame.PHONE);
        // The 25 added messages plus seed message 1 make 26 of type 1. Newest first, the first
        // page of 20 starts with "第25条通知", the most recent.
        for (int i = 1; i <= 25; i++) {
            addMessage(100 + i, 1, "第" + i + "条通知", null);
        }
        SystemMsgActivity messages = messagesOfType("1", 26);
        ListView list = pullList(messages).getRefreshableView();
        Backend.waitFor(() -> rows(list) == 20);
        assertEquals("第25条通知", rowText(list, 0, R.id.message_content));
        // Pulling up fetches the next page: the remaining 6, which bring the list to 26 and end
        // with the seed message, the oldest.
        pull(pullList(messages), false);
        Backend.waitFor(() -> rows(list) == 26);
        assertEquals("欢迎使用示例房产经纪人服务。", rowText(list, 25, R.id.message_content));
    }

    @Test
    public void tappingAMessageMarksItReadAndOpensTheScreenItsParamNames() throws Exception {
        Backend.signIn(Frame.PHONE);
        // Type 2 holds only seed message 2, which is already read, hence a count of 0.
        SystemMsgActivity messages = messagesOfType("2", 0);
        ListView list = pullList(messages).getRefreshableView();
        Backend.waitFor(() -> rows(list) == 1 && shadowOf(messages).getResultIntent() != null);
        // a message that arrives while the list is open, then a pull down
        addMessage(30, 2, "客户李四的跟进已超期", new JSONObject().fluentPut("type", 4));
        pull(pullList(messages), true);
        Backend.waitFor(() -> rows(list) == 2);
        // Here 1 and 2 are raw adapter positions, headers included, unlike the row indexes rowText
        // uses. Position 1 is the new, unread message, whose read mark shows.
        assertEquals(View.VISIBLE, list.getAdapter().getView(1, null, list).findViewById(R.id.message_read).getVisibility());

        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        // Frame.started gives the class the click launched, here the screen that param type 4
        // names.
        assertEquals(CustomersListActivity.class.getName(), Frame.started());
        // The click also marks the message read on the server, and the list then hides its unread
        // mark; both happen asynchronously.
        Backend.waitFor(() -> message(30).getBooleanValue("readFlag"));
        Backend.waitFor(() -> list.getAdapter().getView(1, null, list).findViewById(R.id.message_read).getVisibility() == View.GONE);

        // Position 2 is the seed message, which opens CustomerDetailActivity with its customer id
        // 901 passed as a string.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 0);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(CustomerDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("901", detail.getStringExtra("customerId"));
    }

    @Test
    public void pushAliasIsBoundAtLoginAndUnboundAtLogout() {
        BottomNavigateActivity main = Frame.mainScreen(true);
        // The alias is "u" plus the user id, and the only tag is the tenant code, set once the
        // signed-in main screen opens.
        assertEquals("u1", JPushInterface.getAlias());
        assertEquals(Collections.singleton("82296"), JPushInterface.getTags());

        Navigator.getInstance().navigateToSetActivity(main);
        SetActivity settings = (SetActivity) Backend.open(Frame.nextScreen());
        Frame.tap(settings.findViewById(R.id.user_set_exit));
        // The exit button only opens a confirmation dialog; pressing its ok button logs out.
        WulinDailog confirm = (WulinDailog) settings.getSupportFragmentManager().findFragmentByTag("dialog_appexit");
        Frame.tap(confirm.getDialog().findViewById(R.id.dialog_btn_ok));
        assertEquals("", JPushInterface.getAlias());
        assertTrue(JPushInterface.getTags().isEmpty());
        // Logging out clears the alias and tags and leaves ALIAS stored as an empty string rather
        // than removing it (null would be returned if it were absent).
        assertEquals("", SharedPreferenceUtil.getInstance(app).getString(SharedPreferenceUtil.ALIAS, null));
    }

    private void push(String poptop, String title, String content, String type) {
        // Builds the broadcast the open screen listens for. jpush_poptop picks how the message is
        // shown, and jpush_type carries an optional id.
        Intent push = new Intent(BaseActivity.SHOW_NOTIFYCATION_MESSAGE);
        push.putExtra("jpush_poptop", poptop);
        push.putExtra("jpush_title", title);
        push.putExtra("jpush_content", content);
        push.putExtra("jpush_type", type);
        app.sendBroadcast(push);
        // Delivery is posted, so the main looper is idled before the test checks the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pushedMessageIsShownInTheOpenScreenAsItsKindAsks() {
        Backend.signIn(Frame.PHONE);
        BottomNavigateActivity main = (BottomNavigateActivity) Backend.open(new Intent(app, BottomNavigateActivity.class));

        // poptop "1" shows a dialog tagged "jpush" with the pushed title and content.
        push("1", "系统通知", "今晚十点系统维护", null);
        WulinDailog dialog = (WulinDailog) main.getSupportFragmentManager().findFragmentByTag("jpush");
        assertEquals("系统通知", ((TextView) dialog.getDialog().findViewById(R.id.dialog_title)).getText().toString());
        assertEquals("今晚十点系统维护", ((TextView) dialog.getDialog().findViewById(R.id.dialog_content)).getText().toString());

        // poptop "2" adds a NotifycationView banner as the last child of the content view. Its
        // second child holds the text, and it is detached after two seconds.
        push("2", "新客户", "张三已报备", null);
        ViewGroup content = main.findViewById(android.R.id.content);
        View banner = content.getChildAt(content.getChildCount() - 1);
        assertTrue(banner instanceof NotifycationView);
        assertEquals("张三已报备", ((TextView) ((ViewGroup) banner).getChildAt(1)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(banner.isAttachedToWindow());

        // poptop "101" opens a WebViewActivity whose url is SEE_MESSAGE followed by the jpush_type
        // value, here "7".
        push("101", "公告", "", "7");
        // past the permission request the main screen's reminder sync may have made meanwhile
        Intent page = Frame.nextScreen();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(HttpConfig.Html5.SEE_MESSAGE + "7", page.getStringExtra("url"));

        // poptop "201" starts the main screen again.
        push("201", "资产", "", null);
        assertEquals(BottomNavigateActivity.class.getName(), Frame.started());
    }
}
