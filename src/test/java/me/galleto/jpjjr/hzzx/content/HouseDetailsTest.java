/*
 * Checks the sale and rent detail screens of a house and a community's detail screen. Each screen
 * is opened through Navigator or a direct intent, and the test reads the texts it shows once the
 * Backend replies have filled them in. A fresh Screens is made before each test and restored after
 * it. follows reads the follow records in its store for user 1, which is how following and
 * unfollowing are checked. Taps that start another screen are read back as intents with
 * Backend.nextScreen, and are opened with Backend.open when that screen's own content is asserted.
 */
package me.galleto.jpjjr.hzzx.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import me.galleto.jpjjr.hzzx.Backend;
import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.map.BDmapActivity;
import me.galleto.jpjjr.hzzx.navigation.Navigator;
import me.galleto.jpjjr.hzzx.view.activity.calculator.FloorCalculatorActivity;
import me.galleto.jpjjr.hzzx.view.activity.community.CommunityDetails;
import me.galleto.jpjjr.hzzx.view.activity.community.CommunityList;
import me.galleto.jpjjr.hzzx.view.activity.secondhouse.SecondHouseDetails;
import me.galleto.jpjjr.hzzx.view.activity.secondhouse.SecondHouseRentDetails;
import me.galleto.jpjjr.hzzx.widgets.ImageActivity;
import me.galleto.jpjjr.hzzx.widgets.ViewPicture;

/** J38 a house's details for sale and rent, J40 a community's details and its listings. */
@RunWith(RobolectricTestRunner.class)
public class HouseDetailsTest {
    /**
     * Made anew for every test. Its host is the context each navigation starts from, and its store
     * holds the records that follows reads.
     */
    private Screens screens;

    @Before
    public void setUp() {
        screens = new Screens();
    }

    @After
    public void tearDown() {
        screens.restore();
    }

    private List<JSONObject> follows(String type) {
        // Keeps only the follows records with userId 1 and the given type, such as 出售 for a sale
        // or 出租 for a rent.
        return screens.store.where("follows", f -> f.getLongValue("userId") == 1 && type.equals(f.getString("type")));
    }

    private static Marker marker(BaiduMap map) {
        // Returns the first Marker among the map's overlays and fails the test when there is none.
        for (Overlay o : map.getOverlays()) if (o instanceof Marker) return (Marker) o;
        throw new AssertionError("no marker");
    }

    private static int icon(Activity a, int id) {
        // Reads the resource id the ImageView's drawable was created from, which tells the
        // followed icon from the unfollowed one.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private Activity saleDetails() {
        // Opens the sale details of house 1001 in city 219. It then waits until the broker line
        // contains 1370, the start of the broker's number shown in full below, so the house's data
        // is on screen before anything is asserted.
        Activity details = Screens.open(() -> Navigator.getInstance().navigateToSecondHouseDetails(screens.host, "1001", "二手房出售", "", "219"));
        Backend.waitFor(() -> Screens.text(details, R.id.broker_name).contains("1370"));
        return details;
    }

    @Test
    public void saleDetailsShowTheHouseItsCommunityAndItsNeighbours() {
        Activity details = saleDetails();
        assertEquals(SecondHouseDetails.class, details.getClass());
        assertEquals("阳光家园", Screens.text(details, R.id.secdDetails_houseName));
        assertEquals("150万", Screens.text(details, R.id.second_details_housePrice));
        assertEquals("3室2厅", Screens.text(details, R.id.second_details_houseType));
        assertEquals("12500.0元/平", Screens.text(details, R.id.second_details_unitPrice_text));
        assertEquals("2梯4户", Screens.text(details, R.id.second_details_tihu_text));
        assertEquals("李经纪 13700000001", Screens.text(details, R.id.broker_name));
        assertEquals("12500.0元/平", Screens.text(details, R.id.second_details_community_average_price));
        AdapterView<?> same = details.findViewById(R.id.second_details_same_list);
        // The broker line arriving says nothing about the neighbours list, so that list's adapter
        // is waited on by itself.
        Backend.waitFor(() -> same.getAdapter() != null);
        assertEquals(1, same.getAdapter().getCount());
        assertTrue(Screens.row(same, 0).contains("95.0万"));

        // photos
        ((ViewGroup) details.findViewById(R.id.second_details_img)).getChildAt(0).performClick();
        // Tapping the first picture asks for the image viewer with the whole picture list. Index 1
        // is the second of its two URLs, and the viewer's title 1/2 shows the first picture of
        // two.
        Intent photos = Backend.nextScreen();
        assertEquals(ImageActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals("http://cdn.example/seed/house-1001-2.jpg", photos.getStringArrayListExtra("mImages").get(1));
        assertEquals("1/2", Screens.text(Backend.open(photos), R.id.head_title));

        // The more-info row opens a further screen showing the building type, age and listing
        // time.
        details.findViewById(R.id.second_details_more_layout).performClick();
        Activity more = Backend.open(Backend.nextScreen());
        assertEquals("板楼", Screens.text(more, R.id.second_house_more_info_buildingType));
        assertEquals("2010年", Screens.text(more, R.id.second_house_more_info_age));
        assertEquals("2018-03-20 10:00:00", Screens.text(more, R.id.second_hosue_more_info_time));
    }

    @Test
    public void saleDetailsFollowAndUnfollowTheHouse() {
        Activity details = saleDetails();
        assertEquals(R.mipmap.collection, icon(details, R.id.second_details_collection_img));
        // The first click follows the house, leaving one 出售 record for project 1001 and city 219.
        // A second details screen then starts with the collected icon; clicking there removes the
        // record and brings back the plain icon.
        details.findViewById(R.id.second_details_collection).performClick();
        Backend.waitFor(() -> follows("出售").size() == 1);
        JSONObject follow = follows("出售").get(0);
        assertEquals("1001", follow.getString("projectId"));
        assertEquals(219, follow.getIntValue("cityId"));

        Activity again = saleDetails();
        assertEquals(R.mipmap.collected, icon(again, R.id.second_details_collection_img));
        again.findViewById(R.id.second_details_collection).performClick();
        Backend.waitFor(() -> follows("出售").isEmpty());
        assertEquals(R.mipmap.collection, icon(again, R.id.second_details_collection_img));
    }

    @Test
    public void brokerIsCalledWithoutALocationPermission() {
        Activity details = saleDetails();
        details.findViewById(R.id.secdDetails_callAgent).performClick();
        // The call button starts ACTION_DIAL with the broker's number, an intent that needs no
        // calling permission.
        Intent dial = Backend.nextScreen();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000001", dial.getDataString());
    }

    @Test
    public void mapMarkerAndCalculatorOpenFromTheSaleDetails() {
        SecondHouseDetails details = (SecondHouseDetails) saleDetails();
        // performMarkerClick stands for a tap on the house's marker. The route intent carries the
        // community name and its latitude, which is compared within 1e-9.
        details.baiduMap.performMarkerClick(marker(details.baiduMap));
        Intent route = Backend.nextScreen();
        assertEquals(BDmapActivity.class.getName(), route.getComponent().getClassName());
        assertEquals("阳光家园", route.getStringExtra("address"));
        assertEquals(38.8739, route.getDoubleExtra("latitude", 0), 1e-9);
        Screens.settle();
        details.findViewById(R.id.calculated_btn).performClick();
        assertEquals(FloorCalculatorActivity.class.getName(), Backend.nextScreen().getComponent().getClassName());
    }

    @Test
    public void rentDetailsShowTheHouseAndFollowItAsARent() {
        // With sale way 出租 the same navigator call opens the rent details screen instead of the
        // sale one.
        Activity details = Screens.open(() -> Navigator.getInstance().navigateToSecondHouseDetails(screens.host, "1006", "出租", "", "218"));
        assertEquals(SecondHouseRentDetails.class, details.getClass());
        Backend.waitFor(() -> Screens.text(details, R.id.secdDetails_rent_houseName).length() > 0);
        assertEquals("万达公馆", Screens.text(details, R.id.secdDetails_rent_houseName));
        assertEquals("1800.0元/月", Screens.text(details, R.id.second_details_rent_price_text));
        assertEquals("单身公寓", Screens.text(details, R.id.second_details_rent_houseDescription_text));
        // the community's point (38.0631, 114.5325) is converted to the map's coordinates
        Backend.waitFor(() -> ((SecondHouseRentDetails) details).baiduMap != null);
        Marker marker = marker(((SecondHouseRentDetails) details).baiduMap);
        // Worked through: 38.0631 becomes about 38.0691 and 114.5325 about 114.5390, each checked
        // within 0.001.
        assertEquals(38.0631 + 0.006, marker.getPosition().latitude, 0.001);
        assertEquals(114.5325 + 0.0065, marker.getPosition().longitude, 0.001);
        // Following from the rent screen stores a record of type 出租 for house 1006.
        details.findViewById(R.id.secdDetails_rent_collection).performClick();
        Backend.waitFor(() -> follows("出租").size() == 1);
        assertEquals("1006", follows("出租").get(0).getString("projectId"));
    }

    @Test
    public void communityDetailsShowTheCommunityAndOpenItsListings() {
        // Opened by a direct intent with id 303 and cityId 218, both as strings. The name is
        // waited on because it arrives with the reply.
        Activity community = Backend.open(new Intent(screens.host, CommunityDetails.class).putExtra("id", "303").putExtra("cityId", "218"));
        Backend.waitFor(() -> Screens.text(community, R.id.community_details_name).length() > 0);
        assertEquals("万达公馆", Screens.text(community, R.id.community_details_name));
        assertEquals("1套", Screens.text(community, R.id.community_selling_num));
        assertEquals("40%", Screens.text(community, R.id.community_details_greeningRate_text));
        assertEquals("2.5元/月/平", Screens.text(community, R.id.community_details_propertyCosts_text));

        ((ViewGroup) community.findViewById(R.id.community_details_img)).getChildAt(0).performClick();
        Intent pictures = Backend.nextScreen();
        assertEquals(ViewPicture.class.getName(), pictures.getComponent().getClassName());
        community.findViewById(R.id.community_bdmapView).performClick();
        assertEquals("万达公馆", Backend.nextScreen().getStringExtra("title"));

        Screens.settle();
        community.findViewById(R.id.community_renting_layout).performClick();
        Activity rents = Backend.open(Backend.nextScreen());
        assertEquals(CommunityList.class, rents.getClass());
        ListView list = ((PullToRefreshListView) rents.findViewById(R.id.communityListView)).getRefreshableView();
        // Position 1 holds the community header and position 2 the only rent, 1800.0元/月, so the
        // house is read at position 2.
        assertEquals(1, Screens.rows(list, 1));
        assertTrue(Screens.row(list, 2).contains("1800.0元/月"));
        // Pulling up asks for another page; the count staying at 1 shows nothing is appended when
        // there is no more.
        Screens.pullUp(rents, R.id.communityListView);
        assertEquals(1, Screens.rowCount(list));
        list.performItemClick(null, 1, 0); // the community header opens nothing
        // Position 2 opens the rent details with house id 1006.
        list.performItemClick(null, 2, 0);
        Intent house = Backend.nextScreen();
        assertEquals(SecondHouseRentDetails.class.getName(), house.getComponent().getClassName());
        assertEquals("1006", house.getStringExtra("id"));
    }
}
