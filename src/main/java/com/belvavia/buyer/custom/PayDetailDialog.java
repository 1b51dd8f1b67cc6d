/*
 * Shows payment-detail records in a ListView inside a custom-styled dialog that closes when the
 * close icon is tapped. onCreate inflates the layout, creates an internal list and an adapter over
 * it, then finds the views, attaches the adapter and wires the close button, in that order because
 * each step uses what the step before created.
 */
package com.belvavia.buyer.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.belvavia.buyer.R;
import com.belvavia.buyer.adapter.PayDetailAdapter;
import com.belvavia.buyer.model.RespPayDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * @ Description : 支付详情
 */
public class PayDetailDialog extends Dialog {

    private PayDetailAdapter mAdapter;
    private List<RespPayDetail> list;

    private ListView mLvPayDetail;
    private ImageView mIvClose;

    public PayDetailDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dlg_paydetail);
        list = new ArrayList<>();
        mAdapter = new PayDetailAdapter(getContext(), list);

        initView();
        initData();
        initListener();
    }

    private void initView() {
        mLvPayDetail = (ListView) findViewById(R.id.mLvPayDetail);
        mIvClose = (ImageView) findViewById(R.id.mIvClose);
    }

    private void initData() {
        mLvPayDetail.setAdapter(mAdapter);

        // The internal list is still empty at this point, so the adapter starts with no rows.
        mAdapter.updateData(list);
        mAdapter.notifyDataSetChanged();
    }

    private void initListener() {
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Uses the list and adapter that onCreate creates, so it must be called only after the dialog
     * has been created, for example after show().
     */
    public void setList(List<RespPayDetail> list) {
        this.list.clear();
        // The caller's items are copied into the dialog's own list, while the adapter is handed
        // the caller's list itself.
        this.list.addAll(list);
        mAdapter.updateData(list);
        mAdapter.notifyDataSetChanged();
    }
}
