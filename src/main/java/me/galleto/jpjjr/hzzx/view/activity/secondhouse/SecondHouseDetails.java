/*
 * Shows one resale listing. It reads the listing, city and community IDs from the launching
 * intent, loads details from one of two endpoints chosen by city and a recommend flag, and fills
 * the text views, image banner, community panel and a map with a marker and label. For city "219"
 * it also fetches up to three listings from the same community into a horizontal list whose items
 * reopen this screen or the rental screen. The load callback creates the location client and
 * geocoder that onDestroy releases, and fills the fields later read by the call, collect and
 * more-info click handlers.
 */
package me.galleto.jpjjr.hzzx.view.activity.secondhouse;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.bugtags.ui.view.HorizontalListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.adapter.SdCommunityListAdapter;
import me.galleto.jpjjr.hzzx.bean.CommunityDtoBean;
import me.galleto.jpjjr.hzzx.bean.SecondDetailsYiaoBean;
import me.galleto.jpjjr.hzzx.bean.SecondYiaoListBean;
import me.galleto.jpjjr.hzzx.bean.UserBean;
import me.galleto.jpjjr.hzzx.bean.YiAoCommunityBean;
import me.galleto.jpjjr.hzzx.bean.YiAoCommunityImageBean;
import me.galleto.jpjjr.hzzx.bean.YiAoHouseImageBean;
import me.galleto.jpjjr.hzzx.bean.YiaoUserBean;
import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.RequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.util.GlideImageLoader;
import me.galleto.jpjjr.hzzx.util.GlideUtil;
import me.galleto.jpjjr.hzzx.util.LogUtil;
import me.galleto.jpjjr.hzzx.util.ObjectUtil;
import me.galleto.jpjjr.hzzx.util.ToastUtils;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;
import me.galleto.jpjjr.hzzx.widgets.ImageActivity;

/**
 * Fields annotated with BindView are assigned by SecondHouseDetails$$ViewBinder; the rest are
 * filled from the intent and from the detail response.
 */
public class SecondHouseDetails extends BaseActivity {

    //标题栏
    @BindView(R.id.head_title)
    TextView head_title;
    @BindView(R.id.head_text)
    TextView head_text;
    @BindView(R.id.head_back)
    ImageView head_back;

    @BindView(R.id.second_details_img)
    Banner secondDetailsImg;//滚动图片
    @BindView(R.id.secdDetails_houseName)
    TextView secondDetailsHouseName;//小区名称
    @BindView(R.id.second_details_housePrice)
    TextView secondDetailsHousePrice;//总价
    @BindView(R.id.second_details_houseType)
    TextView secondDetailsHouseType;//户型
    @BindView(R.id.second_details_houseAcreage)
    TextView secondDetailsHouseAcreage;//面积
    @BindView(R.id.second_details_unitPrice_text)
    TextView secondDetails1UnitPrice;//单价
    @BindView(R.id.second_details_orientation_text)
    TextView secondDtailsOrientation;//朝向
    @BindView(R.id.second_details_decoration_text)
    TextView secondDetailsDecoration;//装修
    @BindView(R.id.second_details_elevator_text)
    TextView secondDetailsElevator;//电梯
    @BindView(R.id.second_details_floorType_text)
    TextView secondDetailsFloorType;//楼型
    @BindView(R.id.second_details_floor_text)
    TextView secondDetailsFloor;//楼层
    @BindView(R.id.second_details_year_text)
    TextView secondDetailsYear;//年代
    @BindView(R.id.second_details_tihu_text)
    TextView secondDetailsTihu;//梯户
    @BindView(R.id.second_details_more_houseInfo)
    TextView moreHouseInfo;//更多房源详情

    @BindView(R.id.second_details_community)
    LinearLayout community;//小区
    @BindView(R.id.second_details_community_details_name)
    TextView communityName;//小区名称
    @BindView(R.id.second_details_community_average_price)
    TextView communityAveragePrice;//小区均价
    @BindView(R.id.second_details_community_buildAge)
    TextView communityBuildAge;//建筑年代
    @BindView(R.id.second_details_community_buildNum)
    TextView communityBuildNum;//楼栋数
    @BindView(R.id.second_details_community_img)
    ImageView communityImg;//小区图片

    @BindView(R.id.same_house)
    LinearLayout same_house;

    @BindView(R.id.second_details_bdmapView)
    MapView mapView;//地图

    @BindView(R.id.second_details_same_list)
    HorizontalListView sdListView;
    /**
     * Created only when the same-community request succeeds; otherwise it stays null.
     */
    SdCommunityListAdapter sdCommunityListAdapter;

    @BindView(R.id.second_details_collection_img)
    ImageView collectionImg;//收藏图标
    @BindView(R.id.broker_name)
    TextView broker_name;//经纪人名称


    /**
     * Each visit fills only one of secondBean and secondDetailsYiaoBean, depending on which
     * endpoint initData calls.
     */
    SecondBean secondBean;
    SecondDetailsYiaoBean secondDetailsYiaoBean;
    UserBean userBean;
    Long userId;
    String id;
    String cityId;
    /**
     * brokerPhone is set to "kong" by both load paths when there is no contact number, and
     * callAgent treats that value and null as having no number.
     */
    String brokerPhone;
    String brokerName;
    String communityId;
    String saleWay;
    /**
     * Local copy of whether the listing is collected; it drives the icon and decides which request
     * collection() sends.
     */
    boolean collection;
    CommunityDtoBean communityDtoBean;
    YiAoCommunityBean yiAoCommunityBean;
    /**
     * These strings start empty, and the load callback sets them to "--" or a real value. Any that
     * the chosen path never sets are sent as empty strings by moreHouseInfo, for example louxing
     * and tihu on the base-info path.
     */
    String buildingAge = "";
    String elevator = "";
    String tihu = "";
    String louxing = "";
    String buildingType = "";
    String heatingType = "";
    /**
     * price holds the unit price from either bean and may be null; the loan values below are
     * computed only on the city "219" path and only when a sale price is present.
     */
    Double price;
    Double totalprice;
    Double downpayment;
    Double loanamoune;
    Double monthlyrepayment;
    Double payinterest;
    Double loantotal;
    String decoration;
    String orientations;
    String mortgage;
    String storey;
    /**
     * Image URLs handed to the full-screen viewer; the city "219" path appends to this list, while
     * the other path replaces it with the server's list.
     */
    List<String> picList = new ArrayList<>();
    /**
     * One map per same-community listing, in the order of secondYiaoListBeans, so a list position
     * indexes both.
     */
    List<Map<String,Object>> dataList = new ArrayList<>();
    List<SecondYiaoListBean> secondYiaoListBeans = new ArrayList<>();
    Long create_time;
    String createDate;
    String img;
    /**
     * Stays "no" unless the intent supplies a value; only the value "recommend" sends a city "219"
     * listing to the base-info endpoint.
     */
    String recommend = "no";
    /**
     * Text for the map label and the navigation target; reset to this default when the community
     * has no coordinates.
     */
    String address = "保定";
    String houseName;
    Double floorArea;
    String houseType;
    String characteristics;
    String totlePriceShowName;
    String supportMortgage;
    private HashMap<String, String> mapParam;

    //地图
    public BaiduMap baiduMap = null;
    /**
     * The map, location client and geocoder are created only inside a successful load callback,
     * which is why onDestroy checks each one for null.
     */
    public LocationClient locationClient = null;
    BitmapDescriptor mCurrentMarket;
    /**
     * Cleared after the first location fix so the camera moves to the listing only once.
     */
    boolean isFirstLoc = true;
    GeoCoder mSearch = null;

    /**
     * Fallback coordinates, replaced by the load callback when the community carries a longitude.
     */
    private Double longitude = 115.47;
    private Double latitude = 38.87;

    /**
     * Output of gd_decrypt and the map point on the base-info path; these defaults stay when the
     * community has no coordinates.
     */
    private Double bd_lat = 38.87;
    private Double bd_lon = 115.47;

    /**
     * Written only by bd_decrypt.
     */
    private Double gg_lat;
    private Double gg_lon;

    /**
     * A single listener instance is registered with each LocationClient the load callbacks create.
     */
    private SecondHouseDetails.MyLocationListener myLitenner = new MyLocationListener();
    /**
     * The pattern always shows at least one integer digit and exactly two decimals, so 1234.5
     * formats as "1234.50"; df0 drops decimals, so 1234.56 formats as "1235".
     */
    DecimalFormat df2 = new DecimalFormat( "######0.00");
    DecimalFormat  df0   = new DecimalFormat( "######0");

    YiaoUserBean yiaoUserBean;
    List<YiAoHouseImageBean> yiAoHouseImageBeans;
    List<YiAoCommunityImageBean> yiAoCommunityImageBeans;

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_secondhouse_details;
    }

    /**
     * Reads the listing identity from the intent and the current user's ID. initView and initData
     * build their requests from id, cityId, communityId and userId, so this must run before them,
     * and the app must already hold a user bean.
     */
    @Override
    public void initTitle() {
        super.initTitle();
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        cityId = intent.getStringExtra("cityId");
        communityId = intent.getStringExtra("communityId");
        saleWay = intent.getStringExtra("saleWay");
        img = intent.getStringExtra("img");
        // Only a non-null extra replaces the "no" default.
        if (intent.getStringExtra("recommend") != null) {
            recommend = intent.getStringExtra("recommend");
        }
        totlePriceShowName = intent.getStringExtra("totlePriceShowName");
        head_title.setText("房源详情");
        head_back.setVisibility(View.VISIBLE);
        userBean = getApp().getUserBean();
        userId = userBean.getId();
    }

    /**
     * Requests page 0 with size 3 of listings from the same community, for city "219" only. Any
     * other non-null city hides the section, and a null city leaves it visible but empty. String
     * concatenation turns a missing communityId or userId into the text "null" in the request.
     */
    @Override
    public void initView() {
        super.initView();
        Map param = ObjectUtil.newHashMap();
        param.put("pageNumber", "0");
        param.put("pageSize", "3");
        param.put("conmmunityId", "" + communityId);
        param.put("houseId", id);
        param.put("uid", "" + userId);
        if (cityId != null) {
            if (cityId.equals("219")) {
                HttpUtils.exec("/yiAo/findRecommendCommunityHouse", param, new RequestListener() {
                    @Override
                    public void requestCallback(RequestResultBean resultInfo) {
                        // A null result, a non-200 status or missing data leaves the list empty;
                        // unlike initData, no error toast is shown here.
                        if (resultInfo != null) {
                            if (resultInfo.getStatus() == 200) {
                                if (resultInfo.getData() != null) {
                                    secondYiaoListBeans = (List<SecondYiaoListBean>) JSONObject.parseArray(resultInfo.getData(), SecondYiaoListBean.class);
                                    // initDataList must run first because the adapter is built on
                                    // dataList itself.
                                    initDataList();
                                    sdCommunityListAdapter = new SdCommunityListAdapter(dataList, mContext, sdListView);
                                    sdListView.setAdapter(sdCommunityListAdapter);
                                    sdListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        @Instrumented
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            VdsAgent.onItemClick(this, parent, view, position, id);
                                            Intent intent = new Intent();
                                            // The id and communityId come from the map that
                                            // initDataList built for the clicked position.
                                            intent.putExtra("id", dataList.get(position).get("id").toString());
                                            intent.putExtra("saleWay",saleWay);
                                            intent.putExtra("cityId", cityId);
                                            intent.putExtra("communityId", dataList.get(position).get("communityId").toString());
                                            // saleWay is this screen's value, not the clicked
                                            // item's, so every item opens the same kind of screen.
                                            // "出售" opens another instance of this activity and any
                                            // other value opens the rental details screen; saleWay
                                            // must be non-null here.
                                            if (saleWay.equals("出售")){
                                                intent.setClass(SecondHouseDetails.this, SecondHouseDetails.class);
                                            }else {
                                                intent.setClass(SecondHouseDetails.this, SecondHouseRentDetails.class);
                                            }

                                            startActivity(intent);

                                        }
                                    });

                                }
                            }
                        }
                    }
                });
            }else {
                same_house.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Turns each fetched listing into a map of values keyed for the list; for example, room 3 and
     * livingRoom 2 give houseType "3室2厅". id, room, livingRoom, area, salePrice and unitPrice are
     * converted with toString, so a listing missing any of them throws, while a missing direction
     * becomes "--".
     */
    private void initDataList() {
        for (int i = 0;i < secondYiaoListBeans.size();i++){
            Map<String,Object> map = new HashMap<>();
            map.put("id",secondYiaoListBeans.get(i).getId().toString());
            map.put("houseType",secondYiaoListBeans.get(i).getRoom().toString()+"室"+secondYiaoListBeans.get(i).getLivingRoom().toString()+"厅");
            map.put("floorArea",secondYiaoListBeans.get(i).getArea().toString());
            if (secondYiaoListBeans.get(i).getDirection() == null ){
                map.put("orientation",  "--");
            }else {
                map.put("orientation",  secondYiaoListBeans.get(i).getDirection().toString());
            }
            map.put("totlePrice",secondYiaoListBeans.get(i).getSalePrice().toString());
            map.put("unitPrice",secondYiaoListBeans.get(i).getUnitPrice().toString());
            map.put("communityId",secondYiaoListBeans.get(i).getCommunityId());
            map.put("saleWay",saleWay);
            // The image is chosen in this order: the head image, then the cover image, each
            // prefixed with a fixed base URL, and otherwise a fixed placeholder image.
            if(secondYiaoListBeans.get(i).getHeadImage() == null){
                if(secondYiaoListBeans.get(i).getCoverImageUrl() == null){
                    map.put("outPic","https://static.example/img/20180324/669315003854829210.png");
                }else {
                    map.put("outPic",    "http://cdn.example/"+ secondYiaoListBeans.get(i).getCoverImageUrl());
                }

            }else{
                map.put("outPic",    "http://cdn.example/"+ secondYiaoListBeans.get(i).getHeadImage());
            }

            dataList.add(map);
        }
    }


    /**
     * Chooses the endpoint: city "219" without the recommend flag uses the yiAo detail endpoint,
     * and everything else uses base-info. Both callbacks fill the same views and then set up the
     * map. They ignore null results or missing data and show the server's message on a non-200
     * status. cityId must be non-null because equals is called on it directly.
     */
    @Override
    public void initData() {
        /**
         * /secdHouse/baseInfo
         */
        Map paramMap = ObjectUtil.newHashMap();
        paramMap.put("id", id);
        paramMap.put("uid", "" + userId);
        if (cityId.equals("219") && !recommend.equals("recommend")) {
            HttpUtils.exec("/yiAo/yiAoHouseDetail", paramMap, new RequestListener() {
                @Override
                public void requestCallback(RequestResultBean resultInfo) {
                    LogUtil.i("二手房详情："+resultInfo);
                    if (resultInfo != null) {
                        if (resultInfo.getStatus() == 200) {
                            if (resultInfo.getData() != null) {
                                secondDetailsYiaoBean = JSON.parseObject(resultInfo.getData(), SecondDetailsYiaoBean.class);
                                // The icon follows the server's collected flag, so collection()
                                // toggles from the real state.
                                collection = secondDetailsYiaoBean.isIsLike();
                                if (collection) {
                                    collectionImg.setImageResource(R.mipmap.collected);
                                } else {
                                    collectionImg.setImageResource(R.mipmap.collection);
                                }

                                // brokerPhone stays "kong" when the broker user or its phone is
                                // missing. The name line is written only when both phone and
                                // username exist; otherwise broker_name keeps its layout text.
                                if (secondDetailsYiaoBean.getYiAoUser() == null){
                                    brokerPhone = "kong";
                                }else {
                                    yiaoUserBean = secondDetailsYiaoBean.getYiAoUser();
                                    if (yiaoUserBean.getTel() == null){
                                        brokerPhone = "kong";
                                    } else {
                                        brokerPhone = yiaoUserBean.getTel().toString();
                                        if (yiaoUserBean.getUsername() != null){
                                            brokerName = yiaoUserBean.getUsername().toString();
                                            broker_name.setText(brokerName+" " + brokerPhone);
                                        }
                                    }
                                }

                                // Each image URL is prefixed and added to pic, which the banner
                                // shows, and to picList, which the viewer receives; the banner's
                                // tap index selects the matching entry in picList.
                                if (secondDetailsYiaoBean.getYiAoHouseImage() != null && secondDetailsYiaoBean.getYiAoHouseImage().size() > 0) {
                                    yiAoHouseImageBeans = secondDetailsYiaoBean.getYiAoHouseImage();
                                    ArrayList pic = new ArrayList<>();
                                    String temp;
                                    for (int i = 0;i < yiAoHouseImageBeans.size();i++){
                                        temp = "http://cdn.example/"+ yiAoHouseImageBeans.get(i).getUrl().toString();
                                        pic.add(temp);
                                        picList.add(temp);
                                    }

                                    secondDetailsImg.setImageLoader(new GlideImageLoader());
                                    // Style 2 with autoplay every 5000 ms; start() comes last so
                                    // it runs with the loader, images and delay already set.
                                    secondDetailsImg.setBannerStyle(2);
                                    secondDetailsImg.setImages(pic);
                                    secondDetailsImg.isAutoPlay(true);
                                    secondDetailsImg.setDelayTime(5000);
                                    secondDetailsImg.setOnBannerListener(new OnBannerListener() {
                                        @Override
                                        public void OnBannerClick(int position) {
                                            Intent intent = new Intent(SecondHouseDetails.this, ImageActivity.class);
                                            intent.putStringArrayListExtra("mImages", (ArrayList<String>) picList);
                                            intent.putExtra("CURRENT_ID", position);
                                            startActivity(intent);
                                        }
                                    });
                                    secondDetailsImg.start();
                                } else {
                                    // Without images the banner shows one placeholder and gets no
                                    // tap listener, so tapping it opens nothing.
                                    ArrayList pic = new ArrayList<>();
                                    pic.add("https://static.example/img/app/imageFiles/20181008/356662330043789161.png");
                                    secondDetailsImg.setImageLoader(new GlideImageLoader());
                                    secondDetailsImg.setBannerStyle(2);
                                    secondDetailsImg.setImages(pic);
                                    secondDetailsImg.isAutoPlay(true);
                                    secondDetailsImg.setDelayTime(5000);
                                    secondDetailsImg.start();
                                }

                                secondDetailsHouseName.setText(secondDetailsYiaoBean.getCommunity());

                                if (secondDetailsYiaoBean.getSalePrice() == null){
                                    secondDetailsHousePrice.setText("--");
                                    // Without a sale price, totalprice is 0 and the other four
                                    // loan values stay unset.
                                    totalprice = 0.00;
                                }else {
                                    secondDetailsHousePrice.setText(secondDetailsYiaoBean.getSalePrice()+"万");
                                    // The sale price is shown in 万, so it is multiplied by 10000.
                                    // Example: 100 gives a total of 1,000,000, a 30% down payment
                                    // of 300,000 and a loan of 700,000. At 6.4% a year (monthly
                                    // rate about 0.0053333) over 360 months, the annuity formula
                                    // gives about 4,378 a month and about 876,000 in interest, for
                                    // a loantotal of about 1,876,000.
                                    totalprice = Double.valueOf(secondDetailsYiaoBean.getSalePrice())*10000;
                                    downpayment = totalprice*0.3;
                                    loanamoune = totalprice*0.7;
                                    monthlyrepayment = loanamoune*6.4/100/12*Math.pow((1+6.4/100/12),(30*12))/(Math.pow((1+6.4/100/12),(30*12))-1);
                                    double repaymentNumerator = loanamoune*6.4/100/12*Math.pow((1+6.4/100/12),(30*12));
                                    payinterest = (monthlyrepayment)*30*12-loanamoune;
                                    loantotal = (downpayment+loanamoune+payinterest);
                                }

                                secondDetailsHouseType.setText(secondDetailsYiaoBean.getRoom()+"室"+secondDetailsYiaoBean.getLivingRoom()+"厅");

                                if (secondDetailsYiaoBean.getArea() == null){
                                    secondDetailsHouseAcreage.setText("--");
                                } else {
                                    secondDetailsHouseAcreage.setText(secondDetailsYiaoBean.getArea().toString() + "㎡");
                                }

                                if (secondDetailsYiaoBean.getUnitPrice() == null){
                                    secondDetails1UnitPrice.setText("--");
                                }else {
                                    secondDetails1UnitPrice.setText(secondDetailsYiaoBean.getUnitPrice().toString() + "元/平");
                                }

                                // Copied even when null; moreHouseInfo passes it on unchanged.
                                price = secondDetailsYiaoBean.getUnitPrice();
                                if (secondDetailsYiaoBean.getDirection() == null) {
                                    secondDtailsOrientation.setText("--");
                                } else {
                                    secondDtailsOrientation.setText(secondDetailsYiaoBean.getDirection().toString());
                                }

                                if (secondDetailsYiaoBean.getDirection() == null) {
                                    orientations = "--";
                                } else {
                                    orientations = secondDetailsYiaoBean.getDirection().toString();
                                }

                                if (secondDetailsYiaoBean.getFitment() == null) {
                                    secondDetailsDecoration.setText("--");
                                    decoration = "--";
                                }else {
                                    secondDetailsDecoration.setText(secondDetailsYiaoBean.getFitment().toString());
                                    decoration = secondDetailsYiaoBean.getFitment().toString();
                                }

                                // This path reads no elevator or heating value from the response,
                                // so the view shows a fixed "无" while the values passed to the
                                // more-info screen are "--".
                                secondDetailsElevator.setText("无");
                                elevator = "--";
                                heatingType = "--";

                                // create_time stays null when absent, and moreHouseInfo sends it
                                // under the createDate key.
                                if (secondDetailsYiaoBean.getCreateTime() != null) {
                                    create_time =secondDetailsYiaoBean.getCreateTime();
                                }

                                if (secondDetailsYiaoBean.getBuildingType() == null) {
                                    secondDetailsFloorType.setText("--");
                                    louxing = "--";
                                }else {
                                    secondDetailsFloorType.setText(secondDetailsYiaoBean.getBuildingType().toString());
                                    louxing = secondDetailsYiaoBean.getBuildingType().toString();
                                }
                                buildingType = secondDetailsYiaoBean.getBuildingType() == null ? "--" : secondDetailsYiaoBean.getBuildingType().toString();

                                if (secondDetailsYiaoBean.getFloor() == null) {
                                    secondDetailsFloor.setText("--");
                                }else {
                                    secondDetailsFloor.setText(secondDetailsYiaoBean.getFloor() + "层");
                                }

                                if (secondDetailsYiaoBean.getFloor() == null) {
                                    storey = "--";
                                }else {
                                    storey = secondDetailsYiaoBean.getFloor() + "层";
                                }

                                // The view shows the raw age, while buildingAge gets "年" appended
                                // for the more-info screen; 2005 shows as "2005" and is passed as
                                // "2005年".
                                if (secondDetailsYiaoBean.getBuildingAge() == null) {
                                    secondDetailsYear.setText("--");
                                    buildingAge = "--";
                                }else {
                                    secondDetailsYear.setText(secondDetailsYiaoBean.getBuildingAge().toString());
                                    buildingAge =  secondDetailsYiaoBean.getBuildingAge().toString() + "年";
                                }

                                // A ladder of 2 and family of 4 give "2梯4户", both shown and kept
                                // for the more-info screen.
                                secondDetailsTihu.setText(secondDetailsYiaoBean.getLadder() + "梯" + secondDetailsYiaoBean.getFamily() + "户");
                                tihu = secondDetailsYiaoBean.getLadder() + "梯" + secondDetailsYiaoBean.getFamily() + "户";

                                // Without a community object the whole panel is hidden, and the
                                // coordinates and address keep their defaults.
                                if (secondDetailsYiaoBean.getYiAoCommunityBo() == null) {
                                    community.setVisibility(View.GONE);
                                } else {
                                    yiAoCommunityBean = secondDetailsYiaoBean.getYiAoCommunityBo();
                                    if (yiAoCommunityBean.getName() == null) {
                                        communityName.setText("--");
                                    } else {
                                        communityName.setText(yiAoCommunityBean.getName());
                                        address = yiAoCommunityBean.getName();
                                    }


                                    if (yiAoCommunityBean.getAvgPrice() == null) {
                                        communityAveragePrice.setText("--");
                                    } else {
                                        communityAveragePrice.setText(yiAoCommunityBean.getAvgPrice() + "元/平");
                                    }


                                    if (yiAoCommunityBean.getBuiltYear() == null) {
                                        communityBuildAge.setText("--");
                                    } else {
                                        communityBuildAge.setText(yiAoCommunityBean.getBuiltYear());
                                    }

                                    communityBuildNum.setText("--");

                                    if (yiAoCommunityBean.getYiAoCommunityImageList() != null && yiAoCommunityBean.getYiAoCommunityImageList().size() != 0) {
                                        yiAoCommunityImageBeans = yiAoCommunityBean.getYiAoCommunityImageList();
                                        // The first image's path is cleaned before use:
                                        // "/upfile/a//b.jpg" loses "/upfile/" to become
                                        // "a//b.jpg", and the doubled slash then collapses to
                                        // "a/b.jpg".
                                        String url = yiAoCommunityImageBeans.get(0).getUrl().replace("/upfile/","").replace("//","/");
                                        GlideUtil.getContext(getBaseContext());
                                        GlideUtil.loadImage( "http://cdn.example/" + url, communityImg);
                                    }

                                    // When a longitude is present, the latitude is read too and
                                    // must also be present; this path uses the coordinates as they
                                    // are, without gd_decrypt. A null longitude resets the address
                                    // to the default even if a community name was set above.
                                    if (yiAoCommunityBean.getLongitude() == null) {
                                        address = "保定";
                                    }else {
                                        longitude = yiAoCommunityBean.getLongitude().doubleValue();
                                        latitude = yiAoCommunityBean.getLatitude().doubleValue();
                                    }


                                }
                                // Map setup happens only after a successful load; latitude and
                                // longitude now hold the community position or the defaults.
                                baiduMap = mapView.getMap();
                                //启用定位图层
                                baiduMap.setMyLocationEnabled(true);
                                locationClient = new LocationClient(getApplicationContext());
                                //注册监听函数
                                locationClient.registerLocationListener(myLitenner);
                                // A new geocoder is created on each load and destroyed in
                                // onDestroy.
                                mSearch = GeoCoder.newInstance();
                                LatLng ptCenter = new LatLng(latitude, longitude);
                                mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ptCenter));
                                MarkerOptions markerOptions = new MarkerOptions().position(ptCenter);
                                OverlayOptions ooA = markerOptions.icon(BitmapDescriptorFactory
                                        .fromResource(R.drawable.icon_gcoding));
                                // The marker is added first, then a text label with the address at
                                // the same point.
                                baiduMap.addOverlay(ooA);
                                TextOptions textOptions = new TextOptions()
                                        .text(address) //文字内容
                                        .bgColor(0xAAFFFF00) //背景色
                                        .fontSize(30) //字号
                                        .fontColor(0xFF000000) //文字颜色
                                        .rotate(0) //旋转角度
                                        .position(ptCenter);
                                baiduMap.addOverlay(textOptions);

                                // Options must be applied before start() so the client begins with
                                // repeated fixes every 5000 ms in bd09ll coordinates.
                                setLocationOption();
                                //启用地图定位图层
                                locationClient.start();

                                //普通地图
                                baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                                baiduMap.setTrafficEnabled(true);

                                // Tapping the marker opens route planning to the address and to
                                // the latitude and longitude current at tap time; returning false
                                // leaves the map's default marker handling in place.
                                baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                                    @Override
                                    public boolean onMarkerClick(Marker marker) {

                                        navigator.navigateToBaiduLocationActivity(SecondHouseDetails.this , "路线规划", address , latitude , longitude);
                                        return false;
                                    }
                                });
                                // 在地图上添加marker，并监听点击事件
                            }
                        } else {
                            ToastUtils.showShortToast(resultInfo.getErrorMsg());
                        }
                    }
                }
            });
        }else {
            HttpUtils.exec("/secdHouse/baseInfo", paramMap, new RequestListener() {
                @Override
                public void requestCallback(RequestResultBean resultInfo) {
                    if (resultInfo != null) {
                        if (resultInfo.getStatus() == 200) {
                            if (resultInfo.getData() != null) {
                                secondBean = JSON.parseObject(resultInfo.getData(), SecondBean.class);

                                collection = secondBean.isIsLike();
                                if (collection) {
                                    collectionImg.setImageResource(R.mipmap.collected);
                                } else {
                                    collectionImg.setImageResource(R.mipmap.collection);
                                }
                                if (secondBean.getPicList() != null && secondBean.getPicList().size() > 0) {
                                    // Replaces picList with the server's list and uses those URLs
                                    // unchanged, with no base prefix, unlike the city "219" path.
                                    picList = secondBean.getPicList();
                                    GlideUtil.getContext(getBaseContext());
                                    secondDetailsImg.setImageLoader(new GlideImageLoader());
                                    secondDetailsImg.setBannerStyle(2);
                                    secondDetailsImg.setImages(picList);
                                    secondDetailsImg.isAutoPlay(true);
                                    secondDetailsImg.setDelayTime(5000);
                                    secondDetailsImg.setOnBannerListener(new OnBannerListener() {
                                        @Override
                                        public void OnBannerClick(int position) {
                                            Intent intent = new Intent(SecondHouseDetails.this, ImageActivity.class);
                                            intent.putStringArrayListExtra("mImages", (ArrayList<String>) picList);
                                            intent.putExtra("CURRENT_ID", position);
                                            startActivity(intent);
                                        }
                                    });
                                    secondDetailsImg.start();
                                } else {
                                    ArrayList pic = new ArrayList<>();
                                    pic.add("https://static.example/img/app/imageFiles/20181008/356662330043789161.png");
                                    secondDetailsImg.setImageLoader(new GlideImageLoader());
                                    secondDetailsImg.setBannerStyle(2);
                                    secondDetailsImg.setImages(pic);
                                    secondDetailsImg.isAutoPlay(true);
                                    secondDetailsImg.setDelayTime(5000);
                                    secondDetailsImg.start();
                                }

                                secondDetailsHouseName.setText(secondBean.getCommunityName());
                                secondDetailsHouseType.setText(secondBean.getHouseType());

                                if (secondBean.getFloorArea() == null){
                                    secondDetailsHouseAcreage.setText("--");
                                } else {
                                    secondDetailsHouseAcreage.setText(secondBean.getFloorArea().toString() + "㎡");
                                }
                                if (secondBean.getPrice() == null){
                                    secondDetails1UnitPrice.setText("--");
                                }else {
                                    secondDetails1UnitPrice.setText(secondBean.getPrice().toString() + "元/平");
                                }

                                price = secondBean.getPrice();
                                if (secondBean.getOrientations() == null) {
                                    secondDtailsOrientation.setText("--");
                                } else {
                                    secondDtailsOrientation.setText(secondBean.getOrientations().toString());
                                }

                                if (secondBean.getOrientations() == null) {
                                    orientations = "--";
                                } else {
                                    orientations = secondBean.getOrientations().toString();
                                }
                                if (secondBean.getDecoration() == null) {
                                    secondDetailsDecoration.setText("--");
                                    decoration = "--";
                                }else {
                                    secondDetailsDecoration.setText(secondBean.getDecoration().toString());
                                    decoration = secondBean.getDecoration().toString();
                                }
                                if (secondBean.getElevator() == null) {
                                    secondDetailsElevator.setText("--");
                                    elevator = "--";
                                }else {
                                    secondDetailsElevator.setText(secondBean.getElevator().toString());
                                    elevator = secondBean.getElevator().toString();
                                }

                                if (secondBean.getMortgage() == null) {
                                    mortgage = "--";
                                }else {
                                    mortgage = secondBean.getMortgage().toString();
                                }
                                if (secondBean.getHeatingType() == null) {
                                    heatingType = "--";
                                }else {
                                    heatingType = secondBean.getHeatingType().toString();
                                }

                                if (secondBean.getCreateDate() == null) {
                                    createDate = "--";
                                }else {
                                    createDate = secondBean.getCreateDate().toString();
                                }

                                if (secondBean.getBuildingType() == null) {
                                    secondDetailsFloorType.setText("--");
                                }else {
                                    secondDetailsFloorType.setText(secondBean.getBuildingType().toString());
                                }
                                buildingType = secondBean.getBuildingType() == null ? "--" : secondBean.getBuildingType().toString();

                                if (secondBean.getStorey() == null) {
                                    secondDetailsFloor.setText("--");
                                }else {
                                    secondDetailsFloor.setText(secondBean.getStorey() + "层");
                                }

                                if (secondBean.getStorey() == null) {
                                    storey = "--";
                                }else {
                                    storey = secondBean.getStorey() + "层";
                                }

                                if (secondBean.getBuildingAge() == null) {
                                    secondDetailsYear.setText("--");
                                    buildingAge = "--";
                                }else {
                                    secondDetailsYear.setText(secondBean.getBuildingAge().toString());
                                    buildingAge =  secondBean.getBuildingAge().toString() + "年";
                                }

                                // This response supplies no ladder and household counts, so the
                                // view shows "--" and tihu stays empty.
                                secondDetailsTihu.setText("--");

                                if (secondBean.getBrokerPhone() == null) {
                                    brokerPhone = "kong";
                                }else {
                                    brokerPhone = secondBean.getBrokerPhone().toString();
                                }

                                if (secondBean.getCommunity() == null) {
                                    community.setVisibility(View.GONE);
                                } else {
                                    communityDtoBean = secondBean.getCommunity();
                                    // Overwrites the intent's communityId with the ID in the
                                    // response, which must be non-null here.
                                    communityId = communityDtoBean.getId().toString();
                                    if (communityDtoBean.getName() == null) {
                                        communityName.setText("--");
                                        address = "保定";
                                    } else {
                                        communityName.setText(communityDtoBean.getName().toString());
                                        address = communityDtoBean.getName().toString();
                                    }
                                    // String coordinates are parsed with Double.valueOf, and
                                    // gd_decrypt writes the converted point into bd_lat and
                                    // bd_lon. A community without coordinates leaves those fields
                                    // at their defaults and resets the address.
                                    if (communityDtoBean.getLongitude() != null) {
                                        longitude = Double.valueOf(communityDtoBean.getLongitude());
                                        latitude = Double.valueOf(communityDtoBean.getLatitude());
                                        gd_decrypt(latitude ,longitude);
                                    }else {
                                        address = "保定";
                                    }
                                    if (communityDtoBean.getAveragePrice() == null) {
                                        communityAveragePrice.setText("--");
                                    } else {
                                        communityAveragePrice.setText(communityDtoBean.getAveragePrice().toString());
                                    }
                                    if (communityDtoBean.getConstructionTime() == null) {
                                        communityBuildAge.setText("--");
                                    } else {
                                        communityBuildAge.setText(communityDtoBean.getConstructionTime().toString());
                                    }
                                    if (communityDtoBean.getNumberOfBuilding() == null) {
                                        communityBuildNum.setText("--");
                                    } else {
                                        communityBuildNum.setText(communityDtoBean.getNumberOfBuilding().toString());
                                    }
                                    if (communityDtoBean.getKeys() != null && communityDtoBean.getKeys().size() > 0) {
                                        GlideUtil.getContext(getBaseContext());
                                        // The first key element is cast to PictureAndComment, and
                                        // its URL is loaded unchanged when present.
                                        if ((((PictureAndComment) communityDtoBean.getKeys().get(0)).getUrl() != null)) {
                                            GlideUtil.loadImage( ((PictureAndComment) communityDtoBean.getKeys().get(0)).getUrl().toString(), communityImg);
                                        }
                                    }
                                }


                                baiduMap = mapView.getMap();
                                //启用定位图层
                                baiduMap.setMyLocationEnabled(true);
                                locationClient = new LocationClient(getApplicationContext());
                                //注册监听函数
                                locationClient.registerLocationListener(myLitenner);
                                mSearch = GeoCoder.newInstance();
                                // This path centres on bd_lat and bd_lon, then copies them into
                                // latitude and longitude. The first location fix and marker
                                // navigation therefore use the converted point, or the shared
                                // defaults when the community had no coordinates.
                                LatLng ptCenter = new LatLng(bd_lat, bd_lon);
                                latitude = bd_lat;
                                longitude = bd_lon;
                                mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ptCenter));
                                MarkerOptions markerOptions = new MarkerOptions().position(ptCenter);
                                OverlayOptions ooA = markerOptions.icon(BitmapDescriptorFactory
                                        .fromResource(R.drawable.icon_gcoding));
                                baiduMap.addOverlay(ooA);
                                TextOptions textOptions = new TextOptions()
                                        .text(address) //文字内容
                                        .bgColor(0xAAFFFF00) //背景色
                                        .fontSize(30) //字号
                                        .fontColor(0xFF000000) //文字颜色
                                        .rotate(0) //旋转角度
                                        .position(ptCenter);
                                baiduMap.addOverlay(textOptions);

                                setLocationOption();
                                //启用地图定位图层
                                locationClient.start();

                                //普通地图
                                baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                                baiduMap.setTrafficEnabled(true);

                                baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                                    @Override
                                    public boolean onMarkerClick(Marker marker) {

                                        navigator.navigateToBaiduLocationActivity(SecondHouseDetails.this , "路线规划", address , latitude , longitude);
                                        return false;
                                    }
                                });
                                // 在地图上添加marker，并监听点击事件
                            }
                        } else {
                            ToastUtils.showShortToast(resultInfo.getErrorMsg());
                        }
                    }
                }
            });
        }


    }

    /**
     * Opens the loan calculator without passing any of the computed loan values.
     */
    @OnClick(R.id.calculated_btn)
    void toCalculator() {
        navigator.navigateToFloorCalculatorActivity(this);
    }

    /**
     * Toggles optimistically: the icon and flag change before the request, and a failed request
     * only shows the error message, leaving the new state in place. Both requests send type "出售"
     * whatever saleWay is, and concatenation turns a missing id or img into "null".
     */
    @OnClick(R.id.second_details_collection)
    void collection() {
        if (collection) {
            collectionImg.setImageResource(R.mipmap.collection);
            collection = false;
            Map map = ObjectUtil.newHashMap();
            map.put("projectId", "" + id);
            map.put("type", "出售");
            HttpUtils.exec("/c_cust/v1/cancel_project", map, new RequestListener() {
                @Override
                public void requestCallback(RequestResultBean resultInfo) {
                    if (resultInfo != null) {
                        if (resultInfo.getStatus() != 200) {
                            ToastUtils.showShortToast(resultInfo.getErrorMsg().toString());
                        }
                    }
                }
            });
        } else {
            collectionImg.setImageResource(R.mipmap.collected);
            collection = true;
            Map map = ObjectUtil.newHashMap();
            map.put("projectId", "" + id);
            map.put("type", "出售");
            map.put("cityId", "" + cityId);
            map.put("img", "" + img);
            HttpUtils.exec("/c_cust/v1/like_project", map, new RequestListener() {
                @Override
                public void requestCallback(RequestResultBean resultInfo) {
                    if (resultInfo != null) {
                        if (resultInfo.getStatus() != 200) {
                            ToastUtils.showShortToast(resultInfo.getErrorMsg().toString());
                        }
                    }
                }
            });
        }

    }


    @OnClick(R.id.secdDetails_callAgent)
    void callAgent() {
        // Before the load finishes, brokerPhone is still null, so the same "no contact" toast is
        // shown.
        if (brokerPhone == null || brokerPhone.equals("kong")){
            Toast toast = Toast.makeText(this, "暂无联系人", Toast.LENGTH_LONG);
            VdsAgent.showToast(toast);
        }else {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            Intent intentCall = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + brokerPhone);
            intentCall.setData(data);
            startActivity(intentCall);
        }

    }

    /**
     * Packages the values collected by the load callback. When tapped before loading finishes, or
     * for fields the chosen path does not fill, the extras carry null or empty strings. The
     * createDate extra carries the create_time Long, not the createDate string.
     */
    @OnClick(R.id.second_details_more_layout)
    void moreHouseInfo() {
        Intent intent = new Intent();
        intent.putExtra("price", price);
        intent.putExtra("orientation", orientations);
        intent.putExtra("decoration", decoration);
        intent.putExtra("buildingAge", buildingAge);
        intent.putExtra("elevator", elevator);
        intent.putExtra("tihu", tihu);
        intent.putExtra("louxing", louxing);
        intent.putExtra("mortgage", mortgage);
        intent.putExtra("storey", storey);
        intent.putExtra("buildingType", buildingType);
        intent.putExtra("heatingType", heatingType);
        intent.putExtra("createDate", create_time);
        intent.putExtra("brokerPhone", brokerPhone);
        intent.setClass(SecondHouseDetails.this, SecondHouseMoreInfo.class);
        startActivity(intent);
    }


    /**
     * Treats the point as (lon, lat). It takes its distance z from the origin plus
     * 0.00002·sin(lat·π) and its angle theta plus 0.000003·cos(lon·π), rebuilds the point from z
     * and theta, and adds 0.0065 to longitude and 0.006 to latitude. The results go to bd_lon and
     * bd_lat, while the parameters shadow the gg_lat and gg_lon fields, which stay unchanged.
     */
    void gd_decrypt(double gg_lat, double gg_lon){

        double x=gg_lon,y=gg_lat;
        double z =Math.sqrt(x*x+y*y)+0.00002*Math.sin(y*3.14159265358979324);

        double theta = Math.atan2(y,x)+0.000003*Math.cos(x*3.14159265358979324);
        bd_lon=z*Math.cos(theta)+0.0065;

        bd_lat=z*Math.sin(theta)+0.006;
    }

    /**
     * Runs the steps of gd_decrypt in reverse: it removes the two offsets, subtracts the small
     * radius and angle terms, and rebuilds the point into the gg_lon and gg_lat fields. The
     * parameters shadow bd_lat and bd_lon, so those fields are not read. Because the correction
     * terms are computed from the shifted point, the result only approximately restores what
     * gd_decrypt was given.
     */
    void bd_decrypt(double bd_lat, double bd_lon){

        double x = bd_lon - 0.0065, y = bd_lat - 0.006;

        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * 3.14159265358979324);

        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * 3.14159265358979324);

        gg_lon = z * Math.cos(theta);

        gg_lat = z * Math.sin(theta);

    }


    /**
     * 设置定位参数
     */
    private void setLocationOption(){
        // locationClient must already exist; both load callbacks call this after creating the
        // client and before start().
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        //可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Batter_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        //可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setCoorType("bd09ll");

        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效
        option.setScanSpan(5000);

        // Address and device direction are requested, but the listener below reads only the
        // radius, latitude and longitude.
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(true);

        locationClient.setLocOption(option);
    }

    /**
     * Stops location updates and releases the geocoder before the superclass teardown. It then
     * destroys the map view and nulls the field, which MyLocationListener checks so it can ignore
     * fixes that arrive afterward.
     */
    @Override
    protected void onDestroy() {
        if (locationClient != null) {
            locationClient.stop();
        }
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(false);
        }
        if (mSearch != null) {
            mSearch.destroy();
        }
        super.onDestroy();
        mapView.onDestroy();
        mapView = null;
    }

    /**
     * A MapView must receive its host's lifecycle events; forwarding resume and pause keeps map
     * rendering in step with the activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * Receives a fix every 5000 ms and updates the my-location dot with the fix's radius and
     * position, using a fixed direction of 100. Only the first fix moves the camera, and it moves
     * to the listing's point at zoom 15 rather than to the user's position.
     */
    private class MyLocationListener implements BDLocationListener{
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null||mapView == null){
                return;
            }
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            // Both callbacks assign baiduMap before calling locationClient.start(), so it is set
            // whenever fixes arrive.
            baiduMap.setMyLocationData(locData);
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(latitude, longitude);
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(ll, 15);
                baiduMap.animateMapStatus(u);
            }
        }
    }
}
