package com.common.lib.view.banner.indicator;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.common.lib.view.banner.config.IndicatorConfig;

/**
 * Indicator view base: keeps the config in step with the banner's pages and redraws on change.
 * Subclasses measure and draw from config with mPaint.
 */
public class BaseIndicator extends View implements Indicator {

    protected IndicatorConfig config;
    protected Paint mPaint;

    public BaseIndicator(Context context) {
        this(context, null);
    }

    public BaseIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        config = new IndicatorConfig();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(config.getNormalColor());
    }

    @Override
    public View getIndicatorView() {
        return this;
    }

    @Override
    public IndicatorConfig getIndicatorConfig() {
        return config;
    }

    /**
     * The page count changed (or the adapter was set): the size may change too.
     */
    @Override
    public void onPageChanged(int currentPosition, int pageSize) {
        config.setIndicatorSize(pageSize);
        config.setCurrentPosition(currentPosition);
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        config.setCurrentPosition(position);
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
