/*
 * Stand-in for com.bm.library.PhotoView (bm PhotoView, a zoomable ImageView library).
 * Why: the library is not served by the registry reachable here. Own minimal version with the calls
 * the project makes (enable(), disenable(); layouts adapter_photography_circle_details, item_pic):
 * the image is fitted to the view and centred; once enable() has been called, a pinch zooms it
 * (1x to 3x around the fingers), a drag pans a zoomed image inside the view, and a double tap zooms
 * to 2x at the tapped point or back to 1x. While the image can still move the parent (a pager) is
 * kept from taking the drag. Clicks and long clicks work as on any view.
 */
package com.bm.library;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    /** Fits the drawable into the view. */
    private Matrix baseMatrix;
    /** The user's zoom and pan on top of the fitted image. */
    private Matrix suppMatrix;
    private Matrix drawMatrix;
    private final float[] values = new float[9];
    private final RectF imageRect = new RectF();

    private boolean zoomEnabled;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    private ValueAnimator zoomAnimator;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        baseMatrix = new Matrix();
        suppMatrix = new Matrix();
        drawMatrix = new Matrix();
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                float factor = target / scale;
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                fixBounds();
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scaleDetector.isInProgress() || getScale() <= MIN_SCALE) {
                    return false;
                }
                suppMatrix.postTranslate(-distanceX, -distanceY);
                boolean stoppedAtSide = fixBounds() && Math.abs(distanceX) >= Math.abs(distanceY);
                applyMatrix();
                if (stoppedAtSide) {
                    // The image is at its edge in the drag direction: let the pager turn the page.
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(false);
                    }
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float target = getScale() > MIN_SCALE ? MIN_SCALE : DOUBLE_TAP_SCALE;
                animateZoomTo(target, e.getX(), e.getY());
                return true;
            }
        });
    }

    /** Turns pinch, drag and double-tap zoom on. */
    public void enable() {
        zoomEnabled = true;
    }

    /** Turns zoom off and shows the image unzoomed. */
    public void disenable() {
        zoomEnabled = false;
        if (suppMatrix != null) {
            cancelZoomAnimation();
            suppMatrix.reset();
            applyMatrix();
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Also reached from the super constructor, before the matrices exist.
        if (baseMatrix != null) {
            resetMatrices();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetMatrices();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zoomEnabled || getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        ViewParent parent = getParent();
        int action = event.getActionMasked();
        if (parent != null) {
            if (action == MotionEvent.ACTION_DOWN) {
                cancelZoomAnimation();
                parent.requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE);
            } else if (action == MotionEvent.ACTION_POINTER_DOWN) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Keeps click and long-click handling of the plain view.
        super.onTouchEvent(event);
        return true;
    }

    private float getScale() {
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private void resetMatrices() {
        cancelZoomAnimation();
        baseMatrix.reset();
        suppMatrix.reset();
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawable != null && viewWidth > 0 && viewHeight > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF source = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF target = new RectF(0, 0, viewWidth, viewHeight);
            baseMatrix.setRectToRect(source, target, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        setImageMatrix(drawMatrix);
    }

    /**
     * Keeps the zoomed image covering the view where it is larger than the view, and centred where
     * it is smaller. Returns true when a horizontal move had to be undone (the image hit a side).
     */
    private boolean fixBounds() {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return false;
        }
        Matrix matrix = new Matrix(baseMatrix);
        matrix.postConcat(suppMatrix);
        imageRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(imageRect);

        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float dx = 0;
        float dy = 0;
        if (imageRect.width() <= viewWidth) {
            dx = (viewWidth - imageRect.width()) / 2 - imageRect.left;
        } else if (imageRect.left > 0) {
            dx = -imageRect.left;
        } else if (imageRect.right < viewWidth) {
            dx = viewWidth - imageRect.right;
        }
        if (imageRect.height() <= viewHeight) {
            dy = (viewHeight - imageRect.height()) / 2 - imageRect.top;
        } else if (imageRect.top > 0) {
            dy = -imageRect.top;
        } else if (imageRect.bottom < viewHeight) {
            dy = viewHeight - imageRect.bottom;
        }
        suppMatrix.postTranslate(dx, dy);
        return Math.abs(dx) > 0.5f;
    }

    private void animateZoomTo(float targetScale, float focusX, float focusY) {
        cancelZoomAnimation();
        zoomAnimator = ValueAnimator.ofFloat(getScale(), targetScale);
        zoomAnimator.setDuration(200);
        zoomAnimator.addUpdateListener(animation -> {
            float factor = (float) animation.getAnimatedValue() / getScale();
            suppMatrix.postScale(factor, factor, focusX, focusY);
            fixBounds();
            applyMatrix();
        });
        zoomAnimator.start();
    }

    private void cancelZoomAnimation() {
        if (zoomAnimator != null) {
            zoomAnimator.cancel();
            zoomAnimator = null;
        }
    }
}
