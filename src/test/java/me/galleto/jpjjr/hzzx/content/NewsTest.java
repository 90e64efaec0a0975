/*
 * Robolectric tests that drive the app's news screens against the test backend: the news tab of
 * the bottom-navigation screen, the paged article list opened through the Navigator, and an
 * article's details screen. A fresh Screens in setUp signs in and snapshots the store's lists, and
 * tearDown puts them back, so added articles and earned points do not reach later tests. Screens
 * the app starts are taken from Backend.nextScreen and opened with Backend.open, and asynchronous
 * loads are awaited with Backend.waitFor before any assertion.
 */
package me.galleto.jpjjr.hzzx.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import me.galleto.jpjjr.hzzx.Backend;
import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.navigation.Navigator;
import me.galleto.jpjjr.hzzx.view.BottomNavigateActivity;
import me.galleto.jpjjr.hzzx.view.activity.information.InformationDetails;

/** J33 news tab, J34 paged news list, J35 an article's details. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    private Screens screens;

    @Before
    public void setUp() {
        screens = new Screens();
    }

    @After
    public void tearDown() {
        // Idles the main looper before the lists are put back, so work the test left queued runs
        // first.
        screens.restore();
    }

    /**
     * Reads the user again on every call, so the point checks compare two separate reads of the
     * store.
     */
    private JSONObject user() {
        return screens.store.get("users", 1);
    }

    @Test
    public void newsTabShowsTheRecommendedArticleAndTheListAndOpensThem() {
        // The defaultTab extra of 1 picks the tab whose recommend and list views are read below.
        Activity main = Backend.open(new Intent(screens.host, BottomNavigateActivity.class).putExtra("defaultTab", 1));
        Backend.waitFor(() -> Screens.text(main, R.id.information_recommend_title).length() > 0);
        assertEquals("保定楼市三月成交回暖", Screens.text(main, R.id.information_recommend_title));
        assertEquals("三月保定二手房成交量环比上涨。", Screens.text(main, R.id.information_recommend_synopsis));
        // not read yet: reading it earns a point
        assertEquals("+1积分", Screens.toast());
        ListView list = main.findViewById(R.id.information_listView);
        Backend.waitFor(() -> list.getAdapter() != null);
        assertEquals(5, list.getAdapter().getCount());
        // the top article first, then the newest
        assertTrue(Screens.row(list, 0).startsWith("首次购房需要准备哪些材料"));
        assertTrue(Screens.row(list, 1).startsWith("保定楼市三月成交回暖"));

        // A null view is enough for the click here; position 2 maps to article 504, whose id and
        // genre travel as Intent extras.
        list.performItemClick(null, 2, 0);
        Intent details = Backend.nextScreen();
        assertEquals(InformationDetails.class.getName(), details.getComponent().getClassName());
        assertEquals("504", details.getStringExtra("id"));
        assertEquals("楼市快讯", details.getStringExtra("genre"));

        // The recommend banner opens the article named in its title, id 501.
        main.findViewById(R.id.information_recommend).performClick();
        assertEquals("501", Backend.nextScreen().getStringExtra("id"));
    }

    @Test
    public void newsListLoadsTheNextPageOnPullUpUntilTheLastPage() {
        // Three extra articles, ids 511 to 513, with older create times than the seed articles, so
        // they sort after them and fill a later page.
        for (int i = 1; i <= 3; i++) {
            screens.store.list("articles").add(new JSONObject().fluentPut("id", 510 + i).fluentPut("title", "旧闻" + i).fluentPut("genre", "楼市快讯")
                    .fluentPut("synopsis", "").fluentPut("description", "<p>旧闻</p>").fluentPut("coverImg", "").fluentPut("readNum", i)
                    .fluentPut("createTime", "2018-01-0" + i + " 08:00:00"));
        }
        Activity news = Screens.open(() -> Navigator.getInstance().navigateToInformationList(screens.host));
        ListView list = Screens.list(news, R.id.informationList);
        // rows waits until seven rows are present and then settles, so a late extra row would
        // still be counted.
        assertEquals(7, Screens.rows(list, 7));
        assertEquals("保定楼市三月成交回暖", Screens.text(news, R.id.information_recommend_title));
        // pullUp calls the list's OnRefreshListener2 directly, as the gesture would, then settles.
        Screens.pullUp(news, R.id.informationList);
        assertEquals(8, Screens.rows(list, 8));
        // Screens.row indexes the adapter with its header views, so position 9 reaches past the 8
        // rows that rowCount reports.
        assertTrue(Screens.row(list, 9).startsWith("旧闻1"));
        // the last page is past: nothing more comes
        Screens.pullUp(news, R.id.informationList);
        // rowCount is read without waiting because pullUp has already settled the looper.
        assertEquals(8, Screens.rowCount(list));

        list.performItemClick(null, 2, 0);
        assertEquals("502", Backend.nextScreen().getStringExtra("id"));
    }

    @Test
    public void articleDetailsCountTheReadAndTheFirstReadEarnsAPoint() {
        // Points are read before the first open so the gain can be checked as a difference.
        int points = user().getIntValue("points");
        Activity article = Screens.open(() -> Navigator.getInstance().navigateToInformationDetails(screens.host, "503"));
        Backend.waitFor(() -> Screens.text(article, R.id.information_details_name).length() > 0);
        assertEquals("二手房交易税费怎么算", Screens.text(article, R.id.information_details_name));
        assertEquals("购房指南", Screens.text(article, R.id.head_title));
        // The second open below shows 89, one more than here, so each open counts one read.
        assertEquals("88 阅读", Screens.text(article, R.id.information_details_read));
        // days ago: the date is shown
        assertEquals("2018-03-12", Screens.text(article, R.id.information_details_time));
        assertEquals("满五唯一的住房免征个人所得税。", Screens.text(article, R.id.information_content).trim());
        // Visible on the first read, together with the one-point gain checked next.
        assertEquals(View.VISIBLE, article.findViewById(R.id.iv_right_gift).getVisibility());
        assertEquals(points + 1, user().getIntValue("points"));

        Activity again = Screens.open(() -> Navigator.getInstance().navigateToInformationDetails(screens.host, "503"));
        Backend.waitFor(() -> Screens.text(again, R.id.information_details_read).length() > 0);
        assertEquals("89 阅读", Screens.text(again, R.id.information_details_read));
        // On the second read the gift is hidden and the points stay at one more than before.
        assertEquals(View.INVISIBLE, again.findViewById(R.id.iv_right_gift).getVisibility());
        assertEquals(points + 1, user().getIntValue("points"));
    }
}
