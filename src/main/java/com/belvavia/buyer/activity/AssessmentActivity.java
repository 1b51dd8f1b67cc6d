/*
 * Car valuation form. Tapping a label opens a picker screen: brand/model, a date dialog, mileage,
 * or city. Pickers report back through onActivityResult, which switches on result codes 17, 18 and
 * 19 and stores the chosen names and ids in fields. The check button validates all four labels,
 * reformats the date, and forwards everything to AssessmentResultActivity. The history button
 * opens the past results.
 */
package com.belvavia.buyer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.base.utils.StringUtils;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.base.BuyerActivity;
import com.belvavia.buyer.utils.PromptUtils;
import com.belvavia.buyer.wheerview.DateDialog;

public class AssessmentActivity extends BuyerActivity
{

    @Bind(R.id.tvChooseModel)
    public TextView tvChooseModel = null;

    @Bind(R.id.tvDate)
    public TextView tvDate = null;

    @Bind(R.id.tvMileage)
    public TextView tvMileage = null;

    @Bind(R.id.tvSelectCity)
    public TextView tvSelectCity = null;
    @Bind(R.id.btnCheck)
    public Button btnCheck;
    @Bind(R.id.btnCheckHistory)
    public Button btnCheckHistory;

    /**
     * Screen density, passed to DateDialog for sizing.
     */
    private float density;
    private String mileage = "";
    /**
     * Ids and names below start empty and are filled only by onActivityResult.
     */
    private String modelId = "";
    private String mCity = "";
    private String mCityId = "";
    private String mProvinceId = "";
    private String modelName = "";

    @Override
    protected int getLayoutResId()
    {
        return R.layout.act_assessment;
    }

    @Override
    protected void initData(){
        super.initData();

        mCommonTitle.setTitle(R.string.assessment_title);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        density = dm.density;
    }

    @Override
    protected void initListener()
    {
        super.initListener();
        tvChooseModel.setOnClickListener(new View.OnClickListener()
        {

            public void onClick(View v)
            {
                // The result is matched on result code 17, carrying fld_trim and fld_trimid.
                forward(context, CarBrandActivity.class,
                        17);
            }
        });
        tvDate.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // The dialog writes the picked date straight into tvDate.
                DateDialog.getDateDialog(AssessmentActivity.this, tvDate, density).show();
            }
        });
        tvMileage.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // The picker returns result code 18 with the "mileage" extra.
                forward(context, AssessmentMileageActivity.class, 18);
            }
        });
        tvSelectCity.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {

                Bundle bundle = new Bundle();
                bundle.putString("type", "2");
                // The result is matched on result code 19, carrying city, cityCode and
                // provinceCode.
                forward(context, SelectCityActivity.class, bundle,
                        19);
            }
        });

        btnCheck.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                if (isConditions())
                {
                    hiddenKeyBoard();
                    Bundle bundle;

                    // "yyyy年MM月" -> "yyyy-MM"
                    String temp[] = tvDate.getText().toString().split("年");
                    // For example, "2015年06月" splits into "2015" and "06月", giving "2015-06".
                    temp[1] = temp[1].replace("月", "");
                    String dateTime = temp[0] + "-" + temp[1];

                    bundle = new Bundle();
                    bundle.putString("carname", tvChooseModel.getText()
                            .toString());
                    bundle.putString("mileage", tvMileage.getText().toString());
                    // The city is sent from the field, not the label, together with its ids from
                    // the picker.
                    bundle.putString("cityname", mCity);
                    bundle.putString("buycardate", dateTime);
                    bundle.putString("cityid", mCityId);
                    bundle.putString("provinceid", mProvinceId);
                    bundle.putString("cartrimid", modelId);
                    bundle.putBoolean("history", false);
                    forward(context, AssessmentResultActivity.class, bundle);
                }
            }

        });

        btnCheckHistory.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                forward(context, AssessmentHistoryActivity.class);
            }
        });


    }

    /**
     * Checks model, city, date, then mileage in that order. Only the first empty label raises a
     * toast, and any empty one returns false.
     */
    private boolean isConditions()
    {
        boolean flag = true;
        if (StringUtils.isNullOrEmpty(tvChooseModel.getText().toString()))
        {
            PromptUtils.showToast(R.string.assessment_chooseModel_hint);
            flag=false;
        }
        else if (StringUtils.isNullOrEmpty(tvSelectCity.getText().toString()))
        {
            PromptUtils.showToast(R.string.assessment_selectCity_hint);
            flag=false;
        }
        else if (StringUtils.isNullOrEmpty(tvDate.getText().toString()))
        {
            PromptUtils.showToast(R.string.assessment_buyDate_hint);
            flag=false;
        }
        else if (StringUtils.isNullOrEmpty(tvMileage.getText().toString()))
        {
            PromptUtils.showToast(R.string.assessment_mileage_hint);
            flag=false;
        }


        return flag;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch is chosen by resultCode, not requestCode, so each picker must set the
        // matching code. A null data intent is ignored.
        if (data != null)
        {
            switch (resultCode)
            {
                case 17:
                    Bundle modelBundle = data.getExtras();
                    this.modelName = modelBundle.getString("fld_trim");
                    this.modelId = modelBundle.getString("fld_trimid");
                    tvChooseModel.setText(modelName);
                    break;
                case 18:
                    mileage = data.getExtras().getString("mileage");
                    tvMileage.setText(mileage);
                    break;
                case 19:
                    Bundle mBundleCity = data.getExtras();
                    mCity = mBundleCity.getString("city");
                    mCityId = mBundleCity.getString("cityCode");
                    mProvinceId = mBundleCity.getString("provinceCode");
                    // Only the name is null-checked; the ids are stored as returned.
                    if (mCity != null)
                        tvSelectCity.setText(mCity);
                    break;
            }
        }
    }
}
