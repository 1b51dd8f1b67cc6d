/*
 * Fills one list row per auction car record. getView inflates a row or reuses one, caches its
 * child views in a ViewHolder, then copies prices, captions, visibility and click handlers from
 * the RespAuctionCarModel at that position. Some clicks start screens directly: editing the pickup
 * mode, a help web page, the phone dialer and service rating. Coupon, payment, payment-detail and
 * condition-confirmation clicks are handed to the stored OnCouponListener together with the row
 * position. setList swaps the backing list and redraws, and the listener has to be set before the
 * user taps those rows.
 */
package com.belvavia.buyer.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.utils.StringUtils;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.CommonWebViewActivity;
import com.belvavia.buyer.activity.LiftCarModeActivity;
import com.belvavia.buyer.activity.ServiceAdminRateActivity;
import com.belvavia.buyer.custom.HorseRaceLampTextView;
import com.belvavia.buyer.custom.VehicleStateLayout;
import com.belvavia.buyer.model.AuctionModelKey;
import com.belvavia.buyer.model.RespAuctionCarModel;
import com.belvavia.buyer.utils.PriceFormtUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 拍下车源页面上的每个项目适配器
 */
public class AuctionCarAdapter extends ExpandBaseAdapter {

    // 优惠立减优惠券点击监听接口
    private OnCouponListener onCouponListener;
    /**
     * getInstance returns the library's shared singleton, so every adapter instance loads
     * thumbnails through one loader and its caches. The library requires that loader to be
     * initialised before displayImage runs.
     */
    private final ImageLoader mImageLoader = ImageLoader.getInstance();

    /**
     * Passes the row list, context, expand layout id and isShow flag to ExpandBaseAdapter. getView
     * later reads the list and context fields held by that superclass.
     */
    public AuctionCarAdapter(List list, Context context, int expandLayout,
                             boolean isShow) {
        super(list, context, expandLayout, isShow);
    }

    /**
     * Rows get recycled, so a view keeps whatever the previous record left on it. For that reason
     * the branches below set both the shown and the hidden state of the views they touch.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Any exception thrown while filling the row is caught below and printed. The row is still
        // returned, possibly only partly updated.
        try {
            final ViewHolder holder;
            // A fresh row is inflated with no parent and given a ViewHolder whose constructor
            // binds the child views once. Recycled rows skip those lookups and take the holder
            // back from the view's tag.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.list_photographed_car, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // With a null or empty list, the row is returned exactly as it came, whether freshly
            // inflated or recycled, and no data is written to it.
            if (list == null || list.size() <= 0) {
                return convertView;
            }

            // 当前项的车源
            final RespAuctionCarModel respAuctionCarModel = (RespAuctionCarModel) list.get(position);
            // A null entry also leaves the row untouched, so a recycled view still shows the
            // previous record's content.
            if (respAuctionCarModel == null) {
                return convertView;
            }

            holder.mVsl.showInitialization(respAuctionCarModel);
            // Starts an asynchronous load of the thumbnail URL into this row's image view.
            mImageLoader.displayImage(respAuctionCarModel.getThumbUrl(), holder.mIvthumbUrl);
            holder.mTvLisenceNo.setText(respAuctionCarModel.getLisenceNo());
            // The location is wrapped in square brackets, so X shows as [X]. A null or empty
            // location shows the bracketed placeholder instead.
            if (StringUtils.isNullOrEmpty(respAuctionCarModel.getLocation()))// 地址
            {
                holder.mTvLocation.setText("[暂无]");
            } else {
                holder.mTvLocation.setText("[" + respAuctionCarModel.getLocation() + "]");
            }
            // 标题
            if (StringUtils.isNullOrEmpty(respAuctionCarModel.getAuctionTitle())) {
                // A null or empty auction title shows this fixed fallback text.
                holder.mTvAuctionTitle.setText("零配件");
            } else {
                holder.mTvAuctionTitle.setText(respAuctionCarModel.getAuctionTitle());
            }
            // Each amount is passed through PriceFormtUtil.formatString before display. The
            // caption and unit views of these lines keep their layout text.
            holder.mTvDealPrice_Fare.setText(PriceFormtUtil.formatString(respAuctionCarModel.getDealPrice()));// 成交价
            holder.mTvComCost_Fare.setText(PriceFormtUtil.formatString(respAuctionCarModel.getComCost()));// 佣金
            holder.mTvServiceCost_Fare.setText(PriceFormtUtil.formatString(respAuctionCarModel.getServiceCost()));// 服务费
            holder.mTvRescueCost_Fare.setText(PriceFormtUtil.formatString(respAuctionCarModel.getRescueCost()));// 救援费
            // A "-" is put in front of the formatted coupon amount to mark it as a deduction.
            holder.mTvDiscount_Fare.setText("-" + PriceFormtUtil.formatString(respAuctionCarModel.getCoupon()));// 优惠立减
            holder.mTvAmountPaid_Fare.setText(PriceFormtUtil.formatString(respAuctionCarModel.getAmountPaid()));// 已交款
            holder.mTvWaitPay_Fare.setText(PriceFormtUtil.formatString(respAuctionCarModel.getWaitPay()));// 待付款
            // The other-charges amount sits inside a parenthesised sentence that already ends in
            // the currency unit, so this view needs no separate unit label.
            holder.mTvServiceCharge_Fare.setText("（含其他费用：" + PriceFormtUtil.formatString(respAuctionCarModel.getServiceCharge()) + "元）");// 其它费用

            // 已付款大于0时显示
            if (respAuctionCarModel.getAmountPaid() > 0) {
                holder.mLlAmountPaid.setVisibility(View.VISIBLE);
            } else {
                holder.mLlAmountPaid.setVisibility(View.GONE);
            }
            // 已交款一行点开支付详情
            holder.mLlAmountPaid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCouponListener.onPayDetailClick(position);
                }
            });

            // 待付款大于0且不等于结算价时显示
            if (respAuctionCarModel.getWaitPay() > 0 && respAuctionCarModel.getWaitPay() != respAuctionCarModel.getRealPrice()) {
                holder.mLlWaitPay.setVisibility(View.VISIBLE);
            } else {
                holder.mLlWaitPay.setVisibility(View.GONE);
            }

            // 其他服务费用大于0是显示
            if (respAuctionCarModel.getServiceCharge() > 0) {
                holder.mLlServiceCharge.setVisibility(View.VISIBLE);
            } else {
                holder.mLlServiceCharge.setVisibility(View.GONE);
            }

            // 优惠立减
            if (respAuctionCarModel.getCoupon() > 0) {
                holder.mLlDiscountCost.setVisibility(View.VISIBLE);
            } else {
                holder.mLlDiscountCost.setVisibility(View.GONE);
            }
            // 优惠立减一行点开优惠券
            holder.mLlDiscountCost.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCouponListener.onCouponClick(position);
                }
            });

            // 其他
            if (!StringUtils.isNullOrEmpty(respAuctionCarModel.getOtherCost()) && !respAuctionCarModel.getOtherCost().equals("0")) {
                holder.mLlOtherCost.setVisibility(View.VISIBLE);
                holder.mTvOtherCost_Fare.setText(respAuctionCarModel.getOtherCost());
            } else {
                holder.mLlOtherCost.setVisibility(View.GONE);
                holder.mTvOtherCost_Fare.setText("");
            }

            // 实际支付
            if (!"已退车".equals(respAuctionCarModel.getCurrentStateString())) {
                holder.mTvRealPrice.setText("结算价:");
                holder.mTvRealPrice_Fare.setText(PriceFormtUtil.formatString(respAuctionCarModel.getRealPrice()));
            } else {
                holder.mTvRealPrice.setText("合手价:");
                holder.mTvRealPrice_Fare.setText(PriceFormtUtil.formatString(respAuctionCarModel.getRealPrice()));
            }
            // The benefit row has two uses, and a positive transfer guaranty takes priority. For
            // example, transferGuaranty 3000 shows "3000" in the highlight colour whatever the
            // event value is.
            if (respAuctionCarModel.getTransferGuaranty() > 0) {
                holder.mLlBenefitPrice.setVisibility(View.VISIBLE);// 优惠价
                holder.mTvBenefitPrice.setTextColor(ContextCompat.getColor(context, R.color.bought_car_item_text5));
                holder.mTvBenefitPrice.setText("过户保证金:");
                holder.mTvBenefitPrice_Fare.setTextColor(ContextCompat.getColor(context, R.color.bought_car_item_text5));
                holder.mTvBenefitPrice_Fare.setText("" + respAuctionCarModel.getTransferGuaranty());
                holder.mTvBenefitPrice_FareName.setTextColor(ContextCompat.getColor(context, R.color.bought_car_item_text5));
            } else {
                // "".equals is false for null, so a null event passes this check just like a real
                // event name. The event price shows when the event is not empty, is not "领取红包",
                // and the car is not in the "已退车" state.
                if (!"".equals(respAuctionCarModel.getDoubleElevenEvent())
                        && !"领取红包".equals(respAuctionCarModel.getDoubleElevenEvent())
                        && !"已退车".equals(respAuctionCarModel.getCurrentStateString())) {
                    holder.mLlBenefitPrice.setVisibility(View.VISIBLE);// 优惠价
                    // The caption colours go back to the normal colour because a recycled row may
                    // still carry the highlight colour from the guaranty branch.
                    holder.mTvBenefitPrice.setTextColor(ContextCompat.getColor(context, R.color.bought_car_item_text));
                    holder.mTvBenefitPrice.setText("优惠价:");
                    holder.mTvBenefitPrice_Fare.setText(respAuctionCarModel.getBenefitPrice());
                    holder.mTvBenefitPrice_FareName.setTextColor(ContextCompat.getColor(context, R.color.bought_car_item_text));
                } else {
                    holder.mLlBenefitPrice.setVisibility(View.GONE);
                }
            }

            // The event condition is repeated here to strike through and highlight the settlement
            // price while an event price applies. It does not look at transferGuaranty, so the
            // strike-through can appear alongside the guaranty line.
            if (!"".equals(respAuctionCarModel.getDoubleElevenEvent()) && !"领取红包".equals(respAuctionCarModel.getDoubleElevenEvent()) && !"已退车".equals(respAuctionCarModel.getCurrentStateString())) {
                // 减现价的中划线
                holder.mTvRealPrice_Fare.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.mTvRealPrice_Fare.setTextColor(ContextCompat.getColor(context, R.color.bought_car_item_text5));
                holder.mTvRealPrice_FareName.setTextColor(ContextCompat.getColor(context, R.color.bought_car_item_text5));
            } else {
                holder.mTvRealPrice_FareName.setTextColor(ContextCompat.getColor(context, R.color.bought_car_item_text));
                // setFlags(0) replaces the paint's flag set, which removes any strike-through left
                // by an earlier record on a recycled row.
                holder.mTvRealPrice_Fare.getPaint().setFlags(0);
            }

            // 在线支付
            if (respAuctionCarModel.getPayState() == 0) {
                if ("已退车".equals(respAuctionCarModel.getCurrentStateString()) || "已超期".equals(respAuctionCarModel.getCurrentStateString())) {
                    holder.mBtOnlinePayment.setVisibility(View.GONE);
                } else {
                    // With isConfirmPay 0 the button is enabled. Any other value shows the
                    // in-progress text and disables it, so it cannot deliver onPayClick.
                    switch (respAuctionCarModel.getIsConfirmPay()) {
                        case 0:
                            // Here null is checked explicitly before the event name is appended,
                            // so event E gives "在线支付(E)".
                            if (respAuctionCarModel.getDoubleElevenEvent() != null && !"".equals(respAuctionCarModel.getDoubleElevenEvent())) {
                                holder.mBtOnlinePayment.setText("在线支付(" + respAuctionCarModel.getDoubleElevenEvent() + ")");// 正常支付
                            } else {
                                holder.mBtOnlinePayment.setText("在线支付");// 正常支付
                            }
                            holder.mBtOnlinePayment.setEnabled(true);
                            break;

                        default:
                            holder.mBtOnlinePayment.setText("支付中...");// 确认支付中...
                            holder.mBtOnlinePayment.setEnabled(false);
                    }
                    holder.mBtOnlinePayment.setVisibility(View.VISIBLE);
                }

            } else {
                holder.mBtOnlinePayment.setVisibility(View.GONE);
            }

            // 提车方式与确认车况按钮
            if ("待付款".equals(respAuctionCarModel.getStateString())
                    || "待提车".equals(respAuctionCarModel.getStateString())) {
                if ("进行中".equals(respAuctionCarModel.getCurrentStateString())) {
                    holder.mBtCarPosition.setVisibility(View.VISIBLE);
                    // 提车方式
                    if ("0".equals(respAuctionCarModel.getLiftCarMode())) {//0自提，1委托提车
                        holder.mBtCarPosition.setText("提车方式\n(自提)");
                    } else {
                        holder.mBtCarPosition.setText("提车方式\n(委托)");
                    }
                    // 编辑提车方式
                    if (respAuctionCarModel.getIsEditEntrustStyle() == 1) {//0表示不能编辑，1表示能编辑
                        holder.mBtCarPosition.setTextColor(ContextCompat.getColor(context, R.color.lift_car_fa7a7d));
                        holder.mBtCarPosition.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.photographed_car_phone));
                        holder.mBtCarPosition.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, LiftCarModeActivity.class);
                                Bundle bundle = new Bundle();
                                // Concatenating with "" turns the ids into String extras, so the
                                // receiving screen has to read them as strings.
                                bundle.putString("auctionId", "" + respAuctionCarModel.getAuctionId());
                                bundle.putString("roundId", "" + respAuctionCarModel.getRoundId());
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            }
                        });
                    } else {
                        holder.mBtCarPosition.setTextColor(ContextCompat.getColor(context, R.color.dlgrey));
                        holder.mBtCarPosition.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.photographed_car_phone_gray));
                        holder.mBtCarPosition.setOnClickListener(null);
                    }
                    // 确认车况
                    holder.mBtConfirmCondition.setVisibility(View.VISIBLE);
                    // Only the exact string "0" gets the unconfirmed caption; anything else, null
                    // included, counts as confirmed. The click is forwarded in both cases.
                    if ("0".equals(respAuctionCarModel.getConfirmCarCondition())) {
                        holder.mBtConfirmCondition.setText("确认车况");
                    } else {
                        holder.mBtConfirmCondition.setText("已确认车况");
                    }
                    holder.mBtConfirmCondition.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onCouponListener.onConfirmCarCondition(position);
                        }
                    });
                } else {
                    holder.mBtConfirmCondition.setVisibility(View.GONE);
                    holder.mBtCarPosition.setVisibility(View.GONE);
                }
            } else {
                holder.mBtConfirmCondition.setVisibility(View.GONE);
                holder.mBtCarPosition.setVisibility(View.GONE);
            }

            // 帮助说明链接
            if ("".equals(respAuctionCarModel.getHelpName())) {
                holder.mTvHowPay.setVisibility(View.GONE);
            } else {
                holder.mTvHowPay.setVisibility(View.VISIBLE);
                holder.mTvHowPay.setText(respAuctionCarModel.getHelpName());
                holder.mTvHowPay.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 设置下划线
                holder.mTvHowPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, CommonWebViewActivity.class);
                        Bundle bundle = new Bundle();
                        // The title is read from the view at click time, so it matches the help
                        // name shown then.
                        bundle.putString("target_titile", holder.mTvHowPay.getText().toString());
                        // helpUrl is appended to Config.URL_Root to build the address that the web
                        // view screen opens.
                        bundle.putString("target_url", Config.URL_Root + respAuctionCarModel.getHelpUrl());
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                });
            }

            // 联系电话
            AuctionModelKey auctionModelKey = respAuctionCarModel.getTelList().get(0);
            holder.mBtContactNumber.setText(auctionModelKey.getkName());
            holder.mBtContactNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // ACTION_DIAL opens the dialer with the tel: number filled in without placing
                    // the call.
                    Uri data = Uri.parse("tel:" + respAuctionCarModel.getTelList().get(0).getkValue());
                    intent.setData(data);
                    context.startActivity(intent);
                }
            });

            // 评价服务
            if (respAuctionCarModel.getCanEvaluate() == 1) {
                holder.mBtnRate.setVisibility(View.VISIBLE);
                if (!StringUtils.isNullOrEmpty(respAuctionCarModel.getReceptionName())) {
                    holder.mBtnRate.setText(respAuctionCarModel.getReceptionName());
                }
                holder.mBtnRate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ServiceAdminRateActivity.class);
                        Bundle bundle = new Bundle();
                        // The ids are sent as strings under keys read from string resources, so
                        // the receiver has to look them up with the same resources.
                        intent.putExtra(context.getResources().getString(R.string.hall_list_extra_roundid), "" + respAuctionCarModel.getRoundId());
                        intent.putExtra(context.getResources().getString(R.string.hall_list_extra_auctionid), "" + respAuctionCarModel.getAuctionId());
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                });
            } else {
                holder.mBtnRate.setVisibility(View.GONE);
            }

            // 在线支付点击
            holder.mBtOnlinePayment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCouponListener.onPayClick(position);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The row is returned whether filling succeeded, stopped early or failed.
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.mVsl)
        VehicleStateLayout mVsl;
        @Bind(R.id.mIvthumbUrl)
        ImageView mIvthumbUrl;
        @Bind(R.id.mTvLisenceNo)
        TextView mTvLisenceNo;
        @Bind(R.id.mTvLocation)
        TextView mTvLocation;
        @Bind(R.id.mTvAuctionTitle)
        HorseRaceLampTextView mTvAuctionTitle;
        @Bind(R.id.mTvDealPrice)
        TextView mTvDealPrice;
        @Bind(R.id.mTvDealPrice_Fare)
        TextView mTvDealPrice_Fare;
        @Bind(R.id.mTvDealPrice_FareName)
        TextView mTvDealPrice_FareName;
        @Bind(R.id.mTvComCost)
        TextView mTvComCost;
        @Bind(R.id.mTvComCost_Fare)
        TextView mTvComCost_Fare;
        @Bind(R.id.mTvComCost_FareName)
        TextView mTvComCost_FareName;
        @Bind(R.id.mTvServiceCost)
        TextView mTvServiceCost;
        @Bind(R.id.mTvServiceCost_Fare)
        TextView mTvServiceCost_Fare;
        @Bind(R.id.mTvServiceCost_FareName)
        TextView mTvServiceCost_FareName;
        @Bind(R.id.mTvRescueCost)
        TextView mTvRescueCost;
        @Bind(R.id.mTvRescueCost_Fare)
        TextView mTvRescueCost_Fare;
        @Bind(R.id.mTvRescueCost_FareName)
        TextView mTvRescueCost_FareName;
        @Bind(R.id.mLlOtherCost)
        LinearLayout mLlOtherCost;
        @Bind(R.id.mTvOtherCost)
        TextView mTvOtherCost;
        @Bind(R.id.mTvOtherCost_Fare)
        TextView mTvOtherCost_Fare;
        @Bind(R.id.mTvOtherCost_FareName)
        TextView mTvOtherCost_FareName;
        @Bind(R.id.mLlDiscountCost)
        LinearLayout mLlDiscountCost;
        @Bind(R.id.mTvDiscountCost)
        TextView mTvDiscountCost;
        @Bind(R.id.mTvDiscount_Fare)
        TextView mTvDiscount_Fare;
        @Bind(R.id.mTvDiscount_FareName)
        TextView mTvDiscount_FareName;
        @Bind(R.id.mTvRealPrice)
        TextView mTvRealPrice;
        @Bind(R.id.mTvRealPrice_Fare)
        TextView mTvRealPrice_Fare;
        @Bind(R.id.mTvRealPrice_FareName)
        TextView mTvRealPrice_FareName;
        @Bind(R.id.mLlBenefitPrice)
        LinearLayout mLlBenefitPrice;
        @Bind(R.id.mTvBenefitPrice)
        TextView mTvBenefitPrice;
        @Bind(R.id.mTvBenefitPrice_Fare)
        TextView mTvBenefitPrice_Fare;
        @Bind(R.id.mTvBenefitPrice_FareName)
        TextView mTvBenefitPrice_FareName;
        @Bind(R.id.mLlAmountPaid)
        LinearLayout mLlAmountPaid;
        @Bind(R.id.mTvAmountPaid)
        TextView mTvAmountPaid;
        @Bind(R.id.mTvAmountPaid_Fare)
        TextView mTvAmountPaid_Fare;
        @Bind(R.id.mTvAmountPaid_FareName)
        TextView mTvAmountPaid_FareName;
        @Bind(R.id.mLlWaitPay)
        LinearLayout mLlWaitPay;
        @Bind(R.id.mTvWaitPay)
        TextView mTvWaitPay;
        @Bind(R.id.mTvWaitPay_Fare)
        TextView mTvWaitPay_Fare;
        @Bind(R.id.mTvWaitPay_FareName)
        TextView mTvWaitPay_FareName;
        @Bind(R.id.mLlServiceCharge)
        LinearLayout mLlServiceCharge;
        @Bind(R.id.mTvServiceCharge_Fare)
        TextView mTvServiceCharge_Fare;
        @Bind(R.id.mTvHowPay)
        TextView mTvHowPay;
        @Bind(R.id.mBtContactNumber)
        Button mBtContactNumber;
        @Bind(R.id.mBtOnlinePayment)
        Button mBtOnlinePayment;
        @Bind(R.id.mBtCarPosition)
        Button mBtCarPosition;
        @Bind(R.id.mBtConfirmCondition)
        Button mBtConfirmCondition;
        @Bind(R.id.mBtnRate)
        Button mBtnRate;

        /**
         * Binding happens once per inflated row; getView then stores the holder as the row's tag
         * and reuses it.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces the list reference itself, then notifyDataSetChanged redraws the visible rows from
     * the new list.
     */
    public void setList(List list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Stores the single listener used by the coupon, pay-detail, pay and condition clicks; a later
     * call replaces it.
     */
    public void setOnCouponClickListener(
            OnCouponListener onCouponListener) {
        this.onCouponListener = onCouponListener;
    }

    /**
     * Each callback receives the position captured when getView last filled that row, and the host
     * uses it to find the record in the list it supplied.
     */
    public interface OnCouponListener {
        // 优惠立减点击监听接口
        void onCouponClick(int position);

        // 支付点击监听接口
        void onPayClick(int position);

        // 支付详情点击监听接口
        void onPayDetailClick(int position);

        // 确认车况
        void onConfirmCarCondition(int position);
    }
}
