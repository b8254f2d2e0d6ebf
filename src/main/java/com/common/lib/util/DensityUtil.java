package com.common.lib.util;

import android.content.res.Resources;

public final class DensityUtil {

    private DensityUtil() {
    }

    /**
     * dp to px, rounded to the nearest pixel (negative values too): 10dp at density 3 gives 30.
     */
    public static int dp2px(float dpValue) {
        Resources resources = MyAppLication.sApplication != null
                ? MyAppLication.sApplication.getResources() : Resources.getSystem();
        float px = dpValue * resources.getDisplayMetrics().density;
        return (int) (px >= 0 ? px + 0.5f : px - 0.5f);
    }
}
