/*
 * Contract for a gesture source that takes MotionEvents, says whether a scale is under way, and
 * reports drags, flings and scales to the listener set through setOnGestureListener.
 */
package com.belvavia.buyer.custom.imgzoom.photoview.gestures;

import android.view.MotionEvent;

public interface GestureDetector {

    boolean isScaling();

    boolean onTouchEvent(MotionEvent ev);

    void setOnGestureListener(OnGestureListener listener);

}
