/*
 * Writes info and error messages under the fixed tag "wulin" and debug messages under the caller's
 * own tag. String.valueOf turns a null message into "null".
 */
package me.galleto.jpjjr.hzzx.util;

import android.util.Log;

/** The app's logger, under one tag. */
public class LogUtil {
    private static final String TAG = "wulin";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
