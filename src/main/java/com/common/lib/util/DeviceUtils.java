package com.common.lib.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * Android version, e.g. "13".
     */
    public static String getSystemVersionStr() {
        return Build.VERSION.RELEASE;
    }

    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    public static String getPhoneMode() {
        return Build.MODEL;
    }

    /**
     * versionName of the app; "" if it cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Height of the system status bar in px; 0 if the system does not say.
     */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    public static boolean isZte() {
        return Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase().contains("zte");
    }
}
