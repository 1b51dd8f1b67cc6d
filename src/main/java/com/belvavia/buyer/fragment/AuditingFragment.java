/*
 * Shows the pending-audit screen inside CertificationFragmentActivity and routes its three taps.
 * Clicks on both buttons and on the phone text all reach onClick, which calls lookCar, toCenter or
 * the shared call dialog. Both navigation methods read the host's from field, so initData, which
 * caches the host activity, must run before any click; the cast fails if the fragment is hosted
 * elsewhere.
 */
package com.belvavia.buyer.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.CertificationFragmentActivity;
import com.belvavia.buyer.activity.HomeMainActivity;
import com.belvavia.buyer.fragment.base.BuyerFragment;
import com.belvavia.buyer.utils.LoginAndRegisterUtil;

public class AuditingFragment extends BuyerFragment implements View.OnClickListener{
    @Bind(R.id.mBtnLeft)    Button mBtnLeft;
    @Bind(R.id.mBtnRight)   Button mBtnRight;
    @Bind(R.id.mTvTel)    TextView mTvTel;

    CertificationFragmentActivity mActivity;

    @Override
    protected int getLayoutResId() {
        return R.layout.fgm_auditing;
    }

    @Override
    protected void initData() {
        super.initData();
        // Cached here so the click handlers can check how the certification flow was entered.
        mActivity = (CertificationFragmentActivity) getActivity();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The fragment itself handles all three clicks, which onClick dispatches by view id.
        mBtnLeft.setOnClickListener(this);
        mBtnRight.setOnClickListener(this);
        mTvTel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.mBtnLeft:
                lookCar();
                break;
            case R.id.mBtnRight:
                toCenter();
                break;
                case R.id.mTvTel:
                // Opens the call dialog with the two telephone strings from resources.
                LoginAndRegisterUtil.showCallDialog(getActivity(),getActivity().getString(R.string.moreTel2),getActivity().getString(R.string.moreTel));
                break;
        }
    }

    /**
     * Always broadcasts com.belvavia.attention and then finishes. When from is FROM_REGISTER_ACT, the same intent
     * first starts HomeMainActivity with type "hall". The broadcast then carries the class name
     * and extras too.
     */
    private void lookCar() {
        Intent mIntent = new Intent();
        mIntent.setAction("com.belvavia.attention");
        if (mActivity.from == Config.FROM_REGISTER_ACT) {
            Bundle mBundle = new Bundle();
            mBundle.putString("type", "hall");
            mIntent.putExtras(mBundle);
            mIntent.setClassName(getActivity(), HomeMainActivity.class.getName());
            // startActivity is called before finish, so HomeMainActivity is launched while this
            // activity is still alive.
            getActivity().startActivity(mIntent);
        }
        getActivity().sendBroadcast(mIntent);
        getActivity().finish();
    }

    /**
     * Same flow as lookCar, with action com.belvavia.center and type "center".
     */
    private void toCenter() {
        Intent mIntent = new Intent();
        mIntent.setAction("com.belvavia.center");
        if (mActivity.from == Config.FROM_REGISTER_ACT) {
            Bundle mBundle = new Bundle();
            mBundle.putString("type", "center");
            mIntent.putExtras(mBundle);
            mIntent.setClassName(getActivity(), HomeMainActivity.class.getName());
            getActivity().startActivity(mIntent);
        }
        getActivity().sendBroadcast(mIntent);
        // Finishing the host closes the whole certification activity, not just this fragment.
        getActivity().finish();
    }
}
