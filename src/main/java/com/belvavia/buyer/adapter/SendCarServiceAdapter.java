/*
 * Supplies rows for a list of cars from SendCarBean.CarsListBean items passed in through setList.
 * getView reuses a recycled row and the ViewHolder stored in its tag, or inflates a new one. It
 * then fills the row in one of two modes, fixed at construction by isRecord. Selection mode shows
 * a checkbox image, model, deal time and pickup deadline. Record mode hides the checkbox and shows
 * pickup mode, person, time and status, plus a warning icon that opens a DialogRemainder with the
 * cancel reason.
 */
package com.belvavia.buyer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvavia.buyer.R;
import com.belvavia.buyer.dialog.DialogRemainder;
import com.belvavia.buyer.model.SendCarBean;
import com.belvavia.buyer.utils.ImageUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class SendCarServiceAdapter extends BaseAdapter {

    /**
     * Starts empty, so getCount is 0 before setList is called. setList stores the caller's list
     * reference in place of this one.
     */
    List<SendCarBean.CarsListBean> list = new ArrayList<>();
    Context context;
    /**
     * Set once in the constructor. getView uses it to pick the same fill method for every row.
     */
    boolean isRecord;

    public SendCarServiceAdapter(Context context,boolean isRecord) {
        this.context = context;
        this.isRecord = isRecord;
    }


    /**
     * notifyDataSetChanged makes the attached list view query getCount and getView again for the
     * new data.
     */
    public void setList(List<SendCarBean.CarsListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow row order and are not tied to a particular
        // car across setList calls.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View v = convertView;
        // Inflates and binds views only when no recycled row is offered. The holder is stored as
        // the tag so a recycled row skips the view lookups.
        if (v == null) {
            v = View.inflate(context, R.layout.send_car_service_car_list_item, null);
            holder = new ViewHolder(v);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        if(isRecord){
            initItem_Record(holder, position);
        }else {
            initItem(holder, position);
        }
        return v;
    }

    private void initItem(ViewHolder holder, int position) {
        SendCarBean.CarsListBean carDetail = list.get(position);
        // Hides the fourth text line, which only record mode fills.
        holder.llCar4.setVisibility(View.GONE);
        //车牌号 或者是 汽车图片
        if (carDetail.getThumbUrl() == null || !carDetail.getThumbUrl().equals(holder.ivCar.getTag(R.id.iv_car))){
            ImageUtil.initImg(context, holder.ivCar, carDetail.getThumbUrl());
            holder.ivCar.setTag(R.id.iv_car, carDetail.getThumbUrl());
        }
        // A null or empty license number hides the line instead of leaving a blank text view.
        if (TextUtils.isEmpty(carDetail.getLicenseNO())) {
            holder.tvCarLicenseNum.setVisibility(View.GONE);
        } else {
            holder.tvCarLicenseNum.setVisibility(View.VISIBLE);
            String s = carDetail.getLicenseNO();
            holder.tvCarLicenseNum.setText(s);
        }
        // The image is set on every bind, so a recycled row never keeps the previous item's
        // selection state.
        if (carDetail.isChoice()) {
            holder.ivChoice.setImageResource(R.mipmap.img_cb_choice_red_64);
        } else {
            holder.ivChoice.setImageResource(R.drawable.cb_gray_red);
        }
        //车型

        holder.tvCar1.setText(MessageFormat.format("车型：{0}", carDetail.getBrandModel()));
        //成交时间
        holder.tvCar2.setText(MessageFormat.format("成交时间：{0}", carDetail.getDealTime()));
        //提车截止
        holder.tvCar3.setText(MessageFormat.format("提车截止：{0}", carDetail.getLiftCarEndTime()));
    }

    private void initItem_Record(ViewHolder holder, final int position) {
        SendCarBean.CarsListBean carDetail = list.get(position);
        // Record mode shows the fourth line and removes the checkbox. The placeholder is
        // INVISIBLE, not GONE, so it still takes up its space in the layout.
        holder.llCar4.setVisibility(View.VISIBLE);
        holder.ivChoice.setVisibility(View.GONE);
        holder.ivZhanWei.setVisibility(View.INVISIBLE);
        //车牌号 或者是 汽车图片
        ImageUtil.initImg(context,holder.ivCar,carDetail.getThumbUrl());
        if (TextUtils.isEmpty(carDetail.getLicenseNO())) {
            holder.tvCarLicenseNum.setVisibility(View.GONE);
        } else {
            holder.tvCarLicenseNum.setVisibility(View.VISIBLE);
            String s = carDetail.getLicenseNO();
            holder.tvCarLicenseNum.setText(s);
        }
        //提车方式
        holder.tvCar1.setText(MessageFormat.format("提车方式：{0}", carDetail.getLiftCarMode()));
        //提车人
        holder.tvCar2.setText(MessageFormat.format("提车人：{0}", carDetail.getLiftCarPerson()));
        //提车时间
        holder.tvCar3.setText(MessageFormat.format("提车时间：{0}", carDetail.getLiftCarTime()));
        //申请状态
        holder.tvCar4.setText(MessageFormat.format("申请状态：{0}", carDetail.getApplyState()));

        // The icon is hidden when there is no cancel reason. Because the view is recycled, it must
        // be hidden explicitly here, not only shown in the other branch.
        if(TextUtils.isEmpty(carDetail.getCancelReason())){
            holder.ivTanHao.setVisibility(View.GONE);
        }else {
            holder.ivTanHao.setVisibility(View.VISIBLE);
            holder.ivTanHao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the reason from the adapter's current list when the icon is clicked,
                    // not from carDetail at bind time. After setList, it shows the item now at
                    // that position.
                    DialogRemainder dialogRemainder = new DialogRemainder(context,"服务未完成原因",list.get(position).getCancelReason());
                    dialogRemainder.show();
                }
            });
        }
    }

    /**
     * The field names match the layout ids. The fields are package-private so the binder class in
     * this package can assign them when the constructor calls ButterKnife.bind.
     */
    static class ViewHolder {
        @Bind(R.id.iv_choice)
        ImageView ivChoice;
        @Bind(R.id.iv_car)
        ImageView ivCar;
        @Bind(R.id.tv_car_license_num)
        TextView tvCarLicenseNum;
        @Bind(R.id.tv_car_1)
        TextView tvCar1;
        @Bind(R.id.tv_car_2)
        TextView tvCar2;
        @Bind(R.id.tv_car_3)
        TextView tvCar3;
        @Bind(R.id.tv_car_4)
        TextView tvCar4;
        @Bind(R.id.iv_tan_hao)
        ImageView ivTanHao;
        @Bind(R.id.ll_car_4)
        LinearLayout llCar4;
        @Bind(R.id.iv_zhan_wei)
        ImageView ivZhanWei;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
