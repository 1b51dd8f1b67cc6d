/*
 * Detaches a View from its parent, because a view that still has a parent can't be added to
 * another layout.
 */
package com.belvavia.buyer.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * 把 View 从它的父布局中移除，以便再次添加。
 */
public class RemoveSelfUtils {

    public static void removeSelfFromParent(View view) {
        // Null views and views without a ViewGroup parent are left unchanged.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
