/*
 * Draws the normal image into an offscreen layer, then erases every pixel outside a centred circle
 * before the layer is drawn back onto the canvas. The paint and the path are built once and
 * reused. The circle is rebuilt on every draw, so a change in view size is picked up on the next
 * frame.
 */
package com.common.lib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose content is cut to the largest circle centred in the view.
 */
public class CircleImageView extends AppCompatImageView {

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        maskPath.setFillType(Path.FillType.INVERSE_WINDING);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // A view that has not been laid out yet has no circle to cut, so nothing is drawn at all,
        // the image included.
        if (width == 0 || height == 0) {
            return;
        }
        // The layer gives the erase its own buffer. Without it, DST_OUT would act on the canvas
        // beneath the view and not only on the image.
        int layer = canvas.saveLayer(0, 0, width, height, null);
        super.onDraw(canvas);
        maskPath.reset();
        // The radius is half the shorter side. For example, a 200x120 view gets a circle of radius
        // 60 centred at (100, 60), so the parts past 60 px on either side of the centre are
        // cleared.
        maskPath.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
        // The path is inverse-filled, so DST_OUT clears everything outside the circle.
        canvas.drawPath(maskPath, maskPaint);
        canvas.restoreToCount(layer);
    }
}
