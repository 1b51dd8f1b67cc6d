/*
 * Feeds a list view with pick-car auction items, one inflated row per item, filling in its labels,
 * badge icons and attention button. getView reuses the holder stored in a recycled row's tag, or
 * inflates a new row and binds it through ButterKnife. setViewHolder then rewrites every field
 * from the item at that position. The list is shared state: setList swaps it and redraws. A tap on
 * the attention label goes to the IAttention callback set by setIAuctionHallAttention, and the tap
 * does nothing until that callback is set.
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
import com.belvavia.buyer.model.PickCarListItem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public class PickCarListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * May be null. getCount and getItem guard against that, but setViewHolder reads it without a
     * check.
     */
    private List<PickCarListItem> list;
    /**
     * Receives the auction id, round id, toggled attention flag and row position when the
     * attention label is tapped. While it is null, taps are ignored.
     */
    private AuctionHallListAdapter.IAttention mIAttention;
    ImageLoader mImageLoader;
    DisplayImageOptions defaultOptions;

    @Override
    public int getCount() {
        // A null list shows as an empty list rather than failing.
        return list != null ? list.size() : 0;
    }

    /**
     * Keeps the given list reference as is. notifyDataSetChanged makes the list view call getView
     * again for the visible rows.
     */
    public void setList(List<PickCarListItem> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setIAuctionHallAttention(AuctionHallListAdapter.IAttention iAttention) {
        this.mIAttention = iAttention;
    }

    /**
     * The image options turn off memory caching, keep disk caching, load images unscaled, and show
     * the fallback mipmap when a load fails.
     */
    public PickCarListAdapter(List<PickCarListItem> list, Context context) {
        this.list = list;
        this.mContext = context;
        mImageLoader = ImageLoader.getInstance();

        //加载图片的参数
        defaultOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .imageScaleType(ImageScaleType.NONE)
                .showImageOnFail(R.mipmap.lubaopaimai).cacheOnDisk(true)
                .build();
    }

    @Override
    public Object getItem(int position) {
        // Only a null list is guarded. An out-of-range position still throws from list.get.
        return list != null ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids identify rows, not items, and change when setList
        // reorders data.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder in its tag, which saves repeating the view
        // lookups.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // Inflated without a parent, so the layout root's layout params are not applied
            // against the list.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_pick_car_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // Every field is set again on each call, because a recycled row still shows whatever item
        // it held last. That is why the branches below also hide views, not only show them.
        setViewHolder(holder, list, position);
        return convertView;
    }

    /**
     * Fills one row, reading list.get(position) for each field. The price label shows priceStart
     * divided by 10000 with two decimals plus the wan-yuan suffix, so 125000 shows as 12.50. The
     * flag label is hidden only when isOnceMore is 1. The plate text is the licence number joined
     * to an empty string. The parameter list shadows the field, and the click listener below
     * captures it together with position.
     */
    private void setViewHolder(final ViewHolder mViewHolder, final List<PickCarListItem> list, final int position) {
        //set cover
        mImageLoader.displayImage(list.get(position).getThumbUrl(), mViewHolder.mIvPickCarThum, defaultOptions);
        //set location info
        String locationLeft = mContext.getResources().getString(R.string.hall_list_item_location_left);
        String location = StringUtils.getString(list.get(position).getLocation());
        String locationRight = mContext.getResources().getString(R.string.hall_list_item_location_right);
        String auctionTitle = StringUtils.getString(list.get(position).getAuctionTitle());
        // The location sits between the left and right bracket strings, followed by the auction
        // title.
        mViewHolder.mTvLocationAndCarName.setText(locationLeft + location + locationRight + auctionTitle);
        //set date and status
        StringBuilder builder = new StringBuilder();
        // Builds the date line as register date, separator, type, and below that an optional
        // coupon part.
        builder.append(StringUtils.getString(list.get(position).getRegisterDate()));
        builder.append(mContext.getResources().getString(R.string.hall_list_item_middle_line));
        builder.append(StringUtils.getString(list.get(position).getType()));
        //set coupon
        if (list.get(position).getCoupon() > 0) {
            // A coupon above zero adds a separator and the coupon label to the date line. It also
            // shows the amount on the card label, cast to int, so 50.9 shows as 50 followed by the
            // yuan string.
            builder.append(mContext.getResources().getString(R.string.hall_list_item_middle_line));
            builder.append(mContext.getResources().getString(R.string.hall_list_item_coupon));
            mViewHolder.mTvCardNum.setText((int) list.get(position).getCoupon() + mContext.getResources().getString(R.string.hall_list_item_yuan));
            mViewHolder.mTvCardNum.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, not GONE, keeps the card label's space, so the row layout does not shift
            // between items.
            mViewHolder.mTvCardNum.setVisibility(View.INVISIBLE);
        }
        //set content
        mViewHolder.mTvDateAndStatus.setText(StringUtils.getString(builder.toString()));
        //set num
        mViewHolder.mTvNum.setText(StringUtils.getString(list.get(position).getAuctionNo()));
        //set time
        mViewHolder.mTvTime.setText(StringUtils.getString(list.get(position).getRoundName()) + mContext.getResources().getString(R.string.hall_list_item_changci));
        //set price
        mViewHolder.mTvStartPrice.setText(
                String.format("%.2f", +(list.get(position).getPriceStart() / (float) 10000)) + mContext.getResources().getString(R.string.hall_list_item_wanyuan));
        //set flag
        mViewHolder.mTvFlag.setVisibility(list.get(position).getIsOnceMore() == 1 ? View.GONE : View.VISIBLE);
        //set license No
        mViewHolder.mTvLicensePlate.setText("" + list.get(position).getLisenceNo());
        //精拍图标
        if (list.get(position).getGoldenCount() != null && !"0".equals(list.get(position).getGoldenCount())) {
            // Any golden count other than null or "0" shows the badge. The values 5, 15 and 25
            // each pick their own background. Other non-zero values show the badge without
            // changing its background.
            mViewHolder.mTvGoldenCount.setVisibility(View.VISIBLE);
            if ("5".equals(list.get(position).getGoldenCount())) {
                mViewHolder.mTvGoldenCount.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.gold_img_five));
            } else if ("15".equals(list.get(position).getGoldenCount())) {
                mViewHolder.mTvGoldenCount.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.gold_img_fifteen));
            } else if ("25".equals(list.get(position).getGoldenCount())) {
                mViewHolder.mTvGoldenCount.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.gold_img_twentyfive));
            }
        } else {
            // GONE removes the badge and its space.
            mViewHolder.mTvGoldenCount.setVisibility(View.GONE);
        }

        //set dou11
        if (list.get(position).getDoubleElevenEvent() != null && !"".equals(list.get(position).getDoubleElevenEvent())) {
            // Shown when the double-eleven field is non-null and not empty, and hidden otherwise.
            mViewHolder.mTvdiscount.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.mTvdiscount.setVisibility(View.GONE);
        }

        //折扣
        Integer discount = list.get(position).getDiscount();
        // Only discounts from 0 to 9 get an icon, each mapped to the yongjin icon with the same
        // digit, for example 3 to yongjin3. A null or out-of-range discount hides the label.
        if (discount != null && discount >= 0 && discount <= 9) {
            // 0 here means no icon chosen. The check after the mapping shows the label only once a
            // resource id has been set.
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
            if (yongjinicon > 0) {
                mViewHolder.mTvZhekou.setVisibility(View.VISIBLE);
                mViewHolder.mTvZhekou.setBackgroundDrawable(ContextCompat.getDrawable(mContext, yongjinicon));
            } else {
                mViewHolder.mTvZhekou.setVisibility(View.GONE);
            }
        } else {
            mViewHolder.mTvZhekou.setVisibility(View.GONE);

        }
        //set attention
        if (list.get(position).getIsAttention() == 0) {
            // isAttention 0 shows the attention text in the content colour on the attention shape.
            // 1 shows the unattention text in white on the other shape.
            mViewHolder.mTvAttention.setText(mContext.getResources().getString(R.string.hall_list_attention));
            mViewHolder.mTvAttention.setTextColor(mContext.getResources().getColor(R.color.filter_font_content2));
            mViewHolder.mTvAttention.setBackgroundResource(R.drawable.shape_btn_attention);
        } else if (list.get(position).getIsAttention() == 1) {
            mViewHolder.mTvAttention.setText(mContext.getResources().getString(R.string.hall_list_unattention));
            mViewHolder.mTvAttention.setTextColor(mContext.getResources().getColor(R.color.white));
            mViewHolder.mTvAttention.setBackgroundResource(R.drawable.shape_btn_unattention);
        }
        // A new listener is set on every bind, so a recycled row reports the item it shows now,
        // not the one it showed before.
        mViewHolder.mTvAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag sent is the toggled value: 0 becomes 1, and any other value becomes 0.
                // The adapter does not change isAttention itself, so the label updates only after
                // the list is changed and redrawn.
                if (mIAttention != null)
                    mIAttention.attention(
                            list.get(position).getAuctionId(),
                            list.get(position).getRoundId(),
                            list.get(position).getIsAttention()==0?1:0,
                            position
                    );
            }
        });

        // Round type "0" always shows the state3 text in the state-0 colour. Type "1" takes its
        // text from the item's state through setStatus. Other types leave the status label as it
        // was.
        if (StringUtils.getString(list.get(position).getRoundType()).equals("0")) {
            mViewHolder.mTvStatus.setText(mContext.getResources().getString(R.string.hall_list_item_state3));
            mViewHolder.mTvStatus.setTextColor(mContext.getResources().getColor(R.color.auction_state_0));
        } else if (StringUtils.getString(list.get(position).getRoundType()).equals("1")) {
            setStatus(mViewHolder.mTvStatus, list.get(position).getState());
        }

    }

    /**
     * The fields are package-visible, not private, so the binder in the same package can assign
     * them directly.
     */
    static
    class ViewHolder {
        @Bind(R.id.mIvPickCarThum)
        ImageView mIvPickCarThum;
        @Bind(R.id.mTvLocationAndCarName)
        TextView mTvLocationAndCarName;
        @Bind(R.id.mTvDateAndStatus)
        TextView mTvDateAndStatus;
        @Bind(R.id.mTvNum)
        TextView mTvNum;
        @Bind(R.id.mTvFlag)
        TextView mTvFlag;
        @Bind(R.id.mTvCardNum)
        TextView mTvCardNum;
        @Bind(R.id.mTvTime)
        TextView mTvTime;
        @Bind(R.id.mTvStartPrice)
        TextView mTvStartPrice;
        @Bind(R.id.mTvPriceText)
        TextView mTvPriceText;
        @Bind(R.id.mTvStatus)
        TextView mTvStatus;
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

        /**
         * Binding fills all sixteen fields, and throws if the row layout lacks any of their ids.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Maps states 0, 1 and 2 to their text and colour. Any other state leaves the label's previous
     * text and colour.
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
}
