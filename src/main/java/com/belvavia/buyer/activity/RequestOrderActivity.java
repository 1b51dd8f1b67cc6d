/*
 * Shows an order's number and amount, loads the user's saved cards of the order's pay type, lets
 * the user pick one, and passes the order on as a PayModel to the next screen. initData reads the
 * PayModel from the intent, sets the header for credit or debit, and posts the card request.
 * handleMessageImpl receives the reply, fills mList and preselects the first card. The checkbox
 * listener keeps at most one card selected and records it in bankPosition, which onClick reads.
 * mCardAdapter is created in initListener and used by the reply handler, so it must exist before
 * the reply arrives.
 */
package com.belvavia.buyer.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.reflect.TypeToken;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.base.BuyerActivity;
import com.belvavia.buyer.adapter.BankCardListAdapter;
import com.belvavia.buyer.model.PayModel;
import com.belvavia.buyer.model.RespMyBankCard;
import com.belvavia.buyer.utils.GsonUtils;
import com.belvavia.buyer.utils.PriceFormtUtil;
import com.belvavia.buyer.utils.PromptUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RequestOrderActivity extends BuyerActivity implements View.OnClickListener {

    @Bind(R.id.mTvRequestOrder)
    TextView mTvRequestOrder;
    @Bind(R.id.mTvCardTitle)
    TextView mTvCardTitle;
    @Bind(R.id.mTvAddCard)
    TextView mTvAddCard;
    @Bind(R.id.mLvCard)
    ListView mLvCard;
    @Bind(R.id.mBtnSure)
    Button mBtnSure;
    @Bind(R.id.mTvOrderNo)
    TextView mTvOrderNo;
    @Bind(R.id.mTvAmount)
    TextView mTvAmount;
    @Bind(R.id.mTvDetail)
    TextView mTvDetail;
    @Bind(R.id.mLlTips)
    LinearLayout mLlTips;

    /**
     * The server's cards live here; bankPosition, the adapter rows and the keys of the selection
     * map all index into this list.
     */
    private List<RespMyBankCard> mList = new ArrayList<>();
    /**
     * -1 means no card is chosen; the Sure button checks for it before reading mList.
     */
    private int bankPosition = -1;
    private PayModel payModel;

    @Override
    protected int getLayoutResId() {
        return R.layout.act_request_order;
    }

    @Override
    protected void initData() {
        super.initData();

        mCommonTitle.setTitle("订单支付");
        // The starting intent must carry a serialized PayModel under the key "payModel";
        // getExtras() returns null when the intent has no extras.
        payModel = (PayModel) getIntent().getExtras().getSerializable("payModel");//交易类型：CREDITCARD（信用卡），DEBITCARD（储蓄卡）

        // A pay type other than these two leaves the title and tips as the layout defines them.
        if ("CREDITCARD".equals(payModel.getPaytype())) {
            mTvCardTitle.setText("信用卡支付");
            Drawable drawable = getResources().getDrawable(R.mipmap.credit_card);
            // setCompoundDrawables draws using the drawable's own bounds, so without setBounds the
            // icon would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvCardTitle.setCompoundDrawables(drawable, null, null, null);
            mLlTips.setVisibility(View.GONE);
        } else if ("DEBITCARD".equals(payModel.getPaytype())) {
            mTvCardTitle.setText("储蓄卡支付");
            Drawable drawable = getResources().getDrawable(R.mipmap.debit_card);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvCardTitle.setCompoundDrawables(drawable, null, null, null);
            mLlTips.setVisibility(View.VISIBLE);
        }
        mTvOrderNo.setText("订单编号：" + payModel.getOrderno());
        // The amount arrives as a string and is parsed as a float, so a non-numeric amount throws
        // NumberFormatException here.
        mTvAmount.setText("应付总额：" + PriceFormtUtil.formatString(Float.parseFloat(payModel.getAmount())) + "元");
        getCards();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mTvAddCard.setOnClickListener(this);
        mBtnSure.setOnClickListener(this);
        mTvDetail.setOnClickListener(this);
        // The adapter gets the same mList instance that the reply handler later fills.
        mCardAdapter = new BankCardListAdapter(mList, this, false);
        mLvCard.setAdapter(mCardAdapter);

        mCardAdapter.setOnDiscountCheckedClicked(new BankCardListAdapter.OnCheckBoxClicked() {
            @Override
            public void onDiscountCheckedClicked(View v, int position) {
                // Every entry is reset first so that at most one card stays selected: single
                // choice with checkboxes.
                Map<Integer, Boolean> map2 = mCardAdapter.getIsSelected();
                for (Integer p : map2.keySet()) {
                    map2.put(p, false);
                }
                // The box's state is read after the click, so tapping the card that is already
                // checked unchecks it and disables Sure.
                if (((CheckBox) v).isChecked()) {
                    mCardAdapter.getIsSelected().put(position, true);
                    bankPosition = position;
                    mBtnSure.setEnabled(true);
                } else {
                    mCardAdapter.getIsSelected().put(position, false);
                    mBtnSure.setEnabled(false);
                }
                if (bankPosition != 0) {
                    mCardAdapter.getIsSelected().put(0, false);
                }
                mCardAdapter.notifyDataSetChanged();
            }
        });
    }

    private void getCards() {
        // The dialog opened here is closed at the top of handleMessageImpl.
        showCommonProgressDialog(true);
        Map<String, String> params = new HashMap<>();
        params.put("sessionKey", mRespLogin.getSessionKey());
        params.put("payType", payModel.getPaytype());
        // The reply is delivered to mHandler tagged with GET_BANKCARD_LIST, which is the case
        // handleMessageImpl switches on.
        mHttpWrapper.post(Config.Url.GET_BANKCARD_LIST, params, mHandler, Config.Task.GET_BANKCARD_LIST);
    }

    // 获取银行卡列表的回调接口
    @Override
    protected void handleMessageImpl(Message msg) {
        // The loading dialog is closed before any branch runs, so it is also dismissed for failed
        // replies.
        closeLoadingDialog();
        super.handleMessageImpl(msg);
        switch (msg.what) {
            case Config.Task.GET_BANKCARD_LIST:
                // mCommonData is read after the superclass handler has run; a result of 0 counts
                // as success, and any other value shows the server's message.
                if (mCommonData.getResult() == 0) {
                    List<RespMyBankCard> list = GsonUtils.toList(mCommonData.getData(), new TypeToken<List<RespMyBankCard>>() {
                    }.getType());
                    // addAll appends, so each successful reply adds to the cards already in the
                    // list instead of replacing them.
                    mList.addAll(list);
                    mCardAdapter.setList(mList);
                    if (mList.size() > 0) {
                        // The first card is preselected: with three cards, row 0 is checked and
                        // bankPosition becomes 0, so Sure works without a tap.
                        mCardAdapter.getIsSelected().put(0, true);
                        bankPosition = 0;
                        mBtnSure.setEnabled(true);
                    } else {
                        mBtnSure.setEnabled(false);
                    }
                    mCardAdapter.notifyDataSetChanged();
                } else {
                    PromptUtils.showToast(mCommonData.getMessage());
                }
                break;
        }
    }

    /**
     * This adapter is shared by the checkbox listener, the reply handler and initListener, which
     * creates it.
     */
    BankCardListAdapter mCardAdapter;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mTvDetail:
                Bundle bundle2 = new Bundle();
                bundle2.putString("target_titile", "借记卡限额");
                bundle2.putString("target_url", Config.Url.BANK_LIMIT);
                // Opens the bank-limit page in the shared web view screen with the given title.
                forward(RequestOrderActivity.this, CommonWebViewActivity.class, false, bundle2);
                break;
            case R.id.mTvAddCard:
                Bundle bundle = new Bundle();
                // Clearing the stored agreement ids and setting signPay to 0 marks a payment with
                // a new card. These calls change this activity's own payModel, so the values stay
                // cleared if the user comes back.
                payModel.setUsrbusiagreementid(null);
                payModel.setUsrpayagreementid(null);
                payModel.setSignPay(0);
                bundle.putSerializable("payModel", payModel);
                // Credit cards go to bank selection first and debit cards go straight to card
                // entry; other pay types do nothing.
                if ("CREDITCARD".equals(payModel.getPaytype())) {
                    forward(RequestOrderActivity.this, SelectBankActivity.class, bundle);
                } else if ("DEBITCARD".equals(payModel.getPaytype())) {
                    forward(RequestOrderActivity.this, AddBankCardActivity.class, bundle);
                }
                break;
            case R.id.mBtnSure:
                // bankPosition is -1 only when no card was preselected or picked.
                if (bankPosition != -1) {
                    // The chosen card's gateway id, agreement ids and mobile number are copied
                    // into the order. signPay 1 marks payment with an already-signed card, and
                    // AddBankCardActivity receives those values.
                    payModel.setBankcode(mList.get(bankPosition).getGateId());
                    payModel.setUsrbusiagreementid(mList.get(bankPosition).getUsrBusiAgreemnetId());
                    payModel.setUsrpayagreementid(mList.get(bankPosition).getUsrPayAgreementId());
                    payModel.setSignPay(1);
                    payModel.setMobile(mList.get(bankPosition).getMobile());
                    Bundle bundle1 = new Bundle();
                    bundle1.putSerializable("payModel", payModel);
                    forward(RequestOrderActivity.this, AddBankCardActivity.class, bundle1);
                } else {
                    PromptUtils.showToast("请选择或者添加银行卡");
                }
                break;
        }
    }
}
