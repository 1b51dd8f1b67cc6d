/*
 * Brand picker. onCreate turns the brands the caller already chose into id strings and requests
 * the full brand list. The handler reply for that task is parsed into groups of brands, shown in
 * the list, and pre-checked against those ids. The check flags on the brand models are the only
 * selection state: the adapter, OK and Reset all read or write them. OK returns every checked
 * brand under the key "lf" and finishes, and Reset clears every flag. Any of five other message
 * codes swaps in an empty view whose text retries the request.
 */
package com.belvavia.buyer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.base.BuyerActivity;
import com.belvavia.buyer.adapter.LikeCarBrandAdapter;
import com.belvavia.buyer.model.BrandSerial;
import com.belvavia.buyer.model.BrandTransfer;
import com.belvavia.buyer.model.FilterBrandItemForLike;
import com.belvavia.buyer.model.FilterBrandResponseItemForLike;
import com.belvavia.buyer.utils.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class LikeCarBrandActivity extends BuyerActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    @Bind(R.id.mBtOk)Button mBtOk;
    @Bind(R.id.mBtReset)Button mBtReset;
    @Bind(R.id.mLvCitys)ListView mLvCitys;
    private LikeCarBrandAdapter mListViewAdapter;
    ArrayList<String> checkedProvinceList = new ArrayList<>();
    ArrayList<String> checkedProvinceIDList = new ArrayList<>();
    private View layout_content;
    private View mVsEmpty;
    private TextView mTvEmptyAuction;
    /**
     * Parsed brand groups. The same list instance is given to the adapter, so the flags set on its
     * items are what the rows display and what OK and Reset walk.
     */
    private List<FilterBrandResponseItemForLike> respBrandList = new ArrayList<>();
    /**
     * Checked brands gathered by OK and sent back as the result.
     */
    List<BrandSerial> likeBrandList = new ArrayList<>();
    /**
     * Brand ids the caller passed in, stored as strings so processBrand can compare them with
     * getBrandID()+"".
     */
    private ArrayList<String> respondBrandIds = new ArrayList<>();

    @Override
    protected void handleMessageImpl(Message msg) {
        super.handleMessageImpl(msg);
        switch (msg.what) {
            // These five codes all end the same way: the content is hidden, the empty view with
            // its retry text is shown, and the loading dialog is closed.
            case 90000:
            case 90002:
            case 90004:
            case 90006:
            case 90007:
                showEmptyView();
                closeLoadingDialog();
                break;
            // Reply to the brand request posted by requestData. The content is shown before
            // parsing, so it stays visible even when the result code is not 0.
            case Config.Task.LIKECARGETPICKCARBRAND:
                layout_content.setVisibility(View.VISIBLE);
                mVsEmpty.setVisibility(View.GONE);
                processBrand();
                closeLoadingDialog();
                break;
        }
    }

    /**
     * Each call sets a new click listener on the empty text, so a tap always reissues requestData
     * with the session key current at that time.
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

    private void processBrand() {
        // Parses only when the common reply exists and its result is 0; otherwise nothing is added
        // to the list.
        if(mCommonData != null && mCommonData.getResult() == 0) {

            //1.得到data 字符申
            String data = mCommonData.getData();
            //2.做JSONARRAY
            try {
                // data must be a JSON array of groups. A JSONException here or in arr.get jumps to
                // the catch, skipping the adapter and pre-check steps below.
                JSONArray arr = new JSONArray(data);
                //3.Item_Array 赋值给模型集合
                for(int i = 0; i < arr.length(); i++) {
                    Object json = arr.get(i);
                    // Each element is rendered back to a JSON string so GsonUtils can map it onto
                    // the group model with its brand array.
                    String json_str = json.toString();

                    FilterBrandResponseItemForLike cp = GsonUtils.toObject(json_str, FilterBrandResponseItemForLike.class);

                    respBrandList.add(cp);


                }

                //4.生成适配器， 设置给ListView
                if(respBrandList != null && respBrandList.size() > 0) {

                    mListViewAdapter = new LikeCarBrandAdapter(respBrandList, LikeCarBrandActivity.this);

                    mLvCitys.setAdapter(mListViewAdapter);
                }
                //6.对比选中的所有省市，
                for (Object obj : respBrandList) {
                    FilterBrandResponseItemForLike capitalCity = (FilterBrandResponseItemForLike) obj;


                    List<FilterBrandItemForLike> Brands = capitalCity.getBrandArray();


                    for (Object ob : Brands) {
                        FilterBrandItemForLike ob1 = (FilterBrandItemForLike) ob;


                        if (respondBrandIds != null && respondBrandIds.size() > 0) {
                            for (int i = 0; i < respondBrandIds.size(); i++) {
                                if (respondBrandIds.get(i).equals(ob1.getBrandID()+"")) {

                                    ob1.setChecked(true);
                                }
                            }
                        }

                    }
                }
                // The adapter was set before the flags changed, so it is told to redraw. It is
                // null when the list was empty.
                if (mListViewAdapter != null) {
                    mListViewAdapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);




        //判断是否有已经提交的数据，如果有直接添加这段代码

        BrandTransfer brandAndBrandTransfer = (BrandTransfer) getIntent().getExtras().getSerializable("brandTransfer");


        // Previous choices are optional. When present, each brand id is stored as a string for the
        // comparison in processBrand.
        if (brandAndBrandTransfer!= null && brandAndBrandTransfer.getLikeBrands() != null && brandAndBrandTransfer.getLikeBrands().size()>0){
            for (BrandSerial likeBrands : brandAndBrandTransfer.getLikeBrands()) {
                respondBrandIds.add(likeBrands.getBrandId()+"");
            }
        }

        // Asks the server for the brand list; the answer arrives later through handleMessageImpl.
        requestData();


    }

    private void requestData() {
        Map<String, String> map = new HashMap<>();
        // Posts sessionKey, type "1" and condition "all". mHttpWrapper delivers the reply to
        // mHandler tagged with LIKECARGETPICKCARBRAND, which handleMessageImpl matches.
        map.put("sessionKey", mRespLogin.getSessionKey());
        map.put("type", "1");
        map.put("condition", "all");
        mHttpWrapper.post(Config.Url.GETPICKCARBRAND , map, mHandler, Config.Task.LIKECARGETPICKCARBRAND );
    }

    @Override
    protected void initView() {
        super.initView();
        mCommonTitle.setTitle("选择品牌");
        layout_content = findViewById(R.id.layout_content);
        mVsEmpty = findViewById(R.id.mVsEmpty);
        mTvEmptyAuction = (TextView) findViewById(R.id.mTvEmptyAuction);
        // mTvSelect is filled in by the generated binder, so this line needs binding to have
        // happened first.
        mTvSelect.setText("请选择品牌");


    }
    @Bind(R.id.mTvSelect)TextView mTvSelect;

    @Override
    protected void initListener() {
        super.initListener();
        mBtOk.setOnClickListener(this);
        mBtReset.setOnClickListener(this);
    }

    @Override
    protected int getLayoutResId() {
        // Same layout as the location picker, which is why both binders look up the same ids.
        return R.layout.like_car_location_select;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // OK: collect every checked brand from the models, wrap them for the caller and close.
            case R.id.mBtOk:
                //1.把所有选中的城市名称和ID封装好
                checkedProvinceList.clear();
                checkedProvinceIDList.clear();

                //遍历界面上所有Model， 把模型上所有选中的省份名称添加到集合。
                for (Object obj : respBrandList) {
                    FilterBrandResponseItemForLike capitalCity = (FilterBrandResponseItemForLike) obj;


                    //2.对比选中的所有省市，
                    List<FilterBrandItemForLike> Brands = capitalCity.getBrandArray();



                    for (Object ob : Brands) {
                        FilterBrandItemForLike checkedProvince = (FilterBrandItemForLike) ob;


                        //3-2.是的话就添加到集合
                        if (checkedProvince.isChecked()) {

                            BrandSerial likeBrand = new BrandSerial();
                            likeBrand.setBrandId(checkedProvince.getBrandID()+"");
                            likeBrand.setBrandName(checkedProvince.getBrandName());

                            likeBrandList.add(likeBrand);
                        }
                    }

                }


                Intent intent = new Intent();
                BrandTransfer lf = new BrandTransfer();
                lf.setLikeBrandss(likeBrandList);
                Bundle bundle = new Bundle();
                bundle.putSerializable("lf", lf);
                intent.putExtras(bundle);

                // Result code 0 with a BrandTransfer under "lf"; finish returns to the caller.
                setResult(0, intent);
                finish();
                break;
            // Reset: uncheck every brand, redrawing the list and the adapter's inner grid after
            // each one.
            case R.id.mBtReset:
                //遍历界面所有适配器数据，改成false
                for (Object obj : respBrandList) {
                    FilterBrandResponseItemForLike capitalCity = (FilterBrandResponseItemForLike) obj;


                    List<FilterBrandItemForLike> Brands = capitalCity.getBrandArray();


                    for (Object ob : Brands) {
                        FilterBrandItemForLike province = (FilterBrandItemForLike) ob;

                        province.setChecked(false);
                        //刷新适配器
                        mListViewAdapter.notifyDataSetChanged();

                        //刷新省份布局
                        mListViewAdapter.getGridViewAdapter().notifyDataSetChanged();
                    }
                }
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
        // Applies one checked state to every brand in every group, and redraws both the list
        // adapter and its grid adapter after each brand.
        for (Object obj : respBrandList) {
            FilterBrandResponseItemForLike capitalCity = (FilterBrandResponseItemForLike) obj;


            List<FilterBrandItemForLike> Brands = capitalCity.getBrandArray();


            for (Object ob : Brands) {
                FilterBrandItemForLike province = (FilterBrandItemForLike) ob;


                province.setChecked(isChecked);
                //刷新适配器
                mListViewAdapter.notifyDataSetChanged();

                //刷新省份布局
                mListViewAdapter.getGridViewAdapter().notifyDataSetChanged();
            }
        }


    }
}
