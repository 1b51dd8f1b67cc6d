/*
 * Shows a bottom-anchored, full-width dialog with camera, album and cancel buttons. One click
 * handler serves all three: it closes the dialog first, then tells the optional listener which
 * option was picked. Cancel only closes the dialog.
 */
package com.belvavia.buyer.custom;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.belvavia.buyer.R;

/**
 * 底部选图框：拍照、从相册选择、取消。点选项后关闭并通知监听。
 */
public class SelectPhotoDialog extends Dialog implements View.OnClickListener {

    private OnOptionClickListener listener;

    public SelectPhotoDialog(Context context) {
        // The dialog style is passed to the superclass before the content view is set. All three
        // buttons route their clicks to this dialog's onClick.
        super(context, R.style.BottomDialog);
        setContentView(R.layout.dlg_select_photo);
        findViewById(R.id.btn_select_camera).setOnClickListener(this);
        findViewById(R.id.btn_select_album).setOnClickListener(this);
        findViewById(R.id.btn_select_cancel).setOnClickListener(this);
        // The window can be null, so gravity and layout are applied only when it exists. This pins
        // the dialog to the bottom edge at full width and content height.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setOnOptionClickListener(OnOptionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // dismiss runs before the listener check, so every button closes the dialog even when no
        // listener is set. Cancel matches neither id below and so reports nothing.
        dismiss();
        if (listener == null) {
            return;
        }
        if (v.getId() == R.id.btn_select_camera) {
            listener.onCameraClick(v);
        } else if (v.getId() == R.id.btn_select_album) {
            listener.onPictureClick(v);
        }
    }

    public interface OnOptionClickListener {
        /** 从相册选择 */
        void onPictureClick(View view);

        /** 本框没有与之对应的选项，不会被调用 */
        void onSelectCpClick(View view);

        /** 拍照 */
        void onCameraClick(View view);
    }
}
