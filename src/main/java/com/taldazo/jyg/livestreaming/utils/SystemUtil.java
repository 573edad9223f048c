/*
 * Looks up this app's own PackageInfo and returns its version name or version code. It falls back
 * to "" or 0 when the lookup fails or the name is null.
 */
package com.taldazo.jyg.livestreaming.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用版本信息
 */
public class SystemUtil {

    /**
     * 版本名，如 1.0
     */
    public static String getVerName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null && info.versionName != null ? info.versionName : "";
    }

    /**
     * 版本号，如 1
     */
    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Reads the int versionCode field; the deprecation warning is suppressed above.
        return info != null ? info.versionCode : 0;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 requests no extra details. NameNotFoundException becomes null, which both
            // public methods handle.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
