/*
 * Draws a four-step certification progress bar and colours it from a single integer state taken
 * from a RespCrmDetail. initView reads the detail stored in the fragment arguments under "detail"
 * and passes it to setViewData, which picks either the person or the company state. initStepView
 * then runs one setter per step; each setter compares that shared state with its own threshold and
 * chooses a red, gray or green image, connector colour, label text and number. The bound view
 * fields must be filled by the view binder before any of this runs. setViewData is public, so the
 * bar can be redrawn from a newer detail.
 */
package com.belvavia.buyer.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.CertificationFragmentActivity;
import com.belvavia.buyer.fragment.base.BuyerFragment;
import com.belvavia.buyer.model.RespCrmDetail;

public class StepFragment extends BuyerFragment {

    @Bind(R.id.mIvStep1)
    ImageView mIvStep1;
    @Bind(R.id.mIvStep2)
    ImageView mIvStep2;
    @Bind(R.id.mIvStep3)
    ImageView mIvStep3;
    @Bind(R.id.mIvStep4)
    ImageView mIvStep4;

    @Bind(R.id.mViewRight1)
    View mViewRight1;
    @Bind(R.id.mViewRight2)
    View mViewRight2;
    @Bind(R.id.mViewRight3)
    View mViewRight3;
    @Bind(R.id.mViewLeft2)
    View mViewLeft2;
    @Bind(R.id.mViewLeft3)
    View mViewLeft3;
    @Bind(R.id.mViewLeft4)
    View mViewLeft4;

    @Bind(R.id.mTvStepName1)
    TextView mTvStepName1;
    @Bind(R.id.mTvStepName2)
    TextView mTvStepName2;
    @Bind(R.id.mTvStepName3)
    TextView mTvStepName3;
    @Bind(R.id.mTvStepName4)
    TextView mTvStepName4;

    @Bind(R.id.mTvNum1)
    TextView mTvNum1;
    @Bind(R.id.mTvNum2)
    TextView mTvNum2;
    @Bind(R.id.mTvNum3)
    TextView mTvNum3;
    @Bind(R.id.mTvNum4)
    TextView mTvNum4;


    /**
     * Assigned in initData by casting the host activity, which throws ClassCastException under any
     * other host.
     */
    CertificationFragmentActivity mActivity;

    @Override
    protected int getLayoutResId() {
        return R.layout.fgm_step;
    }

    @Override
    protected void initView() {
        super.initView();
        // getArguments must not be null here. A missing "detail" entry yields null, and
        // setViewData then leaves the views as the layout inflated them.
        RespCrmDetail resp = (RespCrmDetail) getArguments().getSerializable("detail");
        setViewData(resp);

    }

    @Override
    protected void initData() {
        super.initData();
        mActivity = (CertificationFragmentActivity) getActivity();

    }


    /**
     * A null detail changes nothing. Type 1 uses the person state and type 2 the company state.
     * For any other type, the company state is used only when the person state equals 4; for
     * example, type 0 with person state 4 draws from the company state.
     */
    public void setViewData(RespCrmDetail resp){
        if (resp!=null) {
            if (resp.getCertificationType() == 1) {
                initStepView(resp.getPersonCertificationState());
            } else if (resp.getCertificationType() == 2) {
                initStepView(resp.getCompanyCertificationState());
            } else if (resp.getPersonCertificationState() == 4) {
                initStepView(resp.getCompanyCertificationState());
            } else {
                initStepView(resp.getPersonCertificationState());
            }
        }
    }

    /**
     * All four setters receive the same value. For example, state 3 gives green check marks on
     * steps 1 and 2, red on step 3 and gray on step 4.
     */
    private void initStepView(int state) {
         setStep1(state);
         setStep2(state);
         setStep3(state);
         setStep4(state);
    }


    private void setStep1(int state) {
        // Step 1's label is the same for every state; only step 2's label changes with the state.
        mTvStepName1.setText("提交资质");
        // Red only for state 0; every other value, including negative ones, shows step 1 green
        // with a check mark.
        if (state == 0) {
            mTvNum1.setText("1");
            mTvStepName1.setTextColor(getResources().getColor(R.color.crm_red));
            mIvStep1.setImageResource(R.mipmap.crm_step_redbg);
            mViewRight1.setBackgroundResource(R.color.crm_red);
        } else {
            mTvNum1.setText("√");
            mViewRight1.setBackgroundResource(R.color.crm_green);
            mTvStepName1.setTextColor(getResources().getColor(R.color.crm_green));
            mIvStep1.setImageResource(R.mipmap.crm_step_greenbg);
        }
    }

    private void setStep2(int state) {
        // States 1 and 2 both show red, but state 2 replaces the number with "!" and uses a
        // different label. These checks come before state<2, so only state 0 or below falls
        // through to gray. Anything above 2 shows green.
        if (state == 1) {
            mIvStep2.setImageResource(R.mipmap.crm_step_redbg);
            mViewRight2.setBackgroundResource(R.color.crm_red);
            mTvStepName2.setText("资质审核中");
            mTvNum2.setText("2");
            mViewLeft2.setBackgroundColor(getResources().getColor(R.color.crm_red));
            mTvStepName2.setTextColor(getResources().getColor(R.color.crm_red));
        }else if(state==2){
            mIvStep2.setImageResource(R.mipmap.crm_step_redbg);
            mViewRight2.setBackgroundResource(R.color.crm_red);
            mTvStepName2.setText("审核未通过");
            mTvNum2.setText("!");
            mViewLeft2.setBackgroundColor(getResources().getColor(R.color.crm_red));
            mTvStepName2.setTextColor(getResources().getColor(R.color.crm_red));
        }
        else if(state<2){
            mIvStep2.setImageResource(R.mipmap.crm_step_graybg);
            mViewRight2.setBackgroundResource(R.color.crm_gray);
            mTvStepName2.setText("资质审核");
            mTvNum2.setText("2");
            mViewLeft2.setBackgroundColor(getResources().getColor(R.color.crm_gray));
            mTvStepName2.setTextColor(getResources().getColor(R.color.crm_gray));
        }
        else {
            mIvStep2.setImageResource(R.mipmap.crm_step_greenbg);
            mViewRight2.setBackgroundResource(R.color.crm_green);
            mTvStepName2.setText("资质审核");
            mTvNum2.setText("√");
            mViewLeft2.setBackgroundColor(getResources().getColor(R.color.crm_green));
            mTvStepName2.setTextColor(getResources().getColor(R.color.crm_green));
        }
    }

    private void setStep3(int state) {
        // Red exactly at 3, gray below 3 and green above it, so states 4 and up mark this step
        // done.
        if (state == 3) {
            mIvStep3.setImageResource(R.mipmap.crm_step_redbg);
            mViewRight3.setBackgroundResource(R.color.crm_red);
            mViewLeft3.setBackgroundColor(getResources().getColor(R.color.crm_red));
            mTvStepName3.setText("在线认证");
            mTvNum3.setText("3");
            mTvStepName3.setTextColor(getResources().getColor(R.color.crm_red));
        } else if (state < 3) {
            mIvStep3.setImageResource(R.mipmap.crm_step_graybg);
            mViewRight3.setBackgroundResource(R.color.crm_gray);
            mViewLeft3.setBackgroundColor(getResources().getColor(R.color.crm_gray));
            mTvStepName3.setText("在线认证");
            mTvNum3.setText("3");
            mTvStepName3.setTextColor(getResources().getColor(R.color.crm_gray));
        } else {
            mIvStep3.setImageResource(R.mipmap.crm_step_greenbg);
            mViewRight3.setBackgroundResource(R.color.crm_green);
            mViewLeft3.setBackgroundColor(getResources().getColor(R.color.crm_green));
            mTvStepName3.setText("在线认证");
            mTvNum3.setText("√");
            mTvStepName3.setTextColor(getResources().getColor(R.color.crm_green));
        }
    }

    private void setStep4(int state) {
        // Only exactly 4 turns this step green; larger values leave it gray even though steps 2
        // and 3 show green for them.
        if (state == 4) {
            mIvStep4.setImageResource(R.mipmap.crm_step_greenbg);
            // Step 4 has only a left connector, and it is the only step with no right connector to
            // colour.
            mViewLeft4.setBackgroundResource(R.color.crm_green);
            mTvStepName4.setText("完成认证");
            mTvNum4.setText("√");
            mTvStepName4.setTextColor(getResources().getColor(R.color.crm_green));
        } else {
            mIvStep4.setImageResource(R.mipmap.crm_step_graybg);
            mViewLeft4.setBackgroundResource(R.color.crm_gray);
            mTvStepName4.setText("完成认证");
            mTvNum4.setText("4");
            mTvStepName4.setTextColor(getResources().getColor(R.color.crm_gray));
        }
    }
}
