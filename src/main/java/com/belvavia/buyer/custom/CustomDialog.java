/*
 * Builds a modal two-button dialog from the strings and callbacks given to a constructor. Views
 * are created only in onCreate, which runs when the dialog is first shown, so setOneBtnGone,
 * showStatement and hideStatement throw NullPointerException if called before show(). A tap on
 * either button runs its callback, if there is one, and then dismisses the dialog. The back key
 * and outside taps cannot cancel it.
 */
package com.belvavia.buyer.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belvavia.buyer.R;

public class CustomDialog extends Dialog implements
        View.OnClickListener {

    private String mMessage;
    private String mLeftBtnText;
    private Button mBtnLeft;
    private Button mBtnRight;
    private BtnOnClickListener mLeftListener;
    private String mRightBtnText;
    private BtnOnClickListener mRightListener;
    private TextView mTvMessage;
    private TextView mTvStatement;
    /**
     * Stays 0 unless the gravity constructor is used; TextView treats 0 as top-start alignment.
     */
    private int mGravity;
    /**
     * When non-null, the message is rendered as HTML with this text appended inside a coloured
     * font tag.
     */
    private String mMessage2;

    public CustomDialog(Context context, String message, String leftBtnText,
                        BtnOnClickListener leftListener, String rightBtnText,
                        BtnOnClickListener rightlListener) {
        super(context, R.style.CustomDialog);
        mMessage = message;
        mLeftBtnText = leftBtnText;
        mLeftListener = leftListener;
        mRightBtnText = rightBtnText;
        mRightListener = rightlListener;
    }

    // 第二段文字以高亮颜色显示
    public CustomDialog(Context context, String message, String message2, String leftBtnText,
                        BtnOnClickListener leftListener, String rightBtnText,
                        BtnOnClickListener rightlListener) {
        super(context, R.style.CustomDialog);
        mMessage = message;
        mMessage2 = message2;
        mLeftBtnText = leftBtnText;
        mLeftListener = leftListener;
        mRightBtnText = rightBtnText;
        mRightListener = rightlListener;
    }

    public CustomDialog(Context context, int gravity, String message,
                        String leftBtnText, BtnOnClickListener leftListener,
                        String rightBtnText, BtnOnClickListener rightlListener) {
        super(context, R.style.CustomDialog);
        mGravity = gravity;
        mMessage = message;
        mLeftBtnText = leftBtnText;
        mLeftListener = leftListener;
        mRightBtnText = rightBtnText;
        mRightListener = rightlListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_custom_two_btn);
        // Set before the views are built, so the buttons are the only way to close the dialog.
        setCancelable(false);
        initView();
        initListener();
    }

    /**
     * Hides the right button; this works only after the dialog has been shown, because before that
     * mBtnRight is still null.
     */
    public void setOneBtnGone() {
        mBtnRight.setVisibility(View.GONE);
    }

    private void initView() {
        mTvMessage = (TextView) findViewById(R.id.ui_custom_dialog_two_btn_tv_message);
        mTvStatement = (TextView) findViewById(R.id.mTvStatement);
        mTvMessage.setGravity(mGravity);
        if (mMessage2 == null) {
            mTvMessage.setText(mMessage);
        } else {
            // Both strings go through Html.fromHtml, so any markup characters in them are parsed
            // as HTML rather than shown literally.
            mTvMessage.setText(Html.fromHtml(mMessage + "<font color='#f76249'>" + mMessage2 + "</font>"));
        }
        mBtnLeft = (Button) findViewById(R.id.mBtnLeft);
        mBtnLeft.setText(mLeftBtnText);
        mBtnRight = (Button) findViewById(R.id.mBtnRight);
        // A null right-button text hides that button and gives a one-button dialog; the left
        // button is always shown.
        if (mRightBtnText != null) {
            mBtnRight.setText(mRightBtnText);
        } else {
            mBtnRight.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        mBtnLeft.setOnClickListener(this);
        mBtnRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.mBtnLeft:
                // The callback runs before dismiss(), so the dialog is still showing while it
                // runs; a null callback just closes the dialog.
                if (mLeftListener != null)
                    mLeftListener.onClick();
                break;
            case R.id.mBtnRight:
                if (mRightListener != null)
                    mRightListener.onClick();
                break;
            default:
                break;
        }
        dismiss();
    }

    public void showStatement() {
        // Shows the extra statement text from the layout; like hideStatement, this requires
        // onCreate to have run.
        mTvStatement.setVisibility(View.VISIBLE);
    }

    public void hideStatement() {
        mTvStatement.setVisibility(View.GONE);
    }

    /**
     * Callbacks take no arguments; the dialog dismisses itself after each one returns.
     */
    public static interface BtnOnClickListener {
        void onClick();
    }

}
