/*
 * Base for the buyer app's activities. onCreate tints the status bar, sets the subclass layout,
 * binds views and runs initView, initListener and initData before a version check. Each resume
 * passes the handler and login to SocketUtils and starts analytics and a per-title timing record,
 * which pause closes. handleMessageImpl runs the shared processing, shows a toast for socket
 * pushes with result 13 and opens prompts for prompt-info replies. The class also provides
 * title-bar handlers, a loading dialog, a navigation helper and back-key routing.
 */
package com.belvavia.buyer.fragment.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.base.C;
import com.base.activity.BaseFragmentActivity;
import com.base.utils.StringUtils;
import com.belvavia.buyer.BaseApp;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.custom.CommonTitle;
import com.belvavia.buyer.custom.LoadingDialog;
import com.belvavia.buyer.model.CommonBuyerProcess;
import com.belvavia.buyer.model.CommonData;
import com.belvavia.buyer.model.ForLogModel;
import com.belvavia.buyer.model.RespLogin;
import com.belvavia.buyer.utils.PromptUtils;
import com.belvavia.buyer.utils.SocketUtils;
import com.belvavia.buyer.utils.StatusBarUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public abstract class BuyerFragmentActivity extends BaseFragmentActivity implements CommonTitle.CommonTitleCallBackListener {

	protected CommonData mCommonData;
	private LoadingDialog mLoadingDialog;
	protected CommonTitle mCommonTitle;
	/**
	 * Static and separate from BuyerFragment's field; every activity's initData overwrites it for
	 * all of them.
	 */
	protected static RespLogin mRespLogin;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A return of 0 skips tinting, so a subclass can opt out by overriding statusBarColor.
		if(statusBarColor()!=0){
			StatusBarUtils.setWindowStatusBarColor(this ,statusBarColor());
		}
		setContentView(getLayoutResId());
		ButterKnife.bind(this);

		initView();
		initListener();
		initData();

		CommonBuyerProcess.checkVersion(mHttpWrapper, mHandler);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Called on every resume, so the values passed last come from whichever activity resumed
		// most recently.
		SocketUtils.setParams(mHandler, mRespLogin);
		// The screen titled "首页" (home) and screens with no title are left out of the resume/pause
		// timing log.
		if (getTitle() != null && !getTitle().toString().equals("首页")) {
			ForLogModel.getInstance().setOnResume(getTitle().toString(), System.currentTimeMillis());
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		if (getTitle() != null && !getTitle().toString().equals("首页")) {
			ForLogModel.getInstance().setOnPause(getTitle().toString(), System.currentTimeMillis(), mRespLogin);
		}
	}

	protected int statusBarColor(){
		return R.color.carBrandListItemblack;
	}

	protected void initView() {
		mCommonTitle = (CommonTitle) findViewById(R.id.mCommonTitle);
	};

	protected void initListener() {
		if (mCommonTitle != null) {
			mCommonTitle.setCommonTitleCallBackListener(this);
		}
	};

	protected void initData() {
		mRespLogin = RespLogin.getLogin(getApplicationContext());
		// Copies the session key into the app-wide BaseApp field so it can be read outside this
		// activity.
		BaseApp.getInstance().sessionKey=mRespLogin.getSessionKey();
	};
	public void refreshApi(){
		if(mRespLogin!=null&&!StringUtils.isNullOrEmpty(mRespLogin.getSessionKey())){
			Map<String, String> map = new HashMap<>();
			map.put("sessionKey", mRespLogin.getSessionKey());
			// 1100091：提示信息请求
			mHttpWrapper.get(Config.Url.GET_PROMPT_INFO, map, mHandler, Config.Task.GET_PROMPT_INFO);
		}

	}
	@Override
	protected void handleMessageImpl(Message msg) {
		mCommonData = CommonBuyerProcess.commonHandleMessageImpl(msg, this, this.mLoadingDialog);
		// 171717：推送消息
		if (msg.what == Config.Task.COMMON_SOCKET) {
			// Only a socket message whose result is 13 reaches processCommonSocket.
			if (mCommonData.getResult() != null && mCommonData.getResult() == 13) {
				processCommonSocket(mCommonData);
			}
		} else if (msg.what == Config.Task.GET_PROMPT_INFO) {
			if (msg.obj != null && !StringUtils.isNullOrEmpty(msg.obj.toString())) {
				try {
					// The raw reply text is parsed here; a parse failure is caught and printed
					// instead of thrown.
					CommonData po = JSON.parseObject(msg.obj.toString(), new TypeReference<CommonData>() {	});
					if (po != null && po.getResult() == 0) {
						if (getApplicationContext() != null) {
							Log.e("tag","PROMPT_INFO-->"+po.getData());
						}
						if (!StringUtils.isNullOrEmpty(po.getData())) {
							PromptUtils.checkPrompt(this,mCommonData.getData());
						}

						Log.e("CommonData:-->",po.getData());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	};

	/**
	 * Removes, in that transaction, the fragments of that container that the system restored, so only
	 * the current instance (kept) remains.
	 */
	protected void removeRestoredFragments(FragmentTransaction transaction, Fragment kept, int containerId) {
		// Fragments are matched by identity and by container id, so fragments in other containers
		// stay. The caller still has to commit the transaction.
		for (Fragment f : getSupportFragmentManager().getFragments()) {
			if (f != kept && f.getId() == containerId) {
				transaction.remove(f);
			}
		}
	}

	protected void processCommonSocket(CommonData mCommonData) {
		String activityClassName = C.mCurrentActivity.getClass().getSimpleName();
		if (!"AuctionDetailsFragmentActivity".equals(activityClassName)) {// 拍卖详情页面不在这里处理系统消息
			PromptUtils.showToast("您关注的车有新的有效投标价");
		}
	}

	protected abstract int getLayoutResId();

	public void showCommonProgressDialog(boolean isCancel) {
		try {
			// Created once with the first cancel flag; later isCancel values are ignored.
			if (mLoadingDialog == null) {
				mLoadingDialog = new LoadingDialog(this, isCancel);
			}
			if (!mLoadingDialog.isShowing()) {
				mLoadingDialog.show();
			}
		} catch (Exception e) {
		}
	}

	public void closeLoadingDialog() {
		try {
			// Any exception is swallowed, including one raised when no dialog exists yet.
			if (mLoadingDialog.isShowing()) {
				mLoadingDialog.dismiss();
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void btnBackOnClick() {
		onBackPressed();
		finish();
	};

	@Override
	public void btnSettingsOnClick() {};

	@Override
	public void btnShareOnClick() {};

	@Override
	public void btnAttentionOnClick() {};

	@Override
	public void btnRightOnClick(String tag) {};

	public void forward(Class<?> targetCls, boolean isFinish, boolean isClearActivity) {
		Intent forward = new Intent();
		forward.setClass(getApplicationContext(), targetCls);
		if (isClearActivity) {
			// With CLEAR_TOP, activities above an existing instance of the target in the task are
			// closed instead of a copy being stacked on top.
			forward.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
		startActivity(forward);
		// finish runs after startActivity, so the next screen is started before this one is
		// removed.
		if (isFinish) {
			finish();
		}
	}

	@Override
	public Resources getResources() {

		// On every call a default Configuration is written into the shared Resources, so values
		// such as font scale fall back to their defaults.
		Resources res = super.getResources();

		Configuration conf = new Configuration();

		conf.setToDefaults();
		res.updateConfiguration(conf, res.getDisplayMetrics());

		return res;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The back key goes through btnBackOnClick, which calls onBackPressed and then finish.
			// False is returned instead of passing the key to the superclass.
			flag = false;
			btnBackOnClick();
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}
}
