/*
 * Shows a city's emission standard and its list of vehicle administration offices. initData reads
 * cityId and cityName from the launch extras, attaches an adapter over an empty list and posts the
 * lookup. The reply arrives as a CHECKEMISSIONCITY handler message, and handleEmissionResult fills
 * the views and passes the office list to the adapter.
 */
package com.belvavia.buyer.activity;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.base.BuyerActivity;
import com.belvavia.buyer.adapter.EmissionCityStanderAdapter;
import com.belvavia.buyer.model.RespEmissionDmv;
import com.belvavia.buyer.utils.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CheckEmissionCityResultActivity extends BuyerActivity {

    @Bind(R.id.tvEmissionStandard)
    public TextView tvEmissionStandard;
    @Bind(R.id.tvEmissionCity)
    public TextView tvEmissionCity;
    @Bind(R.id.tvStanderTitle)
    public TextView tvStanderTitle;
    @Bind(R.id.lvVehicleAdministration)
    public ListView lvVehicleAdministration;

    private EmissionCityStanderAdapter emissionCityStanderAdapter;
    /**
     * The adapter is built over this initially empty list; after a reply, this field points to the
     * response list and updateData hands that list to the adapter.
     */
    private List<RespEmissionDmv.OfficeListEntity> mListDmvData = new ArrayList<>();
    private String cityId;
    private String cityName;
    private final int CHECKEMISSIONCITY=100005;

    @Override
    protected void handleMessageImpl(Message msg) {
        super.handleMessageImpl(msg);
        switch (msg.what){
            case CHECKEMISSIONCITY:
                closeLoadingDialog();
                // msg.obj must be non-null here, or toString throws before the result is handled.
                Log.i(TAG,msg.obj.toString());
                handleEmissionResult();
                break;
        }
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.act_checkemissioncity_result;
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // Missing extras leave cityId and cityName null, and the request is still sent with a null
        // cityId.
        if (null != bundle) {
            if (bundle.containsKey("cityId")) {
                cityId = bundle.getString("cityId");
            }
            if (bundle.containsKey("cityName")) {
                cityName = bundle.getString("cityName");
            }
        }
        mCommonTitle.setTitle("查询结果");
        emissionCityStanderAdapter = new EmissionCityStanderAdapter(context, mListDmvData);
        lvVehicleAdministration.setAdapter(emissionCityStanderAdapter);
        loadCheckEmissionCity();
    }

    /**
     * 根据城市Id 地址查询排放标准和车管所地址
     */
    private void loadCheckEmissionCity(){
        showCommonProgressDialog(true);
        HashMap<String, String> urlParams = new HashMap<>();
        urlParams.put("cityId", cityId);
        // This request names the parameter "SessionKey", while the user-info request on the home
        // screen uses "sessionKey".
        urlParams.put("SessionKey", mRespLogin.getSessionKey());
        mHttpWrapper.post(Config.Url.CITYCHECKEMISSIONURL, urlParams, mHandler, CHECKEMISSIONCITY, this);
    }

    /**
     * 处理查排放结果
     */
    private void handleEmissionResult(){
        // Any exception while parsing or filling the views, such as a null office list reaching
        // size(), is printed and swallowed, and the screen stays as it was.
        try{
        if (mCommonData.getResult() == 0) {
            RespEmissionDmv respDmv = GsonUtils.toObject(mCommonData.getData(), RespEmissionDmv.class);
            // An empty office list only hides the list heading; the standard and the city name are
            // still shown.
            if(respDmv.getOfficeList().size()==0){
                tvStanderTitle.setVisibility(View.GONE);
            }
            tvEmissionStandard.setText(respDmv.getEmissionStander());
            tvEmissionCity.setText(cityName);
            mListDmvData = respDmv.getOfficeList();
            emissionCityStanderAdapter.updateData(mListDmvData);
        }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
