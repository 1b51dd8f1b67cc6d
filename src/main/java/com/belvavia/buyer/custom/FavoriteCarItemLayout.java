/*
 * Fills one saved-car row from a FavoriteCarList record. The constructor inflates
 * layout_favorite_car_item, and find() caches the child views. initData then sets texts, colours,
 * badges and icons, and attaches two click handlers that report to OnAttentionClick with type 1
 * for the attention icon and 2 for the row. setOnAttentionClick must be called before either is
 * tapped, because the handlers call it without a null check. Values that no branch covers leave a
 * view as the previous initData call left it, which matters when the row is reused.
 */
package com.belvavia.buyer.custom;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvavia.buyer.R;
import com.belvavia.buyer.model.FavoriteCarList;
import com.nostra13.universalimageloader.core.ImageLoader;

public class FavoriteCarItemLayout extends LinearLayout {
    /**
     * The shared ImageLoader singleton must already be initialized, e.g. by CrmPhotoView.initView;
     * the default options of that configuration then apply to the thumbnail.
     */
    protected ImageLoader mImageLoader;
    ImageView mIvThumbUrl;
    TextView mTvAuctionTitle;
    TextView mTvAuctionNo;
    TextView mTvPriceStart;
    TextView mTvRoundName;
    TextView mTvLocation;
    TextView mTvType;
    TextView mTvCoupon;
    TextView mTvRegisterDate;
    TextView mTvState;
    TextView mTvIsOnceMore;
    TextView mTvCouponShow;
    TextView mTvCircle;
    TextView mTvIsHaveAgentPrice;
    TextView mTvIsOverReservePrice;
    TextView mTvdiscount;
    TextView mTvLicensePlate;
    TextView mTvGoldenCount;
    TextView mTvZhekou;
    ImageView mIvAttention;
    RelativeLayout mRlCarItem;

    private Context context;

    private OnAttentionClick onAttentionClick;

    /**
     * This is the only constructor, so the view can only be created with an AttributeSet, as when
     * inflated from XML.
     */
    public FavoriteCarItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mImageLoader = ImageLoader.getInstance();
        LayoutInflater.from(context).inflate(R.layout.layout_favorite_car_item, this);
        // find() runs after inflate because it looks up the children that inflate adds.
        find();
    }

    public void initData(final FavoriteCarList respCarListModel) {
        // No display options are passed, so the loader-wide defaults apply.
        mImageLoader.displayImage(respCarListModel.getThumbUrl(), mIvThumbUrl);
        mTvAuctionTitle.setText(respCarListModel.getAuctionTitle());
        mTvAuctionNo.setText(respCarListModel.getAuctionNo());
        // %.2f needs a float or double, so getPriceStart() / 10000 must yield one; 125000 gives
        // 12.50 before the unit suffix. The decimal separator follows the default locale.
        mTvPriceStart.setText(String.format("%.2f", respCarListModel.getPriceStart() / 10000) + "万元");
        mTvRoundName.setText(respCarListModel.getRoundName() + "场次");
        mTvLocation.setText(respCarListModel.getLocation());
        mTvType.setText(respCarListModel.getType());
        // INVISIBLE rather than GONE keeps the dot's space, so the row layout does not shift.
        mTvCircle.setVisibility(respCarListModel.getIsHaveMessage() == 1 ? VISIBLE : View.INVISIBLE);
        mTvRegisterDate.setText(respCarListModel.getRegisterDate());
        // With an agent price, the agent-price label replaces the state label, and the
        // over-reserve label can show only in this case.
        if (respCarListModel.getIsHaveAgentPrice() == 1) {
            mTvState.setVisibility(GONE);
            mTvIsHaveAgentPrice.setVisibility(VISIBLE);
            mTvIsOverReservePrice.setVisibility(respCarListModel.getIsOverReservePrice() == 1 ? VISIBLE : GONE);
        } else {
            mTvState.setVisibility(VISIBLE);
            mTvIsHaveAgentPrice.setVisibility(GONE);
            mTvIsOverReservePrice.setVisibility(GONE);
            // States 0 to 5 and 100 each set a label and colour; any other value leaves the text
            // and colour from the previous binding.
            switch (respCarListModel.getState()) {
                case 0:
                    mTvState.setText(context.getString(R.string.hall_list_item_state0));
                    mTvState.setTextColor(Color.parseColor("#25bbfa"));
                    break;
                case 1:
                    mTvState.setText("等待竞价");
                    mTvState.setTextColor(Color.parseColor("#ff8e01"));
                    break;
                case 2:
                    mTvState.setText("竞价中");
                    mTvState.setTextColor(Color.parseColor("#37c475"));
                    break;
                case 3:
                    mTvState.setText("竞价结束");
                    mTvState.setTextColor(Color.parseColor("#5179ec"));
                    break;
                case 4:
                    mTvState.setText("成交");
                    mTvState.setTextColor(Color.parseColor("#3ec0d8"));
                    break;
                case 5:
                    mTvState.setText("流拍");
                    mTvState.setTextColor(Color.parseColor("#f33349"));
                    break;
                case 100:
                    mTvState.setText("撤拍");
                    mTvState.setTextColor(Color.parseColor("#949494"));
                    break;
            }
        }

        // getGoldenCount is a string, and null or "0" hides the badge. Only "5", "15" and "25"
        // pick a background, so any other count shows the badge with its previous or layout
        // background.
        if (respCarListModel.getGoldenCount() == null || "0".equals(respCarListModel.getGoldenCount())) {
            mTvGoldenCount.setVisibility(GONE);
        } else {
            mTvGoldenCount.setVisibility(VISIBLE);
            if ("5".equals(respCarListModel.getGoldenCount())) {
                mTvGoldenCount.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.gold_img_five));
            } else if ("15".equals(respCarListModel.getGoldenCount())) {
                mTvGoldenCount.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.gold_img_fifteen));
            } else if ("25".equals(respCarListModel.getGoldenCount())) {
                mTvGoldenCount.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.gold_img_twentyfive));
            }
        }


        // Only whether a non-empty value is present matters; its content is not shown.
        if (respCarListModel.getDoubleElevenEvent() == null || "".equals(respCarListModel.getDoubleElevenEvent())) {
            mTvdiscount.setVisibility(GONE);
        } else {
            mTvdiscount.setVisibility(VISIBLE);
        }
        Integer discount = respCarListModel.getDiscount();
        // Null or values outside 0 to 9 hide this badge; each digit from 0 to 9 maps to its own
        // yongjin icon.
        if (discount == null || discount < 0 || discount > 9) {
            mTvZhekou.setVisibility(GONE);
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
            // Resource ids are positive, so 0 here means no digit matched; the range check above
            // means this branch is only a fallback.
            if (yongjinicon <= 0) {
                mTvZhekou.setVisibility(GONE);
            } else {
                mTvZhekou.setVisibility(VISIBLE);
                mTvZhekou.setBackgroundDrawable(ContextCompat.getDrawable(context, yongjinicon));
            }
        }

        // Concatenating with an empty string turns the value into text; a null licence number
        // shows as the word null.
        mTvLicensePlate.setText("" + respCarListModel.getLisenceNo());
        mIvAttention.setVisibility(VISIBLE);
        // Only 0 and 1 set an icon; other values keep the icon from the previous binding.
        if (respCarListModel.getIsAttention() == 0) {
            mIvAttention.setImageResource(R.mipmap.lv_car_unattention);
        } else if (respCarListModel.getIsAttention() == 1) {
            mIvAttention.setImageResource(R.mipmap.lv_car_attention);
        }

        if (respCarListModel.getIsAttention() == 1) {
        }


        respCarListModel.getAuctionId();

        // Each initData call replaces both handlers, and they capture this record, so taps always
        // refer to the latest bound car. Type 1 passes the record's current attention flag.
        mIvAttention.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onAttentionClick.handleAttention(1, respCarListModel.getAuctionId(), respCarListModel.getRoundId(), respCarListModel.getIsAttention());
            }
        });

        mRlCarItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 2 is a row tap; -1 is passed in place of the attention flag.
                onAttentionClick.handleAttention(2, respCarListModel.getAuctionId(), respCarListModel.getRoundId(), -1);
            }
        });
    }

    public void setOnAttentionClick(OnAttentionClick onAttentionClick) {
        // Must be set before the first tap; a later call replaces the target for both handlers.
        this.onAttentionClick = onAttentionClick;
    }

    /**
     * Called once from the constructor; any id missing from the layout leaves its field null.
     */
    public void find() {
        mTvAuctionTitle = (TextView) findViewById(R.id.mTvAuctionTitle);
        mTvAuctionNo = (TextView) findViewById(R.id.mTvAuctionNo);
        mTvPriceStart = (TextView) findViewById(R.id.mTvPriceStart);
        mTvRoundName = (TextView) findViewById(R.id.mTvRoundName);
        mTvLocation = (TextView) findViewById(R.id.mTvLocation);
        mTvType = (TextView) findViewById(R.id.mTvType);
        mIvThumbUrl = (ImageView) findViewById(R.id.mIvThumbUrl);
        mTvCoupon = (TextView) findViewById(R.id.mTvCoupon);
        mTvRegisterDate = (TextView) findViewById(R.id.mTvRegisterDate);
        mTvState = (TextView) findViewById(R.id.mTvState);
        mTvIsOnceMore = (TextView) findViewById(R.id.mTvIsOnceMore);
        mIvAttention = (ImageView) findViewById(R.id.mIvAttention);
        mTvCouponShow = (TextView) findViewById(R.id.mTvCouponShow);
        mTvCircle = (TextView) findViewById(R.id.mTvCircle);
        mTvIsHaveAgentPrice = (TextView) findViewById(R.id.mTvIsHaveAgentPrice);
        mTvIsOverReservePrice = (TextView) findViewById(R.id.mTvIsOverReservePrice);
        mTvdiscount = (TextView) findViewById(R.id.mTvdiscount);
        mTvLicensePlate = (TextView) findViewById(R.id.mTvLicensePlate);
        mRlCarItem = (RelativeLayout) findViewById(R.id.mRlCarItem);
        mTvGoldenCount = (TextView) findViewById(R.id.mTvGoldenCount);
        mTvZhekou = (TextView) findViewById(R.id.mTvZhekou);
    }

    public interface OnAttentionClick {
        /**
         * type is 1 for the attention icon and 2 for a row tap; isAttention is the record's flag
         * for type 1 and -1 for type 2.
         */
        void handleAttention(int type, int AuctionId, int RoundId, int isAttention);
    }

}
