/*
 * Runs the bidding panel of an auction detail screen. initSetData takes a detail snapshot and, by
 * auction state, shows one of five sub-panels through auctionRlArray, redrawing the price
 * breakdown via biddingLeftModule and initCost. Socket callbacks (socketBidStarting,
 * socketBbidding, socketBidEnd) and HTTP replies routed through handleMessageImpl by task id then
 * change the same respGetAuctionDetail, respBidding and respGetStatesEnd state. Two
 * BiddingPageTimer instances post tick messages to the shared mHandler and drive the countdown
 * digits. initData must run before initSetData, and initSetData before any method that reads
 * respGetAuctionDetail. A proxy bid goes from the confirm button through a margin-level request
 * and a confirm dialog to httpSetProxy.
 */
package com.belvavia.buyer.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.net.HttpWrapper;
import com.base.utils.CurrencyUtils;
import com.base.utils.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.CertificationFragmentActivity;
import com.belvavia.buyer.activity.CommonWebViewActivity;
import com.belvavia.buyer.activity.TopUpActivity;
import com.belvavia.buyer.custom.MyDialog;
import com.belvavia.buyer.fragment.base.BuyerFragment;
import com.belvavia.buyer.model.CommonBuyerProcess;
import com.belvavia.buyer.model.LogInfo;
import com.belvavia.buyer.model.RespBidding;
import com.belvavia.buyer.model.RespGetAuctionDetail;
import com.belvavia.buyer.model.RespGetStatesEnd;
import com.belvavia.buyer.model.RespLogin;
import com.belvavia.buyer.model.RespSetProxy;
import com.belvavia.buyer.utils.BiddingPageTimer;
import com.belvavia.buyer.utils.BiddingPageTool;
import com.belvavia.buyer.utils.BiddingRing;
import com.belvavia.buyer.utils.DensityUtil;
import com.belvavia.buyer.utils.GsonUtils;
import com.belvavia.buyer.utils.PromptUtils;
import com.belvavia.buyer.utils.Screenshot;
import com.belvavia.buyer.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The type auction details bidding module fragment.
 */
public class AuctionDetailsBiddingModuleFragment extends BuyerFragment implements View.OnClickListener {

    /**
     * Message `what` that socketAuctionTimer posts to mHandler on each tick. handleMessageImpl
     * matches it against its other case labels, so it must stay distinct from every task id
     * handled there.
     */
    private final int AuctionTimerHandlerWhat = 12002;
    /**
     * Remaining bidding time in milliseconds. It is loaded from endBidTime and clamped to
     * 0..999000 so the seconds fit three digits, and AuctionFormatTime lowers it by 1000 on each
     * tick.
     */
    private long AuctionTimes = 0;//剩余时间
    /**
     * Tick `what` for socketSetProxyTimer. On each tick, handleMessageImpl subtracts 1000 from
     * SetProxyTimes before it redraws the bid-setting countdown.
     */
    private final int SetProxyTimerHandlerWhat = 12003;

    /**
     * The M bt proxy price confirm.
     */
    @Bind(R.id.mBtProxyPriceConfirm)
    public Button mBtProxyPriceConfirm;//投标价确认修改
    /**
     * The M bt start bidding one thousand.
     */
    @Bind(R.id.mBtStartBiddingOneThousand)
    public Button mBtStartBiddingOneThousand;
    /**
     * The M bt start bidding one hundred.
     */
    @Bind(R.id.mBtStartBiddingOneHundred)
    public Button mBtStartBiddingOneHundred;
    /**
     * The M rl set proxy.
     */
//设置投标价位置
    @Bind(R.id.mRlSetProxy)
    public RelativeLayout mRlSetProxy;
    /**
     * The M tv set shi proxy day.
     */
    @Bind(R.id.mTvSetShiProxyDay)
    TextView mTvSetShiProxyDay;
    /**
     * The M tv set shi proxy day 1.
     */
    @Bind(R.id.mTvSetShiProxyDay1)
    TextView mTvSetShiProxyDay1;
    /**
     * The M tv set proxy day.
     */
    @Bind(R.id.mTvSetProxyDay)
    public TextView mTvSetProxyDay;//天
    /**
     * The M tv set proxy hour ten.
     */
    @Bind(R.id.mTvSetProxyHourTen)
    public TextView mTvSetProxyHourTen;//时
    /**
     * The M tv set proxy hour individual.
     */
    @Bind(R.id.mTvSetProxyHourIndividual)
    public TextView mTvSetProxyHourIndividual;//时
    /**
     * The M tv set proxy part ten.
     */
    @Bind(R.id.mTvSetProxyPartTen)
    public TextView mTvSetProxyPartTen;//分
    /**
     * The M tv set proxy part individual.
     */
    @Bind(R.id.mTvSetProxyPartIndividual)
    public TextView mTvSetProxyPartIndividual;//分
    /**
     * The M tv set proxy bid img.
     */
    @Bind(R.id.mTvSetProxyBidImg)
    public TextView mTvSetProxyBidImg;//设置投标价img
    /**
     * The M tv proxy bid txt.
     */
    @Bind(R.id.mTvProxyBid_txt)
    public TextView mTvProxyBid_txt;//设置投标价文字
    /**
     * The M tv undermargined txt.
     */
    @Bind(R.id.mTvUndermargined_txt)
    public TextView mTvUndermargined_txt;
    /**
     * The M et proxy price.
     */
    @Bind(R.id.mEtProxyPrice)
    public EditText mEtProxyPrice;//投标价EditText
    /**
     * The M rl auction.
     */
    @Bind(R.id.mRlAuction)
    public RelativeLayout mRlAuction;
    /**
     * The M tv proxy price one.
     */
    @Bind(R.id.mTvProxyPriceOne)
    public TextView mTvProxyPriceOne;//竞价价格
    /**
     * The M rl price details.
     */
    @Bind(R.id.mRlPriceDetails)
    public RelativeLayout mRlPriceDetails;//详情
    /**
     * The M tv voucher.
     */
//拍卖详情右侧价格区域
    @Bind(R.id.mTvVoucher)
    public TextView mTvVoucher;//拍卖详情右侧：代金券img
    /**
     * The M tv voucher one.
     */
    @Bind(R.id.mTvVoucherTwo)
    public TextView mTvVoucherTwo;

    /**
     * Shows the coupon deduction. initCost fills it with "-" plus the coupon amount, and only when
     * respGetAuctionDetail.getUsedCoupon() is above zero.
     */
    @Bind(R.id.mTvVoucherOne)
    public TextView mTvVoucherOne;//竞价详情右侧：vouchersPrice


    /**
     * The M tv commission one.
     */
    @Bind(R.id.mTvCommissionOne)
    public TextView mTvCommissionOne;//竞价详情右侧：第一项Price
    /**
     * The M tv service charge one.
     */
    @Bind(R.id.mTvServiceChargeOne)
    public TextView mTvServiceChargeOne;//竞价详情右侧：第二项Price
    /**
     * The M tv rescue fee one.
     */
    @Bind(R.id.mTvRescueFeeOne)
    public TextView mTvRescueFeeOne;//竞价详情右侧：第三项Price
    /**
     * The M tv other cost one.
     */
    @Bind(R.id.mTvOtherCostOne)
    public TextView mTvOtherCostOne;//竞价详情右侧：第四项Price
    /**
     * The M tv other cost.
     */
    @Bind(R.id.mTvOtherCost)
    public TextView mTvOtherCost;//竞价详情右侧：第四项状态img


    /**
     * The M tv other cost two.
     */
    @Bind(R.id.mTvOtherCostTwo)
    public TextView mTvOtherCostTwo;//其他费用下面的加号和分隔线
    /**
     * The M tv isproxyprice.
     */
    @Bind(R.id.mTvIsProxyPriceImg)
    public TextView mTvIsProxyPriceImg;
    /**
     * The M tv proxy price.
     */
    @Bind(R.id.mTvProxyPrice)
    public TextView mTvProxyPrice;//代理价价格/当前价
    /**
     * The M tv settlement price.
     */
    @Bind(R.id.mTvSettlementPrice)
    public TextView mTvSettlementPrice;//实际结算价img
    /**
     * The M tv settlement price one.
     */
    @Bind(R.id.mTvSettlementPriceOne)
    public TextView mTvSettlementPriceOne;//实际结算价Price
    /**
     * The M tv settlement price two.
     */
    @Bind(R.id.mTvSettlementPriceTwo)
    public TextView mTvSettlementPriceTwo;//实际结算价Price
    /**
     * The M tv SuitablePrice one.
     */
    @Bind(R.id.mTvSuitablePriceOne)
    public TextView mTvSuitablePriceOne;//适当价Price


    /**
     * The M rl has set the proxy price.
     */
//等待竞价弹窗
    @Bind(R.id.mRlHasSetTheProxyPrice)
    public RelativeLayout mRlHasSetTheProxyPrice;
    /**
     * The M ll has set the proxy price time.
     */
    @Bind(R.id.mLlHasSetTheProxyPriceTime)
    public LinearLayout mLlHasSetTheProxyPriceTime;
    /**
     * The M tv has set the proxy price day.
     */
    @Bind(R.id.mTvHasSetTheProxyPriceDay)
    public TextView mTvHasSetTheProxyPriceDay;//天
    /**
     * The M tv has set the proxy price hour ten.
     */
    @Bind(R.id.mTvHasSetTheProxyPriceHourTen)
    public TextView mTvHasSetTheProxyPriceHourTen;//时
    /**
     * The M tv has set the proxy price hour individual.
     */
    @Bind(R.id.mTvHasSetTheProxyPriceHourIndividual)
    public TextView mTvHasSetTheProxyPriceHourIndividual;//时
    /**
     * The M tv has set the proxy price part ten.
     */
    @Bind(R.id.mTvHasSetTheProxyPricePartTen)
    public TextView mTvHasSetTheProxyPricePartTen;//分
    /**
     * The M tv has set the proxy price part individual.
     */
    @Bind(R.id.mTvHasSetTheProxyPricePartIndividual)
    public TextView mTvHasSetTheProxyPricePartIndividual;//分
    /**
     * The M tv has set the proxy price img.
     */
    @Bind(R.id.mTvHasSetTheProxyPriceImg)
    public TextView mTvHasSetTheProxyPriceImg;//已经设置投标价img
    /**
     * The M tv has set the proxy priceimg.
     */
    @Bind(R.id.mTvHasSetTheProxyPriceimg)
    public TextView mTvHasSetTheProxyPriceimg;//已经设置投标价img
    /**
     * The M tv has set the proxy price is deal.
     */
    @Bind(R.id.mTvHasSetTheProxyPrice_IsDeal)
    public TextView mTvHasSetTheProxyPrice_IsDeal;//是否可成交
    /**
     * The M tv proxy is deal.
     */
    @Bind(R.id.mTvProxy_IsDeal)
    public TextView mTvProxy_IsDeal;//是否可成交
    /**
     * The M tv frozenguarantee fund.
     */
    @Bind(R.id.mTvFrozenguaranfeeFund)
    public TextView mTvFrozenguaranfeeFund;//冻结保证金
    /**
     * The M rl start bidding.
     */
//竞价中
    @Bind(R.id.mRlStartBidding)
    public RelativeLayout mRlStartBidding;
    /**
     * The M tv start bidding hundreds.
     */
    @Bind(R.id.mTvStartBiddingHundreds)
    public TextView mTvStartBiddingHundreds;//百
    /**
     * The M tv start bidding ten.
     */
    @Bind(R.id.mTvStartBiddingTen)
    public TextView mTvStartBiddingTen;//十
    /**
     * The M tv start bidding individual.
     */
    @Bind(R.id.mTvStartBiddingIndividual)
    public TextView mTvStartBiddingIndividual;//个
    /**
     * The M tv start bidding undermargined txt.
     */
    @Bind(R.id.mTvStartBiddingUndermargined_txt)
    public TextView mTvStartBiddingUndermargined_txt;
    /**
     * The M tv start bidding current high price.
     */
    @Bind(R.id.mTvStartBidding_CurrentHighPrice)
    public TextView mTvStartBidding_CurrentHighPrice;//竞价中当前价格
    /**
     * The M tv start bidding current high price is highest price.
     */
    @Bind(R.id.mTvStartBidding_CurrentHighPrice_IsHighestPrice)
    public TextView mTvStartBidding_CurrentHighPrice_IsHighestPrice;//是否出价马克img
    /**
     * The M tv start bidding second hand.
     */
    @Bind(R.id.mTvStartBidding_SecondHand)
    public TextView mTvStartBidding_SecondHand;//多少手
    /**
     * The M tv start bidding is deal.
     */
    @Bind(R.id.mTvStartBidding_IsDeal)
    public TextView mTvStartBidding_IsDeal;//是否可成交img
    /**
     * The M tv start bidding isoverfivesecond.
     */
    @Bind(R.id.mTvStartBidding_isOverFiveSecond)
    public TextView mTvStartBidding_isOverFiveSecond;//代理价是否超过5秒
    /**
     * The M rl bid end.
     */
//竞拍结束
    @Bind(R.id.mRlBidEnd)
    public RelativeLayout mRlBidEnd;
    /**
     * The M tv bid end countdown.
     */
    @Bind(R.id.mTvBidEndCountdown)
    public TextView mTvBidEndCountdown;//竞拍结束倒计时
    /**
     * The M tv bid end reason.
     */
    @Bind(R.id.mTvBidEndReason)
    public TextView mTvBidEndReason;//竞拍结束原因
    /**
     * The M tv bid end bid price proxy price.
     */
    @Bind(R.id.mTvBidEndBidPrice_ProxyPrice)
    public TextView mTvBidEndBidPrice_ProxyPrice;//竞拍结束出价/代理价
    /**
     * The M rl permission description.
     */
//权限说明
    @Bind(R.id.mRlPermissionDescription)
    public RelativeLayout mRlPermissionDescription;//权限说明布局
    /**
     * The M tv permission description txt one.
     */
    @Bind(R.id.mTvPermissionDescription_txt_one)
    public TextView mTvPermissionDescription_txt_one;//一
    /**
     * The M tv permission description txt two.
     */
    @Bind(R.id.mTvPermissionDescription_txt_two)
    public TextView mTvPermissionDescription_txt_two;//二
    /**
     * The M fl could not participate.
     */
//不可参拍
    @Bind(R.id.mFlCouldNotParticipate)
    public FrameLayout mFlCouldNotParticipate;
    /**
     * The M tv could not participate describe.
     */
    @Bind(R.id.mTvCouldNotParticipateDescribe)
    public TextView mTvCouldNotParticipateDescribe;//第一段描述
    /**
     * The M btn participate.
     */
    @Bind(R.id.mBtnParticipate)
    TextView mBtnParticipate;//充值button
    /**
     * The M tv could not participate marking.
     */
    @Bind(R.id.mTvCouldNotParticipateMarking)
    public TextView mTvCouldNotParticipateMarking;//不可参拍马克img
    /**
     * The M tv xian.
     */
    @Bind(R.id.mTvXian)
    public TextView mTvXian;//虚线、括号
    /**
     * The M tv status text label.
     */
//标签统一处理
    @Bind(R.id.mTvStatusTextLabel)
    public TextView mTvStatusTextLabel;
    /**
     * The Auction rl array.
     */
    public RelativeLayout[] auctionRlArray;
    /**
     * Created in initData with AuctionTimerHandlerWhat. initBidding and socketBbidding start it.
     * AuctionFormatTime stops it once the time reaches 1000 ms or less, and setTimesStop stops it
     * from outside.
     */
    BiddingPageTimer socketAuctionTimer;//竞价页中间倒计时
    /**
     * Created in initData with SetProxyTimerHandlerWhat and started only by initSetProxy.
     * setProxyFormatTime stops it once SetProxyTimes drops to 1000 ms or less.
     */
    BiddingPageTimer socketSetProxyTimer;//设置投标价倒计时
    /**
     * Optional listener. After a successful proxy-bid reply, it receives the updated
     * respGetAuctionDetail. When it is null, that notification is skipped and everything else
     * still runs.
     */
    private OnProxySetHandler mOnProxySetHandler;
    /**
     * The Respgetauctiondetail.
     */
    public RespGetAuctionDetail respGetAuctionDetail;//竞价详情
    /**
     * The Respsetproxy.
     */
    public RespSetProxy respSetProxy;//投标价
    /**
     * The Respgetstatesend.
     */
    public RespGetStatesEnd respGetStatesEnd;//最终竞价结果
    /**
     * The Auction details fragment activity.
     */
    AuctionDetailsFragmentActivity auctionDetailsFragmentActivity;
    /**
     * The Socket set proxy times.
     */
    public long SetProxyTimes;//设置投标价倒计时
    /**
     * The Is conversion fail.
     */
    Integer isConversionFail = 1;// 是否转换失败 ----转换失败的情况下-----当接口返回竞拍结束的 状态的时候，调用5次“获取竞拍Socket实时信息”接口
    /**
     * Built in initData from the host activity. socketBbidding uses it to play sound and vibration
     * when a pushed price rises above the displayed one.
     */
    private BiddingRing biddingRing;
    /**
     * The My dialog.
     */
    MyDialog myDialog;
    /**
     * The My dialog agency price.
     */
    MyDialog myDialogAgencyPrice;
    /**
     * respBidding
     */
    public RespBidding respBidding;
    /**
     * The Rl you hui.
     */
    @Bind(R.id.rl_you_hui)
    RelativeLayout rlYouHui;
    /**
     * The Rl shi ji he shou.
     */
    @Bind(R.id.rl_shi_ji_he_shou)
    RelativeLayout rlShiJiHeShou;
    /**
     * The Tv you hui num.
     */
    @Bind(R.id.tv_you_hui_num)
    TextView tvYouHuiNum;
    /**
     * The Rl you hui quan.
     */
    @Bind(R.id.rl_you_hui_quan)
    RelativeLayout rlYouHuiQuan;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class creates the root view, and the @Bind fields are filled from it here.
        // Every view-touching method relies on that binding having happened.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields. Socket callbacks or timer ticks that arrive
        // after this would find those views null.
        ButterKnife.unbind(this);
    }

    @Override
    protected int getLayoutResId() {
        // Layout the base class inflates. It must contain every id bound above, because
        // ButterKnife.bind fails on a missing required view.
        return R.layout.fgm_auction_details_bidding_module;
    }

    @Override
    protected void initView() {
        // Adds nothing to the base setup. View state is driven later by initData and initSetData.
        super.initView();
    }

    @Override
    protected void initListener() {
        // Only these five views are wired here. Buttons inside dialogs (mBtDetermine, mBtCancel,
        // mBtAuctionRulesViewDetails, mBtAuctionRulesClose) are wired in each dialog's initView
        // callback, so every click in this file reaches onClick.
        super.initListener();
        mBtProxyPriceConfirm.setOnClickListener(this);
        mBtStartBiddingOneThousand.setOnClickListener(this);
        mBtStartBiddingOneHundred.setOnClickListener(this);
        mTvSetProxyBidImg.setOnClickListener(this);
        mBtnParticipate.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The cast ties this fragment to AuctionDetailsFragmentActivity. Hosting it in any other
        // activity throws ClassCastException here.
        auctionDetailsFragmentActivity = ((AuctionDetailsFragmentActivity) getActivity());
        // Array order defines the panel numbers used by processBiddingStatusSwitchVisibility: 1
        // set bid, 2 waiting, 3 bidding, 4 ended, 5 permission notice. Reordering it changes which
        // panel every numeric state call shows.
        auctionRlArray = new RelativeLayout[]{mRlSetProxy, mRlHasSetTheProxyPrice, mRlStartBidding, mRlBidEnd, mRlPermissionDescription,};
        // Both timers share mHandler and differ only in their `what` code, which is how
        // handleMessageImpl tells their ticks apart.
        socketAuctionTimer = new BiddingPageTimer(getContext(), mHandler, AuctionTimerHandlerWhat);
        socketSetProxyTimer = new BiddingPageTimer(getContext(), mHandler, SetProxyTimerHandlerWhat);
        DisplayMetrics metric = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
        // Only displays reporting exactly 240 dpi get this resize. Both raise-bid buttons become
        // square, with the side taken from DensityUtil.px2sp of 150; every other density keeps the
        // layout's sizes.
        if (metric.densityDpi == 240) {
            RelativeLayout.LayoutParams rlParams1 = (RelativeLayout.LayoutParams) mBtStartBiddingOneThousand.getLayoutParams();
            rlParams1.height = DensityUtil.px2sp(getContext(), 150);
            rlParams1.width = DensityUtil.px2sp(getContext(), 150);
            mBtStartBiddingOneThousand.setLayoutParams(rlParams1);
            RelativeLayout.LayoutParams rlParams2 = (RelativeLayout.LayoutParams) mBtStartBiddingOneHundred.getLayoutParams();
            rlParams2.height = DensityUtil.px2sp(getContext(), 150);
            rlParams2.width = DensityUtil.px2sp(getContext(), 150);
            mBtStartBiddingOneHundred.setLayoutParams(rlParams2);
        }
        biddingRing = new BiddingRing(getActivity());
    }

    @Override
    public void onClick(View v) {
        // The initial Bundle is only a placeholder. The branches that pass extras create their own
        // before filling it.
        Bundle b = new Bundle();
        switch (v.getId()) {
            case R.id.mBtCancel:
                // mBtCancel exists only in the margin-level confirm dialog. Both dialog fields are
                // checked for null because either may never have been created.
                if (myDialog != null) {
                    myDialog.dismiss();
                }
                if (myDialogAgencyPrice != null) {
                    myDialogAgencyPrice.dismiss();
                }
                break;
            case R.id.mBtnParticipate:
                // A level of 1 means the account has not passed the participation certification.
                // The current activity then returns result 17 and finishes, and the certification
                // screen opens with request code 17. Any other level, including a null login,
                // opens top-up.
                if (mRespLogin != null && mRespLogin.getLevel() == 1) {
                    b = new Bundle();
                    b.putInt("from", Config.FROM_BID_DETAIL_ACT);
                    this.getActivity().setResult(17, this.getActivity().getIntent());
                    this.getActivity().finish();
                    forward(this.getActivity(), CertificationFragmentActivity.class, true, b, false, 17);
                } else {
                    forward(this.getActivity(), TopUpActivity.class);
                }
                break;
            case R.id.mBtProxyPriceConfirm://设置投标价
                // Validation runs in this order: non-numeric input gives the "cannot be empty"
                // toast, then BiddingPageTool.isInteger, then the ≥100 check together with
                // BiddingPageTool.test on the value divided by 100. For "1500", inputProxyDouble
                // is 15.0; for "150" it is 1.5.
                Integer inputProxyInt = StringUtils.toInteger(mEtProxyPrice.getText().toString());
                if (inputProxyInt == null) {
                    PromptUtils.showToast("投标价不能为空");
                    return;
                }
                Double inputProxyDouble = CurrencyUtils.div(StringUtils.toDouble(mEtProxyPrice.getText().toString()), 100D);
                if (!BiddingPageTool.isInteger(mEtProxyPrice.getText().toString())) {
                    PromptUtils.showToast("投标价必须大于0且为100的整数倍");
                    return;
                }
                if (inputProxyInt >= 100 && BiddingPageTool.test(inputProxyDouble)) {
                    // Passing every check only asks for the margin level. The bid itself is sent
                    // later, from the GET_MARGIN_LEVEL reply's dialog, when mBtDetermine is
                    // tapped.
                    showCommonProgressDialog(true);
                    getMarginLevel(mEtProxyPrice.getText().toString());
                } else {
                    PromptUtils.showToast("投标价必须大于0且为100的整数倍");
                }

                break;
            case R.id.mBtAuctionRulesViewDetails://查看投标价说明详情
                // This button belongs to the proxy description dialog built in
                // setProxyDescription. That dialog is what myDialog holds when the button is
                // tapped.
                b = new Bundle();
                b.putString("target_titile", "投标价");
                b.putString("target_url", Config.URL_Root + "Help/ProxyPriceIntro.html");
                forward(getContext(), CommonWebViewActivity.class, false, b);
                myDialog.dismiss();
                break;
            case R.id.mBtAuctionRulesClose://关闭投标价说明弹窗
                myDialog.dismiss();
                break;
            case R.id.mBtDetermine://出价确认
                // Confirm in the margin dialog. httpSetProxy reads mEtProxyPrice again when
                // sending, so the submitted value is whatever the field holds at this moment, not
                // necessarily what the dialog showed.
                if (myDialog != null) {
                    myDialog.dismiss();
                }
                if (myDialogAgencyPrice != null) {
                    myDialogAgencyPrice.dismiss();
                }
                httpSetProxy();
                break;
            case R.id.mTvSetProxyBidImg:
                setProxyDescription();//说明
                break;
            case R.id.mBtStartBiddingOneThousand:
                // Builds a note with round, lot, plate, remaining time, displayed price, increment
                // and hand count. httpPriceMarkup hands the note back with the reply as
                // BACK_PARAMS, and the reply handler writes it to the server log. The first button
                // uses priceDegree1.
                String mMobileInfo = "，拍卖会ID:" + respGetAuctionDetail.getRoundId();
                String mMobileInfo2 = ",拍品ID：" + respGetAuctionDetail.getAuctionId();
                String mMobileInfo3 = ",车牌号：" + respGetAuctionDetail.getLisenceNo();
                String mMobileInfo4 = ",竞拍剩余时间：" + formatTime(AuctionTimes);
                String mMobileInfo5 = ",当前价：" + mTvProxyPriceOne.getText().toString();
                String mMobileInfo6 = ",加价幅度：" + respGetAuctionDetail.getPriceDegree1();
                String mMobileInfo7 = ",当前手次：" + mTvStartBidding_SecondHand.getText();
                httpPriceMarkup(respGetAuctionDetail.getPriceDegree1(), respGetAuctionDetail.getCurrentPrice(), "来源：竞价接口" + mMobileInfo + mMobileInfo2 + mMobileInfo3 + mMobileInfo4 + mMobileInfo5 + mMobileInfo6 + mMobileInfo7);
                break;
            case R.id.mBtStartBiddingOneHundred:
                // Same note and request as the first raise button, but with priceDegree2 as the
                // increment. Both read respGetAuctionDetail, so initSetData must have run.
                String mMobileInfo1 = "，拍卖会ID:" + respGetAuctionDetail.getRoundId();
                String mMobileInfo21 = ",拍品ID：" + respGetAuctionDetail.getAuctionId();
                String mMobileInfo31 = ",车牌号：" + respGetAuctionDetail.getLisenceNo();
                String mMobileInfo41 = ",竞拍剩余时间：" + formatTime(AuctionTimes);
                String mMobileInfo51 = ",当前价：" + mTvProxyPriceOne.getText().toString();
                String mMobileInfo61 = ",加价幅度：" + respGetAuctionDetail.getPriceDegree2();
                String mMobileInfo71 = ",当前手次：" + mTvStartBidding_SecondHand.getText();
                httpPriceMarkup(respGetAuctionDetail.getPriceDegree2(), respGetAuctionDetail.getCurrentPrice(), "来源：竞价接口" + mMobileInfo1 + mMobileInfo21 + mMobileInfo31 + mMobileInfo41 + mMobileInfo51 + mMobileInfo61 + mMobileInfo71);
                break;
            default:
                break;
        }
    }

    @Override
    protected void handleMessageImpl(Message msg) {
        // Every message, timer ticks included, also closes the loading dialog. Replies follow one
        // convention read from the inherited mCommonData: result 0 is success, 1 ends the session,
        // and any other value shows the server message.
        super.handleMessageImpl(msg);
        closeLoadingDialog();
        switch (msg.what) {
            case AuctionTimerHandlerWhat://顶部倒计时
                // AuctionFormatTime both draws and decrements AuctionTimes, so nothing is
                // subtracted here.
                AuctionFormatTime(AuctionTimes);
                break;
            case SetProxyTimerHandlerWhat://设置投标价倒计时
                // Unlike the auction timer, this countdown is decremented before formatting. The
                // first tick therefore already shows one second less than endSetAgentTime.
                SetProxyTimes = SetProxyTimes - 1000;
                setProxyFormatTime(SetProxyTimes);
                break;
            case 500:
            // Task 1000 is the id httpPriceMarkup posts with, and 500 shares the same handling.
            // Success and failure each log page type 3 with the note passed in as BACK_PARAMS.
            case 1000://加价
                if (this.mCommonData.getResult() == 0) {
                    PromptUtils.showToast(getActivity(), "加价成功", 500);
                    RespBidding baResp = GsonUtils.toObject(this.mCommonData.getData(), RespBidding.class);
                    preservationLog("竞价页", 3, msg.getData().get(HttpWrapper.BACK_PARAMS) + ",成功", "");

                } else {
                    preservationLog("竞价页", 3, msg.getData().get(HttpWrapper.BACK_PARAMS) + ",失败：" + this.mCommonData.getMessage(), "");
                    if (this.mCommonData.getResult() == 1) {
                        CommonBuyerProcess.sessionInvalid(getActivity());
                    } else {
                        // A failed raise other than an invalid session re-fetches live data. The
                        // reply goes to socketBbidding, so the shown price catches up with the
                        // server.
                        httpGetSockRealData();
                        PromptUtils.showToast(getActivity(), this.mCommonData.getMessage(), 500);

                    }
                }

                break;
            case 90002:
            case 90004:
            case 90006:
                // These three `what` codes ask the host activity to re-establish its socket, with
                // no other change here.
                auctionDetailsFragmentActivity.socketReligation();
                break;
            case Config.Task.SETAGENTPRICE://设置投标价
                // On success the local detail copy is patched rather than re-fetched: commission,
                // attention flag, agent price from the input field, and the highest flag. When
                // this bid is the highest, it also becomes agentHighPrice and the left price block
                // is redrawn in state 1. The panel switches to waiting.
                if (mCommonData.getResult() == 0) {
                    String json = mCommonData.getData();
                    respSetProxy = GsonUtils.toObject(json, RespSetProxy.class);
                    if (respSetProxy == null) {
                        PromptUtils.showToast("返回数据有误，设置投标价失败！");
                    } else {
                        respGetAuctionDetail.setComCost(respSetProxy.getComCost().toString());
                        PromptUtils.showToast("设置投标价成功！");
                        processBiddingStatusSwitchVisibility(2);
                        respGetAuctionDetail.setIsAttention("1");
                        respGetAuctionDetail.setAgentPrice(mEtProxyPrice.getText().toString());
                        respGetAuctionDetail.setAgentPriceIsHigh(respSetProxy.getIsHighestAgentPrice() == 1 ? true : false);
                        if (respSetProxy.getIsHighestAgentPrice() == 1) {
                            respGetAuctionDetail.setAgentHighPrice(StringUtils.toInteger(mEtProxyPrice.getText().toString()));
                            biddingLeftModule(1, respGetAuctionDetail.getAgentHighPrice(), respGetAuctionDetail.getCurrentPriceId());
                        }
                        // The set time is read directly from the public field of the reply.
                        respGetAuctionDetail.setAgentSetTime(respSetProxy.setAgentPriceTime);
                        // Passes the server's over-reserve flag so the "can deal" mark can show
                        // even when agentHighPrice is below sysDealPrice locally.
                        refreshIsHaveProxy(respSetProxy.getIsOverReservePrice());
                        String mInfo = "拍卖会ID:" + respGetAuctionDetail.getRoundId();
                        String mInfo2 = ",拍品ID：" + respGetAuctionDetail.getAuctionId();
                        String mInfo3 = ",车牌号：" + respGetAuctionDetail.getLisenceNo();
                        String mInfo4 = ",竞拍开始剩余时间：" + formatTime(SetProxyTimes);
                        String mInfo5 = ",当前价：" + respGetAuctionDetail.getAgentHighPrice();
                        // isCanDeal here also toggles mTvStartBidding_IsDeal as a side effect,
                        // besides returning "是"/"否" for the log text.
                        String mInfo6 = ",是否可成交：" + isCanDeal(respGetAuctionDetail.getAgentHighPrice(), respGetAuctionDetail.getSysDealPrice(), respGetAuctionDetail.getBidCount());
                        String mInfo7 = ",是否最高投标价：" + isTopAgentPrice(StringUtils.toInteger(respGetAuctionDetail.getCurrentPrice()), respGetAuctionDetail.getAgentHighPrice());
                        String mInfo8 = ",设置的投标价：" + mEtProxyPrice.getText().toString();
                        preservationLog("竞价页", 4, mInfo + mInfo2 + mInfo3 + mInfo4 + mInfo5 + mInfo6 + mInfo7 + mInfo8 + ",成功", "");
                        // The input is cleared only after every line above has read it. Moving
                        // this earlier would store and log an empty price.
                        mEtProxyPrice.setText("");
                        if (mOnProxySetHandler != null) {
                            mOnProxySetHandler.onProxy(respGetAuctionDetail);
                        }
                        // Shows the countdown row and the has-set-bid background. The waiting
                        // panel without a bid hides the row and uses a different background (see
                        // initWaitForBidding).
                        mLlHasSetTheProxyPriceTime.setVisibility(View.VISIBLE);
                        mTvHasSetTheProxyPriceimg.setBackgroundResource(R.mipmap.auctiondetails_has_set_the_proxy_price_bg);
                        auctionDetailsFragmentActivity.scrollViewBackTop();
                    }
                } else {
                    // On failure the same context is logged with the server message appended,
                    // still as page type 4, before the session check or toast.
                    String mInfo = "拍卖会ID:" + respGetAuctionDetail.getRoundId();
                    String mInfo2 = ",拍品ID：" + respGetAuctionDetail.getAuctionId();
                    String mInfo3 = ",车牌号：" + respGetAuctionDetail.getLisenceNo();
                    String mInfo4 = ",竞拍开始剩余时间：" + formatTime(SetProxyTimes);
                    String mInfo5 = ",当前价：" + respGetAuctionDetail.getAgentHighPrice();
                    String mInfo6 = ",是否可成交：" + isCanDeal(respGetAuctionDetail.getAgentHighPrice(), respGetAuctionDetail.getSysDealPrice(), respGetAuctionDetail.getBidCount());
                    String mInfo7 = ",是否最高投标价：" + isTopAgentPrice(StringUtils.toInteger(respGetAuctionDetail.getCurrentPrice()), respGetAuctionDetail.getAgentHighPrice());
                    String mInfo8 = ",设置的投标价：" + mEtProxyPrice.getText().toString();
                    String mInfo9 = ",失败：" + mCommonData.getMessage();
                    preservationLog("竞价页", 4, mInfo + mInfo2 + mInfo3 + mInfo4 + mInfo5 + mInfo6 + mInfo7 + mInfo8 + mInfo9, "");
                    if (mCommonData.getResult() == 1) {
                        CommonBuyerProcess.sessionInvalid(getActivity());
                    } else {
                        PromptUtils.showToast(mCommonData.getMessage());
                    }
                }
                break;
            case Config.Task.GETSTATESEND://竞拍结束
                // Final result received. The host starts its next-lot countdown, the retry counter
                // resets, and the left block is redrawn in state 6 with the final price and buyer
                // id. The panel is then chosen by authorization, then showType, else the ended
                // panel.
                if (mCommonData.getResult() == 0) {
                    String json = mCommonData.getData();
                    respGetStatesEnd = GsonUtils.toObject(json, RespGetStatesEnd.class);
                    if (respGetStatesEnd == null) {
                        PromptUtils.showToast("返回数据有误，翻拍失败！");
                    } else {
                        auctionDetailsFragmentActivity.nextAuctionCountdown();
                        isConversionFail = 1;
                        biddingLeftModule(6, respGetStatesEnd.getCurrentPrice(), respGetStatesEnd.getBuyerId() + "");
                        mTvBidEndCountdown.setVisibility(View.VISIBLE);
                        if (respGetAuctionDetail.getIsAuthorization() == 0) {//是否授权
                            undermarginedAndAuthorizationExpired(1);
                            mTvBidEndCountdown.setVisibility(View.INVISIBLE);
                        } else if (respGetAuctionDetail.getShowType() == 1) {
                            mTvBidEndCountdown.setVisibility(View.INVISIBLE);
                            // Uses respBidding, the last socket payload, for the price. That field
                            // is set only by socketBbidding or socketBidEnd.
                            isCanDeal(respBidding.getCurrentPrice().intValue(), respGetAuctionDetail.getSysDealPrice(), respGetAuctionDetail.getBidCount());
                            MmrginLessThanTheMinimumAmount();
                        } else {
                            processBiddingStatusSwitchVisibility(4);
                        }
                        // The winner text depends on whether the final buyer id equals the
                        // logged-in user id parsed as an integer. Only the winner sees the frozen
                        // margin amount.
                        if (respGetStatesEnd.getBuyerId().intValue() != StringUtils.toInteger(mRespLogin.getUserId()).intValue()) {
                            mTvFrozenguaranfeeFund.setVisibility(View.GONE);
                            mTvStatusTextLabel.setText("竞价结束");
                            mTvBidEndReason.setText("抱歉！其他买家竞得");
                            mTvBidEndBidPrice_ProxyPrice.setText("成交价：" + BiddingPageTool.subZeroAndDot(respGetStatesEnd.getCurrentPrice().toString()) + "元");
                        } else if (respGetStatesEnd.getBuyerId().intValue() == StringUtils.toInteger(mRespLogin.getUserId()).intValue()) {
                            mTvFrozenguaranfeeFund.setVisibility(View.VISIBLE);
                            mTvFrozenguaranfeeFund.setText("冻结保证金：" + respGetStatesEnd.getFrozenguaranfeeFund() + "元");
                            mTvStatusTextLabel.setText("竞价结束");
                            mTvBidEndReason.setText("恭喜您竞得");
                            mTvBidEndBidPrice_ProxyPrice.setText("成交价：" + BiddingPageTool.subZeroAndDot(respGetStatesEnd.getCurrentPrice().toString()) + "元");
                            // The screenshot log is taken only when both the next round id and the
                            // next lot id fail to parse as integers.
                            if (StringUtils.toInteger(respGetAuctionDetail.getNextRoundId()) == null && StringUtils.toInteger(respGetAuctionDetail.getNextAuctionId()) == null) {
                                setLogImg();
                            }
                        }
                    }
                } else {
                    if (mCommonData.getResult() == 1) {
                        CommonBuyerProcess.sessionInvalid(getActivity());
                    } else if (mCommonData.getResult() == 1) {
                        CommonBuyerProcess.sessionInvalid(getActivity());
                    } else if (isConversionFail < 6) {
                        isConversionFail++;
                        httpGetSockRealData();   // 最终竞价结果失败------ 请求 ----获取竞拍Socket实时信息
                    } else {
                        isConversionFail = 1;
                        PromptUtils.showToast(mCommonData.getMessage());
                    }
                }
                break;
            case Config.Task.GETSOCKETEAKDATA://获取竞拍Socket实时信息
                if (mCommonData.getResult() == 0) {
                    // Live data goes through the same parser as a socket bidding push, so the
                    // polled and pushed paths draw identically.
                    socketBbidding(mCommonData.getData());
                } else if (mCommonData.getResult() == 1) {
                    CommonBuyerProcess.sessionInvalid(getActivity());
                } else {
                    PromptUtils.showToast(mCommonData.getMessage());
                }
                break;
            case Config.Task.GET_MARGIN_LEVEL://保证金等级
                closeLoadingDialog();
                if (mCommonData.getResult() == 0) {
                    // The reply is a string map. Only its "comCost" entry is used, as the
                    // commission for the typed price in the dialog's total.
                    Map<String, String> mapComCost = GsonUtils.toObject(mCommonData.getData(), new TypeToken<Map<String, String>>() {
                    }.getType());
                    Integer inputProxyInt1 = StringUtils.toInteger(mEtProxyPrice.getText().toString());
                    myDialog = new MyDialog(getContext(), R.layout.dlg_more_than_starting_price);
                    // Not cancelable, so it closes only through mBtDetermine or mBtCancel, both
                    // routed to onClick.
                    myDialog.setCancelable(false);
                    myDialog.setResetView(new MyDialog.ResetView() {
                        @Override
                        public void initView(Dialog dialog) {
                            TextView mTvAmountMoney = (TextView) dialog.findViewById(R.id.mTvAmountMoney);
                            TextView mTvSuitablePrice = (TextView) dialog.findViewById(R.id.mTvSuitablePrice);
                            TextView mTvTenfold = (TextView) dialog.findViewById(R.id.mTvTenfold);
                            TextView mTvNotWork = (TextView) dialog.findViewById(R.id.mTvNotWork);
                            Button mBtDetermine = (Button) dialog.findViewById(R.id.mBtDetermine);
                            Button mBtCancel = (Button) dialog.findViewById(R.id.mBtCancel);
                            mTvAmountMoney.setText(mEtProxyPrice.getText().toString());
                            // Integer division: for input 5000 and a displayed price of 400,
                            // 5000/10 = 500 > 400, so the ten-times warning shows. Otherwise, a
                            // price below the displayed one shows the "will not work" note only
                            // when the user already has a positive agentHighPrice.
                            if (inputProxyInt1 / 10 > StringUtils.toInteger(mTvProxyPriceOne.getText().toString())) {
                                mTvTenfold.setVisibility(View.VISIBLE);
                            } else {
                                mTvTenfold.setVisibility(View.GONE);
                                if (inputProxyInt1 < StringUtils.toInteger(mTvProxyPriceOne.getText().toString())) {
                                    if (respGetAuctionDetail.getAgentHighPrice() != null && respGetAuctionDetail.getAgentHighPrice() > 0) {
                                        mTvNotWork.setVisibility(View.VISIBLE);
                                    } else {
                                        mTvNotWork.setVisibility(View.GONE);
                                    }
                                } else {
                                    mTvNotWork.setVisibility(View.GONE);
                                }
                            }
                            // Total payable for the typed price: price plus server commission plus
                            // service, rescue and other costs from the detail, computed by
                            // initSuitablePrice.
                            String SP = initSuitablePrice(mapComCost.get("comCost"), respGetAuctionDetail.getServiceCost(), respGetAuctionDetail.getRescueCost(), respGetAuctionDetail.getOtherCost(), StringUtils.todouble(mEtProxyPrice.getText().toString()));
                            mTvSuitablePrice.setText(BiddingPageTool.subZeroAndDot(SP));
                            mBtDetermine.setOnClickListener(AuctionDetailsBiddingModuleFragment.this);
                            mBtCancel.setOnClickListener(AuctionDetailsBiddingModuleFragment.this);
                        }
                    });
                    myDialog.show();
                } else {
                    if (mCommonData.getResult() == 1) {
                        CommonBuyerProcess.sessionInvalid(getActivity());
                    } else {
                        PromptUtils.showToast(mCommonData.getMessage());
                    }
                }
                break;
        }
    }

    /**
     * Sets img.
     */
    public void setLogImg() {
        // Runs only when a final result exists and its buyer is the current user. It logs page
        // type 5 with a screenshot named by the current millisecond time, used as the log picture.
        if (respGetStatesEnd != null) {
            if (respGetStatesEnd.getBuyerId().intValue() == StringUtils.toInteger(mRespLogin.getUserId()).intValue()) {
                String mMobileInfo = "拍卖会ID:" + respGetAuctionDetail.getRoundId();
                String mMobileInfo2 = ",拍品ID：" + respGetAuctionDetail.getAuctionId();
                String mMobileInfo3 = ",车牌号：" + respGetAuctionDetail.getLisenceNo();
                String mMobileInfo5 = ",成交价：" + BiddingPageTool.subZeroAndDot(respGetStatesEnd.getCurrentPrice().toString());
                String mMobileInfo6 = ",买受人：" + respGetStatesEnd.getBuyerId();
                String mMobileInfo7 = ",当前手次：" + mTvStartBidding_SecondHand.getText();
                preservationLog("竞价页", 5, mMobileInfo + mMobileInfo2 + mMobileInfo3 + mMobileInfo5 + mMobileInfo6 + mMobileInfo7 + ",恭喜您竞得", Screenshot.shoot(getActivity(), System.currentTimeMillis() + ".png"));
            }
        }
    }

    /**
     * Gets margin level.
     *
     * @param mPrice the m price
     */
    public void getMarginLevel(String mPrice) {
        // The keys are spelled "roundID" and "auctionID" here, while other requests in this file
        // send "roundId" and "auctionId". Keep each spelling when editing.
        showCommonProgressDialog(true);
        Map<String, String> map = new HashMap<>();
        map.put("roundID", respGetAuctionDetail.getRoundId());
        map.put("auctionID", respGetAuctionDetail.getAuctionId());
        map.put("sessionKey", mRespLogin.getSessionKey());
        map.put("price", mPrice);
        mHttpWrapper.post(Config.Url.GET_MARGIN_LEVEL, map, mHandler, Config.Task.GET_MARGIN_LEVEL);
    }

    /**
     * Init set data.
     */
    public void initSetData(RespGetAuctionDetail resp) {
        // Clears the replies from the previous lot. httpPriceMarkup prefers respBidding's price
        // when it is set, so a stale value would otherwise be sent for the new lot.
        this.respGetAuctionDetail = resp;
        respSetProxy = null;
        respGetStatesEnd = null;
        respBidding = null;
        mBtStartBiddingOneThousand.setText("+" + respGetAuctionDetail.getPriceDegree1() + "");
        mBtStartBiddingOneHundred.setText("+" + respGetAuctionDetail.getPriceDegree2() + "");
        // When the server reports a different level, the updated login is saved to
        // SharedPreferences and read back. mRespLogin is replaced by the reloaded copy only if the
        // stored string is non-empty.
        if (mRespLogin.getLevel() != resp.getLevel()) {
            mRespLogin.setLevel(resp.getLevel());
            SharedPreferencesUtil.getInstance(getActivity()).saveString(Config.CURRENT_LOGIN_USER_INFO, GsonUtils.toJson(mRespLogin));
            String loginmsg = SharedPreferencesUtil.getInstance(getContext()).getString(Config.CURRENT_LOGIN_USER_INFO, "");
            if (!StringUtils.isNullOrEmpty(loginmsg)) {
                mRespLogin = GsonUtils.toObject(loginmsg, RespLogin.class);
            }
        }

        // Level 1 shows only the certification frame and hides the auction block. Above level 1,
        // the state label and price details are shown and then the state-specific initializer
        // runs. A null login or a level below 1 changes nothing here.
        if (mRespLogin != null && mRespLogin.getLevel() == 1) {
            mTvCouldNotParticipateDescribe.setText("您还未完成参拍资质认证");
            mBtnParticipate.setText("立即前往认证");
            registeredMemberMarkImg(StringUtils.toInteger(resp.getState()));
            mFlCouldNotParticipate.setVisibility(View.VISIBLE);
            mRlAuction.setVisibility(View.GONE);

        } else if (mRespLogin != null && mRespLogin.getLevel() > 1) {
            mTvStatusTextLabel.setText(BiddingPageTool.getAuctionStatusSetting(StringUtils.toInteger(resp.getState())));
            mRlPriceDetails.setVisibility(View.VISIBLE);
            // State codes: 0 set bid, 1 waiting, 2 bidding, 3 ended, 4 unsold, 5 sold. Any other
            // value leaves only the label and price details updated.
            switch (StringUtils.toInteger(resp.getState())) {
                case 0://设置投标价
                    initSetProxy();
                    break;
                case 1://等待竞拍
                    initWaitForBidding();
                    break;
                case 2://竞价中
                    initBidding();
                    break;
                case 3://竞拍结束
                    initAuctionEnd();
                    break;
                case 4://流拍
                    initLiupai();
                    break;
                case 5://成交 initDeal
                    initDeal();
                    break;
            }
        }
    }

    private void refreshIsHaveProxy(int isOverReservePrice) {
        // The local check runs first. The server flag can only turn the deal mark on when the
        // local check left it hidden, never hide it.
        refreshIsHaveProxy();
        if (mTvProxy_IsDeal.getVisibility() == View.GONE) {
            mTvProxy_IsDeal.setVisibility(isOverReservePrice == 1 ? View.VISIBLE : View.GONE);
        }
    }

    private void refreshIsHaveProxy() {
        // With agentHighPrice 20000 and sysDealPrice 18000, both the proxy mark and the deal mark
        // show. A null or non-positive agentHighPrice hides both.
        if (respGetAuctionDetail.getAgentHighPrice() != null && respGetAuctionDetail.getAgentHighPrice() > 0) { //是否设置过代理价
            mTvIsProxyPriceImg.setVisibility(View.VISIBLE);
            if (respGetAuctionDetail.getAgentHighPrice() >= respGetAuctionDetail.getSysDealPrice()) {//是否达到可成交价
                mTvProxy_IsDeal.setVisibility(View.VISIBLE);
            } else {
                mTvProxy_IsDeal.setVisibility(View.GONE);
            }
        } else {
            mTvIsProxyPriceImg.setVisibility(View.GONE);
            mTvProxy_IsDeal.setVisibility(View.GONE);
        }
    }

    /**
     * Update proxy.
     */
    public void updateProxy(int isOverReservePrice, int priceUserId) {
        // Redraws the left block in state 2 with the stored agentHighPrice. priceUserId decides in
        // initCost whether the commission discount row appears.
        biddingLeftModule(2, respGetAuctionDetail.getAgentHighPrice(), priceUserId + "");
        refreshIsHaveProxy(isOverReservePrice);
    }

    /**
     * Init set proxy.
     */
    public void initSetProxy() {
        // The left block shows the start price until an agent high price exists, then that price.
        if (respGetAuctionDetail.getAgentHighPrice() == null || respGetAuctionDetail.getAgentHighPrice() == 0) {
            biddingLeftModule(1, StringUtils.todouble(respGetAuctionDetail.getPriceStart()), respGetAuctionDetail.getCurrentPriceId());
        } else {
            biddingLeftModule(2, StringUtils.todouble(respGetAuctionDetail.getAgentHighPrice() + ""), respGetAuctionDetail.getCurrentPriceId());
        }
        // The unauthorized and low-margin branches return before the countdown starts, so the
        // bid-setting timer does not run for those users.
        if (respGetAuctionDetail.getIsAuthorization() == 0) {//是否授权
            undermarginedAndAuthorizationExpired(1);
            return;
        } else if (respGetAuctionDetail.getShowType() == 1) {
            MmrginLessThanTheMinimumAmount();
            return;
        }
        // SetProxyTimes is in milliseconds, as setProxyFormatTime and formatTime both divide by
        // 1000-based units.
        SetProxyTimes = Long.valueOf(respGetAuctionDetail.getEndSetAgentTime());
        socketSetProxyTimer.Start();
        mTvSetProxyBidImg.setVisibility(View.VISIBLE);
        mTvProxyBid_txt.setVisibility(View.VISIBLE);
        mEtProxyPrice.setVisibility(View.VISIBLE);
        mBtProxyPriceConfirm.setVisibility(View.VISIBLE);
        mTvUndermargined_txt.setVisibility(View.INVISIBLE);
        processBiddingStatusSwitchVisibility(1);
        refreshIsHaveProxy();
    }

    /**
     * Init wait for bidding.
     */
    public void initWaitForBidding() {
        // The has-set mark depends on agentHighPrice. The left block's state depends on the user's
        // own agentPrice: "0" gives state 3 with the start price, a positive value gives state 4
        // with agentHighPrice. Any other agentPrice skips both panel branches.
        if (respGetAuctionDetail.getAgentHighPrice() > 0) {
            mTvHasSetTheProxyPriceImg.setVisibility(View.VISIBLE);
        } else {
            mTvHasSetTheProxyPriceImg.setVisibility(View.GONE);
        }
        // Compares the current price, not the user's bid, with sysDealPrice to toggle the waiting
        // panel's deal mark.
        isCanDealWaitBidding(StringUtils.toInteger(respGetAuctionDetail.getCurrentPrice()), respGetAuctionDetail.getSysDealPrice());
        if (respGetAuctionDetail.getAgentPrice().equals("0")) {
            biddingLeftModule(3, StringUtils.todouble(respGetAuctionDetail.getPriceStart()), respGetAuctionDetail.getCurrentPriceId());
            if (respGetAuctionDetail.getIsAuthorization() == 0) {//是否授权
                undermarginedAndAuthorizationExpired(1);
            } else if (respGetAuctionDetail.getShowType() == 1) {
                MmrginLessThanTheMinimumAmount();
            } else {
                processBiddingStatusSwitchVisibility(2);
                // Without a set bid the countdown row is hidden and the plain waiting background
                // shows, unlike the layout after a successful bid.
                mLlHasSetTheProxyPriceTime.setVisibility(View.GONE);
                mTvHasSetTheProxyPriceimg.setBackgroundResource(R.mipmap.auctiondetails_waiting_for_bid_bg);
            }

        } else if (StringUtils.toInteger(respGetAuctionDetail.getAgentPrice()) > 0) {
            biddingLeftModule(4, respGetAuctionDetail.getAgentHighPrice(), respGetAuctionDetail.getCurrentPriceId());
            if (respGetAuctionDetail.getIsAuthorization() == 0) {//是否授权
                undermarginedAndAuthorizationExpired(1);
            } else if (respGetAuctionDetail.getShowType() == 1) {
                MmrginLessThanTheMinimumAmount();
            } else {
                processBiddingStatusSwitchVisibility(2);
                mLlHasSetTheProxyPriceTime.setVisibility(View.GONE);
                mTvHasSetTheProxyPriceimg.setBackgroundResource(R.mipmap.auctiondetails_waiting_for_bid_bg);
            }
        }
    }

    /**
     * Init bidding.
     */
    public void initBidding() {
        // The left block shows the current price in state 5 before the permission checks. Even
        // blocked users therefore see the live price.
        biddingLeftModule(5, StringUtils.todouble(respGetAuctionDetail.getCurrentPrice()), respGetAuctionDetail.getCurrentPriceId());
        if (respGetAuctionDetail.getIsAuthorization() == 0) {//是否授权
            undermarginedAndAuthorizationExpired(1);
        } else if (respGetAuctionDetail.getShowType() == 1) {
            MmrginLessThanTheMinimumAmount();
        } else {
            AuctionTimes = Long.valueOf(respGetAuctionDetail.getEndBidTime());
            // Clamping keeps the three-digit display valid: 1500000 ms becomes 999000 and shows 9
            // 9 9, and a negative value shows 0 0 0.
            if (AuctionTimes > 1000000) {
                AuctionTimes = 999000;
            } else if (AuctionTimes < 0) {
                AuctionTimes = 0;
            }
            socketAuctionTimer.Start();
            generalUserRightsBidding();
            mTvStartBidding_CurrentHighPrice.setText(respGetAuctionDetail.getCurrentPrice());
            isCanDeal(StringUtils.toInteger(respGetAuctionDetail.getCurrentPrice()), respGetAuctionDetail.getSysDealPrice(), respGetAuctionDetail.getBidCount());
            isUserHighestPrice(StringUtils.toInteger(respGetAuctionDetail.getCurrentPriceId()));//竞拍中当前最高出价用户ID判断显示
            mTvStartBidding_SecondHand.setText("第" + respGetAuctionDetail.getBidCount() + "手");
            // The five-second mark shows only for users holding a positive agent high price.
            if (respGetAuctionDetail.getAgentHighPrice() > 0) {
                mTvStartBidding_isOverFiveSecond.setVisibility(View.VISIBLE);
            } else {
                mTvStartBidding_isOverFiveSecond.setVisibility(View.INVISIBLE);
            }
            processBiddingStatusSwitchVisibility(3);
        }
    }

    /**
     * Init auction end.
     */
    public void initAuctionEnd() {
        // An isOverFiveSecond of 0 shows the current price in state 6. Any other value shows the
        // user's own bid price in state 7, labelled "您出价".
        if (respGetAuctionDetail.getIsOverFiveSecond() == 0) {
            biddingLeftModule(6, StringUtils.todouble(respGetAuctionDetail.getCurrentPrice()), respGetAuctionDetail.getCurrentPriceId());
        } else {
            biddingLeftModule(7, StringUtils.todouble(respGetAuctionDetail.getBidPrice()), respGetAuctionDetail.getCurrentPriceId());
        }
        if (respGetAuctionDetail.getIsAuthorization() == 0) {//是否授权
            undermarginedAndAuthorizationExpired(1);
        } else if (respGetAuctionDetail.getShowType() == 1) {
            MmrginLessThanTheMinimumAmount();
        } else {
            processBiddingStatusSwitchVisibility(4);
        }
    }

    /**
     * Init liupai.
     */
    public void initLiupai() {
        // Same price choice as initAuctionEnd. The texts then state the lot went unsold below the
        // reserve, with either the top bid or the user's top bid.
        if (respGetAuctionDetail.getIsOverFiveSecond() == 0) {
            biddingLeftModule(6, StringUtils.todouble(respGetAuctionDetail.getCurrentPrice()), respGetAuctionDetail.getCurrentPriceId());
        } else {
            biddingLeftModule(7, StringUtils.todouble(respGetAuctionDetail.getBidPrice()), respGetAuctionDetail.getCurrentPriceId());
        }
        if (respGetAuctionDetail.getIsAuthorization() == 0) {//是否授权
            undermarginedAndAuthorizationExpired(1);
        } else if (respGetAuctionDetail.getShowType() == 1) {
            MmrginLessThanTheMinimumAmount();
        } else {
            processBiddingStatusSwitchVisibility(4);
        }
        mTvFrozenguaranfeeFund.setVisibility(View.GONE);
        // Unsold and sold lots from a fresh load hide the next-lot countdown. The live end path in
        // handleMessageImpl shows it instead.
        mTvBidEndCountdown.setVisibility(View.GONE);
        mTvBidEndReason.setText("流拍！未达保留价");
        if (respGetAuctionDetail.getIsOverFiveSecond() == 0) {
            mTvBidEndBidPrice_ProxyPrice.setText("最高出价：" + BiddingPageTool.subZeroAndDot(respGetAuctionDetail.getCurrentPrice().toString()) + "元");
        } else {
            mTvBidEndBidPrice_ProxyPrice.setText("您的最高出价：" + BiddingPageTool.subZeroAndDot(respGetAuctionDetail.getBidPrice().toString()) + "元");
        }
    }

    /**
     * Init deal.
     */
    public void initDeal() {
        if (respGetAuctionDetail.getIsOverFiveSecond() == 0) {
            biddingLeftModule(6, StringUtils.todouble(respGetAuctionDetail.getCurrentPrice()), respGetAuctionDetail.getCurrentPriceId());
        } else {
            biddingLeftModule(7, StringUtils.todouble(respGetAuctionDetail.getBidPrice()), respGetAuctionDetail.getCurrentPriceId());
        }
        if (respGetAuctionDetail.getIsAuthorization() == 0) {//是否授权
            undermarginedAndAuthorizationExpired(1);
        } else if (respGetAuctionDetail.getShowType() == 1) {
            MmrginLessThanTheMinimumAmount();
        } else {
            processBiddingStatusSwitchVisibility(4);
        }
        mTvBidEndCountdown.setVisibility(View.GONE);
        // canDeal "0" shows another buyer won and "1" shows the user won with the frozen margin.
        // Any other value leaves the previous texts.
        if (respGetAuctionDetail.getCanDeal().equals("0")) {//抱歉其他买家竞得
            mTvFrozenguaranfeeFund.setVisibility(View.GONE);
            mTvStatusTextLabel.setText("竞价结束");
            mTvBidEndReason.setText("抱歉！其他买家竞得");
            if (respGetAuctionDetail.getIsOverFiveSecond() == 0) {
                mTvBidEndBidPrice_ProxyPrice.setText("成交价：" + respGetAuctionDetail.getCurrentPrice() + "元");
            } else {
                mTvBidEndBidPrice_ProxyPrice.setText("您的最高出价：" + respGetAuctionDetail.getBidPrice() + "元");
            }
        } else if (respGetAuctionDetail.getCanDeal().equals("1")) {//恭喜你中标
            mTvFrozenguaranfeeFund.setVisibility(View.VISIBLE);
            mTvFrozenguaranfeeFund.setText("冻结保证金：" + respGetAuctionDetail.getFrozenguaranfeeFund() + "元");
            mTvStatusTextLabel.setText("竞价结束");
            mTvBidEndReason.setText("恭喜您竞得");
            if (respGetAuctionDetail.getIsOverFiveSecond() == 0) {
                mTvBidEndBidPrice_ProxyPrice.setText("成交价：" + respGetAuctionDetail.getCurrentPrice() + "元");
            } else {
                mTvBidEndBidPrice_ProxyPrice.setText("您的最高出价：" + respGetAuctionDetail.getBidPrice() + "元");
            }
        }
    }

    /**
     * Socket bid starting.
     */
    public void socketBidStarting() {
        // Marks the blocked-user tag as bidding (state 2) first, so a user blocked below still
        // sees the right tag.
        registeredMemberMarkImg(2);
        mTvStatusTextLabel.setText("竞价开始");
        mTvStatusTextLabel.setBackgroundResource(R.mipmap.auctiondetails_bidding_make_bg);
        if (respGetAuctionDetail.getIsAuthorization() == 0) {//是否授权
            undermarginedAndAuthorizationExpired(1);
        } else if (respGetAuctionDetail.getShowType() == 1) {
            // The socket variant leaves the tag alone in the low-margin case, since it was already
            // set just above.
            SocketMmrginLessThanTheMinimumAmount();
        } else {
            processBiddingStatusSwitchVisibility(3);
        }
    }

    /**
     * Socket bbidding.
     *
     * @param data the data
     */
    public void socketBbidding(String data) {
        registeredMemberMarkImg(2);//竞价中
        // A null parse result, such as from malformed JSON, leaves the screen unchanged.
        respBidding = GsonUtils.toObject(data, RespBidding.class);//转一下
        if (respBidding != null) {
            // 只处理不低于当前显示价格的推送
            if (respBidding.getCurrentPrice() >= StringUtils.todouble(mTvProxyPriceOne.getText().toString())) {
                respGetAuctionDetail.setComCost(respBidding.getComCost());
                //产生变化
                if (respBidding.getCurrentPrice() > StringUtils.todouble(mTvProxyPriceOne.getText().toString()) && respGetAuctionDetail.getShowType().intValue() != 1) {
                    // The ring check must run before biddingLeftModule rewrites mTvProxyPriceOne.
                    // After that the pushed price would equal the shown one and never ring. Level
                    // 1 users and a backgrounded app get no ring.
                    if (mRespLogin.getLevel() != 1 && !BiddingPageTool.isBackground(getActivity())) { //应用没有在后台，那么就作声震动
                        biddingRing.doSoundAndVibration();
                    }
                }
                //竞价页现价
                biddingLeftModule(5, respBidding.getCurrentPrice(), respBidding.getLastBidder() + "");
                if (respGetAuctionDetail.getIsAuthorization() == 0) {//是否授权
                    undermarginedAndAuthorizationExpired(1);
                } else if (respGetAuctionDetail.getShowType() == 1) {
                    SocketMmrginLessThanTheMinimumAmount();
                } else {
                    processBiddingStatusSwitchVisibility(3);
                    // Each push reloads the remaining time from the server, clamps it as in
                    // initBidding, and calls Start again on the same timer.
                    AuctionTimes = respBidding.getEndBidTime();
                    if (AuctionTimes > 1000000) {
                        AuctionTimes = 999000;
                    } else if (AuctionTimes < 0) {
                        AuctionTimes = 0;
                    }
                    socketAuctionTimer.Start();

                    if (respGetAuctionDetail.getAgentHighPrice() > 0) { //是否设置过代理价
                        mTvStartBidding_isOverFiveSecond.setVisibility(View.VISIBLE);
                    } else {
                        mTvStartBidding_isOverFiveSecond.setVisibility(View.INVISIBLE);
                    }
                    generalUserRightsBidding();

                    mTvStartBidding_CurrentHighPrice.setText(BiddingPageTool.subZeroAndDot(respBidding.getCurrentPrice().toString()));//当前最高出价
                    isUserHighestPrice(respBidding.getLastBidder());//竞拍中当前最高出价用户ID判断显示
                    // The deal check here uses the pushed retainPrice rather than sysDealPrice
                    // from the detail.
                    isCanDeal(respBidding.getCurrentPrice().intValue(), respBidding.getRetainPrice(), respBidding.getBidCount() + "");
                    mTvStartBidding_SecondHand.setText("第" + respBidding.getBidCount() + "手");
                }
            }

        }
    }


    /**
     * Socket bid end.
     *
     * @param data   the data
     * @param result the result
     */
    public void socketBidEnd(String data, int result) {
        // The result codes used are 6 (nothing more), 7 (fetch the final result) and 8 (unsold).
        // Only 8 switches to the ended panel here; for 7 the GETSTATESEND reply picks the panel.
        registeredMemberMarkImg(3);
        respBidding = GsonUtils.toObject(data, RespBidding.class);//转一下
        if (respBidding != null) {
            respGetAuctionDetail.setComCost(respBidding.getComCost());
            biddingLeftModule(6, respBidding.getCurrentPrice(), respBidding.getLastBidder() + "");
            if (respGetAuctionDetail.getIsAuthorization() == 0) {//是否授权
                undermarginedAndAuthorizationExpired(1);
            } else if (respGetAuctionDetail.getShowType() == 1) {
                SocketMmrginLessThanTheMinimumAmount();
            } else if (result == 8) {//流拍,竞拍结束
                processBiddingStatusSwitchVisibility(4);
            }

            // The final-result request is sent even for blocked users. Its reply chooses the panel
            // with the same permission checks.
            if (result == 7) {//调用最终竞价结果接口
                showCommonProgressDialog(true);
                Map<String, String> mapGetStatesEnd = new HashMap<>();
                mapGetStatesEnd.put("roundId", respGetAuctionDetail.getRoundId());
                mapGetStatesEnd.put("auctionId", respGetAuctionDetail.getAuctionId());
                mapGetStatesEnd.put("sessionKey", mRespLogin.getSessionKey());
                mHttpWrapper.post(Config.Url.GETSTATESEND, mapGetStatesEnd, mHandler, Config.Task.GETSTATESEND);
            } else if (result == 6) {//无需处理
            } else if (result == 8) {//流拍,竞拍结束
                mTvFrozenguaranfeeFund.setVisibility(View.GONE);
                mTvBidEndCountdown.setVisibility(View.VISIBLE);
                mTvBidEndReason.setText("流拍！未达保留价");
                mTvBidEndBidPrice_ProxyPrice.setText("最高出价：" + BiddingPageTool.subZeroAndDot(respBidding.getCurrentPrice().toString()) + "元");
            }
        }

    }

    /**
     * Under margined and authorization expired.
     *
     * @param Jurisdiction the jurisdiction
     */
    public void undermarginedAndAuthorizationExpired(int Jurisdiction) {
        // Shows the permission panel and hides price details. Only Jurisdiction 1 sets the first
        // message, and every call in this file passes 1.
        processBiddingStatusSwitchVisibility(5);
        mRlPriceDetails.setVisibility(View.GONE);
        mTvPermissionDescription_txt_two.setText("客服联系电话：400-555-0100");
        if (Jurisdiction == 1) { // 1 授权已到期
            mTvPermissionDescription_txt_one.setText("非常抱歉！您的授权已到期,\n无权参拍此车辆");
        }
    }

    /**
     * Socket mmrgin less than the minimum amount.
     */
    public void SocketMmrginLessThanTheMinimumAmount() {
        // Same as MmrginLessThanTheMinimumAmount, except the margin branch leaves the tag
        // untouched. Socket callers set the tag themselves first.
        if (mRespLogin != null && mRespLogin.getLevel() == 1) {
            mTvCouldNotParticipateDescribe.setText("您还未完成参拍资质认证");
            mBtnParticipate.setText("立即前往认证");
            registeredMemberMarkImg(StringUtils.toInteger(respGetAuctionDetail.getState()));
            mFlCouldNotParticipate.setVisibility(View.VISIBLE);
            mRlAuction.setVisibility(View.GONE);
        } else {
            mTvCouldNotParticipateDescribe.setText("您的保证金不足，请及时充值");
            mBtnParticipate.setText("立即充值");
            mFlCouldNotParticipate.setVisibility(View.VISIBLE);
            mRlAuction.setVisibility(View.GONE);
        }
    }

    /**
     * Mmrgin less than the minimum amount.
     */
    public void MmrginLessThanTheMinimumAmount() {
        // Level 1 sees the certification prompt and any other level the top-up prompt. Both hide
        // the auction block and retag from respGetAuctionDetail's state.
        if (mRespLogin != null && mRespLogin.getLevel() == 1) {
            mTvCouldNotParticipateDescribe.setText("您还未完成参拍资质认证");
            mBtnParticipate.setText("立即前往认证");
            registeredMemberMarkImg(StringUtils.toInteger(respGetAuctionDetail.getState()));
            mFlCouldNotParticipate.setVisibility(View.VISIBLE);
            mRlAuction.setVisibility(View.GONE);
        } else {
            mTvCouldNotParticipateDescribe.setText("您的保证金不足，请及时充值");
            registeredMemberMarkImg(StringUtils.toInteger(respGetAuctionDetail.getState()));
            mBtnParticipate.setText("立即充值");
            mFlCouldNotParticipate.setVisibility(View.VISIBLE);
            mRlAuction.setVisibility(View.GONE);
        }
    }

    /**
     * Bidding left module.
     *
     * @param CarPrice the car price
     */
    public void biddingLeftModule(int state, double CarPrice, String priceUserId) {
        // The cost breakdown is redrawn on every call, before the label, using the current detail
        // costs and the given price. A state outside 1 to 7 still updates the costs but leaves the
        // label.
        initCost(respGetAuctionDetail.getComCost(), respGetAuctionDetail.getServiceCost(), respGetAuctionDetail.getRescueCost(), respGetAuctionDetail.getOtherCost(), respGetAuctionDetail.getUsedCoupon() + "", CarPrice, priceUserId);
        switch (state) {
            case 1://设置投标价
                // States 1 and 2 produce identical output, as do 3 and 4. Only state 5 uses the
                // live-bidding price colour, and only state 7 labels the price as the user's own
                // bid.
                mTvStatusTextLabel.setBackgroundResource(R.mipmap.auctiondetails_set_proxy_price_tag_bg);
                mTvStatusTextLabel.setText("设置投标价");
                mTvProxyPrice.setText("当前价");
                mTvProxyPrice.setTextColor(getResources().getColor(R.color.AuctionDetailsPrice));
                break;
            case 2://设置投标价
                mTvStatusTextLabel.setBackgroundResource(R.mipmap.auctiondetails_set_proxy_price_tag_bg);
                mTvStatusTextLabel.setText("设置投标价");
                mTvProxyPrice.setText("当前价");
                mTvProxyPrice.setTextColor(getResources().getColor(R.color.AuctionDetailsPrice));
                break;
            case 3://等待竞拍当前没有代理价
                mTvStatusTextLabel.setBackgroundResource(R.mipmap.auctiondetails_waiting_for_the_bid_tab_bg);
                mTvStatusTextLabel.setText("等待竞价");
                mTvProxyPrice.setText("当前价");
                mTvProxyPrice.setTextColor(getResources().getColor(R.color.AuctionDetailsPrice));
                break;
            case 4://等待竞拍当前有代理价
                mTvStatusTextLabel.setBackgroundResource(R.mipmap.auctiondetails_waiting_for_the_bid_tab_bg);
                mTvStatusTextLabel.setText("等待竞价");
                mTvProxyPrice.setText("当前价");
                mTvProxyPrice.setTextColor(getResources().getColor(R.color.AuctionDetailsPrice));
                break;
            case 5://竞价中
                mTvStatusTextLabel.setBackgroundResource(R.mipmap.auctiondetails_bidding_make_bg);
                mTvStatusTextLabel.setText("竞价中");
                mTvProxyPrice.setText("当前价");
                mTvProxyPrice.setTextColor(getResources().getColor(R.color.AuctionDetailsUsingPrice));
                break;
            case 6://竞价结束，显示当前价
                mTvStatusTextLabel.setBackgroundResource(R.mipmap.auctiondetails_could_not_participate_bg);
                mTvStatusTextLabel.setText("竞价结束");
                mTvProxyPrice.setText("当前价");
                mTvProxyPrice.setTextColor(getResources().getColor(R.color.AuctionDetailsPrice));
                break;
            case 7://竞价结束，显示用户出价
                mTvStatusTextLabel.setBackgroundResource(R.mipmap.auctiondetails_could_not_participate_bg);
                mTvStatusTextLabel.setText("竞价结束");
                mTvProxyPrice.setText("您出价");
                mTvProxyPrice.setTextColor(getResources().getColor(R.color.AuctionDetailsPrice));
                break;
        }
    }


    /**
     * Registered member mark img.
     * <p>
     * 不可参拍马克img
     */
    public void registeredMemberMarkImg(int state) {
        // The codes match initSetData's auction states. 3, 4 and 5 all show the ended tag, and
        // unknown codes leave the tag unchanged.
        switch (state) {
            case 0://设置投标价
                mTvCouldNotParticipateMarking.setText("设置投标价");
                mTvCouldNotParticipateMarking.setBackgroundResource(R.mipmap.auctiondetails_set_proxy_price_tag_bg);
                break;
            case 1://等待竞拍
                mTvCouldNotParticipateMarking.setText("等待竞价");
                mTvCouldNotParticipateMarking.setBackgroundResource(R.mipmap.auctiondetails_waiting_for_the_bid_tab_bg);
                break;
            case 2://竞价中
                mTvCouldNotParticipateMarking.setText("竞价中");
                mTvCouldNotParticipateMarking.setBackgroundResource(R.mipmap.auctiondetails_bidding_make_bg);
                break;
            case 3://竞拍结束
            case 4://流拍
            case 5://成交
                mTvCouldNotParticipateMarking.setText("竞价结束");
                mTvCouldNotParticipateMarking.setBackgroundResource(R.mipmap.auctiondetails_could_not_participate_bg);
                break;

        }
    }


    /**
     * Bid end countdown.
     *
     * @param msg the msg
     */
    public void bidEndCountdown(String msg) {
        // Sets the ended panel's countdown text exactly as given, with no formatting here.
        mTvBidEndCountdown.setText(msg);
    }

    /**
     * Is can deal string.
     * <p>
     * 出价——是否可成交
     */
    public String isCanDeal(int currentPrice, int SysDealPrice, String bidCount) {
        // The returned "是"/"否" feeds log notes, and the mark is toggled as a side effect. With
        // currentPrice 18000 and SysDealPrice 18000 the mark shows and "是" returns. A currentPrice
        // of 0 or less returns "否" whatever the deal price is.
        String result = "";
        if (currentPrice > 0) {
            if (currentPrice >= SysDealPrice) {
                mTvStartBidding_IsDeal.setVisibility(View.VISIBLE);
                result = "是";
            } else {
                mTvStartBidding_IsDeal.setVisibility(View.GONE);
                result = "否";
            }
        } else {
            mTvStartBidding_IsDeal.setVisibility(View.GONE);
            result = "否";
        }
        return result;
    }

    /**
     * Is top agent price string.
     * <p>
     * 设置投标价——是否最高投标价
     */
    private String isTopAgentPrice(int currentPrice, int highAgentPrice) {
        String result = "";
        // With currentPrice 20000 and highAgentPrice 19000 it returns "是"; with 18000 it returns
        // "否". Equal prices count as top.
        if (currentPrice >= highAgentPrice) {
            result = "是";
        } else {
            result = "否";
        }
        return result;
    }

    /**
     * Is can deal wait bidding.
     * <p>
     * 等待竞价---顶部显示可成交信息
     */
    public void isCanDealWaitBidding(int currentPrice, int SysDealPrice) {
        // Unlike isCanDeal, there is no zero guard: 0 against a deal price of 0 still shows the
        // mark.
        if (currentPrice >= SysDealPrice) {
            mTvHasSetTheProxyPrice_IsDeal.setVisibility(View.VISIBLE);
        } else {
            mTvHasSetTheProxyPrice_IsDeal.setVisibility(View.GONE);
        }
    }

    /**
     * Is user highest price.
     * <p>
     * 竞拍中当前最高出价用户ID判断显示
     *
     * @param highestUserID the highestUserID
     */
    public void isUserHighestPrice(int highestUserID) {
        // The comparison unboxes the parsed user id, so mRespLogin must hold a numeric user id.
        if (highestUserID == StringUtils.toInteger(mRespLogin.getUserId())) {
            mTvStartBidding_CurrentHighPrice_IsHighestPrice.setVisibility(View.VISIBLE);
        } else {
            mTvStartBidding_CurrentHighPrice_IsHighestPrice.setVisibility(View.GONE);
        }
    }

    /**
     * General user rights bidding.
     * 一般用户权限
     */
    public void generalUserRightsBidding() {
        // Shows both raise buttons and hides the low-margin text inside the bidding panel.
        mBtStartBiddingOneThousand.setVisibility(View.VISIBLE);
        mBtStartBiddingOneHundred.setVisibility(View.VISIBLE);
        mTvStartBiddingUndermargined_txt.setVisibility(View.INVISIBLE);
    }

    /**
     * Init cost.
     *
     * @param comCost      the com cost
     * @param serviceCost  the service cost
     * @param rescueCost   the rescue cost
     * @param otherCost    the other cost
     * @param coupon       the coupon
     * @param AgencyPrice  the agency price
     * @param priceUserId  the priceUserId
     */
    public void initCost(String comCost, String serviceCost, String rescueCost, String otherCost, String coupon, Double AgencyPrice, String priceUserId) {
        // Example: price 50000 with commission "1500", service "300", rescue "200" and other "0"
        // gives a suitable price of 52000. A coupon of 500 gives a settlement price of 51500. If
        // the user is also the current bidder with the buyer-quote flag set and a reserved
        // commission of 1000, a further 500 is taken off, giving 51000.
        String SuitablePriceTotalCost = initSuitablePrice(comCost, serviceCost, rescueCost, otherCost, AgencyPrice);
        double yhqPrice = 0;

        mTvProxyPriceOne.setText(BiddingPageTool.subZeroAndDot(AgencyPrice.toString()));
        mTvCommissionOne.setText("+" + BiddingPageTool.subZeroAndDot(comCost));
        mTvServiceChargeOne.setText("+" + BiddingPageTool.subZeroAndDot(serviceCost));
        mTvRescueFeeOne.setText("+" + BiddingPageTool.subZeroAndDot(rescueCost));
        // Only null, empty or the exact string "0" hide the other-cost row. Something like "0.0"
        // still shows it.
        if (StringUtils.isNullOrEmpty(otherCost) || otherCost.equals("0")) {
            mTvOtherCostOne.setVisibility(View.GONE);
            mTvOtherCost.setVisibility(View.GONE);
            mTvOtherCostTwo.setVisibility(View.GONE);
            mTvOtherCostOne.setText("");
        } else {
            mTvOtherCostOne.setVisibility(View.VISIBLE);
            mTvOtherCost.setVisibility(View.VISIBLE);
            mTvOtherCostTwo.setVisibility(View.VISIBLE);
            mTvOtherCostOne.setText("+" + BiddingPageTool.subZeroAndDot(otherCost));
        }
        mTvSuitablePriceOne.setText(BiddingPageTool.subZeroAndDot(SuitablePriceTotalCost));

        //是否使用 优惠券
        if (respGetAuctionDetail.getUsedCoupon() > 0) {
            mTvVoucherOne.setText("-" + BiddingPageTool.subZeroAndDot(coupon));
            mTvXian.setVisibility(View.VISIBLE);
            rlYouHuiQuan.setVisibility(View.VISIBLE);
        } else {
            rlYouHuiQuan.setVisibility(View.GONE);
        }
        //当前价出价人是本人且使用当前买家报价时，显示佣金优惠（佣金-预留佣金）
        if (priceUserId.equals(mRespLogin.getUserId()) && respGetAuctionDetail.getIsUseCurrentBuyerQuote() == 1) {
            rlYouHui.setVisibility(View.VISIBLE);
            mTvXian.setVisibility(View.VISIBLE);
            yhqPrice = CurrencyUtils.sub(StringUtils.todouble(comCost), respGetAuctionDetail.getReservedCommission());
            tvYouHuiNum.setText("-" + BiddingPageTool.subZeroAndDot(yhqPrice + ""));
        } else {
            rlYouHui.setVisibility(View.GONE);
        }
        //判断是否显示结算价
        if (respGetAuctionDetail.getUsedCoupon() > 0 || (priceUserId.equals(mRespLogin.getUserId()) && respGetAuctionDetail.getIsUseCurrentBuyerQuote() == 1)) {
            String SettlementPriceRealPrice = CurrencyUtils.format(CurrencyUtils.sub(StringUtils.todouble(SuitablePriceTotalCost), StringUtils.todouble(coupon)), 3);
            // A zero or negative commission discount is not subtracted, though the discount row
            // may still display it.
            if (yhqPrice > 0) {
                SettlementPriceRealPrice = CurrencyUtils.format(CurrencyUtils.sub(StringUtils.todouble(SettlementPriceRealPrice), yhqPrice), 3);
            }
            mTvSettlementPriceOne.setText(BiddingPageTool.subZeroAndDot(SettlementPriceRealPrice));
            mTvXian.setVisibility(View.VISIBLE);
            rlShiJiHeShou.setVisibility(View.VISIBLE);
        } else {
            mTvXian.setVisibility(View.GONE);
            rlYouHuiQuan.setVisibility(View.GONE);
            rlYouHui.setVisibility(View.GONE);
            rlShiJiHeShou.setVisibility(View.GONE);

        }


    }

    /**
     * Init suitable price string.
     *
     * @param comCost      the com cost
     * @param serviceCost  the service cost
     * @param rescueCost   the rescue cost
     * @param otherCost    the other cost
     * @param AgencyPrice  the agency price
     * @return the string
     */
//初始化Price得到适当价
    public String initSuitablePrice(String comCost, String serviceCost, String rescueCost, String otherCost, Double AgencyPrice) {
        String SuitablePriceTotalCost;
        // Price plus commission, service and rescue, plus other cost unless it is null, empty or
        // "0". 50000 + 1500 + 300 + 200 gives 52000 before formatting.
        if (StringUtils.isNullOrEmpty(otherCost) || otherCost.equals("0")) {
            SuitablePriceTotalCost = CurrencyUtils.format(
                    CurrencyUtils.add(CurrencyUtils.add(AgencyPrice, StringUtils.todouble(comCost)),
                            CurrencyUtils.add(StringUtils.todouble(serviceCost), StringUtils.todouble(rescueCost))), 3);
        } else {
            SuitablePriceTotalCost = CurrencyUtils.format(
                    CurrencyUtils.add(CurrencyUtils.add(AgencyPrice, StringUtils.todouble(comCost)),
                            CurrencyUtils.add(StringUtils.todouble(serviceCost),
                                    CurrencyUtils.add(StringUtils.todouble(otherCost), StringUtils.todouble(rescueCost)))), 3);
        }
        return SuitablePriceTotalCost;
    }

    /**
     * Process bidding status switch visibility.
     * <p>
     * 处理竞价界面各个子界面切换
     *
     * @param State the state
     */
    public void processBiddingStatusSwitchVisibility(int State) {
        // States 1 to 5 show the panel at index State-1 and hide the other four. State 0 or
        // anything above 5 hides all five.
        for (int i = 0; i < auctionRlArray.length; i++) {
            if (i == State - 1) {
                auctionRlArray[i].setVisibility(View.VISIBLE);
            } else {
                auctionRlArray[i].setVisibility(View.GONE);
            }
        }
    }

    /**
     * Http set proxy.
     */
    public void httpSetProxy() {
        // Sends the field's current text as agentPrice. The SETAGENTPRICE reply reads the same
        // field again before clearing it.
        showCommonProgressDialog(true);
        Map<String, String> map = new HashMap<>();
        map.put("roundId", respGetAuctionDetail.getRoundId());
        map.put("auctionId", respGetAuctionDetail.getAuctionId());
        map.put("sessionKey", mRespLogin.getSessionKey());
        map.put("agentPrice", mEtProxyPrice.getText().toString());
        mHttpWrapper.post(Config.Url.SETAGENTPRICE, map, mHandler, Config.Task.SETAGENTPRICE);
    }

    /**
     * Http get sock real data.
     */
    public void httpGetSockRealData() {
        // No progress dialog is shown. The reply is drawn through socketBbidding, which ignores
        // prices below the one displayed.
        Map<String, String> map = new HashMap<>();
        map.put("roundId", respGetAuctionDetail.getRoundId());
        map.put("auctionId", respGetAuctionDetail.getAuctionId());
        map.put("sessionKey", mRespLogin.getSessionKey());
        mHttpWrapper.post(Config.Url.GETSOCKETEAKDATA, map, mHandler, Config.Task.GETSOCKETEAKDATA);
    }

    /**
     * Http price markup.
     *
     * @param priceRange the price range
     * @param data       the data
     */
    public void httpPriceMarkup(String priceRange, String currentPrice, String data) {
        // map is logged before currentPrice and sessionKey are added, so the log shows only round,
        // lot and increment.
        Map<String, String> map = new HashMap<>();
        map.put("roundId", respGetAuctionDetail.getRoundId());
        map.put("auctionId", respGetAuctionDetail.getAuctionId());
        map.put("priceRange", priceRange);

        Log.e("加价操作", map.toString());
        // The last pushed price is preferred over the detail's. initSetData clears respBidding so
        // a new lot starts from the detail price.
        if (respBidding != null) {
            map.put("currentPrice", BiddingPageTool.subZeroAndDot(respBidding.getCurrentPrice().toString()));
        } else {
            map.put("currentPrice", currentPrice);
        }
        map.put("sessionKey", mRespLogin.getSessionKey());
        // The extra data argument is what handleMessageImpl later reads as HttpWrapper.BACK_PARAMS
        // for the raise-bid log note.
        mHttpWrapper.post(Config.Url.AUCTIONBID, map, mHandler, 1000, data);
    }

    /**
     * Time stop.
     */
    public void setTimesStop() {
        // The null checks cover calls made before initData has created the timers.
        if (socketSetProxyTimer != null) {
            socketSetProxyTimer.Stop();
        }
        if (socketAuctionTimer != null) {
            socketAuctionTimer.Stop();
        }
    }

    /**
     * Auction format time.
     *
     * @param ms the ms
     */
    public void AuctionFormatTime(long ms) {
        // At 1000 ms or less, the count is zeroed and the timer stops. Otherwise the value is
        // split into digits: 754000 ms is 754 s, shown as 7 5 4, and then reduced by 1000, so the
        // next tick shows 753.
        if (ms <= 1000) {
            AuctionTimes = 0;
            socketAuctionTimer.Stop();
            mTvStartBiddingHundreds.setText("0");
            mTvStartBiddingTen.setText("0");
            mTvStartBiddingIndividual.setText("0");
        } else {
            Log.e("TimesMS", ms + "");
            Long second = ms / 1000;
            int Hundreds = (int) (second / 100);
            int Ten = (int) ((second - Hundreds * 100) / 10);
            int Individual = (int) (second - Hundreds * 100 - Ten * 10);
            mTvStartBiddingHundreds.setText(Hundreds + "");
            mTvStartBiddingTen.setText(Ten + "");
            mTvStartBiddingIndividual.setText(Individual + "");
            AuctionTimes -= 1000;
        }
    }

    /**
     * Format time string.
     *
     * @param ms the ms
     * @return the string
     */
    public static String formatTime(long ms) {
        // Example: 90061000 ms is 1 day, 1 hour, 1 minute and 1 second, which returns "01天01小时01
        // 分钟 01 秒". It is used only to build log notes.
        int ss = 1000;
        int mi = ss * 60;
        int hh = mi * 60;
        int dd = hh * 24;

        long day = ms / dd;
        long hour = (ms - day * dd) / hh;
        long minute = (ms - day * dd - hour * hh) / mi;
        long second = (ms - day * dd - hour * hh - minute * mi) / ss;
        long l = ms - day * dd - hour * hh - minute * mi - second * ss;
        String strDay = day < 10 ? "0" + day : "" + day; //天
        String strHour = hour < 10 ? "0" + hour : "" + hour;//小时
        String strMinute = minute < 10 ? "0" + minute : "" + minute;//分钟
        String strSecond = second < 10 ? "0" + second : "" + second;//秒
        return strDay + "天" + strHour + "小时" + strMinute + " 分钟 " + strSecond + " 秒";
    }

    /**
     * Sets proxy format time.
     *
     * @param ms the ms
     */
//设置投标价规则
    public void setProxyFormatTime(long ms) {
        // Example: 186300000 ms is 2 days, 3 hours and 45 minutes, giving digits 0 2 | 0 3 | 4 5.
        // With under a minute left, such as 30000 ms, the minute units digit is forced to 1 so the
        // display reads 1 minute, not zero.
        if (ms <= 1000) {
            socketSetProxyTimer.Stop();
            setProxyFormatText(0L, 0L, 0, 0, 0, 0);

        } else {
            Integer ss = 1000;
            Integer mi = ss * 60;
            Integer hh = mi * 60;
            Integer dd = hh * 24;

            Long day = ms / dd;
            Long sday = (ms / dd) / 10;
            Long day1 = (ms / dd) % 10;
            Long hour = (ms - day * dd) / hh;
            Long minute = (ms - day * dd - hour * hh) / mi;
            int hour_decade = (int) (hour / 10);
            int hour_unit = (int) (hour - hour_decade * 10);
            int min_decade = (int) (minute / 10);
            int min_unit = (int) (minute - min_decade * 10);
            // 不足一分钟时显示为1分钟
            if (day == 0 && hour == 0 && minute == 0) {
                min_unit = 1;
            }
            setProxyFormatText(sday, day1, hour_decade, hour_unit, min_decade, min_unit);
        }
    }

    /**
     * Sets proxy format text.
     * <p>
     * 最高设置投标价弹层，设置投标价，发起竞价时间显示方法
     *
     * @param sday        the day decade
     * @param day         the day unit
     * @param hour_decade the hour decade
     * @param hour_unit   the hour unit
     * @param min_decade  the min decade
     * @param min_unit    the min unit
     */
//设置投标价规则
    public void setProxyFormatText(Long sday, Long day, int hour_decade, int hour_unit, int min_decade, int min_unit) {
        // The set-bid panel gets both day digits, with the tens shown in two views. The waiting
        // panel has no tens-of-days view and receives only the units digit.
        mTvSetShiProxyDay.setText(sday + "");
        mTvSetShiProxyDay1.setText(sday + "");
        mTvSetProxyDay.setText(day + "");
        mTvSetProxyHourTen.setText(hour_decade + "");
        mTvSetProxyHourIndividual.setText(hour_unit + "");
        mTvSetProxyPartTen.setText(min_decade + "");
        mTvSetProxyPartIndividual.setText(min_unit + "");

        mTvHasSetTheProxyPriceDay.setText(day + "");
        mTvHasSetTheProxyPriceHourTen.setText(hour_decade + "");
        mTvHasSetTheProxyPriceHourIndividual.setText(hour_unit + "");
        mTvHasSetTheProxyPricePartTen.setText(min_decade + "");
        mTvHasSetTheProxyPricePartIndividual.setText(min_unit + "");
    }

    /**
     * 记录日志
     */
    public void preservationLog(String pageName, int type, String note, String imgUrl) {
        // Type codes used in this file: 3 for a raise bid, 4 for setting a proxy bid, 5 for a won
        // lot with a screenshot. Every other call passes an empty picture.
        LogInfo logInfo = new LogInfo();
        logInfo.setPageName(pageName);
        logInfo.setType(type);
        logInfo.setNote(note);
        logInfo.setPicture(imgUrl);
        CommonBuyerProcess.logToServer(logInfo, mRespLogin);
    }

    /**
     * 投标价描述
     */
    public void setProxyDescription() {
        // Replaces any previous myDialog. The onClick branches for its two buttons dismiss
        // whichever dialog myDialog holds at that point.
        myDialog = new MyDialog(getContext(), R.layout.dlg_proxy_description);
        myDialog.setCancelable(true);
        myDialog.setResetView(new MyDialog.ResetView() {
            @Override
            public void initView(Dialog dialog) {
                Button mBtAuctionRulesViewDetails = (Button) dialog.findViewById(R.id.mBtAuctionRulesViewDetails);
                Button mBtAuctionRulesClose = (Button) dialog.findViewById(R.id.mBtAuctionRulesClose);
                mBtAuctionRulesViewDetails.setOnClickListener(AuctionDetailsBiddingModuleFragment.this);
                mBtAuctionRulesClose.setOnClickListener(AuctionDetailsBiddingModuleFragment.this);
            }
        });
        myDialog.show();
    }

    /**
     * Sets on proxy set handler.
     *
     * @param onProxySetHandler the on proxy set handler
     */
    public void setOnProxySetHandler(OnProxySetHandler onProxySetHandler) {
        // Pass null to stop notifications. handleMessageImpl checks for null before calling
        // onProxy.
        mOnProxySetHandler = onProxySetHandler;
    }

    /**
     * The interface On proxy set handler.
     */
    public interface OnProxySetHandler {
        /**
         * On proxy set.
         *
         * @param respGetAuctionDetail the resp get auction detail
         */
        void onProxy(RespGetAuctionDetail respGetAuctionDetail);
    }
}
