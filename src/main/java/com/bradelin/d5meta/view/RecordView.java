package com.bradelin.d5meta.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Recording level indicator shown while the user holds the record button: a rounded dark panel
 * with a row of bars. Each setIndex call adds the newest level (0 to 1) on the right and shifts
 * the older ones left, so the row reads as the recent history of the level.
 * setIndex may be called from any thread (the callers feed it from a worker thread).
 */
public class RecordView extends View {

    private static final int BAR_COUNT = 9;

    private final double[] levels = new double[BAR_COUNT];
    private final Paint panelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public RecordView(Context context) {
        this(context, null);
    }

    public RecordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        panelPaint.setStyle(Paint.Style.FILL);
        panelPaint.setColor(Color.parseColor("#99000000"));
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setColor(Color.WHITE);
    }

    /**
     * @param level current level, 0 (silent) to 1 (loudest); values outside are clamped
     */
    public void setIndex(double level) {
        if (Double.isNaN(level)) {
            level = 0;
        }
        level = Math.max(0, Math.min(1, level));
        synchronized (levels) {
            System.arraycopy(levels, 1, levels, 0, BAR_COUNT - 1);
            levels[BAR_COUNT - 1] = level;
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        float corner = Math.min(w, h) * 0.12f;
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, corner, corner, panelPaint);

        float padding = Math.min(w, h) * 0.15f;
        float areaW = w - padding * 2;
        float areaH = h - padding * 2;
        float slot = areaW / BAR_COUNT;
        float barW = slot * 0.5f;
        float centerY = h / 2f;
        double[] copy;
        synchronized (levels) {
            copy = levels.clone();
        }
        for (int i = 0; i < BAR_COUNT; i++) {
            // A silent bar still shows as a short stub so the row stays visible.
            float barH = (float) Math.max(barW, areaH * copy[i]);
            float left = padding + i * slot + (slot - barW) / 2;
            rect.set(left, centerY - barH / 2, left + barW, centerY + barH / 2);
            canvas.drawRoundRect(rect, barW / 2, barW / 2, barPaint);
        }
    }
}
