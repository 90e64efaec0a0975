/*
 * Shows one rental listing. initData reads the listing id, city id, cover image and an optional
 * recommend flag from the launching intent, then sends one of two detail requests, chosen by the
 * city id and that flag. Each response callback parses JSON into a bean and fills the bound views.
 * It also stores display strings that moreHouseInfo forwards to SecondHouseRentMoreInfo, sets
 * brokerPhone for callAgent and the like flag for collection, and builds a Baidu map with a marker
 * and label at the listing's converted coordinates. A location client then reports device fixes,
 * and the first fix moves the camera to the listing; the lifecycle overrides forward to the map
 * view and release location and geocoding objects.
 */
package me.galleto.jpjjr.hzzx.view.activity.secondhouse;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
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
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.bean.CommunityDtoBean;
import me.galleto.jpjjr.hzzx.bean.SecondDetailsYiaoBean;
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
 * The bound view fields are package-private because SecondHouseRentDetails$$ViewBinder assigns
 * them directly at bind time and sets them back to null on unbind.
 */
public class SecondHouseRentDetails extends BaseActivity {
    @BindView(R.id.head_title)
    TextView head_title;
    @BindView(R.id.head_text)
    TextView head_text;
    @BindView(R.id.head_back)
    ImageView head_back;
    //轮播
    @BindView(R.id.second_details_rent_img)
    Banner secondDetailsImg;
    //房屋小区名字
    @BindView(R.id.secdDetails_rent_houseName)
    TextView secondDetailsHouseName;
    //出租或合租
    @BindView(R.id.second_detail_rent_type)
    TextView secdRentType;
    //租金
    @BindView(R.id.second_detail_rent_price)
    TextView secdRentPrice;
    //户型
    @BindView(R.id.second_details_rent_housetype)
    TextView secdRentHousetype;
    //面积
    @BindView(R.id.second_details_rent_acreage)
    TextView secdRentAcreage;
    //租金文字
    @BindView(R.id.second_details_rent_price_text)
    TextView rentPrice;
    //楼层
    @BindView(R.id.second_details_rent_floor_text)
    TextView secdRentFloor;
    //楼型
    @BindView(R.id.second_details_rent_buildingType_text)
    TextView rentBuildingType;
    //朝向
    @BindView(R.id.second_details_rent_orientation_text)
    TextView secdRentOrientation;
    //房龄
    @BindView(R.id.second_details_rent_years_text)
    TextView secdRentYears;
    //装修
    @BindView(R.id.second_details_rent_decoration_text)
    TextView secdRentDecoration;
    //电梯
    @BindView(R.id.second_details_rent_elevator_text)
    TextView secdRentElevator;
    //梯户
    @BindView(R.id.second_details_rent_tihu_text)
    TextView secdRentTihu;
    //房源亮点
    @BindView(R.id.second_details_rent_houseDescription)
    LinearLayout rentHosueDescription;
    //房源亮点内容
    @BindView(R.id.second_details_rent_houseDescription_text)
    TextView rentDescriptionText;

    //地图
    @BindView(R.id.second_details_rent_bdmapView)
    MapView mapView;
    //小区
    @BindView(R.id.second_details_rent_community)
    LinearLayout community;
    //小区名字
    @BindView(R.id.second_details_rent_community_details_name)
    TextView communityName;
    //小区均价
    @BindView(R.id.second_details_rent_community_average_price)
    TextView communityAveragePrice;
    //小区建造年代
    @BindView(R.id.second_details_rent_community_buidlAge)
    TextView communityBuildAge;
    //小区建筑物栋数
    @BindView(R.id.second_details_rent_community_buildNum)
    TextView communityBuildNum;
    //小区照片
    @BindView(R.id.second_details_rent_community_img)
    ImageView communityImg;
    //收藏
    @BindView(R.id.secdDetails_rent_collection_img)
    ImageView collectionImg;
    //联系人
    @BindView(R.id.rent_broker_name)
    TextView rent_broker_name;
    /**
     * Listing id from the intent extra "id". It is sent as "id" in the detail request and as
     * "projectId" in the like and cancel requests.
     */
    String id;
    /**
     * Current user's id, read in initTitle and sent as "uid" so the response can report isLike for
     * this user. It stays 0 if initData runs before initTitle.
     */
    long userId;

    /**
     * Display strings forwarded by moreHouseInfo. orientations, decoration, createDate and storey
     * are null until a response arrives, while those initialised to the empty string stay empty.
     * brokerPhone holds the text "kong" when no phone is known, which callAgent treats like null.
     * coImg and cityId come from the intent and go into the like request.
     */
    String orientations, decoration, buildingAge = "", elevator = "", tihu = "", louxing = "", houseStructure = "", buildingType = "",
            heatingType = "", createDate, paymentMethod = "", storey,brokerPhone,brokerName,coImg,cityId;
    String characteristics, communityId, houseName, mortgage, supportMortgage;
    Double floorArea;
    private HashMap<String, String> mapParam;

    /**
     * Like state: set from isLike in the response and flipped by each tap in collection().
     */
    boolean collection;
    /**
     * Defaults to "no". Only the exact intent value "recommend" sends a "219" city to the baseInfo
     * endpoint in initData.
     */
    String recommend = "no";

    /**
     * Null until a response callback builds the map, which is why onDestroy checks it.
     */
    public BaiduMap baiduMap = null;
    public LocationClient locationClient = null;
    BitmapDescriptor mCurrentMarket = null;

    /**
     * Cleared by the first location callback. The camera therefore jumps to the listing once, and
     * later fixes only refresh the device marker.
     */
    boolean isFirstLoc = true;

    /**
     * Created when the map is built and destroyed in onDestroy.
     */
    GeoCoder mSearch = null;

    CommunityDtoBean communityDtoBean;
    SecondBean secondBean;
    SecondDetailsYiaoBean secondDetailsYiaoBean;

    YiAoCommunityBean yiAoCommunityBean;
    YiaoUserBean yiaoUserBean;

    /**
     * Lists taken from the yiAo response. Only the first community image is loaded.
     */
    List<YiAoHouseImageBean> yiAoHouseImageBeans;
    List<YiAoCommunityImageBean> yiAoCommunityImageBeans;
    /**
     * URLs handed to the image viewer when a banner image is tapped. The yiAo branch appends to
     * this list, while the baseInfo branch replaces it with the response's list.
     */
    List<String> picList = new ArrayList<>();
    ArrayList<String> img = new ArrayList<>();

    /**
     * Label text for the map marker and the route-planning screen. It becomes the community name
     * only when coordinates also arrive; otherwise it is set back to this default.
     */
    String address = "保定";
    /**
     * Position used when no community coordinates arrive. In that case it reaches the map as it
     * stands, without gd_decrypt.
     */
    private Double longitude = 115.47;
    private Double latitude = 38.87;

    /**
     * Written only by gd_decrypt, then copied to latitude and longitude, which the marker, camera
     * and navigation use.
     */
    private Double bd_lon;
    /**
     * Paired with bd_lon; holds the latitude from the last gd_decrypt call.
     */
    private Double bd_lat;

    /**
     * One listener instance, registered with each LocationClient that a response callback creates.
     */
    private MyLocationListener myLitenner = new MyLocationListener();

    /**
     * Opens SecondHouseRentMoreInfo with the strings saved by the detail callback. Before the
     * response arrives, the extras carry the field defaults, empty or null. The creation date goes
     * under the key "creatTime", so the receiving screen must read that spelling.
     */
    @OnClick(R.id.second_details_rent_more_houseInfo)
    void moreHouseInfo() {
        Intent intent = new Intent();
        intent.putExtra("orientations", orientations);
        intent.putExtra("decoration", decoration);
        intent.putExtra("buildingAge", buildingAge);
        intent.putExtra("elevator", elevator);
        intent.putExtra("tihu", tihu);
        intent.putExtra("louxing", louxing);
        intent.putExtra("storey", storey);
        intent.putExtra("houseStructure", houseStructure);
        intent.putExtra("buildingType", buildingType);
        intent.putExtra("heatingType", heatingType);
        intent.putExtra("creatTime", createDate);
        intent.putExtra("paymentMethod", paymentMethod);
        intent.setClass(this, SecondHouseRentMoreInfo.class);
        startActivity(intent);
    }

    /**
     * Toggles the like state. The icon and flag change before the request is sent, so the screen
     * reflects the tap at once. The callback only shows the server's error text as a toast when
     * the status is not 200.
     */
    @OnClick(R.id.secdDetails_rent_collection)
    void collection() {
        if(collection){
            collectionImg.setImageResource(R.mipmap.collection);
            collection = false;
            // The cancel request carries only the listing id and the fixed type label.
            Map<String, String> map = ObjectUtil.newHashMap();
            // Concatenating with "" turns a null id into the text "null".
            map.put("projectId",id + "");
            map.put("type","出租");
            HttpUtils.exec("/c_cust/v1/cancel_project",map,new RequestListener() {
                @Override
                public void requestCallback(RequestResultBean resultInfo) {
                    if (resultInfo!=null){
                        if (resultInfo.getStatus()!=200&&resultInfo!=null){
                            ToastUtils.showShortToast(resultInfo.getErrorMsg().toString());
                        }
                    }
                }
            });
        }else {
            // Like branch: the request also carries the city id and cover image from the intent.
            // String concatenation sends a null value as the text "null".
            collectionImg.setImageResource(R.mipmap.collected);
            collection = true;
            Map<String,String> map = ObjectUtil.newHashMap();
            map.put("projectId",id + "");
            map.put("type","出租");
            map.put("cityId",""+cityId);
            map.put("img",""+coImg);
            HttpUtils.exec("/c_cust/v1/like_project",map,new RequestListener() {
                @Override
                public void requestCallback(RequestResultBean resultInfo) {
                    if (resultInfo!=null){

                        if (resultInfo.getStatus()!=200&&resultInfo!=null){
                            ToastUtils.showShortToast(resultInfo.getErrorMsg().toString());
                        }
                    }
                }
            });
        }
    }

    /**
     * brokerPhone is null until a detail response arrives, and "kong" when that response had no
     * broker or no phone. Both cases show a toast instead of opening the dialer.
     */
    @OnClick(R.id.secdDetails_callAgent)
    void callAgent(){
        if(brokerPhone == null || brokerPhone.equals("kong")){
            Toast.makeText(this, "暂无联系人", Toast.LENGTH_LONG).show();
        }else {
            // ACTION_DIAL itself needs no call permission.
            Intent intentCall = new Intent(Intent.ACTION_DIAL);
            // The raw phone string becomes the tel: URI, which the dialer opens prefilled.
            Uri data = Uri.parse("tel:" + brokerPhone);
            intentCall.setData(data);
            startActivity(intentCall);
        }
    }

    /**
     * No presenter is set up; the callbacks in initData call HttpUtils directly.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_second_details_rent_layout;
    }

    @Override
    public void initView() {
        super.initView();
    }

    /**
     * The base title setup runs first, then this screen sets its fixed title and shows the back
     * arrow.
     */
    @Override
    public void initTitle() {
        super.initTitle();
        head_title.setText("房源详情");
        head_back.setVisibility(View.VISIBLE);
        // getApp().getUserBean() must be non-null here. This id becomes the uid parameter of the
        // detail request.
        userId = getApp().getUserBean().getId();
    }

    /**
     * Reads the intent extras, builds the id and uid parameters and sends one detail request. Both
     * branches fill the same views but read differently named bean fields. The id and cityId
     * extras are dereferenced directly, so the launching screen must supply both.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        cityId = intent.getStringExtra("cityId");
        coImg = intent.getStringExtra("img");
        // A missing recommend extra keeps the default "no".
        if (intent.getStringExtra("recommend") != null) {
            recommend = intent.getStringExtra("recommend");
        }
        Map<String, String> paramMap = ObjectUtil.newHashMap();
        paramMap.put("id", id.toString());
        paramMap.put("uid", userId + "");
        // Example: cityId "219" with recommend "no" takes the yiAo endpoint. cityId "219" with
        // recommend "recommend", or any other city id, takes the baseInfo endpoint.
        if (cityId.equals("219") && !recommend.equals("recommend")) {
            HttpUtils.exec("/yiAo/yiAoHouseDetail", paramMap, new RequestListener() {
                @Override
                public void requestCallback(RequestResultBean resultInfo) {
                    // The response is logged here, before the null check below.
                    LogUtil.i("租房详情219：" + resultInfo);
                    // A null result, a non-200 status or null data leaves every view as the layout
                    // defines it; only the non-200 case shows a toast.
                    if (resultInfo != null) {
                        if (resultInfo.getStatus() == 200) {
                            if (resultInfo.getData() != null) {
                                // Maps the JSON data string onto the bean; every later read in
                                // this branch goes through it.
                                secondDetailsYiaoBean = JSON.parseObject(resultInfo.getData(), SecondDetailsYiaoBean.class);
                                // Initial like state for this user, which later taps in
                                // collection() flip.
                                collection = secondDetailsYiaoBean.isIsLike();
                                if (collection) {
                                    collectionImg.setImageResource(R.mipmap.collected);
                                } else {
                                    collectionImg.setImageResource(R.mipmap.collection);
                                }

                                // brokerPhone becomes "kong" when the broker or the phone is
                                // missing. The broker line is written only when both phone and
                                // username exist.
                                if (secondDetailsYiaoBean.getYiAoUser() == null) {
                                    brokerPhone = "kong";
                                } else {
                                    yiaoUserBean = secondDetailsYiaoBean.getYiAoUser();
                                    if (yiaoUserBean.getTel() == null) {
                                        brokerPhone = "kong";
                                    } else {
                                        brokerPhone = yiaoUserBean.getTel().toString();
                                        if (yiaoUserBean.getUsername() != null) {
                                            brokerName = yiaoUserBean.getUsername().toString();
                                            rent_broker_name.setText(brokerName + " " + brokerPhone);
                                        }
                                    }
                                }
                                // A non-empty image list feeds the banner with tap-to-view; a null
                                // or empty list shows one placeholder image with no tap handler.
                                if (secondDetailsYiaoBean.getYiAoHouseImage() != null && secondDetailsYiaoBean.getYiAoHouseImage().size() > 0) {
                                    yiAoHouseImageBeans = secondDetailsYiaoBean.getYiAoHouseImage();
                                    ArrayList<String> pic = new ArrayList<>();
                                    for (int i = 0; i < yiAoHouseImageBeans.size(); i ++) {
                                        String temp = "http://cdn.house-app.example/" + yiAoHouseImageBeans.get(i).getUrl().toString();
                                        pic.add(temp);
                                        // The same URL goes into the banner's list and into
                                        // picList, which the viewer receives.
                                        picList.add(temp);
                                    }
                                    GlideUtil.getContext(getBaseContext());
                                    secondDetailsImg.setImageLoader(new GlideImageLoader());
                                    secondDetailsImg.setBannerStyle(2);
                                    secondDetailsImg.setImages(pic);
                                    secondDetailsImg.isAutoPlay(true);
                                    // With autoplay on, the banner moves to the next image every
                                    // 5000 ms.
                                    secondDetailsImg.setDelayTime(5000);
                                    secondDetailsImg.setOnBannerListener(new OnBannerListener() {
                                        @Override
                                        public void OnBannerClick(int position) {
                                            Intent intent = new Intent(SecondHouseRentDetails.this, ImageActivity.class);
                                            // The cast works because, in this branch, picList is
                                            // still the ArrayList created with the field.
                                            intent.putStringArrayListExtra("mImages", (ArrayList<String>) picList);
                                            // position is the tapped banner index, sent as
                                            // CURRENT_ID so the viewer opens at that image.
                                            intent.putExtra("CURRENT_ID", position);
                                            startActivity(intent);
                                        }
                                    });

                                    // Called after every setter, because the banner applies its
                                    // settings when started.
                                    secondDetailsImg.start();
                                } else {
                                    ArrayList<String> pic = new ArrayList<>();
                                    pic.add("https://static.house-app.example/img/app/imageFiles/20181008/356662330043789161.png");
                                    secondDetailsImg.setImageLoader(new GlideImageLoader());
                                    secondDetailsImg.setBannerStyle(2);
                                    secondDetailsImg.setImages(pic);
                                    secondDetailsImg.isAutoPlay(true);
                                    secondDetailsImg.setDelayTime(5000);
                                    secondDetailsImg.start();
                                }

                                secondDetailsHouseName.setText(secondDetailsYiaoBean.getCommunity());
                                // This endpoint's rent type is always the same fixed text, while
                                // the baseInfo branch reads it from the response.
                                secdRentType.setText("整租");
                                // Room and living-room counts are joined as returned; for example
                                // 2 and 1 give 2室1厅.
                                secdRentHousetype.setText(secondDetailsYiaoBean.getRoom() + "室" + secondDetailsYiaoBean.getLivingRoom() + "厅");

                                // Each nullable value below shows "--" when null; otherwise it is
                                // shown, with a unit suffix where the code adds one.
                                if (secondDetailsYiaoBean.getArea() == null) {
                                    secdRentAcreage.setText("--");
                                } else {
                                    secdRentAcreage.setText(secondDetailsYiaoBean.getArea().toString() + "㎡");
                                }
                                // The rent price fills two views: the headline without a unit and
                                // the detail row with a per-month suffix, so 1500 shows as 1500
                                // and 1500元/月.
                                if (secondDetailsYiaoBean.getRentPrice() == null) {
                                    secdRentPrice.setText("--");
                                } else {
                                    secdRentPrice.setText(secondDetailsYiaoBean.getRentPrice().toString() + "");
                                }
                                if (secondDetailsYiaoBean.getRentPrice() == null) {
                                    rentPrice.setText("--");
                                } else {
                                    rentPrice.setText(secondDetailsYiaoBean.getRentPrice().toString() + "元/月");
                                }
                                if (secondDetailsYiaoBean.getFloor() == null) {
                                    secdRentFloor.setText("--");
                                } else {
                                    secdRentFloor.setText(secondDetailsYiaoBean.getFloor().toString() + "层");
                                }
                                // As with buildingType below, a missing building type shows "--".
                                rentBuildingType.setText(secondDetailsYiaoBean.getBuildingType() == null ? "--" : secondDetailsYiaoBean.getBuildingType().toString());
                                // louxing keeps the same text as the building-type view, for the
                                // more-info screen.
                                louxing = secondDetailsYiaoBean.getBuildingType() == null ? "--" : secondDetailsYiaoBean.getBuildingType().toString();


                                // Ladder and family counts are joined without a null check; for
                                // example 2 and 4 give 2梯4户. The same text is kept in tihu for the
                                // more-info screen.
                                secdRentTihu.setText(secondDetailsYiaoBean.getLadder() + "梯" + secondDetailsYiaoBean.getFamily() + "户");
                                tihu = secondDetailsYiaoBean.getLadder() + "梯" + secondDetailsYiaoBean.getFamily() + "户";
                                if (secondDetailsYiaoBean.getDirection() == null) {
                                    secdRentOrientation.setText("--");
                                    orientations = "--";
                                } else {
                                    secdRentOrientation.setText(secondDetailsYiaoBean.getDirection().toString());
                                    orientations = secondDetailsYiaoBean.getDirection().toString();
                                }

                                if (secondDetailsYiaoBean.getBuildingAge() == null) {
                                    secdRentYears.setText("--");
                                    buildingAge = "--";
                                } else {
                                    secdRentYears.setText(secondDetailsYiaoBean.getBuildingAge().toString() + "年");
                                    buildingAge = secondDetailsYiaoBean.getBuildingAge().toString() + "年";
                                }
                                if (secondDetailsYiaoBean.getFitment() == null) {
                                    secdRentDecoration.setText("--");
                                    decoration = "--";
                                } else {
                                    secdRentDecoration.setText(secondDetailsYiaoBean.getFitment().toString());
                                    decoration = secondDetailsYiaoBean.getFitment().toString();

                                }
                                // This endpoint gives no elevator value. The view shows "--",
                                // while the more-info screen receives the fixed text set here.
                                elevator = "无";
                                secdRentElevator.setText("--");

                                // storey keeps the bare floor value, without the unit the floor
                                // view adds.
                                if (secondDetailsYiaoBean.getFloor() == null) {
                                    storey = "--";
                                } else {
                                    storey = secondDetailsYiaoBean.getFloor().toString();
                                }
                                // Values this endpoint lacks are fixed to "--", so the more-info
                                // screen shows placeholders for them.
                                houseStructure = "--";

                                if (secondDetailsYiaoBean.getBuildingType() == null) {
                                    buildingType = "--";
                                } else {
                                    buildingType = secondDetailsYiaoBean.getBuildingType().toString();
                                }
                                createDate = "--";
                                paymentMethod = "--";

                                // The highlights block is always hidden for this endpoint.
                                rentHosueDescription.setVisibility(View.GONE);
                                // A missing community hides its card. The map below is still built
                                // here, at the default position and label.
                                if (secondDetailsYiaoBean.getYiAoCommunityBo() == null) {
                                    community.setVisibility(View.GONE);
                                } else {
                                    yiAoCommunityBean = secondDetailsYiaoBean.getYiAoCommunityBo();
                                    if (yiAoCommunityBean.getName() == null) {
                                        communityName.setText("--");
                                    } else {
                                        communityName.setText(yiAoCommunityBean.getName().toString());
                                        // address takes the community name, which the map label
                                        // and route planning both use.
                                        address = yiAoCommunityBean.getName().toString();
                                    }
                                    // Only the longitude is null-checked, so getLatitude() must
                                    // then be non-null too. The raw pair goes through gd_decrypt,
                                    // and the converted values replace latitude and longitude.
                                    if (yiAoCommunityBean.getLongitude() != null) {
                                        longitude = yiAoCommunityBean.getLongitude().doubleValue();
                                        latitude = yiAoCommunityBean.getLatitude().doubleValue();
                                        gd_decrypt(latitude, longitude);
                                        latitude = bd_lat;
                                        longitude = bd_lon;
                                    } else {
                                        // Without coordinates the label falls back to the default,
                                        // even when a name was found.
                                        address = "保定";
                                    }
                                    if (yiAoCommunityBean.getAvgPrice() == null) {
                                        communityAveragePrice.setText("--");
                                    } else {
                                        communityAveragePrice.setText(yiAoCommunityBean.getAvgPrice().toString() + "元/平");
                                    }
                                    if (yiAoCommunityBean.getBuiltYear() == null) {
                                        communityBuildAge.setText("--");
                                    } else {
                                        communityBuildAge.setText(yiAoCommunityBean.getBuiltYear().toString());
                                    }
                                    communityBuildNum.setText("--");

                                    // Only the first community image is shown.
                                    if (yiAoCommunityBean.getYiAoCommunityImageList() != null && yiAoCommunityBean.getYiAoCommunityImageList().size() != 0) {
                                        yiAoCommunityImageBeans = yiAoCommunityBean.getYiAoCommunityImageList();
                                        // The path is trimmed before the host is prefixed:
                                        // "/upfile/" is removed and each "//" becomes "/". For
                                        // example, /upfile/x//y.jpg becomes x/y.jpg.
                                        String url = yiAoCommunityImageBeans.get(0).getUrl().replace("/upfile/","").replace("//","/");
                                        GlideUtil.getContext(getBaseContext());
                                        GlideUtil.loadImage("http://cdn.house-app.example/" + url, communityImg);
                                    }
                                }

                                // Map setup: enable the device-location layer, create the location
                                // client and geocoder, add the marker and label at latitude and
                                // longitude, then start location updates. It runs after the
                                // coordinates above are final, so the marker uses the converted
                                // position.
                                baiduMap = mapView.getMap();
                                // 开启定位图层
                                baiduMap.setMyLocationEnabled(true);
                                // 定位初始化
                                locationClient = new LocationClient(getApplicationContext());
                                // Each device fix goes to the shared listener, whose first call
                                // moves the camera to the listing.
                                locationClient.registerLocationListener(myLitenner);
                                //初始化检索类
                                mSearch = GeoCoder.newInstance();
                                LatLng ptCenter = new LatLng(latitude, longitude);
                                mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ptCenter));

                                // The marker and the text label share one point, so the label sits
                                // on the marker and shows address.
                                LatLng point = new LatLng(latitude,longitude);
                                MarkerOptions markerOptions = new MarkerOptions().position(point);
                                OverlayOptions ooA = markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding));
                                baiduMap.addOverlay(ooA);

                                TextOptions textOptions = new TextOptions()
                                        .text(address)
                                        .bgColor(0xAAFFFF00)
                                        .fontSize(30)
                                        .fontColor(0xFF000000)
                                        .rotate(0)
                                        .position(point);

                                baiduMap.addOverlay(textOptions);

                                // Options must be applied after the client exists and before
                                // start(), which begins the periodic fix requests.
                                setLocationOption();
                                locationClient.start();
                                //设置地图类型 普通地图：baiduMap.MAP_TYPE_NORMAL; 卫星地图： baiduMap.MAP_TYPE_SATELLITE
                                baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                                //开启交通图
                                baiduMap.setTrafficEnabled(true);
                                // Tapping a marker opens route planning with address, latitude and
                                // longitude. These fields are read at tap time, not when the
                                // listener is set.
                                baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                                    @Override
                                    public boolean onMarkerClick(Marker marker) {
                                        navigator.navigateToBaiduLocationActivity(SecondHouseRentDetails.this,"路线规划",address,latitude,longitude);
                                        return false;
                                    }
                                });
                            }
                        } else {
                            // Non-200 status: the server's error text is shown and no view is
                            // filled.
                            ToastUtils.showShortToast(resultInfo.getErrorMsg());
                        }
                    }

                }
            });
        }else {
            // baseInfo branch: fills the same views from SecondBean field names. Here the map is
            // built only when the response includes a community.
            HttpUtils.exec("/secdHouse/baseInfo", paramMap, new RequestListener() {
                @Override
                public void requestCallback(RequestResultBean resultInfo) {
                    LogUtil.i("租房详情SECOND_DETAILS：" + resultInfo);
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
                                // A non-empty picture list is used as it comes for both the banner
                                // and the viewer, by replacing picList; otherwise the placeholder
                                // shows with no tap handler.
                                if (secondBean.getPicList() != null && secondBean.getPicList().size() > 0) {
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
                                            Intent intent = new Intent(SecondHouseRentDetails.this, ImageActivity.class);
                                            intent.putStringArrayListExtra("mImages", (ArrayList<String>) picList);
                                            intent.putExtra("CURRENT_ID", position);
                                            startActivity(intent);
                                        }
                                    });

                                    secondDetailsImg.start();
                                } else {
                                    ArrayList<String> pic = new ArrayList<>();
                                    pic.add("https://static.house-app.example/img/app/imageFiles/20181008/356662330043789161.png");
                                    secondDetailsImg.setImageLoader(new GlideImageLoader());
                                    secondDetailsImg.setBannerStyle(2);
                                    secondDetailsImg.setImages(pic);
                                    secondDetailsImg.isAutoPlay(true);
                                    secondDetailsImg.setDelayTime(5000);
                                    secondDetailsImg.start();
                                }

                                secondDetailsHouseName.setText(secondBean.getCommunityName());
                                // Unlike the yiAo branch, rent type and house type come from the
                                // response, with "--" for null.
                                if (secondBean.getRentType() == null) {
                                    secdRentType.setText("--");
                                } else {
                                    secdRentType.setText(secondBean.getRentType().toString());
                                }
                                if (secondBean.getHouseType() == null) {
                                    secdRentHousetype.setText("--");
                                } else {
                                    secdRentHousetype.setText(secondBean.getHouseType().toString());
                                }
                                if (secondBean.getFloorArea() == null) {
                                    secdRentAcreage.setText("--");
                                } else {
                                    secdRentAcreage.setText(secondBean.getFloorArea().toString() + "㎡");
                                }
                                // The total price fills both price views, without a unit and with
                                // the per-month suffix.
                                if (secondBean.getTotlePrice() == null) {
                                    secdRentPrice.setText("--");
                                } else {
                                    secdRentPrice.setText(secondBean.getTotlePrice().toString() + "");
                                }
                                if (secondBean.getTotlePrice() == null) {
                                    rentPrice.setText("--");
                                } else {
                                    rentPrice.setText(secondBean.getTotlePrice().toString() + "元/月");
                                }
                                if (secondBean.getStorey() == null) {
                                    secdRentFloor.setText("--");
                                } else {
                                    secdRentFloor.setText(secondBean.getStorey().toString() + "层");
                                }
                                // This endpoint supplies no building type or ladder and family
                                // counts, so both views show "--", and louxing and tihu keep their
                                // empty defaults.
                                rentBuildingType.setText("--");


                                secdRentTihu.setText("--");
                                if (secondBean.getOrientations() == null) {
                                    secdRentOrientation.setText("--");
                                    orientations = "--";
                                } else {
                                    secdRentOrientation.setText(secondBean.getOrientations().toString());
                                    orientations = secondBean.getOrientations().toString();
                                }

                                if (secondBean.getBuildingAge() == null) {
                                    secdRentYears.setText("--");
                                    buildingAge = "--";
                                } else {
                                    secdRentYears.setText(secondBean.getBuildingAge().toString() + "年");
                                    buildingAge = secondBean.getBuildingAge().toString() + "年";
                                }
                                if (secondBean.getDecoration() == null) {
                                    secdRentDecoration.setText("--");
                                    decoration = "--";
                                } else {
                                    secdRentDecoration.setText(secondBean.getDecoration().toString());
                                    decoration = secondBean.getDecoration().toString();

                                }
                                // Unlike the yiAo branch, the elevator view and the forwarded
                                // value get the same text from the response.
                                if (secondBean.getElevator() == null) {
                                    secdRentElevator.setText("--");
                                    elevator = "--";
                                } else {
                                    secdRentElevator.setText(secondBean.getElevator().toString());
                                    elevator = secondBean.getElevator().toString();
                                }
                                if (secondBean.getStorey() == null) {
                                    storey = "--";
                                } else {
                                    storey = secondBean.getStorey().toString();
                                }
                                if (secondBean.getHouseStructure() == null) {
                                    houseStructure = "--";
                                } else {
                                    houseStructure = secondBean.getHouseStructure().toString();
                                }
                                if (secondBean.getBuildingType() == null) {
                                    buildingType = "--";
                                } else {
                                    buildingType = secondBean.getBuildingType().toString();
                                }
                                if (secondBean.getHeatingType() == null) {
                                    heatingType = "--";
                                } else {
                                    heatingType = secondBean.getHeatingType().toString();
                                }
                                if (secondBean.getCreateDate() == null) {
                                    createDate = "--";
                                } else {
                                    createDate = secondBean.getCreateDate().toString();
                                }
                                if (secondBean.getPaymentMethod() == null) {
                                    paymentMethod = "--";
                                } else {
                                    paymentMethod = secondBean.getPaymentMethod().toString();
                                }
                                // brokerName is not set in this branch, so rent_broker_name keeps
                                // its layout text.
                                if (secondBean.getBrokerPhone() == null) {
                                    brokerPhone = "kong";
                                } else {
                                    brokerPhone = secondBean.getBrokerPhone().toString();
                                }

                                // The highlights block stays visible only when a core selling
                                // point exists.
                                if (secondBean.getCoreSellingPoint() == null) {
                                    rentHosueDescription.setVisibility(View.GONE);
                                } else {
                                    rentDescriptionText.setText(secondBean.getCoreSellingPoint().toString());
                                }

                                // Without a community the card is hidden and the rest of this
                                // callback, including the map setup, is skipped.
                                if (secondBean.getCommunity() == null) {
                                    community.setVisibility(View.GONE);

                                } else {
                                    communityDtoBean = secondBean.getCommunity();
                                    if (communityDtoBean.getName() == null) {
                                        communityName.setText("--");
                                    } else {
                                        communityName.setText(communityDtoBean.getName().toString());
                                        address = communityDtoBean.getName().toString();
                                    }
                                    if (communityDtoBean.getLongitude() != null) {
                                        // Coordinates come as strings here. A non-numeric or
                                        // missing value keeps the default position.
                                        try {
                                            double lon = Double.valueOf(communityDtoBean.getLongitude());
                                            double lat = Double.valueOf(communityDtoBean.getLatitude());
                                            // Both strings are parsed before either field is
                                            // written, so a failure on either leaves the default
                                            // position intact.
                                            longitude = lon;
                                            latitude = lat;

                                            // The parsed pair is converted and then replaces
                                            // latitude and longitude; for example 38.87, 115.47
                                            // become about 38.876, 115.4765.
                                            gd_decrypt(latitude, longitude);
                                            latitude = bd_lat;
                                            longitude = bd_lon;
                                        } catch (NumberFormatException | NullPointerException e) {
                                            // On a parse failure the label also falls back to the
                                            // default, even when a name was read.
                                            address = "保定";
                                        }
                                    } else {
                                        address = "保定";
                                    }
                                    if (communityDtoBean.getAveragePrice() == null) {
                                        communityAveragePrice.setText("--");
                                    } else {
                                        // Average price is shown as returned, with no unit added,
                                        // unlike the yiAo branch.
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
                                    // Only the first key image is shown. Its URL is loaded as
                                    // given, without the host prefix the yiAo branch adds.
                                    if (communityDtoBean.getKeys() != null && communityDtoBean.getKeys().size() > 0) {
                                        GlideUtil.getContext(getBaseContext());
                                        if (communityDtoBean.getKeys().get(0).getUrl() != null) {
                                            GlideUtil.loadImage(communityDtoBean.getKeys().get(0).getUrl().toString(), communityImg);
                                        }
                                    }

                                    // Same map setup as the yiAo branch: the location layer,
                                    // client, geocoder, marker, label, options and marker tap
                                    // handler all work the same way.
                                    baiduMap = mapView.getMap();
                                    // 开启定位图层
                                    baiduMap.setMyLocationEnabled(true);
                                    // 定位初始化
                                    locationClient = new LocationClient(getApplicationContext());
                                    locationClient.registerLocationListener(myLitenner);
                                    //初始化检索类
                                    mSearch = GeoCoder.newInstance();
                                    LatLng ptCenter = new LatLng(latitude, longitude);
                                    mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ptCenter));

                                    LatLng point = new LatLng(latitude,longitude);
                                    MarkerOptions markerOptions = new MarkerOptions().position(point);
                                    OverlayOptions ooA = markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding));
                                    baiduMap.addOverlay(ooA);

                                    TextOptions textOptions = new TextOptions()
                                            .text(address)
                                            .bgColor(0xAAFFFF00)
                                            .fontSize(30)
                                            .fontColor(0xFF000000)
                                            .rotate(0)
                                            .position(point);

                                    baiduMap.addOverlay(textOptions);

                                    setLocationOption();
                                    locationClient.start();
                                    //设置地图类型 普通地图：baiduMap.MAP_TYPE_NORMAL; 卫星地图： baiduMap.MAP_TYPE_SATELLITE
                                    baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                                    //开启交通图
                                    baiduMap.setTrafficEnabled(true);
                                    baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                                        @Override
                                        public boolean onMarkerClick(Marker marker) {
                                            navigator.navigateToBaiduLocationActivity(SecondHouseRentDetails.this,"路线规划",address,latitude,longitude);
                                            return false;
                                        }
                                    });
                                }
                            }
                        } else {
                            // Non-200 status: the server's error text is shown and no view is
                            // filled.
                            ToastUtils.showShortToast(resultInfo.getErrorMsg());
                        }
                    }

                }
            });
        }
    }

    // 火星坐标（GCJ-02）转百度坐标（BD-09），结果存入 bd_lat / bd_lon
    void gd_decrypt(double gg_lat, double gg_lon) {

        // Works in polar form: z is the point's distance from the origin and theta its angle, each
        // nudged by a tiny sine or cosine term; converting back and adding two fixed offsets gives
        // the result.
        double x = gg_lon, y = gg_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI);
        // Worked example for 38.87, 115.47: z is about 121.837 and theta about 0.3247. These turn
        // back into almost the same pair, so the results are about 115.4765 and 38.876, with the
        // offsets accounting for nearly all the shift.
        bd_lon = z * Math.cos(theta) + 0.0065;
        bd_lat = z * Math.sin(theta) + 0.006;
    }

    /**
     * Receives device fixes at the interval set in setLocationOption.
     */
    private class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // mapView is null after onDestroy, so fixes that arrive later are dropped here.
            if (location == null || mapView == null) {
                return;
            }
            // Shows the device position with its accuracy radius. The direction is fixed at 100
            // rather than taken from the fix.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            baiduMap.setMyLocationData(locData);
            if (isFirstLoc) {
                isFirstLoc = false;
                // The camera centres on the listing at zoom 16, not on the device position.
                LatLng ll = new LatLng(latitude,
                        longitude);
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(ll, 16);
                baiduMap.animateMapStatus(u);
            }
        }
    }

    /**
     * Must run after locationClient is created and before start(). It asks for high-accuracy fixes
     * with GPS every 5000 ms, in bd09ll coordinates to match the converted listing position, with
     * address and device direction included.
     */
    private void setLocationOption() {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置高精度模式
        option.setCoorType("bd09ll");// 设置坐标类型
        option.setScanSpan(5000);// 设置发起定位请求的间隔时间为5000ms
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(true);
        locationClient.setLocOption(option);

    }

    /**
     * Releases map resources in order. The location client, location layer and geocoder are
     * handled inside a try, so a failure is only logged, then the base class runs, then the map
     * view. The first three are null when no response built the map, hence the checks.
     */
    @Override
    protected void onDestroy() {
        // 关闭定位并回收资源
        try {
            if (locationClient != null) {
                locationClient.stop();
            }
            if (baiduMap != null) {
                baiduMap.setMyLocationEnabled(false);
            }
            if (mSearch != null) {
                mSearch.destroy();
            }
        } catch (Exception e) {
            LogUtil.e("租房详情百度地图：" + e.toString());
        }
        super.onDestroy();

        // The map view is destroyed and nulled after super.onDestroy. The location listener checks
        // for null, so any later fix returns early.
        mapView.onDestroy();
        mapView = null;
    }

    /**
     * Forwards the activity's resume to the map view, as Baidu MapView expects.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * Forwards the activity's pause to the map view, after the base class pauses.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // activity 暂停时同时暂停地图控件
        mapView.onPause();
    }

}
