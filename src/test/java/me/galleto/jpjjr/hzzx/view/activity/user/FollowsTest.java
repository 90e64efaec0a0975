/*
 * Tests for the lists of followed houses for sale and for rent, opened from the "my" tab, with
 * follow records seeded straight into the backend state. setUp signs in a user and gives them two
 * sale follows and one rent follow. follows() asks the backend whether a matching record exists,
 * rows() waits until a list's adapter holds a given count, and icon() reads which resource the
 * follow button's drawable came from. The tests toggle each follow button, check the icon and the
 * backend record for every state, then click a row and check the details intent it starts. The
 * last test checks only the titles of the communities and agent screens.
 */
package me.galleto.jpjjr.hzzx.view.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import me.galleto.jpjjr.hzzx.Backend;
import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.view.BottomNavigateActivity;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;
import me.galleto.jpjjr.hzzx.view.activity.followrent.FollowRentActivity;
import me.galleto.jpjjr.hzzx.view.activity.followsecond.FollowSecActivity;
import me.galleto.jpjjr.hzzx.view.activity.secondhouse.SecondHouseDetails;
import me.galleto.jpjjr.hzzx.view.activity.secondhouse.SecondHouseRentDetails;

/** J25 followed houses for sale and for rent; J26 followed communities and my agent. */
@RunWith(RobolectricTestRunner.class)
public class FollowsTest {
    private BackendServer server;
    private JSONObject user;

    @Before
    public void setUp() {
        server = Backend.start();
        user = MyTab.signInNewUser(server);
        // House 1001 has the later createTime, and the test expects it as the first sale row.
        follow("1001", "出售", "2018-04-02 10:00:00");
        follow("1002", "出售", "2018-04-01 10:00:00");
        follow("1004", "出租", "2018-04-01 10:00:00");
    }

    private void follow(String house, String type, String time) {
        // cityId 219 matches the city code that signInNewUser stores for the user in preferences.
        server.state().list("follows").add(new JSONObject().fluentPut("userId", user.get("id")).fluentPut("projectId", house)
                .fluentPut("type", type).fluentPut("cityId", 219).fluentPut("img", "").fluentPut("createTime", time));
    }

    private boolean follows(String house, String type) {
        // A record counts only if user, house and type all match; with none found the result is
        // false.
        return !server.state().where("follows", f -> user.get("id").equals(f.get("userId")) && house.equals(f.getString("projectId"))
                && type.equals(f.getString("type"))).isEmpty();
    }

    /** Opens the list the tab's entry starts and waits for its rows; gives the rows' adapter. */
    private static Adapter rows(BaseActivity list, int listId, int count) {
        ListView view = ((PullToRefreshListView) list.findViewById(listId)).getRefreshableView();
        // The instanceof check guards the cast: the wait holds until the header wrapper is in
        // place and its wrapped adapter has exactly count rows.
        Backend.waitFor(() -> view.getAdapter() instanceof HeaderViewListAdapter
                && ((HeaderViewListAdapter) view.getAdapter()).getWrappedAdapter().getCount() == count);
        return ((HeaderViewListAdapter) view.getAdapter()).getWrappedAdapter();
    }

    private static int icon(View row) {
        // The drawable's source resource id can be compared directly with R.mipmap ids.
        return shadowOf(((ImageView) row.findViewById(R.id.iv_follow)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void followedHousesListUnfollowFollowAgainAndOpen() {
        BottomNavigateActivity main = MyTab.openMyTab();
        // The summary shows the two sale follows seeded in setUp.
        assertEquals("2", MyTab.text(main, R.id.my_second_hand_house));
        main.findViewById(R.id.my_second_hand_house_layout).performClick();
        Intent saleIntent = MyTab.next();
        // The count travels to the list screen as a string extra.
        assertEquals("2", saleIntent.getStringExtra("FOLLOWNUM"));
        FollowSecActivity sale = (FollowSecActivity) Backend.open(saleIntent);
        ListView saleList = ((PullToRefreshListView) sale.findViewById(R.id.followSec_listView)).getRefreshableView();
        Adapter saleRows = rows(sale, R.id.followSec_listView, 2);
        // The title carries the same count in brackets.
        assertEquals("我关注的二手房(2)", MyTab.text(sale, R.id.head_title));
        View first = saleRows.getView(0, null, saleList);
        assertEquals("阳光家园", ((android.widget.TextView) first.findViewById(R.id.tv_name)).getText().toString());
        first.findViewById(R.id.iv_follow).performClick();
        // Each poll builds a fresh row with getView, so the icon reflects the adapter's current
        // data and not a stale view.
        Backend.waitFor(() -> icon(saleRows.getView(0, null, saleList)) == R.mipmap.follow_no);
        // Unfollowing removes the backend record, and following again below restores it.
        assertFalse(follows("1001", "出售"));
        saleRows.getView(0, null, saleList).findViewById(R.id.iv_follow).performClick();
        Backend.waitFor(() -> icon(saleRows.getView(0, null, saleList)) == R.mipmap.follow_yes);
        assertTrue(follows("1001", "出售"));
        // Position 1 is the first data row, since the pull-to-refresh list puts a header at
        // position 0; it opens house 1001.
        saleList.performItemClick(first, 1, 1);
        Intent house = MyTab.next();
        assertEquals(SecondHouseDetails.class.getName(), house.getComponent().getClassName());
        assertEquals("1001", house.getStringExtra("id"));

        main.findViewById(R.id.my_rent_layout).performClick();
        FollowRentActivity rent = (FollowRentActivity) Backend.open(MyTab.next());
        ListView rentList = ((PullToRefreshListView) rent.findViewById(R.id.ptf_listview)).getRefreshableView();
        Adapter rentRows = rows(rent, R.id.ptf_listview, 1);
        rentRows.getView(0, null, rentList).findViewById(R.id.iv_follow).performClick();
        Backend.waitFor(() -> icon(rentRows.getView(0, null, rentList)) == R.mipmap.follow_no);
        assertFalse(follows("1004", "出租"));
        rentRows.getView(0, null, rentList).findViewById(R.id.iv_follow).performClick();
        Backend.waitFor(() -> icon(rentRows.getView(0, null, rentList)) == R.mipmap.follow_yes);
        assertTrue(follows("1004", "出租"));
        // Clicking with a null view still starts the details screen for the only rent row.
        rentList.performItemClick(null, 1, 1);
        Intent rented = MyTab.next();
        assertEquals(SecondHouseRentDetails.class.getName(), rented.getComponent().getClassName());
        assertEquals("1004", rented.getStringExtra("id"));
        // The rent details screen is also told the sale way.
        assertEquals("出租", rented.getStringExtra("saleWay"));
    }

    @Test
    public void followedCommunitiesAndMyAgentShowTheirScreens() {
        BottomNavigateActivity main = MyTab.openMyTab();
        main.findViewById(R.id.my_community_layout).performClick();
        assertEquals("我关注的小区", MyTab.text(Backend.open(MyTab.next()), R.id.head_title));
        main.findViewById(R.id.my_ranking_layout).performClick();
        assertEquals("我的经纪人", MyTab.text(Backend.open(MyTab.next()), R.id.head_title));
    }
}
