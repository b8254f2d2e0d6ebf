package com.bradelin.d5meta.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Resource lookups for code that has no Context at hand (view models, adapters), on the
 * application context set by init.
 */
public final class ResourceUtils {

    private static Context sContext;

    private ResourceUtils() {
    }

    /**
     * Called once from D5Application, before any view model reads a string.
     */
    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static String getString(int resId) {
        return sContext.getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(sContext, resId);
    }
}
