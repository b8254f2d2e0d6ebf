package com.bradelin.d5meta.base.statusbar;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * ROM checks used by StatusBarBaseActivity to pick the way the status bar text colour is set.
 */
public final class OsUtil {

    private OsUtil() {
    }

    /**
     * Flyme builds name themselves in the display id, e.g. "Flyme 8.1.5.0A".
     */
    public static boolean isFlyme1() {
        String display = Build.DISPLAY;
        return display != null && display.toLowerCase().contains("flyme");
    }

    /**
     * MIUI sets ro.miui.ui.version.name (e.g. "V12"); other ROMs leave it empty.
     */
    public static boolean isMIUI() {
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
    }

    /**
     * Reads a system property through the hidden android.os.SystemProperties; any failure reads
     * as an empty value.
     */
    private static String getSystemProperty(String key) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, "");
        } catch (Exception e) {
            return "";
        }
    }
}
