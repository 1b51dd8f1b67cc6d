/*
 * Lets the user pick a bank branch: the bank name and location arrive as intent extras and are
 * sent with a search key to GET_BANK_NUM, and the returned branches fill mLvType. A search runs on
 * open, on the search icon, and on IME send or Enter; each one empties the list before its
 * request. Tapping a row returns that branch's name and number to the caller with result code 1
 * and closes the screen.
 */
package com.belvavia.buyer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.base.BuyerActivity;
import com.belvavia.buyer.adapter.BankBranchAdapter;
import com.belvavia.buyer.model.RespBankBranch;
import com.belvavia.buyer.utils.GsonUtils;
import com.belvavia.buyer.utils.PromptUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：网点选择
 */
public class BankBranchSelectionActivity extends BuyerActivity {

    @Bind(R.id.mLvType)
    ListView mLvType;
    @Bind(R.id.edt_search)
    EditText edtSearch;
    @Bind(R.id.imv_search)
    ImageView imvSearch;
    BankBranchAdapter mAdapter;
    /**
     * Backing list shared with mAdapter; queryBankNum clears it, handleMessageImpl appends to it,
     * and item clicks index into it by position.
     */
    ArrayList<RespBankBranch> list;


    private String accountBankName;             //开户银行名称
    private String accountBankProvinceName;     //开户银行省名称
    private String accountBankProvinceId;       //开户银行省Id
    private String accountBankCityName;         //开户银行市名称
    private String accountBankCityId;           //开户银行市Id
    private String accountBankAreaName;         //开户银行区名称

    @Override
    protected int getLayoutResId() {
        return R.layout.act_type_selection;
    }

    @Override
    protected void initView() {
        super.initView();
        mCommonTitle.setTitle("开户行支行");

    }

    @Override
    protected void initData() {
        super.initData();
        list = new ArrayList<>();
        mAdapter = new BankBranchAdapter(this, list);
        mLvType.setAdapter(mAdapter);
        Bundle bundle = getIntent().getExtras();
        // Without extras there are no bank or location fields to send, so the screen closes
        // without searching.
        if (bundle == null) {
            finish();
        } else {
            String searchKey = bundle.getString("searchKey");
            accountBankName = bundle.getString("accountBankName");
            accountBankProvinceName = bundle.getString("accountBankProvinceName");
            accountBankProvinceId = bundle.getString("accountBankProvinceId");
            accountBankCityName = bundle.getString("accountBankCityName");
            accountBankCityId = bundle.getString("accountBankCityId");
            accountBankAreaName = bundle.getString("accountBankAreaName");

            // The first search runs even when searchKey is empty or null, sending the location
            // fields alone; the key is copied into the edit box only when it is non-empty.
            if (!TextUtils.isEmpty(searchKey)) {
                edtSearch.setText(searchKey);
            }
            queryBankNum(searchKey);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        mLvType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RespBankBranch info = list.get(position);
                // Reuses the launching intent to carry the result, so its original extras go back
                // to the caller along with bankBranchName and bankBranchNumber.
                Intent intent = getIntent();
                Bundle bundle = new Bundle();
                bundle.putString("bankBranchName", info.getBankBranchName());
                bundle.putString("bankBranchNumber", info.getBankBranchNumber());
                intent.putExtras(bundle);
                setResult(1, intent);
                finish();
            }
        });
        //编辑框事件监听
            edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // 当actionId == XX_SEND 或者 event.getKeyCode == ENTER 时触发
                    if (actionId == EditorInfo.IME_ACTION_SEND
                            || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                        //隐藏键盘
                        hiddenKeyBoard();
                        //搜索
                        queryBankNum(v.getText().toString());
                    }
                    return false;
                }
            });

    }

    @OnClick(R.id.imv_search)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_search:
                //搜索网点
                queryBankNum(edtSearch.getText().toString());
                break;
        }
    }

    /**
     * Sends every stored bank and location field with the key, and empties the list and adapter
     * before the request, so a failed reply leaves an empty list rather than the previous results.
     */
    private void queryBankNum(String searchKey) {
        showCommonProgressDialog(true);
        Map<String, String> map = new HashMap<>();
        map.put("sessionKey", mRespLogin.getSessionKey());
        map.put("searchKey", searchKey);
        map.put("accountBankName", accountBankName);
        map.put("accountBankProvinceName", accountBankProvinceName);
        map.put("accountBankProvinceId", accountBankProvinceId);
        map.put("accountBankCityName", accountBankCityName);
        map.put("accountBankCityId", accountBankCityId);
        map.put("accountBankAreaName", accountBankAreaName);
        list.clear(); //每次都清空
        mAdapter.notifyDataSetChanged();
        mHttpWrapper.get(Config.Url.GET_BANK_NUM, map,
                mHandler, Config.Task.GET_BANK_NUM);
    }

    @Override
    protected void handleMessageImpl(Message msg) {
        super.handleMessageImpl(msg);
        // The dialog is closed for every message, not only GET_BANK_NUM.
        closeLoadingDialog();
        switch (msg.what) {
            case Config.Task.GET_BANK_NUM:

                // Result 0 appends the parsed branches to the list that queryBankNum already
                // cleared; any other result shows the server message and leaves the list empty.
                if (mCommonData.getResult() == 0) {
                    List<RespBankBranch> branchList = GsonUtils.toList(mCommonData
                            .getData(), new TypeToken<List<RespBankBranch>>() {
                    }.getType());

                    list.addAll(branchList);
                    mAdapter.notifyDataSetChanged();

                } else {
                    PromptUtils.showToast(mCommonData.getMessage());
                }

                break;

            default:
                break;
        }
    }

}
