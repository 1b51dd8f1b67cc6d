/*
 * Shows recommended auction cars, one row per item, with thumbnail, plate, name, register date and
 * type, state name and quote end time. getView reuses the holder from a recycled row's tag, or
 * inflates a row and binds it through ButterKnife. It then fills every field from the item at that
 * position. setList replaces the list and triggers a redraw.
 */
package com.belvavia.buyer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvavia.buyer.R;
import com.belvavia.buyer.model.ZhiPai_List_Model;
import com.belvavia.buyer.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class RecommendAdapter_ZHiPai extends BaseAdapter {
	/**
	 * Starts empty, so getCount returns 0 before setList is first called.
	 */
	List<ZhiPai_List_Model> list = new ArrayList<>();
	Context context;

	public RecommendAdapter_ZHiPai(Context context) {
		this.context=context;
	}

	/**
	 * Stores the given reference as is. notifyDataSetChanged makes the list view rebuild its
	 * visible rows.
	 */
	public void setList(List<ZhiPai_List_Model> list) {
		this.list=list;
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
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A recycled row keeps its holder in the tag. Only new rows pay for inflating and binding.
		if (convertView==null){
			convertView = View.inflate(context,R.layout.recommend_list_zhi_pai_item,null);
			holder =new ViewHolder(convertView);
			convertView.setTag(holder);
		}else {
			holder= (ViewHolder) convertView.getTag();
		}
		final ZhiPai_List_Model bean = list.get(position);
		// The thumbnail is loaded through ImageUtil with the item's thumb URL.
		ImageUtil.initImg(context,holder.ivCar,bean.getThumbUrl());

		holder.tvCarLicenseNum.setText(bean.getLicenseNO());
		// Shows the location in brackets before the title, for example "[city] title".
		holder.tvCarName.setText(String.format("[%s] %s",bean.getLocation(),bean.getAuctionTitle()));
		// Joins register date and type with a slash.
		holder.tvAccidentTimeType.setText(String.format("%s/%s",bean.getRegisterDate(),bean.getType()));
		holder.tvContent.setText(bean.getStateName());
		// Puts the quote end time before the Chinese suffix word.
		holder.tvEndTime.setText(String.format("%s 结束",bean.getQuoteEndTime()));

		return convertView;
	}


	private String getState(int state){
		String string = "";
		switch (state){
			case 1:string = "您未设置报价";break;
			case 2:string = "您已设置报价";break;
			case 3:string = "您是最高价";break;
			case 4:string = "您已中标";break;
			case 5:string = "您未中标";break;
			case 6:string = "二次待报价";break;
			case 7:string = "请等待中标结果";break;
		}
		return string;
	}


	static class ViewHolder {
		@Bind(R.id.iv_car)
		ImageView ivCar;
		@Bind(R.id.tv_car_license_num)
		TextView tvCarLicenseNum;
		@Bind(R.id.tv_car_name)
		TextView tvCarName;
		@Bind(R.id.tv_accident_time_type)
		TextView tvAccidentTimeType;
		@Bind(R.id.tv_content)
		TextView tvContent;
		@Bind(R.id.tv_end_time)
		TextView tvEndTime;

		/**
		 * Binding fills all six fields, and throws if the row layout lacks any of their ids.
		 */
		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

}
