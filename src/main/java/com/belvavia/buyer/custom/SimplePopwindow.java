/*
 * Wraps a caller-supplied PopupWindow and gives it a layout. setLayoutId must run before
 * initPopwindow, which inflates that layout, makes a tap on it dismiss the window, and sets full
 * width, content height, focus and outside-touch closing. The caller shows the window afterwards.
 */
package com.belvavia.buyer.custom;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 给一个 PopupWindow 装上指定布局：宽度占满，点布局或窗口外关闭。显示由调用方完成。
 */
public class SimplePopwindow {

    private final Context mContext;
    private final PopupWindow mPop;
    private int mLayoutId;

    public SimplePopwindow(Context context, PopupWindow pop) {
        mContext = context;
        mPop = pop;
    }

    public void setLayoutId(int layoutId) {
        mLayoutId = layoutId;
    }

    /**
     * setLayoutId must be called first.
     */
    public void initPopwindow() {
        // The layout is inflated with no parent, so layout_ attributes on its root are not
        // applied; the size comes from setWidth and setHeight below.
        View contentView = LayoutInflater.from(mContext).inflate(mLayoutId, null);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPop.dismiss();
            }
        });
        mPop.setContentView(contentView);
        mPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focus, outside-touchable and a background drawable together let a touch outside the
        // content close the window.
        mPop.setFocusable(true);
        mPop.setOutsideTouchable(true);
        mPop.setBackgroundDrawable(new ColorDrawable(0xb0000000));
    }
}
