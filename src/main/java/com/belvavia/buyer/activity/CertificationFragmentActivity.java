/*
 * Loads the user's certification detail from the server and shows the fragment that matches its
 * state. initData reads an optional from extra and calls getDate. The reply arrives in
 * handleMessageImpl, which parses detail and calls setViewData. setViewData picks a state,
 * replaces the step bar and calls setCurrentTab. Fragments are created on first use with detail as
 * their argument, and switchContent swaps them by hiding and showing, so earlier instances stay
 * attached.
 */
package com.belvavia.buyer.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.fragment.AuditingFragment;
import com.belvavia.buyer.fragment.CertificationFragment;
import com.belvavia.buyer.fragment.CompleteAuthenticationFragment;
import com.belvavia.buyer.fragment.OnlineAuthenticationFragment;
import com.belvavia.buyer.fragment.StepFragment;
import com.belvavia.buyer.fragment.base.BuyerFragmentActivity;
import com.belvavia.buyer.model.RespCrmDetail;
import com.belvavia.buyer.utils.GsonUtils;
import com.belvavia.buyer.utils.PromptUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 0未提交状态 or 去认证 1审核中状态  2驳回状态 3线上信息提交（已经上传身份证正反面，营业执照） 4线下认证等待客户打款
 */
public class CertificationFragmentActivity extends BuyerFragmentActivity {

    //0未提交状态 or 去认证
    public CertificationFragment certification;
    //1审核中状态
    AuditingFragment auditing;
    //3线上信息提交（已经上传身份证正反面，营业执照）
    OnlineAuthenticationFragment onlineAuthentication;
    //4线下认证等待客户打款
    public CompleteAuthenticationFragment completeAuthentication;
    //步骤
    public StepFragment step;
    /**
     * The fragment now shown in mRlContent. It is null until the first switch, and switchContent
     * treats that as the moment to drop restored fragments.
     */
    private Fragment currFragment;
    public RespCrmDetail detail;
    /**
     * Taken from the intent's from extra and 0 otherwise. btnBackOnClick compares it with
     * Config.FROM_REGISTER_ACT.
     */
    public int from;

    @Override
    protected int getLayoutResId() {
        return R.layout.act_crm;
    }

    @Override
    protected void initData() {
        super.initData();
        mCommonTitle.setTitle("参拍资质认证");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("from")) {
            this.from = bundle.getInt("from");
        }
        getDate();
    }

    /**
     * A fragment gets the detail bundle only when it is first created, so later calls reuse that
     * first detail. States 0 and 2 share the CertificationFragment. A value outside 0–4 changes
     * nothing.
     */
    public void setCurrentTab(int mTab) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("detail", detail);
        switch (mTab) {
            case 0:
                if (certification == null) {
                    certification = new CertificationFragment();
                    certification.setArguments(bundle);
                }
                switchContent(currFragment, certification);
                break;

            case 1:
                if (auditing == null) {
                    auditing = new AuditingFragment();
                    auditing.setArguments(bundle);
                }
                switchContent(currFragment, auditing);
                break;

            case 2:
                if (certification == null) {
                    certification = new CertificationFragment();
                    certification.setArguments(bundle);
                }
                // State 2 reuses the form fragment and marks the shared detail as rejected.
                detail.setReject(true);
                switchContent(currFragment, certification);
                break;

            case 3:

                if (onlineAuthentication == null) {
                    onlineAuthentication = new OnlineAuthenticationFragment();
                    onlineAuthentication.setArguments(bundle);
                }
                switchContent(currFragment, onlineAuthentication);
                break;

            case 4:
                if (completeAuthentication == null) {
                    completeAuthentication = new CompleteAuthenticationFragment();
                    completeAuthentication.setArguments(bundle);
                }
                switchContent(currFragment, completeAuthentication);
                break;
        }
    }

    /**
     * The reply comes back through mHandler under CERTIFICATION_DETAIL and is parsed in
     * handleMessageImpl.
     */
    public void getDate() {
        showCommonProgressDialog(true);
        Map<String, String> map = new HashMap<>();
        map.put("sessionKey", mRespLogin.getSessionKey());
        mHttpWrapper.post(Config.Url.CERTIFICATION_DETAIL, map, mHandler, Config.Task.CERTIFICATION_DETAIL);
    }


    private void setViewData() {
        if (detail == null) {
            return;
        }
        // Type 1 uses the person state and type 2 the company state. Any other type uses the
        // company state only once the person state is 4. For example, type 0 with person 4 and
        // company 1 gives 1, which shows the auditing fragment.
        int type = 0;
        if (detail.getCertificationType() == 1) {
            type = detail.getPersonCertificationState();
        } else if (detail.getCertificationType() == 2) {
            type = detail.getCompanyCertificationState();
        } else {
            if (detail.getPersonCertificationState() == 4) {
                type = detail.getCompanyCertificationState();
            } else {
                type = detail.getPersonCertificationState();
            }
        }
        // commit() only schedules the transaction, so the arguments set below are in place before
        // the step fragment is attached. Each reload replaces the previous step bar.
        step = new StepFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.mRlContent2, step);
        fragmentTransaction.commit();


        Bundle bundle = new Bundle();
        bundle.putSerializable("detail", detail);
        step.setArguments(bundle);

        setCurrentTab(type);
    }

    @Override
    protected void handleMessageImpl(Message msg) {
        // The loading dialog is closed for every message, before the base handler and the switch
        // run.
        closeLoadingDialog();
        super.handleMessageImpl(msg);
        switch (msg.what) {
            case Config.Task.CERTIFICATION_DETAIL:
                if (mCommonData.getResult() == 0) {
                    detail = GsonUtils.toObject(mCommonData.getData(), RespCrmDetail.class);
                    setViewData();
                } else {
                    // On failure, detail becomes an empty object and setViewData is not called, so
                    // no state fragment or step bar is shown.
                    detail = new RespCrmDetail();
                    PromptUtils.showToast(mCommonData.getMessage());
                }
                break;
        }
    }

    /**
     * Does nothing when to is already current. The first switch adds to the container. Later
     * switches hide the previous fragment, then either add to or show it if it was added before.
     * commitAllowingStateLoss lets the commit run even after state is saved, but the change can be
     * lost if the activity is restored.
     */
    public void switchContent(Fragment from, Fragment to) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currFragment != to) {
            currFragment = to;
            if (from == null) {
                // Drops fragments restored by the system so only the current instances remain.
                removeRestoredFragments(transaction, to, R.id.mRlContent);
            }
            if (!to.isAdded()) { // 先判断是否被add过
                if (from != null) {
                    transaction.hide(from).add(R.id.mRlContent, to).commitAllowingStateLoss(); // 隐藏当前的fragment，add下一个到Activity中
                } else {
                    transaction.add(R.id.mRlContent, to).commitAllowingStateLoss();
                }
            } else {
                transaction.hide(from).show(to).commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
            }
        }
    }

    @Override
    public void btnBackOnClick() {
        // A "from" extra of FROM_REGISTER_ACT goes to HomeMainActivity instead of just finishing.
        if (from == Config.FROM_REGISTER_ACT) {
            forward(this, HomeMainActivity.class, true);
        } else {
            finish();
        }
    }
}
