/*
 * Shows one community's details: initData reads the "id" and "cityId" extras, requests the
 * community from the server and parses the JSON reply into a CommunityBean. The callback then
 * fills every text view (with "--" for null fields), sets up the image banner, and places a marker
 * and a text label on a Baidu map. It also starts a LocationClient whose listener updates the
 * user's location dot. The callback stores name, areaName, sellNum, rentNum and communityStreet in
 * fields, and the selling and renting click handlers forward them to CommunityList, so those
 * values stay null until a successful reply arrives. The lifecycle overrides forward to the
 * MapView and tear down the location client and geocoder.
 */
package me.galleto.jpjjr.hzzx.view.activity.community;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.bean.CommunityBean;
import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.RequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.util.GlideImageLoader;
import me.galleto.jpjjr.hzzx.util.GlideUtil;
import me.galleto.jpjjr.hzzx.util.ObjectUtil;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;
import me.galleto.jpjjr.hzzx.widgets.ViewPicture;

public class CommunityDetails extends BaseActivity {

    /**
     * Each annotated field is assigned by CommunityDetails$$ViewBinder from its resource id and
     * set back to null when that binder unbinds.
     */
    @BindView(R.id.head_back_gray)
    ImageView head_backt_gray;

    @BindView(R.id.head_title_gray)
    TextView head_title_gray;

    @BindView(R.id.community_details_img)
    Banner communityBanner;

    @BindView(R.id.community_details_name)
    TextView communityName;

    @BindView(R.id.community_details_average_price)
    TextView communityAveragePrice;

    @BindView(R.id.community_address)
    TextView communityAddress;

    @BindView(R.id.community_selling_num)
    TextView communitySellingNum;

    @BindView(R.id.community_renting_num)
    TextView communityRentingNum;

    @BindView(R.id.community_details_address)
    TextView communityDetailsAddress;

    @BindView(R.id.community_details_constructionAge_text)
    TextView communityConstructionAge;

    @BindView(R.id.community_details_property_text)
    TextView communityProperty;

    @BindView(R.id.community_details_waterSupply_text)
    TextView communityWaterSupply;

    @BindView(R.id.community_details_heating_text)
    TextView communityHeating;

    @BindView(R.id.community_details_greeningRate_text)
    TextView communityGreeningRate;

    @BindView(R.id.community_details_propertyCosts_text)
    TextView communityPropertyCosts;

    @BindView(R.id.community_details_power_text)
    TextView communityPower;

    @BindView(R.id.community_bdmapView)
    LinearLayout bdmapView;

    @BindView(R.id.community_details_bdmapView)
    MapView mapView;

    /**
     * Both hold "0" when the reply's count is null, otherwise the count's text; each is sent as
     * the "num" extra by the matching click handler.
     */
    String sellNum;
    String rentNum;
    /**
     * The community address, or "--" when the reply has none; passed on as the "communityStreet"
     * extra.
     */
    String communityStreet;
    String cityId;
    CommunityBean communityBean;
    String communityId;
    /**
     * Image URLs collected from the reply's keys. Nothing here clears the list, so every
     * successful reply appends to it.
     */
    List<String> picList = new ArrayList<>();
    private HashMap<String, String> mapParam;

    @Override
    public int getLayout() {
        return R.layout.layout_community_details;

    }

    public @Override
    void initTitle() {
        super.initTitle();
        head_title_gray.setText("小区详情");
        head_backt_gray.setVisibility(View.VISIBLE);
        // The back arrow closes the activity. VdsAgent.onClick reports the click to the GrowingIO
        // SDK before finish runs.
        head_backt_gray.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
    }

    public @Override
    void initView() {
        super.initView();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        communityId = intent.getStringExtra("id");
        cityId = intent.getStringExtra("cityId");
        Map<String, String> paramMap = ObjectUtil.newHashMap();
        // Concatenating with "" turns a missing extra into the four-letter string "null" instead
        // of a null map value.
        paramMap.put("id", "" + communityId);
        HttpUtils.exec("/secdHouse/findCommunityByName", paramMap, new RequestListener() {
            public @Override
            void requestCallback(RequestResultBean resultInfo) {
                // Only a non-null reply with status 200 and non-null data is rendered; any other
                // reply leaves every view as the layout defines it and starts no map setup.
                if (resultInfo != null && resultInfo.getStatus() == 200 && resultInfo.getData() != null) {
                    communityBean = JSON.parseObject(resultInfo.getData(), CommunityBean.class);
                    // A null name shows and stores "--", while title stays unset, so navigation
                    // later receives a null title.
                    if (communityBean.getName() == null) {
                        communityName.setText("--");
                        name = "--";
                    } else {
                        communityName.setText(communityBean.getName().toString());
                        name = communityBean.getName().toString();
                        title = communityBean.getName().toString();
                    }

                    if (communityBean.getAreaName() != null) {
                        areaName = communityBean.getAreaName().toString();
                    } else {
                        areaName = "kong";
                    }

                    // With at least one key, the banner shows every key's URL. A key whose
                    // getUrl() is null would throw NullPointerException here.
                    if (communityBean.getKeys() != null && communityBean.getKeys().size() > 0) {
                        for (int i = 0; i < communityBean.getKeys().size(); i++) {
                            picList.add(communityBean.getKeys().get(i).getUrl().toString());
                        }
                        GlideUtil.getContext(getBaseContext());
                        //设置图片加载器
                        communityBanner.setImageLoader(new GlideImageLoader());
                        //设置banner样式
                        communityBanner.setBannerStyle(2);
                        //设置图片集合
                        communityBanner.setImages(picList);
                        //设置自动轮播
                        communityBanner.isAutoPlay(true);
                        //设置轮播时间
                        communityBanner.setDelayTime(5000);

                        communityBanner.setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                Intent intentView = new Intent();
                                intentView.putExtra("picList", (Serializable) picList);
                                intentView.setClass(CommunityDetails.this, ViewPicture.class);
                                startActivity(intentView);
                            }
                        });
                        //开始轮播
                        communityBanner.start();
                    } else {
                        // With no keys, the banner shows one fixed placeholder image and gets no
                        // click listener.
                        List<String> pic = new ArrayList<>();
                        pic.add("https://cdn.example/img/app/imageFiles/placeholder.png");
                        communityBanner.setImageLoader(new GlideImageLoader());
                        communityBanner.setBannerStyle(2);
                        communityBanner.setImages(pic);
                        communityBanner.isAutoPlay(true);
                        communityBanner.setDelayTime(5000);
                        communityBanner.start();
                    }

                    if (communityBean.getAveragePrice() == null) {
                        communityAveragePrice.setText("--");
                    } else {
                        communityAveragePrice.setText(communityBean.getAveragePrice().toString());
                    }


                    if (communityBean.getAddress() == null) {
                        communityAddress.setText("--");
                        communityDetailsAddress.setText("--");
                        communityStreet = "--";
                    } else {
                        communityAddress.setText(communityBean.getAddress().toString());
                        communityDetailsAddress.setText(communityBean.getAddress().toString());
                        communityStreet = communityBean.getAddress().toString();
                    }

                    // A null count shows "--" but stores "0"; a count of 12 shows "12套" and stores
                    // "12".
                    if (communityBean.getOnsell() == null) {
                        communitySellingNum.setText("--");
                        sellNum = "0";
                    } else {
                        communitySellingNum.setText(communityBean.getOnsell().toString() + "套");
                        sellNum = communityBean.getOnsell().toString();
                    }


                    if (communityBean.getInRent() == null) {
                        communityRentingNum.setText("--");
                        rentNum = "0";
                    } else {
                        communityRentingNum.setText(communityBean.getInRent().toString() + "套");
                        rentNum = communityBean.getInRent().toString();
                    }

                    if (communityBean.getConstructionTime() == null) {
                        communityConstructionAge.setText("--");
                    } else {
                        communityConstructionAge.setText(communityBean.getConstructionTime().toString());
                    }

                    if (communityBean.getGreeningRate() == null) {
                        communityGreeningRate.setText("--");
                    } else {
                        communityGreeningRate.setText(communityBean.getGreeningRate().toString());
                    }

                    if (communityBean.getEstateCompany() == null) {

                        communityProperty.setText("--");
                    } else {
                        communityProperty.setText(communityBean.getEstateCompany().toString());
                    }

                    if (communityBean.getPropertyCosts() == null) {
                        communityPropertyCosts.setText("--");
                    } else {
                        // The costs value gets a per-month-per-square-metre unit suffix appended
                        // to it.
                        communityPropertyCosts.setText(communityBean.getPropertyCosts().toString() + "元/月/平");
                    }

                    if (communityBean.getWaterSupply() == null) {
                        communityWaterSupply.setText("--");
                    } else {
                        communityWaterSupply.setText(communityBean.getWaterSupply().toString());
                    }
                    if (communityBean.getPowerSupply() == null) {
                        communityPower.setText("--");
                    } else {
                        communityPower.setText(communityBean.getPowerSupply().toString());
                    }

                    if (communityBean.getHeatingSupply() == null) {
                        communityHeating.setText("--");
                    } else {
                        communityHeating.setText(communityBean.getHeatingSupply().toString());
                    }

                    // Latitude and longitude are checked. When both are present, both strings are parsed as
                    // numbers, and text that is not a number makes Double.valueOf throw
                    // NumberFormatException.
                    if (communityBean.getLatitude() != null && communityBean.getLongitude() != null) {
                        latitude = Double.valueOf(communityBean.getLatitude());
                        longitude = Double.valueOf(communityBean.getLongitude());
                        // With coordinates, the map label and the navigation target use the
                        // community name.
                        address = name;
                        // Tapping the map container opens the navigator with the current title,
                        // address and coordinates.
                        bdmapView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                navigator.navigateToBaiduLocationActivity(
                                        CommunityDetails.this,
                                        title,
                                        address,
                                        latitude,
                                        longitude
                                );
                            }
                        });

                    } else {
                        // Without coordinates, latitude and longitude keep their field defaults,
                        // and the label falls back to a fixed text.
                        address = "保定";
                    }


                    Bundle savedInstanceState = new Bundle();
                    // The map is set up on every successful reply, whether or not the reply had
                    // coordinates.
                    baiduMap = mapView.getMap();
                    baiduMap.setMyLocationEnabled(true);
                    // Each run creates a fresh LocationClient and registers the single shared
                    // listener on it.
                    locationClient = new LocationClient(getApplicationContext());
                    locationClient.registerLocationListener(myLitenner);
                    // 反地理编码
                    mSearch = GeoCoder.newInstance();
                    // The marker, the text label and the reverse geocode request all use this
                    // point: either the parsed coordinates or the defaults.
                    LatLng ptCenter = new LatLng(latitude, longitude);
                    // 反Geo搜索
                    mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                            .location(ptCenter));
                    // 定义Maker坐标点
                    // 构建Marker图标
                    MarkerOptions markerOptions = new MarkerOptions().position(ptCenter);
                    // Builds the marker at the community point with the drawable icon.
                    OverlayOptions ooA = markerOptions
                            .icon(BitmapDescriptorFactory
                                    .fromResource(R.drawable.icon_gcoding));

                    // 在地图上添加Marker，并显示
                    baiduMap.addOverlay(ooA);
                    // The label is drawn in opaque black (0xFF000000) on a background that is
                    // black with alpha 0xAB, at font size 30, with no rotation.
                    TextOptions textOptions = new TextOptions().text(address)
                            .bgColor(0xAB000000).fontSize(30).fontColor(0xFF000000)
                            .rotate(0).position(ptCenter);
                    baiduMap.addOverlay(textOptions);

                    // The options must be applied before start so that the client runs with them,
                    // including the 5000 ms scan span.
                    setLocationOption();
                    locationClient.start();

                    //设置为普通地图
                    baiduMap.setMapType(1);
                    //打开实时交通图
                    baiduMap.setTrafficEnabled(true);


                    // Tapping any marker opens the same navigation as the map container.
                    baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                        @Override
                        public boolean onMarkerClick(Marker marker) {
                            navigator.navigateToBaiduLocationActivity(
                                    CommunityDetails.this,
                                    title,
                                    address,
                                    latitude,
                                    longitude
                            );
                            return false;
                        }
                    });

                }

            }
        });
    }


    @Override
    protected void initPresenter() {
    }

    /**
     * Opens CommunityList for listings for sale. Before a successful reply, name, areaName,
     * sellNum and communityStreet are still null.
     */
    @OnClick(R.id.community_selling_layout)
    void toCommunitySelling() {
        Intent intent = new Intent();
        intent.putExtra("name", name);
        intent.putExtra("saleWay", "出售");
        intent.putExtra("areaName", areaName);
        intent.putExtra("num", sellNum);
        intent.putExtra("communityStreet", communityStreet);
        intent.putExtra("cityId", cityId);
        intent.setClass(CommunityDetails.this, CommunityList.class);
        startActivity(intent);
    }

    /**
     * Mirrors toCommunitySelling, but sends the renting label and rentNum.
     */
    @OnClick(R.id.community_renting_layout)
    void toCommunityRenting() {
        Intent intent = new Intent();
        intent.putExtra("name", name);
        intent.putExtra("saleWay", "出租");
        intent.putExtra("areaName", areaName);
        intent.putExtra("num", rentNum);
        intent.putExtra("communityStreet", communityStreet);
        intent.putExtra("cityId", cityId);
        intent.setClass(CommunityDetails.this, CommunityList.class);
        startActivity(intent);
    }

    /***********************************************************百度地图定位***************************************************************************/
    private Double gg_lat;
    /**
     * gg_lat and gg_lon are written only by bd_decrypt; bd_lat and bd_lon are set by gd_decrypt
     * and otherwise keep the same defaults as latitude and longitude.
     */
    private Double gg_lon;
    public BaiduMap baiduMap = null;
    public LocationClient locationClient = null;
    private MyLocationListener myLitenner = new MyLocationListener();
    BitmapDescriptor mCurrentMarket = null;
    /**
     * Only the first fix moves the camera; the listener clears this flag at that point.
     */
    boolean isFirstLoc = true;
    // 搜索相关
    GeoCoder mSearch = null;
    /**
     * Default map centre, used when the reply has no coordinates or before any reply.
     */
    private Double longitude = 115.47;
    private Double latitude = 38.87;
    private Double bd_lat = 38.87;
    private Double bd_lon = 115.47;
    String title;
    String areaName;
    String name;
    String address = "保定";

    /**
     * Treats (lon, lat) as a point in the plane, nudges its radius by at most 0.00002 and its
     * angle by at most 0.000003 radians, then shifts the result by 0.0065 in longitude and 0.006
     * in latitude into bd_lon and bd_lat.
     */
    void gd_decrypt(double gg_lat, double gg_lon) {
        double x = gg_lon, y = gg_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI);
        bd_lon = z * Math.cos(theta) + 0.0065;
        bd_lat = z * Math.sin(theta) + 0.006;
    }

    /**
     * Undoes gd_decrypt to first order: it removes the same shifts, subtracts the same
     * perturbations computed from the shifted point, and writes gg_lon and gg_lat.
     */
    void bd_decrypt(double bd_lat, double bd_lon) {
        double x = bd_lon - 0.0065, y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI);
        gg_lon = z * Math.cos(theta);
        gg_lat = z * Math.sin(theta);
    }

    /**
     * Receives fixes from locationClient, about every 5000 ms as set in setLocationOption.
     */
    private class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mapView == null) {
                return;
            }
            // Uses the fix's radius as the accuracy and a constant direction of 100 for the
            // location dot.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            baiduMap.setMyLocationData(locData);
            // The first fix centres the camera at zoom 15 on the community point, not on the
            // device. Later fixes only move the dot.
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(latitude, longitude);
                MapStatusUpdate u = MapStatusUpdateFactory
                        .newLatLngZoom(ll, 15.0f);
                baiduMap.animateMapStatus(u);
            }
        }

    }


    // 设置相关参数
    private void setLocationOption() {
        // Asks for GPS, high-accuracy mode, bd09ll coordinates, a fix every 5000 ms, and address
        // and device-direction data.
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setScanSpan(5000);
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(true);
        locationClient.setLocOption(option);
    }

    @Override
    protected void onDestroy() {
        // Each teardown step is guarded because these objects exist only after a successful reply.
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
        // Nulling mapView after destroying it makes the location listener ignore any fix that
        // still arrives.
        mapView.onDestroy();
        mapView = null;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // 在activity执行onResume时执行mapView.onResume ()，实现地图生命周期管理
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 在activity执行onPause时执行mapView.onPause ()，实现地图生命周期管理
        mapView.onPause();
    }
}
