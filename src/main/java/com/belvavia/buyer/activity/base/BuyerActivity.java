/*
 * Base activity for buyer screens that sets up each screen and routes network, socket and prompt
 * messages. onCreate tints the status bar, inflates the subclass layout, binds views and starts a
 * version check on every screen except four named by class. It then calls initView, initListener
 * and initData in that order. initData loads the stored login into a static field shared by every
 * buyer activity and copies its session key to the application. Replies return through
 * handleMessageImpl. onResume and onPause report page timing to analytics, and onDestroy closes
 * the socket.
 */
package com.belvavia.buyer.activity.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.base.C;
import com.base.activity.BaseActivity;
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

/**
 * [买家端Activity基类]<br/>
 *
 * @ InitMethood [初始化依次调用]
 * @ method1 initView()
 * @ method2 initListener()
 * @ method3 initData()
 * <p/>
 *
 */
public abstract class BuyerActivity extends BaseActivity implements CommonTitle.CommonTitleCallBackListener {

    /**
     * 上下文
     */
    protected Context context;
    /**
     * 标题
     */
    protected CommonTitle mCommonTitle;

    /**
     * 网络请求的公共类
     */
    protected CommonData mCommonData;


    /**
     * 加载的Dialog
     */
    private LoadingDialog mLoadingDialog;

    /**
     * 登录信息
     */
    protected static RespLogin mRespLogin;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned first so that later callbacks, such as the analytics calls in onResume and
        // onPause, have a context to use.
        context = this;

        // statusBarColor returns a color resource id, and a subclass that returns 0 keeps the
        // system default status bar.
        if (statusBarColor() != 0) {
            StatusBarUtils.setWindowStatusBarColor(this, statusBarColor());
        }
        // The layout must be set before ButterKnife.bind, because binding looks up views in the
        // content view that is already set.
        setContentView(getLayoutResId());
        ButterKnife.bind(this);
        // Screens are matched by simple class name, so renaming any of the four excluded
        // subclasses would make that screen run the version check.
        String className = this.getClass().getSimpleName();

        //过滤免检查更新的界面
        if (!("VersionActivity".equals(className)
                || "SplashActivity".equals(className)
                || "AdvertisementActivity".equals(className)
                || "GuideActivity".equals(className))) {
            CommonBuyerProcess.checkVersion(mHttpWrapper, mHandler);
        }
        // The order matters because initListener uses mCommonTitle, which initView looks up, so
        // overrides must call super.
        initView();
        initListener();
        initData();
    }


    protected void initView() {
        mCommonTitle = (CommonTitle) findViewById(R.id.mCommonTitle);
    }

    protected void initListener() {
        if (mCommonTitle != null) {
            mCommonTitle.setCommonTitleCallBackListener(this);
        }
    }

    protected void initData() {
        // mRespLogin is static, so every buyer activity reads the login that the most recently
        // created activity loaded.
        mRespLogin = RespLogin.getLogin(this.getApplicationContext());
        BaseApp.getInstance().sessionKey = mRespLogin.getSessionKey();
        // refreshApi runs only after the session key has been stored, because its request depends
        // on the login.
        refreshApi();
    }

    @Override
    protected void handleMessageImpl(Message msg) {
        // Every message goes through the common processor first, and its result replaces
        // mCommonData, so subclasses that call super see the data for this message.
        mCommonData = CommonBuyerProcess.commonHandleMessageImpl(msg, BuyerActivity.this, mLoadingDialog);
        // Socket pushes are passed on only when the result code is 13 or 15.
        if (msg.what == Config.Task.COMMON_SOCKET) {
            if (mCommonData.getResult() != null) {
                if (
                        mCommonData.getResult() == 13
                                || mCommonData.getResult() == 15
                        ) {
                    processCommonSocket(mCommonData);
                }
            }
        } else if (msg.what == Config.Task.GET_PROMPT_INFO) {
            // The prompt check runs only on result 0 and only when some data came back.
            if (mCommonData != null && mCommonData.getResult() == 0) {
                if (getApplicationContext() != null)
                    Log.e("tag", "PROMPT_INFO-->" + mCommonData.getData());
                if (!StringUtils.isNullOrEmpty(mCommonData.getData()))
                    PromptUtils.checkPrompt(this, mCommonData.getData());
            }
        }
    }

    /**
     * 定制刷新api
     */
    public void refreshApi() {
        /**
         * 如果已登录，则获取提示信息
         */
        if (mRespLogin != null && !StringUtils.isNullOrEmpty(mRespLogin.getSessionKey())) {
            // The request carries only the session key, and the reply comes back to
            // handleMessageImpl tagged GET_PROMPT_INFO.
            Map<String, String> map2 = new HashMap<>();

            map2.put("sessionKey", mRespLogin.getSessionKey());

            mHttpWrapper.get(Config.Url.GET_PROMPT_INFO, map2, mHandler, Config.Task.GET_PROMPT_INFO);
        }

    }

    /**
     * 集中处理socket信息
     */
    protected void processCommonSocket(CommonData mCommonData) {
        if (mCommonData != null
                && mCommonData.getResult() != null) {
            // Only result 13 does anything here, so a code-15 push reaches this method with no
            // effect unless a subclass overrides it.
            if (mCommonData.getResult() == 13) {
                // The toast is suppressed while the auction details screen is the current activity
                // held in C.mCurrentActivity.
                if (!"AuctionDetailsFragmentActivity".equals(C.mCurrentActivity.getClass().getSimpleName())) {
                    PromptUtils.showToast("您关注的车有新的有效投标价");
                }
            }
        }
    }


    /**
     * 加载的Dialog
     *
     * @param isCancel
     */
    public void showCommonProgressDialog(boolean isCancel) {
        // Any exception from creating or showing the dialog is caught and dropped.
        try {
            // The dialog is created once, so isCancel takes effect only on the first call, and
            // later calls reuse the dialog with its first setting.
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog(this, isCancel);
            }
            if (!mLoadingDialog.isShowing())
                mLoadingDialog.show();
        } catch (Exception e) {
        }
    }


    /**
     * 关闭加载的Dialog
     */
    public void closeLoadingDialog() {
        try {
            // If the dialog was never created, the null access throws and is caught, so closing
            // does nothing.
            if (mLoadingDialog.isShowing())
                mLoadingDialog.dismiss();
        } catch (Exception e) {
        }
    }

    /**
     * 用于获取布局文件id
     *
     * @return id
     */
    protected abstract int getLayoutResId();

    @Override
    public void btnBackOnClick() {
        // The back button and the hardware back key both lead here, and the activity is finished
        // after the back handling runs.
        onBackPressed();
        finish();
    }

    @Override
    public void btnRightOnClick(String title) {

    }

    @Override
    public void btnAttentionOnClick() {

    }

    @Override
    public void btnSettingsOnClick() {

    }

    @Override
    public void btnShareOnClick() {

    }

    /**
     * 开启键盘
     */
    public void openkeybord() {
        // toggleSoftInput shows the keyboard when it is hidden and hides it when it is shown.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 关闭键盘事件
     */
    public void hiddenKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Nothing is hidden when no view has focus, because there is then no window token to use.
        if (getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 排除由于系统字体设置导致应用字体大小混乱的情况
     */
    @Override
    public Resources getResources() {

        // 禁止app字体大小跟随系统字体大小调节

        Resources resources = super.getResources();

        // A default Configuration has a font scale of 1.0, so text ignores the system font size,
        // and this runs on every getResources call.
        Configuration configuration = new Configuration();

        configuration.setToDefaults();

        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        return resources;

    }

    /**
     * 处理后退键
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes the same way as the title back button and returns false afterwards,
        // while every other key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            btnBackOnClick();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    /**
     * [本活动用于获取标题字符串 可扩展]<br/>
     */
    protected String getTitleString() {
        // getTitle returns the activity label unless the title was set some other way.
        return getTitle().toString();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page is keyed by the activity's default toString value.
        MobclickAgent.onPageStart(context.toString());
        MobclickAgent.onResume(this);
        // Each resume gives the socket helper this activity's handler and login, so pushes are
        // delivered to the screen in front.
        SocketUtils.setParams(mHandler, mRespLogin);
        if (getTitleString() != null) {
            if (mRespLogin != null) {
                // Screen timing is recorded only for a logged-in user and not for the one excluded
                // title.
                if (!"示例拍车".equals(getTitleString())) {
                    ForLogModel.getInstance().setOnResume(getTitleString(), System.currentTimeMillis());
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(context.toString());
        MobclickAgent.onPause(this);
        if (getTitleString() != null) {
            if (mRespLogin != null) {
                if (!"示例拍车".equals(getTitleString())) {
                    // The pause record also carries the login, which pairs with the resume record
                    // that onResume saved under the same title.
                    ForLogModel.getInstance().setOnPause(getTitleString(), System.currentTimeMillis(), mRespLogin);
                }
            }
        }
    }

    protected int statusBarColor() {
        // This is the default status bar color, and a subclass can return 0 to skip tinting.
        return R.color.carBrandListItemblack;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The socket is closed whenever any buyer activity is destroyed.
        SocketUtils.onClose();
    }
}
