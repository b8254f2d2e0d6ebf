package com.common.lib.util;

/**
 * "Press again to exit" timing for the back key.
 */
public final class DelayedClickUtil {

    private static final int EXIT_DELAY_TIME = 2000;
    private static long lastClickTime;

    private DelayedClickUtil() {
    }

    /**
     * True when the previous call was at least 2 s ago (or there was none): that press only
     * warns. False for a second press within 2 s, which goes on to exit.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean firstPress = now - lastClickTime >= EXIT_DELAY_TIME;
        lastClickTime = now;
        return firstPress;
    }
}
