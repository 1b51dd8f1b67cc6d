/*
 * Lets a vehicle owner book a physical examination. initData calls getData, whose reply fills bean
 * and the form and then triggers getRecord. A successful sendApply reruns getData so the remaining
 * count and the record list refresh. All three requests go through mHttpWrapper with mHandler and
 * come back in handleMessageImpl keyed by Config.Task. There, result 0 means success, 1 means an
 * invalid session, and anything else shows the server message.
 */
package com.belvavia.buyer.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.base.BuyerActivity;
import com.belvavia.buyer.model.CommonBuyerProcess;
import com.belvavia.buyer.model.PhysicalExaminationBean;
import com.belvavia.buyer.utils.GsonUtils;
import com.belvavia.buyer.utils.PromptUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 车主体检预约
 */
public class PhysicalExaminationSendActivity extends BuyerActivity implements View.OnClickListener {

    TextView mTvRightsCount;
    EditText mEtApplyPerson;
    EditText mEtPhone;
    EditText mEtCardId;
    TextView mTvXuZhi;
    Button mBtnSendApply;
    TextView mTvNoRecord;
    ListView mLvRecord;

    /**
     * Null until a GET_PHYSICAL_EXAMINATION reply parses successfully. sendApply treats null the
     * same as having no examinations left.
     */
    private PhysicalExaminationBean bean;
    /**
     * Backing list of the SimpleAdapter, shared by reference. initRecord clears and refills this
     * same object. Assigning a new list to the field would leave the adapter showing the old one.
     */
    private List<Map<String, String>> recordList = new ArrayList<>();
    private SimpleAdapter recordAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.act_physical_examination_send;
    }

    @Override
    protected void initView() {
        super.initView();
        mCommonTitle.setTitle("车主体检");
        mTvRightsCount = (TextView) findViewById(R.id.mTvRightsCount);
        mEtApplyPerson = (EditText) findViewById(R.id.mEtApplyPerson);
        mEtPhone = (EditText) findViewById(R.id.mEtPhone);
        mEtCardId = (EditText) findViewById(R.id.mEtCardId);
        mTvXuZhi = (TextView) findViewById(R.id.mTvXuZhi);
        mBtnSendApply = (Button) findViewById(R.id.mBtnSendApply);
        mTvNoRecord = (TextView) findViewById(R.id.mTvNoRecord);
        mLvRecord = (ListView) findViewById(R.id.mLvRecord);
        // The keys applyPerson, applyTime and applyState map in order to the three record
        // TextViews. They must match the keys initRecord puts into each row map.
        recordAdapter = new SimpleAdapter(this, recordList, R.layout.item_physical_examination_record,
                new String[]{"applyPerson", "applyTime", "applyState"},
                new int[]{R.id.mTvRecordPerson, R.id.mTvRecordTime, R.id.mTvRecordState});
        mLvRecord.setAdapter(recordAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mTvXuZhi.setOnClickListener(this);
        mBtnSendApply.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        getData();
    }

    /**
     * 获取体检次数和车主信息，返回后再取预约记录
     */
    public void getData() {
        // The dialog opened here is closed in the GET_PHYSICAL_EXAMINATION branch of
        // handleMessageImpl.
        showCommonProgressDialog(true);
        Map<String, String> map = new HashMap<>();
        map.put("sessionKey", mRespLogin.getSessionKey());
        mHttpWrapper.get(Config.Url.GET_PHYSICAL_EXAMINATION, map, mHandler, Config.Task.GET_PHYSICAL_EXAMINATION);
    }

    public void getRecord() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionKey", mRespLogin.getSessionKey());
        mHttpWrapper.get(Config.Url.GET_PHYSICAL_EXAMINATION_RECORD, map, mHandler, Config.Task.GET_PHYSICAL_EXAMINATION_RECORD);
    }

    public void sendApply() {
        String applyPerson = mEtApplyPerson.getText().toString().trim();
        String phone = mEtPhone.getText().toString().trim();
        String cardID = mEtCardId.getText().toString().trim();
        // Checked first. With a null bean or a count of 0 or less, no field is validated and
        // nothing is sent.
        if (bean == null || bean.getRightsCount() <= 0) {
            PromptUtils.showToast("没有体检次数！");
        } else if (TextUtils.isEmpty(applyPerson)) {
            PromptUtils.showToast("请输入车主姓名");
        } else if (TextUtils.isEmpty(phone)) {
            PromptUtils.showToast("请输入联系电话");
        } else if (TextUtils.isEmpty(cardID)) {
            PromptUtils.showToast("请输入身份证号");
        } else {
            // Closed again in the SEND_PHYSICAL_EXAMINATION branch when the reply arrives.
            showCommonProgressDialog(true);
            Map<String, String> map = new HashMap<>();
            map.put("sessionKey", mRespLogin.getSessionKey());
            map.put("applyPerson", applyPerson);
            map.put("phone", phone);
            map.put("cardID", cardID);
            mHttpWrapper.post(Config.Url.SEND_PHYSICAL_EXAMINATION, map, mHandler, Config.Task.SEND_PHYSICAL_EXAMINATION);
        }
    }

    @Override
    protected void handleMessageImpl(Message msg) {
        super.handleMessageImpl(msg);
        switch (msg.what) {
            case Config.Task.GET_PHYSICAL_EXAMINATION:// 体检信息
                closeLoadingDialog();
                if (mCommonData.getResult() == 0) {
                    bean = GsonUtils.toObject(mCommonData.getData(), PhysicalExaminationBean.class);
                    // The form and count are drawn from bean before the records are requested.
                    // Because of this, the record request always follows this reply and never runs
                    // alongside it.
                    initViewInfo();
                    getRecord();
                } else if (mCommonData.getResult() == 1) {
                    CommonBuyerProcess.sessionInvalid(this);
                } else {
                    // On a non-session error, bean keeps its earlier value, which is null on first
                    // load, so the count shows 0. The records are still requested.
                    initViewInfo();
                    getRecord();
                    PromptUtils.showToast(mCommonData.getMessage());
                }
                break;
            case Config.Task.GET_PHYSICAL_EXAMINATION_RECORD:// 预约记录
                // There is no closeLoadingDialog here: getRecord opens no dialog, and the one from
                // getData was already closed.
                if (mCommonData.getResult() == 0) {
                    List<PhysicalExaminationBean.OwnerInfoEntity> list = GsonUtils.toList(mCommonData.getData(), new TypeToken<List<PhysicalExaminationBean.OwnerInfoEntity>>() {
                    }.getType());
                    initRecord(list);
                } else if (mCommonData.getResult() == 1) {
                    CommonBuyerProcess.sessionInvalid(this);
                } else {
                    // Passing null empties the list and shows the no-record text.
                    initRecord(null);
                    PromptUtils.showToast(mCommonData.getMessage());
                }
                break;
            case Config.Task.SEND_PHYSICAL_EXAMINATION:// 提交预约
                closeLoadingDialog();
                if (mCommonData.getResult() == 0) {
                    PromptUtils.showToast("提交预约成功");
                    // Reloads from the server instead of decrementing locally, so the count and
                    // records match the server. getData chains getRecord again.
                    getData();
                } else if (mCommonData.getResult() == 1) {
                    CommonBuyerProcess.sessionInvalid(this);
                } else {
                    PromptUtils.showToast(mCommonData.getMessage());
                }
                break;
        }
    }

    /**
     * 显示剩余次数，并用车主信息预填表单
     */
    private void initViewInfo() {
        // A missing bean is shown as a count of 0.
        int count = bean != null ? bean.getRightsCount() : 0;
        mTvRightsCount.setText("剩余体检次数：" + count + "次");
        PhysicalExaminationBean.OwnerInfoEntity ownerInfo = bean != null ? bean.getOwnerInfo() : null;
        // Owner info from the server overwrites all three fields. Without it, only an empty phone
        // field is prefilled with the login phone, so anything the user already typed is kept.
        if (ownerInfo != null) {
            mEtApplyPerson.setText(ownerInfo.getApplyPerson());
            mEtPhone.setText(ownerInfo.getPhone());
            mEtCardId.setText(ownerInfo.getCardID());
        } else if (TextUtils.isEmpty(mEtPhone.getText()) && mRespLogin != null) {
            mEtPhone.setText(mRespLogin.getPhone());
        }
    }

    private void initRecord(List<PhysicalExaminationBean.OwnerInfoEntity> list) {
        recordList.clear();
        if (list != null) {
            for (PhysicalExaminationBean.OwnerInfoEntity item : list) {
                Map<String, String> map = new HashMap<>();
                // Name and phone share one cell, joined by two spaces.
                map.put("applyPerson", item.getApplyPerson() + "  " + item.getPhone());
                map.put("applyTime", item.getApplyTime());
                map.put("applyState", item.getApplyState());
                recordList.add(map);
            }
        }
        // Notified even when the rebuilt list is empty, so stale rows disappear.
        recordAdapter.notifyDataSetChanged();
        // Exactly one of the empty-state text and the list is visible at a time.
        if (recordList.size() == 0) {
            mTvNoRecord.setVisibility(View.VISIBLE);
            mLvRecord.setVisibility(View.GONE);
        } else {
            mTvNoRecord.setVisibility(View.GONE);
            mLvRecord.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mTvXuZhi:
                //体检须知
                Bundle bundle = new Bundle();
                bundle.putString("target_titile", "车主体检须知");
                bundle.putString("target_url", Config.Url.HEALTH_EXAMINATION);
                forward(context, CommonWebViewActivity.class, false, bundle);
                break;
            case R.id.mBtnSendApply:
                sendApply();
                break;
        }
    }
}
