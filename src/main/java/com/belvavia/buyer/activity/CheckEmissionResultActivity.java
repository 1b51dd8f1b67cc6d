/*
 * Fetches emission results for one car from the server, lists them, and records the search in the
 * local history. initData reads the search keyword, an optional auction car and the history flag
 * from the intent. It then posts the query through loadEmissionResultData and attaches the adapter
 * to the still-empty list. The response arrives in handleMessageImpl as task EMISSIONURL. There, a
 * result code of zero replaces list with the parsed rows and, unless the page was opened from
 * history, stores an Emission entry for the user.
 */
package com.belvavia.buyer.activity;

import android.os.Bundle;
import android.os.Message;
import android.widget.ListView;

import butterknife.Bind;

import com.base.utils.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.base.BuyerActivity;
import com.belvavia.buyer.adapter.CheckEmissionResultListAdapter;
import com.belvavia.buyer.dao.Emission;
import com.belvavia.buyer.dao.EmissionDao;
import com.belvavia.buyer.model.RespCarListModel;
import com.belvavia.buyer.model.RespEmissionResult;
import com.belvavia.buyer.utils.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 查询结果页面
 * <p/>
 */
public class CheckEmissionResultActivity extends BuyerActivity {

    @Bind(R.id.lvEmissionResult)
    public ListView lvEmissionResult;

    private CheckEmissionResultListAdapter checkEmissionResultListAdapter;
    private List<RespEmissionResult> list = new ArrayList<RespEmissionResult>();
    /**
     * These start as empty strings, so the request sends an empty value for any parameter the
     * intent leaves out.
     */
    private String key = "";
    private RespCarListModel car;
    private String roundId = "";
    private String auctionId = "";
    /**
     * True when the page was opened from the history page; it stops a new history entry from being
     * written.
     */
    private boolean histroy;

    @Override
    protected void handleMessageImpl(Message msg) {
        super.handleMessageImpl(msg);
        switch (msg.what) {
            //排放查询
            case Config.Task.EMISSIONURL:
                closeLoadingDialog();
                // Only result code 0 changes the list; any other code just closes the dialog.
                if (mCommonData.getResult() == 0) {
                    list = (List<RespEmissionResult>) GsonUtils.toList(mCommonData.getData(), new TypeToken<List<RespEmissionResult>>() {
                    }.getType());
                    checkEmissionResultListAdapter.updateData(list);
                    if (!histroy) {
                        Emission emission = new Emission();
                        emission.setUserId(mRespLogin.getUserId());
                        // The history name is the keyword, or the car's auction title when no
                        // keyword was passed.
                        if (StringUtils.isNullOrEmpty(key)) {
                            emission.setCarName(car.getAuctionTitle());
                        } else {
                            emission.setCarName(key);
                        }
                        EmissionDao.getInstance(context).insert(emission, mRespLogin.getUserId());
                    }
                }
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_checkemission_result;
    }

    @Override
    protected void initData() {
        super.initData();
        mCommonTitle.setTitle("查询结果");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("key")) {
                key = bundle.getString("key");
            }
            if (bundle.containsKey("car")) {
                car = (RespCarListModel) bundle.getSerializable("car");
                // The auction and round ids are sent as strings.
                auctionId = String.valueOf(car.getAuctionId());
                roundId = String.valueOf(car.getRoundId());
            }
            if (bundle.containsKey("histroy")) {
                histroy = bundle.getBoolean("histroy");
            }
        }
        loadEmissionResultData();
        checkEmissionResultListAdapter = new CheckEmissionResultListAdapter(context, list);
        lvEmissionResult.setAdapter(checkEmissionResultListAdapter);
    }


    /**
     * Shows the progress dialog and posts the session key with keyword, roundId and auctionId.
     * When the page is opened from history, for example, keyword is the car name and both ids are
     * empty strings.
     */
    private void loadEmissionResultData() {
        showCommonProgressDialog(true);
        HashMap<String, String> urlParams = new HashMap<String, String>();
        urlParams.put("sessionkey", mRespLogin.getSessionKey());
        urlParams.put("keyword", key);
        urlParams.put("roundId", roundId);
        urlParams.put("auctionId", auctionId);
        mHttpWrapper.post(Config.Url.EMISSIONURL, urlParams, mHandler, Config.Task.EMISSIONURL, this);
    }
}
