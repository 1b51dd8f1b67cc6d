/*
 * Shows a screen that picks its buttons, their labels and its tip image from the certification
 * type and recharge flag of a RespCrmDetail passed in the arguments under "detail". The host must
 * be a CertificationFragmentActivity. initData casts the activity to that type, and the
 * certification handler changes the host's tab, detail, step view and certification fragment. The
 * telephone text opens a call dialog. The three buttons go to top-up, back to certification, or
 * out to the hall and close the host.
 */
package com.belvavia.buyer.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.CertificationFragmentActivity;
import com.belvavia.buyer.activity.HomeMainActivity;
import com.belvavia.buyer.activity.TopUpActivity;
import com.belvavia.buyer.fragment.base.BuyerFragment;
import com.belvavia.buyer.model.RespCrmDetail;
import com.belvavia.buyer.utils.LoginAndRegisterUtil;

/**
 *  ------------------------------------------------------------------
*   类描述：    点击 "完成企业认证" 的页面
*   ------------------------------------------------------------------
*/
public class CompleteAuthenticationFragment extends BuyerFragment implements View.OnClickListener {
    @Bind(R.id.mBtnCertification)
    Button mBtnCertification;
    @Bind(R.id.mBtnRecharge)
    Button mBtnRecharge;
    @Bind(R.id.mBtnLookCar)
    Button mBtnLookCar;
    @Bind(R.id.mTvTel)
    TextView mTvTel;
    @Bind(R.id.mIvTips)
    ImageView mIvTips;
    /**
     * Host activity, cast in initData; certification() reads and changes its detail, step and
     * certification members.
     */
    CertificationFragmentActivity mActivity;
    /**
     * Read from the arguments; its certificationType and hasRecharge choose which of the four
     * layout states applies.
     */
    RespCrmDetail detail;
    @Override
    protected int getLayoutResId() {
        return R.layout.fgm_complete_authentication;
    }
    @Override
    protected void initData() {
        super.initData();
        // Throws ClassCastException if the fragment is hosted by any other activity.
        mActivity = (CertificationFragmentActivity) getActivity();
        // The arguments must hold a Serializable under "detail"; otherwise detail is null and the
        // checks below throw.
        detail = (RespCrmDetail) getArguments().getSerializable("detail");
        // Type 1 with hasRecharge 0 shows all three buttons. The next branch needs hasRecharge
        // exactly 1, so type 1 with any other nonzero value matches no branch and the views keep
        // their layout state.
        if(detail.getCertificationType()==1 && detail.getHasRecharge() == 0){
            mBtnCertification.setText("继续完成企业认证");
            mBtnRecharge.setText("马上去充值");
            mBtnLookCar.setText("先去看车");
            mBtnCertification.setVisibility(View.VISIBLE);
            mBtnRecharge.setVisibility(View.VISIBLE);
            mBtnLookCar.setVisibility(View.VISIBLE);
            mIvTips.setImageResource(R.mipmap.crm_complete_content);
        }else if(detail.getCertificationType()==1 && detail.getHasRecharge() == 1){
            mBtnCertification.setText("继续完成企业认证");
            mBtnLookCar.setText("前往拍卖大厅");
            mBtnCertification.setVisibility(View.VISIBLE);
            mBtnRecharge.setVisibility(View.GONE);
            mBtnLookCar.setVisibility(View.VISIBLE);
            mIvTips.setImageResource(R.mipmap.crm_complete_content2);
        }else if(detail.getCertificationType()!=1 && detail.getHasRecharge() == 0){
            mBtnRecharge.setText("马上去充值");
            mBtnLookCar.setText("先去看车");
            mBtnCertification.setVisibility(View.GONE);
            mBtnRecharge.setVisibility(View.VISIBLE);
            mBtnLookCar.setVisibility(View.VISIBLE);
            mIvTips.setImageResource(R.mipmap.crm_complete_content);
        }else if(detail.getCertificationType()!=1 && detail.getHasRecharge() != 0){
            mBtnLookCar.setText("前往拍卖大厅");
            mBtnCertification.setVisibility(View.GONE);
            mBtnRecharge.setVisibility(View.GONE);
            mBtnLookCar.setVisibility(View.VISIBLE);
            mIvTips.setImageResource(R.mipmap.crm_complete_content2);
        }
    }
    @Override
    protected void initListener() {
        super.initListener();
        mBtnCertification.setOnClickListener(this);
        mBtnRecharge.setOnClickListener(this);
        mBtnLookCar.setOnClickListener(this);
        mTvTel.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        // Only the four views registered in initListener are handled; any other id falls through
        // and does nothing.
        switch (view.getId()){
            case R.id.mTvTel:
                // Passes the moreTel2 string and then the moreTel string to the call dialog.
                LoginAndRegisterUtil.showCallDialog(getActivity(), getActivity().getString(R.string.moreTel2),
                        getActivity().getString(R.string.moreTel));
                break;
            case R.id.mBtnRecharge:
                recharge();
                break;
            case R.id.mBtnCertification:
                certification();
                break;
            case R.id.mBtnLookCar:
                lookCar();
                break;
        }
    }

    /**
     * 充值
     */
    private void recharge() {
        // Opens TopUpActivity through the base fragment's forward helper.
        forward(getActivity(), TopUpActivity.class);
    }

    /**
     * 看车
     */
    private void lookCar() {
        Intent intent = new Intent();
        intent.setAction("com.belvavia.attention");
        // Only when from is FROM_REGISTER_ACT is the intent also started as an activity, opening HomeMainActivity
        // with type "hall". In every case it is then broadcast and the host finishes.
        if(mActivity.from==Config.FROM_REGISTER_ACT){
            Bundle bundle = new Bundle();
            bundle.putString("type", "hall");
            intent.putExtras(bundle);
            intent.setClassName(getActivity(), HomeMainActivity.class.getName());
            getActivity().startActivity(intent);
        }
        getActivity().sendBroadcast(intent);
        // Finishing the host activity closes the whole host screen, not just this fragment.
        getActivity().finish();
    }

    /**
     * 继续完成企业认证
     */
    private void certification() {
        // The type is set to 2 before setViewData, so the step view is redrawn with type 2 already
        // in place.
        mActivity.setCurrentTab(0);
        mActivity.detail.setCertificationType(2);
        mActivity.step.setViewData(mActivity.detail);
        Bundle bundle = new Bundle();
        // This fragment's own argument detail is what gets passed on, while type 2 was set on
        // mActivity.detail above.
        bundle.putSerializable("detail",detail);
        mActivity.certification.setArguments(bundle);
    }
}
