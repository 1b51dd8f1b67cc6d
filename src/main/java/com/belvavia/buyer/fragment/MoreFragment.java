/*
 * Builds the "more" menu: each row opens a screen or a web page, and the bottom button logs in or
 * out depending on whether the stored login is a guest one. The privilege and change-password rows
 * need an account. For a guest they start LoginActivity and remember the row in pendingId, and
 * onActivityResult opens that row once a login result comes back. Login state is read again on
 * first data load, on resume and when the fragment is shown again, because other screens can
 * change it. Logging out asks for confirmation and posts LOGOUT; handleMessageImpl then calls
 * toGuest, which ends the session and opens the home screen again.
 */
package com.belvavia.buyer.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.belvavia.buyer.Config;
import com.belvavia.buyer.JPush.JPushSettingUtils;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.ChangePasswordActivity;
import com.belvavia.buyer.activity.CommonWebViewActivity;
import com.belvavia.buyer.activity.HomeMainActivity;
import com.belvavia.buyer.activity.LoginActivity;
import com.belvavia.buyer.activity.SettingsActivity;
import com.belvavia.buyer.activity.VersionActivity;
import com.belvavia.buyer.custom.CustomDialog;
import com.belvavia.buyer.fragment.base.BuyerFragment;
import com.belvavia.buyer.model.RespLogin;
import com.belvavia.buyer.utils.PromptUtils;
import com.belvavia.buyer.utils.SharedPreferencesUtil;
import com.belvavia.buyer.utils.SocketUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 更多
 */
public class MoreFragment extends BuyerFragment implements View.OnClickListener {

    /**
     * 从本页发起登录时传给LoginActivity的Code，登录后HomeMainActivity回到本页
     */
    private static final int LOGIN_CODE = 22;

    RelativeLayout mRlMyPrivilege;
    RelativeLayout mRlChangePassword;
    RelativeLayout mRlSettings;
    RelativeLayout mRlVersion;
    RelativeLayout mRlAbout;
    RelativeLayout mRlCommProblem;
    RelativeLayout mRlHowToPay;
    RelativeLayout mRlHowToBring;
    RelativeLayout mRlHowToTransfer;
    RelativeLayout mRlHowToArbitration;
    Button mBtnLogout;

    /**
     * 游客点击需要登录的条目时记下条目id，登录返回后继续打开
     */
    private int pendingId;

    @Override
    protected int getLayoutResId() {
        return R.layout.fgm_more;
    }

    @Override
    protected void initView() {
        super.initView();
        if (mCommonTitle != null) {
            mCommonTitle.setVisibilityBack(false);
            mCommonTitle.setTitle("更多");
        }
        mRlMyPrivilege = (RelativeLayout) mView.findViewById(R.id.mRlMyPrivilege);
        mRlChangePassword = (RelativeLayout) mView.findViewById(R.id.mRlChangePassword);
        mRlSettings = (RelativeLayout) mView.findViewById(R.id.mRlSettings);
        mRlVersion = (RelativeLayout) mView.findViewById(R.id.mRlVersion);
        mRlAbout = (RelativeLayout) mView.findViewById(R.id.mRlAbout);
        mRlCommProblem = (RelativeLayout) mView.findViewById(R.id.mRlCommProblem);
        mRlHowToPay = (RelativeLayout) mView.findViewById(R.id.mRlHowToPay);
        mRlHowToBring = (RelativeLayout) mView.findViewById(R.id.mRlHowToBring);
        mRlHowToTransfer = (RelativeLayout) mView.findViewById(R.id.mRlHowToTransfer);
        mRlHowToArbitration = (RelativeLayout) mView.findViewById(R.id.mRlHowToArbitration);
        mBtnLogout = (Button) mView.findViewById(R.id.mBtnLogout);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mRlMyPrivilege.setOnClickListener(this);
        mRlChangePassword.setOnClickListener(this);
        mRlSettings.setOnClickListener(this);
        mRlVersion.setOnClickListener(this);
        mRlAbout.setOnClickListener(this);
        mRlCommProblem.setOnClickListener(this);
        mRlHowToPay.setOnClickListener(this);
        mRlHowToBring.setOnClickListener(this);
        mRlHowToTransfer.setOnClickListener(this);
        mRlHowToArbitration.setOnClickListener(this);
        mBtnLogout.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        refreshLoginState();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshLoginState();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment does not call onResume, so the login state is refreshed here
        // as well.
        if (!hidden) {
            refreshLoginState();
        }
    }

    /**
     * 重新读取登录信息（可能刚登录），游客显示“登录”，已登录显示“退出登录”
     */
    private void refreshLoginState() {
        // The login is read again each time because a login or logout elsewhere changes what is
        // stored; the button text is set only once initView has found the button.
        mRespLogin = RespLogin.getLogin(getContext());
        if (mBtnLogout != null) {
            mBtnLogout.setText(isGuest() ? "登录" : "退出登录");
        }
    }

    private boolean isGuest() {
        // Callers may use mRespLogin's fields only after this returns false, since a guest can
        // have a null mRespLogin.
        return mRespLogin == null || Config.TOURIST_SESSTIONKEY.equals(mRespLogin.getSessionKey());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // These two rows need a non-guest login, so a guest is sent to log in first. Every
            // other row goes to the default branch and opens with no login check.
            case R.id.mRlMyPrivilege:
            case R.id.mRlChangePassword:
                if (isGuest()) {
                    toLogin(v.getId());
                } else {
                    open(v.getId());
                }
                break;
            case R.id.mBtnLogout:
                if (isGuest()) {
                    // 0 means a plain login with no row to open afterwards.
                    toLogin(0);
                } else {
                    showLogoutDialog();
                }
                break;
            default:
                open(v.getId());
                break;
        }
    }

    /**
     * Ids not listed here, including mBtnLogout and 0, do nothing.
     */
    private void open(int id) {
        switch (id) {
            // The session key is added as a query parameter, so this case must only run with a
            // non-guest mRespLogin; onClick and onActivityResult make sure of that.
            case R.id.mRlMyPrivilege:
                //我的特权
                toWebView("我的特权", Config.Url.MYPRIVILEGEINFO + "?sessionKey=" + mRespLogin.getSessionKey());
                break;
            case R.id.mRlChangePassword:
                //修改密码
                forward(getActivity(), ChangePasswordActivity.class);
                break;
            case R.id.mRlSettings:
                //设置
                forward(getActivity(), SettingsActivity.class);
                break;
            case R.id.mRlVersion:
                //版本信息
                forward(getActivity(), VersionActivity.class);
                break;
            case R.id.mRlAbout:
                toWebView("关于我们", Config.Url.ABOUT);
                break;
            case R.id.mRlCommProblem:
                toWebView("常见问题", Config.Url.COMMPROBLEM);
                break;
            case R.id.mRlHowToPay:
                toWebView("如何付款", Config.Url.AUCTION_HOW_TO_PAY);
                break;
            case R.id.mRlHowToBring:
                toWebView("如何提车", Config.Url.AUCTION_HOW_TO_BRING);
                break;
            case R.id.mRlHowToTransfer:
                toWebView("如何过户", Config.Url.AUCTION_HOW_TO_TRANSFER);
                break;
            case R.id.mRlHowToArbitration:
                toWebView("如何仲裁", Config.Url.AUCTION_HOW_TO_ARBITRATION);
                break;
        }
    }

    private void toWebView(String title, String url) {
        // Every web row goes through here, so the title and URL extras are set in one place.
        Bundle bundle = new Bundle();
        bundle.putString("target_titile", title);
        bundle.putString("target_url", url);
        forward(getActivity(), CommonWebViewActivity.class, false, bundle);
    }

    private void toLogin(int id) {
        // Replaces any earlier pending row, so only the last row tapped is reopened; the bundle
        // carries LOGIN_CODE under Code.
        pendingId = id;
        Bundle bundle = new Bundle();
        bundle.putInt("Code", LOGIN_CODE);
        forward(getContext(), LoginActivity.class, false, bundle, true, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The login is read again first, so isGuest sees the new session before the pending row
        // opens. pendingId is cleared either way, so a later result cannot replay it.
        if (resultCode == LOGIN_CODE) {
            refreshLoginState();
            // 登录成功后继续打开之前点击的条目
            if (pendingId != 0 && !isGuest()) {
                open(pendingId);
            }
            pendingId = 0;
        }
    }

    private void showLogoutDialog() {
        // Only the confirm button has an action; cancel gets a null listener and just closes.
        CustomDialog dialog = new CustomDialog(getActivity(), "确定要退出登录吗？", "确定", new CustomDialog.BtnOnClickListener() {
            @Override
            public void onClick() {
                logout();
            }
        }, "取消", null);
        dialog.show();
    }

    /**
     * 退出登录，回复在handleMessageImpl里以1000036处理
     */
    private void logout() {
        // The progress dialog opened here is closed at the start of handleMessageImpl, for any
        // message.
        showCommonProgressDialog(true);
        Map<String, String> map = new HashMap<>();
        // mRespLogin is non-null here, because only a non-guest can reach showLogoutDialog.
        map.put("sessionKey", mRespLogin.getSessionKey());
        mHttpWrapper.post(Config.Url.LOGOUT, map, mHandler, Config.Task.LOGOUT);
    }

    @Override
    protected void handleMessageImpl(Message msg) {
        super.handleMessageImpl(msg);
        closeLoadingDialog();
        switch (msg.what) {
            case Config.Task.LOGOUT:
                // A missing reply object, or a result of null, 0 or 1, leads to toGuest. Any other
                // result, for example 2, shows the server message and keeps the login.
                if (mCommonData != null && mCommonData.getResult() != null
                        && mCommonData.getResult() != 0 && mCommonData.getResult() != 1) {
                    PromptUtils.showToast(mCommonData.getMessage());
                    break;
                }
                toGuest();
                break;
        }
    }

    /**
     * 清除本地登录信息（LoginActivity保存的内容），切换为游客身份，重新进入首页
     */
    private void toGuest() {
        // Clears the stored login and two more saved keys, loginTime and PROMPT_INFO. It then
        // reads mRespLogin again, so this fragment no longer holds the ended session.
        RespLogin.clearLogin(getActivity());
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(getActivity());
        sp.delete("loginTime");
        sp.delete("PROMPT_INFO");
        mRespLogin = RespLogin.getLogin(getActivity());

        // Socket and push are shut down for the old session before the home screen opens.
        SocketUtils.onClose();
        JPushSettingUtils.getInstance().stopPush();
        PromptUtils.showToast("已退出登录");
        forward(getActivity(), HomeMainActivity.class, true, null);
    }
}
