/*
 * Shows a title, a content text and one OK button in a CustomDialog-styled window. The button
 * calls onButtonClick, which by default only closes the dialog.
 */
package com.belvavia.buyer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belvavia.buyer.R;

/**
 * 提示框：标题、内容和一个"我知道了"按钮，点按钮关闭。
 */
public class DialogRemainder extends Dialog {

    /**
     * Protected so subclasses can change the texts after construction.
     */
    protected TextView tvTitle;
    protected TextView tvContent;
    protected Button btnOk;

    public DialogRemainder(Context context, String title, String content) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dlg_remainder);
        tvTitle = (TextView) findViewById(R.id.tv_remainder_title);
        tvContent = (TextView) findViewById(R.id.tv_remainder_content);
        btnOk = (Button) findViewById(R.id.btn_remainder_ok);
        tvTitle.setText(title);
        tvContent.setText(content);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClick();
            }
        });
    }

    /**
     * A hook for subclasses; an override that still wants the dialog closed must call dismiss
     * itself.
     */
    protected void onButtonClick() {
        dismiss();
    }
}
