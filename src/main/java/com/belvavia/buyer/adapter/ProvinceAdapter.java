/*
 * Lists provinces by name and highlights one chosen row. getView inflates a row and stores its
 * holder in the view tag on first use, then reuses it. The row at selectPosition is painted red
 * and every other row black. The list is never null, because setList substitutes an empty list
 * both in the constructor and in updateData, which also redraws. setSelectPosition only stores the
 * index, so the colour changes on the next redraw.
 */
package com.belvavia.buyer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvavia.buyer.R;
import com.belvavia.buyer.model.RespCity;

import java.util.ArrayList;
import java.util.List;

public class ProvinceAdapter extends BaseAdapter{
	private LayoutInflater inflater;
	private List<RespCity> list;
	private Context context;
	/**
	 * -1 highlights no row, since positions start at 0.
	 */
	private int selectPosition=-1;
	
	public ProvinceAdapter(Context context,List<RespCity> list){
		this.inflater=LayoutInflater.from(context);
		this.context=context;
		setList(list);
	}

	/**
	 * Null input becomes an empty list, so getCount and getItem need no null checks.
	 */
	private void setList(List<RespCity> list) {
		if (list!=null) {
			this.list=list;
		}else {
			this.list=new ArrayList<RespCity>() ;
		}
	}
	
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public RespCity getItem(int location) {
		return list.get(location);
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = new ViewHolder();
		View view = convertView;

		if (view == null) {
			view = inflater.inflate(R.layout.adapter_selectcity_item, null);
			viewHolder.tvProvince = (TextView) view.findViewById(R.id.tvProvince);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		RespCity cmCity = list.get(position);
		viewHolder.tvProvince.setText(cmCity.getProvince_name());

		// Both colours are set on every call, because a recycled row may still be red from an
		// earlier position.
		if(selectPosition==position){
			viewHolder.tvProvince.setTextColor(context.getResources().getColor(R.color.filter_red));

		}else{
			viewHolder.tvProvince.setTextColor(context.getResources().getColor(android.R.color.black));
		}


		return view;
	}
	
	public void updateData(List<RespCity> newList) {
		setList(newList);
		notifyDataSetChanged();
	}


    public void setSelectPosition(int p){
        selectPosition=p;

    }

    
    public static class ViewHolder {

        public TextView tvProvince;

    }

}
