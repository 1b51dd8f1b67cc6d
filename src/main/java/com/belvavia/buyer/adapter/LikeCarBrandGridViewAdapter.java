/*
 * Shows selectable car brands as check boxes in a grid and keeps the user's choices within a
 * limit. Each item's checked state lives in its FilterBrandItemForLike. The running count of
 * checked boxes lives in the parent LikeCarBrandAdapter's selectItem field, which this grid and
 * any others built with the same parent share. A tick raises the count, and the check against 10
 * then either stores the new state or rolls the count back and redraws.
 */
package com.belvavia.buyer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvavia.buyer.R;
import com.belvavia.buyer.model.FilterBrandItemForLike;
import com.belvavia.buyer.utils.PromptUtils;

import java.util.List;

public class LikeCarBrandGridViewAdapter extends BaseAdapter {
	private Context mContext;
	private List<FilterBrandItemForLike> mList;
	/**
	 * Only the parent's selectItem counter is used, so grids sharing one parent enforce a single
	 * combined limit.
	 */
	private LikeCarBrandAdapter adapter;

	public LikeCarBrandGridViewAdapter(Context context,
			List<FilterBrandItemForLike> mList, LikeCarBrandAdapter adapater) {
		mContext = context;
		this.mList = mList;
		this.adapter=adapater;
	}

	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList == null ? null : mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(mContext,
					R.layout.adapter_like_car_grid_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The listener is removed before setChecked. Otherwise restoring the saved state on a
		// recycled cell would fire the previous item's listener and shift the shared counter.
		holder.mCbCity.setOnCheckedChangeListener(null);
		holder.mCbCity.setChecked(mList.get(position).isChecked());
		
		if (mList != null && holder.mCbCity != null) {
			holder.mCbCity.setText(mList.get(position).getBrandName());

			// The listener captures this bind's final position, so a change always updates the
			// item currently shown in the cell.
			holder.mCbCity
					.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

						@Override
						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked) {
							
								// The counter moves before the limit check, so ticking an eleventh
								// brand raises it to 11; it is lowered again and the redraw then
								// resets the box from the stored isChecked value.
								if (isChecked) {
									adapter.selectItem++;
								}else {
									adapter.selectItem--;
								}
								
								if (adapter.selectItem > 10) {
									PromptUtils.showToast("关注品牌最多选择10条");
									adapter.selectItem--;
									// 重新绘制，恢复为保存的选中状态
									notifyDataSetChanged();
								} else {
									// Stores the state only once the limit check has passed. A
									// later redraw then shows the stored value.
									mList.get(position).setChecked(isChecked);
								}

							}

					});
		}
		return convertView;
	}

	static class ViewHolder {
		@Bind(R.id.mCbCity)
		CheckBox mCbCity;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

}
