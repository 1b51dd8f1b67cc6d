/*
 * Confirmation dialog built by chaining: each setter returns the dialog itself. init() inflates
 * the dlg_alert layout and copies the stored title, title visibility and content into it, so those
 * setters must run before init(). The content string is rendered as HTML. The confirm button
 * dismisses the dialog and then calls the listener's doConfirm; the cancel button only dismisses
 * it.
 */
package com.belvavia.buyer.custom;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belvavia.buyer.R;

public class ConfirmDialog extends Dialog
{
    private Context mContext;

    private Button mBtnLeft;
    private Button mCancle;
    private String content;
    private ClickListenerInterface clickListenerInterface;//自定义Dialog的点击接口
    private String bottomText;
    private String title;
    /**
     * The title is hidden (GONE) unless this is set to true before init().
     */
    private Boolean isShow = false;

    public ConfirmDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ConfirmDialog setTitleVisible(Boolean isShow) {
        this.isShow = isShow;
        return this;
    }

    public ConfirmDialog(Context context) {
        super(context, R.style.CustomDialog);
        mContext = context;
    }

    public ConfirmDialog setContent(String mContent) {
        this.content = mContent;
        return this;
    }

    /**
     * Unlike the other setters, this one is applied to the Dialog at once, so it works before or
     * after init().
     */
    public ConfirmDialog setBoolenCancle(Boolean boolenCancle) {
        this.setCancelable(boolenCancle);
        return this;
    }

    public ConfirmDialog setBottomText(String bottomText) {
        this.bottomText = bottomText;
        return this;
    }

    public ConfirmDialog init() {

        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.dlg_alert, null);
        setContentView(view);
        TextView tvTitle = (TextView) view.findViewById(R.id.title);
        TextView di_content = (TextView) view.findViewById(R.id.di_content);
        mBtnLeft = (Button) view.findViewById(R.id.mBtnLeft);
        mCancle = (Button) view.findViewById(R.id.cancle);
        tvTitle.setVisibility(isShow?View.VISIBLE:View.GONE);
        tvTitle.setText(this.title);
        // Html.fromHtml lets the content carry simple markup such as line breaks or bold text.
        di_content.setText(Html.fromHtml(content));
        mBtnLeft.setOnClickListener(new clickListener());
        mCancle.setOnClickListener(new clickListener());
        return this;
    }

    public ConfirmDialog setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
        return this;
    }


    /**
     * Both buttons get their own instance of this listener; the clicked view's id chooses the
     * action.
     */
    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.mBtnLeft:
                    // Dismisses before calling doConfirm, and a listener must be set before the
                    // confirm button is tapped.
                    dismiss();
                    clickListenerInterface.doConfirm();
                    break;
                case R.id.cancle:
                    dismiss();
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * In this class only doConfirm is ever called; the cancel button dismisses the dialog without
     * calling doCancel.
     */
    public interface ClickListenerInterface {

        public void doConfirm();

        public void doCancel();
    }


}
