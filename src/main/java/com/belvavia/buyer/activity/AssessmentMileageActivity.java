/*
 * Lets the user pick a mileage band from a fixed list of six labels and sends the choice back to
 * the calling screen. initData fills the adapter with the labels. The item click handler reads the
 * label at the tapped position, puts it in the "mileage" extra, sets result code 18 and finishes.
 */
package com.belvavia.buyer.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.base.BuyerActivity;
import com.belvavia.buyer.adapter.AssessmentMileageAdapter;

import java.util.ArrayList;
import java.util.List;

public class AssessmentMileageActivity extends BuyerActivity {

    @Bind(R.id.lvMileage)
    ListView lvMileage;

    private AssessmentMileageAdapter assessmentMileageAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.act_assessment_mileage;
    }

    @Override
    protected void initData() {
        super.initData();

        mCommonTitle.setTitle("行驶里程");

        // These labels are the values sent back. AssessmentResultActivity shows them as they are,
        // because they already hold the unit, and sends them as the mileage query parameter.
        List<String> mileageList = new ArrayList<>();
        mileageList.add("1万公里以内");
        mileageList.add("1-3万公里");
        mileageList.add("3-6万公里");
        mileageList.add("6-10万公里");
        mileageList.add("10-20万公里");
        mileageList.add("20万公里以上");

        assessmentMileageAdapter = new AssessmentMileageAdapter(this, mileageList);
        lvMileage.setAdapter(assessmentMileageAdapter);

    }

    @Override
    protected void initListener() {
        super.initListener();
        lvMileage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String mileage = assessmentMileageAdapter.getItem(position);
                Intent intent = new Intent();

                // Each branch puts back the same string it matched, so the extra always equals the
                // tapped label. A label outside this chain leaves the intent without the extra.
                if ("1万公里以内".equals(mileage)) {
                    intent.putExtra("mileage", "1万公里以内");
                } else if ("1-3万公里".equals(mileage)) {
                    intent.putExtra("mileage", "1-3万公里");
                } else if ("3-6万公里".equals(mileage)) {
                    intent.putExtra("mileage", "3-6万公里");
                } else if ("6-10万公里".equals(mileage)) {
                    intent.putExtra("mileage", "6-10万公里");
                } else if ("10-20万公里".equals(mileage)) {
                    intent.putExtra("mileage", "10-20万公里");
                } else if ("20万公里以上".equals(mileage)) {
                    intent.putExtra("mileage", "20万公里以上");
                }

                // Result code 18 goes back with the intent whichever branch ran.
                setResult(18, intent);
                finish();


            }
        });

    }
}
