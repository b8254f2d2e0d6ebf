package com.bradelin.d5meta.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * Decorative field of stars drawn over the main screen's dark background. The stars are laid out
 * from a fixed seed whenever the size changes, so the same screen size always shows the same sky.
 * It draws only and takes no touches, so the tabs above and below it stay clickable.
 */
public class StarGroupView extends View {

    private static final int STAR_COUNT = 60;
    private static final long SEED = 5L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] xs = new float[STAR_COUNT];
    private final float[] ys = new float[STAR_COUNT];
    private final float[] radii = new float[STAR_COUNT];
    private final int[] alphas = new int[STAR_COUNT];

    public StarGroupView(Context context) {
        this(context, null);
    }

    public StarGroupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        setClickable(false);
        setFocusable(false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Random random = new Random(SEED);
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < STAR_COUNT; i++) {
            xs[i] = random.nextFloat() * w;
            ys[i] = random.nextFloat() * h;
            // Mostly small points, a few larger bright ones.
            radii[i] = (random.nextInt(10) == 0 ? 2.5f : 0.8f + random.nextFloat()) * density;
            alphas[i] = 90 + random.nextInt(166);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        for (int i = 0; i < STAR_COUNT; i++) {
            paint.setColor(i % 7 == 0 ? Color.parseColor("#FCE237") : Color.WHITE);
            paint.setAlpha(alphas[i]);
            canvas.drawCircle(xs[i], ys[i], radii[i], paint);
        }
    }
}
