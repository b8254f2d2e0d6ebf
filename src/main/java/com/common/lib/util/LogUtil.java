/*
 * Wraps android.util.Log under one fixed tag, and the debug flag is read at each call.
 */
package com.common.lib.util;

import android.util.Log;

import com.common.lib.config.ServerConfig;

/**
 * Logcat output, only when ServerConfig.isDebug.
 */
public final class LogUtil {

    private static final String TAG = "d5meta";

    private LogUtil() {
    }

    public static void d(String msg) {
        if (ServerConfig.isDebug) {
            // String.valueOf turns a null message into the text "null".
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        if (ServerConfig.isDebug) {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    public static void e(Throwable throwable) {
        if (ServerConfig.isDebug) {
            // getMessage can be null; the stack trace still comes through the throwable argument.
            Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
        }
    }
}
