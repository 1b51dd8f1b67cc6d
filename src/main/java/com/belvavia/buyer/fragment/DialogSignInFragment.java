/*
 * Shows the daily sign-in dialog from three arguments that onCreateView reads: continuityDays,
 * signIntegral and isSign. Before signing in, the main button asks the host's DialogListener to
 * send the sign-in. When the parent is an AuctionHallFragment, the dialog registers itself as that
 * fragment's FgListener, so refreshUi can redraw it in the signed state. Once isSign is true the
 * main button only closes the dialog; closing without signing in stores today's date under the
 * user's key.
 */
package com.belvavia.buyer.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.belvavia.buyer.R;
import com.belvavia.buyer.model.RespLogin;
import com.belvavia.buyer.utils.SharedPreferencesUtil;

import java.util.Calendar;

/**
 * 每日签到弹框
 * 参数：continuityDays 连续签到天数，signIntegral 签到积分，isSign 是否已签到
 */
public class DialogSignInFragment extends DialogFragment implements View.OnClickListener, AuctionHallFragment.FgListener {

    /**
     * 宿主实现：发送签到
     */
    public interface DialogListener {
        void sendSignMsg();
    }

    private DialogListener dialogListener;

    TextView mTvSignTitle;
    TextView mTvContinuityDays;
    TextView mTvSignIntegral;
    Button mBtnSignIn;
    Button mBtnSignClose;

    /**
     * Starts from the isSign argument and is replaced by refreshUi; it chooses both the texts in
     * showData and what the two buttons do.
     */
    private boolean isSign;

    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dlg_sign_in, container, false);
        mTvSignTitle = (TextView) view.findViewById(R.id.mTvSignTitle);
        mTvContinuityDays = (TextView) view.findViewById(R.id.mTvContinuityDays);
        mTvSignIntegral = (TextView) view.findViewById(R.id.mTvSignIntegral);
        mBtnSignIn = (Button) view.findViewById(R.id.mBtnSignIn);
        mBtnSignClose = (Button) view.findViewById(R.id.mBtnSignClose);
        mBtnSignIn.setOnClickListener(this);
        mBtnSignClose.setOnClickListener(this);

        // 签到成功后由拍卖会列表回调refreshUi
        if (getParentFragment() instanceof AuctionHallFragment) {
            ((AuctionHallFragment) getParentFragment()).setFgListener(this);
        }

        // If there are no arguments, both counts stay 0 and isSign stays false, so the dialog
        // opens unsigned and offers 0 points.
        Bundle bundle = getArguments();
        int continuityDays = 0;
        int signIntegral = 0;
        if (bundle != null) {
            continuityDays = bundle.getInt("continuityDays", 0);
            signIntegral = bundle.getInt("signIntegral", 0);
            isSign = bundle.getBoolean("isSign", false);
        }
        showData(continuityDays, signIntegral);
        return view;
    }

    /**
     * The texts are chosen from the isSign field rather than a parameter, so the field must hold
     * the wanted state before this call.
     */
    private void showData(int continuityDays, int signIntegral) {
        mTvContinuityDays.setText("已连续签到" + continuityDays + "天");
        if (isSign) {
            mTvSignTitle.setText("签到成功");
            mTvSignIntegral.setText("获得" + signIntegral + "积分");
            mBtnSignIn.setText("我知道了");
        } else {
            mTvSignTitle.setText("每日签到");
            mTvSignIntegral.setText("今日签到可获得" + signIntegral + "积分");
            mBtnSignIn.setText("签到");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mBtnSignIn:
                if (isSign) {
                    dismiss();
                } else if (dialogListener != null) {
                    // Nothing changes after the request is sent; the dialog stays unsigned until
                    // refreshUi switches it.
                    dialogListener.sendSignMsg();
                }
                break;
            case R.id.mBtnSignClose:
                // Only a close before signing in stores the date; closing after signing in leaves
                // the stored value as it is.
                if (!isSign) {
                    saveTodayDate();
                }
                dismiss();
                break;
        }
    }

    /**
     * 未签到就关闭时记下今天的日期（年-月-日），当天不再弹出
     */
    private void saveTodayDate() {
        if (getActivity() == null) {
            return;
        }
        RespLogin respLogin = RespLogin.getLogin(getActivity());
        if (respLogin == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1. The parts are not zero-padded, so a
        // single-digit month or day is written as one digit, and any code comparing this text must
        // build it the same way.
        String date = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE);
        // The key is the user id followed by levelDate, so each user keeps a separate date; with
        // no activity or no stored login nothing is saved.
        SharedPreferencesUtil.getInstance(getActivity()).saveString(respLogin.getUserId() + "levelDate", date);
    }

    @Override
    public void refreshUi(int continuityDays, int isIntegral, boolean isSign) {
        // The flag is stored even before the view exists, but a later onCreateView overwrites it
        // from the arguments; isIntegral is shown as the points earned.
        this.isSign = isSign;
        if (mBtnSignIn != null) {
            showData(continuityDays, isIntegral);
        }
    }
}
