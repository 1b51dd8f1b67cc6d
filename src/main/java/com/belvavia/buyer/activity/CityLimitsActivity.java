/*
 * Shows provinces and their cities for one of four levels, chosen from a radio group with a cursor
 * that slides under the selected tab. Data setup sizes the cursor, attaches the adapter over the
 * shared list and requests level 5. Each tab change animates the cursor and, 500 ms later,
 * requests the level for that tab. Replies arrive in handleMessageImpl as raw JSON text. The text
 * is parsed into province entries, each holding a list of cities, and the entries are then passed
 * to the adapter.
 */
package com.belvavia.buyer.activity;

import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.google.gson.Gson;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.base.BuyerActivity;
import com.belvavia.buyer.adapter.CityLimitsListViewAdapter;
import com.belvavia.buyer.model.RespCity;
import com.belvavia.buyer.model.RespCityLimits;
import com.belvavia.buyer.utils.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 城市限迁列表
 */

public class CityLimitsActivity extends BuyerActivity {
    @Bind(R.id.lvCityLimits)
    public ListView lvCityLimits;
    @Bind(R.id.viewCursor)
    public View viewCursor;
    @Bind(R.id.rgpGuo)
    public RadioGroup rgpGuo;

    private List<RespCityLimits> list = new ArrayList<>();
    private CityLimitsListViewAdapter cityLimitsListViewAdapter;

    /**
     * Tab index the cursor currently rests on. Indexes 0 to 3 stand for levels 5, 4, 3 and 2.
     */
    private int mCurrIndex = 0;
    private int mDx;  //游标每次移动的距离，即屏幕宽的1/4
    /**
     * Target tab of the latest check change. The delayed load reads it again, so it uses whichever
     * tab was checked last when the delay ends.
     */
    private int mJumpIndex;

    @Override
    protected void handleMessageImpl(Message msg) {
        super.handleMessageImpl(msg);
        // msg.obj carries the raw JSON reply text for this task.
        if (msg.what == Config.Task.CITYEMISSIONURL) {// 排放数据
            closeLoadingDialog();
            Log.i(TAG, msg.obj.toString());
            handCityLimitsResult(msg.obj.toString());
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_citylimits;
    }

    @Override
    protected void initData() {
        super.initData();
        mCommonTitle.setTitle("限迁城市");
        initImageView();
        cityLimitsListViewAdapter = new CityLimitsListViewAdapter(context, list);
        lvCityLimits.setAdapter(cityLimitsListViewAdapter);
        // Level 5 matches tab index 0, the cursor's starting position.
        loadCityLimitsUrl("5");
    }

    @Override
    protected void initListener() {
        super.initListener();
        rgpGuo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checked id outside the four buttons leaves mJumpIndex unchanged, so the cursor
                // stays put and the previous level is reloaded.
                switch (checkedId) {
                    case R.id.rbtn5:
                        mJumpIndex = 0;
                        break;
                    case R.id.rbtn4:
                        mJumpIndex = 1;
                        break;
                    case R.id.rbtn3:
                        mJumpIndex = 2;
                        break;
                    case R.id.rbtn2:
                        mJumpIndex = 3;
                        break;
                }
                // Slides from the current tab's x offset to the target tab's. For example, on a
                // 1080 px screen mDx is 270, so moving from tab 0 to tab 2 goes from 0 to 540 px.
                // Fill-after keeps the cursor at its end point, because the layout position itself
                // never changes.
                Animation animation = new TranslateAnimation(mCurrIndex * mDx, mJumpIndex * mDx, 0, 0);
                mCurrIndex = mJumpIndex;
                animation.setFillAfter(true);
                animation.setDuration(500);
                viewCursor.startAnimation(animation);

                // The request waits the same 500 ms as the animation.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LoadData(mJumpIndex);
                    }
                }, 500);
            }
        });
    }

    private void initImageView() {
        // 获取屏幕宽度
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(screenW / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The padding centers an 80 dp indicator inside the quarter-width cursor. For example, on
        // a 1080 px screen where 80 dp is 240 px, the offset is (270 - 240) / 2 = 15 px on each
        // side.
        int offset = (screenW / 4 - DensityUtil.dip2px(context, 80)) / 2;
        viewCursor.setLayoutParams(lp);
        viewCursor.setPadding(offset, 0, offset, 0);
        mDx = screenW / 4;
        viewCursor.setVisibility(View.VISIBLE);
    }

    /**
     * Maps the tab index to a level string: 0 to 5, 1 to 4, 2 to 3 and 3 to 2. Any other index
     * requests nothing.
     */
    private void LoadData(int index) {
        if (index == 0) {
            loadCityLimitsUrl("5");
        } else if (index == 1) {
            loadCityLimitsUrl("4");
        } else if (index == 2) {
            loadCityLimitsUrl("3");
        } else if (index == 3) {
            loadCityLimitsUrl("2");
        }
    }

    /**
     * 请求限迁城市接口
     */
    private void loadCityLimitsUrl(String standard) {
        showCommonProgressDialog(false);
        Map<String, String> params = new HashMap<>();
        params.put("SessionKey", mRespLogin.getSessionKey());
        params.put("level", standard);
        mHttpWrapper.post(Config.Url.CITYEMISSIONURL, params, mHandler, Config.Task.CITYEMISSIONURL, this);
    }


    /**
     * 处理限迁城市数据
     */
    private void handCityLimitsResult(String string) {
        try {
                // The list the adapter was built with is cleared and refilled in place rather than
                // replaced.
                if (list != null && list.size() > 0) {
                    list.clear();
                }

            JSONObject jsonObject = new JSONObject(string);
            // The expected shape is a data array of objects, each with a provinceName and a citys
            // array. Gson maps each city object to a RespCity.
            JSONArray datas = jsonObject.getJSONArray("data");
            for (int i = 0; i < datas.length(); i++) {
                String itemdata = datas.getString(i);
                JSONObject itemObject = new JSONObject(itemdata);
                String provinceName = itemObject.getString("provinceName");
                JSONArray citys = itemObject.getJSONArray("citys");
                RespCityLimits respCityLimits = new RespCityLimits();
                respCityLimits.setProvinceName(provinceName);
                List<RespCity> respCityList = new ArrayList<>();
                for (int j = 0; j < citys.length(); j++) {
                    String citysdata = citys.getString(j);
                    RespCity respCity = new Gson().fromJson(citysdata, RespCity.class);
                    respCityList.add(respCity);
                }
                respCityLimits.setCitys(respCityList);
                list.add(respCityLimits);
            }

            cityLimitsListViewAdapter.updateData(list);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
