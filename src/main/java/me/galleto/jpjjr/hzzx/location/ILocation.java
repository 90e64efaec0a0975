package me.galleto.jpjjr.hzzx.location;

import android.content.Context;

/**
 * 定位
 */
public interface ILocation {
    void init(Context context);

    void startLocation();

    /** Listens for the next position and starts locating if that has not begun. */
    void onReceiveLocation();
}
