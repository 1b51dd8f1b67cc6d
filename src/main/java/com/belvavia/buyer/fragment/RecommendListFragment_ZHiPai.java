/*
 * Shows a paged, pull-to-refresh list of direct-auction cars that the user can reorder through a
 * filter panel. The base list fragment drives the cycle: initData shows a progress dialog and
 * calls getList, which posts the session key, paging values and filterType to the server. The
 * reply comes back through handleMessageImpl, where the shared list handling runs, the adapter
 * receives mList and the dialog closes. The filter icon in the title opens a hidden panel whose
 * labels set filterType and call refresh, which restarts paging at page one. Views are bound in
 * onCreateView and released in onDestroyView.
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

/**
 * 直拍列表
 */
public class RecommendListFragment_ZHiPai extends BuyerListFragment<ZhiPai_List_Model> {


    /**
     * Created in initListAdapter; updateListAdapter and handleMessageImpl both use it afterwards.
     */
    RecommendAdapter_ZHiPai adapter;
    @Bind(R.id.lv_recommend)
    PullToRefreshListView lvRecommend;
    /**
     * Time in ms of the last item click that opened a detail page; it starts at 0, so the first
     * click always goes through.
     */
    long t=0;
    boolean showDialog;//是否显示对话框


    private int filterType;//0推荐列表（默认） 1评分最高 2 里程最低 3包邮 4 秒拍

    @Bind(R.id.rl_shai_xuan_parent)
    RelativeLayout rlShaiXuanParent;//类型筛选父类
    @Bind(R.id.tv_shai_xuan_01)
    TextView tvShaiXuan01;//类型筛选0
    @Bind(R.id.tv_shai_xuan_02)
    TextView tvShaiXuan02;//排序规则1
    @Bind(R.id.tv_shai_xuan_03)
    TextView tvShaiXuan03;//排序规则2
    @Bind(R.id.tv_shai_xuan_04)
    TextView tvShaiXuan04;//排序规则3
    @Bind(R.id.tv_shai_xuan_05)
    TextView tv_shai_xuan_05;//排序规则4
    @Bind(R.id.ll_menu)
    LinearLayout llMenu;


    /**
     * The flag goes into the arguments Bundle, which Android keeps when it recreates the fragment,
     * whereas a plain field would be lost.
     */
    public static RecommendListFragment_ZHiPai getInstance(boolean showDialog) {
        RecommendListFragment_ZHiPai instance = new RecommendListFragment_ZHiPai();

        Bundle bundle = new Bundle();

        bundle.putBoolean("showDialog", showDialog);

        instance.setArguments(bundle);

        return instance;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fgm_recommend_list_layout;
    }

    @Override
    protected void initView() {
        super.initView();

        mCommonTitle.setTitle("示例直拍");
        mCommonTitle.setImgRight(R.mipmap.img_shai_xuan);
        // Marks the first label to match filterType's default of 0; the panel stays hidden until
        // btnRight shows it.
        tvShaiXuan01.setSelected(true);
        rlShaiXuanParent.setVisibility(View.GONE);

    }

    @Override
    protected void initData() {
        super.initData();


        // The dialog opened here is closed in handleMessageImpl once the list reply arrives.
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

    public void btnRight() {
        //显示分类
        rlShaiXuanParent.setVisibility(View.VISIBLE);
    }

    @Override
    public void getList() {
        // All values are sent as strings; the reply is posted to mHandler tagged
        // GET_ZHI_PAI_CAR_LIST, which is the case handleMessageImpl switches on.
        HashMap<String, String> params = new HashMap<>();

        params.put("sessionKey", mRespLogin.getSessionKey());
        params.put("currentPage", "" + currentPage);
        params.put("pageSize", "" + pageSize);
        params.put("filterType", "" + filterType);


        mHttpWrapper.post(Config.Url.GET_ZHI_PAI_CAR_LIST, params, mHandler, Config.Task.GET_ZHI_PAI_CAR_LIST);
    }

    @Override
    protected List getParsedList() {
        // The anonymous TypeToken subclass keeps the element type List<ZhiPai_List_Model> at run
        // time, so Gson builds typed objects instead of maps.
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
                //跳直拍详情页
                long currentTime = System.currentTimeMillis();
                // Clicks less than 1000 ms after the last accepted one are dropped and do not move
                // t. For example, if a click is accepted at 5000, a click at 5800 is ignored and
                // one at 6000 opens the page.
                if (currentTime - t < 1000) {
                    //不跳转
                } else {
                    //跳转
                    t = currentTime;

                    Bundle bundle = new Bundle();
                    // position is offset by one against mList, so the row at position 1 reads
                    // mList.get(0).
                    bundle.putString("carId", "" + mList.get(position - 1).getCarId());
                    forward(getActivity(), DirectAuctionDetailsFragmentActivity.class, bundle);
                }
            }
        });

    }

    @Override
    public void handleMessageImpl(Message msg) {
        super.handleMessageImpl(msg);

        switch (msg.what) {
            case Config.Task.GET_ZHI_PAI_CAR_LIST:
                //获取直拍列表

                handCommonData();//处理列表数据
                // The adapter receives mList only after handCommonData has run for this reply.
                adapter.setList(mList);

                closeLoadingDialog();
                break;
        }
    }

    @Override
    public void handleEmpty() {
        super.handleEmpty();
        // After the base empty handling, swaps in this list's own image and message and hides the
        // reload control.
        setImage(R.mipmap.no_recommend_car);
        setText("抱歉！暂无直拍车辆");
        setReloadShow(View.INVISIBLE);

    }

    /*刷新当前页面*/
    public void refresh() {
        showCommonProgressDialog(true);

        // Paging restarts at page 1 with hasMore reset, so a new filterType loads from its first
        // page instead of continuing the old page count.
        currentPage = 1;
        hasMore = true;

        getList();
    }


    @OnClick({R.id.tv_shai_xuan_01, R.id.tv_shai_xuan_02, R.id.tv_shai_xuan_03, R.id.tv_shai_xuan_05, R.id.rl_shai_xuan_parent, R.id.tv_shai_xuan_04})
    public void onViewClicked(View view) {
        // Each label hides the panel, selects only itself, sets filterType and reloads. The label
        // numbers are not the filterType values: tv_shai_xuan_04 sets 3 and tv_shai_xuan_05 sets
        // 4. A tap on the panel background only hides it.
        switch (view.getId()) {
            case R.id.rl_shai_xuan_parent:
                //分类父类消失
                rlShaiXuanParent.setVisibility(View.GONE);
                break;
            case R.id.tv_shai_xuan_01:
                //推荐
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
                //评分最高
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
                //里程最低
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
                //秒拍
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
                //包邮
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
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds against the view returned by super.onCreateView; the bound fields stay null until
        // this runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets every bound field to null, so code that runs after this point finds no views
        // in them.
        ButterKnife.unbind(this);
    }
}
