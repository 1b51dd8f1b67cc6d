/*
 * Screen for the delivery service. It loads the user's eligible cars and then the delivery
 * history, shows both in list views whose height is set to fit every row, and lets the user select
 * one car. The requests are chained: the car-list response always triggers the record request. An
 * apply with a selected car and an accepted notice opens SendCarTypeActivity for a result. A
 * RESULT_OK from it reloads both lists from scratch.
 */
package com.belvavia.buyer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.base.BuyerActivity;
import com.belvavia.buyer.adapter.SendCarServiceAdapter;
import com.belvavia.buyer.dialog.DialogRemainder;
import com.belvavia.buyer.model.CommonBuyerProcess;
import com.belvavia.buyer.model.SendCarBean;
import com.belvavia.buyer.utils.GsonUtils;
import com.belvavia.buyer.utils.PromptUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 百公里送车
 */

public class SendCarServiceActivity extends BuyerActivity {

    @Bind(R.id.tv_xu_zhi)
    TextView tvXuZhi;
    @Bind(R.id.lv_car_choice)
    ListView lvCarChoice;
    @Bind(R.id.btn_send_apply)
    Button btnSendApply;//申请送车
    @Bind(R.id.tv_no_data)
    TextView tvNoData;
    @Bind(R.id.iv_record_menu)
    ImageView ivRecordMenu;
    @Bind(R.id.rl_record)
    RelativeLayout rlRecord;
    @Bind(R.id.lv_record)
    ListView lvRecord;
    @Bind(R.id.cb_read)
    CheckBox cbRead;//阅读并同意百公里送车服务须知

    @Bind(R.id.ll_car_list)
    LinearLayout llCarList;//送车列表

    /**
     * Replaced by the server's car list on each successful load. The choice flag on its items
     * holds the user's selection.
     */
    private List<SendCarBean.CarsListBean> listCar = new ArrayList<>();
    private List<SendCarBean.CarsListBean> listRecord = new ArrayList<>();

    private SendCarServiceAdapter adapterCar;
    private SendCarServiceAdapter adapterRecord;

    /**
     * Reset by getData, then increased by each car-list or record response before
     * closeLoadingDialog is called.
     */
    private int getDataNum = 0;//初次接口调用次数
    private SendCarBean bean;

    /**
     * Request code for SendCarTypeActivity, matched in onActivityResult.
     */
    private final int STAR_SEND_CAR_TYPE = 1111;//百公里送车的申请


    @Override
    protected int getLayoutResId() {
        return R.layout.act_send_car_service;
    }

    @Override
    protected void initView() {

        super.initView();
        mCommonTitle.setTitle("送车服务");
        //历史记录
        adapterRecord = new SendCarServiceAdapter(this, true);
        lvRecord.setAdapter(adapterRecord);
        setListViewHeightBasedOnChildren(lvRecord);

        //车辆选择
        adapterCar = new SendCarServiceAdapter(this, false);
        lvCarChoice.setAdapter(adapterCar);
        setListViewHeightBasedOnChildren(lvCarChoice);
        // First clears every chosen flag and redraws those rows, then marks the tapped car. After
        // a tap exactly one car is chosen.
        lvCarChoice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int i = 0;
                for (SendCarBean.CarsListBean b : listCar) {
                    if (b.isChoice()) {
                        b.setChoice(false);
                        updateItem(i);
                    }
                    i++;
                }
                listCar.get(position).setChoice(true);
                updateItem(position);
            }
        });

        lvCarChoice.requestFocus();
    }

    /**
     * 刷新listView中的某一项
     *
     * @param position
     */
    private void updateItem(int position) {
        int first = lvCarChoice.getFirstVisiblePosition();
        int last = lvCarChoice.getLastVisiblePosition();
        if (position < first || position > last) {
            // 超出显示范围，不需刷新
            return;
        } else {
            View view = lvCarChoice.getChildAt(position - first); // 获取列表中调用该方法时已经显示出来的View
            adapterCar.getView(position, view, lvCarChoice);
        }

    }

    @Override
    protected void initData() {
        super.initData();
        getData();
    }

    /**
     * 进入界面时获取数据
     */
    public void getData() {
        getDataNum = 0;
        showCommonProgressDialog(true);
        Map<String, String> map = new HashMap<>();
        map.put("sessionKey", mRespLogin.getSessionKey());
        mHttpWrapper.get(Config.Url.GET_SEND_CAR_SERVICE_LIST, map, mHandler, Config.Task.GET_SEND_CAR_SERVICE_LIST);
    }

    /**
     * Shows no dialog of its own. It relies on the one opened by getData, since it is only called
     * after the car-list response.
     */
    public void getRecord() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionKey", mRespLogin.getSessionKey());
        mHttpWrapper.get(Config.Url.GET_SEND_CAR_SERVICE_RECORD, map, mHandler, Config.Task.GET_SEND_CAR_SERVICE_RECORD);
    }

    /**
     * Checks run in this order: remaining rights, then a chosen car, then the notice checkbox. The
     * local bean hides the field of the same name. If several cars were flagged, the last one in
     * the list wins.
     */
    public void sendApply() {
        if (bean.getRightsCount() <= 0) {
            PromptUtils.showToast("没有送车次数！");
        } else {
            SendCarBean.CarsListBean bean = null;
            for (SendCarBean.CarsListBean b : listCar) {
                if (b.isChoice()) {
                    bean = b;
                }
            }
            if (bean == null) {
                PromptUtils.showToast("请选择车辆");
            } else if (!cbRead.isChecked()) {
                PromptUtils.showToast("请阅读并同意《百公里送车服务须知》，再进行送车申请");
            } else {
                Bundle bd = new Bundle();
                bd.putInt("key_car_id", bean.getCarId());
                bd.putInt("key_round_d", bean.getRoundId());
                // The car id and round id go to SendCarTypeActivity under the request code that
                // onActivityResult checks.
                forward(context, SendCarTypeActivity.class, false, bd, true, STAR_SEND_CAR_TYPE);
            }
        }
    }

    /**
     * In each task, result 0 is success and result 1 ends the session through CommonBuyerProcess.
     * Any other result shows the server message.
     */
    @Override
    protected void handleMessageImpl(Message msg) {
        super.handleMessageImpl(msg);
        switch (msg.what) {
            case Config.Task.GET_SEND_CAR_SERVICE_LIST:// 送车列表
                getDataNum++;
                if (getDataNum > 0) {
                    closeLoadingDialog();
                }
                if (mCommonData.getResult() == 0) {
                    bean = GsonUtils.toObject(mCommonData.getData(),SendCarBean.class);
                    if(bean != null){
                        // A null parse keeps the previous listCar.
                        listCar = bean.getPickCars();
                    }
                    initViewCarList();
                    getRecord();
                } else if (mCommonData.getResult() == 1) {
                    CommonBuyerProcess.sessionInvalid(this);
                } else {
                    // Even on failure, the current car list is shown and the record request still
                    // goes out, so the history loads regardless.
                    initViewCarList();
                    getRecord();
                    PromptUtils.showToast(mCommonData.getMessage());
                }
                break;
            case Config.Task.GET_SEND_CAR_SERVICE_RECORD:// 送车记录
                getDataNum++;
                if (getDataNum > 0) {
                    closeLoadingDialog();
                }
                if (mCommonData.getResult() == 0) {
                    listRecord = GsonUtils.toList(mCommonData.getData(), new TypeToken<List<SendCarBean.CarsListBean>>() {
                    }.getType());
                    initRecord();
                } else if (mCommonData.getResult() == 1) {
                    CommonBuyerProcess.sessionInvalid(this);
                } else {
                    initRecord();
                    PromptUtils.showToast(mCommonData.getMessage());
                }
                break;
            case Config.Task.SEND_CAR_APPLY:// 提交申请
                closeLoadingDialog();
                if (mCommonData.getResult() == 0) {
                    PromptUtils.showToast("提交申请成功");
                   finish();
                } else if (mCommonData.getResult() == 1) {
                    CommonBuyerProcess.sessionInvalid(this);
                } else {
                    PromptUtils.showToast(mCommonData.getMessage());
                }
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when SendCarTypeActivity reports RESULT_OK for this request.
        if (requestCode == STAR_SEND_CAR_TYPE && resultCode == RESULT_OK){
            getData();
        }
    }

    /**
     * 送车服务视图初始化
     *
     */
    public void initViewCarList() {
        if (listCar == null || listCar.size() == 0) {
            llCarList.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        } else {// 不为空
            llCarList.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
            adapterCar.setList(listCar);
            setListViewHeightBasedOnChildren(lvCarChoice);
        }
    }

    /**
     * A non-empty history opens expanded, with the arrow at -180. That matches the expanded state
     * that the rl_record toggle uses.
     */
    public void initRecord() {
        if (listRecord == null || listRecord.size() == 0) {
            ivRecordMenu.setVisibility(View.INVISIBLE);
            lvRecord.setVisibility(View.GONE);
        } else {// 不为空
            lvRecord.setVisibility(View.VISIBLE);
            ivRecordMenu.setVisibility(View.VISIBLE);
            adapterRecord.setList(listRecord);
            ivRecordMenu.animate().rotation(-180);
            setListViewHeightBasedOnChildren(lvRecord);
        }
    }



    /**
     * rl_record toggles the history between shown, with the arrow at -180, and hidden, with the
     * arrow at 0. tv_xu_zhi opens the notice dialog and ticks the agreement box right away.
     */
    @OnClick({R.id.tv_xu_zhi,R.id.btn_send_apply, R.id.tv_no_data,R.id.rl_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send_apply:
                sendApply();
                break;
            case R.id.rl_record:
                if (lvRecord.getVisibility() == View.GONE) {
                    lvRecord.setVisibility(View.VISIBLE);
                    ivRecordMenu.animate().rotation(-180);
                    lvRecord.requestFocus();//抢焦点

                } else {
                    lvRecord.setVisibility(View.GONE);
                    ivRecordMenu.animate().rotation(0);
                }
                break;
            case R.id.tv_xu_zhi:
                DialogRemainder dialogRemainder = new DialogRemainder(context, getString(R.string.str_bai_gong_li_song_che_fu_wu_xu_zhi), getString(R.string.str_bai_gong_li_song_che_fu_wu_xu_zhi___content___));
                dialogRemainder.show();
                cbRead.setChecked(true);
                break;
        }
    }

    /**
     * Sets the list's height to the sum of all row heights plus the dividers between rows. For
     * example, three rows of 100 px with a 2 px divider give 300 + 2 × 2 = 304. Passing 0, 0
     * measures each row with no size limit.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        SendCarServiceAdapter listAdapter = (SendCarServiceAdapter) listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));// listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }
}
