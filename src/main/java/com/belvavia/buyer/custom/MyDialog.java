/*
 * Dialog in the CustomDialog style whose content layout is fixed when it is built. onCreate sets
 * that layout and then passes the dialog to the ResetView callback, so the caller can find and
 * wire the views inside it.
 */
package com.belvavia.buyer.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.belvavia.buyer.R;

/**
 * 通用弹框：内容为调用方给出的布局，创建时交给 ResetView 设置其中的视图。
 */
public class MyDialog extends Dialog {

    private final int layoutResId;
    private ResetView resetView;

    public MyDialog(Context context, int layoutResId) {
        super(context, R.style.CustomDialog);
        this.layoutResId = layoutResId;
    }

    /**
     * Must be set before the first show, when the content is created.
     */
    public void setResetView(ResetView resetView) {
        this.resetView = resetView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutResId);
        // Without a callback, the layout is shown unchanged.
        if (resetView != null) {
            resetView.initView(this);
        }
    }

    public interface ResetView {
        void initView(Dialog dialog);
    }
}
