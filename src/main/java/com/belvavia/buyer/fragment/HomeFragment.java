/*
 * Drives the buyer home screen: auction counts, a countdown, banners and shortcut tiles, with taps
 * routed to other screens. Requests go out through mHttpWrapper with mHandler and a task id.
 * handleMessageImpl receives each reply by msg.what and updates the views, along with fields such
 * as roundId and agreementCode that later taps read. Refreshes come from onResume, from a
 * HomePageTimer posting the task id, and from onHiddenChanged. Guest sessions whose key is
 * "tempuser" go to LoginActivity with a code, and onActivityResult resumes the chosen action when
 * that code returns as the result code.
 */
package com.belvavia.buyer.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.galnenor.android.scanner.CaptureActivity;
import cn.galnenor.android.scanner.OnResultListener;

import com.ant.liao.GifView;
import com.base.utils.DateUtils;
import com.base.utils.StringUtils;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.AssessmentActivity;
import com.belvavia.buyer.activity.AttentionCarActivity;
import com.belvavia.buyer.activity.AuctionHallActivity;
import com.belvavia.buyer.activity.CertificationFragmentActivity;
import com.belvavia.buyer.activity.CommonWebViewActivity;
import com.belvavia.buyer.activity.CommonWebViewActivity_Shop;
import com.belvavia.buyer.activity.FavoriteCarActivity;
import com.belvavia.buyer.activity.GiftActivity;
import com.belvavia.buyer.activity.HomeMainActivity;
import com.belvavia.buyer.activity.LoginActivity;
import com.belvavia.buyer.activity.MessageActivity;
import com.belvavia.buyer.activity.RecommendCarActivity;
import com.belvavia.buyer.custom.CustomDialog;
import com.belvavia.buyer.custom.DrawTextImageView;
import com.belvavia.buyer.custom.MyDialog;
import com.belvavia.buyer.custom.ScrollAutoViewPager;
import com.belvavia.buyer.custom.TimeView;
import com.belvavia.buyer.eventbus.EventConfig;
import com.belvavia.buyer.eventbus.EventMsg;
import com.belvavia.buyer.fragment.base.BuyerFragment;
import com.belvavia.buyer.model.AgreementModel;
import com.belvavia.buyer.model.Banner;
import com.belvavia.buyer.model.CommonBuyerProcess;
import com.belvavia.buyer.model.ForLogModel;
import com.belvavia.buyer.model.LogInfo;
import com.belvavia.buyer.model.RespHomeInfo;
import com.belvavia.buyer.utils.DateUtil;
import com.belvavia.buyer.utils.FastClickUtil;
import com.belvavia.buyer.utils.GsonUtils;
import com.belvavia.buyer.utils.HomePageTimer;
import com.belvavia.buyer.utils.PromptUtils;
import com.belvavia.buyer.utils.SharedPreferencesUtil;
import com.belvavia.buyer.utils.TimeUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own click listener: initListener attaches it to the seven tile layouts and
 * the scan icon, and onClick dispatches on the view id.
 */
public class HomeFragment extends BuyerFragment implements View.OnClickListener {

    /**
     * act is assigned in initView from getActivity() and is used for tab switching, the red-packet
     * badge and the dialogs. It stays null until initView has run with a bound pager.
     */
    HomeMainActivity act;
    private CustomDialog dialog;

    @Bind(R.id.mRlPickCar)
    RelativeLayout mRlPickCar;

    @Bind(R.id.mRlJoinBid)
    RelativeLayout mRlJoinBid;

    @Bind(R.id.mRlLoveCar)
    RelativeLayout mRlLoveCar;

    @Bind(R.id.mRlViolation)
    RelativeLayout mRlViolation;

    @Bind(R.id.mRlUsedCarInquiry)
    RelativeLayout mRlUsedCarInquiry;

    @Bind(R.id.mRlAttentionCar)
    RelativeLayout mRlAttentionCar;

    @Bind(R.id.mRlRecommend)
    RelativeLayout mRlRecommend;

    @Bind(R.id.mViewpagerHome)
    ScrollAutoViewPager mViewpagerHome;

    @Bind(R.id.mTvPickCarNum)
    TextView mTvPickCarNum;

    @Bind(R.id.mTvAuctionName)
    TextView mTvAuctionName;

    @Bind(R.id.mTvAttentionCar)
    TextView mTvAttentionCar;

    @Bind(R.id.mIvAttentionCar)
    ImageView mIvAttentionCar;

    @Bind(R.id.mGifViewAttention)
    GifView mGifViewAttention;

    @Bind(R.id.mTvLoveCar)
    TextView mTvLoveCar;

    @Bind(R.id.mTvRecommend)
    TextView mTvRecommend;

    @Bind(R.id.mTimeView)
    TimeView mTimeView;

    @Bind(R.id.mTvBid)
    TextView mTvBid;

    private MyDialog myDialog;

    @Bind(R.id.mZpIcon)
    DrawTextImageView mZpIcon;

    /**
     * mList holds the banners currently shown. Banner taps index into it by pager position, so its
     * order must match mImageUrl, which setPagerData rebuilds from it.
     */
    private final ArrayList<Banner> mList = new ArrayList<Banner>();

    private ArrayList<String> mImageUrl = null;
    /**
     * stype is passed unchanged to every setImageResources call.
     */
    public final int stype = 0;
    private ImageView mImgScan;
    /**
     * flag is written only by onEvent. A value of 1 suppresses the certification prompt in the
     * home-info reply.
     */
    private int flag;
    /**
     * The timer is created in initData with mHandler and task. It is started in onResume and
     * initData and stopped in onPause and onDestroy.
     */
    private HomePageTimer homePageTimer;
    private DialogRedPacketFragment dialogRedPacketFragment;

    public HomeFragment() {
    }

    /**
     * roundId, roundName and agreementCode are copied from the latest home-info reply. They are
     * read when Join Bid is tapped and when the agreement reply arrives; -1 and empty strings are
     * the values they hold before any reply.
     */
    private int roundId = -1;
    private String roundName = "";
    private String agreementCode = "";
    /**
     * isHidden mirrors onHiddenChanged so that onResume refetches only while the fragment is
     * visible.
     */
    private boolean isHidden = false;
    /**
     * task is the message id given to HomePageTimer; when handleMessageImpl receives it, it
     * refetches the home info.
     */
    private final int task = 111100;
    /**
     * isAgreeAgreement limits the agreement page to one opening per fragment instance, even if
     * later replies still report the agreement as not accepted.
     */
    private boolean isAgreeAgreement = false;
    /**
     * directAuth is copied from each successful home-info reply into mRespLogin.
     */
    private int directAuth = -1;

    /**
     * When visible, this logs page entry, shows the progress dialog and requests both the home
     * info and the message count; when hidden, it logs a page exit instead. The timer restarts in
     * both cases, and the settings button is hidden for the "tempuser" session.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden) {
            ForLogModel.getInstance().setOnResume("首页", System.currentTimeMillis());
            showCommonProgressDialog(true);
            getHomeInfo();
            getMsgCount();
        } else {
            ForLogModel.getInstance().setOnPause("首页", System.currentTimeMillis(), mRespLogin);
        }
        if (homePageTimer != null) {
            homePageTimer.Start();
        }

        if (mRespLogin != null && "tempuser".equals(mRespLogin.getSessionKey())) {
            mCommonTitle.setVisibilitySettings(false);
        } else {
            mCommonTitle.setVisibilitySettings(true);
        }

    }


    /**
     * Stops the refresh timer while the fragment is paused; onResume starts it again.
     */
    @Override
    public void onPause() {
        if (homePageTimer != null) {
            homePageTimer.Stop();
        }
        super.onPause();
    }

    /**
     * Unregisters from EventBus, matching the register call in initView, and stops the timer.
     */
    @Override
    public void onDestroy() {

        EventBus.getDefault().unregister(this);
        if (homePageTimer != null) {
            homePageTimer.Stop();
        }
        super.onDestroy();
    }

    /**
     * Handles banner taps. Type 0 opens the banner's URL in CommonWebViewActivity, but only when
     * the URL begins with "http". A {userId} token is replaced with the user id, or with nothing
     * when there is no login; for user 42, "u={userId}" becomes "u=42". Type 2 opens
     * certification, and other types do nothing.
     */
    private final ScrollAutoViewPager.ScrollAutoViewListener mAdCycleViewListener = new ScrollAutoViewPager.ScrollAutoViewListener() {

        @Override
        public void onImageClick(int position, View imageView) {
            // Ignores taps made before any banners have loaded, while the pager still shows its
            // initial single entry.
            if (mList == null || mList.size() == 0) {
                return;
            }

            // position indexes mList directly, which relies on mList and the pager's URL list
            // sharing the same order.
            final Banner banner = mList.get(position);

            final int type = banner.getBannerActionType();

            if (type == 0) { // h5链接
                final Bundle bundle = new Bundle();
                bundle.putString("target_titile", banner.getBannerTitle());
                String url = banner.getBannerActionParms();;
                if (StringUtils.isNullOrEmpty(url) || !url.startsWith("http")) {
                    return;
                }
                if (url.contains("{userId}")) {
                    url = url.replace("{userId}", mRespLogin != null ? mRespLogin.getUserId() : "");
                }
                bundle.putString("target_url", url);
                forward(getContext(), CommonWebViewActivity.class, false, bundle);
            } else if (type == 2) { // 认证
                final Bundle bundle = new Bundle();
                forward(act, CertificationFragmentActivity.class, false, bundle);
            }

        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.fgm_home;
    }

    @Override
    protected void initView() {
        super.initView();

        // The pager starts with a one-entry list. setPagerData later clears this same list and
        // refills it with banner picture URLs.
        mImageUrl = new ArrayList<>();
        mImageUrl.add("");
        // All view setup here, including assigning act and registering with EventBus, happens only
        // when the pager was bound.
        if (mViewpagerHome != null) {
            mViewpagerHome.setAutoCycle(true);
            mViewpagerHome.setImageResources(mImageUrl, mAdCycleViewListener, stype);
            mViewpagerHome.startImageTimerTask();
            mCommonTitle.setVisibilityBack(false);
            // 设置二维码
            mImgScan = (ImageView) mCommonTitle.findViewById(R.id.mIvScan);
            mImgScan.setVisibility(View.VISIBLE);
            mTimeView.setBackground(R.mipmap.home_time_bg);


            mCommonTitle.setVisibilitySettings(true);
            // The message icon is looked up by resource name at runtime and shown with empty text.
            int resourceID = getResources().getIdentifier("msg_no", "mipmap", "com.belvavia.buyer");
            mCommonTitle.setSettingsDrawable(resourceID);
            mCommonTitle.setTextSettings("");

            mZpIcon.setDrawText("VIP+");
            mGifViewAttention.setGifImage(R.mipmap.home_attention_car_g);
            act = (HomeMainActivity) getActivity();

            EventBus.getDefault().register(this);

        }




    }

    /**
     * Copies each banner's picture URL from mList into mImageUrl, in order, and hands the list
     * back to the pager. Does nothing before initView has created mImageUrl.
     */
    public void setPagerData() {
        if (mImageUrl != null && mViewpagerHome != null) {
            mImageUrl.clear();
            for (int i = 0; i < mList.size(); i++) {
                mImageUrl.add(mList.get(i).getBannerPicUrl());
            }
            mViewpagerHome.setImageResources(mImageUrl, mAdCycleViewListener, stype);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Listeners are attached only when the views are bound. mImgScan is assigned in initView,
        // so initView must run before this.
        if (mRlPickCar != null) {
            mRlPickCar.setOnClickListener(this);
            mRlJoinBid.setOnClickListener(this);
            mRlLoveCar.setOnClickListener(this);
            mRlViolation.setOnClickListener(this);
            mRlUsedCarInquiry.setOnClickListener(this);
            mRlAttentionCar.setOnClickListener(this);
            mRlRecommend.setOnClickListener(this);
            mImgScan.setOnClickListener(this);
        }

    }

    /**
     * Sets the title, creates and starts the refresh timer and requests the message count. The
     * timer is created only here, so it stays null when mCommonTitle is null.
     */
    @Override
    protected void initData() {
        super.initData();
        if (mCommonTitle != null) {
            mCommonTitle.setTitle("首页");
            homePageTimer = new HomePageTimer(getContext(), mHandler, task);
            homePageTimer.Start();
            getMsgCount();
        }
    }

    /**
     * Requests the unread message count. The reply arrives as GET_HOME_MESSAGECOUNT in
     * handleMessageImpl, where it toggles the title's red dot.
     */
    public void getMsgCount() {
        final Map<String, String> myParams = new HashMap<String, String>();
        myParams.put("sessionKey", mRespLogin.getSessionKey());
        mHttpWrapper.get(Config.Url.GET_HOME_MESSAGECOUNT, myParams, mHandler, Config.Task.GET_HOME_MESSAGECOUNT);
    }

    /**
     * Posts the home-info request only when logged in; the reply is handled under GETHOMEINFO.
     * refreshApi runs only on the first call after onHiddenChanged has cleared isCheckPrompt.
     */
    private void getHomeInfo() {
        if (mRespLogin != null) {
            final Map<String, String> myParams = new HashMap<String, String>();
            myParams.put("sessionKey", mRespLogin.getSessionKey());
            Log.v("home sessionKey -->", mRespLogin.getSessionKey());
            mHttpWrapper.post(Config.Url.GETHOMEINFO, myParams, mHandler, Config.Task.GETHOMEINFO);

            if (!isCheckPrompt) {
                refreshApi();
                isCheckPrompt = true;
            }
        }
    }

    /**
     * Only HAD_CLICK_RECOGINSE events are used. A flag of 1 suppresses the certification prompt.
     */
    @Subscribe
    public void onEvent(EventMsg<Integer> bean) {
        if (bean.getType() == EventConfig.HAD_CLICK_RECOGINSE) {
            flag = bean.getMsg();
        }
    }

    /**
     * Tracks visibility for onResume and clears isCheckPrompt, so the next home-info fetch calls
     * refreshApi again. Showing the fragment logs entry and refetches only the message count;
     * hiding it shows the progress dialog and logs exit.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHidden = hidden;
        isCheckPrompt = false;
        if (!hidden) {
            ForLogModel.getInstance().setOnResume("首页", System.currentTimeMillis());
            getMsgCount();
        } else {
            showCommonProgressDialog(true);
            ForLogModel.getInstance().setOnPause("首页", System.currentTimeMillis(), mRespLogin);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mRlPickCar:
                writeLog("在首页点击了挑选车辆按钮进入拍卖大厅");
                // Switches the host activity to tab 1 and checks its hall radio button, so the two
                // stay in step.
                act.setCurrentTab(1);
                act.mRbHall.setChecked(true);
                break;
            case R.id.mRlJoinBid:
                writeLog("在首页点击了参加竞拍按钮进入拍卖大厅");
                // An empty agreement code means there is no gate, so the hall opens directly.
                // Otherwise the server is asked whether the agreement is accepted, and the
                // GET_AGREEMENT_INFO reply opens either the hall or the agreement page.
                if (agreementCode == null || agreementCode.equals("")) {
                    final Bundle bundle = new Bundle();
                    bundle.putInt(getResources().getString(R.string.hall_list_extra_roundid), roundId);
                    bundle.putString(getResources().getString(R.string.hall_list_extra_roundname), roundName);
                    forward(getActivity(), AuctionHallActivity.class, false, bundle);
                } else {
                    if (mRespLogin != null) {
                        final Map<String, String> myParams = new HashMap<>();
                        myParams.put("sessionKey", mRespLogin.getSessionKey());
                        myParams.put("agreementCode", agreementCode);
                        myParams.put("isAgree", "0");
                        mHttpWrapper.post(Config.Url.GET_AGREEMENT_INFO, myParams, mHandler, Config.Task.GET_AGREEMENT_INFO);
                    }
                }
                break;
            case R.id.mRlRecommend:
                // Guests go to login with code 18. When result code 18 returns, onActivityResult
                // calls toRecommend. Codes 17 and 20 below work the same way for the loved and
                // attention lists.
                if (mRespLogin != null && "tempuser".equals(mRespLogin.getSessionKey())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("Code", 18);
                    forward(getContext(), LoginActivity.class, false, bundle, true, 0);
                } else {
                    toRecommend();
                }
                break;
            case R.id.mRlViolation: {
                String url;
                Bundle bundle = new Bundle();
                // The host comes from Config.URL_SHOP; the raw session key is appended.
                url = Config.URL_SHOP + "Product/ProductIndex?sessionKey="+mRespLogin.getSessionKey();
                bundle.putString("target_titile", "积分商城");
                bundle.putString("target_url", url);
                forward(getContext(), CommonWebViewActivity_Shop.class, false, bundle);
                break;
            }
            case R.id.mRlLoveCar:
                if (mRespLogin != null && "tempuser".equals(mRespLogin.getSessionKey())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("Code", 17);
                    forward(getContext(), LoginActivity.class, false, bundle, true, 0);
                } else {
                    toLikeCar();
                }
                break;
            case R.id.mRlAttentionCar:
                if (mRespLogin != null && "tempuser".equals(mRespLogin.getSessionKey())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("Code", 20);
                    forward(getContext(), LoginActivity.class, false, bundle, true, 0);
                } else {
                    toAttention();
                }
                break;
            case R.id.mRlUsedCarInquiry:
                writeLog("在首页点击了二手车询价按钮进入二手车询价列表");
                forward(getActivity(), AssessmentActivity.class, false);
                break;
            case R.id.mIvScan:
                // Starts the scanner and registers a result listener through a static call on
                // CaptureActivity. Each tap registers a new listener.
                MobclickAgent.onEvent(getContext(), "Home_Scan");
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                getActivity().startActivity(intent);
                CaptureActivity.setOnResultListener(new OnResultListener() {
                    @Override
                    public void OnScanner(String result) {
                        Log.i("yang", result);
                        // A guest's scan is stored in scannerResult and replayed by toScanner once
                        // login returns result code 21.
                        if (mRespLogin != null && mRespLogin.getSessionKey().equals("tempuser")) {
                            scannerResult = result;
                            Bundle bundle = new Bundle();
                            bundle.putInt("Code", 21);
                            forward(getContext(), LoginActivity.class, false, bundle, true, 0);
                        } else {
                            toScanner(result);
                        }

                    }
                    @Override
                    public void OnPhoto(String result) {
                        // A picture scan containing both roundId and auctionId opens the auction
                        // details, at most once per 1000 ms as tracked in t. Any other text is
                        // passed to openScannedLink.
                        if(result.contains("roundId") && result.contains("auctionId")){
                            long timeMillis = System.currentTimeMillis();
                            if (timeMillis - t >=  1000) {
                                t = timeMillis;
                                MobclickAgent.onEvent(getContext(), "Scan_Img_true");
                                Map<String, String> map = getUrl(result);
                                Intent intent = new Intent(getActivity(), AuctionDetailsFragmentActivity.class);
                                intent.putExtra(getString(R.string.hall_list_extra_roundid), map.get("roundId"));
                                intent.putExtra(getString(R.string.hall_list_extra_auctionid), map.get("auctionId"));
                                intent.putExtra(getString(R.string.hall_list_extra_mark), "0");
                                startActivity(intent);
                            }
                        }else {
                            MobclickAgent.onEvent(getContext(), "Scan_Img_False");
                            openScannedLink(result);
                        }
                    }
                });
                break;

            default:
                break;
        }

    }


    /**
     * Sends a type-7 log entry for this page to the server; it is skipped when there is no login.
     */
    private void writeLog(final String note) {
        if (mRespLogin != null) {
            final LogInfo logInfo = new LogInfo();
            logInfo.setPageName("首页");
            logInfo.setType(7);
            logInfo.setNote(note);
            CommonBuyerProcess.logToServer(logInfo, mRespLogin);
        }
    }

    private void toAttention() {
        writeLog("在首页点击了关注的车按钮进入关注的车列表");
        forward(getActivity(), AttentionCarActivity.class, false, null, true, 0);
    }
    /**
     * Opens the maintenance query page with the session key appended as a query parameter. It is
     * reached through result code 19 in onActivityResult.
     */
    private void toViolation() {
        writeLog("在首页点击了查违章按钮进入查违章列表");
        Bundle bundle = new Bundle();
        bundle.putString("target_titile", "维修保养查询");
        bundle.putString("target_url", Config.Url.CHECH_ILLEGAL_DISCHARGE + "?sessionKey=" + mRespLogin.getSessionKey());
        forward(getContext(), CommonWebViewActivity.class, false, bundle);
    }
    /**
     * SOUCTTYPEKEY tells the target screen its source: 1 here and 2 in toRecommend.
     */
    private void toLikeCar() {
        writeLog("在首页点击了喜欢的车按钮进入喜欢的车列表");
        Bundle bundle = new Bundle();
        bundle.putInt("SOUCTTYPEKEY", 1);
        forward(getActivity(), FavoriteCarActivity.class, false, bundle);
    }
    private void toRecommend() {
        writeLog("在首页点击了推荐的车按钮进入喜欢的车列表");
        Bundle bundle = new Bundle();
        bundle.putInt("SOUCTTYPEKEY", 2);
        forward(getActivity(), RecommendCarActivity.class,false,bundle);
    }

    /**
     * Shows either the animated attention icon or the static one, never both. Does nothing before
     * the views are bound.
     */
    public void isShowAttentionGif(boolean bl) {
        if (mGifViewAttention == null || mIvAttentionCar == null) {
            return;
        }

        if (bl) {
            mGifViewAttention.setVisibility(View.VISIBLE);
            mIvAttentionCar.setVisibility(View.GONE);
        } else {
            mGifViewAttention.setVisibility(View.GONE);
            mIvAttentionCar.setVisibility(View.VISIBLE);
        }
    }

    // 生日礼金
    private void getBirthMoney() {
        // Requests the birthday red-packet amount. The GET_BIRTHREDPACKET reply fills in
        // dialogRedPacketFragment, or dismisses it on failure.
        if (mRespLogin.getSessionKey() != null) {
            Map<String,String> params = new HashMap<String,String>();
            params.put("sessionKey",mRespLogin.getSessionKey());
            mHttpWrapper.post(Config.Url.GET_BIRTHREDPACKET,params,mHandler,Config.Task.GET_BIRTHREDPACKET);
        }
    }

    /**
     * 获取当前时间:yyyy-MM-dd
     */
    private String getNowDate() {
        // Formats today's date as yyyy-MM-dd in the device's default time zone, which is the form
        // that is saved and compared for the prompt.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        String format = df.format(new Date());
        return format;
    }

    /**
     * 保存处理认证弹框的日期
     */
    private void saveNowDate() {
        // Stores today's date under the user id followed by "toRecognise", so each user on the
        // device keeps a separate prompt date.
        SharedPreferencesUtil.getInstance(act).saveString(mRespLogin.getUserId() + "toRecognise", getNowDate());
    }

    /**
     * 认证提示弹框
     */
    public void showDialog() {
        // The dialog is built and shown only while myDialog is null, so it appears at most once
        // per fragment instance. Both buttons save today's date, and confirm also opens
        // certification.
        if (myDialog == null) {
            myDialog = new MyDialog(act, R.layout.dlg_recognise);
            myDialog.setCancelable(false);
            myDialog.setResetView(new MyDialog.ResetView() {
                @Override
                public void initView(Dialog dialog) {
                    Button btn_confirm = (Button) dialog.findViewById(R.id.btn_confirm);
                    Button btn_nextTime = (Button) dialog.findViewById(R.id.btn_nextTime);//暂时不用
                    btn_nextTime.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // FastClickUtil filters out rapid repeat taps, so the date is saved
                            // and the dialog dismissed only once.
                            if (!FastClickUtil.isFastClick()) {
                                saveNowDate();
                                myDialog.dismiss();
                            }
                        }
                    });
                    btn_confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!FastClickUtil.isFastClick()) {
                                myDialog.dismiss();
                                saveNowDate();
                                final Bundle bundle = new Bundle();
                                forward(act, CertificationFragmentActivity.class, false, bundle);
                            }
                        }
                    });
                }
            });
            myDialog.show();
        }
    }


    @Override
    protected void handleMessageImpl(Message msg) {
        // Every message closes the loading dialog first, including timer ticks.
        super.handleMessageImpl(msg);
        closeLoadingDialog();
        switch (msg.what) {
            // On a timer tick the home info is refetched, and the reply comes back as GETHOMEINFO.
            case task:
                if (mCommonData != null) {
                    getHomeInfo();
                }
                break;
            case Config.Task.GETHOMEINFO:
                if (mCommonData != null) {
                    if (mCommonData.getResult() == 0) {
                        final RespHomeInfo respHomeInfo = GsonUtils.toObject(mCommonData.getData(), RespHomeInfo.class);
                        if (respHomeInfo == null) {
                            break;
                        }
                        // 认证弹框
                        if (flag != 1 && mRespLogin.getLevel() != -1) {
                            // The certification prompt needs flag other than 1 and a user level
                            // other than -1. It then requires today to compare as 1 against a
                            // fixed cutoff, authState 0, and either no saved date for this user or
                            // today comparing as -1 against the saved date.
                            String date = SharedPreferencesUtil.getInstance(act).getString(mRespLogin.getUserId() + "toRecognise", "");
                            if (TimeUtils.compareDate(getNowDate(), "2018-12-01") == 1 && respHomeInfo.getAuthState() == 0) {
                                if (StringUtils.isNullOrEmpty(date) || !StringUtils.isNullOrEmpty(date) && TimeUtils.compareDate(getNowDate(), date) == -1) {
                                    showDialog();
                                }
                            }
                        }

                        int isShowBirth = respHomeInfo.getIsShowbirthRedBag(); //是否显示生日礼金
                        final int level = respHomeInfo.getLevel(); //用户等级
                        final int isShowUpgradeLevel = respHomeInfo.getIsShowUpgradeLevel(); // 是否要进行晋级弹框
                        // The auth values are copied into mRespLogin on every successful reply.
                        directAuth = respHomeInfo.getDirectAuth();
                        mRespLogin.setDirectAuth(directAuth);
                        mRespLogin.setAuthState(respHomeInfo.getAuthState());
                        // The VIP badge is shown only when getZpCarCount is above zero.
                        mZpIcon.setVisibility(respHomeInfo.getZpCarCount() > 0 ? View.VISIBLE : View.GONE);

                        // With the birthday flag at 1, the red packet is shown only when the
                        // "isShowRedPacket" preference is false and no packet fragment exists yet.
                        // The upgrade screen then opens only from the packet's dismiss callback.
                        // So while the flag is 1 and the packet is not shown, this reply opens no
                        // GiftActivity.
                        if (isShowBirth == 1) { // 生日礼金
                            boolean isShowRedPacket = SharedPreferencesUtil.getInstance(getActivity()).getBoolean("isShowRedPacket",false);
                            if (!isShowRedPacket && dialogRedPacketFragment == null) {
                                dialogRedPacketFragment = new DialogRedPacketFragment();
                                if (!dialogRedPacketFragment.isAdded()) {
                                    dialogRedPacketFragment.setCancelable(false);
                                    dialogRedPacketFragment.setDialogRedPacketListener(new DialogRedPacketFragment.DialogRedPacketListener() {
                                        @Override
                                        public void dialogDismiss() {
                                            if (isShowUpgradeLevel == 1) {
                                                Bundle bundle = new Bundle();
                                                bundle.putInt("level",level);
                                                forward(getActivity(),GiftActivity.class,false,bundle);
                                            }
                                        }

                                        @Override
                                        public void getBirthRedPacket() {
                                            getBirthMoney();
                                        }
                                    });
                                    dialogRedPacketFragment.show(getChildFragmentManager(), "redPacket");
                                }
                            }
                        } else if (isShowUpgradeLevel == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("level", level);
                            forward(getActivity(), GiftActivity.class, false, bundle);
                        }


                        Log.e("tag", "home-->" + respHomeInfo.toString());
                        if (mTvPickCarNum != null && mTvAuctionName != null && mTimeView != null) {
                            if (respHomeInfo != null) {

                                // While the agreement is not accepted, the first such reply opens
                                // the agreement page and returns. That leaves roundId, the
                                // counters and the banners unchanged for this reply, and
                                // isAgreeAgreement keeps it from happening again.
                                if (respHomeInfo.getIsAgreeAgreement() == 0 && !isAgreeAgreement) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("target_titile", "注册协议/参拍须知");
                                    bundle.putString("target_url", Config.Url.USER_INFORMATION);
                                    bundle.putInt("special_sign", 1);
                                    forward(getContext(), CommonWebViewActivity.class, false, bundle);
                                    isAgreeAgreement = true;
                                    return;
                                }

                                //设置红包
                                act.isRedPackage(respHomeInfo.isRedPackage());
                            }


                            // These three fields feed the Join Bid tap and the agreement reply.
                            roundId = respHomeInfo != null ? respHomeInfo.getRoundId() : -1;
                            roundName = respHomeInfo != null ? respHomeInfo.getAuctionName() : "暂无拍卖会";
                            agreementCode = respHomeInfo != null ? respHomeInfo.getAgreementCode() : "";


                            mTvPickCarNum.setText("当前可拍" + respHomeInfo.getCarCount() + "辆");

                            if (StringUtils.isNullOrEmpty(respHomeInfo.getAuctionName())) {
                                mTvBid.setText(R.string.noAuction);
                                mTvAuctionName.setText("");
                            } else {
                                // For example, name A with index 2 and total 5 is shown as
                                // "A(2/5)".
                                mTvAuctionName.setText(respHomeInfo.getAuctionName() + "(" + respHomeInfo.getAuctionIndex() + "/" + respHomeInfo.getAuctionTotal() + ")");
                                mTvBid.setText("拍卖会场次:");

                            }


                            // A future start time is shown as given, and a past one is replaced
                            // with the current time. Slashes become dashes, so yyyy/MM/dd HH:mm:ss
                            // reaches TimeView as yyyy-MM-dd HH:mm:ss. Without a start time, a
                            // fixed timestamp string is used.
                            if (!StringUtils.isNullOrEmpty(respHomeInfo.getAuctionStartTime())) {
                                long auctionTime = DateUtils.getDatelineLong(respHomeInfo.getAuctionStartTime(), "yyyy/MM/dd HH:mm:ss");
                                long timeMillis = System.currentTimeMillis();
                                if (auctionTime - timeMillis > 0) {
                                    mTimeView.setAuctionStartTime(StringUtils.toString(respHomeInfo.getAuctionStartTime()).replace("/", "-"));

                                } else {
                                    mTimeView.setAuctionStartTime(StringUtils.toString(DateUtil.getNow()).replace("/", "-"));
                                }
                            } else {
                                mTimeView.setAuctionStartTime("2015-12-30 0:0:0");
                            }

                            mTimeView.setBackground(R.mipmap.home_time_bg);
                            mTvAttentionCar.setText(getString(R.string.attentionCar) + "\n(" + respHomeInfo.getAttentionCount() + ")");
                            mTvLoveCar.setText(getString(R.string.loveCar) + "\n(" + respHomeInfo.getFavCount() + ")");
                            mTvRecommend.setText(getString(R.string.recommendCar) + "(" + respHomeInfo.getRecommendCount() + ")");

                            final ArrayList<Banner> bannerList = respHomeInfo.getBannerList();
                            // Banners are replaced only when the list differs under
                            // ArrayList.equals, which compares elements with Banner.equals. An
                            // unchanged list therefore does not reset the pager.
                            if (bannerList != null && !bannerList.equals(mList)) {
                                mList.clear();
                                mList.addAll(bannerList);
                                setPagerData();
                            }

                            // The unread-message flag switches between the animated and the static
                            // attention icon.
                            if (respHomeInfo.getIsHaveMessage() == 1) {
                                isShowAttentionGif(true);
                            } else {
                                isShowAttentionGif(false);
                            }
                        }
                    } else {
                        // A non-zero result shows the server's message as a toast and leaves the
                        // views as they were.
                        PromptUtils.showToast(mCommonData.getMessage());
                    }
                }
                break;
            case Config.Task.GET_AGREEMENT_INFO:
                if (mCommonData != null) {
                    if (mCommonData.getResult() == 0) {
                        final AgreementModel agreementModel = GsonUtils
                                .toObject(mCommonData.getData(), AgreementModel.class);
                        if (agreementModel != null) {
                            // isAgree 1 opens the hall. Any other value opens the agreement page
                            // at URL_Root plus the returned path, passing special_sign 3 and the
                            // agreement code.
                            if (agreementModel.getIsAgree() == 1) {
                                final Bundle bundle = new Bundle();
                                bundle.putInt(getResources().getString(R.string.hall_list_extra_roundid), roundId);
                                bundle.putString(getResources().getString(R.string.hall_list_extra_roundname), roundName);
                                forward(getActivity(), AuctionHallActivity.class, false, bundle);
                            } else {
                                final Bundle bundle = new Bundle();
                                bundle.putInt(getResources().getString(R.string.hall_list_extra_roundid), roundId);
                                bundle.putString(getResources().getString(R.string.hall_list_extra_roundname), roundName);
                                bundle.putString("AGREEMENTCODE", agreementCode);
                                bundle.putString("target_titile", "");
                                bundle.putString("target_url", Config.URL_Root + agreementModel.getAgreementUrl());
                                bundle.putInt("special_sign", 3);
                                forward(getContext(), CommonWebViewActivity.class, false, bundle);
                            }

                        }
                    }
                }
                break;
            case Config.Task.GET_HOME_MESSAGECOUNT:
                if (mCommonData != null) {
                    if (mCommonData.getResult() == 0) {
                        try {
                            final JSONObject jsonObject = new JSONObject(mCommonData.getData());
                            // A missing or non-integer msgCount throws JSONException, which is
                            // only printed, so the red dot keeps its previous state.
                            if (jsonObject.getInt("msgCount") > 0) {
                                mCommonTitle.setTopRedBtnShow(true);
                            } else {
                                mCommonTitle.setTopRedBtnShow(false);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }
                break;
            case Config.Task.GET_BIRTHREDPACKET:
                if (mCommonData != null) {
                    if (mCommonData.getResult() == 0) {
                        String obj = mCommonData.getData();
                        if (!StringUtils.isNullOrEmpty(obj)) {

                            try {
                                JSONObject jsonObject = new JSONObject(obj);
                                // The amount is passed to the packet dialog as a string. On a
                                // failed result the dialog is dismissed instead and the server
                                // message is shown.
                                String money = jsonObject.getString("birthRedBagAmount");
                                if (dialogRedPacketFragment != null) {
                                    dialogRedPacketFragment.setDataOnUi(money);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        if (dialogRedPacketFragment != null) {
                            dialogRedPacketFragment.dismiss();
                        }
                        PromptUtils.showToast(mCommonData.getMessage());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * isCheckPrompt is cleared by onHiddenChanged and set by getHomeInfo after refreshApi runs.
     */
    private boolean isCheckPrompt = false;



    /**
     * Shows a centred dialog with msg and one button labelled with the given text. Each call
     * replaces the dialog field, and the button dismisses whichever dialog is current.
     */
    private void showDialog(String msg) {

        dialog = new CustomDialog(getActivity(), Gravity.CENTER,
                msg,
                "知道了",
                new CustomDialog.BtnOnClickListener() {
                    @Override
                    public void onClick() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                },
                "",
                null);

        dialog.show();
        dialog.setOneBtnGone();
    }

    @Override
    public void btnSettingsOnClick() {
        super.btnSettingsOnClick();
        Intent intent = new Intent(getActivity(), MessageActivity.class);
        startActivity(intent);
    }
    /**
     * t holds the time in milliseconds of the last scan that opened auction details. Qualifying
     * results within 1000 ms of it are dropped.
     */
    long t;
    /**
     * Routes a scan result: text containing roundId and auctionId opens the auction details, and
     * other text goes to openScannedLink. The scanner then reopens with a listener that routes
     * later scans the same way, without the guest check used in onClick. An auction result within
     * 1000 ms of t returns early and does not reopen the scanner.
     */
    private void toScanner(String result) {
        if(result.contains("roundId") && result.contains("auctionId")){
            long timeMillis = System.currentTimeMillis();
            if (timeMillis - t <  1000) {
                return;
            }
            t = timeMillis;
            MobclickAgent.onEvent(getContext(), "Scan_Scan_true");
            Map<String, String> map = getUrl(result);
            Intent intent = new Intent(getActivity(), AuctionDetailsFragmentActivity.class);
            intent.putExtra(getString(R.string.hall_list_extra_roundid), map.get("roundId"));
            intent.putExtra(getString(R.string.hall_list_extra_auctionid), map.get("auctionId"));
            intent.putExtra(getString(R.string.hall_list_extra_mark), "0");
            startActivity(intent);
        }else {
            MobclickAgent.onEvent(getContext(), "Scan_Scan_False");
            openScannedLink(result);
        }
        MobclickAgent.onEvent(getContext(), "Home_Scan");
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        getActivity().startActivity(intent);
        CaptureActivity.setOnResultListener(new OnResultListener() {
            @Override
            public void OnScanner(String result) {
                Log.i("yang", result);
                if(result.contains("roundId") && result.contains("auctionId")){
                    long timeMillis = System.currentTimeMillis();
                    if (timeMillis - t >=  1000) {
                        t = timeMillis;
                        MobclickAgent.onEvent(getContext(), "Scan_Scan_true");
                        Map<String, String> map = getUrl(result);
                        Intent intent = new Intent(getActivity(), AuctionDetailsFragmentActivity.class);
                        intent.putExtra(getString(R.string.hall_list_extra_roundid), map.get("roundId"));
                        intent.putExtra(getString(R.string.hall_list_extra_auctionid), map.get("auctionId"));
                        intent.putExtra(getString(R.string.hall_list_extra_mark), "0");
                        startActivity(intent);
                    }
                }else {
                    MobclickAgent.onEvent(getContext(), "Scan_Scan_False");
                    openScannedLink(result);
                }
            }
            @Override
            public void OnPhoto(String result) {
                if(result.contains("roundId") && result.contains("auctionId")){
                    long timeMillis = System.currentTimeMillis();
                    if (timeMillis - t >=  1000) {
                        t = timeMillis;
                        MobclickAgent.onEvent(getContext(), "Scan_Img_true");
                        Map<String, String> map = getUrl(result);
                        Intent intent = new Intent(getActivity(), AuctionDetailsFragmentActivity.class);
                        intent.putExtra(getString(R.string.hall_list_extra_roundid), map.get("roundId"));
                        intent.putExtra(getString(R.string.hall_list_extra_auctionid), map.get("auctionId"));
                        intent.putExtra(getString(R.string.hall_list_extra_mark), "0");
                        startActivity(intent);
                    }
                }else {
                    MobclickAgent.onEvent(getContext(), "Scan_Img_False");
                    openScannedLink(result);
                }
            }
        });
    }


    /**
     * Opens the trimmed result in a browsable viewer only when its scheme is http or https,
     * ignoring case. Empty text, text without a scheme and any other scheme are ignored.
     */
    private void openScannedLink(String result) {
        if (StringUtils.isNullOrEmpty(result)) {
            return;
        }
        Uri uri = Uri.parse(result.trim());
        String scheme = uri.getScheme();
        if (scheme == null || !("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        startActivity(intent);
    }

    /**
     * Reads only the first two query parameters after the first '?'. For example,
     * "x?roundId=5&auctionId=9" gives {roundId=5, auctionId=9}. With fewer than two parameters, or
     * with either one lacking a value after '=', the map is empty and callers put null extras.
     */
    private Map<String, String> getUrl(String script){
        Map<String, String> map = new HashMap<String, String>();
        String[] split = script.split("[?]");
        if(split!=null && split.length>1){
            String[] split1 = split[1].split("&");
            if(split1.length>1){
                String[] split2 = split1[0].split("=");
                String[] split3 = split1[1].split("=");
                if(split2.length>1 && split3.length>1){
                    map.put(split2[0], split2[1]);
                    map.put(split3[0], split3[1]);
                }
            }
        }
        return map;
    }

    /**
     * scannerResult holds a guest's scan until login returns result code 21.
     */
    private String scannerResult;

    /**
     * Dispatches on resultCode, not requestCode. Codes 17, 18, 20 and 21 match the Code extras
     * sent to LoginActivity and rerun the action the guest chose; 19 opens the maintenance query.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (resultCode){
            case 17:
                toLikeCar();
                break;
            case 18:
                toRecommend();
                break;
            case 19:
                toViolation();
                break;
            case 20:
                toAttention();
                break;
            case 21:
                toScanner(scannerResult);
                break;
            default:
                break;
        }
    }
}
