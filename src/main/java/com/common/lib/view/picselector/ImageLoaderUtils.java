/*
 * Tells whether a context still belongs to a live activity, so an image request can be skipped
 * otherwise.
 */
package com.common.lib.view.picselector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ImageLoaderUtils {
    /**
     * 判断context是否存在
     */
    public static boolean assertValidRequest(Context context) {
        // Activity is itself a ContextWrapper, so this check must come first; only one level of
        // wrapping is unwrapped below.
        if (context instanceof Activity) {
            return !isDestroy((Activity) context);
        } else if (context instanceof ContextWrapper) {
            ContextWrapper wrapper = (ContextWrapper) context;
            if (wrapper.getBaseContext() instanceof Activity) {
                return !isDestroy((Activity) wrapper.getBaseContext());
            }
        }

        // Any other context, such as the application or a wrapper around a non-activity, counts as
        // valid.
        return true;
    }

    private static boolean isDestroy(Activity activity) {
        // A null activity counts as destroyed, so the request is reported as invalid.
        if (activity == null) return true;

        return activity.isFinishing() || activity.isDestroyed();
    }
}
