/*
 * Lets a buyer pay part of a vehicle order by bank card. On start it posts the vehicle ID to the
 * pay-info service, and handleMessageImpl fills in the model, total, prepaid amount and bank list.
 * Tapping the card type opens TypeSelectionActivity with that list, and onActivityResult records
 * the chosen card's name, type and single-payment limit. The confirm button runs checkInputInfo
 * against the stored total, prepaid amount and limit. It then builds the pay URL from intent
 * extras and the form and opens it in CommonWebViewActivity.
 */
package com.belvavia.buyer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.base.utils.StringUtils;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.base.BuyerActivity;
import com.belvavia.buyer.custom.PriceEditText;
import com.belvavia.buyer.listener.KeyBoardTouchListener;
import com.belvavia.buyer.model.RespBankInfo;
import com.belvavia.buyer.model.RespPayInfo;
import com.belvavia.buyer.utils.GsonUtils;
import com.belvavia.buyer.utils.PromptUtils;
import com.belvavia.buyer.utils.PublicUtil;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 订单支付
 */
public class PayActivity extends BuyerActivity implements View.OnClickListener {

    /** 车型 */
    @Bind(R.id.mTvCarModelVal) TextView mTvCarModelVal;

    /** 总费用 */
    @Bind(R.id.mTvTotalVal) TextView mTvTotalVal;

    /** 已付款 */
    @Bind(R.id.mTvHasPayVal) TextView mTvHasPayVal;

    /** 卡类型 */
    @Bind(R.id.mTvCardType) TextView mTvCardType;

    /** 单笔限额提示 */
    @Bind(R.id.mTvLimit) TextView mTvLimit;

    /** 持卡人 */
    @Bind(R.id.mEtCardOwner) EditText mEtCardOwner;

    /** 身份证号 */
    @Bind(R.id.mEtIdCard) EditText mEtIdCard;

    /** 卡号 */
    @Bind(R.id.mEtCardNum) EditText mEtCardNum;

    /** 金额 */
    @Bind(R.id.mEtMoney) PriceEditText mEtMoney;

    /** 确定 */
    @Bind(R.id.mBtnOk) Button mBtnOk;

    /** 支付布局 */
    @Bind(R.id.mLlPay) LinearLayout mLlPay;

    /** 卡类型布局 */
    @Bind(R.id.mLlCardType) LinearLayout mLlCardType;

    /**
     * Request code for the card type picker; onActivityResult only reacts to this code.
     */
    public final int REQUEST_CODE = 1;
    public final int REQUEST_CODE2 = 2;

    /** 总费用 */
    private int total;

    /** 已付款 */
    private int hasPay;

    /** 限额*/
    private int limit;

    /**
     * Bank options from the pay-info response, handed to the picker as a serializable extra; it is
     * still empty if the picker opens before the response arrives.
     */
    ArrayList<RespBankInfo> list = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.act_pay;
    }

    @Override
    protected void initView() {
        super.initView();
        mCommonTitle.setTitle("车款支付");
    }

    @Override
    protected void initData() {
        super.initData();
        // Until this info loads, total and hasPay are 0, so every typed amount fails the
        // unpaid-amount check.
        getPayInfo();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mTvCardType.setOnClickListener(this);
        mBtnOk.setOnClickListener(this);
        mLlCardType.setOnClickListener(this);
        mLlPay.setOnTouchListener(new KeyBoardTouchListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mTvCardType:
            case R.id.mLlCardType: // 卡类型

                Bundle b = new Bundle();
                b.putSerializable(Config.CARD_TYPE, list);
                // Passes REQUEST_CODE so that the chosen card comes back through onActivityResult.
                forward(this, TypeSelectionActivity.class, false, b, true, REQUEST_CODE);

                break;
            case R.id.mBtnOk: // 确定
                pay();
                break;
            default:
                break;
        }
    }

    /**
     * 支付
     */
    private void pay() {
        // 检测输入数据
        String msg = checkInputInfo();
        // An empty message means every check passed; any other text is the first failing check,
        // shown as a toast.
        if (!StringUtils.isNullOrEmpty(msg)) {

            PromptUtils.showToast(msg);
        } else {// 检测通过

            // Any exception here, such as missing intent extras or an encoding error from
            // URLEncoder, is only printed; the user stays on this form and nothing opens.
            try {
                Bundle b = getIntent().getExtras();
                String vehicleID = b.getString("vehicleID");
                String title = b.getString("title");
                String sign = b.getString("sign");
                String orderno = b.getString("orderno");
                boolean isPay = b.getBoolean("isPay");
                // These extras come from the screen that opened this one; amount is sent as price,
                // while the typed amount goes as realPrice.
                String amount = b.getString("amount");

                Bundle bundle = new Bundle();

                bundle.putBoolean("isPay", isPay);
                bundle.putString("target_titile", "支付");
                // Free-text values are URL-encoded as GB2312, and the typed amount has its commas
                // removed first, so "12,500" is sent as 12500.
                bundle.putString("target_url", Config.Url.PAY_URL
                        + "userid=" + mRespLogin.getUserId()
                        + "&id=" + vehicleID
                        + "&price=" + amount
                        + "&title=" + URLEncoder.encode(title, "gb2312")
                        + "&producttype=2"
                        + "&orderno=" + orderno
                        + "&sign=" + sign
                        + "&realPrice=" + URLEncoder.encode(mEtMoney.getText().toString().replace(",", ""), "gb2312")
                        + "&cardname=" + URLEncoder.encode(mEtCardOwner.getText().toString(), "gb2312")
                        + "&idcard=" + URLEncoder.encode(mEtIdCard.getText().toString(), "gb2312")
                        + "&bankcardnum=" + URLEncoder.encode(mEtCardNum.getText().toString(), "gb2312")
                );

                forward(this, CommonWebViewActivity.class, bundle, REQUEST_CODE2);
                // Closing right after launching the web page keeps this form off the back stack.
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取订单支付数据
     */
    private void getPayInfo() {
        // Without a login nothing is requested, so total, hasPay and the bank list stay at 0 or
        // empty.
        if (mRespLogin != null) {
            Map<String, String> map = new HashMap<>();
            map.put("sessionKey", mRespLogin.getSessionKey());
            map.put("auctionVehicleResultID", getIntent().getExtras().getString("vehicleID")); // 成交车辆ID
            // The response comes back through mHandler, tagged Config.Task.GET_PAY_INFO, and is
            // handled in handleMessageImpl.
            mHttpWrapper.post(Config.Url.GET_PAY_INFO, map, mHandler, Config.Task.GET_PAY_INFO);
        }
    }

    /**
     * 检测用户输入信息
     *
     * @return 返回检测结果
     */
    private String checkInputInfo() {

        // Checks run in order and only the first failure is reported; the emptiness checks come
        // first, so the amount is known to be non-empty before it is parsed.
        String msg = "";

        if (StringUtils.isNullOrEmpty(mTvCardType.getText().toString().trim())) {// 卡类型
            msg = "请选择卡类型";
        } else if (StringUtils.isNullOrEmpty(mEtCardOwner.getText().toString().trim())) {// 持卡人
            msg = "请输入持卡人信息";
        } else if (StringUtils.isNullOrEmpty(mEtIdCard.getText().toString().trim())) {// 身份证
            msg = "请输入身份证信息";
        } else if (StringUtils.isNullOrEmpty(mEtCardNum.getText().toString().trim())) {// 卡号
            msg = "请输入卡号";
        } else if (StringUtils.isNullOrEmpty(mEtMoney.getText().toString().trim())) {// 支付金额
            msg = "请输入支付金额";
        } else if (!PublicUtil.personIdValidation(mEtIdCard.getText().toString().trim())) {// 身份证
            msg = "身份证格式不正确";
        } else {

            // Example: with total 100000 and hasPay 30000, 70000 is unpaid; "80,000" becomes 80000
            // and is rejected, while 50000 passes and is then compared with the card limit.
            int pay = Integer.parseInt(PublicUtil.delComma(mEtMoney.getText().toString().trim()));
            if (pay > (this.total - this.hasPay) || pay == 0) {
                msg = "支付金额不能为0或不能大于未付金额";
            } else if (pay > this.limit) {
                msg = "支付金额不能大于该卡单笔最高限额";
            }
        }

        return msg;
    }

    @Override
    protected void handleMessageImpl(Message msg) {
        super.handleMessageImpl(msg);
        switch (msg.what) {
            case Config.Task.GET_PAY_INFO: {

                // A result of 0 counts as success; any other result shows the server's message and
                // leaves earlier values unchanged.
                if (mCommonData.getResult() == 0) {
                    RespPayInfo info = GsonUtils.toObject(mCommonData.getData(), RespPayInfo.class);

                    mTvCarModelVal.setText(info.getCarModel());
                    mTvHasPayVal.setText(PublicUtil.fmtMicrometer(info.getPrepaid()) + "元");
                    mTvTotalVal.setText(PublicUtil.fmtMicrometer(info.getTotalAmount()) + "元");

                    if (info.getTotalAmount() != null) {
                        this.total = Integer.parseInt(info.getTotalAmount());
                    }

                    if (info.getPrepaid() != null) {
                        this.hasPay = Integer.parseInt(info.getPrepaid());
                    }

                    // Clearing first stops a repeated response from duplicating banks.
                    list.clear();
                    if (info.getBankInfo() != null) {
                        list.addAll(info.getBankInfo());
                    }
                } else {
                    PromptUtils.showToast(mCommonData.getMessage());
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data Intent is ignored, so the previous card, label and limit stay.
        if (data != null) {
            if (requestCode == REQUEST_CODE) { // 卡类型回传

                RespBankInfo info = (RespBankInfo) data.getSerializableExtra("car_info");
                if (info != null) {

                    mTvLimit.setText(getString(R.string.payLimite) + PublicUtil.fmtMicrometer(info.getBankCarlimit()) + "元");
                    mTvLimit.setVisibility(View.VISIBLE);

                    // Type 1 is labelled as a debit card and 2 as a credit card; any other value
                    // leaves the card type text unchanged, though the limit still updates.
                    if (info.getBankCarType() == 1) {
                        mTvCardType.setText(info.getBankName() + "   借记卡");

                    } else if (info.getBankCarType() == 2) {
                        mTvCardType.setText(info.getBankName() + "   信用卡");
                    }

                    // checkInputInfo compares the typed amount against this limit.
                    this.limit = Integer.parseInt(info.getBankCarlimit());
                }
            }
        }
    }
}
