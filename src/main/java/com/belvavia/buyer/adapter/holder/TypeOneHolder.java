/*
 * Shows one deposit or withdrawal record in a list row. The constructor runs ButterKnife.bind to
 * fill the view fields, which bindHolder needs. bindHolder picks a label set by the record's
 * numeric type, then writes the operate time, amount and deposit type with those labels. It always
 * writes the branch company last. mContext is stored from the constructor argument.
 */
package com.belvavia.buyer.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvavia.buyer.R;
import com.belvavia.buyer.model.MyDirectCashModel;

public class TypeOneHolder extends TypeAbstractViewHolder<MyDirectCashModel.RecordsBean> {

    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.tvCharge)
    TextView tvCharge;
    @Bind(R.id.tvType)
    TextView tvType;
    private Context mContext;
    @Bind(R.id.tvBranch)
    TextView tvBranch;

    public TypeOneHolder(Context context, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mContext = context;
    }

    /**
     * The switch chooses only the label text; every case shows the same three getters. A type
     * outside 1 to 7 matches no case, so those three fields keep text from the record this holder
     * showed before.
     */
    @Override
    public void bindHolder(MyDirectCashModel.RecordsBean o, int position, int maxPosition) {
        switch (o.getType()){
            case 1:
                // Case 1 and case 7 put a full-width colon after the time label. Cases 2 to 6 use
                // an ASCII colon followed by a space.
                time.setText("充值时间："+o.getOperateTime());
                tvCharge.setText("充值金额："+o.getAmount());
                tvType.setText("充值类别："+o.getDepositType());
                break;
            case 2:
                time.setText("申请提取: " + o.getOperateTime());
                tvCharge.setText("提取金额：" + o.getAmount());
                tvType.setText("提取类别：" + o.getDepositType());
                break;
            case 3:
                time.setText("申请驳回: " + o.getOperateTime());
                tvCharge.setText("提取金额：" + o.getAmount());
                tvType.setText("提取类别：" + o.getDepositType());
                break;
            case 4:
                time.setText("提取成功: " + o.getOperateTime());
                tvCharge.setText("提取金额：" + o.getAmount());
                tvType.setText("提取类别：" + o.getDepositType());
                break;
            case 5:
                time.setText("押金扣除: " + o.getOperateTime());
                tvCharge.setText("扣除金额：" + o.getAmount());
                tvType.setText("扣除类别：" + o.getDepositType());
                break;
            case 6:
                time.setText("押金退回: " + o.getOperateTime());
                tvCharge.setText("回退金额：" + o.getAmount());
                tvType.setText("回退类别：" + o.getDepositType());
                break;
            case 7:
                time.setText("提取失败："+o.getOperateTime());
                tvCharge.setText("提取金额："+o.getAmount());
                tvType.setText("提取类别："+o.getDepositType());
                break;
        }
        // Runs after the switch for every type, including unmatched ones.
        tvBranch.setText("所属分公司："+o.getCarCompany());
    }
}
