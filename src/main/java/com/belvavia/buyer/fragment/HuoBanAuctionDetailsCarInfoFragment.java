/*
 * Fragment that shows a vehicle's registration and accident details, one labelled line per field
 * of a DirectRespondModel. The layout id comes from getLayoutResId, and the base class returns the
 * root view from onCreateView. The annotated view fields are filled by ButterKnife right after
 * that and cleared in onDestroyView. A caller pushes data in through initSetData, which only works
 * while the view exists.
 */
package com.belvavia.buyer.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvavia.buyer.R;
import com.belvavia.buyer.fragment.base.BuyerFragment;
import com.belvavia.buyer.model.DirectRespondModel;

public class HuoBanAuctionDetailsCarInfoFragment extends BuyerFragment {
    @Bind(R.id.vin)
    TextView vin;
    @Bind(R.id.tv_car_num)
    TextView tvCarNum;
    @Bind(R.id.engineNumber)
    TextView engineNumber;
    @Bind(R.id.displacement)
    TextView displacement;
    @Bind(R.id.tv_registerDate)
    TextView tvRegisterDate;
    @Bind(R.id.productionDate)
    TextView productionDate;
    @Bind(R.id.tv_mileage)
    TextView tvMileage;
    @Bind(R.id.fuelType)
    TextView fuelType;
    @Bind(R.id.tv_new_car_price)
    TextView tvNewCarPrice;
    @Bind(R.id.tv_ownerNature)
    TextView tvOwnerNature;
    @Bind(R.id.tv_useNature)
    TextView tvUseNature;
    @Bind(R.id.type)
    TextView type;

    @Bind(R.id.tv_isMortgage)
    TextView tvIsMortgage;
    @Bind(R.id.tv_isSecondAccident)
    TextView tvIsSecondAccident;
    @Bind(R.id.tv_isSteal)
    TextView tvIsSteal;
    @Bind(R.id.remark)
    TextView remark;
    @Bind(R.id.mLlCarInfo)
    LinearLayout mLlCarInfo;

    @Override
    protected int getLayoutResId() {
        return R.layout.direct_fgm_auction_details_car_info;
    }

    /**
     * No listeners are added here beyond what the base class sets up.
     */
    @Override
    protected void initListener() {
        super.initListener();
    }

    /**
     * Each line is a fixed Chinese label plus the getter's value, joined by string concatenation.
     * A null object from any getter therefore shows up as the text null after its label. The view
     * fields must already be bound, so this method must run after onCreateView and before
     * onDestroyView.
     */
    public void initSetData(DirectRespondModel directRespondModel)
    {
        vin.setText("车架号：" + directRespondModel.getVin());
        tvCarNum.setText("车牌：" + directRespondModel.getLicenseNumber());
        engineNumber.setText("发动机号：" + directRespondModel.getEngineNumber());
        displacement.setText("排量：" + directRespondModel.getDisplacement());
        tvRegisterDate.setText("登记日期：" + directRespondModel.getRegisterDate());
        productionDate.setText("出厂日期：" + directRespondModel.getProductionDate());
        tvMileage.setText("行驶里程：" + directRespondModel.getMileage());
        fuelType.setText("燃油类型：" + directRespondModel.getFuelType());
        tvNewCarPrice.setText("新车购置价：" + directRespondModel.getNewCarPrice());
        tvOwnerNature.setText("所有人性质：" + directRespondModel.getOwnerNature());
        tvUseNature.setText("使用性质：" + directRespondModel.getUseNature());
        type.setText("事故类型：" + directRespondModel.getType());
        tvIsMortgage.setText("是否抵押：" + directRespondModel.getIsMortgage());
        tvIsSecondAccident.setText("是否二次事故：" + directRespondModel.getIsSecondAccident());
        tvIsSteal.setText("是否盗抢：" + directRespondModel.getIsSteal());
        // Unlike the other fields, the remark is shown without a label prefix.
        remark.setText(directRespondModel.getRemark());
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after super.onCreateView, because the lookups need the view that call
        // returns.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every view field, so the fragment keeps no references to the destroyed
        // views.
        ButterKnife.unbind(this);
    }
}
