/*
 * Fills a ListView with bill records, one row per RespBill, and lets the user expand the detail
 * panel of type 2 and 3 rows. The constructor stores the list and installs the adapter as the
 * list's item click listener. getView picks each row's label, amount sign, icon and visible detail
 * lines from the record's type. currentPosition is the state shared between clicks and rendering:
 * onItemClick toggles it and calls notifyDataSetChanged, and getView shows llMore only on the
 * matching row. setCloseMore forces every panel shut until the next qualifying click.
 */
package com.belvavia.buyer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvavia.buyer.R;
import com.belvavia.buyer.model.RespBill;

import java.util.ArrayList;
import java.util.List;

public class OperatingListViewAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    private List<RespBill> list;
    private LayoutInflater inflater;
    private ListView lvListView;
    /**
     * Position of the row whose llMore is expanded. -1 means no row is open, and -10 is the
     * forced-closed marker set by setCloseMore, which getView checks separately.
     */
    private int currentPosition = -1;
    private Context context;
    private boolean isFreeze;


    /**
     * setOnItemClickListener replaces any listener already on lvListView, so clicks on this list
     * are handled by onItemClick below.
     */
    public OperatingListViewAdapter(Context context, List<RespBill> list, ListView lvListView) {
        inflater = LayoutInflater.from(context);
        setList(list);
        this.context = context;
        this.lvListView = lvListView;
        this.lvListView.setOnItemClickListener(this);
    }

    /**
     * A null list becomes an empty ArrayList, so getCount returns 0 instead of throwing. A
     * non-null list is kept by reference, so the caller's later changes to it appear after the
     * next refresh.
     */
    private void setList(List<RespBill> list) {
        if (list != null) {
            this.list = list;
        } else {
            this.list = new ArrayList<RespBill>();
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public RespBill getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_securitydeposit_list_item, null);

            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //默认隐藏4个明细控件
        holder.tvYuanyin.setVisibility(View.GONE);
        // The reset is needed because types 1 and 4 through 7 make these lines visible. Without
        // it, a recycled view would carry them into a row of type 0, 2 or 3.
        holder.tvLiushuihao.setVisibility(View.GONE);
        holder.tvZongdongjie.setVisibility(View.GONE);
        holder.tvKeyong.setVisibility(View.GONE);


        RespBill info = list.get(position);
        int type = info.getType();
        if (0 == type) {
            holder.tvOperating.setText("充值");
            // Each branch sets the right-hand drawable explicitly, clearing it here, so the
            // deduction icon from a recycled type 2 or 3 row does not linger. The (int) cast drops
            // any fraction: a changedPrice of 88.6 shows as ￥88.
            holder.tvMoney.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.tvMoney.setText("￥" + (int) info.getChangedPrice());


        } else if (1 == type) {
            holder.tvOperating.setText("提取");
            // Types 1, 2 and 4 put a minus sign before the truncated amount; types 0, 3, 5, 6 and
            // 7 show it without a sign.
            holder.tvMoney.setText("￥-" + (int) info.getChangedPrice());
            holder.tvMoney.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            holder.tvYuanyin.setVisibility(View.VISIBLE);
            holder.tvLiushuihao.setVisibility(View.VISIBLE);
            holder.tvZongdongjie.setVisibility(View.VISIBLE);
            holder.tvKeyong.setVisibility(View.VISIBLE);
            holder.tvYuanyin.setText(info.getDeductReason());
            holder.tvLiushuihao.setText("流水单号:" + info.getWaterNumber());
            holder.tvZongdongjie.setText("冻结:" + info.getCurrFreeze());
            holder.tvKeyong.setText("可用:￥" + info.getCurrActiveBalance());


        } else if (2 == type) {
            holder.tvOperating.setText("扣除");
            // Only types 2 and 3 write these titles, and only those types are toggled open by
            // onItemClick.
            holder.tvDeductionMoneyTitle.setText("扣除金额 :");
            holder.tvDeductionTimeTitle.setText("扣除时间 :");
            holder.tvDeductionReasonTitle.setText("扣除原因 :");
            // The third argument places icon_deduction to the right of the amount.
            holder.tvMoney.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_deduction, 0);
            holder.tvMoney.setText("￥-" + (int) info.getChangedPrice());

        } else if (3 == type) {   //3 补偿
            holder.tvOperating.setText("补偿");
            holder.tvDeductionMoneyTitle.setText("补偿金额 :");
            holder.tvDeductionTimeTitle.setText("补偿时间 :");
            holder.tvDeductionReasonTitle.setText("补偿原因 :");
            holder.tvMoney.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_deduction, 0);
            holder.tvMoney.setText("￥" + (int) info.getChangedPrice());

        } else if (4 == type) {   // 4 提取冻结
            holder.tvOperating.setText("提取冻结");
            holder.tvMoney.setText("￥-" + (int) info.getChangedPrice());
            holder.tvMoney.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            holder.tvYuanyin.setVisibility(View.VISIBLE);
            holder.tvLiushuihao.setVisibility(View.VISIBLE);
            holder.tvZongdongjie.setVisibility(View.VISIBLE);
            holder.tvKeyong.setVisibility(View.VISIBLE);
            holder.tvYuanyin.setText(info.getDeductReason());
            holder.tvLiushuihao.setText("流水单号:" + info.getWaterNumber());
            holder.tvZongdongjie.setText("冻结:" + info.getCurrFreeze());
            holder.tvKeyong.setText("可用:￥" + info.getCurrActiveBalance());

        } else if (5 == type) {
            holder.tvOperating.setText("提取解冻");
            holder.tvMoney.setText("￥" + (int) info.getChangedPrice());
            holder.tvMoney.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            holder.tvYuanyin.setVisibility(View.VISIBLE);
            holder.tvLiushuihao.setVisibility(View.VISIBLE);
            holder.tvZongdongjie.setVisibility(View.VISIBLE);
            holder.tvKeyong.setVisibility(View.VISIBLE);
            holder.tvYuanyin.setText(info.getDeductReason());
            holder.tvLiushuihao.setText("流水单号:" + info.getWaterNumber());
            holder.tvZongdongjie.setText("冻结:" + info.getCurrFreeze());
            holder.tvKeyong.setText("可用:￥" + info.getCurrActiveBalance());

        } else if (6 == type) {
            holder.tvOperating.setText("银行退回");
            holder.tvMoney.setText("￥" + (int) info.getChangedPrice());
            holder.tvMoney.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            holder.tvYuanyin.setVisibility(View.VISIBLE);
            holder.tvLiushuihao.setVisibility(View.VISIBLE);
            holder.tvZongdongjie.setVisibility(View.VISIBLE);
            holder.tvKeyong.setVisibility(View.VISIBLE);
            holder.tvYuanyin.setText(info.getDeductReason());
            holder.tvLiushuihao.setText("流水单号:" + info.getWaterNumber());
            holder.tvZongdongjie.setText("冻结:" + info.getCurrFreeze());
            holder.tvKeyong.setText("可用:￥" + info.getCurrActiveBalance());
        } else if (7 == type) {
            holder.tvOperating.setText("提取退回");
            holder.tvMoney.setText("￥" + (int) info.getChangedPrice());
            holder.tvMoney.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            holder.tvYuanyin.setVisibility(View.VISIBLE);
            holder.tvLiushuihao.setVisibility(View.VISIBLE);
            holder.tvZongdongjie.setVisibility(View.VISIBLE);
            holder.tvKeyong.setVisibility(View.VISIBLE);
            holder.tvYuanyin.setText(info.getDeductReason());
            holder.tvLiushuihao.setText("流水单号:" + info.getWaterNumber());
            holder.tvZongdongjie.setText("冻结:" + info.getCurrFreeze());
            holder.tvKeyong.setText("可用:￥" + info.getCurrActiveBalance());
        } else {
            // Any other type value only clears the icon; tvOperating and tvMoney are not written
            // in this case.
            holder.tvMoney.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        }

        holder.tvOperatinDate.setText(info.getChangedTime());
        // intValue truncates the fund total, so 1500.9 appears as 总额 : ￥1500.
        holder.tvAllMoney.setText("总额 : ￥" + Double.valueOf(info.getFundTotal()).intValue());


        // Example: after a click on position 4, currentPosition is 4. Row 4 then shows llMore and
        // every other row hides it, including a recycled view that had it open.
        if (position == currentPosition) {
            holder.llMore.setVisibility(View.VISIBLE);
        } else {
            holder.llMore.setVisibility(View.GONE);
        }

        // With -10 from setCloseMore, no position matches, and this check also hides llMore. Every
        // panel stays closed until a click sets a real position.
        if (currentPosition == -10) {
            holder.llMore.setVisibility(View.GONE);
        }


        // The detail fields are filled from the record for every type, not only the expandable
        // ones, with amounts truncated by (int) as above.
        holder.tvDeductionMoney.setText(String.valueOf(((int) info.getChangedPrice())) + "元");
        holder.tvSecurityDeposit.setText("保证金总额 : " + Double.valueOf(info.getFundTotal()).intValue() + "元");
        holder.tvDeductionTime.setText(info.getChangedTime());
        holder.tvDeductionReason.setText(info.getDeductReason());
        holder.tvBranch.setText(info.getCarCompany());
        holder.tvCarNumber.setText(info.getCarNo());
        holder.tvBrandModel.setText(info.getCarBrand());


        return convertView;
    }

    /**
     * Replaces the backing list (null becomes empty) and redraws. currentPosition is kept, so an
     * open panel stays at the same position even if that position now holds a different record.
     */
    public void updateData(List<RespBill> list) {
        setList(list);
        notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        try {
            if (getItem(position) instanceof RespBill) {


                int type = getItem(position).getType();
                if (2 == type || 3 == type) {
                    if (currentPosition == position) {
                        currentPosition = -1;
                    } else {
                        currentPosition = position;
                    }
                    notifyDataSetChanged();
                }


            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets the forced-closed marker without calling notifyDataSetChanged, so panels close on the
     * next redraw. The next click on a type 2 or 3 row replaces -10 with that row's position.
     */
    public void setCloseMore() {
        currentPosition = -10;
    }

    /**
     * Holds one row's views so getView can skip the lookups on recycled rows. The last four fields
     * are package-private but can still be assigned from the same package.
     */
    public static class ViewHolder {

        @Bind(R.id.tvDeductionMoneyTitle)
        public TextView tvDeductionMoneyTitle;
        @Bind(R.id.tvDeductionTimeTitle)
        public TextView tvDeductionTimeTitle;
        @Bind(R.id.tvDeductionReasonTitle)
        public TextView tvDeductionReasonTitle;

        public ViewHolder(View view) {
            // Fills every @Bind field from view, and fails if the row layout lacks any bound id.
            ButterKnife.bind(this, view);

        }

        @Bind(R.id.tvOperating)
        public TextView tvOperating;
        @Bind(R.id.tvMoney)
        public TextView tvMoney;
        @Bind(R.id.tvOperatinDate)
        public TextView tvOperatinDate;
        @Bind(R.id.tvAllMoney)
        public TextView tvAllMoney;
        @Bind(R.id.tvDeductionMoney)
        public TextView tvDeductionMoney;
        @Bind(R.id.tvSecurityDeposit)
        public TextView tvSecurityDeposit;
        @Bind(R.id.tvDeductionTime)
        public TextView tvDeductionTime;
        @Bind(R.id.tvDeductionReason)
        public TextView tvDeductionReason;
        @Bind(R.id.tvBranch)
        public TextView tvBranch;
        @Bind(R.id.tvCarNumber)
        public TextView tvCarNumber;
        @Bind(R.id.tvBrandModel)
        public TextView tvBrandModel;
        @Bind(R.id.llMore)
        public LinearLayout llMore;

        @Bind(R.id.tvYuanyin)
        TextView tvYuanyin;
        @Bind(R.id.tvLiushuihao)
        TextView tvLiushuihao;
        @Bind(R.id.tvZongdongjie)
        TextView tvZongdongjie;
        @Bind(R.id.tvKeyong)
        TextView tvKeyong;
    }

}
