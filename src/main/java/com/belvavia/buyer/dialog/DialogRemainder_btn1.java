/*
 * Extends the reminder dialog with chainable setters for the title, content and button text, which
 * start empty. The button closes the dialog and then reports button number 1 to the listener, if
 * one was set.
 */
package com.belvavia.buyer.dialog;

import android.content.Context;

/**
 * 单按钮提示框：标题、内容和按钮文字由调用方设置，点按钮关闭并通知监听。
 */
public class DialogRemainder_btn1 extends DialogRemainder {

    private OnDialogClickListener listener;

    public DialogRemainder_btn1(Context context) {
        super(context, "", "");
    }

    /**
     * Each setter returns this, so calls can be chained before show.
     */
    public DialogRemainder_btn1 setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public DialogRemainder_btn1 setContent(String content) {
        tvContent.setText(content);
        return this;
    }

    public DialogRemainder_btn1 setBtnStr_1(String text) {
        btnOk.setText(text);
        return this;
    }

    public DialogRemainder_btn1 setListener(OnDialogClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onButtonClick() {
        dismiss();
        if (listener != null) {
            listener.onClick(1);
        }
    }

    public interface OnDialogClickListener {
        /**
         * @param btnNum 被点击的按钮序号，从1开始
         */
        void onClick(int btnNum);
    }
}
