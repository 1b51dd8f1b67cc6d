/*
 * Item decoration that draws one drawable as the separator between RecyclerView rows or columns.
 * getItemOffsets reserves exactly the space that onDraw later paints into. Both decide per adapter
 * position through hasAfter and the MODE_ALL first-item rule, so they must stay in agreement. Any
 * orientation other than VERTICAL is treated as a horizontal list.
 */
package com.belvavia.buyer.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 分割线，用给定的图片画在条目之间。
 * 方向：1 纵向列表（横线），0 横向列表（竖线）。
 * 模式：0 只画在条目之间，1 每个条目之后都画（含最后一个），2 另外在第一个条目之前也画。
 */
public class MultiItemDivider extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public static final int MODE_INSIDE = 0;
    public static final int MODE_END = 1;
    public static final int MODE_ALL = 2;

    private final Drawable mDivider;
    private final int mOrientation;
    private int mDividerMode = MODE_INSIDE;

    public MultiItemDivider(Context context, int orientation, int drawableResId) {
        mOrientation = orientation;
        mDivider = ContextCompat.getDrawable(context, drawableResId);
    }

    public void setDividerMode(int dividerMode) {
        mDividerMode = dividerMode;
    }

    /**
     * Thickness along the list direction. A drawable that reports no intrinsic size, such as -1,
     * still gets 1 px, and a missing drawable takes no space.
     */
    private int size() {
        if (mDivider == null) {
            return 0;
        }
        return Math.max(1, mOrientation == VERTICAL ? mDivider.getIntrinsicHeight() : mDivider.getIntrinsicWidth());
    }

    /**
     * Example with 5 items: MODE_INSIDE puts a divider after positions 0 to 3 only, while MODE_END
     * and MODE_ALL put one after all five.
     */
    private boolean hasAfter(int position, int count) {
        return mDividerMode != MODE_INSIDE || position < count - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // Views being removed have no adapter position and get no offset.
        if (position == RecyclerView.NO_POSITION || mDivider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // Only MODE_ALL reserves space before the first item, and onDraw fills that space above it
        // or to its left.
        int before = mDividerMode == MODE_ALL && position == 0 ? size() : 0;
        int after = hasAfter(position, count) ? size() : 0;
        if (mOrientation == VERTICAL) {
            outRect.set(0, before, 0, after);
        } else {
            outRect.set(before, 0, after, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        // Uses the same state item count as getItemOffsets to recognise the last item.
        int count = state.getItemCount();
        int size = size();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            if (mOrientation == VERTICAL) {
                // Horizontal lines span the parent's width inside its padding and sit just below
                // each child, in the gap that getItemOffsets left.
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();
                if (mDividerMode == MODE_ALL && position == 0) {
                    mDivider.setBounds(left, child.getTop() - size, right, child.getTop());
                    mDivider.draw(c);
                }
                if (hasAfter(position, count)) {
                    mDivider.setBounds(left, child.getBottom(), right, child.getBottom() + size);
                    mDivider.draw(c);
                }
            } else {
                int top = parent.getPaddingTop();
                int bottom = parent.getHeight() - parent.getPaddingBottom();
                if (mDividerMode == MODE_ALL && position == 0) {
                    mDivider.setBounds(child.getLeft() - size, top, child.getLeft(), bottom);
                    mDivider.draw(c);
                }
                if (hasAfter(position, count)) {
                    mDivider.setBounds(child.getRight(), top, child.getRight() + size, bottom);
                    mDivider.draw(c);
                }
            }
        }
    }
}
