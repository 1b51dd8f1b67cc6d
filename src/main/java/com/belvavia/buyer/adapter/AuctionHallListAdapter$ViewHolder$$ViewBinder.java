/*
 * Copies the child views of an auction hall row into the fields of
 * AuctionHallListAdapter.ViewHolder, and clears those fields again. bind looks up each of the
 * eighteen ids in source through the finder and stores the cast result on the target. unbind sets
 * the same eighteen fields to null. The ViewHolder constructor calls ButterKnife.bind, which
 * reaches bind here, so these ids and fields must stay in step with the @Bind annotations on the
 * holder and with the row layout the adapter inflates.
 */
package com.belvavia.buyer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

public class AuctionHallListAdapter$ViewHolder$$ViewBinder<T extends AuctionHallListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws when an id is absent from source instead of returning null, and the
     * description string names the field in that error, so every view listed must exist in the row
     * layout.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // view is reused as a scratch variable for each lookup; the order of the lookups does not
        // change the result.
        View view;
        view = finder.findRequiredView(source, R.id.mIvCarThum, "field 'mIvCarThum'");
        // castView casts the found view to the field's declared type, an ImageView here, and names
        // the field if the cast fails.
        target.mIvCarThum = finder.castView(view, R.id.mIvCarThum, "field 'mIvCarThum'");
        view = finder.findRequiredView(source, R.id.mTvCarName, "field 'mTvCarName'");
        target.mTvCarName = finder.castView(view, R.id.mTvCarName, "field 'mTvCarName'");
        view = finder.findRequiredView(source, R.id.mTvLocation, "field 'mTvLocation'");
        target.mTvLocation = finder.castView(view, R.id.mTvLocation, "field 'mTvLocation'");
        view = finder.findRequiredView(source, R.id.mTvDateAndStatus, "field 'mTvDateAndStatus'");
        target.mTvDateAndStatus = finder.castView(view, R.id.mTvDateAndStatus, "field 'mTvDateAndStatus'");
        view = finder.findRequiredView(source, R.id.mTvNum, "field 'mTvNum'");
        target.mTvNum = finder.castView(view, R.id.mTvNum, "field 'mTvNum'");
        view = finder.findRequiredView(source, R.id.mTvFlag, "field 'mTvFlag'");
        target.mTvFlag = finder.castView(view, R.id.mTvFlag, "field 'mTvFlag'");
        view = finder.findRequiredView(source, R.id.mTvCardNum, "field 'mTvCardNum'");
        target.mTvCardNum = finder.castView(view, R.id.mTvCardNum, "field 'mTvCardNum'");
        view = finder.findRequiredView(source, R.id.mTvStartPrice, "field 'mTvStartPrice'");
        target.mTvStartPrice = finder.castView(view, R.id.mTvStartPrice, "field 'mTvStartPrice'");
        view = finder.findRequiredView(source, R.id.mTvPriceText, "field 'mTvPriceText'");
        target.mTvPriceText = finder.castView(view, R.id.mTvPriceText, "field 'mTvPriceText'");
        view = finder.findRequiredView(source, R.id.mTvStatus, "field 'mTvStatus'");
        target.mTvStatus = finder.castView(view, R.id.mTvStatus, "field 'mTvStatus'");
        view = finder.findRequiredView(source, R.id.mTvIsHaveAgentPrice, "field 'mTvIsHaveAgentPrice'");
        target.mTvIsHaveAgentPrice = finder.castView(view, R.id.mTvIsHaveAgentPrice, "field 'mTvIsHaveAgentPrice'");
        view = finder.findRequiredView(source, R.id.mTvIsOverReservePrice, "field 'mTvIsOverReservePrice'");
        target.mTvIsOverReservePrice = finder.castView(view, R.id.mTvIsOverReservePrice, "field 'mTvIsOverReservePrice'");
        view = finder.findRequiredView(source, R.id.mIvAttention, "field 'mIvAttention'");
        // mIvAttention is the second ImageView field; all the other fields are TextViews.
        target.mIvAttention = finder.castView(view, R.id.mIvAttention, "field 'mIvAttention'");
        view = finder.findRequiredView(source, R.id.mTvAttention, "field 'mTvAttention'");
        target.mTvAttention = finder.castView(view, R.id.mTvAttention, "field 'mTvAttention'");
        view = finder.findRequiredView(source, R.id.mTvdiscount, "field 'mTvdiscount'");
        target.mTvdiscount = finder.castView(view, R.id.mTvdiscount, "field 'mTvdiscount'");
        view = finder.findRequiredView(source, R.id.mTvLicensePlate, "field 'mTvLicensePlate'");
        target.mTvLicensePlate = finder.castView(view, R.id.mTvLicensePlate, "field 'mTvLicensePlate'");
        view = finder.findRequiredView(source, R.id.mTvGoldenCount, "field 'mTvGoldenCount'");
        target.mTvGoldenCount = finder.castView(view, R.id.mTvGoldenCount, "field 'mTvGoldenCount'");
        view = finder.findRequiredView(source, R.id.mTvZhekou, "field 'mTvZhekou'");
        // Adding a field to the holder needs a lookup and cast pair like this one, and a matching
        // null assignment in unbind.
        target.mTvZhekou = finder.castView(view, R.id.mTvZhekou, "field 'mTvZhekou'");
    }

    /**
     * Drops every view reference the holder keeps; reading a field after this gives null until
     * bind runs again.
     */
    @Override public void unbind(T target) {
        target.mIvCarThum = null;
        target.mTvCarName = null;
        target.mTvLocation = null;
        target.mTvDateAndStatus = null;
        target.mTvNum = null;
        target.mTvFlag = null;
        target.mTvCardNum = null;
        target.mTvStartPrice = null;
        target.mTvPriceText = null;
        target.mTvStatus = null;
        target.mTvIsHaveAgentPrice = null;
        target.mTvIsOverReservePrice = null;
        target.mIvAttention = null;
        target.mTvAttention = null;
        target.mTvdiscount = null;
        target.mTvLicensePlate = null;
        target.mTvGoldenCount = null;
        target.mTvZhekou = null;
    }
}
