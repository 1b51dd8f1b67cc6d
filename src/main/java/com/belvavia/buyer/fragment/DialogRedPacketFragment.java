/*
 * Shows a birthday red-packet dialog; the actual claim is done by the host, which must be set
 * through setDialogRedPacketListener. A tap on open disables that button and asks the host to
 * claim. The host then passes the amount to setDataOnUi, which sets isReceived, shows the money
 * and enables the button again, so the next tap closes the dialog. Every close ends in onDismiss,
 * which tells the host unless the activity is finishing.
 */
package com.belvavia.buyer.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.belvavia.buyer.R;

/**
 * 生日红包弹框：点“拆红包”由宿主请求领取，领取结果通过setDataOnUi显示金额
 */
public class DialogRedPacketFragment extends DialogFragment implements View.OnClickListener {

    /**
     * 宿主（首页、个人中心）实现：领取红包、弹框关闭
     */
    public interface DialogRedPacketListener {
        void dialogDismiss();

        void getBirthRedPacket();
    }

    private DialogRedPacketListener dialogRedPacketListener;

    TextView mTvRedPacketTitle;
    TextView mTvRedPacketMoney;
    Button mBtnOpenRedPacket;
    Button mBtnCloseRedPacket;

    /**
     * 是否已领取到金额
     */
    private boolean isReceived = false;

    public void setDialogRedPacketListener(DialogRedPacketListener dialogRedPacketListener) {
        this.dialogRedPacketListener = dialogRedPacketListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here in onCreate, before the dialog is built; theme 0 keeps the
        // default dialog theme and only drops the title bar.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dlg_red_packet, container, false);
        mTvRedPacketTitle = (TextView) view.findViewById(R.id.mTvRedPacketTitle);
        mTvRedPacketMoney = (TextView) view.findViewById(R.id.mTvRedPacketMoney);
        mBtnOpenRedPacket = (Button) view.findViewById(R.id.mBtnOpenRedPacket);
        mBtnCloseRedPacket = (Button) view.findViewById(R.id.mBtnCloseRedPacket);
        mBtnOpenRedPacket.setOnClickListener(this);
        mBtnCloseRedPacket.setOnClickListener(this);
        // The amount stays hidden until setDataOnUi fills it in and shows it.
        mTvRedPacketMoney.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mBtnOpenRedPacket:
                if (isReceived) {
                    dismiss();
                } else if (dialogRedPacketListener != null) {
                    //领取生日红包
                    mBtnOpenRedPacket.setEnabled(false);
                    // The button was disabled just above, so repeated taps cannot send a second
                    // claim while one is pending; only setDataOnUi enables it again.
                    dialogRedPacketListener.getBirthRedPacket();
                }
                break;
            case R.id.mBtnCloseRedPacket:
                dismiss();
                break;
        }
    }

    /**
     * 显示领取到的金额
     */
    public void setDataOnUi(String money) {
        // If the view has not been created yet, the result is dropped and isReceived stays false.
        if (mTvRedPacketMoney == null) {
            return;
        }
        isReceived = true;
        mTvRedPacketTitle.setText("恭喜您获得生日礼金");
        // The amount is shown as passed, with no formatting: for money "50" the label reads "50元".
        mTvRedPacketMoney.setText(money + "元");
        mTvRedPacketMoney.setVisibility(View.VISIBLE);
        mBtnOpenRedPacket.setText("收下");
        mBtnOpenRedPacket.setEnabled(true);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // 页面销毁导致的关闭不通知宿主
        if (dialogRedPacketListener != null && getActivity() != null && !getActivity().isFinishing()) {
            dialogRedPacketListener.dialogDismiss();
        }
    }
}
