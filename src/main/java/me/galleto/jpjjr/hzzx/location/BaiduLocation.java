/*
 * Wraps the Baidu LocationClient so that each start delivers one fix. init configures the client,
 * onReceiveLocation registers a listener once and starts the client, and the listener stops the
 * client on the first result. isStarted keeps the client from being started twice and is cleared
 * when a fix arrives, so the next call starts it again. Each fix is written to the preferences
 * before the optional listeners are told of it.
 */
package me.galleto.jpjjr.hzzx.location;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import me.galleto.jpjjr.hzzx.util.SharedPreferenceUtil;

/**
 * 百度定位: one position per location, kept in the preferences (POSITION_CITY, LATITUDE,
 * LONGITUDE) and handed to the listeners that are set.
 */
public class BaiduLocation implements ILocation {
    private Context mContext;
    private LocationClient mLocationClient;
    /**
     * True from a start until the next fix; startLocation does nothing meanwhile.
     */
    private boolean isStarted = false;
    /**
     * Stops a second onReceiveLocation call from adding another listener, which would repeat the
     * writes and callbacks for every fix.
     */
    private boolean isListenerRegistered = false;
    private OnReturnLocationListener onReturnLocationListener;
    private onReceiveListener onReceiveListener;

    @Override
    public void init(Context context) {
        mContext = context;
        mLocationClient = new LocationClient(context.getApplicationContext());
        // A new client has no listener yet, so after another init the next onReceiveLocation
        // registers one.
        isListenerRegistered = false;
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setOpenGps(true);
        // Address lookup is what lets getCity and getCityCode carry values in the result.
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
    }

    @Override
    public void startLocation() {
        if (!isStarted) {
            isStarted = true;
            mLocationClient.start();
        }
    }

    @Override
    public void onReceiveLocation() {
        if (isListenerRegistered) {
            startLocation();
            return;
        }
        isListenerRegistered = true;
        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // Stopping on the first result makes each start yield a single fix.
                mLocationClient.stop();
                isStarted = false;
                // Coordinates are stored and passed on as decimal text.
                String latitude = String.valueOf(bdLocation.getLatitude());
                String longitude = String.valueOf(bdLocation.getLongitude());
                SharedPreferenceUtil spUtil = SharedPreferenceUtil.getInstance(mContext);
                spUtil.setString(SharedPreferenceUtil.POSITION_CITY, bdLocation.getCity());
                spUtil.setString(SharedPreferenceUtil.LATITUDE, latitude);
                spUtil.setString(SharedPreferenceUtil.LONGITUDE, longitude);
                if (onReturnLocationListener != null) {
                    onReturnLocationListener.onReturn(bdLocation);
                }
                if (onReceiveListener != null) {
                    onReceiveListener.onReceive(latitude, longitude, bdLocation.getCity(), bdLocation.getCityCode());
                }
            }
        });
        startLocation();
    }

    public void setOnReturnLocationListener(OnReturnLocationListener onReturnLocationListener) {
        this.onReturnLocationListener = onReturnLocationListener;
    }

    public void setOnReceiveListener(onReceiveListener onReceiveListener) {
        this.onReceiveListener = onReceiveListener;
    }

    public interface OnReturnLocationListener {
        void onReturn(BDLocation bdLocation);
    }

    public interface onReceiveListener {
        void onReceive(String latitude, String longitude, String city, String cityCode);
    }
}
