/*
 * Lets the user pick one service branch from a server list and returns it to the caller. initData
 * attaches the adapter, reads the current branchId from the intent and posts the request.
 * handleMessageImpl fills mList and hands it to the adapter with that branchId. A tap on a row or
 * its check box goes through clickListItem, which keeps at most one entry selected. When a branch
 * becomes selected, the screen finishes with RESULT_OK and returns that branch.
 */
package com.belvavia.buyer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.google.gson.reflect.TypeToken;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.base.BuyerActivity;
import com.belvavia.buyer.adapter.DiscountListAdapter;
import com.belvavia.buyer.adapter.ServiceNetworkAdapter;
import com.belvavia.buyer.model.RespServiceNetwork;
import com.belvavia.buyer.utils.GsonUtils;
import com.belvavia.buyer.utils.PromptUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 选择服务网点
 */
public class ServiceNetworkActivity extends BuyerActivity {

    @Bind(R.id.mLvList)
    ListView mLvList;

    ServiceNetworkAdapter mAdapter;

    private List<RespServiceNetwork> mList = new ArrayList<RespServiceNetwork>();
    /**
     * Holds the id of the chosen branch, where 0 means none. It is passed to the adapter with each
     * new list.
     */
    private int branchId = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.act_service_network;
    }

    @Override
    protected void initData() {
        super.initData();
        // initListener also creates the adapter when it finds none, so whichever method runs first
        // creates it and the other reuses that same instance.
        if (null == mAdapter) mAdapter = new ServiceNetworkAdapter(mList, this);
        mLvList.setAdapter(mAdapter);
        // getInt returns 0 when the extra is missing, which reads as no branch chosen; getExtras()
        // itself must not be null.
        branchId = getIntent().getExtras().getInt("branchId");
        mCommonTitle.setTitle("选择服务网点");
        getServiceList();
    }

    @Override
    protected void initListener() {
        super.initListener();

        mLvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                clickListItem(position);
            }
        });

        if (null == mAdapter) mAdapter = new ServiceNetworkAdapter(mList, this);
        mAdapter.setOnDiscountCheckedClicked(new DiscountListAdapter.OnCheckBoxClicked() {
            @Override
            public void onDiscountCheckedClicked(View v, int position) {
                clickListItem(position);
            }
        });
    }

    /**
     * 获取服务网点列表
     */
    private void getServiceList() {
        showCommonProgressDialog(true);
        Map<String, String> map = new HashMap<String, String>();
        map.put("sessionKey", mRespLogin.getSessionKey());
        mHttpWrapper.post(Config.Url.GET_SERVICE_BRANCH, map, mHandler, Config.Task.GET_SERVICE_BRANCH);
    }

    private void clickListItem(int po) {
        Map<Integer, Boolean> map = mAdapter.getIsSelected();
        // Unboxing requires the map to hold an entry for this position. The value is read before
        // every entry is reset to false.
        boolean preCb = map.get(po);
        Iterator iter = map.keySet().iterator();
        while (iter.hasNext()) {
            Object key = iter.next();
            map.put((Integer) key, false);
        }
        // Example: tapping row 2 while it is unchecked marks it true and returns its branch.
        // Tapping it while it is already checked leaves every row unchecked and sets branchId back
        // to 0.
        if (!preCb) {
            mAdapter.getIsSelected().put(po, true);
            branchId = mList.get(po).getBranchId();

            // 带参数回退
            Intent intent = getIntent();
            Bundle bundle = new Bundle();
            bundle.putInt("branchId", mList.get(po).getBranchId());
            bundle.putString("branchName", mList.get(po).getCompanyName());
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            mAdapter.getIsSelected().put(po, false);
            branchId = 0;
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void handleMessageImpl(Message msg) {
        super.handleMessageImpl(msg);
        // The loading dialog is closed for every message, before the task id is checked.
        closeLoadingDialog();
        switch (msg.what) {
            case Config.Task.GET_SERVICE_BRANCH:
                if (mCommonData.getResult() == 0) {
                    List<RespServiceNetwork> list = GsonUtils.toList(mCommonData.getData(), new TypeToken<List<RespServiceNetwork>>() {
                    }.getType());
                    mList.clear();
                    mList.addAll(list);
                    mAdapter.setList(mList, branchId);
                } else {
                    PromptUtils.showToast(mCommonData.getMessage());
                }
                break;
            default:
                break;
        }
    }
}
