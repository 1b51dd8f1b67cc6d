/*
 * Location picker driven by a brand or series chosen earlier. onCreate reads the
 * "brandAndLocationTransfer" extra, keeps its brand or series for the request, turns its earlier
 * locations into id strings, and then requests the locations. The reply is parsed into groups of
 * locations, shown under a header that holds a select-all box, and pre-checked against those ids.
 * Check flags on the location models are the only selection state, and select-all, Reset and OK
 * all work through them. Five other message codes show an empty view whose text retries the
 * request.
 */
package com.belvavia.buyer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.base.BuyerActivity;
import com.belvavia.buyer.adapter.LikeCarLocationAdapter;
import com.belvavia.buyer.model.BrandAndLocationTransfer;
import com.belvavia.buyer.model.BrandSerial;
import com.belvavia.buyer.model.CapitalCity;
import com.belvavia.buyer.model.LikeLocation;
import com.belvavia.buyer.model.LocationTransfer;
import com.belvavia.buyer.model.Province;
import com.belvavia.buyer.utils.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Lets the user pick preferred locations for the brand or series passed in. The result goes back
 * under "lf", the key its callers (RecommendCarActivity, LikeCarActivity, CertificationFragment) read.
 */
public class LikeCarLocationActivity extends BuyerActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    @Bind(R.id.mBtOk)Button mBtOk;
    @Bind(R.id.mBtReset)Button mBtReset;
    /**
     * Select-all box inside mHeadView; this activity is its change listener.
     */
    private CheckBox mCbSelectAll;
    @Bind(R.id.mLvCitys)ListView mLvCitys;
    private LikeCarLocationAdapter mListViewAdapter;
    ArrayList<String> checkedProvinceList = new ArrayList<>();
    ArrayList<String> checkedProvinceIDList = new ArrayList<>();
    /**
     * Header view inflated in onCreate and attached to the list only once data arrives.
     */
    private View mHeadView;
    private View layout_content;
    private View mVsEmpty;
    private TextView mTvEmptyAuction;
    /**
     * Parsed location groups, shared with the adapter; their province flags are the selection
     * state.
     */
    private List<CapitalCity> respLocationList = new ArrayList<>();
    List<LikeLocation> likeLocationList = new ArrayList<>();
    /**
     * Brand or series from the caller. It is sent as JSON in the request, or as an empty serialIds
     * when null.
     */
    private BrandSerial brandSerialTransfer;
    /**
     * Location ids the caller had already chosen, stored as strings.
     */
    private ArrayList<String> respondLocationIds = new ArrayList<>();

    @Override
    protected void handleMessageImpl(Message msg) {
        super.handleMessageImpl(msg);
        switch (msg.what) {
            // Any of these five codes hides the content, shows the retry view and closes the
            // loading dialog.
            case 90000:
            case 90002:
            case 90004:
            case 90006:
            case 90007:
                showEmptyView();
                closeLoadingDialog();
                break;
            // Reply for the location request; the content is shown before parsing.
            case Config.Task.REQUEST_CAR_LOCATION:
                layout_content.setVisibility(View.VISIBLE);
                mVsEmpty.setVisibility(View.GONE);
                processLocation();
                closeLoadingDialog();
                break;
        }
    }

    /**
     * The empty text gets a fresh listener each time; tapping it calls requestData again.
     */
    private void showEmptyView() {
        layout_content.setVisibility(View.GONE);
        mVsEmpty.setVisibility(View.VISIBLE);
        mTvEmptyAuction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData();
            }
        });
    }

    private void processLocation() {
        // Only a present reply with result 0 is parsed; any other leaves the list untouched.
        if(mCommonData != null && mCommonData.getResult() == 0) {

            //1.得到data 字符申
            String data = mCommonData.getData();
            //2.做JSONARRAY
            try {
                // A JSONException while parsing or reading an element jumps to the catch and skips
                // the adapter and pre-check steps.
                JSONArray arr = new JSONArray(data);
                //3.Item_Array 赋值给模型集合
                for(int i = 0; i < arr.length(); i++) {
                    Object json = arr.get(i);
                    String json_str = json.toString();

                    CapitalCity cp = GsonUtils.toObject(json_str, CapitalCity.class);

                    respLocationList.add(cp);
                }

                //4.生成适配器， 设置给ListView
                if(respLocationList != null && respLocationList.size() > 0) {

                    mListViewAdapter = new LikeCarLocationAdapter(respLocationList, LikeCarLocationActivity.this);

                    // The header goes in before setAdapter, which ListView required on older
                    // Android versions. With no data neither header nor adapter is attached, so
                    // the select-all box is not shown.
                    mLvCitys.addHeaderView(mHeadView);

                    mLvCitys.setAdapter(mListViewAdapter);
                }
                //6.对比选中的所有省市，
                for (Object obj : respLocationList) {
                    CapitalCity capitalCity = (CapitalCity) obj;


                    List<Province> locations = capitalCity.getLocations();


                    for (Object ob : locations) {
                        Province dProvince = (Province) ob;


                        if (respondLocationIds != null && respondLocationIds.size() > 0) {
                            for (int i = 0; i < respondLocationIds.size(); i++) {
                                if (dProvince.getLocationId().equals(respondLocationIds.get(i))) {

                                    dProvince.setIsChecked(true);
                                    mListViewAdapter.notifyDataSetChanged();
                                }
                            }
                        }

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        // The header and its select-all listener are ready before any data, so processLocation can
        // attach the header as soon as the list is filled.
        mHeadView = View.inflate(this, R.layout.location_headview, null);
        mCbSelectAll = (CheckBox) mHeadView.findViewById(R.id.mCbSelectAll);
        mCbSelectAll.setOnCheckedChangeListener(this); //全选


        // The caller must supply this extra. Its brand or series feeds requestData, and its
        // earlier locations seed respondLocationIds.
        BrandAndLocationTransfer brandAndLocationTransfer = (BrandAndLocationTransfer) getIntent().getExtras().getSerializable("brandAndLocationTransfer");
        brandSerialTransfer = brandAndLocationTransfer.getBrandSerialTransfer();
        ArrayList<LikeLocation>  likeLocationsTransfer= brandAndLocationTransfer.getLikeLocationsTransfer();
        if (likeLocationsTransfer != null && likeLocationsTransfer.size()>0){
            for (LikeLocation likeLocations : likeLocationsTransfer) {
                respondLocationIds.add(likeLocations.getLocationId().toString());
            }
        }

        //请求目标城市数据
        requestData();

    }

    private void requestData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("sessionKey", mRespLogin.getSessionKey());
        params.put("condition", "all");
        params.put("type", "1");
        // serialIds carries the Gson JSON of the brand or series object, or an empty string when
        // none was passed.
        if (brandSerialTransfer != null) {

            String brandSerialJson = new Gson().toJson(brandSerialTransfer);
            params.put("serialIds", brandSerialJson);
        } else {
            params.put("serialIds", "");
        }

        // The reply comes back to mHandler tagged REQUEST_CAR_LOCATION and is handled in
        // handleMessageImpl.
        mHttpWrapper.post(Config.Url.REQUEST_CAR_LOCATION , params, mHandler, Config.Task.REQUEST_CAR_LOCATION);
    }

    @Override
    protected void initView() {
        super.initView();
        mCommonTitle.setTitle("选择地区");
        layout_content = findViewById(R.id.layout_content);
        mVsEmpty = findViewById(R.id.mVsEmpty);
        mTvEmptyAuction = (TextView) findViewById(R.id.mTvEmptyAuction);

    }

    @Override
    protected void initListener() {
        super.initListener();
        mBtOk.setOnClickListener(this);
        mBtReset.setOnClickListener(this);
    }

    @Override
    protected int getLayoutResId() {
        // Shares the layout with the brand picker.
        return R.layout.like_car_location_select;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // OK: copy every checked location into likeLocationList, return it in a
            // LocationTransfer under "lf" with result code 0, and finish.
            case R.id.mBtOk:
                //1.把所有选中的城市名称和ID封装好
                checkedProvinceList.clear();
                checkedProvinceIDList.clear();

                //遍历界面上所有Model， 把模型上所有选中的省份名称添加到集合。
                for (Object obj : respLocationList) {
                    CapitalCity capitalCity = (CapitalCity) obj;


                    //2.对比选中的所有省市，
                    List<Province> locations = capitalCity.getLocations();



                    for (Object ob : locations) {
                        Province checkedProvince = (Province) ob;


                    //3-2.是的话就添加到集合
                    if (checkedProvince.isChecked()) {
                                LikeLocation likeLocation = new LikeLocation();
                                likeLocation.setLocationId(checkedProvince.getLocationId());
                                likeLocation.setLocationName(checkedProvince.getLocationName());

                                likeLocationList.add(likeLocation);
                            }
                        }

                }


                Intent intent = new Intent();
                LocationTransfer lf = new LocationTransfer();
                lf.setLikeLocations(likeLocationList);
                Bundle bundle = new Bundle();
                bundle.putSerializable("lf", lf);
                intent.putExtras(bundle);

                setResult(0, intent);
                finish();
                break;
            // Reset: clear every location flag, redrawing the list and the grid after each
            // location.
            case R.id.mBtReset:
                //遍历界面所有适配器数据，改成false

                for (Object obj : respLocationList) {
                    CapitalCity capitalCity = (CapitalCity) obj;


                    List<Province> locations = capitalCity.getLocations();


                    for (Object ob : locations) {
                        Province province = (Province) ob;


                        province.setIsChecked(false);
                        //刷新适配器
                        mListViewAdapter.notifyDataSetChanged();

                        //刷新省份布局
                        mListViewAdapter.getGridViewAdapter().notifyDataSetChanged();
                    }
                }

                // Unticks select-all too. If it was ticked, this fires onCheckedChanged(false),
                // which clears every flag once more; if it was already unticked, no callback runs.
                mCbSelectAll.setChecked(false);
                break;
        }
    }

    /**
     * - 把模型上所有省份的isCheck改成是否选中状态
     * - 刷新适配器
     * @param buttonView    控件对象
     * @param isChecked 是否选中
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Called when the select-all box changes. It sets every location in every group to the
        // box's state, redrawing both adapters after each one, so ticking checks all locations and
        // unticking clears them all.
        for (Object obj : respLocationList) {
            CapitalCity capitalCity = (CapitalCity) obj;

            List<Province> locations = capitalCity.getLocations();


            for (Object ob : locations) {
                Province province = (Province) ob;


                province.setIsChecked(isChecked);
                //刷新适配器
                mListViewAdapter.notifyDataSetChanged();

                //刷新省份布局
                mListViewAdapter.getGridViewAdapter().notifyDataSetChanged();
            }
        }

    }
}
