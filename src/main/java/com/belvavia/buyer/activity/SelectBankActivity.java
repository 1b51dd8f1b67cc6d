/*
 * Lists the banks that can be used for the chosen card kind and, on a tap, moves on to adding a
 * card at that bank. initView reads the PayModel from the payModel extra and turns its pay type
 * into the request type. getList sends the request, and the reply goes through handleMessageImpl,
 * handCommonData and getParsedList into mList, which the adapter shows. A tap stores the bank's
 * gate id in payModel and opens AddBankCardActivity, first showing a notice dialog when the bank
 * has tips.
 */
package com.belvavia.buyer.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.base.utils.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.base.BuyerListActivity;
import com.belvavia.buyer.adapter.SelectBankListAdapter;
import com.belvavia.buyer.custom.CustomDialog;
import com.belvavia.buyer.model.PayModel;
import com.belvavia.buyer.model.RespMyBankCard;
import com.belvavia.buyer.utils.GsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 获取所有已开通银行
 */
public class SelectBankActivity extends BuyerListActivity<RespMyBankCard> {

    private SelectBankListAdapter mAdapter;
    @Bind(R.id.mListView) PullToRefreshListView mListView;
    private PayModel payModel;
    private int payType;

    @Override protected void initView() {
        super.initView();
        payModel = (PayModel) getIntent().getExtras().getSerializable("payModel");
        // CREDITCARD maps to type 2 and DEBITCARD to type 1; any other pay type leaves payType at
        // 0, which getList then sends as "0".
        if ("CREDITCARD".equals(payModel.getPaytype())) {
            payType = 2;
        } else if ("DEBITCARD".equals(payModel.getPaytype())) {
            payType = 1;
        }
        mCommonTitle.setTitle("请选择银行");
    }

    @Override protected int getLayoutResId() {
        return R.layout.act_list;
    }

    @Override protected void initListener() {
        super.initListener();
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(
                AdapterView<?> parent, View view, int position, long id
            ) {
                // The row is read from mList at position - 1, so the reported position is taken as
                // one higher than the list index: a tap reported at position 1 reads mList.get(0).
                final String tips = mList.get(position - 1).getTips();

                // The same payModel object is reused for every tap, so the bank code is
                // overwritten each time and the bundle always carries the latest choice.
                payModel.setBankcode(mList.get(position - 1).getGateId());

                final Bundle bundle = new Bundle();
                bundle.putSerializable("payModel", payModel);
                if (!StringUtils.isNullOrEmpty(tips)) {
                    // The dialog's only button continues to AddBankCardActivity; when there are no
                    // tips the screen goes straight there.
                    final CustomDialog dialog = new CustomDialog(SelectBankActivity.this, tips,
                        "我知道了", new CustomDialog.BtnOnClickListener() {
                        @Override public void onClick() {
                            forward(SelectBankActivity.this, AddBankCardActivity.class, bundle);
                        }
                    }, null, null);
                    dialog.show();
                } else {
                    forward(SelectBankActivity.this, AddBankCardActivity.class, bundle);
                }
            }
        });
    }

    @Override public void getList() {
        Map<String, String> params = new HashMap<>();
        params.put("sessionKey", mRespLogin.getSessionKey());
        params.put("type", "" + payType);
        // Requests one page of up to 100 banks, using the page number kept by the list base class.
        params.put("pageSize", "100");
        params.put("currentPage", "" + currentPage);
        mHttpWrapper.get(Config.Url.GET_SUPPORT_CARD, params, mHandler, Config.Task.GET_SUPPORT_CARD);
    }

    @Override protected List getParsedList() {
        List list = GsonUtils.toList(mCommonData.getData(), new TypeToken<List<RespMyBankCard>>() {}.getType());
        return list;
    }

    @Override protected void initListAdapter() {
        mAdapter = new SelectBankListAdapter(mList, this);
        mListView.setAdapter(mAdapter);
    }

    @Override protected PullToRefreshListView getListView() {
        return mListView;
    }

    @Override public void updateListAdapter() {
        mAdapter.notifyDataSetChanged();
    }

    @Override public void handleMessageImpl(Message msg) {
        closeLoadingDialog();
        super.handleMessageImpl(msg);
        switch (msg.what) {
            case Config.Task.GET_SUPPORT_CARD:
                handCommonData();
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

}
