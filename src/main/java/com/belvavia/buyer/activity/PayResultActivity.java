/*
 * Shows the end of an order payment with the title's back control hidden and one button that
 * closes the screen. The PRICE_TYPE extra sets the button label: "2" selects returning to the list
 * of cars won, and any other value, or no extras at all, selects going back to top up.
 */
package com.belvavia.buyer.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;

import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.base.BuyerActivity;

public class PayResultActivity extends BuyerActivity {
    /** 返回按钮 */
    @Bind(R.id.mBtnBackList) Button mBtnBackList;
    /* PRICE_TYPE 为2时返回拍到的车列表 */
    private String priceType ;
    public static String KEY_PRICE_TYPE="PRICE_TYPE";
    @Override
    protected int getLayoutResId() {
        return R.layout.act_pay_result;
    }

    @Override
    protected void initView() {
        super.initView();
        mCommonTitle.setTitle("订单支付");
        mCommonTitle.setVisibilityBack(false);
        if(getIntent().getExtras()!=null){
            priceType=getIntent().getExtras().getString(KEY_PRICE_TYPE);
        }
        // isEmpty guards against the null priceType that is left when the intent has no extras.
        if(!TextUtils.isEmpty(priceType)&&priceType.equals("2")){
            mBtnBackList.setText("返回拍到的车列表");
        }else {
            mBtnBackList.setText("返回继续充值");

        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBtnBackList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
