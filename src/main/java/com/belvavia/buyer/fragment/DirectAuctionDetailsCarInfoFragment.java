/*
 * Shows one vehicle's details as labelled text lines. Views are bound to the view returned by the
 * base onCreateView and unbound in onDestroyView. initSetData then copies each getter of a
 * DirectRespondModel into its TextView behind a fixed Chinese label. Call initSetData only while
 * the view exists, because the fields are null before binding and after unbinding.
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

/**
 * 类描述：直接拍卖类型中车辆信息的Fragment页面
 */
public class DirectAuctionDetailsCarInfoFragment extends BuyerFragment {
    @Bind(R.id.vin)
    TextView vin;//车架号
    @Bind(R.id.tv_car_num)//车牌
            TextView tvCarNum;
    @Bind(R.id.engineNumber)
    TextView engineNumber;//引擎号
    @Bind(R.id.displacement)
    TextView displacement;//容量
    @Bind(R.id.tv_registerDate)
    TextView tvRegisterDate;//登记日期
    @Bind(R.id.productionDate)
    TextView productionDate;//生产时间
    @Bind(R.id.tv_mileage)
    TextView tvMileage;//里程
    @Bind(R.id.fuelType)
    TextView fuelType;//燃料类型
    @Bind(R.id.tv_new_car_price)
    TextView tvNewCarPrice;//新车购置价
    @Bind(R.id.tv_ownerNature)//所有权性质
            TextView tvOwnerNature;
    @Bind(R.id.tv_useNature)//使用归属
            TextView tvUseNature;
    @Bind(R.id.type)//案件类型
            TextView type;
    @Bind(R.id.tv_isMortgage)//是否抵押
            TextView tvIsMortgage;
    @Bind(R.id.tv_isSecondAccident)//是否二次事故
            TextView tvIsSecondAccident;
    @Bind(R.id.tv_isSteal)//是否盗窃
            TextView tvIsSteal;
    @Bind(R.id.remark)
    TextView remark;//备注
    @Bind(R.id.mLlCarInfo)
    LinearLayout mLlCarInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must follow this call, since the lookups search the returned view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every view field, so later calls to initSetData would dereference null.
        ButterKnife.unbind(this);
    }


    @Override
    protected int getLayoutResId() {
        // This layout must contain every id bound above, or binding throws.
        return R.layout.direct_fgm_auction_details_car_info;
    }

    @Override
    protected void initListener() {
        // Adds no listeners beyond those of the base class.
        super.initListener();
    }

    /**
     * Each line is label plus value by string concatenation, so a mileage of 12000 shows
     * "行驶里程：12000" and a null getter result shows the label followed by "null". The vin label
     * comes from a string resource rather than a literal, remark is shown without any label, and
     * mLlCarInfo is not touched here.
     */
    public void initSetData(DirectRespondModel carInfo) {
        vin.setText(getString(R.string.vin) + carInfo.getVin());
        tvCarNum.setText("车牌：" + carInfo.getLicenseNumber());
        engineNumber.setText("发动机号：" + carInfo.getEngineNumber());
        displacement.setText("排量：" + carInfo.getDisplacement());
        tvRegisterDate.setText("登记日期：" + carInfo.getRegisterDate());
        productionDate.setText("出厂日期：" + carInfo.getProductionDate());
        tvMileage.setText("行驶里程：" + carInfo.getMileage());
        fuelType.setText("燃油类型：" + carInfo.getFuelType());
        tvNewCarPrice.setText("新车购置价：" + carInfo.getNewCarPrice());
        tvOwnerNature.setText("所有人性质：" + carInfo.getOwnerNature());
        tvUseNature.setText("使用性质：" + carInfo.getUseNature());
        type.setText("事故类型：" + carInfo.getType());
        tvIsMortgage.setText("是否抵押：" + carInfo.getIsMortgage());
        tvIsSecondAccident.setText("是否二次事故：" + carInfo.getIsSecondAccident());
        tvIsSteal.setText("是否盗抢：" + carInfo.getIsSteal());
        remark.setText(carInfo.getRemark());
    }
}
