// Stand-in for the Baidu map SDK's BMapManager: gives out the application context that
// SDKInitializer.initialize was handed (the app uses it as its global Context).
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {

    static Context context;

    public static Context getContext() {
        return context;
    }
}
