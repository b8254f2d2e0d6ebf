/*
 * Stand-in for net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
 * (MagicIndicator tab-indicator library). Why: the library is not served by the registry reachable
 * here. Own minimal version: a View laid over the titles that draws a (rounded) line at its bottom
 * under the selected title; it follows page scrolling and slides to a newly selected title.
 * Sizes are in pixels.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * Unlike the library's indicator, this one has no setters for line height, offsets or start and
 * end interpolators. The height stays fixed at 3 dp.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    /** Line as wide as the whole title view. */
    public static final int MODE_MATCH_EDGE = 0;
    /** Line as wide as the title's text. */
    public static final int MODE_WRAP_CONTENT = 1;
    /** Line of the width set with {@link #setLineWidth}, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    private static final int SCROLL_STATE_IDLE = 0;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();

    private int mode = MODE_MATCH_EDGE;
    private final float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private int[] colors = {Color.BLACK};

    private List<PositionData> positions;
    private int selectedPosition;
    private float shownPosition;
    private int scrollState = SCROLL_STATE_IDLE;
    private ValueAnimator slideAnimator;

    public LinePagerIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        lineHeight = 3 * density;
        lineWidth = 10 * density;
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        cancelSlide();
        showAt(position + positionOffset);
    }

    /**
     * The library's indicator ignores page selection and moves only through onPageScrolled. This
     * one instead slides itself to the selected title over 200 ms when no scroll is running.
     */
    @Override
    public void onPageSelected(int position) {
        selectedPosition = position;
        if (scrollState != SCROLL_STATE_IDLE) {
            return;
        }
        if (positions == null || positions.isEmpty() || lineRect.isEmpty()) {
            showAt(position);
            return;
        }
        cancelSlide();
        slideAnimator = ValueAnimator.ofFloat(shownPosition, position);
        slideAnimator.setDuration(200);
        slideAnimator.addUpdateListener(animation -> showAt((float) animation.getAnimatedValue()));
        slideAnimator.start();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        // The library's indicator does nothing on scroll-state changes. Here, going idle snaps the
        // line to the last selected title.
        if (state == SCROLL_STATE_IDLE) {
            showAt(selectedPosition);
        }
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positions = dataList;
        if (slideAnimator == null || !slideAnimator.isRunning()) {
            showAt(scrollState == SCROLL_STATE_IDLE ? selectedPosition : shownPosition);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        showAt(shownPosition);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!lineRect.isEmpty()) {
            canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
        }
    }

    /** Places the line at a fractional page position: between title i and i+1 for i + fraction. */
    private void showAt(float position) {
        shownPosition = position;
        if (positions == null || positions.isEmpty()) {
            lineRect.setEmpty();
            invalidate();
            return;
        }
        int last = positions.size() - 1;
        float clamped = Math.max(0, Math.min(position, last));
        int index = (int) Math.floor(clamped);
        int next = Math.min(index + 1, last);
        float fraction = clamped - index;

        PositionData current = positions.get(index);
        PositionData following = positions.get(next);
        float left = lerp(lineLeft(current), lineLeft(following), fraction);
        float right = lerp(lineRight(current), lineRight(following), fraction);
        float bottom = getHeight();
        lineRect.set(left, bottom - lineHeight, right, bottom);

        int color = colors[index % colors.length];
        if (colors.length > 1 && fraction > 0) {
            color = (int) argbEvaluator.evaluate(fraction, color, colors[next % colors.length]);
        }
        paint.setColor(color);
        invalidate();
    }

    private float lineLeft(PositionData data) {
        switch (mode) {
            case MODE_WRAP_CONTENT:
                return data.contentLeft;
            case MODE_EXACTLY:
                return data.horizontalCenter() - lineWidth / 2;
            default:
                return data.left;
        }
    }

    private float lineRight(PositionData data) {
        switch (mode) {
            case MODE_WRAP_CONTENT:
                return data.contentRight;
            case MODE_EXACTLY:
                return data.horizontalCenter() + lineWidth / 2;
            default:
                return data.right;
        }
    }

    private static float lerp(float from, float to, float fraction) {
        return from + (to - from) * fraction;
    }

    private void cancelSlide() {
        if (slideAnimator != null) {
            slideAnimator.cancel();
            slideAnimator = null;
        }
    }

    private void refresh() {
        if (slideAnimator == null || !slideAnimator.isRunning()) {
            showAt(shownPosition);
        }
    }

    public void setMode(int mode) {
        if (mode != MODE_MATCH_EDGE && mode != MODE_WRAP_CONTENT && mode != MODE_EXACTLY) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        this.mode = mode;
        refresh();
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        refresh();
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    /** One colour per title, used in turn (a single colour serves every title). */
    public void setColors(int... colors) {
        if (colors == null || colors.length == 0) {
            throw new IllegalArgumentException("at least one colour is needed");
        }
        this.colors = colors.clone();
        refresh();
    }
}
