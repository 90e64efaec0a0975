/*
 * Walks through the house tool screens: a decoration case, a project's price-trend chart, the map,
 * VR, video and picture viewers, the mortgage calculator in two repayment modes, the lottery flow
 * from sign-in to the chosen room, and project news. Screens are started through Navigator or
 * direct intents, and their shown texts and views are compared to expected values. Three helpers
 * drive input: type sets an EditText, pick taps a pop and chooses a line in the dialog fragment it
 * shows, and wheel sets the centre item of the latest dialog's wheel and submits it.
 */
package me.galleto.jpjjr.hzzx.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.VideoView;
import android.webkit.WebView;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import me.galleto.jpjjr.hzzx.Backend;
import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.config.HttpConfig;
import me.galleto.jpjjr.hzzx.map.BDmapActivity;
import me.galleto.jpjjr.hzzx.navigation.Navigator;
import me.galleto.jpjjr.hzzx.view.activity.calculator.FloorCalculatorResult;
import me.galleto.jpjjr.hzzx.view.activity.decoration.PropertyNewsActivity;
import me.galleto.jpjjr.hzzx.view.activity.decoration.PropertyNewsDetailsActivity;
import me.galleto.jpjjr.hzzx.view.activity.rocknumber.ChooseHouseResourceActivity;
import me.galleto.jpjjr.hzzx.view.activity.rocknumber.ChooseHouseResultActivity;
import me.galleto.jpjjr.hzzx.view.activity.rocknumber.RockNumberActivity;
import me.galleto.jpjjr.hzzx.view.activity.rocknumber.RockNumberListActivity;
import me.galleto.jpjjr.hzzx.widget.timepicker.WheelView;
import me.galleto.jpjjr.hzzx.widgets.ViewPicture;

/**
 * J41 a decoration case, J42 a project's price trend, J43 map route, VR, video and image viewers,
 * J44 the mortgage calculator, J45 the online lottery house selection, J46 project news.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseToolsTest {
    private Screens screens;

    @Before
    public void setUp() {
        screens = new Screens();
    }

    @After
    public void tearDown() {
        screens.restore();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps a MyPop and picks a line of the bottom list it opens. */
    private static void pick(FragmentActivity a, int pop, int line) {
        // DialogFragment.show commits a fragment transaction that runs later on the main looper,
        // so the first settle is needed before the tag dilog can be found. The second settle lets
        // the chosen line take effect.
        a.findViewById(pop).performClick();
        Screens.settle();
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("dilog");
        ListView list = dialog.getView().findViewById(R.id.status_list);
        list.performItemClick(null, line, line);
        Screens.settle();
    }

    /** Picks a value on the wheel of the latest bottom dialog and submits it. */
    private static void wheel(int index) {
        // Takes whichever dialog was shown last, so it must be called right after the tap that
        // opens the wheel.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.choose)).setCenterItem(index);
        dialog.findViewById(R.id.choose_submit).performClick();
    }

    @Test
    public void decorationCaseShowsTheCaseItsPicturesAndItsCompany() {
        // Case 811 of company 801. Its texts arrive with the reply, hence the wait on the theme.
        Activity decoration = Screens.open(() -> Navigator.getInstance().navigateToDecorationCaseDetailsActivity(screens.host, "811", "801"));
        Backend.waitFor(() -> Screens.text(decoration, R.id.decoration_theme).length() > 0);
        assertEquals("阳光家园三居室", Screens.text(decoration, R.id.decoration_theme));
        assertEquals("120㎡", Screens.text(decoration, R.id.decoration_area));
        assertEquals("工期:60天", Screens.text(decoration, R.id.decoration_duration));
        assertEquals("案例造价:15万", Screens.text(decoration, R.id.decoration_case_cost));
        assertEquals("美家装饰", Screens.text(decoration, R.id.decoration_company_name));
        assertEquals(2, ((ListView) decoration.findViewById(R.id.decoration_listView)).getAdapter().getCount());
        decoration.findViewById(R.id.decoration_company).performClick();
        // The company row opens a web page whose url is the decoration-details address followed by
        // the company id 801.
        assertEquals(HttpConfig.Html5.DECOTATION_DETAILS + "801", Backend.nextScreen().getStringExtra("url"));
    }

    @Test
    public void priceTrendChartsTheProjectsPricesOldestFirst() {
        Activity chart = Screens.open(() -> Navigator.getInstance().navigateToLinChartActivity(screens.host,
                "14200", "竞秀区", "未来城", "", "在售,住宅,热销", "150万起", 1521907200000L));
        // The price 14200 is shown as 14200元/㎡, and the third part of the status string 在售,住宅,热销
        // appears in line_statu3.
        assertEquals("14200元/㎡", Screens.text(chart, R.id.line_price));
        assertEquals("热销", Screens.text(chart, R.id.line_statu3));
        LineChartView view = chart.findViewById(R.id.line_chart);
        // The chart is filled only after the reply, so the wait needs one line holding at least
        // one point.
        Backend.waitFor(() -> view.getLineChartData().getLines().size() == 1 && view.getLineChartData().getLines().get(0).getValues().size() > 0);
        LineChartData data = view.getLineChartData();
        ArrayList<Float> prices = new ArrayList<>();
        for (PointValue p : data.getLines().get(0).getValues()) prices.add(p.getY());
        // Points come out oldest first, 13500 then 13800 then 14200. The x axis is labelled by
        // month-day, with the year 2018 as its name.
        assertEquals(Arrays.asList(13500f, 13800f, 14200f), prices);
        ArrayList<String> days = new ArrayList<>();
        for (AxisValue v : data.getAxisXBottom().getValues()) days.add(new String(v.getLabelAsChars()));
        assertEquals(Arrays.asList("01-01", "02-01", "03-01"), days);
        assertEquals("2018", data.getAxisXBottom().getName());
    }

    @Test
    public void mapRouteVrVideoAndPicturesOpenWhatTheyAreGiven() {
        BDmapActivity map = (BDmapActivity) Screens.open(() -> Navigator.getInstance().navigateToBaiduLocationActivity(screens.host,
                "未来城", "保定市竞秀区", 38.87, 115.46));
        Marker marker = null;
        // The loop keeps the last Marker overlay on the map opened at 38.87, 115.46.
        for (Overlay o : map.baiduMap.getOverlays()) if (o instanceof Marker) marker = (Marker) o;
        assertEquals(38.87, marker.getPosition().latitude, 1e-9);
        map.baiduMap.performMarkerClick(marker);
        // no map app here: the route opens on the web
        assertTrue(Backend.nextScreen().getDataString().startsWith("http://api.map.baidu.com/direction?origin=我的位置&destination=latlng:38.87,115.46"));
        // with Amap installed the route goes to it
        android.content.pm.PackageInfo amap = new android.content.pm.PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Installing a package with that name in Robolectric's PackageManager makes the same
        // marker tap pick the app route instead of the web one.
        shadowOf(map.getPackageManager()).installPackage(amap);
        map.baiduMap.performMarkerClick(marker);
        assertTrue(Backend.nextScreen().getDataString().startsWith("androidamap://route?"));

        Activity vr = Screens.open(() -> Navigator.getInstance().navigateToVRlookHouse(screens.host, "http://127.0.0.1/vr/1001", "阳光家园VR"));
        // The VR screen shows the title in the grey header and loads the given URL in its WebView.
        assertEquals("阳光家园VR", Screens.text(vr, R.id.head_title_gray));
        assertEquals("http://127.0.0.1/vr/1001", shadowOf((WebView) vr.findViewById(R.id.vr_web)).getLastLoadedUrl());

        Activity video = Screens.open(() -> Navigator.getInstance().navigateToVideoActivity(screens.host, "http://127.0.0.1/video/1001.mp4"));
        VideoView player = video.findViewById(R.id.video_view);
        // The video screen sets the given URI and is already playing once opened.
        assertEquals("http://127.0.0.1/video/1001.mp4", shadowOf(player).getVideoURIString());
        assertTrue(player.isPlaying());

        ArrayList<String> pictures = new ArrayList<>(Arrays.asList("a.jpg", "b.jpg"));
        Activity viewer = Backend.open(new Intent(screens.host, ViewPicture.class).putExtra("picList", pictures));
        ViewGroup banner = viewer.findViewById(R.id.viewPicture);
        assertEquals(2, banner.getChildCount());
        // Tapping a picture finishes the viewer.
        banner.getChildAt(0).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void calculatorWorksOutEqualInstalmentsFromTheHousePrice() {
        FragmentActivity calculator = (FragmentActivity) Screens.open(() -> Navigator.getInstance().navigateToFloorCalculatorActivity(screens.host));
        type(calculator, R.id.calc_amount, "100");
        type(calculator, R.id.calc_ltv, "7");
        type(calculator, R.id.calc_years, "30");
        calculator.findViewById(R.id.calc_submit).performClick();
        Activity result = Backend.open(Backend.nextScreen());
        assertEquals(FloorCalculatorResult.class, result.getClass());
        // Worked through: 100 with 7 gives a loan of 700000 and a first payment of 300000, so 7
        // takes seventy percent of a 1000000 price. The monthly 3046.44 fits a yearly rate of
        // 3.25% over 360 months, and 3046.44 × 360 − 700000 ≈ 396718, close to the 396719.92
        // shown, the gap coming from rounding the monthly figure.
        assertEquals("700000.00元", Screens.text(result, R.id.loan_total_textr));
        assertEquals("300000.00元", Screens.text(result, R.id.first_pay_textr));
        assertEquals("3046.44元", Screens.text(result, R.id.month_pay_textr));
        assertEquals("396719.92元", Screens.text(result, R.id.pay_interest_textr));
        assertEquals(View.GONE, result.findViewById(R.id.month_pay_detail).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.business_rate_value_lay).getVisibility());
    }

    @Test
    public void calculatorWorksOutEqualPrincipalOfACommercialLoan() {
        FragmentActivity calculator = (FragmentActivity) Screens.open(() -> Navigator.getInstance().navigateToFloorCalculatorActivity(screens.host));
        pick(calculator, R.id.calc_loan_type_pop, 1);
        pick(calculator, R.id.calc_repay_type_pop, 1);
        pick(calculator, R.id.calc_cacl_type_pop, 1);
        assertEquals("贷款总额", Screens.text(calculator, R.id.calc_amount_label));
        assertEquals(View.GONE, calculator.findViewById(R.id.calc_ltv_lay).getVisibility());
        assertEquals(View.GONE, calculator.findViewById(R.id.calc_pfund_rate_lay).getVisibility());
        // nothing entered: refused
        calculator.findViewById(R.id.calc_submit).performClick();
        assertEquals("请填写贷款金额和按揭年数", ShadowToast.getTextOfLatestToast());
        // No activity was started, so the refusal stops before any intent is sent.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // a lone decimal point counts as nothing entered
        type(calculator, R.id.calc_amount, ".");
        type(calculator, R.id.calc_years, "10");
        calculator.findViewById(R.id.calc_submit).performClick();
        assertEquals("请填写贷款金额和按揭年数", ShadowToast.getTextOfLatestToast());

        type(calculator, R.id.calc_amount, "50");
        type(calculator, R.id.calc_years, "10");
        calculator.findViewById(R.id.calc_submit).performClick();
        Activity result = Backend.open(Backend.nextScreen());
        // Worked through: 500000 over 120 months repays 4166.67 a month. At 4.90% a year the first
        // month adds 500000 × 0.0040833 ≈ 2041.67, giving 6208.33. The last month adds interest on
        // 4166.67 only, giving 4183.68. Total interest is 2041.67 × 121 / 2 ≈ 123520.83, so
        // 623520.83 is paid in all.
        assertEquals("6208.33元", Screens.text(result, R.id.first_month_pay_textr));
        assertEquals("4183.68元", Screens.text(result, R.id.last_month_pay_textr));
        assertEquals("623520.83元", Screens.text(result, R.id.pay_total_textr));
        assertEquals(120, ((ListView) result.findViewById(R.id.month_pay_detai_list)).getAdapter().getCount());
        assertEquals(View.GONE, result.findViewById(R.id.first_pay_lay).getVisibility());
        assertEquals("4.90%", Screens.text(result, R.id.business_rate_valuer));
    }

    @Test
    public void lotteryGoesFromSignInThroughTheDrawAndTheListToTheChosenHouse() {
        Activity signIn = Screens.open(() -> Navigator.getInstance().navigateToOnlineSignInActivity(screens.host));
        type(signIn, R.id.rocknumber_name, "张三");
        signIn.findViewById(R.id.rocknumber_select).performClick();
        // Index 3 on the project wheel picks 假日雅典城, which then shows on the select row.
        wheel(3);
        assertEquals("假日雅典城", Screens.text(signIn, R.id.rocknumber_select));
        Screens.settle();
        signIn.findViewById(R.id.online_signin_sure).performClick();
        Activity draw = Backend.open(Backend.nextScreen());
        assertEquals(RockNumberActivity.class, draw.getClass());
        draw.findViewById(R.id.rock_number_start).performClick();
        // Starting the draw shows a four-digit number and disables the start button.
        assertTrue(Screens.text(draw, R.id.rock_number_value).matches("\\d{4}"));
        assertFalse(draw.findViewById(R.id.rock_number_start).isEnabled());

        draw.findViewById(R.id.head_text).performClick();
        Activity mine = Backend.open(Backend.nextScreen());
        assertEquals(RockNumberListActivity.class, mine.getClass());
        ListView rocks = mine.findViewById(R.id.rockListView);
        // head_text opens the list of draws, eight entries, and the first entry opens the room
        // choice.
        assertEquals(8, rocks.getAdapter().getCount());
        rocks.performItemClick(null, 0, 0);
        Activity choose = Backend.open(Backend.nextScreen());
        assertEquals(ChooseHouseResourceActivity.class, choose.getClass());

        // the room comes from the floor: refused before one is chosen, and nothing is confirmed half filled
        choose.findViewById(R.id.choose_roomNO).performClick();
        assertEquals("请先选择楼层", ShadowToast.getTextOfLatestToast());
        Screens.settle();
        choose.findViewById(R.id.chooseSure).performClick();
        assertEquals("请把信息填写完整", ShadowToast.getTextOfLatestToast());
        int[] fields = {R.id.choose_buildingNO, R.id.choose_cellUnit, R.id.choose_floor, R.id.choose_roomNO};
        // Parallel to fields: building, unit, floor and room take wheel indices 2, 1, 9 and 1,
        // which with this data give 3号楼2单元 and room 1102号.
        int[] picks = {2, 1, 9, 1};
        for (int i = 0; i < fields.length; i++) {
            Screens.settle();
            choose.findViewById(fields[i]).performClick();
            wheel(picks[i]);
        }
        assertEquals("1102号", Screens.text(choose, R.id.choose_roomNO));
        Screens.settle();
        choose.findViewById(R.id.chooseSure).performClick();
        // Confirming goes through two dialogs: the first shows the full room for checking, and the
        // second's OK opens a result list of three entries.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("3号楼2单元-1102号", ((android.widget.TextView) confirm.findViewById(R.id.choose_number)).getText().toString());
        confirm.findViewById(R.id.choose_dialog1_ok).performClick();
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("房号为：3号楼2单元-1102号", ((android.widget.TextView) done.findViewById(R.id.choose_dialog_t2)).getText().toString());
        done.findViewById(R.id.choose_dialog_ok).performClick();
        Activity result = Backend.open(Backend.nextScreen());
        assertEquals(ChooseHouseResultActivity.class, result.getClass());
        assertEquals(3, ((ListView) result.findViewById(R.id.resultList)).getAdapter().getCount());
    }

    @Test
    public void projectNewsListOpensAnItemsDetails() {
        // The news comes in the dynamicinfo extra as a list of maps with createTime, title and
        // content; this item has no picture entry.
        ArrayList<HashMap<String, Object>> news = new ArrayList<>();
        HashMap<String, Object> item = new HashMap<>();
        item.put("createTime", "2018-03-01");
        item.put("title", "未来城三期开盘");
        item.put("content", "三期共推出两栋高层。");
        news.add(item);
        Activity list = Backend.open(new Intent(screens.host, PropertyNewsActivity.class).putExtra("dynamicinfo", news));
        assertEquals("楼盘动态", Screens.text(list, R.id.head_title));
        ((ListView) list.findViewById(R.id.listView_property)).performItemClick(null, 0, 0);
        Intent next = Backend.nextScreen();
        // no cover: the default picture
        assertTrue(next.getStringExtra("urlNewsImage").endsWith(".jpg"));
        Activity details = Backend.open(next);
        assertEquals(PropertyNewsDetailsActivity.class, details.getClass());
        assertEquals("未来城三期开盘", Screens.text(details, R.id.property_news_title));
        assertEquals("三期共推出两栋高层。", Screens.text(details, R.id.property_news_content));
    }
}
