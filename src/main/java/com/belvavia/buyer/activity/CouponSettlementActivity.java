/*
 * Shows the settlement figures for the car in the intent and collects one payment: an amount, a
 * card type that sets the fee, an optional coupon and an optional luBaoBi value. initData fills
 * the labels, builds the pay-type sheet and requests the luBaoBi balance, whose reply enables that
 * field. Watchers on both fields, the checkboxes and the coupon result keep serviceCharge and
 * actalPay current and hold the amount under waitPay minus discount minus luBaoBi. The sure button
 * checks that ceiling and a 200000 cap, and the order reply picks the next screen.
 */
package com.belvavia.buyer.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.base.utils.CurrencyUtils;
import com.base.utils.StringUtils;
import com.bigkoo.pickerview.OptionsPickerView;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.base.BuyerActivity;
import com.belvavia.buyer.custom.HorseRaceLampTextView;
import com.belvavia.buyer.model.PayModel;
import com.belvavia.buyer.model.RespAuctionCarModel;
import com.belvavia.buyer.model.RespDiscountTicket;
import com.belvavia.buyer.utils.GsonUtils;
import com.belvavia.buyer.utils.PriceFormtUtil;
import com.belvavia.buyer.utils.PromptUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 优惠结算
 */

public class CouponSettlementActivity extends BuyerActivity implements View.OnClickListener {


    /**
     * The fields below are assigned directly by the ButterKnife binder for this layout, so they
     * must stay non-private.
     */
    @Bind(R.id.mBtnSure)
    Button mBtnSure;
    @Bind(R.id.mTvActualPay)
    TextView mTvActualPay;
    @Bind(R.id.mTvServiceCharge)
    TextView mTvServiceCharge;
    /**
     * Holds this payment's amount as a whole number. Every reader parses it with Integer.parseInt,
     * so text that is not all digits makes those reads throw.
     */
    @Bind(R.id.mEtPayAmount_Fare)
    EditText mEtPayAmount_Fare;
    /**
     * Its text also serves as the selected-pay-type flag. requestOrderNo refuses to go on while it
     * is empty, and the checkbox listeners clear it when a box is unchecked.
     */
    @Bind(R.id.mTvPayType)
    TextView mTvPayType;
    @Bind(R.id.mLlCoupon)
    LinearLayout mLlCoupon;
    @Bind(R.id.mTvCoupon)
    TextView mTvCoupon;
    @Bind(R.id.mTvServiceChargeDesc)
    TextView mTvServiceChargeDesc;
    @Bind(R.id.mIvthumbUrl)  //缩略图
            ImageView mIvthumbUrl;
    @Bind(R.id.mTvLisenceNo)
    TextView mTvLisenceNo;  //车牌号
    @Bind(R.id.mTvLocation)
    TextView mTvLocation;   //车辆地点
    /**
     * Must be the custom HorseRaceLampTextView type in the layout, because the binder casts this
     * id to it.
     */
    @Bind(R.id.mTvAuctionTitle)
    HorseRaceLampTextView mTvAuctionTitle;   // 供应商
    @Bind(R.id.mTvDealPrice) // 成交价
            TextView mTvDealPrice;
    @Bind(R.id.mTvDealPrice_Fare)// 成交价
            TextView mTvDealPrice_Fare;
    @Bind(R.id.mTvDealPrice_FareName)// 成交价
            TextView mTvDealPrice_FareName;

    @Bind(R.id.mTvComCost)// 佣金
            TextView mTvComCost;
    @Bind(R.id.mTvComCost_Fare)// 佣金
            TextView mTvComCost_Fare;
    @Bind(R.id.mTvComCost_FareName)// 佣金
            TextView mTvComCost_FareName;
    @Bind(R.id.mTvServiceCost)// 服务费
            TextView mTvServiceCost;
    @Bind(R.id.mTvServiceCost_Fare)// 服务费
            TextView mTvServiceCost_Fare;
    @Bind(R.id.mTvServiceCost_FareName)// 服务费
            TextView mTvServiceCost_FareName;
    @Bind(R.id.mTvRescueCost)// 救援险费用
            TextView mTvRescueCost;
    @Bind(R.id.mTvRescueCost_Fare)// 救援险费用
            TextView mTvRescueCost_Fare;
    @Bind(R.id.mTvRescueCost_FareName)// 救援险费用
            TextView mTvRescueCost_FareName;
    @Bind(R.id.mLlOtherCost)// 其他费用说明
            LinearLayout mLlOtherCost;
    @Bind(R.id.mTvOtherCost)// 其他费用说明
            TextView mTvOtherCost;
    @Bind(R.id.mTvOtherCost_Fare)// 其他费用说明
            TextView mTvOtherCost_Fare;
    @Bind(R.id.mTvOtherCost_FareName)// 其他费用说明
            TextView mTvOtherCost_FareName;
    @Bind(R.id.mLlDiscountCost)// 优惠抵扣
            LinearLayout mLlDiscountCost;
    @Bind(R.id.mTvDiscountCost)// 优惠抵扣
            TextView mTvDiscountCost;
    @Bind(R.id.mTvDiscount_Fare)// 优惠抵扣
            TextView mTvDiscount_Fare;
    @Bind(R.id.mTvDiscount_FareName)// 优惠抵扣
            TextView mTvDiscount_FareName;
    @Bind(R.id.mTvRealPrice)// 结算价
            TextView mTvRealPrice;
    @Bind(R.id.mTvRealPrice_Fare)// 结算价
            TextView mTvRealPrice_Fare;
    @Bind(R.id.mTvRealPrice_FareName)// 结算价
            TextView mTvRealPrice_FareName;
    @Bind(R.id.mLlBenefitPrice)// 减免优惠
            LinearLayout mLlBenefitPrice;
    @Bind(R.id.mTvBenefitPrice)// 减免优惠
            TextView mTvBenefitPrice;
    @Bind(R.id.mTvBenefitPrice_Fare)// 减免优惠
            TextView mTvBenefitPrice_Fare;
    @Bind(R.id.mTvBenefitPrice_FareName)// 减免优惠
            TextView mTvBenefitPrice_FareName;
    @Bind(R.id.mLlAmountPaid)//已支付
            LinearLayout mLlAmountPaid;
    @Bind(R.id.mTvAmountPaid)//已支付
            TextView mTvAmountPaid;
    @Bind(R.id.mTvAmountPaid_Fare)//已支付
            TextView mTvAmountPaid_Fare;
    @Bind(R.id.mTvAmountPaid_FareName)//已支付
            TextView mTvAmountPaid_FareName;
    @Bind(R.id.mLlWaitPay)//待支付
            LinearLayout mLlWaitPay;
    @Bind(R.id.mTvWaitPay)//待支付
            TextView mTvWaitPay;
    @Bind(R.id.mTvWaitPay_Fare)//待支付
            TextView mTvWaitPay_Fare;
    @Bind(R.id.mTvWaitPay_FareName)//待支付
            TextView mTvWaitPay_FareName;
    @Bind(R.id.mLlServiceCharge)//其他费用
            LinearLayout mLlServiceCharge;
    @Bind(R.id.mTvServiceCharge_Fare)//其他费用
            TextView mTvServiceCharge_Fare;
    @Bind(R.id.mLlRoot)
    LinearLayout mLlRoot;
    @Bind(R.id.et_lu_bao_bi)
    EditText etLuBaoBi;
    @Bind(R.id.ll_lu_bao_bi)
    LinearLayout llLuBaoBi;

    /**
     * Wheel picker listing payTypeItems; its listener handles a choice by index in the same way as
     * the checkbox listeners in initPop.
     */
    private OptionsPickerView mViewPayType;
    /**
     * The order of the two add calls in initData fixes the mapping: index 0 means DEBITCARD and
     * index 1 means CREDITCARD in the picker listener.
     */
    private List<String> payTypeItems = new ArrayList<String>();
    /**
     * Read once from the intent extras under the key carModel. Every figure here comes from its
     * getters, and this class never changes it.
     */
    RespAuctionCarModel carModel; // 车辆数据
    /**
     * Holds DEBITCARD, CREDITCARD or an empty string after a checkbox is cleared. It is sent as
     * payType and decides the next screen after the order reply.
     */
    private String paytype = "DEBITCARD";//支付方式
    /**
     * Fee for the current amount: the flat getCurrDcScFee for a debit card, or the amount times
     * getCreditcardRate rounded to a whole number for a credit card. A cleared checkbox sets it to
     * 0.
     */
    private int serviceCharge;//手续费
    /**
     * Each assignment sets it to pay amount plus serviceCharge. The order request sends it as
     * amount, and the 200000 cap is checked against it.
     */
    private int actalPay;//实际支付
    /**
     * Stays 0 until a coupon is accepted; requestOrderNo sends 0 as an empty ticketid.
     */
    private int ticketId;//优惠券
    /**
     * Bottom sheet holding the two pay-type checkboxes. initPop builds it once, and a tap on the
     * pay-type label shows it.
     */
    Dialog bottomDialog;
    /**
     * Coupon value, never above getComCost(); a ticket that would reach waitPay is rejected.
     */
    private int discount;//抵用卷金额
    /**
     * The luBaoBi value after the field's watcher has clamped it. It lowers the ceiling for the
     * amount and is sent as lubaoMoney.
     */
    private int luBaoBi = 0;//路宝币

    /**
     * Taken from the used value of the balance reply; it shrinks the room left for luBaoBi against
     * comCost.
     */
    private int luBaoBiUsed = 0;//使用的路宝币
    /**
     * Set from the reply's amount value. The luBaoBi field stays disabled until that reply reaches
     * initLuBaoBi.
     */
    private int luBaoBiSum = -1;//可用的路宝币   初始化值   -1 判断是否输入可用的路宝币

    @Override
    protected int getLayoutResId() {
        return R.layout.act_coupon_settlement;
    }

    /**
     * The order of steps matters. carModel must be read before setViewData, initPop and
     * getLuBaoBi, since all of them dereference it. The luBaoBi field is disabled before the
     * balance request, so nothing can be typed until luBaoBiSum is set.
     */
    @Override
    protected void initData() {
        super.initData();
        Bundle b = getIntent().getExtras();
        carModel = (RespAuctionCarModel) b.getSerializable("carModel");
        mCommonTitle.setTitle("支付确定");
        payTypeItems.add("储蓄卡");
        payTypeItems.add("信用卡");
        // On a picker choice, the fee is recomputed only when the amount field has text. With an
        // empty amount the previous serviceCharge is kept, and the amount counts as 0 in actalPay.
        mViewPayType = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String tx = payTypeItems.get(options1);
                mTvPayType.setText(tx);
                if (options1 == 0) {
                    paytype = "DEBITCARD";
                } else if (options1 == 1) {
                    paytype = "CREDITCARD";
                }
                if(!StringUtils.isNullOrEmpty(mEtPayAmount_Fare.getText().toString())) {
                    if(options1==0){
                        serviceCharge = carModel.getCurrDcScFee();
                    }else if(options1==1){
                        // For example, an amount of 10000 with a rate of 0.006 gives round(60.0) =
                        // 60.
                        serviceCharge = (int) CurrencyUtils.round(Integer.parseInt(mEtPayAmount_Fare.getText().toString())*carModel.getCreditcardRate(),0);
                    }
                }
                mTvServiceCharge.setText(serviceCharge+"元");
                String s = "0";
                if(!StringUtils.isNullOrEmpty(mEtPayAmount_Fare.getText().toString())){
                    s = mEtPayAmount_Fare.getText().toString();
                }
                actalPay = Integer.parseInt(s) + serviceCharge;
                mTvActualPay.setText(PriceFormtUtil.formatString(actalPay) + "元");
            }
        }).setTitleText("支付方式选择").setContentTextSize(22).setDividerColor(Color.GRAY)
                .setSelectOptions(0).setBgColor(Color.WHITE).setTitleBgColor(Color.WHITE)
                .setTitleColor(Color.BLACK).setCancelColor(Color.BLACK).setSubmitColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK).isCenterLabel(false).build();
        mViewPayType.setPicker(payTypeItems);
        setViewData();
        initPop();
        etLuBaoBi.setEnabled(false);
        getLuBaoBi();
        // Each edit of the luBaoBi field is parsed and then clamped to what may still be applied.
        // If the amount now exceeds the remaining ceiling, the amount is lowered. Any setText call
        // on this field from inside the watcher runs the watcher again with the new text.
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
                    // An empty field means a luBaoBi of 0, and the amount check below still runs.
                    if (TextUtils.isEmpty(s)) {
                        luBaoBi = 0;

                    } else {
                        // Text with a decimal point passes Float.valueOf but then fails
                        // Integer.parseInt. Like any other text that cannot be parsed, it ends in
                        // the outer catch, and luBaoBi keeps its previous value.
                        if(s.toString().contains(".")){
                            Float.valueOf(s.toString());
                        }
                        // Commas are stripped before parsing, so 1,000 reads as 1000.
                        luBaoBi = Integer.parseInt(s.toString().replace(",", ""));
                        // Input such as 00 is replaced with a single 0. That setText reruns this
                        // watcher with 0, so this pass stops here.
                        if(luBaoBi == 0 && s.length() > 1){
                            etLuBaoBi.setText("0");   //修改只输入一个0
                            return;
                        }

                    }
                    // The room left is the smaller of comCost and waitPay, minus discount and
                    // luBaoBiUsed, floored at 0. For example, comCost 3000, waitPay 50000,
                    // discount 500 and 1000 used leave 1500.
                    int yongJinCha = 0;
                    if(carModel.getComCost()>carModel.getWaitPay()) {
                        yongJinCha = carModel.getWaitPay() - discount - luBaoBiUsed;
                    }else{
                        yongJinCha = (int)(carModel.getComCost() - discount - luBaoBiUsed);
                    }
                    if(yongJinCha < 0) yongJinCha = 0;

                    // A value over the balance or over that room is cut to the smaller of the two;
                    // with a balance of 800 and room of 1500, typing 2000 becomes 800. The new
                    // text reruns the watcher, and the cursor moves to its end, with any
                    // setSelection failure ignored.
                    if (luBaoBi > luBaoBiSum || luBaoBi > yongJinCha) {

                        luBaoBi = luBaoBiSum > yongJinCha ? yongJinCha : luBaoBiSum;
                        etLuBaoBi.setText(MessageFormat.format("{0}", luBaoBi));
                        try {
                            etLuBaoBi.setSelection(MessageFormat.format("{0}", luBaoBi).length());
                        } catch (Exception e) {
                        }

                    }

                    /* 可用金额小于路宝币的相减的结果 重置待支付金额 */
                    if(!StringUtils.isNullOrEmpty(mEtPayAmount_Fare.getText().toString())
                            && carModel.getWaitPay() - discount - luBaoBi <= Integer.parseInt(mEtPayAmount_Fare.getText().toString())){
                        // For example, waitPay 50000, discount 500 and luBaoBi 1500 leave 48000,
                        // so an amount of 50000 is lowered to 48000, and the result is never below
                        // 0. The new amount text fires the amount watcher, which recomputes the
                        // fee and actalPay.
                        int p = carModel.getWaitPay() - discount - luBaoBi<0?0:carModel.getWaitPay() - discount - luBaoBi;
                        // 設置金额
                        mEtPayAmount_Fare.setText(p+"");
                    }

                } catch (Exception e){

                }
            }
        });
    }


    /**
     * Posts the session key and vehicle id to fetch the luBaoBi balance. The reply arrives in
     * handleMessageImpl under GET_LU_BAO_BI_NUM, the only place luBaoBiSum is set.
     */
    private void getLuBaoBi() {
        Map<String, String> params = new HashMap<>();
        params.put("sessionKey", mRespLogin.getSessionKey());
        params.put("vehicleID", carModel.getAuctionVehicleResultID() + "");
        mHttpWrapper.post(Config.Url.GET_LU_BAO_BI_NUM, params, mHandler, Config.Task.GET_LU_BAO_BI_NUM);
    }

    /**
     * Recomputes the luBaoBi limit and applies it to the field. A car whose getIsDirectCar is 1
     * gets none. Otherwise the limit is comCost minus discount and luBaoBiUsed, capped by the
     * balance. It runs after the balance reply and again after each accepted coupon.
     */
    private void initLuBaoBi() {
        if(carModel.getIsDirectCar()==1){
            etLuBaoBi.setEnabled(false);
            etLuBaoBi.setHint("可用路宝币：" + "0");
        }else {
            etLuBaoBi.setEnabled(true);
            int yongJinCha = (int) (carModel.getComCost() - discount - luBaoBiUsed);
            // With comCost 3000, discount 500, 1000 used and a balance of 800, the room is 1500
            // and the limit is 800.
            int bi = yongJinCha > luBaoBiSum ? luBaoBiSum : yongJinCha;
            // With no room left, the field is disabled and emptied. The empty text reruns the
            // luBaoBi watcher, which also leaves luBaoBi at 0.
            if (bi <= 0) {
                bi = 0;
                etLuBaoBi.setEnabled(false);
                etLuBaoBi.setText("");
                luBaoBi = 0;

            } else if (luBaoBi > bi) {
                // A value above the new limit, for example after a larger coupon, is cut down and
                // written back, which reruns the watcher.
                luBaoBi = bi;
                etLuBaoBi.setText(bi + "");
            }

            etLuBaoBi.setHint("可用路宝币：" + PriceFormtUtil.formatString(bi));
        }
    }

    /**
     * Reads the amount field as an int and treats empty text as 0, so a blank field gives a credit
     * fee worked out on 0.
     */
    private int getPayAmount() {
        String s = mEtPayAmount_Fare.getText().toString();
        return StringUtils.isNullOrEmpty(s) ? 0 : Integer.parseInt(s);
    }

    /**
     * Builds the pay-type sheet once. Its checkboxes start from paytype as it stands then, which
     * initData leaves at DEBITCARD.
     */
    private void initPop() {
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_pay_type, null);
        bottomDialog.setContentView(contentView);
        // The content view is stretched to the screen width and the window sits at the bottom, so
        // the dialog spans the lower edge.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = this.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        CheckBox mCbCrediCard = (CheckBox) contentView.findViewById(R.id.mCbCrediCard);
        CheckBox mCbDebitCard = (CheckBox) contentView.findViewById(R.id.mCbDebitCard);
        LinearLayout mLlCredi = (LinearLayout) contentView.findViewById(R.id.mLlCredi);
        LinearLayout mLlDebit = (LinearLayout) contentView.findViewById(R.id.mLlDebit);
        ImageView mIvClose = (ImageView) contentView.findViewById(R.id.mIvClose);
        if ("CREDITCARD".equals(paytype)) {
            mCbCrediCard.setChecked(true);
            mCbDebitCard.setChecked(false);
        } else if ("DEBITCARD".equals(paytype)) {
            mCbDebitCard.setChecked(true);
            mCbCrediCard.setChecked(false);
        }
        // A row tap only ever checks its box, so tapping a row never leaves both boxes unchecked.
        mLlCredi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!mCbCrediCard.isChecked()) {
                    mCbCrediCard.setChecked(true);

                }
            }
        });
        mCbCrediCard.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // The debit box is unchecked first. That runs the debit listener's else
                    // branch, which blanks paytype, the label and the fee, and only afterwards
                    // does this branch set CREDITCARD. Swapping these lines would leave paytype
                    // empty.
                    mCbDebitCard.setChecked(false);
                    paytype = "CREDITCARD";
                    mTvPayType.setText("信用卡");
                    serviceCharge = (int) CurrencyUtils.round(getPayAmount()*carModel.getCreditcardRate(),0);
                } else {
                    // Unchecking this box directly clears the pay type, so requestOrderNo asks for
                    // a choice, and actalPay becomes just the amount.
                    paytype = "";
                    mTvPayType.setText("");
                    mTvActualPay.setText("");
                    serviceCharge = 0;
                }
                mTvServiceCharge.setText(serviceCharge + "元");
                actalPay = getPayAmount() + serviceCharge;
                mTvActualPay.setText(PriceFormtUtil.formatString(actalPay) + "元");
                // Each change closes the sheet 200 ms later through mHandler; switching from one
                // box to the other posts two closes, one from each listener.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bottomDialog.dismiss();
                    }
                }, 200);

            }
        });
        mCbDebitCard.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mCbCrediCard.setChecked(false);
                    paytype = "DEBITCARD";
                    mTvPayType.setText("储蓄卡");
                    // The debit fee is the flat getCurrDcScFee, whatever the amount.
                    serviceCharge = carModel.getCurrDcScFee();
                } else {
                    paytype = "";
                    mTvPayType.setText("");
                    mTvActualPay.setText("");
                    serviceCharge = 0;
                }
                mTvServiceCharge.setText(serviceCharge + "元");
                actalPay = getPayAmount() + serviceCharge;
                mTvActualPay.setText(PriceFormtUtil.formatString(actalPay) + "元");
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bottomDialog.dismiss();
                    }
                }, 200);
            }
        });
        mLlDebit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!mCbDebitCard.isChecked()) {
                    mCbDebitCard.setChecked(true);

                }
            }
        });
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
    }

    /**
     * Registers the click targets and the amount watcher. The label is set to the debit text here
     * to match paytype's DEBITCARD default.
     */
    @Override
    protected void initListener() {
        super.initListener();
        mTvServiceChargeDesc.setOnClickListener(this);
        mBtnSure.setOnClickListener(this);
        mTvPayType.setOnClickListener(this);
        // 默认支付方式为储蓄卡
        mTvPayType.setText("储蓄卡");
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
                String str = s.toString();
                // An empty amount changes nothing, so serviceCharge, actalPay and their labels
                // keep the values from the last non-empty amount.
                if(StringUtils.isNullOrEmpty(str)){
                }else{
                    // The fee is recomputed only while a pay type is shown. With the label blank,
                    // serviceCharge stays at the 0 the checkbox listener left.
                    if(!StringUtils.isNullOrEmpty(mTvPayType.getText().toString())){
                        if ("CREDITCARD".equals(paytype)) {
                            serviceCharge =  (int)CurrencyUtils.round(Integer.parseInt(str)*carModel.getCreditcardRate(),0);
                        }else if("DEBITCARD".equals(paytype)){
                            serviceCharge = carModel.getCurrDcScFee();
                        }
                    }
                    mTvServiceCharge.setText(serviceCharge + "元");
                    // actalPay must follow every amount change, because requestOrderNo sends it
                    // and checks the 200000 cap against it.
                    actalPay = Integer.parseInt(str) + serviceCharge;
                    mTvActualPay.setText(PriceFormtUtil.formatString(actalPay) + "元");
                }

            }
        });
    }


    /**
     * Fills the summary from carModel. Later coupon choices change only the discount, wait-pay and
     * real-price values, in onActivityResult.
     */
    private void setViewData() {

        // Shows the car's own coupon as a negative amount; onActivityResult later shows that
        // coupon plus the chosen one.
        mTvDiscount_Fare.setText("-" + carModel.getCoupon());

        mTvDealPrice_Fare.setText(PriceFormtUtil.formatString(carModel.getDealPrice()));
        mTvComCost_Fare.setText(PriceFormtUtil.formatString(carModel.getComCost()));

        mTvAmountPaid_Fare.setText(PriceFormtUtil.formatString(carModel.getAmountPaid()));
        mTvWaitPay_Fare.setText(PriceFormtUtil.formatString(carModel.getWaitPay()));

        mTvServiceCost_Fare.setText(PriceFormtUtil.formatString(carModel.getServiceCost()));
        mTvRescueCost_Fare.setText(PriceFormtUtil.formatString(carModel.getRescueCost()));
        mTvServiceCharge_Fare.
                setText("（含其他费用：" + PriceFormtUtil.formatString(carModel.getServiceCharge()) + "元）");// 其他費用
        // getOtherCost is a string, and its row shows only for text that is neither empty nor 0.
        if(!StringUtils.isNullOrEmpty(carModel.getOtherCost())&&!carModel.getOtherCost().equals("0")){
            mLlOtherCost.setVisibility(View.VISIBLE);
            mTvOtherCost_Fare.setText(carModel.getOtherCost());
        }else{
            mLlOtherCost.setVisibility(View.GONE);
            mTvOtherCost_Fare.setText("");
        }

        // The label text depends on whether the state string is 已退车; the value is getRealPrice in
        // both cases.
        if (!"已退车".equals(carModel.getCurrentStateString())) {
            mTvRealPrice.setText("结算价:");
            mTvRealPrice_Fare.setText(PriceFormtUtil.formatString(carModel.getRealPrice()));
        } else {
            mTvRealPrice.setText("合手价:");
            mTvRealPrice_Fare.setText(PriceFormtUtil.formatString(carModel.getRealPrice()));
        }
        ImageLoader.getInstance().displayImage(carModel.getThumbUrl(), mIvthumbUrl);
        mTvLisenceNo.setText(carModel.getLisenceNo());
        // 本次支付金额默认为待支付金额，最多200000
        if(carModel.getWaitPay()<200000){
            // The amount starts at waitPay but never above 200000; for example, 250000 left to pay
            // starts the field at 200000.
            mEtPayAmount_Fare.setText(""+carModel.getWaitPay());
        }else{
            mEtPayAmount_Fare.setText("200000");
        }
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

        // Each optional row shows only when its figure is positive, and the wait-pay row also
        // hides when waitPay equals the real price.
        if (carModel.getAmountPaid() > 0) {
            mLlAmountPaid.setVisibility(View.VISIBLE);
        } else {
            mLlAmountPaid.setVisibility(View.GONE);
        }

        if (carModel.getWaitPay() > 0 && carModel.getWaitPay() != carModel.getRealPrice()) {
            mLlWaitPay.setVisibility(View.VISIBLE);
        } else {
            mLlWaitPay.setVisibility(View.GONE);
        }

        if (carModel.getServiceCharge() > 0) {
            mLlServiceCharge.setVisibility(View.VISIBLE);
        } else {
            mLlServiceCharge.setVisibility(View.GONE);
        }

        if (carModel.getCoupon() > 0) {
            mLlDiscountCost.setVisibility(View.VISIBLE);
        } else {
            mLlDiscountCost.setVisibility(View.GONE);
        }
        if(!StringUtils.isNullOrEmpty(carModel.getOtherCost())&&!carModel.getOtherCost().equals("0")){
            mLlOtherCost.setVisibility(View.VISIBLE);
            mTvOtherCost_Fare.setText(carModel.getOtherCost());
        }else{
            mLlOtherCost.setVisibility(View.GONE);
            mTvOtherCost_Fare.setText("");
        }
        if (!"已退车".equals(carModel.getCurrentStateString())) {
            mTvRealPrice.setText("结算价:");
            mTvRealPrice_Fare.setText(PriceFormtUtil.formatString(carModel.getRealPrice()));
        } else {
            mTvRealPrice.setText("合手价:");
            mTvRealPrice_Fare.setText(PriceFormtUtil.formatString(carModel.getRealPrice()));
        }

        // Three cases are checked in order. A positive transfer guaranty wins and shows in one
        // colour. Otherwise the row hides when the event string is empty or 领取红包, or when the
        // state is 已退车. In every other case the row shows getBenefitPrice.
        if (carModel.getTransferGuaranty() > 0) {
            mLlBenefitPrice.setVisibility(View.VISIBLE);
            mTvBenefitPrice.setTextColor(ContextCompat.getColor(context, R.color.bought_car_item_text5));
            mTvBenefitPrice.setText("过户保证金:");
            mTvBenefitPrice_Fare.setTextColor(ContextCompat.getColor(context, R.color.bought_car_item_text5));
            mTvBenefitPrice_Fare.setText(carModel.getTransferGuaranty() + "");
            mTvBenefitPrice_FareName.setTextColor(ContextCompat.getColor(context, R.color.bought_car_item_text5));

        } else if ("".equals(carModel.getDoubleElevenEvent())
                || "领取红包".equals(carModel.getDoubleElevenEvent())
                || "已退车".equals(carModel.getCurrentStateString())) {// 没有双十一事件不显示
            mLlBenefitPrice.setVisibility(View.GONE);
        } else {
            mLlBenefitPrice.setVisibility(View.VISIBLE);
            mTvBenefitPrice.setTextColor(ContextCompat.getColor(context, R.color.bought_car_item_text));
            mTvBenefitPrice.setText("优惠价:");
            mTvBenefitPrice_Fare.setTextColor(ContextCompat.getColor(context, R.color.couponTextSelectedBg));
            mTvBenefitPrice_Fare.setText(carModel.getBenefitPrice());
            mTvBenefitPrice_FareName.setTextColor(ContextCompat.getColor(context, R.color.bought_car_item_text));
        }
        // 有双十一事件，并不是已退车
        if ("".equals(carModel.getDoubleElevenEvent())
                || "领取红包".equals(carModel.getDoubleElevenEvent())
                || "已退车".equals(carModel.getCurrentStateString())) {// 没有双十一事件正常显示
            // Under the same event test, the real price is drawn plainly when no event applies and
            // struck through in another colour when one does.
            mTvRealPrice_FareName.setTextColor(ContextCompat.getColor(context, R.color.bought_car_item_text));
            mTvRealPrice_Fare.getPaint().setFlags(0);
        } else {
            mTvRealPrice_Fare.getPaint().setFlags(
                    Paint.STRIKE_THRU_TEXT_FLAG);
            mTvRealPrice_Fare.setTextColor(ContextCompat.getColor(context, R.color.bought_car_item_text5));
            mTvRealPrice_FareName.setTextColor(ContextCompat.getColor(context, R.color.bought_car_item_text5));
        }

        if (carModel.getTransferGuaranty() > 0) {
            mLlBenefitPrice.setVisibility(View.VISIBLE);
            mTvBenefitPrice.setTextColor(ContextCompat.getColor(this,R.color.bought_car_item_text5));
            mTvBenefitPrice.setText("过户保证金:");
            mTvBenefitPrice_Fare.setTextColor(ContextCompat.getColor(this,R.color.bought_car_item_text5));
            mTvBenefitPrice_Fare.setText(carModel.getTransferGuaranty() + "");
            mTvBenefitPrice_FareName.setTextColor(ContextCompat.getColor(this,R.color.bought_car_item_text5));

        } else if ("".equals(carModel.getDoubleElevenEvent())
                || "领取红包".equals(carModel.getDoubleElevenEvent())
                || "已退车".equals(carModel.getCurrentStateString())) {// 没有双十一事件不显示
            mLlBenefitPrice.setVisibility(View.GONE);
        } else {
            mLlBenefitPrice.setVisibility(View.VISIBLE);
            mTvBenefitPrice.setTextColor(ContextCompat.getColor(this,R.color.bought_car_item_text));
            mTvBenefitPrice.setText("优惠价:");
            mTvBenefitPrice_Fare.setTextColor(ContextCompat.getColor(this,R.color.couponTextSelectedBg));
            mTvBenefitPrice_Fare.setText(carModel.getBenefitPrice());
            mTvBenefitPrice_FareName.setTextColor(ContextCompat.getColor(this,R.color.bought_car_item_text));
        }
    }

    /**
     * 校验支付金额并请求订单号
     */
    private void requestOrderNo() {
        // Checks run in order and stop at the first failure: a pay type must be shown, the amount
        // must be positive, the amount must not exceed waitPay minus discount minus luBaoBi, and
        // actalPay must not exceed 200000. The order request is sent only when all of them pass.
        if(StringUtils.isNullOrEmpty(mTvPayType.getText().toString())){
            PromptUtils.showToast("请选择支付方式");
        }else if (StringUtils.isNullOrEmpty(mEtPayAmount_Fare.getText()
                .toString()) || Integer.parseInt(mEtPayAmount_Fare.getText().toString()) <= 0) {
            PromptUtils.showToast("请输入本次支付金额");
        }else {
            // The ceiling is waitPay − discount − luBaoBi, the same value shown after a coupon
            // (see onActivityResult).
            String waitPay = String.valueOf(carModel.getWaitPay() - discount - luBaoBi);
            // With waitPay 50000, discount 500 and luBaoBi 1500, the ceiling is 48000, so 48001 is
            // refused.
            if (!StringUtils.isNullOrEmpty(mEtPayAmount_Fare.getText()
                    .toString())
                    && Integer.parseInt(mEtPayAmount_Fare.getText().toString()) > Integer
                    .parseInt(waitPay)) { // 不可以大于待支付的
                PromptUtils.showToast("本次支付金额不能大于" + waitPay + "元");
            }else if(actalPay > 200000){
                // When amount plus fee is over 200000, no request is sent. Instead the amount is
                // lowered so the total fits, and the button has to be pressed again.
                PromptUtils.showToast("每次最多支付金额为20万");
                int payAmount=0;
                if(!StringUtils.isNullOrEmpty(paytype)){
                    if ("CREDITCARD".equals(paytype)) {
                        // For a credit card the amount is 200000 divided by one plus the rate.
                        // With a rate of 0.006 that is 198807, whose fee rounds to 1193, for a
                        // total of exactly 200000.
                        payAmount = (int)CurrencyUtils.round(200000.0/(1.0+carModel.getCreditcardRate()),0);
                        serviceCharge =  (int)CurrencyUtils.round(payAmount*carModel.getCreditcardRate(),0);
                    }else if("DEBITCARD".equals(paytype)){
                        // For a debit card the flat fee comes off 200000, so a fee of 10 gives
                        // 199990.
                        payAmount = 200000-carModel.getCurrDcScFee();
                        serviceCharge = carModel.getCurrDcScFee();
                    }
                    mTvServiceCharge.setText(serviceCharge + "元");
                    // This text change also runs the amount watcher, which arrives at the same fee
                    // and actalPay.
                    mEtPayAmount_Fare.setText(""+payAmount);
                    actalPay = serviceCharge+payAmount;
                    mTvActualPay.setText(PriceFormtUtil.formatString(actalPay) + "元");
                }
            } else {
                Map<String, String> params = new HashMap<>();
                params.put("id",
                        String.valueOf(carModel.getAuctionVehicleResultID()));
                params.put("producttype", "2");
                params.put("userid", mRespLogin.getUserId());
                // amount carries the total including the fee; the fee also goes on its own as
                // servicecharge, and luBaoBi goes as lubaoMoney.
                params.put("amount", actalPay + "");
                params.put("requestType", "0");
                params.put("servicecharge", serviceCharge + "");
                params.put("ticketid", ticketId==0? "":ticketId + "");
                params.put("payType", paytype);
                params.put("lubaoMoney", luBaoBi + "");
                mHttpWrapper.post(Config.Url.GET_ORDERNO,
                        params, mHandler, Config.Task.GET_ORDERNO);
            }
        }
    }

    @Override
    protected void handleMessageImpl(Message msg) {
        super.handleMessageImpl(msg);
        switch (msg.what) {
            case Config.Task.GET_ORDERNO: // 获取orderNo
                // With a result of 0, the reply data is parsed into a PayModel and passed on to
                // the next screen; any other result only shows the server message.
                if (mCommonData.getResult().intValue() == 0) {
                    PayModel model = GsonUtils.toObject(mCommonData.getData(),
                            PayModel.class);
                    model.setTitle(carModel.getAuctionTitle());
                    Bundle b = new Bundle();
                    b.putSerializable("payModel", model);
                    // An isfirstpayment of 0 goes straight to RequestOrderActivity. Otherwise the
                    // card type picks the screen, and an empty paytype opens none.
                    if(model.getIsfirstpayment()==0){ //false 第二次支付
                        forward(CouponSettlementActivity.this,
                                RequestOrderActivity.class, b);
                    }else{ //第一次支付
                        if("CREDITCARD".equals(paytype)){
                            forward(CouponSettlementActivity.this,
                                    SelectBankActivity.class, b);
                        }else if("DEBITCARD".equals(paytype)){
                            forward(CouponSettlementActivity.this,
                                    AddBankCardActivity.class, b);
                        }
                    }
                } else {
                    PromptUtils.showToast(mCommonData.getMessage());
                }
                break;
            case Config.Task.GET_LU_BAO_BI_NUM:

                if (mCommonData.getResult().intValue() == 0) {
                    String json = mCommonData.getData();
                    // The balance is read only when the reply text contains amount. If the text
                    // then has no amount key, fails to parse, or lacks used, the activity
                    // finishes.
                    if (json.contains("amount")) {

                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            if (jsonObject.has("amount")) {
                                // Both values must be set before initLuBaoBi, which computes the
                                // limit from them.
                                luBaoBiSum = jsonObject.getInt("amount");
                                luBaoBiUsed = jsonObject.getInt("used");
                                initLuBaoBi();

                            } else {
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            finish();
                        }
                    }

                } else {
                    PromptUtils.showToast(mCommonData.getMessage());
                }
                break;

        }

    }

    @Override
    public void onClick(View v) {
        Bundle b;
        switch (v.getId()) {
            case R.id.mBtnSure:  // 确定
                requestOrderNo();
                break;
            case R.id.mTvPayType:  // 支付方式
                bottomDialog.show();
                break;
            case R.id.mTvServiceChargeDesc:  // 其他费用说明
                b = new Bundle();
                b.putString("target_titile", "其他费用说明");
                b.putString("target_url", Config.Url.PROC_FEE_DESC);
                forward(CouponSettlementActivity.this, CommonWebViewActivity.class, false, b);
                break;
            // Opens the coupon list for this car's round and auction; the 17 passed here matches
            // the requestCode that onActivityResult accepts.
            case R.id.mLlCoupon:
                b = new Bundle();
                b.putString("roundId", carModel.getRoundId() + "");
                b.putString("auctionId", carModel.getAuctionId() + "");
                forward(this, DiscountActivity.class, false, b,
                        true, 17);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode==17) {
            RespDiscountTicket ticket =
                    (RespDiscountTicket) data.getExtras().getSerializable("discount");

            // The coupon is capped at comCost, so a 5000 ticket against a comCost of 3000 counts
            // as 3000.
            int newDiscount = (int) (ticket.getAmount()<carModel.getComCost()?ticket.getAmount():carModel.getComCost());
            // A rejected ticket leaves the current coupon, ticketId, the labels and the coin limit
            // as they were.
            if(newDiscount >= carModel.getWaitPay()){
                PromptUtils.showToast("未支付金额必须大于优惠券金额");
                return;
            }
            discount = newDiscount;



            mTvCoupon.setText("佣金抵用券：" + discount + "元");
            ticketId = ticket.getTicketId();
            // A zero-value ticket still sets ticketId, but the label goes back to its prompt text.
            if (discount == 0) {
                mTvCoupon.setText("选择佣金抵用券");
            }
            // This runs before the amount reset below, so that reset uses luBaoBi already cut to
            // the new limit.
            initLuBaoBi();
            // The discount row shows when the car's own coupon plus the chosen one is positive.
            if (carModel.getCoupon() + discount > 0) {
                mLlDiscountCost.setVisibility(View.VISIBLE);
            } else {
                mLlDiscountCost.setVisibility(View.GONE);
            }

            /* 可用金额小于支付的金额 重置待支付金额 */
            if(!StringUtils.isNullOrEmpty(mEtPayAmount_Fare.getText().toString())
                    && carModel.getWaitPay() - discount - luBaoBi <= Integer.parseInt(mEtPayAmount_Fare.getText().toString())){
                // For example, waitPay 50000, a new discount of 3000 and luBaoBi 800 lower an
                // amount of 50000 to 46200. The amount watcher then recomputes the fee and
                // actalPay.
                int p = carModel.getWaitPay() - discount - luBaoBi<0?0:carModel.getWaitPay() - discount - luBaoBi;
                // 設置金额
                mEtPayAmount_Fare.setText(p+"");
            }

            mTvDiscount_Fare.setText("-" + (carModel.getCoupon() + discount));
            // requestOrderNo uses the same value as the upper limit for the amount.
            mTvWaitPay_Fare.setText(PriceFormtUtil.formatString(carModel.getWaitPay() - discount - luBaoBi));
            // The real price takes off only the coupon; luBaoBi is not subtracted here.
            mTvRealPrice_Fare.setText(PriceFormtUtil.formatString(carModel.getRealPrice() - discount));
        }
    }

}
