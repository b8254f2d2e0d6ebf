/*
 * Static getters and setters over MMKV's default instance, with no state of their own. Each getter
 * takes a default that is returned when the key is absent, and getString(key) passes "" as that
 * default.
 */
package com.common.lib.http.util;

import com.tencent.mmkv.MMKV;

/**
 * Key-value store of the app over the default MMKV instance (MMKV.initialize must have run).
 */
public final class MMKVUtil {

    private MMKVUtil() {
    }

    /**
     * The instance is looked up on every call instead of kept in a field, so loading this class
     * does not call MMKV.
     */
    private static MMKV mmkv() {
        return MMKV.defaultMMKV();
    }

    /**
     * Returns "" when the key is absent.
     */
    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return mmkv().decodeString(key, defValue);
    }

    public static void putString(String key, String value) {
        // The encode overload is picked by the value's static type, so read each key back with the
        // getter of the type it was written with.
        mmkv().encode(key, value);
    }

    public static int getInt(String key, int defValue) {
        return mmkv().decodeInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        mmkv().encode(key, value);
    }

    public static long getLong(String key, long defValue) {
        return mmkv().decodeLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        mmkv().encode(key, value);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return mmkv().decodeBool(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        mmkv().encode(key, value);
    }

    public static void remove(String key) {
        // Later reads of the key get the caller's default again.
        mmkv().removeValueForKey(key);
    }
}
