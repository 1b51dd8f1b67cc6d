/*
 * Base for the buyer app's fragments. Creating the view inflates the subclass layout, binds it and
 * runs initView, initListener and initData in that order, then usually starts a version check.
 * Network replies reach handleMessageImpl, which runs the shared processing and opens prompts for
 * prompt-info replies; refreshApi sends that request. The class also answers the common title
 * bar's buttons, owns a lazily created loading dialog, and marks analytics page start and end on
 * resume and pause.
 */
package com.belvavia.buyer.fragment.base;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.base.activity.BaseFragment;
import com.base.net.WebSocketClient;
import com.base.utils.StringUtils;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.custom.CommonTitle;
import com.belvavia.buyer.custom.LoadingDialog;
import com.belvavia.buyer.model.CommonBuyerProcess;
import com.belvavia.buyer.model.CommonData;
import com.belvavia.buyer.model.RespLogin;
import com.belvavia.buyer.utils.PromptUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public abstract class BuyerFragment extends BaseFragment implements CommonTitle.CommonTitleCallBackListener {

	protected View mView;
	protected CommonData mCommonData;
	private LoadingDialog mLoadingDialog;
	protected WebSocketClient commonWebSocketClientF = null;
	/**
	 * Static, so one value is shared by every BuyerFragment instance: the latest initData call
	 * decides the login that refreshApi and setRespLoginSessionKey act on.
	 */
	protected static RespLogin mRespLogin;
	protected CommonTitle mCommonTitle;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated view is kept, so a fragment inflates its layout only once, but binding and
		// the three init steps rerun each time its view is created.
		if (mView == null) {
			mView = inflater.inflate(getLayoutResId(), container, false);
		}
		ButterKnife.bind(this, mView);
		initView();
		initListener();
		initData();

		String activityName = getActivity().getClass().getSimpleName();
		// A host activity with this simple class name skips the version check; any other host runs
		// it.
		if (!"DirectAuctionDetailsFragmentActivity".equals(activityName)) {
			CommonBuyerProcess.checkVersion(mHttpWrapper, mHandler);
		}
		return mView;
	}


	protected void initView() {
		// Null when the layout has no view with this id; initListener checks for that case.
		mCommonTitle = (CommonTitle) mView.findViewById(R.id.mCommonTitle);
	};

	protected void initListener() {
		if (mCommonTitle != null) {
			mCommonTitle.setCommonTitleCallBackListener(this);
		}
	};

	protected void initData() {
		mRespLogin = RespLogin.getLogin(getContext());
	};

	public void refreshApi(){
		// Nothing is sent without a non-empty session key; the reply comes back to
		// handleMessageImpl as a GET_PROMPT_INFO message.
		if(mRespLogin!=null&&!StringUtils.isNullOrEmpty(mRespLogin.getSessionKey())){
			Map<String, String> map = new HashMap<>();
			map.put("sessionKey", mRespLogin.getSessionKey());
			// 1100091：提示信息请求
			mHttpWrapper.get(Config.Url.GET_PROMPT_INFO, map, mHandler, Config.Task.GET_PROMPT_INFO);
		}

	}
	@Override
	protected void handleMessageImpl(Message msg) {
		// Every message goes through the shared handler first, together with the dialog, and its
		// parsed result is kept in mCommonData for the checks below.
		mCommonData = CommonBuyerProcess.commonHandleMessageImpl(msg, getActivity(), this.mLoadingDialog);
		if (msg.what == Config.Task.GET_PROMPT_INFO) {
			if (mCommonData != null && mCommonData.getResult() == 0) {
				if (getActivity() != null){
					Log.e("tag","PROMPT_INFO-->"+mCommonData.getData());
				}
				// Prompts are checked only when the data is a non-empty string other than the
				// empty JSON array "[]".
				if(!StringUtils.isNullOrEmpty(mCommonData.getData())&&!"[]".equals(mCommonData.getData())){
					PromptUtils.checkPrompt(this,mCommonData.getData());
				}
			}
		}
	};

	protected abstract int getLayoutResId();

	public void showCommonProgressDialog(boolean isCancel) {
		try {
			// The dialog is built once with the first cancel flag, so isCancel values from later
			// calls have no effect.
			if (mLoadingDialog == null) {
				mLoadingDialog = new LoadingDialog(getActivity(), isCancel);
			}
			if (!mLoadingDialog.isShowing()) {
				mLoadingDialog.show();
			}
		} catch (Exception e) {
		}
	}

	public void closeLoadingDialog() {
		// Any exception is swallowed here, including the one raised when no dialog has been
		// created yet.
		try {
			if (mLoadingDialog.isShowing()) {
				mLoadingDialog.dismiss();
			}
		} catch (Exception e) {
		}
	}

	public static void setRespLoginSessionKey(String sessionKey) {
		mRespLogin.setSessionKey(sessionKey);
	}

	@Override
	public void btnBackOnClick() {
		Log.e("kkkkkkkk", "kkkkkkk222222");
		getActivity().onBackPressed();
		getActivity().finish();
	};

	@Override
	public void btnSettingsOnClick() {};

	@Override
	public void btnShareOnClick() {
		Log.e("kkkkkkkk", "kkkkkkk1111111111");
	};

	@Override
	public void btnAttentionOnClick() {};

	@Override
	public void btnRightOnClick(String tag) {
		Log.e("kkkkkkkk", "kkkkkkk");
	};

	@Override
	public void onResume() {
		super.onResume();
		// The analytics page key is the context's toString, and onPause ends the page with the
		// same key.
		MobclickAgent.onPageStart(getContext().toString());
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getContext().toString());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		PromptUtils.closeAllDialog();
	}
}
