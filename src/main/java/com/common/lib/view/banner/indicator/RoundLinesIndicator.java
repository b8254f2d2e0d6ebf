/*
 * Draws the indicator as one rounded track in the normal color, with a selected-color segment that
 * moves one segment-width per page. Size and drawing both come from the shared config. With one or
 * fewer pages, the view keeps the parent's measurement and draws nothing of its own.
 */
package com.common.lib.view.banner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * RoundLinesIndicator
 */
public class RoundLinesIndicator extends BaseIndicator {

    public RoundLinesIndicator(Context context) {
        this(context, null);
    }

    public RoundLinesIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundLinesIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int indicatorSize = config.getIndicatorSize();
        if (indicatorSize <= 1) {
            return;
        }
        // The width fits exactly one segment per page, for example 4 pages with a selected width
        // of 20px gives 80px.
        setMeasuredDimension(config.getSelectedWidth() * indicatorSize, config.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int indicatorSize = config.getIndicatorSize();
        if (indicatorSize <= 1) {
            return;
        }

        mPaint.setColor(config.getNormalColor());
        // The track spans the whole canvas width, which matches the measured width when more than
        // one page exists.
        canvas.drawRoundRect(new RectF(0, 0, canvas.getWidth(), config.getHeight()),
                config.getRadius(), config.getRadius(), mPaint);

        mPaint.setColor(config.getSelectedColor());
        // Position 2 with a 20px width puts the segment from x=40 to x=60, over the track's third
        // slot.
        int selectedXOffset = config.getCurrentPosition() * config.getSelectedWidth();
        canvas.drawRoundRect(new RectF(selectedXOffset, 0,
                selectedXOffset + config.getSelectedWidth(), config.getHeight()),
                config.getRadius(), config.getRadius(), mPaint);
    }

}
