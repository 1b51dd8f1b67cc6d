/*
 * Builds a service description section by inflating one title-and-content row for each model item
 * into a bound container. initSetData reads both bound layouts, so it can only be called after
 * view binding has set them.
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

public class DirectAuctionDetailsServiceDescriptionFragment extends BuyerFragment
{
    @Bind(R.id.mLlServiceDescription)
    public LinearLayout mLlServiceDescription;
    @Bind(R.id.mLlPaymentInstructions)
    public LinearLayout mLlPaymentInstructions;

    @Override
    protected int getLayoutResId()
    {
        return  R.layout.fgm_auction_details_service_description;
    }
    public void initSetData(List<ServiceDescriptionModel> result)
    {
        // A null or empty list changes nothing: the section keeps its current visibility and any
        // rows added by an earlier call stay in place.
        if (result!=null&&result.size()>0)
        {
            mLlServiceDescription.setVisibility(View.VISIBLE);
            // Clearing first stops a repeated call from stacking rows, so a list of three items
            // always shows exactly three rows.
            mLlPaymentInstructions.removeAllViews();
            for (int i=0;i<result.size();i++)
            {
                // Each item gets its own new row view, which is why the two TextViews are looked
                // up inside contentView and not in the fragment layout.
                View contentView= LayoutInflater.from(getContext()).inflate(R.layout.item_auction_details_service_description,null);
                TextView mTvPaymentInstructionsTitle=(TextView) contentView.findViewById(R.id.mTvPaymentInstructionsTitle);
                TextView mTvPaymentInstructionsContent=(TextView) contentView.findViewById(R.id.mTvPaymentInstructionsContent);

                mTvPaymentInstructionsTitle.setText(result.get(i).getItemTitle());
                mTvPaymentInstructionsContent.setText(result.get(i).getItemValue());
                mLlPaymentInstructions.addView(contentView);
            }
        }
    }
}
