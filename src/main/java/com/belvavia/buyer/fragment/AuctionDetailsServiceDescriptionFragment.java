/*
 * Builds the service description section from a list of title and value items, with one inflated
 * row per item inside mLlPaymentInstructions.
 */
package com.belvavia.buyer.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.belvavia.buyer.R;
import com.belvavia.buyer.fragment.base.BuyerFragment;
import com.belvavia.buyer.model.ServiceDescriptionModel;

import java.util.List;

public class AuctionDetailsServiceDescriptionFragment extends BuyerFragment {
    @Bind(R.id.mLlServiceDescription)
    public LinearLayout mLlServiceDescription;
    @Bind(R.id.mLlPaymentInstructions)
    public LinearLayout mLlPaymentInstructions;

    @Override
    protected int getLayoutResId() {
        return R.layout.fgm_auction_details_service_description;
    }

    public void initSetData(List<ServiceDescriptionModel> serviceDescription) {
        // A null or empty list changes nothing: the section keeps its visibility and any rows from
        // an earlier call.
        if(serviceDescription != null && serviceDescription.size() > 0){
            mLlServiceDescription.setVisibility(View.VISIBLE);
            // Old rows are removed first so that a repeat call replaces the list; three items
            // followed by a call with two items leave two rows, not five.
            mLlPaymentInstructions.removeAllViews();
            for (int i = 0; i < serviceDescription.size(); i++) {
                // Each row comes from item_auction_details_service_description, and its title and
                // value are set before it is added, so rows appear in list order.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_auction_details_service_description, null);
                TextView mTvPaymentInstructionsTitle = (TextView) view.findViewById(R.id.mTvPaymentInstructionsTitle);
                TextView mTvPaymentInstructionsContent = (TextView) view.findViewById(R.id.mTvPaymentInstructionsContent);
                mTvPaymentInstructionsTitle.setText(serviceDescription.get(i).getItemTitle());
                mTvPaymentInstructionsContent.setText(serviceDescription.get(i).getItemValue());
                mLlPaymentInstructions.addView(view);
            }
        }
    }
}
