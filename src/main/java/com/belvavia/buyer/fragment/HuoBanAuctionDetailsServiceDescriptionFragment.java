/*
 * Fills the auction-detail service section from a list of ServiceDescriptionModel entries.
 * initSetData reveals the section and rebuilds the container with one inflated title/value row per
 * entry, using the two layouts filled by the generated view binder.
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

/**
 * 拍品详情 - 服务说明
 */
public class HuoBanAuctionDetailsServiceDescriptionFragment extends BuyerFragment {

    @Bind(R.id.mLlServiceDescription)
    public LinearLayout mLlServiceDescription;
    @Bind(R.id.mLlPaymentInstructions)
    public LinearLayout mLlPaymentInstructions;

    @Override
    protected int getLayoutResId() {
        return R.layout.fgm_auction_details_service_description;
    }

    /**
     * 设置服务说明
     * @param serviceDescription
     */
    public void initSetData(List<ServiceDescriptionModel> serviceDescription){
        // A null or empty list leaves both layouts as they were, including the section's current
        // visibility.
        if(serviceDescription != null && serviceDescription.size() > 0){
            mLlServiceDescription.setVisibility(View.VISIBLE);
            // Clearing first makes a repeated call replace the rows instead of adding a second
            // set.
            mLlPaymentInstructions.removeAllViews();

            for(int i=0;i<serviceDescription.size();i++){
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_auction_details_service_description, null);
                TextView mTvPaymentInstructionsTitle = (TextView) view.findViewById(R.id.mTvPaymentInstructionsTitle);
                TextView mTvPaymentInstructionsContent = (TextView) view.findViewById(R.id.mTvPaymentInstructionsContent);
                // Each row shows getItemTitle as its heading and getItemValue as its body, and
                // rows are added in list order.
                mTvPaymentInstructionsTitle.setText(serviceDescription.get(i).getItemTitle());
                mTvPaymentInstructionsContent.setText(serviceDescription.get(i).getItemValue());
                mLlPaymentInstructions.addView(view);
            }
        }
    }
}
