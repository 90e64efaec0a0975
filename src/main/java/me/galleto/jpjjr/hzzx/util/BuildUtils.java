package me.galleto.jpjjr.hzzx.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import me.galleto.jpjjr.hzzx.config.HttpConfig;

/**
 * The build's switches. The edition and the opened features are read from the application's
 * meta-data in the manifest.
 */
public class BuildUtils {
    public static boolean isApkRelease() {
        return HttpConfig.isApkReleaseable();
    }

    public static boolean isApkDebug() {
        return !isApkRelease();
    }

    /** The legion (multi-tenant) edition: the user picks an operator at login. */
    public static boolean isCommunistEdition(Context context) {
        return getFlag(context, "COMMUNIST_EDITION");
    }

    public static boolean isAbroad(Context context) {
        return getFlag(context, "ABROAD");
    }

    public static boolean isEnabledSign(Context context) {
        return getFlag(context, "ENABLED_SIGN");
    }

    public static boolean isEnabledWallet(Context context) {
        return getFlag(context, "ENABLED_WALLET");
    }

    private static boolean getFlag(Context context, String name) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData != null && metaData.getBoolean(name, false);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
