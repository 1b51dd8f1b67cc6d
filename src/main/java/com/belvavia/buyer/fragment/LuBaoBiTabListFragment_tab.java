/*
 * Shows one paged list of 路宝币 records, either the use kind or the gain kind, chosen by the type
 * argument. getList posts a page request, and handleMessageImpl handles the reply: it ends the
 * pull indicator, appends or replaces rows, tracks whether more pages exist, and posts the total
 * and used amounts on EventBus when they change. onRefresh and onLoadmore drive paging through the
 * shared fields currentPage and hasMore. A failed later page steps currentPage back, so the next
 * pull retries that page.
 */
package com.belvavia.buyer.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.adapter.LuBaoBiRecordAdapter;
import com.belvavia.buyer.custom.pulltorefresh.ClassFooter;
import com.belvavia.buyer.custom.pulltorefresh.ClassHeader;
import com.belvavia.buyer.eventbus.EventConfig;
import com.belvavia.buyer.eventbus.EventMsg;
import com.belvavia.buyer.fragment.base.BuyerFragment;
import com.belvavia.buyer.model.LuBaoBiRecordModel;
import com.belvavia.buyer.model.LuBaoBiRecordModel_item;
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

import org.greenrobot.eventbus.EventBus;

/**
 * 路宝币记录列表
 */
public class LuBaoBiTabListFragment_tab extends BuyerFragment implements OnRefreshListener, OnRefreshLoadmoreListener {

    private static final String KEY_TYPE = "KEY_TYPE";
    private int type = 1;
    private LuBaoBiRecordAdapter adapter;
    /**
     * currentPage is 1-based and is the page getList sends. pageSize 15 is both the request size
     * and the threshold for deciding whether more pages exist.
     */
    private int currentPage = 1;
    private int pageSize = 15;
    private boolean hasMore = true;
    /**
     * Holds the last posted total (index 0) and used amount (index 1) as strings, so a reply is
     * broadcast only when one of them differs.
     */
    String price[] = new String[2];
    @Bind(R.id.list_view)
    ListView listView;
    @Bind(R.id.mIvNoData)
    ImageView mIvNoData;
    @Bind(R.id.mIvNoDataText)
    TextView mIvNoDataText;
    @Bind(R.id.ll_noData)
    LinearLayout llNoData;
    @Bind(R.id.mLvCard)
    SmartRefreshLayout mLvCard;
    private List<LuBaoBiRecordModel_item> list = new ArrayList<>();

    public static LuBaoBiTabListFragment_tab getInstance(int type) {
        LuBaoBiTabListFragment_tab fragment = new LuBaoBiTabListFragment_tab();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fgm_lu_bao_bi_list_tab;
    }

    @Override
    protected void initData() {
        super.initData();
        getList();
    }

    @Override
    protected void initView() {
        super.initView();

        // A missing argument falls back to type 1. The adapter is built with the same type, and
        // getList sends whatever type holds when it runs.
        type = getArguments().getInt(KEY_TYPE, 1);
        adapter = new LuBaoBiRecordAdapter(type, getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        // Auto load-more is off, so a further page is requested only when the user pulls up and
        // onLoadmore runs.
        mLvCard.setEnableAutoLoadmore(false);
        mLvCard.setEnableRefresh(true);
        mLvCard.setEnableLoadmore(true);
        mLvCard.setOnRefreshListener(this);
        mLvCard.setOnRefreshLoadmoreListener(this);
        mLvCard.setRefreshFooter(new ClassFooter(getContext()));
        mLvCard.setRefreshHeader(new ClassHeader(getContext()));


    }

    @Override
    protected void handleMessageImpl(Message msg) {
        super.handleMessageImpl(msg);
        switch (msg.what) {
            case Config.Task.GET_LU_BAO_BI_RECORD_LIST:
                // A page-1 reply comes from the first load or a refresh, and later pages come from
                // load-more, so this ends the matching indicator whatever the outcome.
                if (currentPage == 1) {
                    mLvCard.finishRefresh();
                } else {
                    mLvCard.finishLoadmore();
                }
                if (mCommonData != null) {
                    if (mCommonData.getResult() == 0) {
                        LuBaoBiRecordModel bean = GsonUtils.toObject(mCommonData.getData(), LuBaoBiRecordModel.class);
                        // Example: a full page of 15 keeps hasMore true, while a page of 7 sets it
                        // false, so the next pull up only shows a toast. A page larger than 15
                        // leaves hasMore unchanged.
                        if (bean.getRecords().size() < pageSize) {
                            hasMore = false;
                        } else if (bean.getRecords().size() == pageSize) {
                            hasMore = true;
                        }
                        // On page 1 the old rows are dropped, so a refresh replaces the list
                        // rather than appending to it.
                        if (currentPage == 1 && list != null && list.size() > 0) {
                            list.clear();
                        }
                        // price[0] is empty before the first successful reply, so the first reply
                        // always posts. Later replies post only when the total or used amount has
                        // changed, and the array itself is the event payload.
                        if (TextUtils.isEmpty(price[0]) || !price[0].equals("" + bean.getAmountTotal()) ||
                                !price[1].equals("" + bean.getUsed())) {
                            price[0] = "" + bean.getAmountTotal();
                            price[1] = "" + bean.getUsed();
                            EventBus.getDefault().post(new EventMsg<>(EventConfig.LU_BAO_BI_TAB_FRAGMENT, price));
                        }
                        list.addAll(bean.getRecords());

                        if (list.isEmpty()) {
                            showEmpty();
                        } else {
                            llNoData.setVisibility(View.GONE);
                        }
                        adapter.setList(list);
                        adapter.notifyDataSetChanged();
                    } else if (mCommonData.getResult() == 99) {
                        llNoData.setVisibility(View.VISIBLE);
                        mIvNoDataText.setText(mCommonData.getMessage());
                        if (currentPage > 1)
                            --currentPage;
                    } else {
                        // Any other result shows the message as a toast. On page 1 the empty-state
                        // area reports a request error instead.
                        PromptUtils.showToast(mCommonData.getMessage());
                        if (currentPage > 1)
                            --currentPage;
                        else {
                            llNoData.setVisibility(View.VISIBLE);
                            mIvNoDataText.setText("请求出错");
                        }
                    }

                } else {
                    // With no response data, page 1 shows the error state and a later page only
                    // rolls back currentPage.
                    if (currentPage == 1) {
                        llNoData.setVisibility(View.VISIBLE);
                        mIvNoDataText.setText("请求出错");
                    } else {
                        --currentPage;
                    }
                }
                break;

            default:
                break;
        }
    }

    private void showEmpty() {
        llNoData.setVisibility(View.VISIBLE);
        if (type == 1) {
            mIvNoDataText.setText("您还没有路宝币使用记录");
        } else {
            mIvNoDataText.setText("您还没有路宝币获取记录");
        }
    }


    /**
     * Sends the session key, type, page size and current page as strings, tagged with the same
     * task id that handleMessageImpl matches on msg.what.
     */
    public void getList() {
        Map<String, String> params = new HashMap<>();
        params.put("sessionKey", mRespLogin.getSessionKey());
        params.put("type", type + "");
        params.put("pageSize", pageSize + "");
        params.put("currentPage", currentPage + "");
        mHttpWrapper.post(Config.Url.GET_LU_BAO_BI_RECORD_LIST, params, mHandler, Config.Task.GET_LU_BAO_BI_RECORD_LIST);

    }


    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // currentPage is raised before the request, and handleMessageImpl lowers it again if the
        // request fails.
        if (hasMore) {
            ++currentPage;
            getList();
        } else {
            mLvCard.finishLoadmore();
            PromptUtils.showToast("没有更多记录了");
        }


    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting hasMore lets load-more work again after the last page was reached. Setting
        // currentPage to 1 also makes the reply clear the old rows.
        hasMore = true;
        currentPage = 1;
        getList();
    }
}
