/*
 * Draws a row of circles, one per page, sized from the shared config. The selected page's circle
 * uses selectedWidth as its diameter and the selected colour; the others use normalWidth and the
 * normal colour. Measuring and drawing use the same widths and spacing, so the dots exactly fill
 * the measured width.
 */
package com.common.lib.view.banner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/**
 * A row of dots, one per page; the current page's dot is larger and in the selected colour.
 */
public class CircleIndicator extends BaseIndicator {

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = config.getIndicatorSize();
        // One page or none shows no dots.
        if (count <= 1) {
            setMeasuredDimension(0, 0);
            return;
        }
        // The parent's size specs are ignored. With the defaults (8dp selected, 6dp normal, 5dp
        // space) and 4 pages, the width is 8 + 3 × (6 + 5) = 41dp, which equals the sum of the
        // diameters plus 3 gaps.
        int width = config.getSelectedWidth() + (count - 1) * (config.getNormalWidth() + config.getIndicatorSpace());
        // The height is the larger diameter, so every dot fits vertically.
        setMeasuredDimension(width, Math.max(config.getNormalWidth(), config.getSelectedWidth()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        // Every dot shares this centre line, so smaller dots line up on the middle of the larger
        // selected one.
        float centerY = getMeasuredHeight() / 2f;
        float left = 0;
        for (int i = 0; i < count; i++) {
            // If currentPosition is outside 0..count-1, no dot is drawn as selected.
            boolean selected = i == config.getCurrentPosition();
            int diameter = selected ? config.getSelectedWidth() : config.getNormalWidth();
            mPaint.setColor(selected ? config.getSelectedColor() : config.getNormalColor());
            canvas.drawCircle(left + diameter / 2f, centerY, diameter / 2f, mPaint);
            left += diameter + config.getIndicatorSpace();
        }
    }
}
