package com.common.lib.util;

import android.view.View;

/**
 * Click listener that tells single clicks from repeated ones: a click less than 1 s after the
 * last accepted one goes to onFastClick instead of onSingleClick.
 */
public abstract class CustomClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onSingleClick();
        } else {
            onFastClick();
        }
    }

    protected abstract void onSingleClick();

    protected abstract void onFastClick();
}
