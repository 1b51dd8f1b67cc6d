/*
 * Lists record rows in one of two modes chosen at construction. Type 1 labels rows as usage and
 * type 2 as gains. getView binds a holder and rewrites the three mode-dependent labels through
 * initTitles on every bind, then copies time, company, car number, brand, amount and reason from
 * the record.
 */
package com.belvavia.buyer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvavia.buyer.R;
import com.belvavia.buyer.model.LuBaoBiRecordModel_item;

import java.util.ArrayList;
import java.util.List;

public class LuBaoBiRecordAdapter extends BaseAdapter {

	private List<LuBaoBiRecordModel_item> list;
	/**
	 * Selects the label set: 1 gives the 使用 (use) titles, 2 gives the 获取 (obtain) titles.
	 */
	private int type;
	private Context context;

	public LuBaoBiRecordAdapter(int type, Context context) {
		super();
		// Starts with an empty list so getCount returns 0 before setList is called.
		list = new ArrayList<LuBaoBiRecordModel_item>();
		this.type = type;
		this.context = context;
	}

	/**
	 * The list must not be null, because getCount calls size directly. This method does not call
	 * notifyDataSetChanged, so the caller must trigger the redraw.
	 */
	public void setList(List<LuBaoBiRecordModel_item> list) {
		this.list = list;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_lu_bao_bi_list_tab, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		initTitles(holder);
		LuBaoBiRecordModel_item bean  = list.get(position);
		holder.tvTime.setText(bean.getOperateTime());
		holder.tvFilialeName.setText(bean.getCarCompany());
		holder.tvCarNum.setText(bean.getCarNumber());
		holder.tvCarBrand.setText(bean.getBrandModel());
		// Appends the 元 unit to the amount, so an amount of 50 shows as "50元".
		holder.tvPrice.setText(bean.getAmount() + "元");
		holder.tvPriceCause.setText(bean.getReason());
		return convertView;
	}
	
	
	static class ViewHolder{
		@Bind(R.id.tv_time_title)
		TextView tvTimeTitle;
		@Bind(R.id.tv_time)
		TextView tvTime;
		@Bind(R.id.tv_filiale_name)
		TextView tvFilialeName;
		@Bind(R.id.tv_car_num)
		TextView tvCarNum;
		@Bind(R.id.tv_car_brand)
		TextView tvCarBrand;
		@Bind(R.id.tv_price_type)
		TextView tvPriceType;
		@Bind(R.id.tv_price)
		TextView tvPrice;
		@Bind(R.id.tv_price_cause_title)
		TextView tvPriceCauseTitle;
		@Bind(R.id.tv_price_cause)
		TextView tvPriceCause;
		ViewHolder(View view){
			ButterKnife.bind(this, view);
		}
	}

	private void initTitles(ViewHolder holder) {
		if (type == 1) {
			holder.tvTimeTitle.setText("使用时间：");
			holder.tvPriceType.setText("使用金额：\u3000");
			holder.tvPriceCauseTitle.setText("使用原因：\u3000");
		} else if (type == 2) {
			holder.tvTimeTitle.setText("获取时间：");
			holder.tvPriceType.setText("获取金额：\u3000");
			holder.tvPriceCauseTitle.setText("获取原因：\u3000");
		}
	}

}
