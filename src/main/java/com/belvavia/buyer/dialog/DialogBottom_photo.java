/*
 * Shows a bottom-anchored, full-width sheet with camera, album and cancel buttons. Every button
 * closes the dialog first. Camera and album then call the matching DialogClickListener method,
 * while cancel only closes.
 */
package com.belvavia.buyer.dialog;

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
public class DialogBottom_photo extends Dialog implements View.OnClickListener {

    private DialogClickListener listener;

    public DialogBottom_photo(Context context) {
        super(context, R.style.BottomDialog);
        setContentView(R.layout.dlg_select_photo);
        findViewById(R.id.btn_select_camera).setOnClickListener(this);
        findViewById(R.id.btn_select_album).setOnClickListener(this);
        findViewById(R.id.btn_select_cancel).setOnClickListener(this);
        Window window = getWindow();
        // getWindow can return null, so gravity and width are set only when a window exists.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setListener(DialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Dismissed before the listener check, so the dialog closes even when no listener was set.
        dismiss();
        if (listener == null) {
            return;
        }
        if (v.getId() == R.id.btn_select_camera) {
            listener.onCamera();
        } else if (v.getId() == R.id.btn_select_album) {
            listener.onPhoto();
        }
    }

    public interface DialogClickListener {
        void onCamera();

        void onPhoto();
    }
}
