/*
 * Reports whether an active network exists and is available, returning false when there is no
 * active network.
 */
package me.galleto.jpjjr.hzzx.util;

import android.content.Context;
import android.net.ConnectivityManager;

public class NetworkUtil {

    /**
     * 网络是否可用
     * @param mContext
     * @return
     */
    public static boolean isAccessNetwork(Context mContext) {
        ConnectivityManager cwjManager = (ConnectivityManager)
                mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cwjManager.getActiveNetworkInfo() != null) return cwjManager
                .getActiveNetworkInfo().isAvailable();

        return false;
    }
}
