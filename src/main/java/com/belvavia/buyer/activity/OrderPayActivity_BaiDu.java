/*
 * Collects a debit card number, cardholder name, ID number, phone and SMS code, and submits them
 * with the order data from the PayModel passed in the starting intent. Leaving the card field (ten
 * or more characters) sends the number for verification; the reply stores a bank code in the model
 * and sets isCardNumOk, which any later edit clears. Getting a code and paying both first pass
 * checkSubmitInfo, so paying requires a verified card. All server replies return on mHandler and
 * are dispatched by task id in handleMessageImpl, which also resets the code button's countdown on
 * failure.
 */
package com.belvavia.buyer.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.base.BuyerActivity;
import com.belvavia.buyer.custom.CommonTitle;
import com.belvavia.buyer.custom.CustomDialog;
import com.belvavia.buyer.eventbus.EventConfig;
import com.belvavia.buyer.eventbus.EventMsg;
import com.belvavia.buyer.model.CommonBuyerProcess;
import com.belvavia.buyer.model.PayModel;
import com.belvavia.buyer.utils.LoginAndRegisterUtil;
import com.belvavia.buyer.utils.PriceFormtUtil;
import com.belvavia.buyer.utils.PromptUtils;
import com.belvavia.buyer.utils.PublicUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Layout, title, the HTTP wrapper, mHandler, mRespLogin and mCommonData come from BuyerActivity;
 * this class supplies the layout id and fills the hooks.
 */
public class OrderPayActivity_BaiDu extends BuyerActivity {


    @Bind(R.id.mCommonTitle)
    CommonTitle mCommonTitle;
    @Bind(R.id.mTvOrderNo)
    TextView mTvOrderNo;
    @Bind(R.id.mTvAmount)
    TextView mTvAmount;

    /**
     * Read from the intent in initView and used by every request; pay() relies on the bank code
     * that a successful card check writes into it.
     */
    private PayModel payModel;

    @Bind(R.id.tv_to_detail)
    TextView tvToDetail;
    @Bind(R.id.mEtCardNum)
    EditText mEtCardNum;
    @Bind(R.id.tv_msg_by_car_num)
    TextView tvMsgByCarNum;
    @Bind(R.id.ll_msg_by_car_num)
    LinearLayout llMsgByCarNum;
    @Bind(R.id.mEtName)
    EditText mEtName;
    @Bind(R.id.mEtIdCard)
    EditText mEtIdCard;
    @Bind(R.id.mLlIdCard)
    LinearLayout mLlIdCard;
    @Bind(R.id.mEtPhone)
    EditText mEtPhone;
    @Bind(R.id.mEtVcode)
    EditText mEtVcode;
    @Bind(R.id.mBtnGetVcode)
    Button mBtnGetVcode;
    @Bind(R.id.mCbAgreement)
    CheckBox mCbAgreement;
    @Bind(R.id.mBtnSure)
    Button mBtnSure;

    /**
     * Countdown seconds for the code button; reset to 60 before each request and on failure.
     */
    private int mSeconds = 60;
    /**
     * Remembers that the last request was for an SMS code, so the 90000 message knows to reset the
     * code button.
     */
    private int currentNet = -1;

    private String ticketid;
    private String luBaoBi;
    private String protocolurl;

    @Override
    protected int getLayoutResId() {
        return R.layout.act_order_pay_bai_du;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        super.initView();
        mCommonTitle.setTitle("订单支付");
        String tips = getResources().getString(R.string.str_bu_yong_yin_hang_zai_xian___);
        tvToDetail.setText(Html.fromHtml(tips));

        // Returning here matters: finish() does not stop this method, so without the return
        // getSerializable would run on null extras.
        if (getIntent().getExtras() == null) {
            finish();
            return;
        }

        payModel = (PayModel) getIntent().getExtras().getSerializable("payModel");
        if (payModel == null) {
            finish();
        } else {
            mTvOrderNo.setText("订单编号：" + payModel.getOrderno());
            // The amount is parsed as a float for formatting; if parsing fails the amount line
            // stays unset and the screen still opens.
            try {
                mTvAmount.setText("应付总额：" + PriceFormtUtil.formatString(Float.parseFloat(payModel.getAmount())) + "元");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A signPay of 1 with a mobile number pre-fills the phone field masked and locks it,
            // so the user cannot edit it.
            if (payModel.getSignPay() == 1 && !TextUtils.isEmpty(payModel.getMobile())) {
                // Keeps the first three characters and characters 7 to 10, so an 11-digit
                // 12345678901 shows as 123****8901; the number must be at least 11 characters
                // long.
                String mobile = payModel.getMobile().substring(0, 3) + "****"
                        + payModel.getMobile().substring(7, 11);
                mEtPhone.setText(mobile);
                mEtPhone.setEnabled(false);
                ticketid = payModel.getTicketid();
                luBaoBi = payModel.getLubaoMoney();
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mEtCardNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Verification runs only when focus leaves the card field, not while typing.
                if (!hasFocus) {

                    // Skips a second request while one is in flight; the reply handler re-verifies
                    // if the text changed meanwhile.
                    if (isCardVerifyING) return;
                    // Under 10 characters is rejected locally without a request, e.g. a 9-digit
                    // entry shows the error and leaves isCardNumOk false.
                    if (mEtCardNum.getText().toString().length() < 10) {
                        showCardNumError("请输入正确的银行卡号");
                        isCardVerifyING = false;
                        isCardNumOk = false;
                    } else {
                        verifyCardNum();
                    }
                }
            }
        });
        mEtCardNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text that differs from the last number sent invalidates verification; typing
                // back to exactly that number only hides the error, and isCardNumOk stays as it
                // was.
                if (!cardNumCache.equals(s.toString())) {
                    isCardNumOk = false;
                } else {
                    hindCardNumError();
                }
            }
        });
        // The pay button's enabled state follows the agreement checkbox, so paying requires the
        // box to be checked.
        mCbAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mBtnSure.setEnabled(true);
                } else {
                    mBtnSure.setEnabled(false);
                }
            }
        });
        //获得焦点时清除打码的手机号
        mEtPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Any text containing '*' is taken to be the masked number, so after focus the
                    // user must type the full number.
                    if (!TextUtils.isEmpty(mEtPhone.getText().toString()) && mEtPhone.getText().toString().contains("*")) {
                        mEtPhone.setText("");
                    }
                }
            }
        });
    }

    /**
     * Returns the first failing check's message in the order card, ID, name, phone, or an empty
     * string when all pass; callers treat any non-empty result as blocking.
     */
    private String checkSubmitInfo() {
        String msg = "";
        if (TextUtils.isEmpty(mEtCardNum.getText().toString())) {
            msg = "请输入银行卡号";
            mEtCardNum.requestFocus();
        } else if (mEtCardNum.getText().toString().length() < 10) {
            msg = "请输入正确的银行卡号";
        } else if (!isCardNumOk) {
            msg = "请输入有效可用的银行卡";
            mEtCardNum.requestFocus();
            isCardVerifyING = false;
        } else if (TextUtils.isEmpty(mEtIdCard.getText().toString())) {
            msg = "请输入身份证号";
            mEtIdCard.requestFocus();
        } else if (!PublicUtil.personIdValidation(mEtIdCard.getText().toString())) {
            msg = "身份证格式不正确";
            mEtIdCard.requestFocus();
        } else if (TextUtils.isEmpty(mEtName.getText().toString())) {
            msg = "请输入持卡人姓名";
            mEtName.requestFocus();
        } else if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
            msg = "请输入银行预留手机号";
            mEtPhone.requestFocus();
        } else if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
            msg = "手机号格式错误";
            mEtPhone.requestFocus();
        }
        return msg;
    }

    /**
     * True only after a successful verification reply whose number still matched the field; edits
     * reset it.
     */
    private boolean isCardNumOk = false;
    /**
     * Set while a card verification request is outstanding; cleared by its reply, by the 90000
     * message and by some local errors.
     */
    private boolean isCardVerifyING = false;
    /**
     * The number last sent for verification, compared with the field text both in the text watcher
     * and when the reply arrives.
     */
    private String cardNumCache = "";
    private String validDate = "";

    private void verifyCardNum() {

        if (TextUtils.isEmpty(mEtCardNum.getText())) {
            showCardNumError("请输入银行卡号");
            isCardVerifyING = false;
        } else {
            // The number is cached before sending so that the reply can tell whether the field
            // changed while the request was in flight.
            cardNumCache = mEtCardNum.getText().toString();
            isCardVerifyING = true;
            showCommonProgressDialog(true);
            Map<String, String> params = new HashMap<>();
            params.put("userId", payModel.getUserid());
            params.put("sessionKey", mRespLogin.getSessionKey());
            params.put("Amount", payModel.getAmount());
            params.put("bankNo", cardNumCache);

            // The reply comes back to handleMessageImpl under the same task id,
            // GET_CARD_NUM_VERIFY_BY_BAI_DU.
            mHttpWrapper.post(Config.Url.GET_CARD_NUM_VERIFY_BY_BAI_DU, params, mHandler, Config.Task.GET_CARD_NUM_VERIFY_BY_BAI_DU);
        }
    }

    private void getVCode() {

        // All fields, including a verified card, must pass before a code is requested.
        String msg = checkSubmitInfo();
        if (!TextUtils.isEmpty(msg)) {
            PromptUtils.showToast(msg);
        } else {
            mSeconds = 60;
            //开始倒计时
            if (mBtnGetVcode != null) {
                // The countdown starts as soon as the request is sent; getCodeFailed stops it if
                // the reply reports failure.
                mBtnGetVcode.post(timerRunnable);
                showCommonProgressDialog(true);

                Map<String, String> map = new HashMap<>();
                map.put("sessionKey", mRespLogin.getSessionKey());
                map.put("orderOn", payModel.getOrderno());
                map.put("cardname", mEtName.getText().toString());
                map.put("idcard", mEtIdCard.getText().toString());
                map.put("bankcardnum", mEtCardNum.getText().toString());
                map.put("phoneNum", mEtPhone.getText().toString());
                map.put("price", payModel.getAmount());
                mHttpWrapper.get(Config.Url.GET_UMF_VCODE_BAI_DU, map, mHandler, Config.Task.GET_UMF_VCODE);
                currentNet = Config.Task.GET_UMF_VCODE;
            }
        }
    }

    /**
     * Merges the order fields from payModel with the typed card, identity, phone and SMS code;
     * bankcode is the value stored by the last successful card verification.
     */
    private void pay() {
        showCommonProgressDialog(true);
        Map<String, String> params = new HashMap<>();
        params.put("sessionKey", mRespLogin.getSessionKey());
        params.put("title", payModel.getTitle());
        params.put("desc", payModel.getDesc());
        params.put("price", payModel.getAmount());
        params.put("paymethod", "5");
        params.put("orderno", payModel.getOrderno());
        params.put("bankcode", payModel.getBankcode());
        params.put("paytype", "DEBITCARD");
        params.put("userid", payModel.getUserid());
        params.put("remark", payModel.getRemark());
        params.put("producttype", payModel.getProducttype());
        params.put("auctioncompanyid", payModel.getAuctioncompanyid());
        params.put("sign", payModel.getSign());
        params.put("servicecharge", payModel.getServicecharge());
        params.put("ticketid", payModel.getTicketid());
        params.put("lubaoMoney", payModel.getLubaoMoney());

        params.put("cardname", mEtName.getText().toString());
        params.put("idcard", mEtIdCard.getText().toString());
        params.put("bankcardnum", mEtCardNum.getText().toString());
        params.put("phoneNumber", mEtPhone.getText().toString());
        params.put("SMSCode", mEtVcode.getText().toString());
        mHttpWrapper.post(Config.Url.GET_PAY_SUBMIT_BAI_DU, params, mHandler, Config.Task.GET_PAY_SUBMIT_BAI_DU);
    }



    private void showCardNumError(String msg) {
        llMsgByCarNum.setVisibility(View.VISIBLE);
        tvMsgByCarNum.setText(msg);
    }


    private void hindCardNumError() {
        llMsgByCarNum.setVisibility(View.GONE);
    }

    @Override
    protected void handleMessageImpl(Message msg) {
        super.handleMessageImpl(msg);
        // The loading dialog is closed for every message, before the task-specific handling.
        closeLoadingDialog();
        switch (msg.what) {
            // For 90000 the in-flight flag is cleared, so leaving the card field can verify again,
            // and the code button is reset if the last request was for a code.
            case 90000:
                isCardVerifyING = false;
                if (currentNet == Config.Task.GET_UMF_VCODE) {
                    getCodeFailed();
                }
                break;
            case Config.Task.GET_UMF_VCODE:

                // The server message is shown whether or not the request succeeded; only a
                // non-zero result resets the button.
                PromptUtils.showToast(mCommonData.getMessage());
                if (mCommonData.getResult() != 0) {
                    getCodeFailed();
                }
                break;
            case Config.Task.GET_CARD_NUM_VERIFY_BY_BAI_DU:

                isCardVerifyING = false;

                // If the user edited the card number while the request was pending, the stale
                // reply is discarded and the current text is verified instead.
                if (!cardNumCache.equals(mEtCardNum.getText().toString())) {
                    verifyCardNum();
                    break;
                }
                if (mCommonData.getResult() == 0) {
                    String datas = mCommonData.getData();
                    if (TextUtils.isEmpty(datas)) {
                        isCardNumOk = false;
                        showCardNumError("银行卡号验证出错");
                    } else {

                        try {
                            // The data must be a JSON object with a BankCode key; a missing key or
                            // bad JSON lands in the catch block and shows an error instead.
                            JSONObject jsonObject = new JSONObject(datas);
                            payModel.setBankcode(jsonObject.getString("BankCode"));
                            isCardNumOk = true;
                            hindCardNumError();
                        } catch (Exception e) {
                            showCardNumError("获取银行信息出错");
                            e.printStackTrace();
                        }
                    }
                } else if (mCommonData.getResult() == 1) {
                    CommonBuyerProcess.sessionInvalid(this);
                } else {
                    showCardNumError(mCommonData.getMessage());
                }
                break;
            case Config.Task.GET_PAY_SUBMIT_BAI_DU:
                if (mCommonData.getResult() == 0) {
                    // On success the event is posted, the result screen opens with the product
                    // type, and this screen is finished so Back does not return to the form.
                    EventBus.getDefault().post(new EventMsg<>(EventConfig.PAY_SUCCESS, "支付成功"));
                    Bundle bundle = new Bundle();
                    bundle.putString(PayResultActivity.KEY_PRICE_TYPE, payModel.getProducttype());
                    forward(this,PayResultActivity.class,bundle);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    });
                } else if (mCommonData.getResult() == 1) {
                    CommonBuyerProcess.sessionInvalid(this);
                } else {
                    PromptUtils.showToast(mCommonData.getMessage());
                }

                break;
        }
    }

    /**
     * Stops the countdown and restores the button's enabled state and label so the user can
     * request another code.
     */
    private void getCodeFailed() {
        mSeconds = 60;
        if (mBtnGetVcode != null) {
            mHandler.removeCallbacks(timerRunnable);
            mBtnGetVcode.setEnabled(true);
            mBtnGetVcode.setText("获取验证码");
        }
    }

    private final Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            // The helper gets the counter, the button, the handler and this runnable, and its
            // return value becomes the new count.
            mSeconds = LoginAndRegisterUtil.timerRunner(mSeconds, mBtnGetVcode, mHandler, this);
        }
    };

    @OnClick({R.id.mIvPhoneTips, R.id.mBtnGetVcode, R.id.mTvAgreement, R.id.mBtnSure
            , R.id.tv_to_detail, R.id.ll_msg_by_car_num})
    public void onViewClicked(View view) {
        // One handler serves all six bound clickable views, dispatching on the view id.
        switch (view.getId()) {
            //说明
            case R.id.mIvPhoneTips:
                new CustomDialog(this,
                        "若您在银行预留手机号码有变化，请到个人中心>我的钱包>我的银行卡，解绑卡后重新进入拍到的车列表进行支付。",
                        "我知道了", null, null, null).show();
                break;
            //获取验证码
            case R.id.mBtnGetVcode:
                getVCode();
                break;
            //协议
            case R.id.mTvAgreement:
                Bundle agreementBundle = new Bundle();
                agreementBundle.putString("target_titile", "《委托扣款协议》");
                agreementBundle.putString("target_url", Config.Url.GET_XIE_YI_BAI_DU);
                forward(this, CommonWebViewActivity.class, false, agreementBundle);
                break;
            //支付
            case R.id.mBtnSure:
                // The pay path repeats the same checks as requesting a code, and then also
                // requires the SMS code to be non-empty.
                String msg = checkSubmitInfo();
                if (!TextUtils.isEmpty(msg)) {
                    PromptUtils.showToast(msg);
                } else {
                    if (!TextUtils.isEmpty(mEtCardNum.getText()) && !isCardNumOk) {
                        verifyCardNum();
                        return;
                    }
                    if (TextUtils.isEmpty(mEtVcode.getText().toString())) {
                        mEtVcode.requestFocus();
                        PromptUtils.showToast("请输入短信验证码");
                        return;
                    }
                    pay();
                }
                break;
            //查看借记卡限额
            case R.id.tv_to_detail:
                startXianE();
                break;
            // The error row opens the limits page only when its current message contains 查看详细,
            // which only a server-supplied message shown by showCardNumError can contain.
            case R.id.ll_msg_by_car_num:
                if (tvMsgByCarNum.getText().toString().contains("查看详细")) {
                    startXianE();
                }
                break;
        }
    }

    /**
     * 查看借记卡限额
     */
    private void startXianE() {
        // Uses the same target_titile and target_url extras as the agreement link, but starts the
        // page with a plain startActivity call rather than forward.
        String URL = Config.Url.GET_XIAN_E_BAI_DU;
        Intent intent = new Intent(OrderPayActivity_BaiDu.this, CommonWebViewActivity.class);
        Bundle chargeBundle = new Bundle();
        chargeBundle.putString("target_titile", "借记卡限额");
        chargeBundle.putString("target_url", URL);
        intent.putExtras(chargeBundle);
        startActivity(intent);
    }

}
