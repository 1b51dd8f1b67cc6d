/*
 * Runs a car auction detail screen in three steps: it requests the car's detail over HTTP, hands
 * the parsed result to its child fragments, and then joins a socket room that pushes bidding
 * updates. Every HTTP and socket reply arrives as a Message in handleMessageImpl. That method
 * routes the reply by its what code to the fragments, to the session-invalid handler, or to a
 * reconnection dialog. initView finds the fragments and initData starts the detail request; only a
 * successful detail reply fills the fragments and logs into the socket. closeAllThreads stops the
 * ring, countdown, heartbeat and socket, and runs on back, on destroy and from the reconnection
 * dialog.
 */
package com.belvavia.buyer.fragment;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Bind;

import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.custom.ConfirmDialog;
import com.belvavia.buyer.custom.CustomDialog;
import com.belvavia.buyer.custom.MyDialog;
import com.belvavia.buyer.custom.imgzoom.img.ImagePagerActivity;
import com.belvavia.buyer.fragment.base.BuyerFragmentActivity;
import com.belvavia.buyer.model.CommonBuyerProcess;
import com.belvavia.buyer.model.DirectRespondModel;
import com.belvavia.buyer.utils.BiddingPageTimer;
import com.belvavia.buyer.utils.BiddingRing;
import com.belvavia.buyer.utils.GsonUtils;
import com.belvavia.buyer.utils.PromptUtils;
import com.belvavia.buyer.utils.SocketUtils4;
import com.tencent.mm.sdk.openapi.IWXAPI;

import java.util.HashMap;
import java.util.Map;

public class HuoBanAuctionDetailsFragmentActivity extends BuyerFragmentActivity implements View.OnClickListener {
    /**
     * 竞价中的内容
     */
    @Bind(R.id.mSvInfo)
    public ScrollView mSvInfo;
    @Bind(R.id.mBtWx)
    public Button mBtWx;
    @Bind(R.id.mBtWxRing)
    public Button mBtWxRing;

    @Bind(R.id.mLlCancel)
    public LinearLayout mLlCancel;
    @Bind(R.id.mLlWx)
    public LinearLayout mLlWx;
    @Bind(R.id.mLlWxPackage)
    public LinearLayout mLlWxPackage;

    //竞价内容

    private IWXAPI api;
    private final String APP_ID = "YOUR_WECHAT_APP_ID";
    public String MARK;
    public Integer isAttention;
    /**
     * Detail parsed from the last successful GETZHIPAIDETAIL reply. It stays null until then, and
     * updateFragments reads it.
     */
    public DirectRespondModel respGetAuctionDetail;
    HuoBanAuctionDetailsHeadInfoFragment mFgmHeadInfo;
    HuoBanAuctionDetailsSeeCarGuideFragment mFgmSeeCarGuide;
    HuoBanAuctionDetailsServiceDescriptionFragment mFgmServiceDescription;
    HuoBanAuctionDetailsCarInfoFragment mFgmCarInfo;
    HuoBanAuctionDetailsBiddingModuleFragment mFgmBiddingModule;
    private String carId;
    MyDialog myDialog;
    MyDialog myDialog1;
    private BiddingRing biddingRing;
    private Long socketTime;
    /**
     * Set true after a socket push whose result is neither 1 nor 3. Results 1 and 3 and
     * socketReligation set it false.
     */
    public boolean socketMark = false;
    /**
     * Held true while the reconnection dialog is open, so socketReligation shows at most one
     * dialog. It is cleared when the user picks retry.
     */
    public boolean socketMarkDialog = false;
    BiddingPageTimer socketHeartbeatTimer;
    private ConfirmDialog customDialog;
    public static ImagePagerActivity imagePagerActivity = null;

    //计时设置
    final int socketHeartbeatTimerTask = 1000;
    /**
     * Reset to 0 whenever a socket push with a non-null result is handled.
     */
    private int heartbeatLock = 0;
    /**
     * Cleared in initView and set true again in onResume.
     */
    private boolean ISACTIVITY = true;

    @Override
    protected int getLayoutResId() {
        return R.layout.huo_ban_fgm_auction_details;
    }


    /**
     * Looks up the five child fragments declared in the layout by their ids. A fragment of another
     * type at one of these ids throws ClassCastException on the cast. The title bar then shows
     * back and hides settings, share and attention.
     */
    @Override
    protected void initView() {
        ISACTIVITY = false;
        super.initView();
        mFgmHeadInfo = (HuoBanAuctionDetailsHeadInfoFragment) getSupportFragmentManager().findFragmentById(R.id.mFgmHeadInfo);
        mFgmSeeCarGuide = (HuoBanAuctionDetailsSeeCarGuideFragment) getSupportFragmentManager().findFragmentById(R.id.mFgmSeeCarGuide);
        mFgmServiceDescription = (HuoBanAuctionDetailsServiceDescriptionFragment) getSupportFragmentManager().findFragmentById(R.id.mFgmServiceDescription);
        mFgmCarInfo = (HuoBanAuctionDetailsCarInfoFragment) getSupportFragmentManager().findFragmentById(R.id.mFgmCarInfo);
        mFgmBiddingModule = (HuoBanAuctionDetailsBiddingModuleFragment) getSupportFragmentManager().findFragmentById(R.id.mFgmBiddingModule);
        mCommonTitle.setTitle("星途伙伴拍");
        mCommonTitle.setVisibilitySettings(false);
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


        // Lets the scroll view take focus ahead of its children, so touching it can pull focus
        // away from a child input.
        mSvInfo.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        mSvInfo.setFocusable(true);
        mSvInfo.setFocusableInTouchMode(true);
        //隐藏键盘
        final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        mSvInfo.setOnTouchListener(new View.OnTouchListener() {

            // Clears focus and hides the soft keyboard on every touch. Returning false leaves the
            // touch to the scroll view, so scrolling still works.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.clearFocus();
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The heartbeat timer is given mHandler and socketHeartbeatTimerTask; closeAllThreads
        // stops it.
        socketHeartbeatTimer = new BiddingPageTimer(this, mHandler, socketHeartbeatTimerTask);
        biddingRing = new BiddingRing(this);
        //获取拍商详情
        Bundle bundle = getIntent().getExtras();
        assert bundle != null;
        // carId stays null when the extra is missing, and then no detail request is sent.
        if (bundle.containsKey("carId")) {
            carId = bundle.get("carId").toString();
        }
        // Keeps the screen from sleeping while this window is visible.
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (carId != null) getAuctionDetail(carId);

    }

    @Override
    public void onClick(View v) {
        // Of the ids checked here, only mBtClose has a case, and it dismisses myDialog1.
        switch (v.getId()) {


            case R.id.mBtClose:
                myDialog1.dismiss();
                break;
        }
    }

    @Override
    public void btnBackOnClick() {
        // Stops the ring, timers and socket before the base class handles back.
        closeAllThreads();
        super.btnBackOnClick();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void handleMessageImpl(Message msg) {
        super.handleMessageImpl(msg);
        // Every message, whatever its code, first closes the loading dialog.
        closeLoadingDialog();
        switch (msg.what) {
            case Config.Task.GETSOCKETEAKDATA://直拍页是出价结果
                // Result 0 passes the bid data to the bidding module and 1 marks the session
                // invalid. Any other result is shown as a toast.
                if (mCommonData.getResult() == 0) {
                    mFgmBiddingModule.socketBbidding(mCommonData.getData());
                } else if (mCommonData.getResult() == 1) {
                    CommonBuyerProcess.sessionInvalid(this);
                } else {
                    PromptUtils.showToast(mCommonData.getMessage());
                }
                break;
            case 100:
                try {
                    if (mCommonData != null && mFgmBiddingModule != null) {
                        Integer result = mCommonData.getResult();
                        if (result != null) {
                            // Results 1 and 3 clear socketMark and all other results set it,
                            // before the per-result action. For example, result 4 sets it true,
                            // forwards the data to the bidding module and refreshes the header.
                            if (result == 1 || result == 3) {
                                socketMark = false;
                            } else {
                                socketMark = true;
                            }
                            switch (result) {
                                case 1://用户下线，
                                    CommonBuyerProcess.sessionInvalid(this);
                                    break;
                                case 2://房间已关闭
                                    mFgmHeadInfo.mTvclose(2);
                                    break;
                                case 98:
                                    //crs 校验失败
                                    PromptUtils.showMessage("crs校验失败", this);
                                    break;
                                case 12://Socket校验失败
                                    socketReligation();
                                    break;
                                case 4:
                                    mFgmBiddingModule.socketBbidding(mCommonData.getData());
                                    mFgmHeadInfo.refreshState(mCommonData.getData());
                                    break;
                            }
                            // Runs for every non-null result, including codes that have no case
                            // above.
                            heartbeatLock = 0;
                        }
                    }
                } catch (Exception e) {
                    // Any exception thrown while handling the push is logged, and the message is
                    // dropped.
                    Log.e("e", e.toString());
                }
                break;
            case 90002:
            case 90004:
            case 90006:
                // All three codes open the reconnection dialog.
                socketReligation();
                break;
            case 70:
                if (mFgmHeadInfo != null) {
                    // Codes 70 and 80 pass 1 and 3 to the header's mTvclose; a socket push with
                    // result 2 passes 2.
                    mFgmHeadInfo.mTvclose(1);
                }
                break;
            case 80:
                if (mFgmHeadInfo != null) {
                    mFgmHeadInfo.mTvclose(3);
                }

                break;
            //获取竞价详情
            case Config.Task.GETZHIPAIDETAIL:
                // On result 0 the data is parsed. A body that parses to null opens the notice
                // dialog, which finishes the screen when confirmed. Otherwise the fragments are
                // filled before the socket login starts.
                if (mCommonData.getResult() == 0) {
                    String data = mCommonData.getData();
                    respGetAuctionDetail = GsonUtils.toObject(data, DirectRespondModel.class);
                    if (respGetAuctionDetail == null) {
                        signOutDetails("数据有误返回列表！");
                        return;
                    }
                    updateFragments();
                    // 进入报价房间，接收最高报价推送（4）
                    SocketUtils4.login(mHandler, mRespLogin, carId, HuoBanAuctionDetailsFragmentActivity.this);
                } else if (mCommonData.getResult() == 1) {
                    CommonBuyerProcess.sessionInvalid(this);
                } else {
                    // Other results show the server message; concatenating with "" turns a null
                    // message into the text null.
                    signOutDetails("" + mCommonData.getMessage());
                }
                break;

        }

    }


    /**
     * 链接失败 或者掉线
     */
    public void socketReligation() {
        if (this != null) {
            try {
                socketMark = false;
                // socketMark is cleared first. The dialog flag is checked again inside a
                // class-level lock, so concurrent callers open at most one dialog. Retry clears
                // the flag and logs into the socket room for carId again; the return button stops
                // everything and finishes the screen.
                if (!socketMarkDialog) {
                    synchronized (HuoBanAuctionDetailsFragmentActivity.class) {
                        if (!socketMarkDialog) {//双重锁扫描
                            socketMarkDialog = true;
                            new CustomDialog(HuoBanAuctionDetailsFragmentActivity.this, "您的网络不给力，请刷新重试！", "重新获取", new CustomDialog.BtnOnClickListener() {
                                @Override
                                public void onClick() {
                                    socketMarkDialog = false;
                                    if (respGetAuctionDetail != null)
                                        SocketUtils4.login(mHandler, mRespLogin, carId, HuoBanAuctionDetailsFragmentActivity.this);
                                    else SocketUtils4.login(mHandler, mRespLogin, carId, HuoBanAuctionDetailsFragmentActivity.this);
                                }
                            }, "返回列表", new CustomDialog.BtnOnClickListener() {
                                @Override
                                public void onClick() {
                                    closeAllThreads();
                                    finish();
                                }
                            }).show();
                        }
                    }

                }
            } catch (Exception e) {
                Log.e("e", e.getMessage());
            }
        }

    }


    /**
     * ------------------------------数据下载后，根据情况处理------------------------------
     */

    public void updateFragments() {
        // Runs only when the car info fragment was found. It then fills car info, the see-car
        // guide, the header and the bidding module from respGetAuctionDetail, which must be
        // non-null; the header gets null as its second argument.
        if (mFgmCarInfo != null) {
            //详细参数
            mFgmCarInfo.initSetData(respGetAuctionDetail);
            //看车指引
            mFgmSeeCarGuide.initSetData(respGetAuctionDetail.getLocationName(), respGetAuctionDetail.getLocationLng(), respGetAuctionDetail.getLocationLat(), respGetAuctionDetail.getLinkManName(), respGetAuctionDetail.getPhoneNumber());
            //车源照片、标题、成交情况、竞价情况
            mFgmHeadInfo.initSetData(respGetAuctionDetail.getCarPicures(), null, respGetAuctionDetail.getConditionPictures(), respGetAuctionDetail.getAuctionTitle(), respGetAuctionDetail.getLisenceNo(), respGetAuctionDetail.getRegisterDate(), respGetAuctionDetail);
            mFgmBiddingModule.initSetData(respGetAuctionDetail, carId);

        }
    }

    /**
     * --------------------------------------条件判断-------------------------------------------------------
     */

    public void updateTitleFragment() {
        mFgmHeadInfo.setTitle();
    }


    /**
     * ---------------------------------------接口---------------------------------------------------------
     */
    /**
     * 获取拍商详情
     */
    public void getAuctionDetail(String carId) {
        // Posts carId and the login session key. The reply comes back to mHandler tagged
        // GETZHIPAIDETAIL and is handled in handleMessageImpl.
        Map<String, String> map = new HashMap<>();
        map.put("carId", carId);
        map.put("sessionKey", mRespLogin.getSessionKey());
        mHttpWrapper.post(Config.Url.GET_HUO_BAN_PAI_DETAIL, map, mHandler, Config.Task.GETZHIPAIDETAIL);
    }

    /**
     * Sends the same request, using the carId field set in initData.
     */
    public void getAuctionDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("carId", carId);
        map.put("sessionKey", mRespLogin.getSessionKey());
        mHttpWrapper.post(Config.Url.GET_HUO_BAN_PAI_DETAIL, map, mHandler, Config.Task.GETZHIPAIDETAIL);
    }


    /**
     * 获取拍商等情况时的提示弹窗
     */
    public void signOutDetails(String msg
    ) {
        // The dialog is built once and cached, so msg sets its content only on the first call and
        // later calls show that first text again. The dialog cannot be cancelled; confirm finishes
        // the activity and cancel does nothing.
        if (customDialog == null) {
            customDialog = new ConfirmDialog(this).setTitleVisible(true).setTitle("温馨提示")
                    .setContent(msg).
                            setBoolenCancle(false).setClicklistener(new ConfirmDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    finish();
                }

                @Override
                public void doCancel() {

                }
            }).init();
        }
        customDialog.show();

    }


    @Override
    protected int statusBarColor() {
        return R.color.detail_title_bg;
    }


    @Override
    protected void onDestroy() {
        // Stops background work before the base class destroys the activity.
        closeAllThreads();
        super.onDestroy();
    }

    /**
     * Each object is null-checked before it is stopped. SocketUtils4.onClose is called every time
     * this runs.
     */
    public void closeAllThreads() {
        /**竞价桶*/
        if (biddingRing != null) biddingRing.release();
        /**倒计时任务*/
        if (mFgmBiddingModule != null) mFgmBiddingModule.setTimesStop();
        /**心跳包*/
        if (socketHeartbeatTimer != null) socketHeartbeatTimer.Stop();
        /**socket*/
        SocketUtils4.onClose();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes myDialog, if one was created, each time the screen returns to the foreground.
        if (myDialog != null) myDialog.dismiss();
        if (ISACTIVITY && respGetAuctionDetail == null) {
        }

        ISACTIVITY = true;
    }

}
