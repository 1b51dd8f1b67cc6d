/*
 * Shows a paged, pull-to-refresh list of cars under a pop-up panel of status filters. Each request
 * posts the session key, page, page size and filterType, and the reply returns through mHandler to
 * handleMessageImpl, which hands mList to the adapter. The title bar's right icon opens the filter
 * panel. Picking an option stores a filterType from 0 to 4, marks only that label as selected,
 * hides the panel and reloads from page 1. Tapping a row opens the detail screen for that car's
 * id, at most once per second.
 */
package com.belvavia.buyer.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.adapter.RecommendAdapter_ZHiPai;
import com.belvavia.buyer.model.ZhiPai_List_Model;
import com.belvavia.buyer.utils.GsonUtils;

import java.util.HashMap;
import java.util.List;

/***
 * @desc 推荐车源（路宝伙伴拍）列表界面
 ***/
public class RecommendListFragment_HuoBanPai extends BuyerListFragment<ZhiPai_List_Model> {

    @Bind(R.id.lv_recommend)
    PullToRefreshListView lvRecommend;
    /**
     * Created in initListAdapter; handleMessageImpl and updateListAdapter both go through it, so
     * it must exist before the first reply arrives.
     */
    RecommendAdapter_ZHiPai adapter;
    @Bind(R.id.tv_shai_xuan_01)
    TextView tvShaiXuan01;
    @Bind(R.id.tv_shai_xuan_02)
    TextView tvShaiXuan02;
    @Bind(R.id.tv_shai_xuan_03)
    TextView tvShaiXuan03;
    @Bind(R.id.tv_shai_xuan_04)
    TextView tvShaiXuan04;
    @Bind(R.id.tv_shai_xuan_05)
    TextView tv_shai_xuan_05;
    @Bind(R.id.rl_shai_xuan_parent)
    RelativeLayout rlShaiXuanParent;
    /**
     * Sent with every request. It starts at 0, which matches the first label being selected by
     * initShaiXuan, and onViewClicked sets it to a value from 0 to 4.
     */
    private int filterType;

    boolean showDialog;

    @Bind(R.id.ll_menu)
    LinearLayout llMenu;

    /**
     * The flag is stored in the arguments bundle under the key "showDialog" and is not copied into
     * the field here.
     */
    public static RecommendListFragment_HuoBanPai getInstance(boolean showDialog) {
        RecommendListFragment_HuoBanPai f = new RecommendListFragment_HuoBanPai();
        Bundle b = new Bundle();
        b.putBoolean("showDialog", showDialog);
        f.setArguments(b);
        return f;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fgm_recommend_list_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        mCommonTitle.setTitle("路宝伙伴拍");
        mCommonTitle.setImgRight(R.mipmap.img_shai_xuan);
        initShaiXuan();
    }

    /**
     * Resets the panel to its default state. The first label is selected and the panel is hidden.
     * The fifth label is GONE, so only four options show.
     */
    public void initShaiXuan() {

        tvShaiXuan01.setSelected(true);
        rlShaiXuanParent.setVisibility(View.GONE);
        tvShaiXuan01.setText("请选择");
        tvShaiXuan02.setText("已报价");
        tvShaiXuan03.setText("请等待结果");
        tvShaiXuan04.setText("已确认委托");
        tv_shai_xuan_05.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        super.initData();
        // The dialog goes up before the first request; handleMessageImpl calls closeLoadingDialog
        // once the car-list reply has been handled.
        showCommonProgressDialog(true);
        getList();
    }

    /**
     * The filter icon sits in this fragment's own title bar, whose taps come here.
     */
    @Override
    public void btnRightOnClick(String tag) {
        btnRight();
    }

    /**
     * Only shows the panel; every path that hides it again runs through onViewClicked.
     */
    public void btnRight() {
        rlShaiXuanParent.setVisibility(View.VISIBLE);
    }

    @Override
    public void getList() {
        // currentPage and pageSize come from the base class and are sent as strings. filterType
        // carries whichever option was last picked.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("sessionKey", mRespLogin.getSessionKey());
        params.put("currentPage", "" + currentPage);
        params.put("pageSize", "" + pageSize);
        params.put("filterType", "" + filterType);
        // The task id tags the reply so that the switch in handleMessageImpl can pick it out from
        // other messages.
        mHttpWrapper.post(Config.Url.GET_HUO_BAN_PAI_CAR_LIST, params, mHandler, Config.Task.GET_HUO_BAN_PAI_CAR_LIST);
    }

    @Override
    protected List getParsedList() {
        // The anonymous TypeToken subclass keeps the full List<ZhiPai_List_Model> type at runtime,
        // which Gson needs to build the elements as that model rather than as generic maps.
        return GsonUtils.toList(mCommonData.getData(), new TypeToken<List<ZhiPai_List_Model>>() {
        }.getType());
    }

    @Override
    protected void initListAdapter() {
        adapter = new RecommendAdapter_ZHiPai(getActivity());
        lvRecommend.setAdapter(adapter);
    }

    @Override
    protected PullToRefreshListView getListView() {
        return lvRecommend;
    }

    @Override
    public void updateListAdapter() {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initListener() {
        super.initListener();
        lvRecommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // t starts at 0, so the first tap always passes. After an accepted tap at 5000 ms,
                // a tap at 5600 ms is ignored and one at 6000 ms is accepted, since 6000 - 5000 =
                // 1000.
                long t2 = System.currentTimeMillis();
                if (t2 - t >= 1000) {
                    t = t2;
                    Bundle b = new Bundle();
                    // The list's first row is the pull-to-refresh header, so row position 1 maps
                    // to mList index 0.
                    b.putString("carId", mList.get(position - 1).getCarId() + "");
                    forward(getActivity(), HuoBanAuctionDetailsFragmentActivity.class, b);
                }
            }
        });
    }


    @Override
    public void handleMessageImpl(Message msg) {
        // The base class handles the message first; only the car-list task gets extra work here.
        super.handleMessageImpl(msg);
        switch (msg.what) {
            case Config.Task.GET_HUO_BAN_PAI_CAR_LIST:
                handCommonData();
                // This runs after handCommonData, so the adapter is given the list as it stands
                // once the reply has been handled.
                adapter.setList(mList);
                closeLoadingDialog();
                break;
        }
    }

    @Override
    public void handleEmpty() {
        super.handleEmpty();
        // These set the empty state's picture and text; the reload control is made invisible but
        // keeps its space.
        setImage(R.mipmap.no_recommend_car);
        setText("抱歉！暂无伙伴拍车辆");
        setReloadShow(View.INVISIBLE);
    }

    /**
     * Shared by every filter option. Paging restarts at page 1 and hasMore is reset, so results
     * for the new filterType load from the start and can be paged further.
     */
    public void refresh() {
        showCommonProgressDialog(true);
        currentPage = 1;
        hasMore = true;
        getList();
    }

    long t;

    /**
     * tv_shai_xuan_05 maps to filterType 4 and tv_shai_xuan_04 to 3, so the case order below is
     * not the id order.
     */
    @OnClick({R.id.tv_shai_xuan_01, R.id.tv_shai_xuan_02, R.id.tv_shai_xuan_03, R.id.tv_shai_xuan_05, R.id.rl_shai_xuan_parent, R.id.tv_shai_xuan_04})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_shai_xuan_parent:
                // A tap on the backdrop only closes the panel; filterType and the list stay as
                // they were.
                rlShaiXuanParent.setVisibility(View.GONE);
                break;
            case R.id.tv_shai_xuan_01:
                // Every option case follows the same steps: hide the panel, select only its own
                // label, set its filterType, then call refresh.
                rlShaiXuanParent.setVisibility(View.GONE);
                tvShaiXuan01.setSelected(true);
                tvShaiXuan02.setSelected(false);
                tvShaiXuan03.setSelected(false);
                tvShaiXuan04.setSelected(false);
                tv_shai_xuan_05.setSelected(false);
                filterType = 0;
                refresh();
                break;
            case R.id.tv_shai_xuan_02:
                rlShaiXuanParent.setVisibility(View.GONE);
                tvShaiXuan01.setSelected(false);
                tvShaiXuan02.setSelected(true);
                tvShaiXuan03.setSelected(false);
                tvShaiXuan04.setSelected(false);
                tv_shai_xuan_05.setSelected(false);
                filterType = 1;
                refresh();
                break;
            case R.id.tv_shai_xuan_03:
                rlShaiXuanParent.setVisibility(View.GONE);
                tvShaiXuan01.setSelected(false);
                tvShaiXuan02.setSelected(false);
                tvShaiXuan03.setSelected(true);
                tvShaiXuan04.setSelected(false);
                tv_shai_xuan_05.setSelected(false);
                filterType = 2;
                refresh();
                break;
            case R.id.tv_shai_xuan_05:
                rlShaiXuanParent.setVisibility(View.GONE);
                tvShaiXuan01.setSelected(false);
                tvShaiXuan02.setSelected(false);
                tvShaiXuan03.setSelected(false);
                tvShaiXuan04.setSelected(false);
                tv_shai_xuan_05.setSelected(true);
                filterType = 4;
                refresh();
                break;
            case R.id.tv_shai_xuan_04:
                rlShaiXuanParent.setVisibility(View.GONE);
                tvShaiXuan01.setSelected(false);
                tvShaiXuan02.setSelected(false);
                tvShaiXuan03.setSelected(false);
                tvShaiXuan04.setSelected(true);
                tv_shai_xuan_05.setSelected(false);
                filterType = 3;
                refresh();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the root view that super.onCreateView returns, so the bound fields are
        // only set once it has run.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears every bound field, so nothing may touch them after the view is destroyed.
        ButterKnife.unbind(this);
    }
}
