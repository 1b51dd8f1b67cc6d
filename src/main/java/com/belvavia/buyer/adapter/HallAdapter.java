/*
 * Feeds auction hall rows to a list whose section headers stay pinned at the top. getView inflates
 * a row or reuses a recycled one, and keeps a ButterKnife-bound ViewHolder in the row's tag.
 * setViewHolder then fills that holder from one HallModel. The model's type string is compared
 * with several string resources to choose the icon, the label and whether the start-time block
 * shows. getHeaderId and getHeaderView both read the same isStart flag, so that flag decides which
 * section a row belongs to and what the section title says.
 */
package com.belvavia.buyer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.utils.StringUtils;
import com.belvavia.buyer.R;
import com.belvavia.buyer.custom.TimeView;
import com.belvavia.buyer.model.HallHelper;
import com.belvavia.buyer.model.HallModel;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class HallAdapter extends BaseAdapter implements StickyListHeadersAdapter {

	/**
	 * The constructor passes its input through HallHelper.convertHallModelListToTemp before
	 * storing it, but setList stores the new list as given.
	 */
	private List<HallModel> list;
	private Context mContext;

	public void setList(List<HallModel> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	public HallAdapter(List<HallModel> list, Context mContext) {
		super();
		this.list = HallHelper.convertHallModelListToTemp(list);
		this.mContext = mContext;
	}

	@Override
	public int getCount() {
		// A null list yields zero rows, so the adapter can be attached before data arrives.
		return (list == null) ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return (list == null) ? null : list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A recycled row already carries its holder in its tag, so the child views are not looked
		// up again.
		if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.layout_hall_list_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}

		// Every field is rewritten on each bind, so nothing from the row's previous item survives
		// recycling.
		setViewHolder(holder, list.get(position));
		return convertView;
	}

	static class ViewHolder {
		@Bind(R.id.mIvHallListImg)
		ImageView mIvHallListImg;
		@Bind(R.id.mTvHallActionNum)
		TextView mTvHallActionNum;
		@Bind(R.id.mTvHallActionCarCount)
		TextView mTvHallActionCarCount;
		@Bind(R.id.mTvHallActionType)
		TextView mTvHallActionType;
		@Bind(R.id.mTvStartTime)
		TimeView mTvStartTime;
		@Bind(R.id.ll_time)
		LinearLayout llTime;
		
		public ViewHolder(View view) {
			ButterKnife.bind(this,view);
		}
	}

	private void setViewHolder(ViewHolder holder, HallModel model) {

		// An empty type, or one equal to the type11, type12 or type13 resource text, gets the
		// online_auction icon. Any other type gets scene_auction.
		holder.mIvHallListImg
				.setImageResource((StringUtils.isNullOrEmpty(model.getType())
						|| model.getType().equals(
								mContext.getResources().getText(
										R.string.hall_list_item_type11))
						|| model.getType().equals(
								mContext.getResources().getText(
										R.string.hall_list_item_type12)) || model
						.getType().equals(
								mContext.getResources().getText(
										R.string.hall_list_item_type13))) ? R.mipmap.online_auction
						: R.mipmap.scene_auction);
		holder.mTvHallActionNum.setText((StringUtils.isNullOrEmpty(model
				.getRoundName()) ? "" : model.getRoundName()));

		// The count text is built as the count0 text, then the number, then the count1 text.
		holder.mTvHallActionCarCount.setText(mContext.getResources()
				.getText(R.string.hall_list_item_count0).toString()
				+ model.getAuctionCount()
				+ mContext.getResources().getText(R.string.hall_list_item_count1).toString());
		
		// Maps type11, type12 and type13 to the type1, type2 and type3 labels. An empty type shows
		// nothing, and any other type shows the type0 label.
		holder.mTvHallActionType.setText((StringUtils.isNullOrEmpty(model
				.getType()) ? "" : (model.getType().equals(mContext
				.getResources().getText(R.string.hall_list_item_type11)) ? mContext
				.getResources().getText(R.string.hall_list_item_type1) : (model
				.getType().equals(
						mContext.getResources().getText(
								R.string.hall_list_item_type12)) ? mContext
				.getResources().getText(R.string.hall_list_item_type2)
				: (model.getType().equals(
						mContext.getResources().getText(
								R.string.hall_list_item_type13)) ? mContext
						.getResources().getText(R.string.hall_list_item_type3)
						: mContext.getResources()
								.getText(R.string.hall_list_item_type0))))));
		
		// Only type12 and type13 hide the time block. A null or empty type takes the else branch,
		// so getStartTime must then be non-null.
		if(model.getType() != null && (model.getType().equals(
				mContext.getResources().getText(
						R.string.hall_list_item_type12)) ||
				model.getType().equals(
		mContext.getResources().getText(
				R.string.hall_list_item_type13)))){
			holder.llTime.setVisibility(View.GONE);
		}else{
			holder.llTime.setVisibility(View.VISIBLE);
			// Replaces slashes in the start time with dashes before handing it to the TimeView.
			holder.mTvStartTime.setAuctionStartTime(StringUtils.getString(model.getStartTime().replace("/", "-")));
		}
	}

	class HeaderViewHolder {
		TextView text;
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		HeaderViewHolder holder;
		if (convertView == null) {
			holder = new HeaderViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.header, null);

			holder.text = (TextView) convertView
					.findViewById(R.id.mTvHallListTitle);

			convertView.setTag(holder);
		} else {
			holder = (HeaderViewHolder) convertView.getTag();
		}

		// An isStart of 1 shows the title1 text, and any other value shows title0.
		CharSequence text = (list.get(position).getIsStart() == 1) ? mContext.getResources().getText(R.string.hall_list_item_title1)
		: mContext.getResources().getText(R.string.hall_list_item_title0);
		holder.text.setText(text);
		return convertView;
	}

	@Override
	public long getHeaderId(int position) {

		// The header id is the row's isStart value. The sticky list shares one header among
		// adjacent rows with the same id, so rows should be ordered by isStart.
		long headerId = list.get(position).getIsStart();

		return headerId;

	}

}
