/*
 * Shows the online verification step, where the user must tick the agreement box before the finish
 * button sends the session key to the certification-complete endpoint. Tapping the agreement text
 * opens the agreement in the shared web view screen, and tapping the phone text opens a call
 * dialog. The server reply comes back as a message to handleMessageImpl. On result 0 it asks the
 * hosting CertificationFragmentActivity to reload its data; on any other result it shows the
 * server's message.
 */
package com.belvavia.buyer.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;

import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.CertificationFragmentActivity;
import com.belvavia.buyer.activity.CommonWebViewActivity;
import com.belvavia.buyer.fragment.base.BuyerFragment;
import com.belvavia.buyer.utils.LoginAndRegisterUtil;
import com.belvavia.buyer.utils.PromptUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 在线验证
 */
public class OnlineAuthenticationFragment extends BuyerFragment implements
        View.OnClickListener {

    @Bind(R.id.mBtnFinish)
    Button mBtnFinish;
    @Bind(R.id.mTvAgreement)
    TextView mTvAgreement;
    @Bind(R.id.mCbAgreement)
    CheckBox mCbAgreement;
    @Bind(R.id.mTvTel)
    TextView mTvTel;

    @Override
    protected int getLayoutResId() {
        return R.layout.fgm_online_authentication;
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBtnFinish.setOnClickListener(this);
        mTvAgreement.setOnClickListener(this);
        mTvTel.setOnClickListener(this);
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mTvAgreement:
			Bundle bundle = new Bundle();
			bundle.putString("target_titile", getString(R.string.registerNoticeAgreement));
			bundle.putString("target_url", Config.Url.AUCTIONPROTOCOL);
			// The agreement title and its address travel in the bundle under the keys
			// target_titile and target_url, as written.
			this.forward(getActivity(), CommonWebViewActivity.class, false, bundle);
			break;
		case R.id.mTvTel:
			LoginAndRegisterUtil.showCallDialog(getActivity(), getActivity()
					.getString(R.string.moreTel2),
					getActivity().getString(R.string.moreTel));
			break;
		case R.id.mBtnFinish:
			complete();
			break;
		}
	}

	private void complete() {
		// An unchecked box stops here with a toast, so no request is sent and no progress dialog
		// is opened.
		if (!mCbAgreement.isChecked()) {
			PromptUtils.showToast("\u8bf7\u540c\u610f\u4f18\u4fe1\u4e30\u987a\u8def\u5b9d\u6ce8\u518c\u534f\u8bae");
		} else {
			// The progress dialog opened here is closed at the top of handleMessageImpl when the
			// reply message arrives.
			showCommonProgressDialog(true);
			Map<String, String> map = new HashMap<String, String>();
			map.put("sessionKey", mRespLogin.getSessionKey());
			mHttpWrapper.post(Config.Url.COMPLETE_CERTIFICATION, map, mHandler, Config.Task.COMPLETE_CERTIFICATION);
		}
	}
    
    

    @Override
    protected void handleMessageImpl(Message msg) {
        // Closing first means the dialog goes away for every message, whatever its task or result.
        closeLoadingDialog();
        super.handleMessageImpl(msg);
        switch (msg.what) {
            // CERTIFICATION_DETAIL falls through to share the COMPLETE_CERTIFICATION handling;
            // nothing in this fragment posts that task.
            case Config.Task.CERTIFICATION_DETAIL:
            case Config.Task.COMPLETE_CERTIFICATION:
                if (mCommonData.getResult() == 0) {
                    // The cast requires the fragment to be hosted by
                    // CertificationFragmentActivity; any other host throws ClassCastException
                    // here.
                    CertificationFragmentActivity mActivity = (CertificationFragmentActivity) getActivity();
                    mActivity.getDate();
                } else {
                    PromptUtils.showToast(mCommonData.getMessage());
                }
                break;

            default:
                break;
        }
    }

}
