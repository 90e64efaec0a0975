/*
 * Shows a Baidu map of one destination, given by the launching intent's latitude, longitude and
 * address, and tracks the device's own location on the same map. onCreate reads the extras,
 * initialises the SDK and then runs initTitle, initView and initData in that order. initView
 * builds the map, a destination marker with an address label, and the location client, and
 * initData starts location updates. Each fix moves the my-location dot, and only the first fix
 * pans the camera. Tapping the marker opens driving directions in the Baidu Map app, else the Amap
 * app, else the Baidu web page. onResume, onPause and onDestroy pass the activity's lifecycle on
 * to the MapView.
 */
package me.galleto.jpjjr.hzzx.map;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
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

import java.util.HashMap;

import me.galleto.jpjjr.hzzx.R;

/**
 * The map, map controller and location client are created in initView and used by initData, the
 * marker listener and the lifecycle methods, so none of those may run before initView.
 */
public class BDmapActivity extends Activity {
    public MapView mapView = null;
    public BaiduMap baiduMap = null;
    public LocationClient locationClient = null;


    BitmapDescriptor mCurrentMarket = null;
    /**
     * Starts true and is cleared by the first location callback, so the camera animation runs once
     * per activity instance.
     */
    boolean isFirstLoc = true;
    GeoCoder mSearch = null;

    /**
     * These are the fallback destination when the intent carries no coordinates, because
     * getDoubleExtra returns its default argument when an extra is missing.
     */
    private Double longitude = 115.51583, latitude = 38.891173;

    /**
     * Stay null until bd_decrypt runs, which happens only on the marker-click path where the Baidu
     * app is not installed.
     */
    private Double gg_lat, gg_lon;

    private String title, address;
    private HashMap<String, String> mapParam;

    private ImageView headBack;
    private TextView headTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = this.getIntent();
        title = intent.getStringExtra("title");
        address = intent.getStringExtra("address");
        // Passing the current field as the default means a missing extra keeps the preset
        // coordinate rather than becoming 0.
        latitude = intent.getDoubleExtra("latitude", latitude);
        longitude = intent.getDoubleExtra("longitude", longitude);
        // Runs before setContentView, so the SDK is initialised before the layout's MapView is
        // inflated.
        SDKInitializer.initialize(getApplicationContext());
        // Android requires requestWindowFeature before setContentView, so this line cannot move
        // below it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_bdmap_layout);
        // initView must come before initData, because initData dereferences locationClient and
        // baiduMap, which are null until initView assigns them.
        initTitle();
        initView();
        initData();

    }

    private void initTitle() {
        headTitle = (TextView) findViewById(R.id.head_title);
        headTitle.setText("路线规划");
        headBack = (ImageView) findViewById(R.id.head_back);
        headBack.setVisibility(View.VISIBLE);
        headBack.setOnClickListener(new btListener());
    }

    private void initData() {
        locationClient.start(); //开启定位
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL); //设置为普通地图
        baiduMap.setTrafficEnabled(true);
    }

    /**
     * Handles the header back arrow: it reports the click to the GrowingIO agent and then closes
     * the activity.
     */
    private class btListener implements View.OnClickListener {

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            finish();
        }
    }

    private void initView() {
        mapView = (MapView) findViewById(R.id.bdmapView);
        baiduMap = mapView.getMap();
        // Turns on the my-location layer; without it, the data passed to setMyLocationData in the
        // listener is not drawn.
        baiduMap.setMyLocationEnabled(true);
        locationClient = new LocationClient(getApplicationContext());
        // myLitenner is a field initialiser, so it already exists when onCreate runs, even though
        // it is declared lower in the class.
        locationClient.registerLocationListener(myLitenner);
        // 在地图上加上marker
        mSearch = GeoCoder.newInstance();
        //地理编码

        LatLng ptCenter = new LatLng(latitude, longitude);
        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ptCenter));
        OverlayOptions ooA;
        TextOptions textOption;
        MarkerOptions markerOptions = new MarkerOptions().position(ptCenter);
        ooA = markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding));
        // The marker and the text label both sit at ptCenter, which is the same point that the
        // camera and every directions link use.
        baiduMap.addOverlay(ooA);
        textOption = new TextOptions().text(address).bgColor(0xAAFFFF00)
                .fontSize(30).fontColor(Color.BLACK).rotate(0).position(ptCenter);
        baiduMap.addOverlay(textOption);
        // Applies the location options before initData calls start, so the first request already
        // uses GPS, high accuracy and the 5 s interval.
        setLocationOption();

        // Fires for any marker on this map, but initView adds only the destination marker.
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            public boolean onMarkerClick(final Marker marker) {
                Intent itmap = new Intent();
                // The Baidu link carries the raw latitude and longitude fields, with no
                // conversion.
                itmap.setData(Uri.parse("baidumap://map/direction?origin=我的位置&destination=latlng:" + latitude + "," + longitude + "|name:&mode=driving&referer=Autohome|GasStation#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end"));
                if (isInstallByread("com.baidu.BaiduMap")) {
                    startActivity(itmap);
                } else {
                    // Must run before the Amap URI is built, because that URI reads the gg_lat and
                    // gg_lon fields that this call fills in.
                    bd_decrypt(latitude, longitude);
                    itmap.setData(Uri.parse("androidamap://route?sourceApplication=softname&" + "sname=我的位置" + "&dlat=" + gg_lat + "&dlon=" + gg_lon + "&dname=" + "&dev=0&m=0&t=1"));
                    if (isInstallByread("com.autonavi.minimap")) {
                        startActivity(itmap);
                    } else {
                        // The last fallback needs no installed app; an http URI with the default
                        // VIEW action is handled by a browser.
                        itmap.setData(Uri.parse("http://api.map.baidu.com/direction?origin=我的位置&destination=latlng:" + latitude + "," + longitude + "|name:&mode=driving"));
                        startActivity(itmap);
                    }
                }
                // Returning true marks the click as consumed.
                return true;
            }
        });

    }

    /**
     * 数据类型转换
     * @param o
     * @return
     */
    private double getDoubleValue(Object o) {
        // A null argument yields 0; any other value goes through toString and parseDouble, so
        // "38.89" gives 38.89 and non-numeric text throws NumberFormatException.
        if (o == null) return 0;
        return (Double.parseDouble(o.toString()));
    }


    @Override
    protected void onDestroy() {
        // Stops location updates before the map is torn down. mapView is then nulled, so any late
        // callback returns early at the null check in onReceiveLocation.
        locationClient.stop();
        mSearch.destroy();
        baiduMap.setMyLocationEnabled(false);
        super.onDestroy();
        mapView.onDestroy();
        mapView = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mapView.onResume ()，实现地图生命周期管理
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mapView.onPause ()，实现地图生命周期管理
        mapView.onPause();
    }

    /**
     * Receives a fix at every scan interval and copies its radius, direction and coordinates into
     * the my-location layer.
     */
    private class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {

            if (location == null || mapView == null) return;
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(location.getDirection())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            baiduMap.setMyLocationData(locData);
            // On the first fix only, the camera animates to the destination fields at zoom 16, not
            // to the device position just received.
            if (isFirstLoc) {
                isFirstLoc = false;
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 16);
                baiduMap.animateMapStatus(mapStatusUpdate);

            }
        }
    }

    private MyLocationListener myLitenner = new MyLocationListener();

    /**
     * Counts a package as installed when the package manager knows it; the manifest's queries
     * make the two map apps visible to it.
     */
    private boolean isInstallByread(String packageName) {
        // Flags of 0 ask for basic package info only; a package the manager cannot see raises
        // NameNotFoundException and counts as not installed.
        try {
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // 百度坐标系到高德坐标系的转化
    void bd_decrypt(double bd_lat, double bd_lon) {
        // With the default inputs, lat 38.891173 and lon 115.51583, this gives x = 115.50933 and y
        // = 38.885173. The polar angle and radius are then adjusted slightly and turned back into
        // coordinates.
        double x = bd_lon - 0.0065, y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI);
        gg_lon = z * Math.cos(theta);
        gg_lat = z * Math.sin(theta);
    }

    /**
     * The 5000 ms scan span makes MyLocationListener fire repeatedly rather than once, and each
     * call refreshes the my-location dot.
     */
    private void setLocationOption() {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); //打开gps
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); //高精度模式
        option.setCoorType("bd09ll"); //设置坐标系类型
        option.setScanSpan(5000); //扫描间隔
        option.setIsNeedAddress(true); //设置是否需要地址
        option.setNeedDeviceDirect(true); //设置定位方向
        locationClient.setLocOption(option); //设置扫描参数
    }
}
