/*
 * Uses the same layer-and-erase drawing as a circular mask. Here the kept area is the whole view
 * with its corners rounded by radius px. The radius starts at 6dp, converted by DensityUtil when
 * the view is built, and setRadius changes it at runtime and redraws.
 */
package com.common.lib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.common.lib.util.DensityUtil;

/**
 * ImageView with rounded corners; the radius is in px (6dp unless setRadius is called).
 */
public class CustomRoundAngleImageView extends AppCompatImageView {

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();
    private final RectF bounds = new RectF();
    private int radius;

    public CustomRoundAngleImageView(Context context) {
        this(context, null);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = DensityUtil.dp2px(6);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        maskPath.setFillType(Path.FillType.INVERSE_WINDING);
    }

    /**
     * The value is in pixels, not dp. invalidate makes the next onDraw rebuild the path with it,
     * and a radius of 0 leaves square corners.
     */
    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        // The layer keeps the DST_OUT erase on the image's own pixels, not on whatever lies under
        // the view.
        int layer = canvas.saveLayer(0, 0, width, height, null);
        super.onDraw(canvas);
        // The bounds and the path are refilled on every frame, so a size change since the last
        // draw is used.
        bounds.set(0, 0, width, height);
        maskPath.reset();
        maskPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // The path is inverse-filled, so DST_OUT clears the corners outside the rounded rect.
        canvas.drawPath(maskPath, maskPaint);
        canvas.restoreToCount(layer);
    }
}
