/*
 * Drives the quote panel of a direct auction's detail page. initSetData fills in prices, the
 * remaining quote count and a state-dependent panel from a DirectRespondModel. It then starts a
 * countdown timer whose 12003 messages take one second off SetProxyTimes and redraw the day, hour
 * and minute digits. Quotes typed into the EditText are validated in onClick, confirmed in a
 * dialog and posted by httpSetProxy; handleMessageImpl handles the reply, updating the shown own
 * price and remaining count and disabling quoting when no quotes remain or the countdown ends.
 * Socket pushes reach socketBbidding, which rings and shows the new current price. initData must
 * run before any of these callbacks, because it sets the host activity and the ring.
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

/**
 * 竞价模块：包括代理设置(predetermined)、竞价（bidding）
 */
public class DirectAuctionDetailsBiddingModuleFragment extends BuyerFragment implements View.OnClickListener {
    /**
     * Holds the detail model passed to initSetData. setState reads its remaining quote count, and
     * a successful quote writes the new own price back into it.
     */
    public DirectRespondModel respGetAuctionDetail;
    @Bind(R.id.mTvCouldNotParticipateDescribe)
    public TextView mTvCouldNotParticipateDescribe;
    @Bind(R.id.mTvCouldNotParticipateMarking)
    public TextView mTvCouldNotParticipateMarking;
    @Bind(R.id.mFlCouldNotParticipate)
    public FrameLayout mFlCouldNotParticipate;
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
    /**
     * Holds the quote input, whose text is read both by the checks in onClick and as the price
     * that httpSetProxy sends.
     */
    @Bind(R.id.mEtProxyPrice)
    public EditText mEtProxyPrice;
    // 代理设置倒计时
    @Bind(R.id.mTvSetShiProxyDay)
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
    TextView mBtnParticipate;
    @Bind(R.id.mTvStatusTextLabel)
    TextView mTvStatusTextLabel;

    @Bind(R.id.rl_congradulation)
    RelativeLayout rl_congradulation;
    @Bind(R.id.rl_wait_result)
    RelativeLayout rl_wait_result;
    @Bind(R.id.rl_quote)
    RelativeLayout rl_quote;
    @Bind(R.id.times)
    TextView tv_times;
    @Bind(R.id.rl_higest)
    RelativeLayout rl_higest;

    // 代理设置倒计时定时器
    BiddingPageTimer socketSetProxyTimer;
    public RelativeLayout[] auctionRlArray;

    /**
     * Set by initSetData and sent with every quote request.
     */
    private String carId;
    @Override
    protected int getLayoutResId() {
        return R.layout.direct_fgm_auction_details_bidding_module;
    }

    @Override
    protected void initView() {
        super.initView();

    }

    @Override
    protected void initListener() {
        super.initListener();
        mBtProxyPriceConfirm.setOnClickListener( this );
        mBtnParticipate.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The cast requires the host to be a DirectAuctionDetailsFragmentActivity. Later handler
        // and socket callbacks use both fields set here.
        auctionDetailsFragmentActivity = (DirectAuctionDetailsFragmentActivity) getActivity();
        biddingRing = new BiddingRing( getActivity() );
    }

    // 提示框
    MyDialog myDialog, myDialogAgencyPrice;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mBtCancel:// 取消
                if (myDialog != null) {
                    myDialog.dismiss();
                }
                if (myDialogAgencyPrice != null) {
                    myDialogAgencyPrice.dismiss();
                }
                break;
            case R.id.mBtnParticipate:
                // Level 1 returns result 17 to the caller, finishes the activity and opens
                // certification with from=FROM_BID_DETAIL_ACT and request code 17. Every other case, no login
                // included, opens top-up.
                if ( (mRespLogin != null && mRespLogin.getLevel() == 1) ) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("from", Config.FROM_BID_DETAIL_ACT);
                    getActivity().setResult(17, getActivity().getIntent());
                    getActivity().finish();
                    forward(getActivity(), CertificationFragmentActivity.class, true, bundle, false, 17);
                } else {
                    forward(getActivity(), TopUpActivity.class);
                }
                break;
            case R.id.mBtProxyPriceConfirm: {// 确定报价，展示确认对话框
                // A null from toInteger stops here with the empty-quote toast, before any of the
                // other checks run.
                Integer inputProxyInt = StringUtils.toInteger(mEtProxyPrice.getText().toString());
                if (inputProxyInt == null) {
                    PromptUtils.showToast("报价不能为空");
                    break;
                }


                // The amount divided by 100 (5100 gives 51.0) is what BiddingPageTool.test checks,
                // alongside the lower bound of 100.
                Double inputProxyDouble = CurrencyUtils.div(StringUtils.toDouble(mEtProxyPrice.getText().toString()), 100);
                if (!BiddingPageTool.isInteger(mEtProxyPrice.getText().toString())) {
                    PromptUtils.showToast("请输入100整数倍金额");
                } else if (inputProxyInt < 100 || !BiddingPageTool.test(inputProxyDouble)) {
                    PromptUtils.showToast("请输入100整数倍金额");
                } else if (inputProxyInt <= StringUtils.toInteger(beginPrice) ) {
                    PromptUtils.showToast("提交金额必须高于起投价");
                } else {
                    confirmDialog("" + inputProxyInt);
                }
                break;
            }
            case R.id.mBtDetermine: // 确定
                if (myDialog != null) {
                    myDialog.dismiss();
                }
                if (myDialogAgencyPrice != null) {
                    myDialogAgencyPrice.dismiss();
                }
                // Submits the current input directly, after closing whichever of the two dialogs
                // exists.
                httpSetProxy();
                break;
            default:
                break;
        }
    }

    /**
     * 报价提交确认对话框
     */
    public void confirmDialog(String msg) {
        // The amount is shown in red inside HTML-styled content. Cancelling does nothing.
        // Confirming calls httpSetProxy, which sends the EditText's current text rather than msg.
        new ConfirmDialog( getActivity() ).setContent( "您的合手报价金额:<font color='#F2363C'>" + msg + "</font>元" ).setBoolenCancle( false ).setClicklistener( new ConfirmDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                httpSetProxy();
            }

            @Override
            public void doCancel() {
            }
        } ).init().show();

    }

    /**
     * Created in initData and played on every bidding push in socketBbidding.
     */
    private BiddingRing biddingRing;
    DirectAuctionDetailsFragmentActivity auctionDetailsFragmentActivity;

    @Override
    protected void handleMessageImpl(Message msg) {
        super.handleMessageImpl( msg );
        // Runs for every message, including each countdown tick.
        closeLoadingDialog();
        switch (msg.what) {
            // The value 12003 equals SetProxyTimerHandlerWhat, which is given to the timer, so the
            // two must change together. Each tick takes 1000 ms off the remaining time and redraws
            // the countdown.
            case 12003: // 代理设置，倒计时
                SetProxyTimes = SetProxyTimes - 1000;
                setProxyFormatTime( SetProxyTimes );
                break;
            case 90002:
            case 90004:
            case 90006:
                auctionDetailsFragmentActivity.socketReligation();
                break;
            case Config.Task.SENDQUOUT: // 报价
                PromptUtils.showToast(mCommonData.getMessage());
                // Only result 0 goes on to parse the data; any other result just shows the server
                // message above.
                if ( mCommonData.getResult().intValue() == 0 ) {
                    try {
                        JSONObject jsonObject = new JSONObject( mCommonData.getData() );
                        // optInt yields 0 for a missing key, so a response without times disables
                        // quoting through the check below.
                        int myPrice = jsonObject.optInt("myPrice");
                        int times = jsonObject.optInt("times");
                        String my = PublicUtil.subString( myPrice );
                        mEtProxyPrice.setText("");
                        mTvSettlementPrice.setText(my);
                        respGetAuctionDetail.setMyQuotePrice(my);
                        // The count label here is built from the quote_time string resource, then
                        // the count, then a closing parenthesis.
                        tv_times.setText(getString(R.string.quote_time) + times + ")");
                        auctionDetailsFragmentActivity.updateTitleFragment();
                        if (times<=0) {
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
     * Disables further quoting by swapping the button background, making the button unclickable
     * and making the input unfocusable. Nothing in this class re-enables them, so a later
     * initSetData leaves them disabled.
     */
    private void changeState(){
        mBtProxyPriceConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.direct_button_quote_over));
        mBtProxyPriceConfirm.setClickable(false);
        mEtProxyPrice.setFocusable(false);
    }

    /**
     * Fills the module: stores the model and car id, clears the last bidding push, and shows the
     * start price, own quote and remaining count. It then picks the state panel and restarts the
     * countdown. beginPrice and getMyQuotePrice must be integer strings, because Integer.parseInt
     * throws otherwise.
     */
    public void initSetData(DirectRespondModel respGetAuctionDetail , String carId) {
        this.respGetAuctionDetail = respGetAuctionDetail;
        this.carId = carId;
        respBidding = null;
        // 起价
         beginPrice = respGetAuctionDetail.getBeginPrice();
        String quotePrice = PublicUtil.subString( Integer.parseInt( beginPrice ) );
        String myPrice = PublicUtil.subString(Integer.parseInt(respGetAuctionDetail.getMyQuotePrice()));
        int times = respGetAuctionDetail.getTimes();
        tv_times.setText("(剩余报价次数："+times+")");
        mTvProxyPriceOne.setText( quotePrice );
        mTvSettlementPrice.setText(myPrice);
        int state = respGetAuctionDetail.getState();
        setState(state);
        // 设置代理时间
        String endAuctionTime = respGetAuctionDetail.getEndAuctionTime();

        // endAuctionTime is treated as remaining milliseconds, matching the 1000-per-tick
        // decrement and the formatter's units.
        SetProxyTimes = Long.parseLong( endAuctionTime );
        // Stops any earlier timer first, so repeated calls don't leave two timers posting ticks.
        // When the remaining time is zero or less, no timer starts and the digits are not redrawn.
        setTimesStop();
        if (SetProxyTimes > 0 ){
            socketSetProxyTimer = new BiddingPageTimer(getContext(), mHandler, SetProxyTimerHandlerWhat);
            socketSetProxyTimer.Start();
            // 设置代理时间
            setProxyFormatTime( SetProxyTimes );
        }
    }

    /**
     * Shows exactly one of four panels: state 3 shows the highest panel, 4 congratulations, 7
     * wait-result, and any other state the quote panel. Quoting is then disabled when no quotes
     * remain or the state is 5, so state 5 shows the quote panel in its inactive form.
     */
    private void setState(int state) {
        switch (state){
            case 3:
                rl_higest.setVisibility(View.VISIBLE);
                rl_wait_result.setVisibility(View.GONE);
                rl_quote.setVisibility(View.GONE);
                rl_congradulation.setVisibility(View.GONE);
                break;
            case 4:
                rl_congradulation.setVisibility(View.VISIBLE);
                rl_wait_result.setVisibility(View.GONE);
                rl_quote.setVisibility(View.GONE);
                rl_higest.setVisibility(View.GONE);
                break;
            case 7:
                rl_wait_result.setVisibility(View.VISIBLE);
                rl_congradulation.setVisibility(View.GONE);
                rl_quote.setVisibility(View.GONE);
                rl_higest.setVisibility(View.GONE);
                break;
            default:
                rl_quote.setVisibility(View.VISIBLE);
                rl_congradulation.setVisibility(View.GONE);
                rl_wait_result.setVisibility(View.GONE);
                rl_higest.setVisibility(View.GONE);
                break;
        }
        if (respGetAuctionDetail.getTimes() <=0 || state == 5) {
            changeState();
        }
    }

    private OnProxySetHandler mOnProxySetHandler;

    // 接口的定义（回调）
    public interface OnProxySetHandler {
        /**
         * Callback that takes a RespGetAuctionDetail; the listener is stored through
         * setOnProxySetHandler.
         */
        void onProxy(RespGetAuctionDetail respGetAuctionDetail);
    }

    public void setOnProxySetHandler(OnProxySetHandler onProxySetHandler) {
        this.mOnProxySetHandler = onProxySetHandler;
    }

    /**
     * Last parsed bidding push; initSetData resets it to null.
     */
    public DirectRespBidding respBidding;
    String beginPrice;
    // 竞价通知的处理
    public void socketBbidding(String s) {
        biddingRing.doSoundAndVibration();

        // Sound and vibration fire before parsing, so they play even when the payload cannot be
        // read.
        respBidding = GsonUtils.toObject( s, DirectRespBidding.class );
        assert respBidding != null;
        respBidding.getState();
        assert respBidding.getCurrentPrice() != null;

        // parseInt needs the current price to be an integer string. The result replaces the start
        // price that initSetData put in the same view.
        String currentPrice = PublicUtil.subString(Integer.parseInt(respBidding.getCurrentPrice()));
        mTvProxyPriceOne.setText( currentPrice );
    }

    /**
     * Sends carId, the login's session key and the raw input text, and the reply reaches
     * handleMessageImpl under Config.Task.SENDQUOUT. initSetData must have set carId, and a login
     * must exist.
     */
    public void httpSetProxy() {
        // 提交报价
        showCommonProgressDialog(true);
        Map<String, String> map = new HashMap<>();
        map.put("carId", carId);
        map.put("sessionKey", mRespLogin.getSessionKey());
        map.put("price", mEtProxyPrice.getText().toString());
        mHttpWrapper.post(Config.Url.SENDQUOUT, map, mHandler, Config.Task.SENDQUOUT);
    }




    // 设置代理时间
    public long SetProxyTimes;
    // 代理设置倒计定时器HandlerCode
    private final int SetProxyTimerHandlerWhat = 12003;

    /**
     * Does nothing when no timer has been created yet.
     */
    public void setTimesStop() {
        if (socketSetProxyTimer != null) {
            socketSetProxyTimer.Stop();
        }
    }

    // 用于设置代理格式转化时间
    public void setProxyFormatTime(long times) {
        // At one second or less, the digits go to zero, the timer stops, the activity refreshes
        // the detail and closes its threads, and quoting is disabled.
        if (times <= 1000) {
            // 时间到，停止倒计时并刷新详情
            setProxyFormatText( 0L, 0L, 0, 0, 0, 0 );
            // 关闭线程
            socketSetProxyTimer.Stop();
            auctionDetailsFragmentActivity.getAuctionDetail();
            auctionDetailsFragmentActivity.closeAllThreads();
            changeState();
        } else {
            // Unit sizes in milliseconds. A day is 86,400,000, which still fits in an int.
            Integer ss = 1000;
            Integer mi = ss * 60;
            Integer hh = mi * 60;
            Integer dd = hh * 24;
            // For 93,784,000 ms (1 day 2 h 3 min 4 s), day is 1 (tens digit 0, units digit 1),
            // hour is 2 and minute is 3; the seconds are dropped.
            Long day = times / (dd);

            Long sday = times / (dd) / 10; // 天数的“十位”数字
            Long day1 = (times / (dd)) % 10; // 天数的“个位”数字
            Long hour = (times - day * dd) / (hh); // 不足一天的小时数
            Long minute = (times - day * dd - hour * hh) / (mi);

            int hour_decade = (int) (hour / 10); // 小时的“十位”数字
            int hour_unit = (int) (hour - hour_decade * 10); // 小时的“个位”数字
            int min_decade = (int) (minute / 10); // 分钟的“十位”数字

            int min_unit = (int) (minute - min_decade * 10); // 分钟的“个位”数字
            // 不足一分钟时显示为1分钟
            if (day == 0 && hour == 0 && minute == 0) {
                // For example, 45,000 ms leaves day, hour and minute all 0, so the last digit is
                // forced to 1.
                min_unit = 1;
            }

            setProxyFormatText( sday, day1, hour_decade, hour_unit, min_decade, min_unit );

        }
    }

    // 赋值代理格式化时间
    public void setProxyFormatText(Long sday, Long day, int hour_decade, int hour_unit, int min_decade, int min_unit) {
        // Each digit goes to its own TextView. The day tens value is not capped, so 100 days or
        // more shows a two-digit value in this first view.
        mTvSetShiProxyDay.setText( sday + "" );
        mTvSetProxyDay.setText( day + "" );
        mTvSetProxyHourTen.setText( hour_decade + "" );
        mTvSetProxyHourIndividual.setText( hour_unit + "" );
        mTvSetProxyPartTen.setText( min_decade + "" );
        mTvSetProxyPartIndividual.setText( min_unit + "" );

    }

    /**
     * Builds a LogInfo from the four arguments and sends it, together with the current login,
     * through CommonBuyerProcess.logToServer.
     */
    public void preservationLog(String pageName, int type, String note, String pictureurl) {
        LogInfo info = new LogInfo();
        info.setPageName( pageName );
        info.setType( type );
        info.setNote( note );//日志信息
        info.setPicture( pictureurl );
        CommonBuyerProcess.logToServer( info, mRespLogin );
    }

}
