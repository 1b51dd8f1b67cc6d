/*
 * Shows the logged-in buyer's account page: name, avatar, member level, points, fund balances, car
 * and order counts, and certification state, with each row opening another screen or a call
 * dialog. Whenever the fragment becomes visible (onResume while not hidden, or onHiddenChanged to
 * shown), getUserInfo posts the session key if mRespLogin is set. The reply comes back through
 * handleMessageImpl, which parses a RespUserInfo and hands it to setViewData to fill the views.
 * setViewData also stores the level and the manager phone that onClick reads later, and when
 * flagged it opens a birthday red-packet dialog. That dialog's callback posts a second request
 * whose reply returns through the same handleMessageImpl.
 */
package com.belvavia.buyer.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.base.utils.DensityUtils;
import com.base.utils.StringUtils;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.AttentionCarActivity;
import com.belvavia.buyer.activity.AuctionCarActivity;
import com.belvavia.buyer.activity.BidCarActivity;
import com.belvavia.buyer.activity.CertificationFragmentActivity;
import com.belvavia.buyer.activity.CommonWebViewActivity;
import com.belvavia.buyer.activity.GiftActivity;
import com.belvavia.buyer.activity.HomeMainActivity;
import com.belvavia.buyer.activity.IntegralDetailActivity;
import com.belvavia.buyer.activity.MemberRightsActivity;
import com.belvavia.buyer.activity.MyWalletActivity;
import com.belvavia.buyer.activity.SecurityDepositActivity;
import com.belvavia.buyer.activity.TopUpActivity;
import com.belvavia.buyer.custom.CircleBitmapDisplayer;
import com.belvavia.buyer.custom.CustomDialog;
import com.belvavia.buyer.fragment.base.BuyerFragment;
import com.belvavia.buyer.model.ForLogModel;
import com.belvavia.buyer.model.RespUserInfo;
import com.belvavia.buyer.utils.GsonUtils;
import com.belvavia.buyer.utils.LoginAndRegisterUtil;
import com.belvavia.buyer.utils.PromptUtils;
import com.belvavia.buyer.utils.SharedPreferencesUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人中心
 */
public class CenterFragment extends BuyerFragment implements View.OnClickListener
{
    @Bind(R.id.mIvUserIcon)
    ImageView mIvUserIcon;
    @Bind(R.id.mTvUserName)
    TextView mTvUserName;
    @Bind(R.id.mTvMembershipLevel)
    TextView mTvMembershipLevel;
    @Bind(R.id.mRlUserInfo)
    RelativeLayout mRlUserInfo;
    /**
     * Bound from id mBtnSecurityDeposit, which is the id onClick switches on, even though the
     * field name differs.
     */
    @Bind(R.id.mBtnSecurityDeposit)
    LinearLayout mRlSecurityDeposit;
    @Bind(R.id.mBtnCoupon)
    LinearLayout mBtnCoupon;
    @Bind(R.id.mLlAttentionCar)
    RelativeLayout mLlAttentionCar;
    @Bind(R.id.mLlBidCar)
    RelativeLayout mLlBidCar;
    @Bind(R.id.mLlBuyCar)
    RelativeLayout mLlBuyCar;
    @Bind(R.id.mTvAttentionCarNum)
    TextView mTvAttentionCarNum;
    @Bind(R.id.mTvBidCarNum)
    TextView mTvBidCarNum;
    @Bind(R.id.mTvBuyCarNum)
    TextView mTvBuyCarNum;
    @Bind(R.id.mTvSecurityDepositNum)
    TextView mTvSecurityDepositNum;
    @Bind(R.id.mTvCouponNum)
    TextView mTvCouponNum;
    @Bind(R.id.mTvSecurityDepositName)
    TextView mTvSecurityDepositName;
    @Bind(R.id.mBtnRecharge)
    Button mBtnRecharge;
    /**
     * Shown and hidden together with mBtnRecharge by the level branches in setViewData.
     */
    @Bind(R.id.mVRecharge)
    View mVRecharge;
    @Bind(R.id.mTvUsableSecurityNum)
    TextView mTvUsableSecurityNum;
    @Bind(R.id.mBtnUsableSecurity)
    LinearLayout mBtnUsableSecurity;
    @Bind(R.id.mTvWaitPay)
    TextView mTvWaitPay;
    @Bind(R.id.mTvWaitCar)
    TextView mTvWaitCar;
    @Bind(R.id.mTvWaitTransfer)
    TextView mTvWaitTransfer;
    @Bind(R.id.mTvCouponName)
    TextView mTvCouponName;
    @Bind(R.id.mRlCertification)
    RelativeLayout mRlCertification;
    @Bind(R.id.mIvPersonal)
    ImageView mIvPersonal;
    @Bind(R.id.mIvCompany)
    ImageView mIvCompany;
    @Bind(R.id.mLlBuyedCar)
    LinearLayout mLlBuyedCar;
    @Bind(R.id.mTvPersonalState)
    TextView mTvPersonalState;
    @Bind(R.id.mTvCompanyState)
    TextView mTvCompanyState;
    @Bind(R.id.mTvPersonalState2)
    TextView mTvPersonalState2;
    @Bind(R.id.mTvCompanyState2)
    TextView mTvCompanyState2;
    @Bind(R.id.mRlCertification2)
    RelativeLayout mRlCertification2;
    @Bind(R.id.mRlManager)
    RelativeLayout mRlManager;
    @Bind(R.id.mRlCallService)
    RelativeLayout mRlCallService;
    @Bind(R.id.mRlFeedBack)
    RelativeLayout mRlFeedBack;
    @Bind(R.id.txt_integral)
    TextView txt_integral;
    /**
     * Bound from id small_medal; setViewData picks its image per member level.
     */
    @Bind(R.id.small_medal)
    ImageView img_member_icon;
    @Bind(R.id.member_ll)
    LinearLayout member_ll;
    @Bind(R.id.integral_ll)
    LinearLayout integral_ll;

    public static final int SELECT_PIC_BY_TACK_PHOTO = 1; //相机
    public static final int SELECT_PIC_BY_PICK_PHOTO = 2;//相册
    private static final String ALBUM_PATH = Environment //保存剪切后的图片的
            .getExternalStorageDirectory() + File.separator + "lubao" +
            File.separator + "BuyerPhone" + File.separator + "Avater" + File.separator;
    private ImageLoader mImageLoader;
    private DisplayImageOptions mOptions;
    //剪切后的图片 文件
    private String mPicPath;


    private static final String USER_AVATAR_IMG_NAME = "lubao_buyer_user_avater";
    private String mLocalTempImgFileName;//本地 剪切的图片
    private static final int REQUESTCODE = 10001;
    /**
     * Mirrors the last value passed to onHiddenChanged, so that onResume skips the refresh while
     * this fragment is hidden.
     */
    private boolean isHidden = false;
    /**
     * While false, getUserInfo also calls refreshApi. onHiddenChanged resets it to false on every
     * show and every hide.
     */
    private boolean isCheckPrompt = false;

    /**
     * Member level from the latest user-info reply, 0 until the first reply arrives. It is sent as
     * the "level" extra to SecurityDepositActivity and GiftActivity.
     */
    private int level;//当前会员等级
    private CustomDialog dialog;
    /**
     * Assigned only in setViewData and only while still null, so the birthday dialog is built and
     * shown at most once per fragment instance. handleMessageImpl uses it to show the amount or to
     * dismiss it.
     */
    private DialogRedPacketFragment dialogRedPacketFragment;

    /**
     * VIP phone from the last user-info reply. It stays null until then, and while it is null the
     * manager row falls back to the service number.
     */
    private String managerPhoneNum;

    @Override
    protected int getLayoutResId() {
        return R.layout.fgm_center;
    }

    @Override
    protected void initView() {
        // Base setup runs first. When mCommonTitle is null, the back control is simply left as it
        // is.
        super.initView();
        if (mCommonTitle != null) {
            mCommonTitle.setVisibilityBack(false);
        }
    }

    @Override
    protected void initListener() {
        // mIvUserIcon stands in for the whole binding: if it is null, no listener is set at all.
        // All 19 views share this fragment as their listener, so onClick's switch on the view id
        // decides each action.
        if (mIvUserIcon != null) {
            mIvUserIcon.setOnClickListener(this);
            mRlSecurityDeposit.setOnClickListener(this);
            mBtnCoupon.setOnClickListener(this);
            mLlAttentionCar.setOnClickListener(this);
            mLlBidCar.setOnClickListener(this);
            mLlBuyCar.setOnClickListener(this);
            mRlUserInfo.setOnClickListener(this);
            mBtnUsableSecurity.setOnClickListener(this);
            mTvWaitPay.setOnClickListener(this);
            mTvWaitCar.setOnClickListener(this);
            mTvWaitTransfer.setOnClickListener(this);
            mBtnRecharge.setOnClickListener(this);
            mRlCertification.setOnClickListener(this);
            mRlCertification2.setOnClickListener(this);
            mRlManager.setOnClickListener(this);
            mRlCallService.setOnClickListener(this);
            mRlFeedBack.setOnClickListener(this);
            member_ll.setOnClickListener(this);
            integral_ll.setOnClickListener(this);
        }
    }

    @Override
    protected void initData() {
        // All of this runs only when mCommonTitle exists, including ImageLoader setup. setViewData
        // later uses mImageLoader and mOptions for the avatar, so it depends on this block having
        // run.
        if (mCommonTitle != null) {
            mCommonTitle.setTitle("个人中心");
            mImageLoader = ImageLoader.getInstance();
            mImageLoader.init(ImageLoaderConfiguration.createDefault(getContext()));
            // Images are cached in memory and on disk and are drawn through CircleBitmapDisplayer.
            mOptions = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .displayer(new CircleBitmapDisplayer())
                    .build();
        }

    }

    @Override
    public void onClick(View v) {
        // Cases stacked without a break share one action: both deposit entries open
        // SecurityDepositActivity with the current level, and both certification rows open
        // CertificationFragmentActivity. Ids without a case fall out of the switch and do nothing.
        switch (v.getId()) {
            case R.id.member_ll:
                forward(getActivity(), MemberRightsActivity.class);
                break;
            case R.id.integral_ll:
                forward(getActivity(), IntegralDetailActivity.class);
                break;
            case R.id.mBtnSecurityDeposit:
            case R.id.mBtnUsableSecurity:
                //保证金
                Bundle bundle = new Bundle();
                bundle.putInt("level", level);
                forward(getActivity(), SecurityDepositActivity.class, bundle);
                break;
            case R.id.mBtnCoupon:
                //卡券
                forward(getActivity(), MyWalletActivity.class);
                break;
            case R.id.mBtnRecharge:
                //充值
                Intent intent = new Intent(getActivity(), TopUpActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.mRlCertification:
            case R.id.mRlCertification2:
                //认证
                forward(getActivity(), CertificationFragmentActivity.class, false, null, true, 0);
                break;
            case R.id.mLlBuyCar:
                //购买车辆
                Bundle bundle2 = new Bundle();
                // The four order entries open the same AuctionCarActivity and differ only by the
                // "type" extra: 0 for bought cars, 1 for awaiting payment, 2 for awaiting pick-up
                // and 3 for awaiting transfer.
                bundle2.putInt("type", 0);
                forward(getActivity(), AuctionCarActivity.class, false, bundle2, true, 2);
                break;
            case R.id.mTvWaitPay:
                //待付款
                Bundle bundle3 = new Bundle();
                bundle3.putInt("type", 1);
                forward(getActivity(), AuctionCarActivity.class, false, bundle3, true, 2);
                break;
            case R.id.mTvWaitCar:
                //待提车
                Bundle bundle4 = new Bundle();
                bundle4.putInt("type", 2);
                forward(getActivity(), AuctionCarActivity.class, false, bundle4, true, 2);
                break;
            case R.id.mTvWaitTransfer:
                //待过户
                Bundle bundle5 = new Bundle();
                bundle5.putInt("type", 3);
                forward(getActivity(), AuctionCarActivity.class, false, bundle5, true, 2);
                break;
            case R.id.mLlAttentionCar:
                //关注的车辆
                forward(getActivity(), AttentionCarActivity.class, false, null, true, 0);
                break;
            case R.id.mLlBidCar:
                //竞拍中的车辆
                forward(getActivity(), BidCarActivity.class, false, null, true, 1);
                break;
            case R.id.mRlManager:
                //客户经理
                if (!StringUtils.isNullOrEmpty(managerPhoneNum)){
                    LoginAndRegisterUtil.showCallDialog(getActivity(), managerPhoneNum, managerPhoneNum);
                }else {
                    LoginAndRegisterUtil.showCallDialog(getActivity(), getActivity().getString(R.string.moreTel2), getActivity().getString(R.string.moreTel));
                }

                break;
            case R.id.mRlCallService:
                //呼叫客服
                LoginAndRegisterUtil.showCallDialog(getActivity(), getActivity().getString(R.string.moreTel2), getActivity().getString(R.string.moreTel));
                break;
            case R.id.mRlFeedBack:
                //问题反馈
                try {
                    // getPackageInfo can throw when the package name is not found. That exception,
                    // and any other one in this block (for example from a null mRespLogin), is
                    // caught and printed, so the feedback screen simply does not open.
                    PackageManager pm = getActivity().getPackageManager();
                    PackageInfo packageInfo = pm.getPackageInfo(getActivity().getPackageName(), 0);
                    // The query has the form
                    // userid=<id>&ctype=1&sysinfo=版本号:<versionName>,<model>,<release>. It is
                    // appended to Config.Url.FEEDBACK as is, with no URL encoding.
                    String parameter = "userid=" + mRespLogin.getUserId() + "&ctype=1&sysinfo=版本号:" + packageInfo.versionName + "," + android.os.Build.MODEL + "," + android.os.Build.VERSION.RELEASE;
                    Log.e("tag", "parameter-->" + parameter);
                    Bundle bundle6 = new Bundle();
                    bundle6.putString("target_titile", "问题反馈");
                    bundle6.putString("target_url", Config.Url.FEEDBACK + parameter);
                    forward(getActivity(), CommonWebViewActivity.class, false, bundle6);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 32 is handled. It requires the host activity to be HomeMainActivity,
        // since the cast fails otherwise; it then switches to tab 1 and checks mRbHall. All other
        // codes end after the super call.
        switch (requestCode) {
            case 32:
                HomeMainActivity act = (HomeMainActivity) getActivity();
                act.setCurrentTab(1);
                act.mRbHall.setChecked(true);
                break;
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // isHidden is recorded before the refresh so that a later onResume honours it.
        // isCheckPrompt is cleared so the next getUserInfo calls refreshApi again.
        isHidden = hidden;
        isCheckPrompt = false;
        // On show, the data is refreshed and a resume event labelled 个人中心 is logged with the
        // current time. On hide, the matching pause event is logged along with mRespLogin.
        if (!hidden) {
            getUserInfo();
            ForLogModel.getInstance().setOnResume("个人中心", System.currentTimeMillis());
        } else {
            ForLogModel.getInstance().setOnPause("个人中心", System.currentTimeMillis(), mRespLogin);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment can still get onResume when its activity resumes; the guard stops it
        // from refreshing.
        if (!isHidden) {
            getUserInfo();
        }
    }

    private void getUserInfo() {
        // With no login response, nothing is requested and no progress dialog appears.
        if (mRespLogin != null) {
            if(!isCheckPrompt){
                refreshApi();
            }
            // The reply arrives on mHandler tagged Config.Task.GETUSERINFO and is dispatched in
            // handleMessageImpl.
            showCommonProgressDialog(true);
            Map<String, String> map = new HashMap<>();
            map.put("sessionKey", mRespLogin.getSessionKey());
            mHttpWrapper.post(Config.Url.GETUSERINFO, map, mHandler, Config.Task.GETUSERINFO);
        }
    }

    private void getBirthMoney() {
        // Reached only from the red-packet dialog's callback. It posts the session key, and the
        // reply is tagged Config.Task.GET_BIRTHREDPACKET.
        if (mRespLogin.getSessionKey()!=null){
            Map<String, String> map = new HashMap<>();
            map.put("sessionKey", mRespLogin.getSessionKey());
            mHttpWrapper.post(Config.Url.GET_BIRTHREDPACKET, map, mHandler, Config.Task.GET_BIRTHREDPACKET);
        }
    }

    @Override
    protected void handleMessageImpl(Message msg) {
        super.handleMessageImpl(msg);
        // The loading dialog is closed for every message, whichever task it belongs to.
        closeLoadingDialog();
        // mCommonData is read after the super call, and when it is null the message is ignored. In
        // both tasks a result of 0 counts as success; any other result shows the server's message
        // as a toast.
        if (mCommonData != null) {
            switch (msg.what) {
                case Config.Task.GETUSERINFO:
                    if (mCommonData.getResult() == 0) {
                        RespUserInfo respUserInfo = GsonUtils.toObject(mCommonData.getData(), RespUserInfo.class);
                        // The reply is applied only if parsing produced an object and the checked
                        // views are still bound. After unbind these fields are null, so a reply
                        // that arrives late is dropped.
                        if (respUserInfo != null && mTvMembershipLevel != null && mTvUserName != null && mTvSecurityDepositNum != null && mTvAttentionCarNum != null && mTvBidCarNum != null && mTvBuyCarNum != null) {
                            setViewData(respUserInfo);
                        }
                    } else {
                        PromptUtils.showToast(mCommonData.getMessage());
                    }
                    break;
                //收到 生日红包 接口返回数据
                case Config.Task.GET_BIRTHREDPACKET:
                    if (mCommonData.getResult() == 0) {
                        String dataSource = mCommonData.getData();
                        if (!StringUtils.isNullOrEmpty(dataSource)) {

                            try {
                                JSONObject jsonObject = new JSONObject(dataSource);
                                // getString throws if birthRedBagAmount is missing. That lands in
                                // the catch and leaves the dialog unchanged. Otherwise the amount
                                // is passed on as text.
                                String money = jsonObject.getString("birthRedBagAmount");
                                if (dialogRedPacketFragment != null) {
                                    dialogRedPacketFragment.setDataOnUi(money);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    } else {
                        // On failure the red-packet dialog is closed before the message is shown.
                        if (dialogRedPacketFragment != null) {
                            dialogRedPacketFragment.dismiss();
                        }
                        PromptUtils.showToast(mCommonData.getMessage());
                    }
                    break;
            }
        }
    }

    private void setViewData(RespUserInfo respUserInfo) {
        // level is stored first because the GiftActivity bundles, including the one built later in
        // the dismiss callback, read it.
        level = respUserInfo.getLevel();
        final int isShowBirth = respUserInfo.getIsShowbirthRedBag();
        final int isShowUpgradeLevel = respUserInfo.getIsShowUpgradeLevel();
        // A flag counts as on only when it equals exactly 1; any other value is treated as off.
        if (isShowBirth == 1) {
            //生日模块
            if (dialogRedPacketFragment == null) {
                dialogRedPacketFragment = new DialogRedPacketFragment();
                if (!dialogRedPacketFragment.isAdded()) {
                    // With cancelable off, back presses and outside touches do not close the
                    // dialog, so dialogDismiss is reached through the dialog itself.
                    dialogRedPacketFragment.setCancelable(false);
                    // getBirthRedPacket fetches the amount through getBirthMoney. dialogDismiss
                    // clears the isShowRedPacket preference saved just before show, then opens
                    // GiftActivity if this reply's upgrade flag was 1. With both flags on, the
                    // gift screen therefore waits until the red packet closes instead of opening
                    // alongside it.
                    dialogRedPacketFragment.setDialogRedPacketListener(new DialogRedPacketFragment.DialogRedPacketListener() {
                        @Override
                        public void dialogDismiss() {
                            SharedPreferencesUtil.getInstance(CenterFragment.this.getActivity()).delete("isShowRedPacket");
                            //判断豪礼展示
                            if (isShowUpgradeLevel == 1) {
                                Bundle bundle = new Bundle();
                                // level is read when the dialog closes, so a refresh that arrived
                                // in the meantime supplies its newer value.
                                bundle.putInt("level", level);
                                forward(getActivity(), GiftActivity.class, false, bundle);
                            }
                        }

                        @Override
                        public void getBirthRedPacket() {
                            getBirthMoney();
                        }
                    });
                    SharedPreferencesUtil.getInstance(getActivity()).saveBoolean("isShowRedPacket", true);
                    dialogRedPacketFragment.show(getChildFragmentManager(), "redPacket");
                }
            }
        } else {
            //判断豪礼展示
            if (isShowUpgradeLevel == 1) {
                Bundle bundle = new Bundle();
                bundle.putInt("level", level);
                forward(getActivity(), GiftActivity.class,false,bundle);
            }
        }

        int integralNum= respUserInfo.getIntegralNum();
        managerPhoneNum = respUserInfo.getVipPhone();

//        1 - 注册会员
//        2 - 认证会员
//        3 - 普通会员
//        4 - 银牌会员
//        5 - 金牌会员
//        6 - 钻石会员
        if (respUserInfo.getLevel() == 1) {
            mTvMembershipLevel.setText("注册会员");
            img_member_icon.setImageResource(R.mipmap.member_z);
            txt_integral.setText("积分" +integralNum);
            // Level 1 hides the recharge button and its companion view. The three remaining blocks
            // share one params object with width 0 and weight 1, so they split the row equally.
            mBtnRecharge.setVisibility(View.GONE);
            mVRecharge.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT
                    , LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.weight = 1f;
            params.width = 0;
            mBtnCoupon.setLayoutParams(params);
            mRlSecurityDeposit.setLayoutParams(params);
            mBtnUsableSecurity.setLayoutParams(params);
            // Level 1 also hides the bought-car and bidding rows; every other level shows them
            // again.
            mLlBuyedCar.setVisibility(View.GONE);
            mLlBidCar.setVisibility(View.GONE);
        } else if (respUserInfo.getLevel() == 2) {
            mTvMembershipLevel.setText("认证会员");
            txt_integral.setText("积分" +integralNum);
            img_member_icon.setImageResource(R.mipmap.member_r);
            // Level 2 gives each of the three blocks weight 1 and the recharge button weight 1 as
            // well. The button also gets 8 dp side margins, a 28 dp height and vertical centering,
            // all converted through DensityUtils.dip2px.
            mBtnRecharge.setVisibility(View.VISIBLE);
            mVRecharge.setVisibility(View.VISIBLE);
            //认证会员  三块布局的 比例一样大小
            mRlSecurityDeposit.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            mBtnUsableSecurity.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            mBtnCoupon.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            params.gravity = Gravity.CENTER_VERTICAL;
            params.leftMargin = DensityUtils.dip2px(getActivity(), 8);
            params.rightMargin = DensityUtils.dip2px(getActivity(), 8);
            params.height = DensityUtils.dip2px(getActivity(), 28);
            mBtnRecharge.setLayoutParams(params);
            //购买按钮的
            mLlBuyedCar.setVisibility(View.VISIBLE);
            mLlBidCar.setVisibility(View.VISIBLE);
        } else if (respUserInfo.getLevel() == 3) {
            mTvMembershipLevel.setText("普通会员");
            txt_integral.setText("积分" +integralNum);
            img_member_icon.setImageResource(R.mipmap.member_p);
            mBtnRecharge.setVisibility(View.VISIBLE);
            mVRecharge.setVisibility(View.VISIBLE);

            mRlSecurityDeposit.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            mBtnUsableSecurity.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            mBtnCoupon.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            // This weight-1 setting is replaced by the next params at once. At levels 3 to 6 the
            // button ends with weight 0.6 against 1 for each block, a smaller share than at level
            // 2.
            mBtnRecharge.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.6f);
            params.gravity = Gravity.CENTER_VERTICAL;
            params.leftMargin = DensityUtils.dip2px(getActivity(), 8);
            params.rightMargin = DensityUtils.dip2px(getActivity(), 8);
            params.height = DensityUtils.dip2px(getActivity(), 28);
            mBtnRecharge.setLayoutParams(params);
            mLlBuyedCar.setVisibility(View.VISIBLE);
            mLlBidCar.setVisibility(View.VISIBLE);
        } else if (respUserInfo.getLevel() == 4) {
            mTvMembershipLevel.setText("银牌会员");
            txt_integral.setText("积分" +integralNum);
            img_member_icon.setImageResource(R.mipmap.medal_small_y);
            mBtnRecharge.setVisibility(View.VISIBLE);
            mVRecharge.setVisibility(View.VISIBLE);

            mRlSecurityDeposit.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            mBtnUsableSecurity.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            mBtnCoupon.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            mBtnRecharge.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            // Same layout as at level 3: weight 0.6, 8 dp margins, 28 dp height. Only the level
            // text and medal differ across levels 3 to 6.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.6f);
            params.gravity = Gravity.CENTER_VERTICAL;
            params.leftMargin = DensityUtils.dip2px(getActivity(), 8);
            params.rightMargin = DensityUtils.dip2px(getActivity(), 8);
            params.height = DensityUtils.dip2px(getActivity(), 28);
            mBtnRecharge.setLayoutParams(params);

            mLlBuyedCar.setVisibility(View.VISIBLE);
            mLlBidCar.setVisibility(View.VISIBLE);
        } else if (respUserInfo.getLevel() == 5) {
            mTvMembershipLevel.setText("金牌会员");
            txt_integral.setText("积分" +integralNum);
            img_member_icon.setImageResource(R.mipmap.medal_small_j);
            mBtnRecharge.setVisibility(View.VISIBLE);
            mVRecharge.setVisibility(View.VISIBLE);

            mRlSecurityDeposit.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            mBtnUsableSecurity.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            mBtnCoupon.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            mBtnRecharge.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.6f);
            params.gravity = Gravity.CENTER_VERTICAL;
            params.leftMargin = DensityUtils.dip2px(getActivity(), 8);
            params.rightMargin = DensityUtils.dip2px(getActivity(), 8);
            params.height = DensityUtils.dip2px(getActivity(), 28);
            mBtnRecharge.setLayoutParams(params);

            mLlBuyedCar.setVisibility(View.VISIBLE);
            mLlBidCar.setVisibility(View.VISIBLE);
        } else if (respUserInfo.getLevel() == 6) {
            mTvMembershipLevel.setText("钻石会员");
            txt_integral.setText("积分" +integralNum);
            img_member_icon.setImageResource(R.mipmap.medal_small_z);
            mBtnRecharge.setVisibility(View.VISIBLE);
            mVRecharge.setVisibility(View.VISIBLE);

            mRlSecurityDeposit.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            mBtnUsableSecurity.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            mBtnCoupon.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            mBtnRecharge.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.6f);
            params.gravity = Gravity.CENTER_VERTICAL;
            params.leftMargin = DensityUtils.dip2px(getActivity(), 8);
            params.rightMargin = DensityUtils.dip2px(getActivity(), 8);
            params.height = DensityUtils.dip2px(getActivity(), 28);
            mBtnRecharge.setLayoutParams(params);

            mLlBuyedCar.setVisibility(View.VISIBLE);
            mLlBidCar.setVisibility(View.VISIBLE);
        }


        //头像 剩余模块
        if (!StringUtils.isNullOrEmpty(respUserInfo.getAvatar()) && respUserInfo.getAvatar().startsWith("http")) {
            mImageLoader.displayImage(respUserInfo.getAvatar(), mIvUserIcon, mOptions);
        }
        mTvUserName.setText(respUserInfo.getUserName());
        // Each fund is cast to int before formatting, which drops any fraction. For example,
        // 12345.99 becomes "12345", which fmtMicrometer turns into "12,345", shown as 12,345元.
        mTvSecurityDepositNum.setText(fmtMicrometer((int) respUserInfo.getFund() + "") + "元");
        mTvUsableSecurityNum.setText(fmtMicrometer((int) respUserInfo.getValidFund() + "") + "元");
        // The order counts are put into the button labels, e.g. a wait-pay count of 3 shows
        // 待付款(3).
        mTvWaitPay.setText("待付款(" + respUserInfo.getWaitPayCount() + ")");
        mTvWaitCar.setText("待提车(" + respUserInfo.getWaitBringCount() + ")");
        mTvWaitTransfer.setText("待过户(" + respUserInfo.getWaitTransferCount() + ")");
        mTvAttentionCarNum.setText(respUserInfo.getAttentionCount() + "辆");
        mTvBidCarNum.setText(respUserInfo.getBidCount() + "辆");
        mTvBuyCarNum.setText(respUserInfo.getBuyCount() + "辆");
        //认证
//        0------未认证
//        1------审核中
//        2------被驳回
//        3------待认证
//        4------已认证
        if (respUserInfo.getPersonCertificationState() == 4 && respUserInfo.getCompanyCertificationState() == 4) {
            mRlCertification.setVisibility(View.GONE);
            mRlCertification2.setVisibility(View.VISIBLE);
        } else {
            mRlCertification.setVisibility(View.VISIBLE);
            mRlCertification2.setVisibility(View.GONE);
        }
        // Each icon switches to its finished image only at state 4; states 0 to 3 and any unknown
        // value keep the plain icon.
        if (respUserInfo.getPersonCertificationState() == 4) {
            mIvPersonal.setImageResource(R.mipmap.crm_personal_finish);
        } else {
            mIvPersonal.setImageResource(R.mipmap.crm_personal);
        }
        if (respUserInfo.getCompanyCertificationState() == 4) {
            mIvCompany.setImageResource(R.mipmap.crm_company_finish);
        } else {
            mIvCompany.setImageResource(R.mipmap.crm_company);
        }
        // These labels are fixed because the row that holds them is visible only when both states
        // are 4.
        mTvPersonalState2.setText("个人认证(已认证)");
        mTvCompanyState2.setText("企业认证(已认证)");
        // For a personal state of 2, this reads 个人认证(被驳回).
        mTvPersonalState.setText("个人认证(" + getState(respUserInfo.getPersonCertificationState()) + ")");
        mTvCompanyState.setText("企业认证(" + getState(respUserInfo.getCompanyCertificationState()) + ")");
    }

    private String getState(int type) {
        // Maps states 0 to 4 to their labels. Any other value, e.g. 7 or -1, falls back to the
        // label for 0.
        return type == 0 ? "未认证" : type == 1 ? "审核中" : type == 2 ? "被驳回" : type == 3 ? "待认证" : type == 4 ? "已认证" : "未认证";
    }

    /**
     * 按千分位格式化数字，小数位数随输入保留（最多两位）
     *
     * @param text
     * @return
     */
    public String fmtMicrometer(String text) {
        DecimalFormat df;
        // Empty or null input returns "" without parsing anything.
        if (TextUtils.isEmpty(text))
            return "";
        // The number of decimals shown equals the number of digits after the point, capped at two.
        // The point must have a digit before it: ".5" takes the integer pattern and formats as
        // "0", because DecimalFormat's default half-even rounding sends 0.5 to 0.
        if (text.indexOf(".") > 0) {
            // Digits after the point = length − index − 1. For "1234.5" that is 6 − 4 − 1 = 1, so
            // the pattern "###,##0.0" gives "1,234.5". For "0.123" there are three digits, so two
            // decimals are used and the result is "0.12".
            if (text.length() - text.indexOf(".") - 1 == 0) {
                df = new DecimalFormat("###,##0.");
            } else if (text.length() - text.indexOf(".") - 1 == 1) {
                df = new DecimalFormat("###,##0.0");
            } else {
                df = new DecimalFormat("###,##0.00");
            }
        } else {
            // Without a point, e.g. "1234567", the output is "1,234,567".
            df = new DecimalFormat("###,##0");
        }
        double number = 0.0;
        // Text that is not a number, e.g. "abc", parses as 0.0 and comes out as "0".
        try {
            number = Double.parseDouble(text);
        } catch (Exception e) {
            number = 0.0;
        }
        return df.format(number);
    }

}
