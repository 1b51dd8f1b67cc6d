/*
 * Progress dialog whose content is built in code in onCreate: a rounded dark panel with a spinning
 * ProgressBar above a white caption. Touches outside never dismiss it, and the back key dismisses
 * it only when the constructor received true.
 */
package com.belvavia.buyer.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belvavia.buyer.R;

/**
 * 网络请求时的加载框
 */
public class LoadingDialog extends Dialog {

    /**
     * @param context  上下文
     * @param isCancel 是否可用返回键取消
     */
    public LoadingDialog(Context context, boolean isCancel) {
        super(context, R.style.loading_dialog);
        setCancelable(isCancel);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sizes go through dp so the panel looks the same across screen densities; at density 2,
        // the 16dp padding is 32 px.
        int padding = dp(16);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(dp(8));
        layout.setBackground(background);

        ProgressBar progressBar = new ProgressBar(getContext());
        layout.addView(progressBar);

        TextView textView = new TextView(getContext());
        textView.setText("加载中...");
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setPadding(0, dp(8), 0, 0);
        layout.addView(textView);

        setContentView(layout);
    }

    private int dp(float value) {
        // Converts dp to pixels with the context's display metrics and truncates toward zero.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }
}
