package com.common.lib.view.photoView.gestures;

/**
 * Callback when the user tapped the screen, fled a scale, or moved the tapped (scrolled) screen.
 */
public interface OnGestureListener {

    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    /**
     * focusX and focusY give the point the scale is applied around.
     */
    void onScale(float scaleFactor, float focusX, float focusY);

}
