/*
 * Lets the user pick a province and then a city from a list loaded from the server. initData reads
 * the optional "type" and "from" extras, attaches adapters over the two lists, then posts the
 * request. handleMessageImpl puts the parsed provinces into the province adapter. Tapping a
 * province slides the city list in with that province's cities. Tapping a city either opens
 * CheckEmissionCityResultActivity or returns the choice to the caller and finishes, depending on
 * "from".
 */
package com.belvavia.buyer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.reflect.TypeToken;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.base.BuyerActivity;
import com.belvavia.buyer.adapter.CityAdapter;
import com.belvavia.buyer.adapter.ProvinceAdapter;
import com.belvavia.buyer.model.RespCity;
import com.belvavia.buyer.utils.GsonUtils;
import com.belvavia.buyer.utils.ListViewEmptyUtils;
import com.belvavia.buyer.utils.PromptUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 省市选择页面。
 *
 */
public class SelectCityActivity extends BuyerActivity {
    @Bind(R.id.lvProvince)
    public ListView lvProvince;
    @Bind(R.id.lvCity)
    public ListView lvCity;
    @Bind(R.id.viewLine)
    public View viewLine;
    @Bind(R.id.tvMessage)
    public TextView tvMessage;
    private ProvinceAdapter mAdapterProvince;
    private CityAdapter mAdapterCity;
    private String type;
    private String from;
    private List<RespCity> mProvinceList = new ArrayList<>();
    private List<RespCity.CitysEntity> mCityList = new ArrayList<>();
    private String mProvince;//选择的省份名称
    private String mProvinceCode;// 选择的省份code
    private ListViewEmptyUtils listViewEmptyUtils;


    /**
     * Closes the loading dialog for every message before branching on msg.what. 90002 turns the
     * province list's empty view into a network-error prompt. The CITY task replaces the province
     * data only when the result is 0; any other result shows the server message.
     */
    @Override
    protected void handleMessageImpl(Message msg) {
        super.handleMessageImpl(msg);
        closeLoadingDialog();
        Log.i(TAG, msg.obj.toString() + "");
        switch (msg.what) {
            case 90002:// 网络错误
                listViewEmptyUtils.setEmptyTextAndImage("网络不给力，请点击屏幕重新加载", R.mipmap.network_error);
                break;
            case Config.Task.CITY:// 城市列表
                if (mCommonData.getResult() == 0) {
                    // The new list object is not the one the adapter got in initData, so
                    // updateData is what hands it over. The province click handler also passes
                    // this field again later.
                    mProvinceList = GsonUtils.toList(mCommonData.getData(), new TypeToken<List<RespCity>>() {
                    }.getType());
                    mAdapterProvince.updateData(mProvinceList);
                } else {
                    PromptUtils.showToast(mCommonData.getMessage());
                }
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_selectcity;
    }

    @Override
    protected void initData() {
        super.initData();
        mCommonTitle.setTitle("查询城市");
        Bundle bd = getIntent().getExtras();
        if (bd != null) {
            if (bd.containsKey("type")) {
                type = bd.getString("type");
            }
            if (bd.containsKey("from")) {
                from = bd.getString("from");
            }
        }
        // A type of exactly "1" shows tvMessage. A missing type stays null, which hides it and is
        // also sent as the "type" request parameter.
        if ("1".equals(type)) {
            tvMessage.setVisibility(View.VISIBLE);
        } else {
            tvMessage.setVisibility(View.GONE);
        }
        listViewEmptyUtils = new ListViewEmptyUtils(context, lvProvince);
        mAdapterProvince = new ProvinceAdapter(this, mProvinceList);
        mAdapterCity = new CityAdapter(this, mCityList);
        lvProvince.setAdapter(mAdapterProvince);
        lvCity.setAdapter(mAdapterCity);
        // Sends the first request. Tapping the empty view afterwards repeats it, which is the
        // retry path after a network error.
        loadData();
        listViewEmptyUtils.getEmptyView().setOnClickListener(new View.OnClickListener() {// listView 空页面的监听事件。
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    /**
     * Sends the session key and type. The response comes back through mHandler as Config.Task.CITY
     * and is handled in handleMessageImpl, which also closes the progress dialog shown here.
     */
    private void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("sessionKey", mRespLogin.getSessionKey());
        showCommonProgressDialog(true);
        mHttpWrapper.post(Config.Url.CITY_URL, params, mHandler, Config.Task.CITY, this);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Saves the tapped province's name and code for the result Intent and swaps mCityList for
        // its cities. It then marks the position as selected so the province adapter can redraw
        // with the highlight.
        lvProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                TextView tvProvince = (TextView) view.findViewById(R.id.tvProvince);
                RespCity item = mAdapterProvince.getItem(position);
                mCityList = item.getCitys();
                mProvince = item.getProvince_name();
                mProvinceCode = item.getProvince_code();
                mAdapterProvince.setSelectPosition(position);

                lvCity.setVisibility(View.VISIBLE);
                // Starts the city list one full list width to the right and moves it to its place
                // over 500 ms. For example, a width of 400 px slides from x=400 to x=0.
                TranslateAnimation translateAnimation = new TranslateAnimation(lvCity.getWidth(), 0, 0, 0);
                translateAnimation.setDuration(500);
                lvCity.setAnimation(translateAnimation);


                lvProvince.setBackgroundResource(R.mipmap.icon_select_bg);
                viewLine.setVisibility(View.VISIBLE);
                mAdapterCity.updateData(mCityList);
                // Handing the unchanged province list back makes the adapter redraw with the new
                // selected position.
                mAdapterProvince.updateData(mProvinceList);
            }
        });
        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RespCity.CitysEntity cityItem = mAdapterCity.getItem(position);
                Intent mIntent = new Intent();
                Bundle bundle = new Bundle();
                // Coming from "CheckEmissionActivity" opens the result screen with the city name
                // and code, and this screen stays open. mIntent is built in both branches but used
                // only in the other one.
                if ("CheckEmissionActivity".equals(from)) {
                    bundle.putString("cityName", cityItem.getCity_name());
                    bundle.putString("cityId", cityItem.getCity_code());
                    forward(context, CheckEmissionCityResultActivity.class, bundle);
                } else {
                    bundle.putSerializable("cityItem", cityItem);
                    mIntent.putExtra("province", mProvince);
                    mIntent.putExtra("provinceCode", mProvinceCode);
                    mIntent.putExtra("city", cityItem.getCity_name());
                    mIntent.putExtra("cityCode", cityItem.getCity_code());
                    mIntent.putExtras(bundle);
                    // The caller must check for result code 19. It then reads "province",
                    // "provinceCode", "city", "cityCode" and the serializable "cityItem" from the
                    // extras.
                    setResult(19, mIntent);
                    finish();
                }
            }
        });
    }
}
