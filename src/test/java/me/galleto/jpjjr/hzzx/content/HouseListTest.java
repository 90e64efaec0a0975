/*
 * Checks the house list screens: the sale list with its filter bar, the older sale and rent list,
 * the just-need list, and that paged screens end a pull-up whose page request fails. Lists are
 * opened through Navigator and their rows are read as text via Screens, starting at position 1.
 * filter drives the filter bar by tapping a tab and then a label in its drop-down list. Tapping a
 * row is checked through the details intent it starts.
 */
package me.galleto.jpjjr.hzzx.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import me.galleto.jpjjr.hzzx.Backend;
import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.bean.CityBean;
import me.galleto.jpjjr.hzzx.config.HttpConfig;
import me.galleto.jpjjr.hzzx.navigation.Navigator;
import me.galleto.jpjjr.hzzx.view.activity.city.CitySelectActivity;
import me.galleto.jpjjr.hzzx.view.activity.coupon.CouponListActivity;
import me.galleto.jpjjr.hzzx.view.activity.followrent.FollowRentActivity;
import me.galleto.jpjjr.hzzx.view.activity.followsecond.FollowSecActivity;
import me.galleto.jpjjr.hzzx.view.activity.integration.integShop.IntegShopActivity;
import me.galleto.jpjjr.hzzx.view.activity.integration.myprize.MyPrizeActivity;
import me.galleto.jpjjr.hzzx.view.activity.secondhouse.SecondHouseDetails;
import me.galleto.jpjjr.hzzx.view.activity.secondhouse.SecondHouseRentDetails;
import me.galleto.jpjjr.hzzx.view.activity.secondhouse.gxhouse.GxHouseActivity;

/** J36 houses for sale with filters, J37 the older sale and rent list, J39 the "just need" list. */
@RunWith(RobolectricTestRunner.class)
public class HouseListTest {
    private Screens screens;

    @Before
    public void setUp() {
        screens = new Screens();
    }

    @After
    public void tearDown() {
        screens.restore();
    }

    /** Opens a tab of the filter bar and picks one of its labels. */
    private static void filter(Activity a, int tab, String label) {
        a.findViewById(tab).performClick();
        ListView labels = a.findViewById(R.id.lv_content);
        Adapter adapter = labels.getAdapter();
        // Items are compared with equals, so the adapter must hold exactly the label string.
        // Settling after the click lets the list refilter before the next assertion, and an
        // unknown label fails the test.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (label.equals(adapter.getItem(i))) {
                labels.performItemClick(null, i, i);
                Screens.settle();
                return;
            }
        }
        throw new AssertionError("no filter " + label);
    }

    @Test
    public void saleListOfCity219FiltersTheYiAoListingsAndOpensAHouse() {
        // City 219's sale list holds three houses. A row reads name, layout/area/orientation,
        // business area, price in 万 and unit price.
        Activity sale = Screens.open(() -> Navigator.getInstance().navigateToSecondHouseList(screens.host, "出售", "219"));
        ListView list = Screens.list(sale, R.id.secdListView);
        assertEquals(3, Screens.rows(list, 3));
        assertEquals("阳光家园 3室1厅/120㎡/南北 裕华商圈 150 万 12500元/㎡", Screens.row(list, 1));

        // Filters stack. 农大商圈 leaves one house; setting the area back to 全部 and then choosing
        // 80㎡-100㎡ and 90-120万 leaves only the 85㎡ house at 95 万.
        filter(sale, R.id.ll_act, "农大商圈");
        assertEquals(1, Screens.rowCount(list));
        assertTrue(Screens.row(list, 1).startsWith("农大小区 1室1厅/52㎡/东 农大商圈 58 万"));
        filter(sale, R.id.ll_act, "全部");
        filter(sale, R.id.ll_near, "80㎡-100㎡");
        filter(sale, R.id.ll_price, "90-120万");
        assertEquals(1, Screens.rowCount(list));
        assertTrue(Screens.row(list, 1).startsWith("阳光家园 2室1厅/85㎡/南 裕华商圈 95 万"));

        // The row's intent carries the house id 1002, its community 301, the city 219 and the
        // first picture URL, all as strings.
        list.performItemClick(null, 1, 0);
        Intent details = Backend.nextScreen();
        assertEquals(SecondHouseDetails.class.getName(), details.getComponent().getClassName());
        assertEquals("1002", details.getStringExtra("id"));
        assertEquals("301", details.getStringExtra("communityId"));
        assertEquals("219", details.getStringExtra("cityId"));
        assertEquals("http://cdn.listing-images.example/seed/house-1002-1.jpg", details.getStringExtra("img"));

        // The banner's first page opens GxHouseActivity. Its second opens an article whose title
        // arrives from the backend, hence the wait.
        ViewGroup banner = sale.findViewById(R.id.secd_banner);
        banner.getChildAt(0).performClick();
        assertEquals(GxHouseActivity.class.getName(), Backend.nextScreen().getComponent().getClassName());
        banner.getChildAt(1).performClick();
        Activity article = Backend.open(Backend.nextScreen());
        Backend.waitFor(() -> Screens.text(article, R.id.information_details_name).length() > 0);
        assertEquals("二手房交易流程全解析", Screens.text(article, R.id.information_details_name));

        // a filter that leaves no house
        filter(sale, R.id.ll_city, "三室");
        assertEquals(0, Screens.rowCount(list));
        assertEquals("没有更多数据了！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saleListOfAnotherCityShowsItsOwnHousesFromTheFirstPage() {
        // City 218 rows are written differently: the layout is repeated and the area and price
        // carry decimals (130.0㎡, 210.0 万).
        Activity sale = Screens.open(() -> Navigator.getInstance().navigateToSecondHouseList(screens.host, "出售", "218"));
        ListView list = Screens.list(sale, R.id.secdListView);
        assertEquals(1, Screens.rows(list, 1));
        assertTrue(Screens.row(list, 1).startsWith("万达公馆 3室1厅 3室1厅2卫/130.0㎡/南 210.0 万"));
        // the city row opens the city choice, and the city chosen there is shown
        sale.findViewById(R.id.searll_seleCity).performClick();
        Intent choose = Backend.nextScreen();
        assertEquals(CitySelectActivity.class.getName(), choose.getComponent().getClassName());
        assertTrue(choose.getBooleanExtra("disClose", false));
        CityBean city = new CityBean();
        city.setName("石家庄");
        // receiveResult feeds back the city choice as if CitySelectActivity returned RESULT_OK
        // with a CityBean named 石家庄; the city label then shows that name.
        shadowOf(sale).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("cityBean", city));
        assertEquals("石家庄", ((TextView) sale.findViewById(R.id.searchAct_tv_city)).getText().toString());
        // A pull-up on the one-page list adds nothing, and the toast reports no more data.
        Screens.pullUp(sale, R.id.secdListView);
        assertEquals(1, Screens.rowCount(list));
        assertEquals("没有更多数据了！", ShadowToast.getTextOfLatestToast());

        list.performItemClick(null, 1, 0);
        Activity details = Backend.open(Backend.nextScreen());
        Backend.waitFor(() -> Screens.text(details, R.id.secdDetails_houseName).length() > 0);
        assertEquals("万达公馆", Screens.text(details, R.id.secdDetails_houseName));
        assertEquals("3室1厅2卫", Screens.text(details, R.id.second_details_houseType));
    }

    @Test
    public void olderListShowsRentHousesOfBothSourcesAndStopsAtTheLastPage() {
        Activity rent = Screens.open(() -> Navigator.getInstance().navigateToSecondHouseRent(screens.host, "出租", "218"));
        ListView list = Screens.list(rent, R.id.secdListView);
        assertEquals(1, Screens.rows(list, 1));
        // City 218 rent rows show the entry time with dashes and a clock time, while the city 219
        // row further on shows a dotted date only.
        assertEquals("万达公馆 1室1厅 1室1厅1卫/45.0㎡ 45.0㎡ 近地铁 1800.0元/月 录入时间：2018-03-19 16:00:00", Screens.row(list, 1));
        Screens.pullUp(rent, R.id.secdListView);
        assertEquals(1, Screens.rowCount(list));
        list.performItemClick(null, 1, 0);
        Intent details = Backend.nextScreen();
        assertEquals(SecondHouseRentDetails.class.getName(), details.getComponent().getClassName());
        assertEquals("1006", details.getStringExtra("id"));

        Activity yiAo = Screens.open(() -> Navigator.getInstance().navigateToSecondHouseRent(screens.host, "出租", "219"));
        ListView yiAoList = Screens.list(yiAo, R.id.secdListView);
        assertEquals(1, Screens.rows(yiAoList, 1));
        assertEquals("农大小区 2室1厅/80㎡ 80㎡ 农大商圈 1500.0元/月 录入时间：2018.03.22", Screens.row(yiAoList, 1));
        // rent prices are filtered in 元 a month
        filter(yiAo, R.id.ll_price, "1200-1500元");
        assertEquals(0, Screens.rowCount(yiAoList));
        filter(yiAo, R.id.ll_price, "1500-2000元");
        assertEquals(1, Screens.rowCount(yiAoList));
    }

    @Test
    public void justNeedListShowsLowPricedHousesAndOpensTheirDetails() {
        // The navigator method is used as named. It opens a list titled 刚需首选 holding two houses of
        // city 219.
        Activity justNeed = Screens.open(() -> Navigator.getInstance().navigateToJustNedd(screens.host, "219"));
        assertEquals("刚需首选", Screens.text(justNeed, R.id.head_title));
        ListView list = Screens.list(justNeed, R.id.secdListView);
        assertEquals(2, Screens.rows(list, 2));
        assertTrue(Screens.row(list, 1).startsWith("阳光家园 2室1卫/85㎡/南 裕华商圈 95 万"));
        Screens.pullUp(justNeed, R.id.secdListView);
        assertEquals(2, Screens.rowCount(list));
        assertEquals("没有更多数据了！", ShadowToast.getTextOfLatestToast());

        // Position 2, the second house, opens the sale details of house 1003 with saleWay 出售.
        list.performItemClick(null, 2, 0);
        Intent details = Backend.nextScreen();
        assertEquals(SecondHouseDetails.class.getName(), details.getComponent().getClassName());
        assertEquals("1003", details.getStringExtra("id"));
        assertEquals("出售", details.getStringExtra("saleWay"));
    }

    @Test
    public void pagedListsEndTheirPullWhenAPageFails() {
        // The two arrays run in parallel: screensWithPages[i] is opened and lists[i] is the id of
        // its pull-to-refresh list, so their orders must match.
        Class<?>[] screensWithPages = {GxHouseActivity.class, FollowRentActivity.class, FollowSecActivity.class,
                IntegShopActivity.class, MyPrizeActivity.class, CouponListActivity.class};
        int[] lists = {R.id.secdListView, R.id.ptf_listview, R.id.followSec_listView, R.id.integ_jifen_content,
                R.id.prize_ptl_content, R.id.couponListView};
        String server = HttpConfig.SERVER_URL;
        for (int i = 0; i < lists.length; i++) {
            Activity screen = Backend.open(new Intent(RuntimeEnvironment.getApplication(), screensWithPages[i]).putExtra("cityId", "219"));
            Screens.settle();
            // Each screen first loads against the normal SERVER_URL. The static URL is then
            // pointed at port 1 on the loopback address, so the pull-up's page request cannot
            // reach a server. The loop moves on once isRefreshing turns false, and the URL is put
            // back for the next screen.
            HttpConfig.SERVER_URL = "http://127.0.0.1:1";
            PullToRefreshListView list = Screens.pullUpGesture(screen, lists[i]);
            Backend.waitFor(() -> !list.isRefreshing());
            HttpConfig.SERVER_URL = server;
        }
    }
}
