/*
 * Screen where the user types a top-up amount, picks one of two radio options and requests an
 * order number before moving on to OrderPayActivity_BaiDu. A click on mBtnSure runs isCanNext, and
 * then submitToCreateOrder posts the form and shows a progress dialog. The reply comes back
 * through mHandler as Config.Task.GET_ORDERNO into handleMessageImpl, which closes the dialog and
 * then forwards a PayModel, handles an expired session or shows the server message. The screen
 * stays registered with EventBus for its whole lifetime and closes itself on a PAY_SUCCESS event.
 */
package com.belvavia.buyer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.base.utils.CurrencyUtils;
import com.base.utils.StringUtils;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.base.BuyerActivity;
import com.belvavia.buyer.eventbus.EventConfig;
import com.belvavia.buyer.eventbus.EventMsg;
import com.belvavia.buyer.model.CommonBuyerProcess;
import com.belvavia.buyer.model.PayModel;
import com.belvavia.buyer.utils.BiddingPageTool;
import com.belvavia.buyer.utils.GsonUtils;
import com.belvavia.buyer.utils.PromptUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopUpActivity extends BuyerActivity {

    @Bind(R.id.rb_bao_zheng_jin)
    RadioButton rbBaoZhengJin;
    @Bind(R.id.rb_ya_jin)
    RadioButton rbYaJin;
    @Bind(R.id.mBtnSure)
    Button mBtnSure;
    @Bind(R.id.et_money)
    EditText etMoney;
    @Bind(R.id.tv_to_detail)
    TextView tvToDetail;


    @Override
    protected int getLayoutResId() {
        return R.layout.act_top_up;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps onEvent live for as long as the
        // activity exists, so it can still fire while a later screen is in front.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg<String> msg) {
        // Only PAY_SUCCESS closes this screen. Every other event type is ignored.
        if (msg.getType() == EventConfig.PAY_SUCCESS) {
            finish();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mCommonTitle.setTitle("充值");

        String exchange = getResources().getString(R.string.str_bu_yong_yin_hang_zai_xian___);
        // Html.fromHtml renders the markup held in the string resource instead of showing the tags
        // as text.
        tvToDetail.setText(Html.fromHtml(exchange));

        // INVISIBLE rather than GONE keeps rbYaJin's space in the layout when it is hidden.
        if (mRespLogin.getDirectAuth() == 1) {
            rbYaJin.setVisibility(View.VISIBLE);
        }else {
            rbYaJin.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    protected void initListener() {
        super.initListener();

        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @Override
    protected void handleMessageImpl(Message msg) {
        super.handleMessageImpl(msg);
        switch (msg.what) {
            case Config.Task.GET_ORDERNO:
                closeLoadingDialog();

                // Result 0 is success, 1 goes to the session-expired handling, and any other code
                // shows the server's message.
                if (mCommonData.getResult() == 0) {

                    PayModel payModel = GsonUtils.toObject(mCommonData.getData(), PayModel.class);
                    Bundle bundle = new Bundle();
                    if (payModel!=null){
                        // Product type "1" and "3" both get the same fixed title, and any other
                        // type gets an empty title; submitToCreateOrder only ever sends "1" or "3"
                        // as producttype.
                        payModel.setTitle(payModel.getProducttype().equals("1")?"保证金充值":payModel.getProducttype().equals("3")?"保证金充值":"");
                    }
                    bundle.putSerializable("payModel", payModel);
                    forward(TopUpActivity.this, OrderPayActivity_BaiDu.class, bundle);


                } else if (mCommonData.getResult() == 1) {
                    CommonBuyerProcess.sessionInvalid(this);
                } else {
                    PromptUtils.showToast(mCommonData.getMessage());
                }
                break;

        }
    }

    @OnClick({R.id.mBtnSure, R.id.tv_to_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_to_detail:
                // Opens the web page with the same target_titile and target_url extra keys that
                // the rules page in ZhiPaiListActivity uses.
                String URL = Config.Url.GET_XIAN_E_BAI_DU;
                Intent intent = new Intent(TopUpActivity.this, CommonWebViewActivity.class);
                Bundle savedOldBundle = new Bundle();
                savedOldBundle.putString("target_titile", "借记卡限额");
                savedOldBundle.putString("target_url", URL);
                intent.putExtras(savedOldBundle);
                startActivity(intent);
                break;

            case R.id.mBtnSure:

                // Nothing is sent unless isCanNext passes; when it fails, isCanNext shows its own
                // prompt.
                if (isCanNext()) {
                    submitToCreateOrder();
                }
                break;
        }
    }

    /**
     * Returns true only when the text parses to an Integer of at least 100 and both
     * BiddingPageTool checks pass, the second one run on the amount divided by 100. Every failure
     * shows a prompt: a null parse gets the enter-amount prompt, while text that parses to 50
     * always ends with the multiple-of-100 prompt.
     */
    private boolean isCanNext() {

        boolean canNext = false;
        Integer inputProxyInt = StringUtils.toInteger(etMoney.getText().toString());

        if (inputProxyInt == null) {
            PromptUtils.showToast("请输入充值金额");
        } else {
            Double inputProxyDouble = CurrencyUtils.div(StringUtils.toDouble(etMoney.getText().toString()), 100);
            if (!BiddingPageTool.isInteger(etMoney.getText().toString())) {
                PromptUtils.showToast("请输入100整数倍金额");
            } else {
                if (inputProxyInt >= 100 && BiddingPageTool.test(inputProxyDouble)) {
                    canNext = true;
                } else {
                    PromptUtils.showToast("请输入100整数倍金额");
                }
            }
        }

        return canNext;
    }


    private void submitToCreateOrder() {

        Map<String, String> params = new HashMap<>();
        params.put("sessionKey", mRespLogin.getSessionKey());
        params.put("requestType\t", "0");
        params.put("id", "0");
        // The amount is sent as the raw text that isCanNext just checked, not as the parsed
        // number.
        params.put("amount", etMoney.getText().toString());
        params.put("userId", mRespLogin.getUserId());
        // If rbBaoZhengJin is checked the request sends "1"; in any other case, including rbYaJin
        // checked, it sends "3".
        params.put("producttype", rbBaoZhengJin.isChecked() ? "1" : "3");
        params.put("servicecharge", "0");
        params.put("discountamount", "0");
        params.put("ticketid", "0");
        params.put("paytype", "DEBITCARD");
        params.put("lubaoMoney", "0");

        // The dialog opened here is closed in the GET_ORDERNO branch of handleMessageImpl.
        showCommonProgressDialog(false);
        mHttpWrapper.post(Config.Url.GET_ORDER_NO_BAI_DU, params, mHandler, Config.Task.GET_ORDERNO);


    }

}
