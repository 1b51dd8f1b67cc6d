/*
 * Renders auction hall rows. Each row shows a thumbnail from the image loader, the title,
 * location, registration date and type, auction number, starting price, licence plate, badge
 * icons, and either a bid status or agent price labels, plus an attention toggle. getView recycles
 * rows through a ButterKnife-bound ViewHolder and hands every row to setViewHolder, which sets the
 * views from the item at that position. Taps on the attention button go to an optional IAttention
 * listener, set through setIAuctionHallAttention. The adapter never changes an item's attention
 * flag itself.
 */
package com.belvavia.buyer.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.utils.StringUtils;
import com.belvavia.buyer.R;
import com.belvavia.buyer.model.AuctionHallListItem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public class AuctionHallListAdapter extends BaseAdapter {
    private List<AuctionHallListItem> list;
    private Context mContext;
    private ImageLoader mImageLoader;
    /**
     * Shared by every thumbnail load: images skip the memory cache but are cached on disk, are not
     * scaled, and fall back to the lubaopaimai mipmap if loading fails.
     */
    DisplayImageOptions defaultOptions;

    /**
     * Replaces the list by reference and redraws. Null is allowed and shows an empty list, because
     * getCount and getItem both check for it.
     */
    public void setList(List<AuctionHallListItem> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    public void setIAuctionHallAttention(IAttention iAttention) {
        mIAttention = iAttention;
    }

    /**
     * Optional; while it is null, taps on the attention button do nothing.
     */
    private IAttention mIAttention;

    public AuctionHallListAdapter(List<AuctionHallListItem> pickCarListItems, Context context) {
        list = pickCarListItems;
        mContext = context;
        mImageLoader = ImageLoader.getInstance();
        defaultOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .imageScaleType(ImageScaleType.NONE)
                .showImageOnFail(R.mipmap.lubaopaimai)
                .cacheOnDisk(true)
                .build();

    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list != null ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A recycled row already carries its ViewHolder in the tag. A new row is inflated with a
        // null parent and bound once through the ViewHolder constructor.
        if (convertView != null) {

            viewHolder = (ViewHolder) convertView.getTag();

        } else {

            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_auction_hall_list_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        // Runs for every row, new or recycled, so each view state that can differ between items
        // has to be set inside setViewHolder.
        setViewHolder(viewHolder, list, position);
        return convertView;
    }

    private void setViewHolder(ViewHolder viewHolder, final List<AuctionHallListItem> list, final int position) {

        mImageLoader.displayImage(list.get(position).getThumbUrl(), viewHolder.mIvCarThum, defaultOptions);

        String location_left = mContext.getResources().getString(R.string.hall_list_item_location_left);
        String location = StringUtils.getString(list.get(position).getLocation());
        String location_right = mContext.getResources().getString(R.string.hall_list_item_location_right);

        // The location is wrapped between the two hall_list_item_location resource strings;
        // StringUtils.getString is applied to the raw location before joining.
        viewHolder.mTvLocation.setText(location_left + location + location_right);
        // Only the string "1" in islike picks the filter_font_content2 colour; null or any other
        // value gets homeJoinBidBg.
        if ("1".equals(list.get(position).getIslike())) {
            viewHolder.mTvLocation.setTextColor(ContextCompat.getColor(mContext, R.color.filter_font_content2));
        } else {
            viewHolder.mTvLocation.setTextColor(ContextCompat.getColor(mContext, R.color.homeJoinBidBg));
        }
        viewHolder.mTvCarName.setText(StringUtils.getString(list.get(position).getAuctionTitle()));
        String date = StringUtils.getString(list.get(position).getRegisterDate());
        String middle_line = mContext.getResources().getString(R.string.hall_list_item_middle_line);
        String status = StringUtils.getString(list.get(position).getType());
        viewHolder.mTvDateAndStatus.setText(StringUtils.getString(date + middle_line + status));
        viewHolder.mTvNum.setText(StringUtils.getString(list.get(position).getAuctionNo()));
        // The starting price is divided by 10000 as a float and formatted to two decimals in the
        // default locale, then the hall_list_item_wanyuan string is added; for example 123456
        // becomes "12.35" plus that suffix.
        viewHolder.mTvStartPrice.setText(String.format("%.2f",list.get(position).getPriceStart() / (float)10000).concat(mContext.getResources().getString(R.string.hall_list_item_wanyuan)));


        // Appending "" turns the licence number into a String, so a null value shows as the text
        // "null" instead of throwing.
        viewHolder.mTvLicensePlate.setText(list.get(position).getLisenceNo() + "");
        // A null or "0" golden count hides the badge. "5", "15" and "25" each pick their own
        // background, and any other value shows the badge without setting a background here.
        if (list.get(position).getGoldenCount() == null || "0".equals(list.get(position).getGoldenCount())) {//如果等于0，则不显示，等于5、15、25则显示
            viewHolder.mTvGoldenCount.setVisibility(View.GONE);
        } else {
            viewHolder.mTvGoldenCount.setVisibility(View.VISIBLE);

            if ("5".equals(list.get(position).getGoldenCount())) {
                viewHolder.mTvGoldenCount.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.gold_img_five));
            } else if ("15".equals(list.get(position).getGoldenCount())) {
                viewHolder.mTvGoldenCount.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.gold_img_fifteen));
            } else if ("25".equals(list.get(position).getGoldenCount())) {
                viewHolder.mTvGoldenCount.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.gold_img_twentyfive));
            }

        }

        //双11活动的红包
        if (list.get(position).getDoubleElevenEvent() != null && !"".equals(list.get(position).getDoubleElevenEvent())) {
            // The mTvdiscount label is shown only when the double-eleven event field is non-null
            // and non-empty.
            viewHolder.mTvdiscount.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mTvdiscount.setVisibility(View.GONE);
        }

        // A null discount, or any value outside 0 to 9, hides the icon. Values 0 to 9 map one to
        // one onto the yongjin0 to yongjin9 mipmaps; for example 3 picks yongjin3.
        Integer discount = list.get(position).getDiscount();
        if (discount == null || discount < 0 || discount > 9) {
            viewHolder.mTvZhekou.setVisibility(View.GONE);
        } else {
            int yongjinicon = 0;

            if (discount == 0) {
                yongjinicon = R.mipmap.yongjin0;
            }
            if (discount == 1) {
                yongjinicon = R.mipmap.yongjin1;
            }
            if (discount == 2) {
                yongjinicon = R.mipmap.yongjin2;
            }
            if (discount == 3) {
                yongjinicon = R.mipmap.yongjin3;
            }
            if (discount == 4) {
                yongjinicon = R.mipmap.yongjin4;
            }
            if (discount == 5) {
                yongjinicon = R.mipmap.yongjin5;
            }
            if (discount == 6) {
                yongjinicon = R.mipmap.yongjin6;
            }
            if (discount == 7) {
                yongjinicon = R.mipmap.yongjin7;
            }
            if (discount == 8) {
                yongjinicon = R.mipmap.yongjin8;
            }
            if (discount == 9) {
                yongjinicon = R.mipmap.yongjin9;
            }

            // Resource ids are nonzero, so the zero default stays only if no case matched; within
            // the 0 to 9 range checked above, every value matches.
            if (yongjinicon > 0) {
                viewHolder.mTvZhekou.setVisibility(View.VISIBLE);
                viewHolder.mTvZhekou.setBackgroundDrawable(ContextCompat.getDrawable(mContext, yongjinicon));
            } else {
                viewHolder.mTvZhekou.setVisibility(View.GONE);
            }
        }

        // Attention state 0 shows the hall_list_attention text and style, and 1 shows
        // hall_list_unattention. Any other value leaves the text, colour and background unchanged.
        if (list.get(position).getIsAttention() == 0) {
            viewHolder.mTvAttention.setText(mContext.getResources().getString(R.string.hall_list_attention));
            viewHolder.mTvAttention.setTextColor(mContext.getResources().getColor(R.color.filter_font_content2));
            viewHolder.mTvAttention.setBackgroundResource(R.drawable.shape_btn_attention);
        } else if (list.get(position).getIsAttention() == 1) {
            viewHolder.mTvAttention.setText(mContext.getResources().getString(R.string.hall_list_unattention));
            viewHolder.mTvAttention.setTextColor(mContext.getResources().getColor(R.color.white));
            viewHolder.mTvAttention.setBackgroundResource(R.drawable.shape_btn_unattention);
        }

        // A new listener is attached on every bind, so the captured position matches the item now
        // shown. The value passed is the flip of isAttention read at tap time: 1 when it is 0,
        // otherwise 0.
        viewHolder.mTvAttention.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mIAttention != null) {
                    mIAttention.attention(list.get(position).getAuctionId(), list.get(position).getRoundId(), list.get(position).getIsAttention() == 0 ? 1 : 0, position);
                }
            }
        });

        // With an agent price, the status text is hidden, the agent label is shown, and the
        // over-reserve label appears only when isOverReservePrice is 1. Otherwise both labels are
        // hidden and the status text depends on roundType.
        if (list.get(position).getIsHaveAgentPrice() == 1) {
            viewHolder.mTvStatus.setVisibility(View.GONE);
            viewHolder.mTvIsHaveAgentPrice.setVisibility(View.VISIBLE);
            viewHolder.mTvIsOverReservePrice.setVisibility(list.get(position).getIsOverReservePrice() == 1 ? View.VISIBLE : View.GONE);
        } else {
            viewHolder.mTvStatus.setVisibility(View.VISIBLE);
            viewHolder.mTvIsHaveAgentPrice.setVisibility(View.GONE);
            viewHolder.mTvIsOverReservePrice.setVisibility(View.GONE);
            // roundType "0" always shows hall_list_item_state3, and "1" defers to setStatus with
            // the item's state. Any other value leaves the status text unchanged.
            if (StringUtils.getString(list.get(position).getRoundType()).equals("0")) {
                viewHolder.mTvStatus.setText(mContext.getResources().getString(R.string.hall_list_item_state3));
                viewHolder.mTvStatus.setTextColor(mContext.getResources().getColor(R.color.auction_state_0));
            } else if (StringUtils.getString(list.get(position).getRoundType()).equals("1")) {
                setStatus(viewHolder.mTvStatus, list.get(position).getState());
            }
        }
    }

    /**
     * Maps state 0, 1 and 2 to the matching hall_list_item_state string and auction_state colour;
     * any other state changes nothing.
     */
    private void setStatus(TextView mTvStatus, int state) {

        if (state == 0) {
            mTvStatus.setText(mContext.getResources().getString(R.string.hall_list_item_state0));
            mTvStatus.setTextColor(mContext.getResources().getColor(R.color.auction_state_0));
        } else if (state == 1) {
            mTvStatus.setText(mContext.getResources().getString(R.string.hall_list_item_state1));
            mTvStatus.setTextColor(mContext.getResources().getColor(R.color.auction_state_1));
        } else if (state == 2) {
            mTvStatus.setText(mContext.getResources().getString(R.string.hall_list_item_state2));
            mTvStatus.setTextColor(mContext.getResources().getColor(R.color.auction_state_2));
        }

    }


    static class ViewHolder {
        @Bind(R.id.mIvCarThum)
        ImageView mIvCarThum;
        @Bind(R.id.mTvCarName)
        TextView mTvCarName;
        @Bind(R.id.mTvLocation)
        TextView mTvLocation;
        @Bind(R.id.mTvDateAndStatus)
        TextView mTvDateAndStatus;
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
        @Bind(R.id.mTvAttention)
        TextView mTvAttention;
        @Bind(R.id.mTvdiscount)
        TextView mTvdiscount;
        @Bind(R.id.mTvLicensePlate)
        TextView mTvLicensePlate;
        @Bind(R.id.mTvGoldenCount)
        TextView mTvGoldenCount;
        @Bind(R.id.mTvZhekou)
        TextView mTvZhekou;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the item's auction and round ids, the requested attention value (the flip of the
     * item's current isAttention) and the row position.
     */
    public interface IAttention {
        void attention(int auctionId, int roundId, int isAttention, int position);

    }
}
