/*
 * Collects bank-card details for paying one order, requests an SMS verification code and submits
 * the payment. initView reads a PayModel from the starting intent, shows the order number and
 * amount, masks a stored mobile number for signed payments and builds the expiry picker; initData
 * then requests the pay form. Its reply fills payment and protocolurl, and setViewData shows only
 * the input rows that the server's pay elements name. getVCode and pay both validate the visible
 * rows and send nothing while payment is still null, and replies arrive in handleMessageImpl,
 * which also resets the code countdown and opens the result screen.
 */
package com.belvavia.buyer.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.base.utils.StringUtils;
import com.bigkoo.pickerview.OptionsPickerView;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.base.BuyerActivity;
import com.belvavia.buyer.custom.CustomDialog;
import com.belvavia.buyer.model.PayModel;
import com.belvavia.buyer.model.RespPayment;
import com.belvavia.buyer.utils.GsonUtils;
import com.belvavia.buyer.utils.LoginAndRegisterUtil;
import com.belvavia.buyer.utils.PriceFormtUtil;
import com.belvavia.buyer.utils.PromptUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 添加银行卡支付
 */
public class AddBankCardActivity extends BuyerActivity implements View.OnClickListener {
	@Bind(R.id.mLlCardNum)
	LinearLayout mLlCardNum;
	@Bind(R.id.mEtCardNum)
	EditText mEtCardNum;
	@Bind(R.id.mLlIdCard)
	LinearLayout mLlIdCard;
	@Bind(R.id.mEtIdCard)
	EditText mEtIdCard;
	@Bind(R.id.mLlName)
	LinearLayout mLlName;
	@Bind(R.id.mEtName)
	EditText mEtName;
	@Bind(R.id.mLlValidDate)
	LinearLayout mLlValidDate;
	@Bind(R.id.mTvValidDate)
	TextView mTvValidDate;
	@Bind(R.id.mLlCVV2)
	LinearLayout mLlCVV2;
	@Bind(R.id.mEtCVV2)
	EditText mEtCVV2;
	@Bind(R.id.mLlPhone)
	LinearLayout mLlPhone;
	@Bind(R.id.mEtPhone)
	EditText mEtPhone;
	@Bind(R.id.mBtnGetVcode)
	Button mBtnGetVcode;
	@Bind(R.id.mEtVcode)
	EditText mEtVcode;
	@Bind(R.id.mBtnSure)
	Button mBtnSure;
	@Bind(R.id.mTvAgreement)
	TextView mTvAgreement;
	@Bind(R.id.mCbAgreement)
	CheckBox mCbAgreement;
	@Bind(R.id.mViewValidDataLine)
	View mViewValidDataLine;
	@Bind(R.id.mViewCVV2Line)
	View mViewCVV2Line;
	@Bind(R.id.mViewCardNumLine)
	View mViewCardNumLine;
	@Bind(R.id.mViewIdCardLine)
	View mViewIdCardLine;
	@Bind(R.id.mViewNameLine)
	View mViewNameLine;
	@Bind(R.id.mLlAgreement)
	LinearLayout mLlAgreement;
	@Bind(R.id.mTvOrderNo)
	TextView mTvOrderNo;
	@Bind(R.id.mTvAmount)
	TextView mTvAmount;
	@Bind(R.id.mTvDetail)
	TextView mTvDetail;
	@Bind(R.id.mLlTips)
	LinearLayout mLlTips;
	@Bind(R.id.mIvPhoneTips)
	ImageView mIvPhoneTips;

	/**
	 * Seconds left on the code button countdown; reset to 60 before each code request and on
	 * failure, and replaced by whatever timerRunner returns on each tick.
	 */
	private int mSeconds = 60;
	/**
	 * Stays -1 until a code request is sent, then holds GET_UMF_VCODE so that message 90000 resets
	 * the code button only after such a request; it is never set back.
	 */
	private int currentNet = -1;

	/**
	 * Twelve month labels for the first picker column; options2Items holds the same 20-entry year
	 * list once per month.
	 */
	private ArrayList<String> options1Items = new ArrayList<String>();
	private ArrayList<ArrayList<String>> options2Items = new ArrayList<ArrayList<String>>();

	private OptionsPickerView pvOptions;

	/**
	 * Expiry in year-then-month form, e.g. March 2027 gives "2703"; stays "" until the picker is
	 * confirmed and is sent as valid_date.
	 */
	private String validDate = "";
	private PayModel payModel;
	/**
	 * Null until the pay form reply succeeds; getVCode and pay return early while it is null.
	 */
	RespPayment payment;

	private String protocolurl;

	/**
	 * Set only for a signed payment with a non-empty mobile number; otherwise pay sends "" for it.
	 */
	private String ticketid;
	private String luBaoBi;//鲁保币抵扣金额字符串

	@Override
	protected int getLayoutResId() {
		return R.layout.act_add_bankcard;
	}

	@Override
	protected void initView() {
		super.initView();
		mCommonTitle.setTitle("订单支付");
		// The starting intent must carry extras with a Serializable PayModel under "payModel";
		// without extras getExtras() returns null and this line throws.
		payModel = (PayModel) getIntent().getExtras().getSerializable("payModel");

		mTvOrderNo.setText("订单编号：" + payModel.getOrderno());
		// The amount must parse as a float, otherwise this throws NumberFormatException before the
		// screen is shown.
		mTvAmount.setText("应付总额：" + PriceFormtUtil.formatString(Float.parseFloat(payModel.getAmount())) + "元");
		if (payModel.getSignPay() == 1) {
			if (!StringUtils.isNullOrEmpty(payModel.getMobile())) {
				// Keeps the first three and last four digits, e.g. "12345678901" becomes
				// "123****8901"; a number shorter than 11 characters throws here. The field is
				// disabled, and its '*' later tells getVCode and pay to send the unmasked number
				// from payModel.
				String phone = payModel.getMobile().substring(0, 3) + "****" + payModel.getMobile().substring(7, 11);
				mEtPhone.setText(phone);
				mEtPhone.setEnabled(false);
				ticketid = payModel.getTicketid();
				luBaoBi = payModel.getLubaoMoney();
			}
		}
		// Credit cards hide both tips and re-enable the phone field even when it holds a masked
		// number, so the focus listener can clear it; debit cards show the tips, and the phone tip
		// icon only for signed payments.
		if ("CREDITCARD".equals(payModel.getPaytype())) {
			mLlTips.setVisibility(View.GONE);
			mIvPhoneTips.setVisibility(View.GONE);
			mEtPhone.setEnabled(true);
		} else if ("DEBITCARD".equals(payModel.getPaytype())) {
			mLlTips.setVisibility(View.VISIBLE);
			if (payModel.getSignPay() == 1) {
				mIvPhoneTips.setVisibility(View.VISIBLE);
			}
		}
		initPickerView();
	}

	@Override
	protected void initData() {
		super.initData();
		getPayForm();

	}

	@Override
	protected void initListener() {
		super.initListener();

		mTvAgreement.setOnClickListener(this);
		mBtnSure.setOnClickListener(this);
		mBtnGetVcode.setOnClickListener(this);
		mTvValidDate.setOnClickListener(this);
		mTvDetail.setOnClickListener(this);
		mIvPhoneTips.setOnClickListener(this);
		mCbAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// The agreement box gates the submit button; setViewData disables the button
				// whenever the agreement row is shown.
				if (isChecked) {
					mBtnSure.setEnabled(true);
				} else mBtnSure.setEnabled(false);
			}
		});
		mEtPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Entering a field that still shows the masked number clears it, so the user types
				// a full number; otherwise the '*' check would send payModel's stored mobile
				// instead.
				if (hasFocus && !StringUtils.isNullOrEmpty(mEtPhone.getText().toString()) && mEtPhone.getText().toString().contains("*")) {
					mEtPhone.setText("");
				}
			}
		});
	}

	private void initPickerView() {
		Calendar calendar = Calendar.getInstance();
		// Two-digit year, e.g. 2025 gives 25, so the year column runs from 25年 to 44年 (20
		// entries).
		int startYear = calendar.get(Calendar.YEAR) % 100;
		ArrayList<String> options2Items_01 = new ArrayList<String>();
		for (int i = 0; i < 20; i++) {
			options2Items_01.add((startYear + i) + "年");
		}
		for (int i = 0; i < 12; i++) {
			// Months are zero-padded: indexes 0–8 give 01月–09月, indexes 9–11 give 10月–12月.
			if (i < 9) {
				options1Items.add("0" + (i + 1) + "月");
			} else {
				options1Items.add((i + 1) + "月");
			}
			// The same year list instance is added for every month, so all months offer identical
			// years.
			options2Items.add(options2Items_01);
		}
		pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3, View v) {
				String tx;
				// options1 is the month index and option2 the year offset, e.g. options1=2,
				// option2=2 with startYear 25 shows "03/27" but stores validDate "2703"; the label
				// is month/year while the stored value is year then month.
				if (options1 < 9) {
					tx = "0" + (options1 + 1) + "/" + (startYear + option2);
					validDate = (startYear + option2) + "" + "0" + (options1 + 1);
				} else {
					tx = (options1 + 1) + "/" + (startYear + option2);
					validDate = (startYear + option2) + "" + (options1 + 1);
				}
				mTvValidDate.setText(tx);
			}
		}).setSubmitText("确定")//确定按钮文字
				.setCancelText("取消")//取消按钮文字
				.setTitleText("有效期选择")//标题
				.setSubCalSize(18)//确定和取消文字大小
				.setTitleSize(20)//标题文字大小
				.setTitleColor(Color.BLACK)//标题文字颜色
				.setSubmitColor(Color.BLUE)//确定按钮文字颜色
				.setCancelColor(Color.BLUE)//取消按钮文字颜色
				.setContentTextSize(18)
				.setLinkage(false)
				.isCenterLabel(false)
				.setSelectOptions(0, 0)
				.setOutSideCancelable(false)
				.build();

		pvOptions.setPicker(options1Items, options2Items);
	}

	/**
	 * 支付所需要的一些字段
	 */
	private void getPayForm() {
		// Requests the fields the payment needs; the reply arrives as GET_PAY_FORM in
		// handleMessageImpl. Optional desc, bankcode, remark and ticketid are sent as "" when
		// missing.
		Map<String, String> params = new HashMap<String, String>();
		params.put("title", payModel.getTitle());
		params.put("desc", payModel.getDesc() == null ? "" : payModel.getDesc());
		params.put("price", payModel.getAmount());
		params.put("paymethod", "3");
		params.put("orderno", payModel.getOrderno());
		params.put("bankcode", payModel.getBankcode() == null ? "" : payModel.getBankcode());
		params.put("paytype", payModel.getPaytype());
		params.put("userid", payModel.getUserid());
		params.put("remark", payModel.getRemark() == null ? "" : payModel.getRemark());
		params.put("producttype", payModel.getProducttype());
		params.put("auctioncompanyid", payModel.getAuctioncompanyid());
		params.put("sign", payModel.getSign());
		params.put("servicecharge", payModel.getServicecharge());
		params.put("discountamount", payModel.getDiscountamount());
		params.put("lubaoMoney", payModel.getLubaoMoney());
		params.put("ticketid", StringUtils.isNullOrEmpty(payModel.getTicketid()) ? "" : payModel.getTicketid());
		// Agreement ids are sent only for signed payments.
		if (payModel.getSignPay() == 1) {//签约支付
			params.put("usrbusiagreementid", "" + payModel.getUsrbusiagreementid());
			params.put("usrpayagreementid", "" + payModel.getUsrpayagreementid());
		}
		mHttpWrapper.get(Config.Url.GET_PAY_FORM, params, mHandler, Config.Task.GET_PAY_FORM);

	}

	/**
	 * 判断界面所需的字段都已填写
	 *
	 * @return
	 */
	private String checkSubmitInfo() {
		// Checks only rows that are currently visible, in a fixed order, and returns the first
		// missing item's message, or "" when everything shown is filled in. The verification code
		// is not checked here; pay checks it separately.
		String msg = "";
		if (mLlCardNum.getVisibility() == View.VISIBLE && StringUtils.isNullOrEmpty(mEtCardNum.getText().toString())) {
			msg = "请输入银行卡号";

		} else if (mLlIdCard.getVisibility() == View.VISIBLE && StringUtils.isNullOrEmpty(mEtIdCard.getText().toString())) {
			msg = "请输入身份证号";

		} else if (mLlName.getVisibility() == View.VISIBLE && StringUtils.isNullOrEmpty(mEtName.getText().toString())) {
			msg = "请输入持卡人姓名";

		} else if (mLlValidDate.getVisibility() == View.VISIBLE && StringUtils.isNullOrEmpty(mTvValidDate.getText().toString())) {
			msg = "请选择信用卡有效期";

		} else if (mLlCVV2.getVisibility() == View.VISIBLE && StringUtils.isNullOrEmpty(mEtCVV2.getText().toString())) {
			msg = "请输入信用卡磁条内后三位数字";

		} else if (mLlPhone.getVisibility() == View.VISIBLE && StringUtils.isNullOrEmpty(mEtPhone.getText().toString())) {
			msg = "请输入银行预留手机号";
		}
		return msg;
	}

	/**
	 * 获取短信验证码
	 */
	private void getVCode() {
		String msg = checkSubmitInfo();

		if (!StringUtils.isNullOrEmpty(msg)) {
			PromptUtils.showToast(msg);
			return;
		}
		// The countdown restarts from 60 on each request, even if an earlier one is still running.
		mSeconds = 60;
		// Without a loaded payment nothing is sent and no countdown starts, yet the validation
		// above has already passed silently.
		if (null != mBtnGetVcode && null != payment) {
			// Runs the first tick on the UI thread; timerRunner receives the seconds, the button,
			// mHandler and this runnable itself, and returns the new count.
			mBtnGetVcode.post(timerRunnable);
			showCommonProgressDialog(true);
			Map<String, String> map = new HashMap<String, String>();//获取短信接口所需要几个字段
			map.put("sessionKey", mRespLogin.getSessionKey());
			map.put("trade_no", payment.getTrade_no());
			// A value that still contains '*' is the masked number, so the full stored mobile is
			// sent instead.
			map.put("media_id", mEtPhone.getText().toString().contains("*") ? payModel.getMobile() : mEtPhone.getText().toString());
			map.put("media_type", "MOBILE");
			map.put("card_id", mEtCardNum.getText().toString());
			// Identity fields are sent only when the pay elements asked for identity_code, which
			// is what made that row visible.
			if (mLlIdCard.getVisibility() == View.VISIBLE) {
				map.put("identity_type", "IDENTITY_CARD");
				map.put("identity_code", mEtIdCard.getText().toString());
			}
			map.put("card_holder", mEtName.getText().toString());
			map.put("valid_date", validDate);
			map.put("cvv2", mEtCVV2.getText().toString());
			map.put("paytype", payment.getPaytype());
			// Unlike getPayForm, which uses payModel, the agreement ids here come from the
			// server's payment reply, and both must be present to be sent.
			if (null != payment.getUsrbusiagreementid() && null != payment.getUsrpayagreementid()) {
				map.put("usrbusiagreementid", "" + payment.getUsrbusiagreementid());
				map.put("usrpayagreementid", "" + payment.getUsrpayagreementid());
			}
			mHttpWrapper.get(Config.Url.GET_UMF_VCODE, map, mHandler, Config.Task.GET_UMF_VCODE);
			// Recorded after the request so that message 90000 is treated as a code failure.
			currentNet = Config.Task.GET_UMF_VCODE;
		}
	}

	/**
	 * 计时器
	 */
	private final Runnable timerRunnable = new Runnable() {
		@Override
		public void run() {
			mSeconds = LoginAndRegisterUtil.timerRunner(mSeconds, mBtnGetVcode, mHandler, this);
		}
	};

	/**
	 * 支付
	 */
	private void pay() {
		// Uses the same visible-row validation as getVCode, then also requires the SMS code; the
		// remaining fields mirror the code request so the server gets matching card data.
		String msg = checkSubmitInfo();

		if (!StringUtils.isNullOrEmpty(msg)) {
			PromptUtils.showToast(msg);
			return;
		}
		if (StringUtils.isNullOrEmpty(mEtVcode.getText().toString())) {
			PromptUtils.showToast("请输入短信验证码");
			return;

		}
		if (null == payment) {
			return;
		}
		showCommonProgressDialog(true);
		Map<String, String> params = new HashMap<>();
		params.put("userId", payModel.getUserid());
		params.put("trade_no", payment.getTrade_no());
		params.put("verify_code", mEtVcode.getText().toString());
		params.put("media_id", mEtPhone.getText().toString().contains("*") ? payModel.getMobile() : mEtPhone.getText().toString());
		params.put("media_type", "MOBILE");
		params.put("card_id", mEtCardNum.getText().toString());
		if (mLlIdCard.getVisibility() == View.VISIBLE) {
			params.put("identity_type", "IDENTITY_CARD");
			params.put("identity_code", mEtIdCard.getText().toString());
		}
		params.put("card_holder", mEtName.getText().toString());
		params.put("valid_date", validDate);
		params.put("paytype", payment.getPaytype());
		params.put("cvv2", mEtCVV2.getText().toString());
		if (null != payment.getUsrbusiagreementid() && null != payment.getUsrpayagreementid()) {
			params.put("usrbusiagreementid", "" + payment.getUsrbusiagreementid());
			params.put("usrpayagreementid", "" + payment.getUsrpayagreementid());
		}
		// These two values come from initView and are only set for signed payments.
		params.put("ticketid", StringUtils.isNullOrEmpty(ticketid) ? "" : ticketid);
		params.put("lubaoMoney", luBaoBi);
		// Sent as a POST, unlike the other two requests; the reply arrives as PAY_RESULT.
		mHttpWrapper.post(Config.Url.PAY_RESULT, params, mHandler, Config.Task.PAY_RESULT);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.mIvPhoneTips:
				new CustomDialog(this, "若您在银行预留手机号码有变化，请到个人中心>我的钱包>我的银行卡，解绑卡后重新进入拍到的车列表进行支付。", "我知道了", null, null, null).show();
				break;
			case R.id.mTvDetail:
				Bundle detailBundle = new Bundle();
				detailBundle.putString("target_titile", "借记卡限额");
				detailBundle.putString("target_url", Config.Url.BANK_LIMIT);
				forward(this, CommonWebViewActivity.class, false, detailBundle);
				break;
			case R.id.mTvValidDate:
				pvOptions.show();
				break;
			case R.id.mBtnGetVcode:
				getVCode();
				break;
			case R.id.mTvAgreement:
				// The agreement page opens only once the pay form reply has supplied a non-empty
				// protocolurl.
				if (!StringUtils.isNullOrEmpty(protocolurl)) {
					Bundle bundle = new Bundle();
					bundle.putString("target_titile", "《委托扣款协议》");
					bundle.putString("target_url", protocolurl);
					forward(this, CommonWebViewActivity.class, false, bundle);
				}
				break;
			case R.id.mBtnSure:
				pay();
				break;
		}
	}

	/**
	 * 根据后台返回的数据来得到界面显示要填写哪些内容
	 */
	private void setViewData() {
		// The pay elements are matched as substrings of their string form, so a row shows whenever
		// its key appears anywhere in it. Each row is toggled together with its divider line, and
		// checkSubmitInfo then requires only the rows left visible.
		String array = payment.getPayElements().toString();
		if (array.contains("card_id")) {
			mLlCardNum.setVisibility(View.VISIBLE);
			mViewCardNumLine.setVisibility(View.VISIBLE);
		} else {
			mLlCardNum.setVisibility(View.GONE);
			mViewCardNumLine.setVisibility(View.GONE);
		}
		if (array.contains("card_holder")) {
			mLlName.setVisibility(View.VISIBLE);
			mViewNameLine.setVisibility(View.VISIBLE);
		} else {
			mLlName.setVisibility(View.GONE);
			mViewNameLine.setVisibility(View.GONE);
		}
		if (array.contains("identity_code")) {
			mLlIdCard.setVisibility(View.VISIBLE);
			mViewIdCardLine.setVisibility(View.VISIBLE);
		} else {
			mLlIdCard.setVisibility(View.GONE);
			mViewIdCardLine.setVisibility(View.GONE);
		}
		if (array.contains("cvv2")) {
			mLlCVV2.setVisibility(View.VISIBLE);
			mViewCVV2Line.setVisibility(View.VISIBLE);
		} else {
			mLlCVV2.setVisibility(View.GONE);
			mViewCVV2Line.setVisibility(View.GONE);
		}
		if (array.contains("valid_date")) {
			mLlValidDate.setVisibility(View.VISIBLE);
			mViewValidDataLine.setVisibility(View.VISIBLE);
		} else {
			mLlValidDate.setVisibility(View.GONE);
			mViewValidDataLine.setVisibility(View.GONE);
		}
		// When the agreement is shown, submit stays disabled until the checkbox listener enables
		// it.
		if (payment.getIsshowprotocol() == 1) {     //1:显示
			mLlAgreement.setVisibility(View.VISIBLE);
			mBtnSure.setEnabled(false);
		} else {
			mLlAgreement.setVisibility(View.GONE);
			mBtnSure.setEnabled(true);
		}
	}

	@Override
	protected void handleMessageImpl(Message msg) {
		super.handleMessageImpl(msg);
		// The loading dialog is closed for every message, whichever request it answers.
		closeLoadingDialog();
		switch (msg.what) {
			// Only treated as a code failure when the last recorded request was the code request;
			// otherwise it is ignored here.
			case 90000:
				if (currentNet == Config.Task.GET_UMF_VCODE) {
					getCodeFailed();
				}
				break;
			case Config.Task.GET_PAY_FORM:
				if (mCommonData.getResult() == 0) {
					// Filling payment here is what unlocks getVCode and pay.
					payment = GsonUtils.toObject(mCommonData.getData(), RespPayment.class);
					protocolurl = payment.getProtocolurl();
					setViewData();
				} else {
					PromptUtils.showToast(mCommonData.getMessage());
				}
				break;
			case Config.Task.GET_UMF_VCODE:
				// The server message is shown on success and on failure; only a non-zero result
				// resets the button.
				PromptUtils.showToast(mCommonData.getMessage());
				if (mCommonData.getResult() != 0) {
					getCodeFailed();
				}
				break;
			case Config.Task.PAY_RESULT:
				if (mCommonData.getResult() == 0) {
					Bundle bundle = new Bundle();
					// The result screen receives the product type of the order that was paid.
					bundle.putString(PayResultActivity.KEY_PRICE_TYPE, payModel.getProducttype());
					forward(this, PayResultActivity.class, bundle);
				} else {
					PromptUtils.showToast(mCommonData.getMessage());
				}
				break;
		}
	}

	/**
	 * 处理获取验证码失败的消息
	 */
	private void getCodeFailed() {
		// Stops pending countdown ticks on mHandler and restores the button so the user can
		// request a new code.
		mSeconds = 60;
		if (null != mBtnGetVcode) {
			mHandler.removeCallbacks(timerRunnable);
			mBtnGetVcode.setEnabled(true);
			mBtnGetVcode.setText("获取验证码");
		}
	}

}
