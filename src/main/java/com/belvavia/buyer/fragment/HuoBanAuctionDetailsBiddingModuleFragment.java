/*
 * Runs the buyer-side quote panel of a "合手" auction page: it shows prices, remaining quote count
 * and a countdown, and sends the user's quote. The host activity calls initSetData with the
 * auction detail. That call picks which result panel is visible, then restarts a BiddingPageTimer
 * that posts SetProxyTimerHandlerWhat messages to mHandler. Each timer message removes one second
 * from SetProxyTimes and redraws the digit views. When a second or less remains, it asks the
 * activity to reload the detail and disables quoting. A quote goes from onClick through validation
 * and a confirm dialog to httpSetProxy. Its reply comes back through handleMessageImpl as
 * Config.Task.SENDQUOUT.
 */
package com.belvavia.buyer.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.base.utils.CurrencyUtils;
import com.base.utils.StringUtils;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.CertificationFragmentActivity;
import com.belvavia.buyer.activity.TopUpActivity;
import com.belvavia.buyer.custom.ConfirmDialog;
import com.belvavia.buyer.custom.MyDialog;
import com.belvavia.buyer.fragment.base.BuyerFragment;
import com.belvavia.buyer.model.CommonBuyerProcess;
import com.belvavia.buyer.model.DirectRespBidding;
import com.belvavia.buyer.model.DirectRespondModel;
import com.belvavia.buyer.model.LogInfo;
import com.belvavia.buyer.model.RespGetAuctionDetail;
import com.belvavia.buyer.utils.BiddingPageTimer;
import com.belvavia.buyer.utils.BiddingPageTool;
import com.belvavia.buyer.utils.BiddingRing;
import com.belvavia.buyer.utils.GsonUtils;
import com.belvavia.buyer.utils.PromptUtils;
import com.belvavia.buyer.utils.PublicUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//合手拍车辆报价模块
public class HuoBanAuctionDetailsBiddingModuleFragment extends BuyerFragment implements View.OnClickListener {

    /**
     * These fields are filled by the generated view binder, so they are only usable between bind
     * and unbind.
     */
    @Bind(R.id.mFlCouldNotParticipate)
    public FrameLayout mFlCouldNotParticipate;
    @Bind(R.id.mTvCouldNotParticipateDescribe)
    public TextView mTvCouldNotParticipateDescribe;
    @Bind(R.id.mTvCouldNotParticipateMarking)
    public TextView mTvCouldNotParticipateMarking;
    @Bind(R.id.mRlAuction)
    public RelativeLayout mRlAuction;
    @Bind(R.id.mRlPriceDetails)
    public RelativeLayout mRlPriceDetails;
    @Bind(R.id.mTvProxyPriceOne)
    public TextView mTvProxyPriceOne;

    @Bind(R.id.mTvXian)
    public TextView mTvXian;

    @Bind(R.id.mTvSettlementPrice)
    public TextView mTvSettlementPrice;
    @Bind(R.id.mTvSettlementPriceTwo)
    public TextView mTvSettlementPriceTwo;

    @Bind(R.id.mEtProxyPrice) // 合手报价输入
    public EditText mEtProxyPrice;
    /**
     * The six countdown views each show one digit, in this order: tens of days, units of days,
     * tens and units of hours, tens and units of minutes. setProxyFormatText fills them.
     */
    @Bind(R.id.mTvSetShiProxyDay) // 时钟
    TextView mTvSetShiProxyDay;
    @Bind(R.id.mTvSetProxyDay)
    public TextView mTvSetProxyDay;
    @Bind(R.id.mTvSetProxyHourTen)
    public TextView mTvSetProxyHourTen;
    @Bind(R.id.mTvSetProxyHourIndividual)
    public TextView mTvSetProxyHourIndividual;
    @Bind(R.id.mTvSetProxyPartTen)
    public TextView mTvSetProxyPartTen;
    @Bind(R.id.mTvSetProxyPartIndividual)
    public TextView mTvSetProxyPartIndividual;
    @Bind(R.id.mTvProxyBid_txt)
    public TextView mTvProxyBid_txt;
    @Bind(R.id.mBtProxyPriceConfirm)
    public Button mBtProxyPriceConfirm;

    @Bind(R.id.mTvProxyPrice)
    public TextView mTvProxyPrice;
    @Bind(R.id.mBtnParticipate)
    TextView mBtnParticipate; // 参与
    @Bind(R.id.mTvStatusTextLabel)
    TextView mTvStatusTextLabel; // 状态显示
    @Bind(R.id.rl_congradulation)
    RelativeLayout rl_congradulation;
    @Bind(R.id.rl_wait_result)
    RelativeLayout rl_wait_result;
    @Bind(R.id.rl_quote)
    RelativeLayout rl_quote;
    @Bind(R.id.times)
    TextView tv_times;
    @Bind(R.id.tv_price_left_he_shou)
    TextView tvPriceLeftHeShou;
    @Bind(R.id.cooperate_price)
    TextView cooperatePrice;
    @Bind(R.id.frozen_price)
    TextView frozenPrice;
    @Bind(R.id.rl_higest)
    RelativeLayout rl_higest;


    public RelativeLayout[] auctionRlArray;

    /**
     * Remaining time in milliseconds. It comes from getEndAuctionTime in initSetData and is
     * lowered by 1000 on each timer message.
     */
    public long SetProxyTimes;

    /**
     * Message code the countdown timer posts to mHandler. It must not clash with 90002, 90004,
     * 90006 or Config.Task.SENDQUOUT, which handleMessageImpl also switches on.
     */
    private final int SetProxyTimerHandlerWhat = 0x2EE3;
    private String carId;

    /**
     * Starting price string from the auction detail. A quote must be strictly above it.
     */
    String beginPrice;

    MyDialog myDialog;
    // 代理出价
    MyDialog myDialogAgencyPrice;

    private OnProxySetHandler mOnProxySetHandler;

    /**
     * Replaced on each initSetData; setTimesStop stops the previous one first.
     */
    BiddingPageTimer socketSetProxyTimer;
    /**
     * Cast from getActivity in initData, so this fragment must be hosted by
     * HuoBanAuctionDetailsFragmentActivity or that cast throws.
     */
    HuoBanAuctionDetailsFragmentActivity auctionDetailsFragmentActivity;
    private BiddingRing biddingRing;

    /**
     * Reset to null by initSetData and replaced by each socketBbidding message.
     */
    public DirectRespBidding respBidding;
    public DirectRespondModel respGetAuctionDetail;

    @Override
    protected int getLayoutResId() {
        return R.layout.huo_ban_fgm_auction_details_bidding_module;
    }

    @Override
    protected void initView() {
        super.initView();

    }

    @Override
    protected void initListener() {
        super.initListener();
        // Only these two views get this listener here. The mBtCancel and mBtDetermine cases act
        // only if those views are given this listener too.
        mBtProxyPriceConfirm.setOnClickListener(this);
        mBtnParticipate.setOnClickListener(this);
    }

    @Override
    protected void initData() {

        auctionDetailsFragmentActivity = (HuoBanAuctionDetailsFragmentActivity) getActivity();

        biddingRing = new BiddingRing(getActivity());

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Closes whichever of the two dialogs exists, without sending anything.
            case R.id.mBtCancel:

                if (myDialog != null) {
                    myDialog.dismiss();
                }

                if (myDialogAgencyPrice != null) {
                    myDialogAgencyPrice.dismiss();
                }

                break;
            case R.id.mBtnParticipate: // 参拍

                //参拍证书类型为1的时候  进入选择页面
                if (mRespLogin != null && mRespLogin.getLevel() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("from", Config.FROM_BID_DETAIL_ACT);
                    // The current activity reports result code 17 and finishes before the
                    // certification screen is opened with request code 17.
                    getActivity().setResult(17, getActivity().getIntent());
                    getActivity().finish();
                    forward(getActivity(), CertificationFragmentActivity.class, true, bundle, false, 17);
                } else {
                    forward(getActivity(), TopUpActivity.class);
                }
                break;
            case R.id.mBtProxyPriceConfirm: // 合手最高出价

                // A null result (empty or non-numeric text) stops here with a toast, before the
                // later checks unbox or compare the value.
                Integer inputProxyInt = StringUtils.toInteger(mEtProxyPrice.getText().toString());
                if (inputProxyInt == null) {
                    PromptUtils.showToast("报价不能为空");
                    break;
                }

                // The amount is divided by 100 before the BiddingPageTool.test check below. For
                // example, input 1500 gives 15.0.
                Double inputProxyDouble = CurrencyUtils.div(StringUtils.toDouble(mEtProxyPrice.getText().toString()).doubleValue(), 100.0);
                if (!BiddingPageTool.isInteger(mEtProxyPrice.getText().toString())) {
                    PromptUtils.showToast("请输入100整数倍金额");
                    break;
                }
                // For example, 50 is rejected because it is below 100, before test is consulted.
                if (inputProxyInt < 100 || !BiddingPageTool.test(inputProxyDouble)) { // 合手出价必须是一百的倍数
                    PromptUtils.showToast("请输入100整数倍金额");
                    break;
                }

                // Equal is rejected. With beginPrice "1500", an input of 1500 fails and 1600
                // passes this check.
                if (inputProxyInt <= StringUtils.toInteger(beginPrice)) { // 出价金额必须高于起投价
                    PromptUtils.showToast("提交金额必须高于起投价");
                    break;
                }

                // Nothing is sent yet; the request goes out only if the user confirms the dialog.
                confirmDialog("" + inputProxyInt);
                break;
            case R.id.mBtDetermine: // 合手出价

                if (myDialog != null) {
                    myDialog.dismiss();
                }

                if (myDialogAgencyPrice != null) {
                    myDialogAgencyPrice.dismiss();
                }

                // Sends the current text of the price field after closing any open dialog.
                httpSetProxy();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the amount in red inside HTML content. Confirm calls httpSetProxy, which rereads the
     * input field rather than using msg, and cancel does nothing.
     */
    public void confirmDialog(String msg) {
        new ConfirmDialog(getActivity()).setContent("您的合手报价金额:<font color='#F2363C'>" + msg + "</font>元")
                .setBoolenCancle(false).setClicklistener(new ConfirmDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                httpSetProxy();
            }

            @Override
            public void doCancel() {

            }
        }).init().show();
    }

    @Override
    protected void handleMessageImpl(Message msg) {
        super.handleMessageImpl(msg);
        // Runs for every message, timer ticks included, so a loading dialog is closed on the next
        // tick even if no reply has come.
        closeLoadingDialog();

        switch (msg.what) {
            case SetProxyTimerHandlerWhat: // 合手出价计时器
                // The decrement assumes one timer message per second. The new value is what
                // setProxyFormatTime decides on.
                SetProxyTimes -= 1000;
                setProxyFormatTime(SetProxyTimes);
                break;
            // These three codes only ask the host activity to reconnect its socket.
            case 90002:
            case 90004:
            case 90006: {
                auctionDetailsFragmentActivity.socketReligation();
                break;
            }
            case Config.Task.SENDQUOUT: // 提交报价
                PromptUtils.showToast(mCommonData.getMessage());

                // The server message is toasted in every case; the fields below are read only when
                // the result is 0.
                if (mCommonData.getResult() == 0) {
                    try {
                        JSONObject jsonObject = new JSONObject(mCommonData.getData());
                        int myPrice = jsonObject.optInt("myPrice");
                        int times = jsonObject.optInt("times");

                        // Clearing the input after success means a repeat submit fails the empty
                        // check. The new price is also copied into the detail model so setState's
                        // text uses it later.
                        String my = PublicUtil.subString(myPrice);
                        mEtProxyPrice.setText("");
                        mTvSettlementPrice.setText(my);
                        respGetAuctionDetail.setMyQuotePrice(my);
                        tv_times.setText(getString(R.string.quote_time) + times + ")");

                        auctionDetailsFragmentActivity.updateTitleFragment();
                        // At zero or fewer remaining quotes, the confirm button is disabled at
                        // once.
                        if (times <= 0) {
                            changeState();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Must run before the timer, quoting or setState, because they all read fields set here.
     * beginPrice and getMyQuotePrice must be integer strings, or Integer.parseInt throws
     * NumberFormatException.
     */
    public void initSetData(DirectRespondModel respGetAuctionDetail, String carId) { // 拍卖详情
        this.respGetAuctionDetail = respGetAuctionDetail;
        this.carId = carId;
        respBidding = null;
        beginPrice = respGetAuctionDetail.getBeginPrice();
        String quotePrice = PublicUtil.subString(Integer.parseInt(beginPrice));
        String myPrice = PublicUtil.subString(Integer.parseInt(respGetAuctionDetail.getMyQuotePrice()));

        int times = respGetAuctionDetail.getTimes();
        tv_times.setText("(剩余报价次数：" + times + ")");

        mTvProxyPriceOne.setText(quotePrice);

        mTvSettlementPrice.setText(myPrice);

        int state = respGetAuctionDetail.getState();
        setState(state);

        String endAuctionTime = respGetAuctionDetail.getEndAuctionTime();
        // getEndAuctionTime is parsed as a millisecond count; a non-numeric value throws here.
        SetProxyTimes = Long.parseLong(endAuctionTime);

        // The old timer is stopped before a new one starts, so two timers never feed the same
        // counter. At zero or less no timer starts and the digits are left as they were.
        setTimesStop();
        if (SetProxyTimes > 0) {
            socketSetProxyTimer = new BiddingPageTimer(getContext(), mHandler, SetProxyTimerHandlerWhat);
            socketSetProxyTimer.Start();
            setProxyFormatTime(SetProxyTimes);
        }
    }

    /**
     * 3 shows the waiting panel, 4 the winning panel with price and deposit, and 7 or any other
     * value the quote panel. rl_higest is hidden in every case.
     */
    private void setState(int state) {
        switch (state) {
            case 3: //等待结果
                rl_higest.setVisibility(View.GONE);

                rl_wait_result.setVisibility(View.VISIBLE);
                rl_quote.setVisibility(View.GONE);
                rl_congradulation.setVisibility(View.GONE);
                break;
            case 4: //恭喜拍下
                rl_congradulation.setVisibility(View.VISIBLE);
                tvPriceLeftHeShou.setText("您的报价");
                cooperatePrice.setText("合手价：" + respGetAuctionDetail.getMyQuotePrice());
                frozenPrice.setText("冻结保证金：" + respGetAuctionDetail.getFrozenMoney());
                rl_wait_result.setVisibility(View.GONE);
                rl_quote.setVisibility(View.GONE);
                rl_higest.setVisibility(View.GONE);

                break;
            case 7:
                rl_wait_result.setVisibility(View.GONE);
                rl_congradulation.setVisibility(View.GONE);
                rl_quote.setVisibility(View.VISIBLE);
                rl_higest.setVisibility(View.GONE);
                break;
            default:
                rl_quote.setVisibility(View.VISIBLE);
                rl_congradulation.setVisibility(View.GONE);
                rl_wait_result.setVisibility(View.GONE);
                rl_higest.setVisibility(View.GONE);
                break;
        }
        //如果次数没了或者状态为5、7 则都屏蔽提交出价按钮
        if (respGetAuctionDetail.getTimes() <= 0 || state == 5 || state == 7) {
            changeState();
        }
    }


    //次数没了 或者最终结果都要不能出价不可点击
    private void changeState() {
        // The input also loses focusability, so both the button and the text field stop taking
        // input.
        mBtProxyPriceConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.direct_button_quote_over));
        mBtProxyPriceConfirm.setClickable(false);
        mEtProxyPrice.setFocusable(false);
    }


    /**
     * Called with a JSON push from the socket. It rings and vibrates first, then parses the data
     * and shows the pushed current price in the price view.
     */
    public void socketBbidding(String data) {
        biddingRing.doSoundAndVibration();

        respBidding = GsonUtils.toObject(data, DirectRespBidding.class);

        assert respBidding != null;
        respBidding.getState();

        assert respBidding.getCurrentPrice() != null;
        // getCurrentPrice must be an integer string; it goes through Integer.parseInt and then the
        // same formatting as the initial price.
        String currentPrice = PublicUtil.subString(Integer.parseInt(respBidding.getCurrentPrice()));

        mTvProxyPriceOne.setText(currentPrice);
    }

    /**
     * Needs carId set by initSetData and a non-null mRespLogin. The reply is handled in
     * handleMessageImpl under Config.Task.SENDQUOUT.
     */
    public void httpSetProxy() { // 合手出价
        showCommonProgressDialog(true);

        Map<String, String> map = new HashMap<>();
        map.put("carId", carId);
        map.put("sessionKey", mRespLogin.getSessionKey());
        // The raw field text is sent, not the parsed value from onClick.
        map.put("price", mEtProxyPrice.getText().toString());

        mHttpWrapper.post(Config.Url.SEND_QUOTE_HUO_BAN_PAI, map, mHandler, Config.Task.SENDQUOUT);
    }

    public void setTimesStop() {
        if (socketSetProxyTimer != null) {
            socketSetProxyTimer.Stop();
        }
    }

    /**
     * For example, ms = 90,000,000 gives 1 day and 1 hour, shown as 0 1 0 1 0 0. The constants
     * stay within int; dd is 86,400,000.
     */
    public void setProxyFormatTime(long ms) { // 合手出价计时器
        int ss = 1000;
        int mi = ss * 60;
        int hh = mi * 60;
        int dd = hh * 24;

        Long day = ms / dd;
        Long sday = ms / dd / 10;
        Long day1 = ms / dd % 10;
        Long hour = (ms - day * dd) / hh;
        Long minute = (ms - day * dd - hour * hh) / mi;

        int hour_decade = (int) (hour / 10);
        int hour_unit = (int) (hour - hour_decade * 10);
        int min_decade = (int) (minute / 10);
        int min_unit = (int) (minute - min_decade * 10);

        // Under one minute left, the last digit is forced to 1. For example, 30,000 ms shows as
        // one minute rather than all zeros.
        if (day == 0 && hour == 0 && minute == 0) {
            min_unit = 1;
        }

        // At one second or less the digits are zeroed and the timer stopped. The host then reloads
        // the detail and closes its threads, and quoting is disabled.
        if (ms <= 1000) {
            setProxyFormatText(0l, 0l, 0, 0, 0, 0);
            socketSetProxyTimer.Stop();
            auctionDetailsFragmentActivity.getAuctionDetail();
            auctionDetailsFragmentActivity.closeAllThreads();
            changeState();
        } else {
            setProxyFormatText(sday, day1, hour_decade, hour_unit, min_decade, min_unit);
        }
    }

    /**
     * Each argument is written as text into one digit view, in the order the countdown is laid
     * out.
     */
    public void setProxyFormatText(Long sday, Long day, int hour_decade, int hour_unit, int min_decade, int min_unit) {
        mTvSetShiProxyDay.setText("" + sday);
        mTvSetProxyDay.setText("" + day);
        mTvSetProxyHourTen.setText("" + hour_decade);
        mTvSetProxyHourIndividual.setText("" + hour_unit);
        mTvSetProxyPartTen.setText("" + min_decade);
        mTvSetProxyPartIndividual.setText("" + min_unit);
    }

    /**
     * Builds a LogInfo from the four arguments and passes it with the login to
     * CommonBuyerProcess.logToServer.
     */
    public void preservationLog(String pageName, int type, String note, String imgUrl) {
        LogInfo logInfo = new LogInfo();
        logInfo.setPageName(pageName);
        logInfo.setType(type);
        logInfo.setNote(note);
        logInfo.setPicture(imgUrl);
        CommonBuyerProcess.logToServer(logInfo, mRespLogin);
    }

    /**
     * Only stores the handler in mOnProxySetHandler.
     */
    public void setOnProxySetHandler(OnProxySetHandler onProxySetHandler) {
        this.mOnProxySetHandler = onProxySetHandler;
    }

    /**
     * Callback type that receives an auction detail object as RespGetAuctionDetail.
     */
    public interface OnProxySetHandler {
        void onProxy(RespGetAuctionDetail respVehicleDetail);
    }

}
