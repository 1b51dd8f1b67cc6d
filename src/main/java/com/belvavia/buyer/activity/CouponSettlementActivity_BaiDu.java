/*
 * Shows the settlement details for one auctioned car and builds the request for a payment order.
 * initData reads the car model from the intent extra "carModel", fills the price rows in
 * setViewData and asks the server for the luBaoBi balance. The reply, in handleMessageImpl, stores
 * the total and used amounts and calls initLuBaoBi to enable and cap the luBaoBi field. A coupon
 * picked in DiscountActivity comes back through onActivityResult, which sets discount and ticketId
 * and recomputes the caps. Two TextWatchers keep luBaoBi, the pay amount, serviceCharge and
 * actalPay in step; the confirm button sends these in requestOrderNo, and a PAY_SUCCESS event
 * closes the screen.
 */
package com.belvavia.buyer.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.base.utils.CurrencyUtils;
import com.base.utils.StringUtils;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.base.BuyerActivity;
import com.belvavia.buyer.custom.HorseRaceLampTextView;
import com.belvavia.buyer.eventbus.EventConfig;
import com.belvavia.buyer.eventbus.EventMsg;
import com.belvavia.buyer.model.CommonBuyerProcess;
import com.belvavia.buyer.model.PayModel;
import com.belvavia.buyer.model.RespAuctionCarModel;
import com.belvavia.buyer.model.RespDiscountTicket;
import com.belvavia.buyer.utils.GsonUtils;
import com.belvavia.buyer.utils.PriceFormtUtil;
import com.belvavia.buyer.utils.PromptUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述: 结算  优惠券。
 */
@SuppressLint("SetTextI18n")
public class CouponSettlementActivity_BaiDu extends BuyerActivity implements View.OnClickListener {

    @Bind(R.id.mBtnSure)            Button mBtnSure;
    @Bind(R.id.mTvActualPay)        TextView mTvActualPay;
    @Bind(R.id.mTvServiceCharge)    TextView mTvServiceCharge;
    @Bind(R.id.mEtPayAmount_Fare)   EditText mEtPayAmount_Fare;
    @Bind(R.id.mTvPayType)          TextView mTvPayType;
    @Bind(R.id.mLlCoupon)           LinearLayout mLlCoupon;
    @Bind(R.id.mTvCoupon)           TextView mTvCoupon;
    @Bind(R.id.mTvServiceChargeDesc)TextView mTvServiceChargeDesc;

    @Bind(R.id.mIvthumbUrl)	        ImageView mIvthumbUrl;
    @Bind(R.id.mTvLisenceNo)        TextView mTvLisenceNo;
    @Bind(R.id.mTvLocation)         TextView mTvLocation;
    @Bind(R.id.mTvAuctionTitle)     HorseRaceLampTextView mTvAuctionTitle;

    @Bind(R.id.mTvDealPrice)        TextView mTvDealPrice;
    @Bind(R.id.mTvDealPrice_Fare)   TextView mTvDealPrice_Fare;
    @Bind(R.id.mTvDealPrice_FareName)   TextView mTvDealPrice_FareName;
    @Bind(R.id.mTvComCost)          TextView mTvComCost;
    @Bind(R.id.mTvComCost_Fare)     TextView mTvComCost_Fare;
    @Bind(R.id.mTvComCost_FareName)     TextView mTvComCost_FareName;
    @Bind(R.id.mTvServiceCost)      TextView mTvServiceCost;
    @Bind(R.id.mTvServiceCost_Fare) TextView mTvServiceCost_Fare;
    @Bind(R.id.mTvServiceCost_FareName) TextView mTvServiceCost_FareName;
    @Bind(R.id.mTvRescueCost)       TextView mTvRescueCost;
    @Bind(R.id.mTvRescueCost_Fare)  TextView mTvRescueCost_Fare;
    @Bind(R.id.mTvRescueCost_FareName)  TextView mTvRescueCost_FareName;
    @Bind(R.id.mLlOtherCost)        LinearLayout mLlOtherCost;
    @Bind(R.id.mTvOtherCost)        TextView mTvOtherCost;
    @Bind(R.id.mTvOtherCost_Fare)   TextView mTvOtherCost_Fare;
    @Bind(R.id.mTvOtherCost_FareName)   TextView mTvOtherCost_FareName;

    @Bind(R.id.mLlDiscountCost)     LinearLayout mLlDiscountCost;
    @Bind(R.id.mTvDiscountCost)     TextView mTvDiscountCost;
    @Bind(R.id.mTvDiscount_Fare)   TextView mTvDiscount_Fare;
    @Bind(R.id.mTvDiscount_FareName)   TextView mTvDiscount_FareName;
    @Bind(R.id.mTvRealPrice)        TextView mTvRealPrice;
    @Bind(R.id.mTvRealPrice_Fare)   TextView mTvRealPrice_Fare;
    @Bind(R.id.mTvRealPrice_FareName)   TextView mTvRealPrice_FareName;

    @Bind(R.id.mLlBenefitPrice)     LinearLayout mLlBenefitPrice;//优惠价和过户保证金
    @Bind(R.id.mTvBenefitPrice)     TextView mTvBenefitPrice;
    @Bind(R.id.mTvBenefitPrice_Fare)TextView mTvBenefitPrice_Fare;
    @Bind(R.id.mTvBenefitPrice_FareName)TextView mTvBenefitPrice_FareName;
    @Bind(R.id.mLlAmountPaid)       LinearLayout mLlAmountPaid;
    @Bind(R.id.mTvAmountPaid)       TextView mTvAmountPaid;
    @Bind(R.id.mTvAmountPaid_Fare)  TextView mTvAmountPaid_Fare;
    @Bind(R.id.mTvAmountPaid_FareName)  TextView mTvAmountPaid_FareName;
    @Bind(R.id.mLlWaitPay)          LinearLayout mLlWaitPay;
    @Bind(R.id.mTvWaitPay)          TextView mTvWaitPay;
    @Bind(R.id.mTvWaitPay_Fare)     TextView mTvWaitPay_Fare;
    @Bind(R.id.mTvWaitPay_FareName)     TextView mTvWaitPay_FareName;
    @Bind(R.id.mLlServiceCharge)    LinearLayout mLlServiceCharge;
    @Bind(R.id.mTvServiceCharge_Fare)   TextView mTvServiceCharge_Fare;

    @Bind(R.id.mLlRoot)             LinearLayout mLlRoot;

    @Bind(R.id.et_lu_bao_bi)        EditText etLuBaoBi;//路宝币抵扣
    @Bind(R.id.ll_lu_bao_bi)        LinearLayout llLuBaoBi;//路宝币抵扣
    @Bind(R.id.tv_to_detail) TextView tvToDetail;//借记卡限额说明链接

    /**
     * Set from the intent extras in initData and read by almost every other method, so none of
     * them may run before initData assigns it.
     */
    RespAuctionCarModel carModel;

    /**
     * Set only by the pay amount watcher. It is sent as servicecharge, and it is added to the
     * typed amount to form actalPay.
     */
    private int serviceCharge;//手续费
    /**
     * Holds the typed pay amount plus serviceCharge, and is sent as "amount". It is refreshed only
     * when the pay field is non-empty, so an empty field keeps the previous total.
     */
    private int actalPay;//实际支付
    /**
     * Capped at comCost in onActivityResult. It is subtracted from waitPay in every pay limit and
     * from comCost in every luBaoBi limit.
     */
    private int discount;//优惠券可以抵用的金额
    /**
     * 0 means no coupon is chosen, and requestOrderNo sends an empty ticketid for it.
     */
    private int ticketId;//优惠券id

    /**
     * The value typed in the luBaoBi field after the watcher and initLuBaoBi clamp it. It is sent
     * as lubaoMoney.
     */
    private int luBaoBi = 0;//路宝币
    /**
     * Read from the server field "used" and subtracted from the commission room before luBaoBi is
     * capped.
     */
    private int luBaoBiUsed = 0;//路宝币已经使用的金额
    /**
     * Stays -1 until the GET_LU_BAO_BI_NUM reply arrives. The field is disabled until then, so the
     * clamp in the watcher does not normally see -1.
     */
    private int luBaoBiSum = -1;//路宝币 总金额 从接口获取

    //支付方式
    private String paytype = "DEBITCARD";


    @Override
    protected int getLayoutResId() {
        return R.layout.act_coupon_settlement;
    }

    /**
     * Registration here pairs with unregister in onDestroy, so onEvent only receives events while
     * the activity exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册事件
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //释放事件
        EventBus.getDefault().unregister(this);
    }

    /**
     * Without extras the screen closes at once. With extras it shows the model, requests the
     * luBaoBi balance, and only then attaches the luBaoBi watcher.
     */
    @Override
    protected void initData() {
        super.initData();
        if(getIntent().getExtras() == null){
            finish();
            return;
        }
        carModel = (RespAuctionCarModel)getIntent().getExtras().getSerializable("carModel");

        mCommonTitle.setTitle("支付确定");
        mTvPayType.setText("储蓄卡");
        setViewData();
        // Disabled until initLuBaoBi runs on the balance reply, so no input is compared against a
        // luBaoBiSum of -1.
        etLuBaoBi.setEnabled(false);
        // The request is asynchronous. Its reply reaches handleMessageImpl under
        // GET_LU_BAO_BI_NUM.
        getLuBaoBi();
        etLuBaoBi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (TextUtils.isEmpty(s)) {
                        luBaoBi = 0;
                    } else {
                        // Text with a dot gets past Float.valueOf, but Integer.parseInt on the
                        // next line then throws. So "1.5" ends in the catch and luBaoBi is
                        // unchanged.
                        if (s.toString().contains(".")) {
                            Float fl = Float.valueOf(s.toString());
                        }
                        luBaoBi = Integer.parseInt(s.toString().replace(",", ""));
                        // Input such as "00" parses to 0 but is longer than one character. It is
                        // replaced with "0", and the second pass does the rest.
                        if (luBaoBi == 0 && s.length() > 1) {
                            etLuBaoBi.setText("0");
                            return;
                        }
                    }
                    // The room for luBaoBi is the smaller of comCost and waitPay, less discount
                    // and luBaoBiUsed, floored at 0. Example: comCost 500, waitPay 3000, discount
                    // 100 and used 50 give 350.
                    int yongJinCha;
                    if (carModel.getComCost() > carModel.getWaitPay()) {
                        yongJinCha = carModel.getWaitPay() - discount -luBaoBiUsed;
                    } else {
                        yongJinCha = (int) (carModel.getComCost() - discount -luBaoBiUsed);
                    }
                    if (yongJinCha < 0) {
                        yongJinCha = 0;
                    }
                    // The value is clamped to the smaller of luBaoBiSum and the room. Example: a
                    // sum of 200, a room of 350 and input 300 give 200. The clamped text goes
                    // through the watcher again and then passes this check.
                    if (luBaoBi > luBaoBiSum || luBaoBi > yongJinCha) {
                        luBaoBi = (luBaoBiSum > yongJinCha ? yongJinCha : luBaoBiSum);
                        etLuBaoBi.setText(MessageFormat.format("{0}", luBaoBi));
                        try {
                            // Moves the cursor to the end of the rewritten text. Any failure here
                            // is ignored.
                            etLuBaoBi.setSelection(MessageFormat.format("{0}", luBaoBi).length());
                        } catch (Exception e) {
                        }
                    }
                    // The pay amount is lowered only when it reaches waitPay - discount - luBaoBi,
                    // with a floor of 0. Example: 3000 - 100 - 200 = 2700, so 3000 becomes 2700
                    // while 1000 stays. setText also triggers the pay watcher.
                    if (!StringUtils.isNullOrEmpty(mEtPayAmount_Fare.getText().toString())) {
                        if (carModel.getWaitPay() - discount - luBaoBi <= Integer.parseInt(mEtPayAmount_Fare.getText().toString())) {
                            int p = carModel.getWaitPay() - discount - luBaoBi;
                            if (p < 0) {
                                p = 0;
                            }
                            mEtPayAmount_Fare.setText(p + "");
                        }
                    }
                }catch (Exception e){

                }
            }
        });
    }

    /**
     * 获取路宝币
     */
    private void getLuBaoBi(){
        // The reply is routed through mHandler under GET_LU_BAO_BI_NUM, where the total and used
        // amounts are read.
        Map<String, String> params = new HashMap<>();
        params.put("sessionKey", mRespLogin.getSessionKey());
        params.put("vehicleID", "" + carModel.getAuctionVehicleResultID());
        //路宝币
        mHttpWrapper.post(Config.Url.GET_LU_BAO_BI_NUM, params, mHandler, Config.Task.GET_LU_BAO_BI_NUM);
    }

    /**
     * 初始化路宝币金额
     */
    private void initLuBaoBi(){
        // A car with isDirectCar equal to 1 cannot use luBaoBi. The field stays disabled, and
        // luBaoBi is not changed here.
        if (carModel.getIsDirectCar() == 1) {
            etLuBaoBi.setEnabled(false);
            etLuBaoBi.setHint("可用路宝币：0");
        } else {
            etLuBaoBi.setEnabled(true);
            // The room here is comCost less discount and used, without the waitPay comparison the
            // watcher makes. Example: comCost 500, discount 100 and used 50 give 350, and bi is
            // min(350, sum).
            int yongJinCha = (int) (carModel.getComCost() - discount -luBaoBiUsed);
            int bi = (yongJinCha > luBaoBiSum ? luBaoBiSum : yongJinCha);
            // With no room, the field is disabled and cleared. Clearing it runs the watcher with
            // empty text, which also leaves luBaoBi at 0.
            if (bi <= 0) {
                bi = 0;
                etLuBaoBi.setEnabled(false);
                etLuBaoBi.setText("");
                luBaoBi = 0;
            }else if(luBaoBi > bi){
                luBaoBi = bi;
                etLuBaoBi.setText(luBaoBi+"");
            }
            etLuBaoBi.setHint("可用路宝币：" + PriceFormtUtil.formatString(bi));
        }
    }


    /**
     * Sets up the click targets and the pay amount watcher that derives serviceCharge and actalPay
     * from the typed amount.
     */
    @Override
    protected void initListener() {
        super.initListener();
        mTvServiceChargeDesc.setOnClickListener(this);
        mBtnSure.setOnClickListener(this);
        String exchange =this.getResources().getString(R.string.str_bu_yong_yin_hang_zai_xian___);

        // The string resource holds HTML, so the link text is rendered with its markup.
        tvToDetail.setText(Html.fromHtml(exchange));
        tvToDetail.setOnClickListener(this);
        mLlCoupon.setOnClickListener(this);
        mEtPayAmount_Fare.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text changes nothing, so serviceCharge and actalPay keep their old values.
                // There is no catch here, so text that Integer.parseInt cannot read throws out of
                // the watcher.
                String str = s.toString();
                if (!StringUtils.isNullOrEmpty(str)) {
                    if (!StringUtils.isNullOrEmpty(mTvPayType.getText().toString())) {
                        // CREDITCARD charges the amount times the model's rate, rounded to 0
                        // decimals. DEBITCARD takes the model's fixed fee whatever the amount is.
                        if("CREDITCARD".equals(paytype)) {
                            serviceCharge = (int) CurrencyUtils.round(Integer.parseInt(str) * carModel.getCreditcardRate(), 0);
                        }else if("DEBITCARD".equals(paytype)) {
                            serviceCharge = carModel.getCurrDcScFee();
                        }
                    }

                    mTvServiceCharge.setText(serviceCharge + "元");
                    // Example: amount 2700 and fee 10 give actalPay 2710, which requestOrderNo
                    // sends as amount.
                    actalPay = Integer.parseInt(str) + serviceCharge;
                    mTvActualPay.setText(PriceFormtUtil.formatString(actalPay) + "元");
                }
            }
        });
    }

    private void setViewData() {
        // Shows only the model's coupon. onActivityResult later replaces it with coupon +
        // discount.
        mTvDiscount_Fare.setText("-" + carModel.getCoupon());
        mTvDealPrice_Fare.setText(PriceFormtUtil.formatString(carModel.getDealPrice()));

        mTvComCost_Fare.setText(PriceFormtUtil.formatString(carModel.getComCost()));

        mTvAmountPaid_Fare.setText(PriceFormtUtil.formatString(carModel.getAmountPaid()));
        mTvWaitPay_Fare.setText(PriceFormtUtil.formatString(carModel.getWaitPay()));
        mTvServiceCost_Fare.setText(PriceFormtUtil.formatString(carModel.getServiceCost()));
        mTvRescueCost_Fare.setText(PriceFormtUtil.formatString(carModel.getRescueCost()));
        mTvServiceCharge_Fare.setText("（含其他费用：" + PriceFormtUtil.formatString(carModel.getServiceCharge()) + "元）");
        // getOtherCost is a string. The row is hidden only when it is empty or exactly "0".
        if(!StringUtils.isNullOrEmpty(carModel.getOtherCost())
					&& !carModel.getOtherCost().equals("0")){//其他费用
				mLlOtherCost.setVisibility(View.VISIBLE);
				mTvOtherCost_Fare.setText(carModel.getOtherCost());
			}else{
				mLlOtherCost.setVisibility(View.GONE);
				mTvOtherCost_Fare.setText("");
			}
        // Only the label depends on the state string. Both branches show getRealPrice.
        if (!"已退车".equals(carModel.getCurrentStateString())) {//已退车
            mTvRealPrice.setText("结算价:");
            mTvRealPrice_Fare.setText(PriceFormtUtil.formatString(carModel.getRealPrice()));
        } else {
            mTvRealPrice.setText("合手价:");
            mTvRealPrice_Fare.setText(PriceFormtUtil.formatString(carModel.getRealPrice()));
        }

        ImageLoader.getInstance().displayImage(carModel.getThumbUrl(), mIvthumbUrl);
        mTvLisenceNo.setText(carModel.getLisenceNo());
        // Seeds the pay amount with waitPay. If the pay watcher is already attached, this also
        // computes serviceCharge and actalPay.
        mEtPayAmount_Fare.setText("" + carModel.getWaitPay());
        if (StringUtils.isNullOrEmpty(carModel.getLocation())) {
            mTvLocation.setText("[暂无]");
        } else {
            mTvLocation.setText("[" + carModel.getLocation() + "]");
        }
        if (StringUtils.isNullOrEmpty(carModel.getAuctionTitle())) {
            mTvAuctionTitle.setText("零配件");
        } else {
            mTvAuctionTitle.setText(carModel.getAuctionTitle());
        }

        if (carModel.getAmountPaid() > 0) {//已付金额
            mLlAmountPaid.setVisibility(View.VISIBLE);
        }else{
            mLlAmountPaid.setVisibility(View.GONE);
        }
        // The wait pay row is hidden when nothing is owed or when waitPay equals realPrice.
        if (carModel.getWaitPay() > 0 && carModel.getWaitPay() != carModel.getRealPrice()) {//待付金额
            mLlWaitPay.setVisibility(View.VISIBLE);
        }else{
            mLlWaitPay.setVisibility(View.GONE);
        }
        if (carModel.getServiceCharge() > 0) {//手续费
            mLlServiceCharge.setVisibility(View.VISIBLE);
        }else{
            mLlServiceCharge.setVisibility(View.GONE);
        }

        if (carModel.getCoupon() > 0) {//优惠
            mLlDiscountCost.setVisibility(View.VISIBLE);
        }else{
            mLlDiscountCost.setVisibility(View.GONE);
        }
			if(!StringUtils.isNullOrEmpty(carModel.getOtherCost())
					&& !carModel.getOtherCost().equals("0")){//其他费用
				mLlOtherCost.setVisibility(View.VISIBLE);
				mTvOtherCost_Fare.setText(carModel.getOtherCost());
			}else{
				mLlOtherCost.setVisibility(View.GONE);
				mTvOtherCost_Fare.setText("");
			}
        if (!"已退车".equals(carModel.getCurrentStateString())) {//已退车
            mTvRealPrice.setText("结算价:");
            mTvRealPrice_Fare.setText(PriceFormtUtil.formatString(carModel.getRealPrice()));
        } else {
            mTvRealPrice.setText("合手价:");
            mTvRealPrice_Fare.setText(PriceFormtUtil.formatString(carModel.getRealPrice()));
        }
        //优惠价
        if(carModel.getTransferGuaranty() > 0){//过户保证金
            mLlBenefitPrice.setVisibility(View.VISIBLE);
            mTvBenefitPrice.setTextColor(ContextCompat.getColor(context, R.color.bought_car_item_text5));
            mTvBenefitPrice.setText("过户保证金:");
            mTvBenefitPrice_Fare.setTextColor(ContextCompat.getColor(context, R.color.bought_car_item_text5));
            mTvBenefitPrice_Fare.setText(carModel.getTransferGuaranty()+"");
            mTvBenefitPrice_FareName.setTextColor(ContextCompat.getColor(context, R.color.bought_car_item_text5));
        }else if(!"".equals(carModel.getDoubleElevenEvent()) && !"领取红包".equals(carModel.getDoubleElevenEvent())
                && !"已退车".equals(carModel.getCurrentStateString())){//优惠价
            mLlBenefitPrice.setVisibility(View.VISIBLE);
            mTvBenefitPrice.setTextColor(ContextCompat.getColor(context, R.color.bought_car_item_text));
            mTvBenefitPrice.setText("优惠价:");
            mTvBenefitPrice_Fare.setTextColor(ContextCompat.getColor(context, R.color.couponTextSelectedBg));
            mTvBenefitPrice_Fare.setText(carModel.getBenefitPrice());
            mTvBenefitPrice_FareName.setTextColor(ContextCompat.getColor(context, R.color.bought_car_item_text));
        }else{
            mLlBenefitPrice.setVisibility(View.GONE);
        }


        // The same event condition that shows the benefit price strikes through the real price.
        // setFlags(0) in the else branch replaces every paint flag, not only the strike-through.
        if (!"".equals(carModel.getDoubleElevenEvent()) && !"领取红包".equals(carModel.getDoubleElevenEvent())
                && !"已退车".equals(carModel.getCurrentStateString())) {//有优惠价则划掉原价
            mTvRealPrice_Fare.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mTvRealPrice_Fare.setTextColor(ContextCompat.getColor(context, R.color.bought_car_item_text5));
            mTvRealPrice_FareName.setTextColor(ContextCompat.getColor(context, R.color.bought_car_item_text5));
        } else {
            mTvRealPrice_FareName.setTextColor(ContextCompat.getColor(context, R.color.bought_car_item_text));
            mTvRealPrice_Fare.getPaint().setFlags(0);
        }


		if(carModel.getTransferGuaranty() > 0){//过户保证金
            mLlBenefitPrice.setVisibility(View.VISIBLE);
            mTvBenefitPrice.setTextColor(ContextCompat.getColor(this, R.color.bought_car_item_text5));
            mTvBenefitPrice.setText("过户保证金:");

            mTvBenefitPrice_Fare.setTextColor(ContextCompat.getColor(this, R.color.bought_car_item_text5));
            mTvBenefitPrice_Fare.setText(carModel.getTransferGuaranty()+"");
            mTvBenefitPrice_FareName.setTextColor(ContextCompat.getColor(this, R.color.bought_car_item_text5));
        }else if(!"".equals(carModel.getDoubleElevenEvent()) && !"领取红包".equals(carModel.getDoubleElevenEvent())
                && !"已退车".equals(carModel.getCurrentStateString())){//优惠价
            mLlBenefitPrice.setVisibility(View.VISIBLE);
            mTvBenefitPrice.setTextColor(ContextCompat.getColor(this, R.color.bought_car_item_text));
            mTvBenefitPrice.setText("优惠价:");
            mTvBenefitPrice_Fare.setTextColor(ContextCompat.getColor(this, R.color.couponTextSelectedBg));
            mTvBenefitPrice_Fare.setText(carModel.getBenefitPrice());
            mTvBenefitPrice_FareName.setTextColor(ContextCompat.getColor(this, R.color.bought_car_item_text));
        }else{
            mLlBenefitPrice.setVisibility(View.GONE);
        }
    }

    private void requestOrderNo() {
        // Checks run in order: a pay type is shown, the amount is positive, and the amount is not
        // above wait pay less coupon and coins. The order is requested only after all three pass.
        if (StringUtils.isNullOrEmpty(mTvPayType.getText().toString())) {
            PromptUtils.showToast("请选择支付方式");
        }else if(StringUtils.isNullOrEmpty(mEtPayAmount_Fare.getText().toString())
                || Integer.parseInt(mEtPayAmount_Fare.getText().toString()) <= 0){
            PromptUtils.showToast("请输入本次支付金额");
        }else {
            // The ceiling is waitPay - discount - luBaoBi, the value the wait pay label shows
            // after a coupon.
            String str = String.valueOf(carModel.getWaitPay() - discount - luBaoBi);
            if(!StringUtils.isNullOrEmpty(mEtPayAmount_Fare.getText().toString())
                && Integer.parseInt(mEtPayAmount_Fare.getText().toString()) > Integer.parseInt(str)){
                PromptUtils.showToast("本次支付金额不能大于" + str + "元");
            }else {
                Map<String, String> params = new HashMap<>();
                params.put("sessionKey", mRespLogin.getSessionKey());
                params.put("requestType\t", "0");
                params.put("id"         , String.valueOf(carModel.getAuctionVehicleResultID()));
                // amount is actalPay, which includes serviceCharge, not the raw typed amount.
                params.put("amount"     , "" + actalPay);//合计金额
                params.put("userId"     , mRespLogin.getUserId());
                params.put("producttype", "2");
                params.put("servicecharge", ""+serviceCharge);//手续费
                // A ticketId of 0 means no coupon and is sent as an empty string.
                params.put("ticketid", ticketId == 0 ? "" : ticketId + "");//优惠券id
                // The face value is always sent as 0, so the coupon travels only as ticketid.
                params.put("discountamount", "" + 0);//优惠券面额

                params.put("paytype", paytype);
                params.put("lubaoMoney", "" + luBaoBi);
                // The reply is tagged GET_ORDERNO and handled in handleMessageImpl.
                mHttpWrapper.post(Config.Url.GET_ORDER_NO_BAI_DU, params, mHandler,
                        Config.Task.GET_ORDERNO);

            }
        }
    }

    @Override
    protected void handleMessageImpl(Message msg) {
        super.handleMessageImpl(msg);
        // Both tasks treat result 0 as success and 1 as an expired session, and show the server
        // message for anything else.
        switch (msg.what) {
            case Config.Task.GET_ORDERNO:
                if (mCommonData.getResult() == 0) {
                    // A null PayModel leaves the user on this screen without any message.
                    PayModel model = GsonUtils.toObject(mCommonData.getData(), PayModel.class);
                    if (model != null) {
                        model.setTitle(carModel.getAuctionTitle());
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("payModel", model);
                        forward(this, OrderPayActivity_BaiDu.class, bundle);
                    }
                } else if (mCommonData.getResult() == 1) {
                    CommonBuyerProcess.sessionInvalid(CouponSettlementActivity_BaiDu.this);
                } else {
                    PromptUtils.showToast(mCommonData.getMessage());
                }
                break;
            case Config.Task.GET_LU_BAO_BI_NUM:
                if (mCommonData.getResult() == 0) {
                    String data = mCommonData.getData();
                    // If the raw data lacks "amount", nothing happens and the luBaoBi field stays
                    // disabled.
                    if (data.contains("amount")) {
                        try {
                            JSONObject jo = new JSONObject(data);
                            if(jo.has("amount")) {
                                luBaoBiSum = jo.getInt("amount");
                                // A missing "used" key throws JSONException, which closes the
                                // screen like a missing "amount" does.
                                luBaoBiUsed = jo.getInt("used");
                                initLuBaoBi();
                            }else{
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            finish();
                        }
                    }
                } else if (mCommonData.getResult() == 1) {
                    CommonBuyerProcess.sessionInvalid(CouponSettlementActivity_BaiDu.this);
                } else {
                    PromptUtils.showToast(mCommonData.getMessage());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.mBtnSure:
                requestOrderNo();
                break;

            case R.id.mLlCoupon:// 优惠券
                bundle = new Bundle();
                bundle.putString("roundId", "" + carModel.getRoundId());
                bundle.putString("auctionId", "" + carModel.getAuctionId());
                // Request code 17 must match the case in onActivityResult, which reads the chosen
                // ticket from the result.
                forward(this, DiscountActivity.class, false, bundle, true, 17);
                break;
            case R.id.mTvServiceChargeDesc:// 其他费用说明
                bundle = new Bundle();
                bundle.putString("target_titile", "其他费用说明");
                bundle.putString("target_url", Config.Url.PROC_FEE_DESC);
                forward(this, CommonWebViewActivity.class, false, bundle);
                break;
            // Opens the debit card limit page in a web view with a title and URL, built directly
            // as an Intent.
            case R.id.tv_to_detail://借记卡限额
                String URL = Config.Url.GET_XIAN_E_BAI_DU;
                Intent intent = new Intent(this, CommonWebViewActivity.class);
                Bundle chargeBundle = new Bundle();
                chargeBundle.putString("target_titile", "借记卡限额");
                chargeBundle.putString("target_url", URL);
                intent.putExtras(chargeBundle);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result changes nothing, and resultCode is not checked.
        if (data != null) {
            switch (requestCode) {
                case 17:// 优惠券返回
                    RespDiscountTicket ticket = (RespDiscountTicket) data.getExtras().getSerializable("discount");
                    // The coupon counts for at most the commission. Example: ticket amount 200 and
                    // comCost 150 give a discount of 150. When it would cover the whole unpaid
                    // amount, the ticket is rejected and the current coupon stays.
                    int newDiscount = (int) (ticket.getAmount() < carModel.getComCost() ?
                            ticket.getAmount() : carModel.getComCost());
                    // Example: waitPay 3000 with a discount of 150 is accepted, but a waitPay of
                    // 150 or less would be rejected.
                    if (newDiscount >= carModel.getWaitPay()) {
                        PromptUtils.showToast("未支付金额必须大于优惠券金额");
                    } else {
                        discount = newDiscount;
                        mTvCoupon.setText("佣金抵用券：" + discount + "元");
                        ticketId = ticket.getTicketId();
                        // A zero discount resets the label. ticketId still takes the returned
                        // ticket's id.
                        if (discount == 0) {
                            mTvCoupon.setText("选择佣金抵用券");
                        }
                        // Recapping luBaoBi first means the pay limit and labels below use the
                        // already clamped luBaoBi.
                        initLuBaoBi();
                        if (carModel.getCoupon() + discount > 0) {//优惠
                            mLlDiscountCost.setVisibility(View.VISIBLE);
                        } else {
                            mLlDiscountCost.setVisibility(View.GONE);
                        }
                        if (!StringUtils.isNullOrEmpty(mEtPayAmount_Fare.getText().toString())) {
                            if (carModel.getWaitPay() - discount - luBaoBi <= Integer.parseInt(mEtPayAmount_Fare.getText().toString())) {
                                int p = carModel.getWaitPay() - discount - luBaoBi;
                                if (p < 0) {
                                    p = 0;
                                }
                                mEtPayAmount_Fare.setText(p + "");
                            }
                        }
                        mTvDiscount_Fare.setText("-" + (carModel.getCoupon() + discount));
                        // requestOrderNo uses the same value as the upper bound, so the pay amount
                        // cannot exceed wait pay minus coupon and coins.
                        mTvWaitPay_Fare.setText(PriceFormtUtil.formatString(carModel.getWaitPay() - discount - luBaoBi));
                        // The real price drops only by the coupon discount, not by luBaoBi.
                        mTvRealPrice_Fare.setText(PriceFormtUtil.formatString(carModel.getRealPrice() - discount));
                    }
                    break;
            }
        }
    }

    // -------------------------接收事件处理------------------------------------//
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg<String> msg) {
        switch (msg.getType()) {
            // PAY_SUCCESS closes this screen. Other types are ignored.
            case EventConfig.PAY_SUCCESS:
                finish();
                break;
        }
    }

}
