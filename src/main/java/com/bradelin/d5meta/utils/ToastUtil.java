package com.bradelin.d5meta.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts from anywhere in the app, on the application context set by init.
 */
public final class ToastUtil {

    private static Context sContext;

    private ToastUtil() {
    }

    /**
     * Called once from D5Application; until then s() shows nothing.
     */
    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    /**
     * Must be called on the main thread. Null or empty text shows nothing.
     */
    public static void s(String msg) {
        if (null == sContext || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(sContext, msg, Toast.LENGTH_SHORT).show();
    }
}
