/*
 * Supplies car auction rows to an Android list. Each row shows a photo, name, location,
 * registration date and type, auction number, start price, plate, badges, and either a status or
 * an agent-price label, all taken from one RespCarListModel. getView reuses a recycled row's
 * ViewHolder when there is one; otherwise it inflates the subclass layout from getLayoutResId and
 * binds its views. Then setViewHolder rewrites every view from the item at that position. Taps on
 * the follow icon go to the IAttention callback, if one is set, with the toggled follow value.
 */
package com.belvavia.buyer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.utils.StringUtils;
import com.belvavia.buyer.R;
import com.belvavia.buyer.model.RespCarListModel;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

/**
 * Subclasses only choose the row layout, and that layout must contain every id ViewHolder binds.
 */
public abstract class BaseCarListAdapter extends BaseAdapter {

    protected ImageLoader mImageLoader;
    /**
     * Photos skip the memory cache but use the disk cache, are not scaled, and fall back to a
     * fixed image when loading fails.
     */
    DisplayImageOptions defaultOptions;

    private Context context;
    /**
     * Applied last in setViewHolder, so it overrides the follow icon's visibility in every row.
     */
    private final boolean isShow;
    /**
     * Compared only with 32: that value hides the round name and moves the date/type text to the
     * second text view.
     */
    private int source;
    private List<RespCarListModel> list;
    /**
     * May stay null, in which case taps on the follow icon do nothing.
     */
    private IAttention mIAttention;

    public void setIAttention(IAttention iAttention) {
        mIAttention = iAttention;
    }

    /**
     * attend is the requested new value: 1 when the item's isAttention is 0, otherwise 0. position
     * lets the caller update that item and refresh.
     */
    public interface IAttention {
        void attention(int auctionId, int roundId, int attend, int position);
    }

    /**
     * list may be null and is then treated as empty.
     */
    public BaseCarListAdapter(List<RespCarListModel> list, Context context, boolean isShow, int source) {
        this.context = context;
        this.isShow = isShow;
        this.list = list;
        this.source = source;
        mImageLoader = ImageLoader.getInstance();

        //图片加载出来的时候的配置
        defaultOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .imageScaleType(ImageScaleType.NONE)//适应的类型
                .showImageOnFail(R.mipmap.lubaopaimai)
                .cacheOnDisk(true)
                .build();
    }

    @Override
    public int getCount() {
        // With a null list the count is zero, so getView and setViewHolder are never asked for a
        // row.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // On a non-null list, a position out of range throws from List.get.
        return list != null ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the index, so it does not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            // A recycled row already carries its holder in the tag set below, so no new lookup is
            // needed.
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(context, getLayoutResId(), null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // Runs for new and recycled rows alike, which is why every view's text and visibility is
        // set again on each call.
        setViewHolder(holder, list, position);
        return convertView;
    }

    public abstract int getLayoutResId();

    /**
     * Expects a non-null list and a position in range. All values are read from list.get(position)
     * on each use.
     */
    private void setViewHolder(ViewHolder holder, final List<RespCarListModel> list, final int position) {
        //车辆图片
        final List<String> urls = list.get(position).getStandardUrl();
        String mThumbUrl = list.get(position).getThumbUrl();
        // Prefers the first standard URL and falls back to the thumbnail. When both are empty, no
        // load is started for this row and a recycled row's photo is cleared.
        if (urls != null && !urls.isEmpty()) {
            //显示车辆图片
            mImageLoader.displayImage(urls.get(0), holder.mIvCarThum, defaultOptions);
        } else {
            if (!StringUtils.isNullOrEmpty(mThumbUrl)) {
                mImageLoader.displayImage(mThumbUrl, holder.mIvCarThum, defaultOptions);
            } else {
                mImageLoader.cancelDisplayTask(holder.mIvCarThum);
                holder.mIvCarThum.setImageDrawable(null);
            }
        }

        //车辆地点
        String left = context.getResources().getString(R.string.hall_list_item_location_left);
        String middle = StringUtils.getString(list.get(position).getLocation());
        String right = context.getResources().getString(R.string.hall_list_item_location_right);
        holder.mTvLocation.setText(left + middle + right);
        // Only the exact string "1" picks the first colour; any other value, including null, picks
        // the second.
        if ("1".equals(list.get(position).getIslike())) {
            holder.mTvLocation.setTextColor(ContextCompat.getColor(context, R.color.filter_font_content2));
        } else {
            holder.mTvLocation.setTextColor(ContextCompat.getColor(context, R.color.homeJoinBidBg));
        }

        holder.mTvCarName.setText(StringUtils.getString(list.get(position).getAuctionTitle()));
        //上牌时间  车辆类型
        StringBuilder dateAndStatus = new StringBuilder();
        // Builds register date, separator string and type in that order. Both date views get the
        // same text and the source check decides which one shows.
        dateAndStatus.append(StringUtils.getString(list.get(position).getRegisterDate()));
        dateAndStatus.append(context.getResources().getString(R.string.hall_list_item_middle_line));
        dateAndStatus.append(StringUtils.getString(list.get(position).getType()));
        holder.mTvDateAndStatus.setText(StringUtils.getString(dateAndStatus.toString()));
        holder.mTvDateAndStatus2.setText(StringUtils.getString(dateAndStatus.toString()));

        //设置拍卖编号
        holder.mTvNum.setText(StringUtils.getString(list.get(position).getAuctionNo()));

        //竞拍开始价格
        String startPriceNoRMB = String.format("%.2f", list.get(position).getPriceStart() / 10000f);
        // The start price is divided by 10000 and shown with two decimals before the unit string;
        // for example, 125000 becomes "12.50".
        holder.mTvStartPrice.setText(startPriceNoRMB + context.getResources().getString(R.string.hall_list_item_wanyuan));

        //设置车牌号
        holder.mTvLicensePlate.setText("" + list.get(position).getLisenceNo());


        // Both branches set all three visibilities, so a recycled row never keeps the other
        // layout's state.
        if (source == 32) {
            holder.mTvRoundName.setVisibility(View.GONE);
            holder.mTvDateAndStatus.setVisibility(View.GONE);
            holder.mTvDateAndStatus2.setVisibility(View.VISIBLE);
        } else {
            holder.mTvRoundName.setVisibility(View.VISIBLE);
            holder.mTvDateAndStatus.setVisibility(View.VISIBLE);
            holder.mTvDateAndStatus2.setVisibility(View.GONE);
            holder.mTvRoundName.setText(list.get(position).getRoundName() + "场次");
        }
        //红点
        holder.mTvCircle.setVisibility(list.get(position).getIsHaveMessage() == 1 ? View.VISIBLE : View.INVISIBLE);

        //是否抽奖
        if (list.get(position).getGoldenCount() == null
                || "0".equals(list.get(position).getGoldenCount())) {
            holder.mTvGoldenCount.setVisibility(View.GONE);
        } else {
            holder.mTvGoldenCount.setVisibility(View.VISIBLE);
            // Only counts "5", "15" and "25" pick a badge image, and the count is compared as a
            // string.
            if ("5".equals(list.get(position).getGoldenCount())) {
                holder.mTvGoldenCount.setBackgroundDrawable(ContextCompat.getDrawable(context, R.mipmap.gold_img_five));
            } else if ("15".equals(list.get(position).getGoldenCount())) {
                holder.mTvGoldenCount.setBackgroundDrawable(ContextCompat.getDrawable(context, R.mipmap.gold_img_fifteen));
            } else if ("25".equals(list.get(position).getGoldenCount())) {
                holder.mTvGoldenCount.setBackgroundDrawable(ContextCompat.getDrawable(context, R.mipmap.gold_img_twentyfive));
            }
        }

        //是否标志车辆 双十一活动
        if (list.get(position).getDoubleElevenEvent() == null
                || "".equals(list.get(position).getDoubleElevenEvent())) {
            // Any non-null, non-empty event value shows the discount label; its text is not set
            // here.
            holder.mTvdiscount.setVisibility(View.GONE);
        } else {
            holder.mTvdiscount.setVisibility(View.VISIBLE);
        }
        //标注未关注状态
        if (list.get(position).getIsAttention() == 0) {
            holder.mIvAttention.setImageResource(R.mipmap.lv_car_unattention);
        } else if (list.get(position).getIsAttention() == 1) {   //关注  1：已关注  0：未关注
            holder.mIvAttention.setImageResource(R.mipmap.lv_car_attention);
        }
        // A new listener replaces the old one on each bind, so a recycled row reports its current
        // position. isAttention is read when the tap happens, not when the row is bound.
        holder.mIvAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIAttention != null) {
                    mIAttention.attention(list.get(position).getAuctionId(), list.get(position).getRoundId(),
                            list.get(position).getIsAttention() == 0 ? 1 : 0, position);
                }
            }
        });
        //流拍、撤拍、成交状态
        if (list.get(position).getIsHaveAgentPrice() == 1) {
            // With an agent price, the status text is hidden, and the reserve label shows only
            // when isOverReservePrice is 1.
            holder.mTvStatus.setVisibility(View.GONE);
            holder.mTvIsHaveAgentPrice.setVisibility(View.VISIBLE);
            holder.mTvIsOverReservePrice.setVisibility(list.get(position).getIsOverReservePrice() == 1 ?
                    View.VISIBLE : View.GONE);
        } else {
            holder.mTvStatus.setVisibility(View.VISIBLE);
            holder.mTvIsHaveAgentPrice.setVisibility(View.GONE);
            holder.mTvIsOverReservePrice.setVisibility(View.GONE);
            // Without an agent price, the plain status text shows and is filled from the state
            // code.
            int status = list.get(position).getState();
            setStatus(holder.mTvStatus, status);
        }
        if (!isShow) {
            holder.mIvAttention.setVisibility(View.GONE);
        } else {
            holder.mIvAttention.setVisibility(View.VISIBLE);
        }
    }

    //设置车的状态: 流拍、撤拍、成交、等待竞价、竞价结束、预展、竞价

    private void setStatus(TextView mTvStatus, int status) {
        // Each code sets both text and colour. Code 0 takes its text from a string resource, while
        // the others use fixed strings.
        switch (status) {//状态：1.等待 2.进行中 3.已结束 4.已成交 5.已流拍 100.已中止
            case 0:
                mTvStatus.setText(context.getString(R.string.hall_list_item_state0));
                mTvStatus.setTextColor(Color.parseColor("#25bbfa"));
                break;
            case 1:
                mTvStatus.setText("等待竞价");
                mTvStatus.setTextColor(Color.parseColor("#ff8e01"));
                break;
            case 2:
                mTvStatus.setText("竞价中");
                mTvStatus.setTextColor(Color.parseColor("#37c475"));
                break;
            case 3:
                mTvStatus.setText("竞价结束");
                mTvStatus.setTextColor(Color.parseColor("#5179ec"));
                break;
            case 4:
                mTvStatus.setText("成交");
                mTvStatus.setTextColor(Color.parseColor("#3ec0d8"));
                break;
            case 5:
                mTvStatus.setText("流拍");
                mTvStatus.setTextColor(Color.parseColor("#f33349"));
                break;
            case 100:
                mTvStatus.setText("撤拍");
                mTvStatus.setTextColor(Color.parseColor("#949494"));
                break;
        }
    }

    /**
     * Keeps the given list reference itself and tells the view to redraw; null empties the list
     * view.
     */
    public void setList(List<RespCarListModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Holds one row's views, looked up once and kept in the row's tag so recycled rows skip the id
     * lookups.
     */
    static class ViewHolder {
        @Bind(R.id.mTvCircle)
        TextView mTvCircle;
        @Bind(R.id.mTvRoundName)
        TextView mTvRoundName;
        @Bind(R.id.mIvCarThum)
        ImageView mIvCarThum;
        @Bind(R.id.mTvCarName)
        TextView mTvCarName;
        @Bind(R.id.mTvLocation)
        TextView mTvLocation;
        @Bind(R.id.mTvDateAndStatus)
        TextView mTvDateAndStatus;
        @Bind(R.id.mTvDateAndStatus2)
        TextView mTvDateAndStatus2;
        @Bind(R.id.mTvCardNum2)
        TextView mTvCardNum2;
        @Bind(R.id.mTvNum)
        TextView mTvNum;
        @Bind(R.id.mTvFlag)
        TextView mTvFlag;
        @Bind(R.id.mTvCardNum)
        TextView mTvCardNum;
        @Bind(R.id.mTvStartPrice)
        TextView mTvStartPrice;
        @Bind(R.id.mTvPriceText)
        TextView mTvPriceText;
        @Bind(R.id.mTvStatus)
        TextView mTvStatus;
        @Bind(R.id.mTvIsHaveAgentPrice)
        TextView mTvIsHaveAgentPrice;
        @Bind(R.id.mTvIsOverReservePrice)
        TextView mTvIsOverReservePrice;
        @Bind(R.id.mIvAttention)
        ImageView mIvAttention;
        @Bind(R.id.mTvdiscount)
        TextView mTvdiscount;
        @Bind(R.id.mTvLicensePlate)
        TextView mTvLicensePlate;
        @Bind(R.id.mTvGoldenCount)
        TextView mTvGoldenCount;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
