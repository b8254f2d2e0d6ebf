package com.bradelin.d5meta.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Row of stars showing a mark from 0 to the star count (5 unless the layout sets
 * android:numStars). A fractional mark fills the last star partly. The layout can give a fixed
 * mark with android:rating.
 * While slide is on (the default) touching or dragging across the row sets the mark; with
 * integer marks on, a touch anywhere on a star counts that star in full.
 */
public class StarBar extends View {

    private static final int[] ATTRS = {android.R.attr.numStars, android.R.attr.rating};

    private int starCount = 5;
    private float starMark = 0;
    private boolean integerMark = false;
    private boolean slide = true;

    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
            starCount = Math.max(1, a.getInt(0, starCount));
            starMark = a.getFloat(1, starMark);
            a.recycle();
        }
        emptyPaint.setStyle(Paint.Style.FILL);
        emptyPaint.setColor(Color.parseColor("#D6D6D6"));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor("#FFB300"));
        starMark = clamp(starMark);
    }

    public void setStarMark(float mark) {
        starMark = clamp(integerMark ? (float) Math.ceil(mark) : mark);
        invalidate();
    }

    public float getStarMark() {
        return starMark;
    }

    /**
     * With integer marks on, the current mark is rounded up to whole stars at once.
     */
    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
        if (integerMark) {
            setStarMark(starMark);
        }
    }

    /**
     * Whether touching the bar changes the mark.
     */
    public void setSlide(boolean slide) {
        this.slide = slide;
    }

    private float clamp(float mark) {
        if (Float.isNaN(mark) || mark < 0) {
            return 0;
        }
        return Math.min(mark, starCount);
    }

    /**
     * Side of one star cell: the height, made smaller if the stars would not fit the width.
     */
    private float cellSize() {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(0, Math.min(h, w / starCount));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = heightMode == MeasureSpec.UNSPECIFIED
                ? (int) (20 * density) + getPaddingTop() + getPaddingBottom()
                : MeasureSpec.getSize(heightMeasureSpec);
        int star = height - getPaddingTop() - getPaddingBottom();
        int width = resolveSize(star * starCount + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        if (heightMode == MeasureSpec.AT_MOST) {
            // wrap_content height: as tall as one star of the width allows, within the limit.
            int fromWidth = (width - getPaddingLeft() - getPaddingRight()) / starCount + getPaddingTop() + getPaddingBottom();
            height = Math.min(height, fromWidth);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = cellSize();
        if (cell <= 0) {
            return;
        }
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        // Spare width is shared out as equal gaps between the stars.
        float gap = starCount > 1 ? (w - cell * starCount) / (starCount - 1) : 0;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - cell) / 2;
        for (int i = 0; i < starCount; i++) {
            float left = getPaddingLeft() + i * (cell + gap);
            buildStar(left, top, cell);
            canvas.drawPath(starPath, emptyPaint);
            float fill = Math.min(1, Math.max(0, starMark - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(left, top, left + cell * fill, top + cell);
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
        }
    }

    /**
     * Five-pointed star inside the square cell at (left, top).
     */
    private void buildStar(float left, float top, float size) {
        starPath.reset();
        float cx = left + size / 2;
        float cy = top + size / 2 + size * 0.05f;
        float outer = size / 2;
        float inner = outer * 0.45f;
        for (int p = 0; p < 10; p++) {
            double angle = Math.toRadians(-90 + p * 36);
            float r = p % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (p == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!slide || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                markAt(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                markAt(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
                markAt(event.getX());
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Turns a touch x into a mark. Each star's cell with the gap after it counts as one star.
     */
    private void markAt(float x) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        if (w <= 0) {
            return;
        }
        float mark = (x - getPaddingLeft()) / w * starCount;
        if (integerMark) {
            mark = (float) Math.ceil(mark);
        } else {
            // Half stars are the finest steps a finger can pick.
            mark = (float) (Math.ceil(mark * 2) / 2);
        }
        starMark = clamp(mark);
        invalidate();
    }
}
