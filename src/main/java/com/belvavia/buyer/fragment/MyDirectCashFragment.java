/*
 * Shows a total amount and a paged list of records in a RecyclerView inside a SmartRefreshLayout,
 * with two buttons that open other screens. initView sets up the refresh layout and the list,
 * initData attaches the adapter, and onResume restarts paging from page one and sends the request.
 * Pull-down resets to page one, and pull-up raises currentPage while hasMore is true.
 * handleMessageImpl parses each GETYAJINLIST reply, updates the total, replaces or appends
 * records, toggles the no-data panel and finishes whichever refresh animation is open.
 */
package com.belvavia.buyer.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.BankAccountSettingActivity;
import com.belvavia.buyer.activity.TopUpActivity;
import com.belvavia.buyer.adapter.DirectCashListAdapter;
import com.belvavia.buyer.custom.MultiItemDivider;
import com.belvavia.buyer.custom.pulltorefresh.ClassFooter;
import com.belvavia.buyer.custom.pulltorefresh.ClassHeader;
import com.belvavia.buyer.fragment.base.BuyerFragment;
import com.belvavia.buyer.model.MyDirectCashModel;
import com.belvavia.buyer.utils.GsonUtils;
import com.belvavia.buyer.utils.PromptUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyDirectCashFragment extends BuyerFragment  implements OnRefreshListener, OnRefreshLoadmoreListener {
    /**
     * onLoadmore raises this before requesting, and the failure paths lower it again, so after a
     * reply it points at the last page actually loaded.
     */
    private int currentPage = 1; // 当前页面
    /**
     * Sent as pageSize and compared with each reply's record count to decide hasMore.
     */
    private int pageSize = 10; // 每页请求数
    /**
     * Read only by onLoadmore, and reset to true on resume and on pull-down.
     */
    private boolean hasMore = true; //是否有更多数据
    /**
     * The same instance is given to the adapter in initData; replies only clear and append to it.
     */
    private List<MyDirectCashModel.RecordsBean> mList = new ArrayList<>();
    DirectCashListAdapter mCardAdapter; //adapter
    @Bind(R.id.mRecyclerView)
    RecyclerView ry_view;
    @Bind(R.id.mLvCard)
    SmartRefreshLayout mSmartRefreshLayout;//下拉刷新布局
    @Bind(R.id.mTvCash)
    TextView mTvCash;//显示总金额
    @Bind(R.id.mRbReCharge)
    Button mRbReCharge;
    @Bind(R.id.mRbDraw)
    Button mRbDraw;
    public TextView mTvListText;//无数据和无网络加载时的显示文字
    @Bind(R.id.ll_noData)
    LinearLayout ll_noData;

    @Override
    protected int getLayoutResId() {
        return R.layout.fgm_direct_cash;

    }

    @Override
    protected void initView() {
        super.initView();
        initRecycleView();
    }

    /**
     * 初始化RecyclerView及刷新布局
     */
    private void initRecycleView() {
        // With auto load-more off, the next page is requested from the user's pull-up rather than
        // on reaching the end of the list.
        mSmartRefreshLayout.setEnableAutoLoadmore(false);//设置是否自动加载更多
        mSmartRefreshLayout.setEnableRefresh(true);//设置是否启用下拉刷新功能
        mSmartRefreshLayout.setEnableLoadmore(true);//设置是否启用加载更多功能
        ry_view.setLayoutManager(new LinearLayoutManager(getContext()));
        mSmartRefreshLayout.setOnRefreshListener(this);
        // Both pull-down and pull-up callbacks land in this fragment's onRefresh and onLoadmore.
        mSmartRefreshLayout.setOnRefreshLoadmoreListener(this);
        mSmartRefreshLayout.setRefreshFooter(new ClassFooter(getContext()));
        mSmartRefreshLayout.setRefreshHeader(new ClassHeader(getContext()));
        MultiItemDivider itemDivider = new MultiItemDivider(getContext(), 1, R.drawable.custom_divider);
        itemDivider.setDividerMode(0);
        ry_view.addItemDecoration(itemDivider);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mRbReCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //充值
                Intent i = new Intent(getActivity(), TopUpActivity.class);
                getActivity().startActivity(i);
            }
        });
        mRbDraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //提现
                Bundle bundle=new Bundle();
                // The type value travels to the opened activity through forward, and that activity
                // decides its meaning.
                bundle.putInt("type",2);
                forward(getActivity(),BankAccountSettingActivity.class,false,bundle);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The adapter is created after initView, so ry_view already has its layout manager when
        // the adapter is set.
        mCardAdapter = new DirectCashListAdapter(getContext(),mList);
        ry_view.setAdapter(mCardAdapter);
    }

    @Override
    public void onResume() {
        // The first load happens here rather than in initData, and every return to the fragment
        // reloads from page one, replacing pages that load-more had appended.
        super.onResume();
        hasMore=true;
        currentPage=1;
        getList();//请求数据
    }

    private void getList() {
        showCommonProgressDialog(true); //显示加载框
        Map<String, String> params = new HashMap<>();
        params.put("sessionKey", mRespLogin.getSessionKey()); //身份识别
        // Both paging numbers are sent as decimal strings.
        params.put("currentPage", currentPage + ""); //当前页码
        params.put("pageSize", pageSize + "");
        mHttpWrapper.post(Config.Url.GETYAJINLIST, params, mHandler, Config.Task.GETYAJINLIST);

    }

    @Override
    public void handleMessageImpl(Message msg) {
        closeLoadingDialog();//关闭加载框
        super.handleMessageImpl(msg);
        switch (msg.what) {

            case Config.Task.GETYAJINLIST:
                if (mCommonData != null) {

                    if (mCommonData.getResult().intValue() == 0) {
                        //应答信息
                        MyDirectCashModel mytDirectCashModel = GsonUtils.toObject(mCommonData.getData(), MyDirectCashModel.class);
                        assert mytDirectCashModel != null;
                        // The total is shown before the record list is checked, so it updates even
                        // when the reply has no records array.
                        mTvCash.setText(mytDirectCashModel.getAmountTotal()+"元");
                        List<MyDirectCashModel.RecordsBean> list =mytDirectCashModel.getRecords();
                        if (list!=null)
                        {
                            // With pageSize 10, a reply of 7 records sets hasMore to false and
                            // stops further load-more, while exactly 10 keeps it true.
                            if (list.size() < pageSize) { //判断是否有更多数据
                                hasMore = false;
                            } else if (list.size() == pageSize) {
                                hasMore = true;
                            }
                            // Page one replaces the list, and later pages are appended to it.
                            if (currentPage == 1 && mList.size() > 0) { //当前页为第一页并且列表中有数据，执行清空
                                mList.clear();
                            }
                            // The no-data panel depends only on page one's size, so an empty later
                            // page leaves it hidden.
                            if (currentPage == 1) {
                                if (list.size()==0)
                                {
                                    ll_noData.setVisibility(View.VISIBLE);
                                }
                                else
                                {
                                    ll_noData.setVisibility(View.GONE);
                                }
                                mSmartRefreshLayout.finishRefresh();
                            } else {
                                mSmartRefreshLayout.finishLoadmore();
                            }
                            assert mList != null;
                            mList.addAll(list); //添加列表元素
                            // refreshList is the adapter's own update call, and mList has already
                            // been changed in place.
                            mCardAdapter.refreshList();
                        }
                        else {
                            // When the reply has no records array, a failed load-more is rolled
                            // back one page, while page one stays at 1.
                            if (currentPage == 1) {
                                mSmartRefreshLayout.finishRefresh();
                            } else {
                                mSmartRefreshLayout.finishLoadmore();
                                currentPage--;
                            }
                        }
                    }
                    else {    //result 非 0
                        PromptUtils.showToast(mCommonData.getMessage()); //提示服务器返回的错误信息
                        // The same rollback happens on a nonzero result, after the server message
                        // is shown, and currentPage decides whether the header or the footer
                        // animation is finished.
                        if (currentPage == 1) {
                            mSmartRefreshLayout.finishRefresh();
                        } else {
                            mSmartRefreshLayout.finishLoadmore();
                        }
                        if (currentPage > 1) //currentPage 自减
                            currentPage--;
                    }
                }
                break;
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // For example, after page 3 returned 10 records, a pull-up requests page 4. Once a short
        // page has set hasMore to false, a pull-up only closes the footer and shows the
        // no-more-records message.
        if (hasMore) {
            currentPage++;
            getList();
        } else {
            mSmartRefreshLayout.finishLoadmore();
            PromptUtils.showToast("没有更多记录了");
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pull-down starts over from page one, and the reply clears mList before adding the new
        // records.
        hasMore=true;
        currentPage=1;
        getList();//请求数据
    }
}
