/*
 * Lets the user pick a province and then a city from two lists, and returns both to the caller.
 * The provinces are requested once data setup runs. Tapping a province records its position and
 * requests that province's cities. Both requests go through the shared HTTP wrapper and return
 * through handleMessageImpl, which parses the response data into a list and gives it to one of two
 * instances of the same adapter. Tapping a city puts the remembered province and the chosen city
 * into the result intent and finishes the activity.
 */
package com.belvavia.buyer.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.base.BuyerActivity;
import com.belvavia.buyer.model.CityBean;
import com.belvavia.buyer.model.CommonBuyerProcess;
import com.belvavia.buyer.model.ProvinceBean;
import com.belvavia.buyer.utils.GsonUtils;
import com.belvavia.buyer.utils.PromptUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择省市
 */
public class ChoiceProvinceCity extends BuyerActivity {
    @Bind(R.id.lv_province)
    ListView lvProvince;
    @Bind(R.id.lv_city)
    ListView lvCity;

    /**
     * Both lists use this one adapter class. Each adapter starts empty and is filled by setList
     * once its request returns.
     */
    Province_CityAdapter<ProvinceBean> adapterProvince;
    Province_CityAdapter<CityBean> adapterCity;

    List<ProvinceBean> listProvince;
    List<CityBean> listCity;

    /**
     * Index into listProvince of the last tapped province. It is read when a city is tapped, so it
     * should refer to the province whose cities are loaded.
     */
    private int choiceProvincePosition;

    @Override
    protected int getLayoutResId() {
        return R.layout.act_choice_province_city;
    }

    @Override
    protected void initView() {
        super.initView();
        mCommonTitle.setTitle("选择城市");
        adapterProvince = new Province_CityAdapter<>(this);
        adapterCity = new Province_CityAdapter<>(this);
        lvProvince.setAdapter(adapterProvince);
        lvCity.setAdapter(adapterCity);
    }

    @Override
    protected void initListener() {
        super.initListener();
        lvProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is stored before the request so that the city click handler can
                // look up the province later.
                choiceProvincePosition = position;
                getCity(listProvince.get(position).getProvinceId());
            }
        });

        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The province comes from the stored position, so the result pairs the chosen city
                // with the last tapped province. putExtra accepts these beans only as Serializable
                // or Parcelable types.
                intent.putExtra("province", listProvince.get(choiceProvincePosition));
                intent.putExtra("city", listCity.get(position));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        getProvince();
    }

    /**
     * 获取全国省份
     */
    public void getProvince() {
        showCommonProgressDialog(true);
        Map<String, String> map = new HashMap<>();
        // The session key from the login response goes with each request. A result code of 1 in
        // the reply is handled as an invalid session.
        map.put("sessionKey", mRespLogin.getSessionKey());
        mHttpWrapper.get(Config.Url.GET_PROVINCE, map, mHandler, Config.Task.GET_PROVINCE);
    }

    /**
     * 获取城市
     *
     * @param provinceId
     */
    public void getCity(String provinceId) {
        showCommonProgressDialog(false);
        Map<String, String> map = new HashMap<>();
        map.put("sessionKey", mRespLogin.getSessionKey());
        // provinceId comes from the tapped ProvinceBean.
        map.put("provinceId", provinceId);
        mHttpWrapper.get(Config.Url.GET_CITY, map, mHandler, Config.Task.GET_CITY);
    }

    @Override
    protected void handleMessageImpl(Message msg) {
        super.handleMessageImpl(msg);
        // Both branches read the result code from mCommonData. A code of 0 means success, and the
        // data is parsed into beans. A code of 1 goes to the session-invalid flow. Any other code
        // shows the server message as a toast.
        switch (msg.what) {
            case Config.Task.GET_PROVINCE:
                closeLoadingDialog();
                if (mCommonData.getResult() == 0) {
                    // The anonymous TypeToken subclass captures List<ProvinceBean> as a runtime
                    // Type, so the parser knows which element type to build.
                    listProvince = (List<ProvinceBean>) GsonUtils.toList(mCommonData.getData(), new TypeToken<List<ProvinceBean>>() {
                    }.getType());
                    showChoiceProvince();
                } else if (mCommonData.getResult() == 1) {
                    CommonBuyerProcess.sessionInvalid(ChoiceProvinceCity.this);
                } else {
                    PromptUtils.showToast(mCommonData.getMessage());
                }
                break;
            case Config.Task.GET_CITY:
                closeLoadingDialog();
                if (mCommonData.getResult() == 0) {
                    // This replaces the whole city list, so city positions from an earlier
                    // province no longer apply.
                    listCity = (List<CityBean>) GsonUtils.toList(mCommonData.getData(), new TypeToken<List<CityBean>>() {
                    }.getType());
                    showChoiceCity();
                } else if (mCommonData.getResult() == 1) {
                    CommonBuyerProcess.sessionInvalid(ChoiceProvinceCity.this);
                } else {
                    PromptUtils.showToast(mCommonData.getMessage());
                }
                break;
        }
    }

    public void showChoiceProvince() {
        adapterProvince.setList(listProvince);
    }

    public void showChoiceCity() {
        adapterCity.setList(listCity);
    }


    /**
     * Generic list adapter shared by both lists. The row text is chosen by the runtime type of the
     * bean. An item that is neither a ProvinceBean nor a CityBean keeps whatever text its recycled
     * row already had.
     */
    class Province_CityAdapter<T> extends BaseAdapter {
        private List<T> list = new ArrayList<>();
        private Context context;

        public Province_CityAdapter(Context context) {
            this.context = context;
        }

        /**
         * Keeps the caller's list reference and redraws the list. The list must not be null, since
         * getCount calls size on it.
         */
        public void setList(List<T> list) {
            this.list = list;
            notifyDataSetChanged();
        }


        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            // The position is wrapped modulo the size. For example, position 5 in a 3-item list
            // gives item 2. With an empty list the modulo throws ArithmeticException. getView
            // indexes the list directly, without this wrap.
            return list.get(position % list.size());
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so an id is not tied to an item across setList
            // calls.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Each row is inflated once and then recycled. The holder kept in the view tag avoids
            // repeating the id lookup when a row is reused.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.choice_province_city_adapter, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            T bean = list.get(position);

            if (bean instanceof ProvinceBean) {
                holder.tvProvinceCity.setText(((ProvinceBean) bean).getProvinceName());
            } else if (bean instanceof CityBean) {
                holder.tvProvinceCity.setText(((CityBean) bean).getCityName());
            }

            return convertView;
        }

        /**
         * Holds one row's text view, bound from the inflated row layout.
         */
        class ViewHolder {
            @Bind(R.id.tv_province_city)
            TextView tvProvinceCity;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
