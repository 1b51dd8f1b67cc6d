/*
 * Fills the rows of a list of favourited auction cars from a list of FavoriteCarList items and
 * shows every field of each item. getView inflates or recycles a row and reaches its views through
 * a ViewHolder that ButterKnife binds. It then writes the photo, the texts, the state badge, the
 * medal, the discount icon and the follow icon for the item at that position. Taps on the follow
 * icon and on the row body both go to a single OnAttentionClick callback with a type code, so the
 * owner must register it through setOnAttentionClick before rows can be tapped. The list is held
 * by reference, so the caller changes the data by changing that list.
 */
package com.belvavia.buyer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvavia.buyer.R;
import com.belvavia.buyer.model.FavoriteCarList;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 *
 * 关注车标
 * 需要显示全部信息
 */
public class FavoriteCarMoreAdapter extends BaseAdapter {
    /**
     * Used to inflate rows and to look up strings and drawables.
     */
    private Context context;
    /**
     * Shared with the caller and not copied. getCount and getItem accept a null list, but getView
     * indexes the list directly.
     */
    private List<FavoriteCarList> list;
    /**
     * Taken from the Universal Image Loader singleton, so every adapter that calls getInstance
     * gets the same loader.
     */
    protected ImageLoader mImageLoader;

    public FavoriteCarMoreAdapter(List<FavoriteCarList> list, Context context) {
        this.context = context;
        this.list = list;
        this.mImageLoader = ImageLoader.getInstance();
    }

    @Override
    public int getCount() {
        // A null list gives an empty list view, so the list never asks getView for a row in that
        // case.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // A null list returns null here, but a position outside a non-null list still throws from
        // list.get.
        return list != null ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A recycled row keeps whatever the previous item set, so each call must set or hide every
     * view the row shows. The start price is stored in yuan and shown in units of ten thousand
     * with two decimals; for example 123456 becomes 12.3456 and prints as 12.35万元. The round name
     * gets the suffix 场次. mTvCircle is visible only when isHaveMessage is 1; otherwise it is
     * INVISIBLE, so it still takes up its space.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = null;
        int state;
        // A non-null convertView was built by this method and carries its ViewHolder as its tag. A
        // new row is inflated with no parent and gets a fresh holder, which binds its views once.
        if (convertView != null) {
            mViewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(context, R.layout.adapter_favorite_car_more, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        }
        // 照片
        mImageLoader.displayImage(list.get(position).getThumbUrl(), mViewHolder.mIvThumbUrl);
        // 车型
        mViewHolder.mTvAuctionTitle.setText(list.get(position).getAuctionTitle());
        // 拍品号
        mViewHolder.mTvAuctionNo.setText(list.get(position).getAuctionNo());
        // 起拍价
        mViewHolder.mTvPriceStart.setText(String.format("%.2f",list.get(position).getPriceStart() / (10000.00f)) + "万元");
        // 场次名称
        mViewHolder.mTvRoundName.setText(list.get(position).getRoundName() + "场次");
        // 城市
        mViewHolder.mTvLocation.setText(list.get(position).getLocation());
        // 车辆类型
        mViewHolder.mTvType.setText(list.get(position).getType());
        // 是否有新提醒
        mViewHolder.mTvCircle.setVisibility(list.get(position).getIsHaveMessage() == 1 ? View.VISIBLE : View.INVISIBLE);
        // 上牌日期
        mViewHolder.mTvRegisterDate.setText(list.get(position).getRegisterDate());

        // 状态 0:预告,1:等待竞拍,2:竞拍中,3:竞拍结束,4:成交，5:流拍,100：已撤拍
        if (list.get(position).getIsHaveAgentPrice() == 1) {
            // 有代理价则显示是否达到保留价，mTvState status
            mViewHolder.mTvState.setVisibility(View.GONE);
            // With an agent price, the agent-price badge replaces the state text. The
            // reserve-price badge shows only when isOverReservePrice is 1.
            mViewHolder.mTvIsHaveAgentPrice.setVisibility(View.VISIBLE);
            mViewHolder.mTvIsOverReservePrice.setVisibility(list.get(position).getIsOverReservePrice() == 1 ? View.VISIBLE : View.GONE);


        } else {
            // 无代理价则显示状态，mTvState status
            mViewHolder.mTvState.setVisibility(View.VISIBLE);
            // Both badges are hidden here because a recycled row may have shown them for an item
            // that had an agent price.
            mViewHolder.mTvIsHaveAgentPrice.setVisibility(View.GONE);
            mViewHolder.mTvIsOverReservePrice.setVisibility(View.GONE);

            // Each known state code picks a label and a colour. State 0 reads its label from a
            // string resource, while the other labels are written inline.
            state = list.get(position).getState();
            switch (state) {
                case 0:
                    mViewHolder.mTvState.setText(context.getString(R.string.hall_list_item_state0));
                    mViewHolder.mTvState.setTextColor(Color.parseColor("#25bbfa"));
                    break;
                case 1:
                    mViewHolder.mTvState.setText("等待竞拍");
                    mViewHolder.mTvState.setTextColor(Color.parseColor("#ff8e01"));
                    break;
                case 2:
                    mViewHolder.mTvState.setText("竞拍中");
                    mViewHolder.mTvState.setTextColor(Color.parseColor("#37c475"));
                    break;
                case 3:
                    mViewHolder.mTvState.setText("竞拍结束");
                    mViewHolder.mTvState.setTextColor(Color.parseColor("#5179ec"));
                    break;
                case 4:
                    mViewHolder.mTvState.setText("成交");
                    mViewHolder.mTvState.setTextColor(Color.parseColor("#3ec0d8"));
                    break;
                case 5:
                    mViewHolder.mTvState.setText("流拍");
                    mViewHolder.mTvState.setTextColor(Color.parseColor("#f33349"));
                    break;
                case 100:
                    mViewHolder.mTvState.setText("撤拍");
                    mViewHolder.mTvState.setTextColor(Color.parseColor("#949494"));
                    break;
            }
        }
        //金牌
        String goldenCount = list.get(position).getGoldenCount();
        // A null or "0" medal count hides the badge. 5, 15 and 25 each select their own background
        // image, and any other non-zero value shows the badge with the background it already had.
        if (goldenCount != null && !"0".equals(goldenCount)) {
            mViewHolder.mTvGoldenCount.setVisibility(View.VISIBLE);
            if ("5".equals(list.get(position).getGoldenCount())) {
                mViewHolder.mTvGoldenCount.setBackgroundDrawable(ContextCompat.getDrawable(context, R.mipmap.gold_img_five));
            } else if ("15".equals(list.get(position).getGoldenCount())) {
                mViewHolder.mTvGoldenCount.setBackgroundDrawable(ContextCompat.getDrawable(context, R.mipmap.gold_img_fifteen));
            } else if ("25".equals(list.get(position).getGoldenCount())) {
                mViewHolder.mTvGoldenCount.setBackgroundDrawable(ContextCompat.getDrawable(context, R.mipmap.gold_img_twentyfive));
            }
        } else {
            mViewHolder.mTvGoldenCount.setVisibility(View.GONE);
        }
        // Any non-null, non-empty event value shows the mTvdiscount marker. Its text is not set
        // here, so the layout's own content is what appears.
        if (null != list.get(position).getDoubleElevenEvent() && !"".equals(list.get(position).getDoubleElevenEvent())) {
            mViewHolder.mTvdiscount.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.mTvdiscount.setVisibility(View.GONE);
        }
        //折扣0~9
        Integer zhekou = list.get(position).getDiscount();
        // Only discounts 0 through 9 have icons; a null Integer or a value outside that range
        // hides the view. For example, 3 selects yongjin3 and shows the view with that image as
        // its background. The null check must come first, because comparing zhekou with 0 unboxes
        // it.
        if (null != zhekou && zhekou >= 0 && zhekou <= 9) {
            int yongjinicon = 0; //折扣小图片
            if (zhekou == 0) {
                yongjinicon = R.mipmap.yongjin0;
            }
            if (zhekou == 1) {
                yongjinicon = R.mipmap.yongjin1;
            }
            if (zhekou == 2) {
                yongjinicon = R.mipmap.yongjin2;
            }
            if (zhekou == 3) {
                yongjinicon = R.mipmap.yongjin3;
            }
            if (zhekou == 4) {
                yongjinicon = R.mipmap.yongjin4;
            }
            if (zhekou == 5) {
                yongjinicon = R.mipmap.yongjin5;
            }
            if (zhekou == 6) {
                yongjinicon = R.mipmap.yongjin6;
            }
            if (zhekou == 7) {
                yongjinicon = R.mipmap.yongjin7;
            }
            if (zhekou == 8) {
                yongjinicon = R.mipmap.yongjin8;
            }
            if (zhekou == 9) {
                yongjinicon = R.mipmap.yongjin9;
            }
            // yongjinicon starts at 0 to mean that no icon has been chosen, and the view is shown
            // only once a resource id has been picked.
            if (yongjinicon > 0) {
                mViewHolder.mTvZhekou.setVisibility(View.VISIBLE);
                mViewHolder.mTvZhekou.setBackgroundDrawable(ContextCompat.getDrawable(context, yongjinicon));
            } else {
                mViewHolder.mTvZhekou.setVisibility(View.GONE);
            }
        } else {

            mViewHolder.mTvZhekou.setVisibility(View.GONE);
        }
        //车牌号
        mViewHolder.mTvLicensePlate.setText("" + list.get(position).getLisenceNo());
        //判断关注状态
        mViewHolder.mIvAttention.setVisibility(View.VISIBLE);
        // isAttention 0 shows the unfollowed image and 1 shows the followed one. The icon is made
        // visible on every row regardless of that value.
        if (list.get(position).getIsAttention() == 0) {
            mViewHolder.mIvAttention.setImageResource(R.mipmap.lv_car_unattention);
        } else if (list.get(position).getIsAttention() == 1) {
            mViewHolder.mIvAttention.setImageResource(R.mipmap.lv_car_attention);
        }
        final int auctionId = list.get(position).getAuctionId();
        // Type 1 means the follow icon was tapped, and the current follow state is sent so the
        // callback can toggle it. The item is read from list at click time using the captured
        // position, so the list must still hold that position when the icon is tapped.
        mViewHolder.mIvAttention.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onAttentionClick.handleAttention(1, list.get(position).getAuctionId(), list.get(position).getRoundId(), list.get(position).getIsAttention());
            }
        });
        //车辆详情页
        mViewHolder.mRlCarItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Type 2 opens the car detail. -1 is passed as the follow state because this
                // action does not need it.
                onAttentionClick.handleAttention(2, list.get(position).getAuctionId(), list.get(position).getRoundId(), -1);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.mTvAuctionTitle)
        TextView mTvAuctionTitle;//拍品车型
        @Bind(R.id.mTvAuctionNo)
        TextView mTvAuctionNo;//拍品号
        @Bind(R.id.mTvPriceStart)
        TextView mTvPriceStart;//起拍价格
        @Bind(R.id.mTvRoundName)
        TextView mTvRoundName;//场次名称
        @Bind(R.id.mTvLocation)
        TextView mTvLocation;//城市
        @Bind(R.id.mTvType)
        TextView mTvType;//二手车
        @Bind(R.id.mIvThumbUrl)
        ImageView mIvThumbUrl;//车辆照片
        @Bind(R.id.mTvCoupon)
        TextView mTvCoupon;
        @Bind(R.id.mTvRegisterDate)
        TextView mTvRegisterDate;
        @Bind(R.id.mTvState)
        TextView mTvState;
        @Bind(R.id.mTvIsOnceMore)
        TextView mTvIsOnceMore;
        @Bind(R.id.mIvAttention)
        ImageView mIvAttention;
        @Bind(R.id.mTvCouponShow)
        TextView mTvCouponShow;
        @Bind(R.id.mTvCircle)
        TextView mTvCircle;
        @Bind(R.id.mTvIsHaveAgentPrice)
        TextView mTvIsHaveAgentPrice;
        @Bind(R.id.mTvIsOverReservePrice)
        TextView mTvIsOverReservePrice;
        @Bind(R.id.mTvdiscount)
        TextView mTvdiscount;
        @Bind(R.id.mTvLicensePlate)
        TextView mTvLicensePlate;
        @Bind(R.id.mRlCarItem)
        RelativeLayout mRlCarItem;
        @Bind(R.id.mTvGoldenCount)
        TextView mTvGoldenCount;
        @Bind(R.id.mTvZhekou)
        TextView mTvZhekou;

        /**
         * Binding happens once, when a row is first inflated; a recycled row reuses this holder
         * from its tag.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * type is 1 for a tap on the follow icon and 2 for a tap on the row body; for type 2,
     * isAttention is always -1.
     */
    public interface OnAttentionClick {
        void handleAttention(int type, int auctionId, int roundId, int isAttention);
    }

    /**
     * Must be set before any row is tapped, because both click listeners call it without a null
     * check.
     */
    private OnAttentionClick onAttentionClick;

    public void setOnAttentionClick(OnAttentionClick onAttentionClick) {
        this.onAttentionClick = onAttentionClick;
    }
}
