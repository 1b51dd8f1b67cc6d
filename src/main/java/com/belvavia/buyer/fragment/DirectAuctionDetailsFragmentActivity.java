/*
 * Runs the direct-auction details screen for one car. It reads carId from the launch extras and
 * posts a details request over HTTP. On the reply it parses the JSON into respGetAuctionDetail,
 * hands it to the embedded fragments, and logs in to a socket to receive bid pushes. Every network
 * and socket result comes back as a message on mHandler, is dispatched by msg.what in
 * handleMessageImpl, and reads the shared mCommonData. closeAllThreads stops the ring, the bidding
 * module's timers, the heartbeat timer and the socket, and runs on back, on destroy and from the
 * reconnect dialog's return button.
 */
package com.belvavia.buyer.fragment;

import android.content.Context;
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

public class DirectAuctionDetailsFragmentActivity extends BuyerFragmentActivity implements View.OnClickListener {
    public static ImagePagerActivity imagePagerActivity = null;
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
    /**
     * This is null until a GETZHIPAIDETAIL reply with result 0 parses, and updateFragments expects
     * it to be set.
     */
    public DirectRespondModel respGetAuctionDetail;
    public String MARK;
    MyDialog myDialog;
    MyDialog myDialog1;
    /**
     * initView fills these fragment fields with findFragmentById, using the fragment ids in the
     * layout.
     */
    DirectAuctionDetailsSeeCarGuideFragment mFgmSeeCarGuide;
    DirectAuctionDetailsCarInfoFragment mFgmCarInfo;
    DirectAuctionDetailsServiceDescriptionFragment mFgmServiceDescription;
    DirectAuctionDetailsHeadInfoFragment mFgmHeadInfo;
    DirectAuctionDetailsBiddingModuleFragment mFgmBiddingModule;
    private Long socketTime;
    private final String APP_ID = "YOUR_WX_APP_ID";
    private IWXAPI api;
    public Integer isAttention;

    /**
     * This is true when the last socket result handled under code 100 was neither 1 nor 3, and
     * socketReligation sets it back to false.
     */
    public boolean socketMark = false;

    /**
     * This is true while a reconnect dialog is open, and only that dialog's retry button clears
     * it.
     */
    public boolean socketMarkDialog = false;


    /**
     * initData creates this timer with mHandler and the period socketHeartbeatTimerTask, and
     * closeAllThreads stops it.
     */
    BiddingPageTimer socketHeartbeatTimer;

    final int socketHeartbeatTimerTask = 1000;   //频率

    /**
     * This is set to 0 after each socket message with a non-null result.
     */
    private int heartbeatLock = 0;

    /**
     * This is false from initView until onResume sets it to true, so onResume can tell its first
     * run from a later return to the screen.
     */
    private boolean ISACTIVITY = true;

    private BiddingRing biddingRing;
    private String carId;

    @Override
    protected int getLayoutResId() {
        return R.layout.direct_fgm_auction_details;
    }

    @Override
    protected void initView() {
        // The flag is reset here, and the next onResume sets it back to true.
        ISACTIVITY = false;
        super.initView();
        
        mFgmHeadInfo = (DirectAuctionDetailsHeadInfoFragment) getSupportFragmentManager().findFragmentById(R.id.mFgmHeadInfo);
        mFgmSeeCarGuide = (DirectAuctionDetailsSeeCarGuideFragment) getSupportFragmentManager().findFragmentById(R.id.mFgmSeeCarGuide);
        mFgmServiceDescription = (DirectAuctionDetailsServiceDescriptionFragment) getSupportFragmentManager().findFragmentById(R.id.mFgmServiceDescription);
        mFgmCarInfo = (DirectAuctionDetailsCarInfoFragment) getSupportFragmentManager().findFragmentById(R.id.mFgmCarInfo);
        mFgmBiddingModule = (DirectAuctionDetailsBiddingModuleFragment) getSupportFragmentManager().findFragmentById(R.id.mFgmBiddingModule);
        // The shared title bar shows only the back button: settings, share and attention are
        // hidden, and the background uses the details title colour.
        mCommonTitle.setTitle("路宝直拍");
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

//        拖动ScrollView使键盘隐藏
        mSvInfo.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        // Making the ScrollView focusable in touch mode, together with FOCUS_BEFORE_DESCENDANTS,
        // lets focus rest on it rather than on a child input field.
        mSvInfo.setFocusable(true);
        mSvInfo.setFocusableInTouchMode(true);
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mSvInfo.setOnTouchListener(new ScrollView.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.clearFocus();
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // Returning false leaves the touch unconsumed, so the ScrollView still scrolls
                // after the keyboard is hidden.
                return false;
            }
        });


    }

    @Override
    protected void initData() {
        super.initData();
        // The timer gets mHandler, the same handler that receives network and socket replies.
        socketHeartbeatTimer = new BiddingPageTimer(this, mHandler, socketHeartbeatTimerTask);
        biddingRing = new BiddingRing(this);
        Bundle bundle = this.getIntent().getExtras();
        // Assertions are normally disabled on Android, so a launch without extras fails on the
        // next line with a NullPointerException rather than here.
        assert bundle != null;
        if (bundle.containsKey("carId")) {
            carId = bundle.get("carId").toString();
        }
        // This keeps the screen on while this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Without a carId extra no details request is sent, and the fragments stay unfilled.
        if (carId != null) {
            getAuctionDetail(carId);
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mBtClose:
                myDialog1.dismiss();
                break;
        }
    }

    @Override
    public void btnBackOnClick() {
        // Teardown runs before the base back handling, so the timers and socket are stopped
        // whatever the base call does next.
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
        // Every message hides the loading dialog, including socket results.
        closeLoadingDialog();
        switch (msg.what) {
            // Codes 70 and 80 only pass 1 and 3 to the header's mTvclose.
            case 70:
                if (mFgmHeadInfo != null) {
                    mFgmHeadInfo.mTvclose(1);
                }
                break;
            case 80:
                if (mFgmHeadInfo != null) {
                    mFgmHeadInfo.mTvclose(3);
                }
                break;
            case 100:
                try {
                    // This branch handles socket replies. socketMark becomes true for any result
                    // except 1 and 3. For example, result 4 sets it true and feeds the bid data to
                    // both the bidding module and the header, while result 1 sets it false and
                    // ends the session.
                    if (mCommonData != null && mFgmBiddingModule != null) {
                        Integer result = mCommonData.getResult();
                        if (result != null) {
                            if (result != 1 && result != 3) {
                                socketMark = true;
                            } else {
                                socketMark = false;
                            }
                            switch (result) {
                                case 1://用户未登录
                                    CommonBuyerProcess.sessionInvalid(this);
                                    break;
                                case 2:
                                    mFgmHeadInfo.mTvclose(2);
                                    break;
                                case 4:
                                    mFgmBiddingModule.socketBbidding(mCommonData.getData());
                                    mFgmHeadInfo.refreshState(mCommonData.getData());
                                    break;
                                case 12: //重新连接
                                    socketReligation();
                                    break;
                                case 98: //crs校验失败
                                    PromptUtils.showMessage("crs校验失败", this);
                                    break;
                            }
                            // This runs for every non-null result, including ones the switch does
                            // not match, such as 3.
                            heartbeatLock = 0;
                        }
                    }
                } catch (Exception e) {
                    Log.e("e", e.toString());
                }
                break;
            // All three codes lead to the single reconnect dialog.
            case 90002:
            case 90004:
            case 90006:
                socketReligation();
                break;
            case Config.Task.GETSOCKETEAKDATA: //竞拍信息更新
                // Result 0 passes the bid data on, 1 ends the session, and any other result shows
                // the server message as a toast.
                if (mCommonData.getResult() == 0)
                    mFgmBiddingModule.socketBbidding(mCommonData.getData());
                else if (mCommonData.getResult() == 1)
                    CommonBuyerProcess.sessionInvalid(this);
                else PromptUtils.showToast(mCommonData.getMessage());
                break;
            case Config.Task.GETZHIPAIDETAIL: //直拍详情信息获取

                // If the parse returns null, the exit dialog opens and the break leaves the switch
                // before the fragments or the socket are touched.
                if (mCommonData.getResult() == 0) {
                    String data = mCommonData.getData();
                    respGetAuctionDetail = GsonUtils.toObject(data, DirectRespondModel.class);
                    if (respGetAuctionDetail == null) {
                        signOutDetails("数据有误返回列表！");
                        break;
                    }
                    updateFragments();
                    // 进入报价房间，接收最高报价推送（4）
                    SocketUtils4.login(mHandler, mRespLogin, carId, DirectAuctionDetailsFragmentActivity.this);
                } else if (mCommonData.getResult() == 1)
                    CommonBuyerProcess.sessionInvalid(this);
                else {
                    // Other results show the server message in the exit dialog, and the
                    // empty-string prefix turns a null message into the text "null".
                    signOutDetails("" + mCommonData.getMessage());
                }

                break;
        }
    }


    /**
     * Shows at most one reconnect dialog. socketMarkDialog is checked again inside the class lock,
     * so later calls only clear socketMark until the retry button clears it. The retry button
     * logs in to the socket again with the current carId. The back button tears everything down
     * and finishes.
     */
    public void socketReligation() {
        if (this != null) {
            try {
                socketMark = false;
                if (socketMarkDialog == false) {
                    // Locking on the class object makes the second check see a flag set by another
                    // thread that got in first, and the outer check skips the lock once a dialog
                    // is already up.
                    synchronized (DirectAuctionDetailsFragmentActivity.class) {
                        if (socketMarkDialog == false) {
                            socketMarkDialog = true;
                            new CustomDialog(this, "您的网络不给力，请刷新重试！", "重新获取", new CustomDialog.BtnOnClickListener() {
                                @Override
                                public void onClick() {
                                    // The flag is cleared before logging in again, so a later
                                    // failure can open a new dialog.
                                    socketMarkDialog = false;
                                    if (respGetAuctionDetail != null) {
                                        SocketUtils4.login(mHandler, mRespLogin, carId, DirectAuctionDetailsFragmentActivity.this);
                                    } else {
                                        SocketUtils4.login(mHandler, mRespLogin, carId, DirectAuctionDetailsFragmentActivity.this);
                                    }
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
     * This copies respGetAuctionDetail into the car info, see-car guide, header and bidding
     * fragments, so it must run only after a successful parse.
     */
    public void updateFragments() {

        // Only mFgmCarInfo is null-checked, and the other three fragments are used on the
        // assumption that initView found them too.
        if (mFgmCarInfo != null) {

            //车详情
            mFgmCarInfo.initSetData(respGetAuctionDetail);

            //看车指南
            mFgmSeeCarGuide.initSetData(
                    respGetAuctionDetail.getLocationName(),
                    respGetAuctionDetail.getLocationLng(),
                    respGetAuctionDetail.getLocationLat(),
                    respGetAuctionDetail.getLinkManName(),
                    respGetAuctionDetail.getPhoneNumber()
            );

            // 头部信息
            mFgmHeadInfo.initSetData(
                    respGetAuctionDetail.getCarPicures(),
                    null,
                    respGetAuctionDetail.getConditionPictures(),
                    respGetAuctionDetail.getAuctionTitle(),
                    respGetAuctionDetail.getLisenceNo(),
                    respGetAuctionDetail.getRegisterDate(),
                    respGetAuctionDetail
            );

            //竞拍模块
            mFgmBiddingModule.initSetData(respGetAuctionDetail, carId);

        }
    }

    /**
     * mFgmHeadInfo must already be set by initView.
     */
    public void updateTitleFragment() {
        mFgmHeadInfo.setTitle();
    }

    /**
     * The reply comes back on mHandler as Config.Task.GETZHIPAIDETAIL and is handled in
     * handleMessageImpl. mRespLogin must be set, because its session key is sent with the car id.
     */
    public void getAuctionDetail(String carId) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("carId", carId);
        map.put("sessionKey", mRespLogin.getSessionKey());
        mHttpWrapper.post(Config.Url.GETZHIPAIDETAIL, map, mHandler, Config.Task.GETZHIPAIDETAIL);
    }

    /**
     * This sends the same request as the one-argument overload, using the carId read in initData.
     */
    public void getAuctionDetail() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("carId", carId);
        map.put("sessionKey", mRespLogin.getSessionKey());
        mHttpWrapper.post(Config.Url.GETZHIPAIDETAIL, map, mHandler, Config.Task.GETZHIPAIDETAIL);
    }

    /**
     * This dialog is kept so that repeated signOutDetails calls reuse one dialog.
     */
    private ConfirmDialog customDialog;

    public void signOutDetails(String msg) {
        // 防止多次弹出确认框
        if (customDialog == null) {
            // The dialog is built only on the first call, so a later msg is not shown. Its confirm
            // button finishes the activity, and its cancel button does nothing.
            customDialog = new ConfirmDialog(this)
                    .setTitleVisible(true)
                    .setTitle("温馨提示")
                    .setContent(msg)
                    .setBoolenCancle(false)
                    .setClicklistener(new ConfirmDialog.ClickListenerInterface() {

                        @Override
                        public void doConfirm() {
                            //关闭
                            finish();
                        }

                        @Override
                        public void doCancel() {
                        }
                    })
                    .init();
        }
        customDialog.show();
    }

    @Override
    protected void onDestroy() {
        // This may already have run from the back button, so a second call relies on release,
        // setTimesStop, Stop and onClose accepting a repeat.
        closeAllThreads();
        super.onDestroy();
    }

    /**
     * The null checks cover the case where initData or initView never ran, while the socket is
     * closed through an unconditional static call.
     */
    public void closeAllThreads() {
        if (biddingRing != null) {
            biddingRing.release();
        }
        if (mFgmBiddingModule != null) {
            mFgmBiddingModule.setTimesStop();
        }
        if (socketHeartbeatTimer != null) {
            socketHeartbeatTimer.Stop();
        }
        //关闭socket
        SocketUtils4.onClose();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any myDialog still showing is dismissed on every return to the screen.
        if (myDialog != null) {
            myDialog.dismiss();
        }
        if (ISACTIVITY) {
            if (respGetAuctionDetail == null) {
            }
        }
        // From here on, every later onResume sees ISACTIVITY as true.
        ISACTIVITY = true;
    }

    @Override
    protected int statusBarColor() {
        // The status bar uses the same colour as the title bar background set in initView.
        return R.color.detail_title_bg;
    }
}
