package com.common.lib.view.photoView.gestures;

import android.view.MotionEvent;

/**
 * Implementations take raw touch events and report drags, flings and scales to the listener set
 * below.
 */
public interface GestureDetector {

    /**
     * 返回事件是否被消费
     * @param ev MotionEvent to handle
     * @return {@code true} 消费
     */
    boolean onTouchEvent(MotionEvent ev);

    boolean isScaling();

    boolean isDragging();

    /**
     * 设置手势监听
     * @param listener listener to use
     */
    void setOnGestureListener(OnGestureListener listener);
}
