/*
 * Shows one auction lot and keeps it live while the page is open. initData takes the round and
 * auction ids from the intent, builds the heartbeat and next-lot timers and posts a detail
 * request. Every HTTP reply, socket reply and timer tick then goes through handleMessageImpl. That
 * method parses respGetAuctionDetail, fills the five child fragments through updateFragments, and
 * for states 0 to 2 logs the socket into the lot. Socket result codes drive the bidding fragment
 * through bid start, price changes, end, pause and proxy-bid alerts. When a lot ends and a next
 * lot is known, five timer ticks count down and then load it. closeAllThreads stops the ring,
 * timers and socket on back, on the reconnect dialog's return button and on destroy.
 */
package com.belvavia.buyer.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.base.task.LogThread;
import com.base.utils.DateUtils;
import com.base.utils.MD5;
import com.base.utils.StringUtils;
import com.base.utils.ThreadPoolUtils;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.CertificationFragmentActivity;
import com.belvavia.buyer.activity.CommonWebViewActivity;
import com.belvavia.buyer.custom.CustomDialog;
import com.belvavia.buyer.custom.MyDialog;
import com.belvavia.buyer.custom.imgzoom.img.ImagePagerActivity;
import com.belvavia.buyer.fragment.base.BuyerFragmentActivity;
import com.belvavia.buyer.model.CommonBuyerProcess;
import com.belvavia.buyer.model.RespGetAuctionDetail;
import com.belvavia.buyer.model.SocketProxyMessageModel;
import com.belvavia.buyer.utils.BiddingPageTimer;
import com.belvavia.buyer.utils.BiddingPageTool;
import com.belvavia.buyer.utils.BiddingRing;
import com.belvavia.buyer.utils.FastClickUtil;
import com.belvavia.buyer.utils.GsonUtils;
import com.belvavia.buyer.utils.PromptUtils;
import com.belvavia.buyer.utils.SocketUtils3;
import com.belvavia.buyer.utils.WXStatus;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class AuctionDetailsFragmentActivity extends BuyerFragmentActivity implements View.OnClickListener {
    /************************** 微信分享 **************************/
    /**
     * App ID
     */
    private final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * IWXAPI 是第三方应用和微信通信的openapi接口
     */
    private IWXAPI api;

    /**
     * Static, so it is shared by every instance. When the countdown switches lots, a stored pager
     * is finished and cleared, and ISACTIVITY is set false so the resume that follows does not
     * issue a second detail request.
     */
    public static ImagePagerActivity imagePagerActivity = null;

    /************************** 控件 **************************/
    @Bind(R.id.mSvInfo)
    public ScrollView mSvInfo;// 整层layout

    /************************** hander ***************************/
    //socket变量
    public boolean socketMark = false;//是否在加载状态，防止多次执行
    /**
     * Guards the reconnect dialog in socketReligation. It is set while the dialog is pending and
     * cleared by that dialog's retry button.
     */
    public boolean socketMarkDialog = false;
    /**
     * Message.what posted by socketHeartbeatTimer. The timer is only started when socket code 9
     * arrives.
     */
    final int socketHeartbeatTimerTask = 1000;// 心跳包
    BiddingPageTimer socketHeartbeatTimer;// 事务定时器
    /**
     * Reset to 0 after every socket reply whose result is not null, and again when the page
     * switches to the next lot.
     */
    private int heartbeatLock = 0;//是否有心跳包回来的
    /**
     * Only cleared here, when the page moves to the next lot.
     */
    private Long socketTime;
    MyDialog myDialog;//提示框
    MyDialog myDialog1;//提示框
    private MyDialog myDialog_ren_zheng;//提示框
    BiddingPageTimer socketAuctionCountdownTimer;// 拍卖自动跳转下一场定时器
    /**
     * Decremented once per countdown tick and put back to 5 when the next lot is requested. Five
     * ticks therefore pass between the end of a lot and the switch.
     */
    private long auctionCountdownTimes = 5;// 拍卖自动跳转下一场时间计数
    /**
     * Must equal the 1001 case in handleMessageImpl, which is where socketAuctionCountdownTimer's
     * ticks are handled.
     */
    final int auctionHandlerWhat = 1001;
    /************************** intent ***************************/
    public String AUCTIONLD;// 上个页面传过来的auctionId
    /**
     * Read from the intent extras in initData. onResume and the reconnect retry fall back to it,
     * together with AUCTIONLD, when respGetAuctionDetail is still null.
     */
    public String ROUNDLD;// 上个页面传过来的roundId
    /**
     * When it is "1", the detail reply skips the attention mapping, the socket login and all state
     * handling, and it hides the attention and share buttons. States 4 and 5 only auto-advance to
     * the next lot when it is "0".
     */
    public String MARK;//拍卖成功跳转到拍卖详情标记 1跳转 0 不跳转
    /**
     * Starts true, but initView clears it so that the first onResume does not repeat the request
     * initData already posted. onResume then sets it true, so every later resume fetches the lot
     * again.
     */
    private boolean ISACTIVITY = true;//是否是在活动中

    /************************** 自定义控件 **************************/
    public RespGetAuctionDetail respGetAuctionDetail;
    /**
     * 0 means not followed, 1 means followed, and null means the state is not known yet.
     * attentionTemp holds the value from load time or from proxy setup, and checkAttiton compares
     * against it.
     */
    public Integer isAttention;
    private int attentionTemp;

    @Bind(R.id.mBtWx)
    public Button mBtWx;//微信

    @Bind(R.id.mBtWxRing)
    public Button mBtWxRing;// 微信朋友圈
    @Bind(R.id.mLlCancel)
    public LinearLayout mLlCancel;// 取消
    @Bind(R.id.mLlWx)
    public LinearLayout mLlWx;
    @Bind(R.id.mLlWxPackage)
    public LinearLayout mLlWxPackage;
    private BiddingRing biddingRing;

    @Override
    protected int getLayoutResId() {
        return R.layout.fgm_auction_details;
    }

    /************************** fragment **************************/
    AuctionDetailsHeadInfoFragment mFgmHeadInfo;// 拍卖详情头部详情
    /**
     * All five fragments are found by id in the layout inflated in initView. The code calls them
     * without rebinding, so each one must exist in fgm_auction_details.
     */
    AuctionDetailsSeeCarGuideFragment mFgmSeeCarGuide;// 看车指南Fragment
    AuctionDetailsServiceDescriptionFragment mFgmServiceDescription;// 服务说明Fragment
    AuctionDetailsCarInfoFragment mFgmCarInfo;// 车辆信息Fragment
    AuctionDetailsBiddingModuleFragment mFgmBiddingModule;// 竞拍模块Fragment

    @Override
    protected void initView() {
        // Cleared before super.initView so the first onResume skips its reload; see ISACTIVITY.
        ISACTIVITY = false;
        super.initView();
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // 拍卖详情头部Fragment
        mFgmHeadInfo = (AuctionDetailsHeadInfoFragment) getSupportFragmentManager().findFragmentById(R.id.mFgmHeadInfo);
        // 看车指南Fragment
        mFgmSeeCarGuide = (AuctionDetailsSeeCarGuideFragment) getSupportFragmentManager().findFragmentById(R.id.mFgmSeeCarGuide);
        // 服务说明Fragment
        mFgmServiceDescription = (AuctionDetailsServiceDescriptionFragment) getSupportFragmentManager().findFragmentById(R.id.mFgmServiceDescription);
        // 车辆信息Fragment
        mFgmCarInfo = (AuctionDetailsCarInfoFragment) getSupportFragmentManager().findFragmentById(R.id.mFgmCarInfo);
        // 竞拍模块Fragment
        mFgmBiddingModule = (AuctionDetailsBiddingModuleFragment) getSupportFragmentManager().findFragmentById(R.id.mFgmBiddingModule);
        // 竞拍模块代理出价回调
        mFgmBiddingModule.setOnProxySetHandler(new AuctionDetailsBiddingModuleFragment.OnProxySetHandler() {
            // Called by the bidding fragment after a proxy bid is set. It copies the four agent
            // fields into the current detail and pushes them to the head fragment. Setting a proxy
            // also marks the lot as followed ("1"). attentionTemp is reset to the same value, so
            // checkAttiton does not report this change to the caller.
            @Override
            public void onProxy(RespGetAuctionDetail pRespGetAuctionDetail) {
                if ((mFgmHeadInfo != null) && (pRespGetAuctionDetail != null)) {
                    respGetAuctionDetail.setAgentPrice(pRespGetAuctionDetail.getAgentPrice());
                    respGetAuctionDetail.setAgentSetTime(pRespGetAuctionDetail.getAgentSetTime());
                    respGetAuctionDetail.setAgentHighPrice(pRespGetAuctionDetail.getAgentHighPrice());
                    respGetAuctionDetail.setAgentPriceIsHigh(pRespGetAuctionDetail.isAgentPriceIsHigh());
                    respGetAuctionDetail.setIsAttention("1");
                    isAttention = StringUtils.toInteger(respGetAuctionDetail.getIsAttention());
                    attentionTemp = isAttention;
                    /** 是否关注 映射*/
                    if (isAttention == 0) {
                        mCommonTitle.setAttentionBg(R.mipmap.crm_detail_unattention);
                    } else if (isAttention == 1) {
                        mCommonTitle.setAttentionBg(R.mipmap.crm_detail_attention);
                    }
                    mFgmHeadInfo.setAgentPrice(respGetAuctionDetail.getAgentPrice(), respGetAuctionDetail.getAgentSetTime(), respGetAuctionDetail.getAgentHighPrice(), respGetAuctionDetail.isAgentPriceIsHigh());
                }
            }
        });
        // titil栏设置
        mCommonTitle.setVisibilitySettings(false);
        // Attention and share stay hidden until a detail reply with state 0, 1 or 2 shows them.
        mCommonTitle.setVisibilityBack(true);
        mCommonTitle.setVisibilityShare(false);
        mCommonTitle.setVisibilityAttention(false);
        mCommonTitle.setShareText("");
        mCommonTitle.setTitleBackgroudColor(getResources().getColor(R.color.detail_title_bg));

    }

    @Override
    protected void initListener() {
        super.initListener();
        mBtWx.setOnClickListener(this);
        mBtWxRing.setOnClickListener(this);
        mLlWx.setOnClickListener(this);
        mLlCancel.setOnClickListener(this);
        /** 取消焦点*/
        mSvInfo.setDescendantFocusability(ScrollView.FOCUS_BEFORE_DESCENDANTS);
        // The scroll view takes focus ahead of its children. A touch on it therefore pulls focus
        // away from any text field, and the listener below then hides the keyboard.
        mSvInfo.setFocusable(true);
        mSvInfo.setFocusableInTouchMode(true);
        // 隐藏输入盘
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mSvInfo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.requestFocusFromTouch();
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // Returning false lets the ScrollView go on handling the touch, so scrolling still
                // works.
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // 初始化定时器
        socketHeartbeatTimer = new BiddingPageTimer(this, mHandler, socketHeartbeatTimerTask);
        socketAuctionCountdownTimer = new BiddingPageTimer(this, mHandler, auctionHandlerWhat);
        biddingRing = new BiddingRing(this);
        /** 接收上个页面传来的参数*/
        Bundle bundle = this.getIntent().getExtras();
        // All three extras must be present in the intent. Each value is turned into a string,
        // whatever type the previous page stored it as.
        AUCTIONLD = bundle.get(getResources().getString(R.string.hall_list_extra_auctionid)).toString();// 上个页面传过来的auctionId
        ROUNDLD = bundle.get(getResources().getString(R.string.hall_list_extra_roundid)).toString();// 上个页面传过来的roundId
        MARK = bundle.get(getResources().getString(R.string.hall_list_extra_mark)).toString();
        // The same APP_ID is used to create the API and to register it. The api is then checked in
        // onClick before any share is attempted.
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);
        api.registerApp(APP_ID);
        showCommonProgressDialog(true);// 开启等待框
        getAuctionDetail(ROUNDLD, AUCTIONLD);
    }

    /**
     * Handles the share panel and also the buttons inside the two commission dialogs, since
     * setProxyDescription and commissionRatioDIaold register this activity as their click
     * listener.
     */
    public void onClick(View pV) {
        switch (pV.getId()) {
            // 移除微信布局
            case R.id.mLlWx:
                // Tapping the dimmed area fades the panel and hides its container, the same as
                // cancel does.
                BiddingPageTool.wxFadeEffect(mLlWxPackage);
                mLlWx.setVisibility(View.GONE);
                break;
            // 微信分享
            case R.id.mBtWx:
                if (WXStatus.isWXAppInstalledAndSupported(api)) {
                    BiddingPageTool.wxFadeEffect(mLlWxPackage);
                    mLlWx.setVisibility(View.GONE);
                    // Differs from the moments case only in passing 0 instead of 1. The panel is
                    // hidden before sharing starts.
                    WXStatus.updateWXStatus(this, 0, respGetAuctionDetail, api, mRespLogin.getSessionKey());
                } else {
                    PromptUtils.showToast("请先安装微信");
                }
                break;
            // 微信朋友圈分享
            case R.id.mBtWxRing:
                if (WXStatus.isWXAppInstalledAndSupported(api)) {
                    BiddingPageTool.wxFadeEffect(mLlWxPackage);
                    mLlWx.setVisibility(View.GONE);
                    WXStatus.updateWXStatus(this, 1, respGetAuctionDetail, api, mRespLogin.getSessionKey());
                } else {
                    PromptUtils.showToast("请先安装微信");
                }
                break;
            // 取消微信布局
            case R.id.mLlCancel:
                BiddingPageTool.wxFadeEffect(mLlWxPackage);
                mLlWx.setVisibility(View.GONE);
                break;
            // 保证金协议预览
            case R.id.mBtAuctionRulesViewDetails:
                // Opens the help page in the shared web view activity with special_sign 2.
                // myDialog stays up, but onResume dismisses it when the page returns.
                Bundle bundleReason = new Bundle();
                bundleReason.putString("target_titile", "保证金转换通知");
                bundleReason.putString("target_url", Config.URL_Root + "Help/CommissionDescription.html");
                bundleReason.putInt("special_sign", 2);
                forward(this, CommonWebViewActivity.class, false, bundleReason);
                break;
            // 保证金切换同意
            case R.id.mBtAuctionRulesClose:
                // Records agreement type 2. The DO_READAGREEMENT reply marks the detail as read
                // and dismisses myDialog, so the dialog stays open until the server accepts.
                showCommonProgressDialog(true);
                Map<String, String> params = new HashMap<String, String>();
                params.put("sessionKey", mRespLogin.getSessionKey());
                params.put("userid", mRespLogin.getUserId().toString());
                params.put("type", "2");
                params.put("agree", "1");
                mHttpWrapper.post(Config.Url.DO_READAGREEMENT, params, mHandler, Config.Task.DO_READAGREEMENT);
                break;
            // 拍品佣金比例
            case R.id.mBtdetails:
                Bundle bundleReason1 = new Bundle();
                bundleReason1.putString("target_titile", "拍品佣金比例");
                bundleReason1.putString("target_url", Config.URL_Root + "Help/CommissionNote.html");
                forward(this, CommonWebViewActivity.class, false, bundleReason1);
                myDialog1.dismiss();
                break;
            // 关
            case R.id.mBtClose:
                myDialog1.dismiss();
                break;
        }
    }

    /**
     * The result is set before super.btnBackOnClick runs, so the caller receives any attention
     * change.
     */
    public void btnBackOnClick() {
        checkAttiton();
        closeAllThreads();
        super.btnBackOnClick();
    }

    /**
     * Only records the attention result. The back key itself is still handled by super, which does
     * not call closeAllThreads; onDestroy does that later.
     */
    public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
        if (pEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            checkAttiton();
        }
        return super.onKeyDown(pKeyCode, pEvent);
    }

    /**
     * 是否关注是否变化
     */
    private void checkAttiton() {
        // Reports only a change from the value captured at load or at proxy setup. The caller
        // reads the new value from the "ISATTENTION" extra.
        if ((isAttention != null) && (attentionTemp != isAttention)) {
            // The extra is written into this activity's own launching intent, and that intent is
            // returned as the result data.
            setResult(RESULT_OK, this.getIntent().putExtra("ISATTENTION", isAttention));
        }
    }

    /**
     * 微信布局弹出
     */
    public void btnShareOnClick() {
        // Slides the share panel up from one panel height below its resting place over 1000 ms.
        // onClick hides it again with wxFadeEffect.
        mLlWx.setVisibility(View.VISIBLE);
        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(1000);
        animationSet.addAnimation(translateAnimation);
        mLlWxPackage.startAnimation(animationSet);
    }

    /**
     * 关注
     */
    public void btnAttentionOnClick() {
        // Sends action 1 (follow) when isAttention is 0 and action 0 (unfollow) when it is 1. The
        // local value and the icon only change when the reply's result is 0.
        if (isAttention != null) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("roundId", ROUNDLD);
            params.put("auctionId", AUCTIONLD);
            params.put("sessionKey", mRespLogin.getSessionKey());
            if (isAttention == 0) {
                params.put("action", "1");
            } else if (isAttention == 1) {
                params.put("action", "0");
            }
            showCommonProgressDialog(true);
            mHttpWrapper.post(Config.Url.REQUEST_CANCEL_OR_ATTENTION_LIKE, params, mHandler, Config.Task.REQUEST_CANCEL_OR_ATTENTION_LIKE);
        } else {
            PromptUtils.showToast("没有当前是否关注状态！");
        }
    }

    /**
     * Receives every HTTP reply, every socket reply (what 100) and every countdown tick (what
     * 1001). The loading dialog is closed first for all of them, including timer ticks.
     */
    @Override
    protected void handleMessageImpl(Message pMsg) {
        super.handleMessageImpl(pMsg);
        closeLoadingDialog();
        switch (pMsg.what) {
            // 延时结束 结束等待
            case 70:
                // Codes 70 and 80 only forward mTvclose(2) and mTvclose(1) to the head fragment.
                if (mFgmHeadInfo != null) {
                    mFgmHeadInfo.mTvclose(2);
                }
                break;
            case 80:
                if (mFgmHeadInfo != null) {
                    mFgmHeadInfo.mTvclose(1);
                }
                break;
            // socket 返回
            case 100:
                // socketMark is cleared for codes 1 and 3 and set for every other code. Any
                // exception in this block is swallowed, so a bad reply leaves the page as it was.
                try {
                    if (mCommonData != null && mFgmBiddingModule != null) {
                        Integer socketSendResultCode = mCommonData.getResult();
                        if (socketSendResultCode != null) {
                            if (socketSendResultCode != 1 && socketSendResultCode != 3) {
                                socketMark = true;
                            } else {
                                socketMark = false;
                            }
                            // 判断socket返回code
                            switch (socketSendResultCode) {
                                // 没有登录操作 重新登录
                                case 1:
                                    // Code 1 means the session is not logged in and hands control
                                    // to the shared re-login flow.
                                    CommonBuyerProcess.sessionInvalid(this);
                                    break;
                                // 拍卖不存在
                                case 2:
                                    mFgmHeadInfo.mTvclose(3);
                                    break;
                                // 未开始竞拍
                                case 3:
                                    mFgmHeadInfo.mTvclose(2);
                                    socketReligation();
                                    break;
                                // 开始竞拍
                                case 4:
                                    // A fresh detail request refreshes respGetAuctionDetail for
                                    // the started lot. The bidding fragment switches to the live
                                    // state at the same time, without waiting for that reply.
                                    showCommonProgressDialog(true);
                                    getAuctionDetail(respGetAuctionDetail.getRoundId(), respGetAuctionDetail.getAuctionId());
                                    mFgmBiddingModule.socketBidStarting();
                                    break;
                                // 竞拍改变
                                case 5:
                                    mFgmBiddingModule.socketBbidding(mCommonData.getData());
                                    break;
                                // 竞拍结果
                                case 6:
                                    // Codes 6, 7 and 8 all pass the code itself to socketBidEnd
                                    // and hide attention and share. Code 7 also clears the
                                    // countdown text, and code 8 alone starts the next-lot
                                    // countdown.
                                    mFgmBiddingModule.socketBidEnd(mCommonData.getData(), socketSendResultCode);
                                    mCommonTitle.setVisibilityAttention(false);
                                    mCommonTitle.setVisibilityShare(false);
                                    break;
                                // 暂停
                                case 7:
                                    mFgmBiddingModule.bidEndCountdown("");
                                    mFgmBiddingModule.socketBidEnd(mCommonData.getData(), socketSendResultCode);
                                    mCommonTitle.setVisibilityAttention(false);
                                    mCommonTitle.setVisibilityShare(false);
                                    break;
                                // 拍卖已结束
                                case 8:
                                    mFgmBiddingModule.socketBidEnd(mCommonData.getData(), socketSendResultCode);
                                    mCommonTitle.setVisibilityAttention(false);
                                    mCommonTitle.setVisibilityShare(false);
                                    nextAuctionCountdown();
                                    break;
                                // 获取完整竞价信息
                                case 9:
                                    // The full bid data is only fetched while the state is 2
                                    // (bidding). The heartbeat timer starts for any state.
                                    if (respGetAuctionDetail != null && StringUtils.toInteger(respGetAuctionDetail.getState()) == 2) {
                                        httpGetSockRealData();
                                    }
                                    // Start is called on every code 9 reply, including repeat
                                    // ones.
                                    socketHeartbeatTimer.Start();
                                    break;
                                // 重新连接
                                case 12:
                                    socketReligation();
                                    break;
                                // 自动出价提醒
                                case 13:
                                    // 是否在后台运行控制是否提醒
                                    if (!BiddingPageTool.isBackground(this)) {
                                        // Sound and vibration play only while the app is in the
                                        // foreground. The proxy data is applied either way.
                                        biddingRing.doSoundAndVibration();
                                    }
                                    handelProxyMessage();
                                    break;

                            }
                            // Runs after any result code that is not null, including codes the
                            // switch does not list.
                            heartbeatLock = 0;
                        }
                    }
                } catch (Exception ex) {

                }

                break;
            // 自动跳转下一拍品倒计时
            case 1001:
                // Worked example: the first tick shows 5 and leaves 4, the second shows 4 and
                // leaves 3, which triggers setLogImg. The fifth tick shows 1 and leaves 0, which
                // stops both timers, resets the count to 5 and loads the next lot.
                mFgmBiddingModule.bidEndCountdown(auctionCountdownTimes + "秒后将自动跳转到下一拍品");
                auctionCountdownTimes--;
                if (auctionCountdownTimes <= 0) {
                    if (socketAuctionCountdownTimer != null) {
                        socketAuctionCountdownTimer.Stop();
                    }
                    if (socketHeartbeatTimer != null) {
                        socketHeartbeatTimer.Stop();
                    }
                    auctionCountdownTimes = 5;
                    if (imagePagerActivity != null) {
                        ISACTIVITY = false;
                        imagePagerActivity.finish();
                        imagePagerActivity = null;
                    }
                    // The request is asynchronous, so the leave message on the next line still
                    // reads the old lot's round and auction ids from respGetAuctionDetail. The new
                    // lot replaces that object only when its reply arrives.
                    getAuctionDetail(respGetAuctionDetail.getNextRoundId(), respGetAuctionDetail.getNextAuctionId());
                    /** 删除原 auction竞拍兰*/
                    SocketUtils3.send("LeaveAuctionDetail& " + respGetAuctionDetail.getRoundId() + "|" + respGetAuctionDetail.getAuctionId() + "|" + mRespLogin.getUserId());
                    heartbeatLock = 0;
                    socketTime = null;
                }
                if (auctionCountdownTimes == 3) {
                    mFgmBiddingModule.setLogImg();
                }
                break;
            // 关注/取消关注
            case Config.Task.REQUEST_CANCEL_OR_ATTENTION_LIKE:
                // 返回code判断
                if (mCommonData.getResult() == 0) {
                    // The state is flipped locally only on result 0. An unknown isAttention shows
                    // an empty toast. Result 1 goes to the re-login flow, and any other result
                    // shows the server's message.
                    if ((isAttention != null) && (isAttention == 0)) {
                        isAttention = 1;
                        mCommonTitle.setAttentionBg(R.mipmap.crm_detail_attention);
                    } else if ((isAttention != null) && (isAttention == 1)) {
                        isAttention = 0;
                        mCommonTitle.setAttentionBg(R.mipmap.crm_detail_unattention);
                    } else {
                        PromptUtils.showToast("");
                    }
                } else if (mCommonData.getResult() == 1) {
                    CommonBuyerProcess.sessionInvalid(this);
                } else {
                    PromptUtils.showToast(mCommonData.getMessage());
                }
                break;
            // 获取竞拍详情
            case Config.Task.GETAUCTIONDETAIL:
                // 返回code判断
                if (mCommonData.getResult() == 0) {
                    // A reply that will not parse, or whose state is not an integer, opens a
                    // dialog that finishes the page.
                    String data = mCommonData.getData();
                    respGetAuctionDetail = GsonUtils.toObject(data, RespGetAuctionDetail.class);
                    if (respGetAuctionDetail == null) {
                        signOutDetails("数据有误返回列表！");
                    } else {
                        Integer state = StringUtils.toInteger(respGetAuctionDetail.getState());
                        if (state == null) {
                            signOutDetails("数据有误返回列表！");
                        } else {
                            // At most one of three prompts appears per load, checked in this
                            // order: the certification dialog, then the margin agreement, then the
                            // commission ratio note.
                            if (respGetAuctionDetail.getShowNoAuthAlert() == 1) {
                                showDialog_ren_zheng();
                            } else if (respGetAuctionDetail.getIsReadMarginAgreement() == 0 && (myDialog == null || !myDialog.isShowing())) {
                                // 保证金转换通知：同意前每次进入都提示（DO_READAGREEMENT type 2，服务器记住）
                                setProxyDescription();
                            } else if (!BiddingPageTool.getIsCommissionRatio(this, mRespLogin.getUserId())) {
                                // 拍品佣金比例：每个用户在本机提示一次
                                BiddingPageTool.setIsCommissionRatio(this, mRespLogin.getUserId());
                                commissionRatioDIaold();
                            }
                            // Example: round name "A", lot 3 of 20 gives the title "A(3/20)". When
                            // isOverFiveSecond is not 0, only the round name is shown.
                            if (respGetAuctionDetail.getIsOverFiveSecond() == 0) {
                                mCommonTitle.setTitle(respGetAuctionDetail.getRoundName() + "(" + respGetAuctionDetail.getAuctionNo() + "/" + respGetAuctionDetail.getAuctionTotal() + ")");
                            } else {
                                mCommonTitle.setTitle(respGetAuctionDetail.getRoundName());
                            }
                            // The fragments are filled for every valid reply, before MARK or the
                            // state decides anything else.
                            updateFragments();
                            if (!"1".equals(MARK)) {
                                isAttention = StringUtils.toInteger(respGetAuctionDetail.getIsAttention());
                                attentionTemp = isAttention;
                                /** 是否关注 映射*/
                                if (isAttention == 0) {
                                    mCommonTitle.setAttentionBg(R.mipmap.crm_detail_unattention);
                                } else if (isAttention == 1) {
                                    mCommonTitle.setAttentionBg(R.mipmap.crm_detail_attention);
                                }
                                // States 4 and 5 auto-advance when both next ids parse as integers
                                // and MARK is "0"; otherwise they stop everything. Any state not
                                // listed changes nothing further.
                                switch (StringUtils.toInteger(respGetAuctionDetail.getState())) {//0 预告 1 专场开始2竞拍中3竞拍结束100已撤拍
                                    case 0:
                                    case 1:
                                    case 2:
                                        /** 登录后台sockey组 */
                                        SocketUtils3.login(mHandler, mRespLogin, respGetAuctionDetail.getRoundId(), respGetAuctionDetail.getAuctionId(), this);
                                        mCommonTitle.setVisibilityAttention(true);
                                        mCommonTitle.setVisibilityShare(true);
                                        break;
                                    // 竞拍结束
                                    case 3:
                                        signOutDetails("竞价已结束！");
                                        mCommonTitle.setVisibilityAttention(false);
                                        mCommonTitle.setVisibilityShare(false);
                                        break;
                                    case 4:
                                    case 5:
                                        if ((StringUtils.toInteger(respGetAuctionDetail.getNextRoundId()) != null) && (StringUtils.toInteger(respGetAuctionDetail.getNextAuctionId()) != null) && MARK.equals("0")) {
                                            nextAuctionCountdown();
                                        } else {
                                            closeAllThreads();
                                        }
                                        mCommonTitle.setVisibilityAttention(false);
                                        mCommonTitle.setVisibilityShare(false);
                                        break;
                                    case 100:
                                        signOutDetails("此车已撤拍，请刷新列表！");
                                        break;
                                }
                            } else {
                                mCommonTitle.setVisibilityAttention(false);
                                mCommonTitle.setVisibilityShare(false);
                            }
                        }
                    }
                } else if (mCommonData.getResult() == 1) {
                    CommonBuyerProcess.sessionInvalid(this);
                } else {
                    // Any other result code shows the server message in the exit dialog.
                    signOutDetails("" + mCommonData.getMessage());
                }
                break;
            // socket实时数据
            case Config.Task.GETSOCKETEAKDATA:
                // 返回code判断
                if (mCommonData.getResult() == 0) {
                    // Fills the bidding fragment the same way as socket code 5, using the full
                    // data requested by httpGetSockRealData.
                    mFgmBiddingModule.socketBbidding(mCommonData.getData());
                } else if (mCommonData.getResult() == 1) {
                    CommonBuyerProcess.sessionInvalid(this);
                } else {
                    PromptUtils.showToast(mCommonData.getMessage());
                }
                break;
            //出价协议
            case Config.Task.DO_READAGREEMENT:
                // 返回code判断
                if (mCommonData.getResult() == 0) {
                    // Keeps the in-memory detail in step with the server. myDialog here is the one
                    // built by setProxyDescription.
                    respGetAuctionDetail.setIsReadMarginAgreement(1);
                    myDialog.dismiss();
                } else {
                    PromptUtils.showToast(mCommonData.getMessage());
                }
                break;
        }
    }

    /**
     * 处理代理出价消息
     */
    private void handelProxyMessage() {
        // Messages for other lots are ignored. agentHighPrice only ever rises: with a stored high
        // of 5000 and a message of 5200 from another user, the high becomes 5200 and
        // isAgentPriceIsHigh becomes false. Own price and time change only when the message's user
        // id matches the logged-in user.
        try {
            SocketProxyMessageModel socketProxyMessageModel = GsonUtils.toObject(mCommonData.getData(), SocketProxyMessageModel.class);
            if (socketProxyMessageModel != null && mRespLogin != null) {
                if (String.valueOf(socketProxyMessageModel.getRoundId()).equals(respGetAuctionDetail.getRoundId()) &&
                        String.valueOf(socketProxyMessageModel.getAuctionId()).equals(respGetAuctionDetail.getAuctionId())) {
                    respGetAuctionDetail.setComCost(socketProxyMessageModel.getComCost());
                    //接口更新最高出价信息。
                    if (socketProxyMessageModel.getAgentPrice() > respGetAuctionDetail.getAgentHighPrice())
                        respGetAuctionDetail.setAgentHighPrice(socketProxyMessageModel.getAgentPrice());
                    //判断代理出价是否自己
                    if (String.valueOf(socketProxyMessageModel.getAgentPriceUserId()).equals(mRespLogin.getUserId())) {
                        // The comparison is done on strings, because the detail stores agentPrice
                        // as text and the message carries a number.
                        if (!respGetAuctionDetail.getAgentPrice().equals(String.valueOf(socketProxyMessageModel.getAgentPrice()))) {
                            respGetAuctionDetail.setAgentPrice(String.valueOf(socketProxyMessageModel.getAgentPrice()));
                        }
                        if (!respGetAuctionDetail.getAgentSetTime().equals(socketProxyMessageModel.getSetAgentPriceTime())) {
                            respGetAuctionDetail.setAgentSetTime(socketProxyMessageModel.getSetAgentPriceTime());
                        }
                    }
                    //修改是自己为最高
                    if (mRespLogin != null && !mRespLogin.getUserId().equals(socketProxyMessageModel.getAgentPriceUserId() + ""))
                        respGetAuctionDetail.setAgentPriceIsHigh(false);
                    else
                        respGetAuctionDetail.setAgentPriceIsHigh(true);
                    // Both fragments are updated only after every field of the detail has been
                    // changed.
                    mFgmHeadInfo.setAgentPrice(respGetAuctionDetail.getAgentPrice(), respGetAuctionDetail.getAgentSetTime(), respGetAuctionDetail.getAgentHighPrice(), respGetAuctionDetail.isAgentPriceIsHigh());
                    mFgmBiddingModule.updateProxy(socketProxyMessageModel.getIsOverReservePrice(), socketProxyMessageModel.getAgentPriceUserId());
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * socket重新联网
     */
    public void socketReligation() {
        if (this == null) return;
        try {
            // Clearing socketMark here matches codes 1 and 3, which also clear it.
            socketMark = false;
            // Double-checked under the class lock, so at most one reconnect dialog is created.
            // The retry button clears socketMarkDialog, so a later disconnect shows the dialog
            // again.
            if (!socketMarkDialog) {
                //防止多次连续加载
                synchronized (AuctionDetailsFragmentActivity.class) {
                    if (!socketMarkDialog) {
                        socketMarkDialog = true;
                        new CustomDialog(this, "您的网络不给力，请刷新重试！", "重新获取", new CustomDialog.BtnOnClickListener() {
                            public void onClick() {
                                socketMarkDialog = false;
                                // Retry uses the current lot's ids once a detail has loaded, and
                                // the intent ids before that.
                                if (respGetAuctionDetail != null) {
                                    SocketUtils3.login(mHandler, mRespLogin, respGetAuctionDetail.getRoundId(), respGetAuctionDetail.getAuctionId(), AuctionDetailsFragmentActivity.this);
                                } else {
                                    SocketUtils3.login(mHandler, mRespLogin, ROUNDLD, AUCTIONLD, AuctionDetailsFragmentActivity.this);
                                }
                            }
                        }, "返回列表", new CustomDialog.BtnOnClickListener() {
                            // Stops the timers, ring and socket before leaving, so nothing keeps
                            // posting to mHandler afterwards.
                            public void onClick() {
                                closeAllThreads();
                                finish();
                            }
                        }).show();
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * 更新fragment数据
     */
    public void updateFragments() {
        // The check on mFgmCarInfo alone gates the calls to all five fragments, which initView
        // looked up together.
        if (mFgmCarInfo != null) {
            // 车源详情
            mFgmCarInfo.initSetData(respGetAuctionDetail.getBasicInfo());
            // 服务说明
            mFgmServiceDescription.initSetData(respGetAuctionDetail.getServiceDescription());
            // 看车指南
            mFgmSeeCarGuide.initSetData(respGetAuctionDetail.getLocationName(), respGetAuctionDetail.getLocationLng(), respGetAuctionDetail.getLocationLat(), respGetAuctionDetail.getLinkManName(), respGetAuctionDetail.getPhoneNumber(), respGetAuctionDetail.getRoundType());
            // 标题
            mFgmHeadInfo.initSetData(respGetAuctionDetail.getCarPicures(), respGetAuctionDetail.getLicensePictures(), respGetAuctionDetail.getConditionPictures(), respGetAuctionDetail.getAuctionTitle(), respGetAuctionDetail.getLisenceNo(), respGetAuctionDetail.getRegisterDate(), respGetAuctionDetail.getColor(),
                    respGetAuctionDetail.getAgentPrice(), respGetAuctionDetail.getAgentSetTime(), respGetAuctionDetail.getAgentHighPrice(), respGetAuctionDetail.isAgentPriceIsHigh(), "" + respGetAuctionDetail.getUsedCoupon(), respGetAuctionDetail);
            // 竞拍信息
            mFgmBiddingModule.initSetData(respGetAuctionDetail);
        }
    }


    /**
     * 获取完整竞拍信息
     */
    public void httpGetSockRealData() {
        // The reply comes back as GETSOCKETEAKDATA.
        showCommonProgressDialog(true);
        Map<String, String> params = new HashMap<String, String>();
        params.put("roundId", respGetAuctionDetail.getRoundId());
        params.put("auctionId", respGetAuctionDetail.getAuctionId());
        params.put("sessionKey", mRespLogin.getSessionKey());
        mHttpWrapper.post(Config.Url.GETSOCKETEAKDATA, params, mHandler, Config.Task.GETSOCKETEAKDATA);
    }

    /**
     * 获取拍卖详情列表
     */
    public void getAuctionDetail(String pRoundId, String pAuctionId) {
        // Does not show a progress dialog itself; callers do that first when they want one.
        Map<String, String> params = new HashMap<String, String>();
        // The sign is the MD5 of a fixed prefix followed by auctionId, roundId and sessionKey, in
        // that order. For auction "12", round "3" and key "k", the prefix is followed by "123k".
        // The server's check depends on this exact order.
        String signStr = "YOUR_SIGN_SALT" + pAuctionId + pRoundId + mRespLogin.getSessionKey();
        String sign = MD5.getMD5(signStr);
        params.put("roundId", pRoundId);
        params.put("auctionId", pAuctionId);
        params.put("sessionKey", mRespLogin.getSessionKey());
        params.put("sign", sign);
        mHttpWrapper.post(Config.Url.GETAUCTIONDETAIL, params, mHandler, Config.Task.GETAUCTIONDETAIL);
    }

    /**
     * 提示退出拍卖详情页面
     */
    public void signOutDetails(String pMessage) {
        // The dialog has one button, and it finishes the page. The second button and its listener
        // are passed as null.
        new CustomDialog(this, "" + pMessage, "确定", new CustomDialog.BtnOnClickListener() {
            public void onClick() {
                AuctionDetailsFragmentActivity.this.finish();
            }
        }, null, null).show();
    }

    /**
     * 拍卖结束后自动切换下一场
     */
    public void nextAuctionCountdown() {
        // Both next ids must parse as integers. Otherwise the end-of-round text is shown and
        // everything stops.
        if ((StringUtils.toInteger(respGetAuctionDetail.getNextRoundId()) != null) && (StringUtils.toInteger(respGetAuctionDetail.getNextAuctionId()) != null)) {
            socketAuctionCountdownTimer.Start();
        } else {
            mFgmBiddingModule.bidEndCountdown("该场拍卖会结束");
            closeAllThreads();
        }
    }


    /**
     * 存储socket 数据
     */
    public void saveSocketLog(String pDate) {
        // A null payload is logged as fixed text instead of being dropped.
        if (pDate == null) {
            pDate = "socket back is null ";
        }
        // Entry format: timestamp, " ---->", the lot id and CRLF, then the payload and CRLF. It
        // goes to a file named socket plus the current day under LOG_PATH, written on the thread
        // pool.
        String createtime = DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        createtime += " ---->";
        if (respGetAuctionDetail == null) {
            createtime += "拍品id=" + AUCTIONLD + "\r\n";
        } else {
            createtime += "拍品id=" + respGetAuctionDetail.getAuctionId() + "\r\n";
        }
        createtime += pDate + "\r\n";
        LogThread logThread = new LogThread(Config.LOG_PATH, "socket" + DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd") + ".txt", createtime);
        ThreadPoolUtils.add(logThread);
    }

    /**
     * 整层layout 置top
     */
    public void scrollViewBackTop() {
        // Scrolls the whole page to its top.
        mSvInfo.fullScroll(ScrollView.FOCUS_UP);
    }

    /**
     * 佣金比例
     */
    public void setProxyDescription() {
        // The dialog cannot be cancelled. Only the agree reply or onResume dismisses it. After the
        // preview page returns, onResume dismisses it and refetches the lot, and the still-unread
        // agreement brings it back.
        myDialog = new MyDialog(this, R.layout.dlg_commission_ratio);
        myDialog.setCancelable(false);
        myDialog.setResetView(new MyDialog.ResetView() {
            @Override
            public void initView(Dialog dialog) {
                Button mBtAuctionRulesViewDetails = (Button) dialog.findViewById(R.id.mBtAuctionRulesViewDetails);
                Button mBtAuctionRulesClose = (Button) dialog.findViewById(R.id.mBtAuctionRulesClose);
                mBtAuctionRulesViewDetails.setOnClickListener(AuctionDetailsFragmentActivity.this);
                mBtAuctionRulesClose.setOnClickListener(AuctionDetailsFragmentActivity.this);
            }
        });
        myDialog.show();
    }

    /**
     * 佣金比例1
     */
    public void commissionRatioDIaold() {
        // Also cannot be cancelled. The details and close buttons both dismiss it through onClick.
        myDialog1 = new MyDialog(this, R.layout.dlg_commission_ratio_ten);
        myDialog1.setCancelable(false);
        myDialog1.setResetView(new MyDialog.ResetView() {
            @Override
            public void initView(Dialog dialog) {
                Button mBtdetails = (Button) dialog.findViewById(R.id.mBtdetails);
                Button mBtClose = (Button) dialog.findViewById(R.id.mBtClose);
                mBtdetails.setOnClickListener(AuctionDetailsFragmentActivity.this);
                mBtClose.setOnClickListener(AuctionDetailsFragmentActivity.this);
            }
        });
        myDialog1.show();
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, so the timers stop before the activity is torn down.
        closeAllThreads();
        super.onDestroy();
    }

    /**
     * 释放所有的等待
     */
    public void closeAllThreads() {
        // Each step is checked for null except the final socket close. It is called from back,
        // destroy, the end of a round and the reconnect dialog's return button.
        if (biddingRing != null) {
            biddingRing.release();
        }
        if (mFgmBiddingModule != null) {
            mFgmBiddingModule.setTimesStop();
        }
        if (socketAuctionCountdownTimer != null) {
            socketAuctionCountdownTimer.Stop();
        }
        if (socketHeartbeatTimer != null) {
            socketHeartbeatTimer.Stop();
        }
        SocketUtils3.onClose();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Dismissed on every resume; the refetch below shows it again if the agreement is still
        // unread.
        if (myDialog != null) {
            myDialog.dismiss();
        }
        // Every resume after the first reloads the current lot, or the intent lot if nothing has
        // loaded yet.
        if (ISACTIVITY) {
            if (respGetAuctionDetail == null) {
                getAuctionDetail(ROUNDLD, AUCTIONLD);
            } else {
                getAuctionDetail(respGetAuctionDetail.getRoundId(), respGetAuctionDetail.getAuctionId());
            }
        }
        ISACTIVITY = true;
    }

    /**
     * 状态栏颜色
     */
    protected int statusBarColor() {
        // Uses the same color as the title bar background set in initView.
        return R.color.detail_title_bg;
    }

    /**
     * 未认证弹框
     */
    public void showDialog_ren_zheng() {
        // Built only once per activity, so later loads that still flag showNoAuthAlert show
        // nothing new. Both buttons finish the page; confirm opens certification first.
        // FastClickUtil drops repeated taps.
        if (myDialog_ren_zheng == null) {
            myDialog_ren_zheng = new MyDialog(AuctionDetailsFragmentActivity.this, R.layout.dlg_recognise);
            myDialog_ren_zheng.setCancelable(false);
            myDialog_ren_zheng.setResetView(new MyDialog.ResetView() {
                @Override
                public void initView(Dialog dialog) {

                    //更新提示
                    if (!TextUtils.isEmpty(respGetAuctionDetail.getShowNoAuthAlertMsg())) {
                        // The server message replaces the layout's text only when it is non-empty.
                        TextView tv_second = (TextView) dialog.findViewById(R.id.mTvUpdateMsg);
                        tv_second.setText(respGetAuctionDetail.getShowNoAuthAlertMsg());
                    }
                    TextView tv_second_content = (TextView) dialog.findViewById(R.id.tv_second_content);
                    tv_second_content.setVisibility(View.GONE);
                    Button btn_confirm = (Button) dialog.findViewById(R.id.btn_confirm);
                    Button btn_nextTime = (Button) dialog.findViewById(R.id.btn_nextTime);
                    btn_nextTime.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!FastClickUtil.isFastClick()) {
                                myDialog_ren_zheng.dismiss();
                                finish();
                            }
                        }
                    });
                    btn_confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!FastClickUtil.isFastClick()) {
                                myDialog_ren_zheng.dismiss();
                                Bundle bundle = new Bundle();
                                forward(AuctionDetailsFragmentActivity.this, CertificationFragmentActivity.class, false, bundle);
                                finish();
                            }
                        }
                    });
                }
            });
            myDialog_ren_zheng.show();
        }
    }

}
