/*
 * Lists obtained points page by page on top of BuyerListFragment, which supplies the paging
 * fields, mList and the error-view widgets. This class provides the request, the parsing of a
 * reply into a list, the adapter and the text and icons for the empty and network-error states.
 * Replies reach handleMessageImpl, which sends the GET_OBTAIN_INTEGRAL task to the inherited
 * handCommonData and the failure codes to handleNetError.
 */
package com.belvavia.buyer.fragment;

import android.os.Message;
import android.util.Log;
import android.view.View;

import butterknife.Bind;

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.adapter.ObtainIntegralAdapter;
import com.belvavia.buyer.model.RespObtainIntegral;
import com.belvavia.buyer.utils.GsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  获取积分
 */
public class ObtainIntegralFragment extends BuyerListFragment{
    ObtainIntegralAdapter mAdapter;
    @Bind(R.id.mLvBidCar)
    PullToRefreshListView mListView;//下拉刷新ListView

    @Override
    protected int getLayoutResId() {
        return R.layout.fgm_bid_list;
    }

    @Override
    public void getList() {
        showCommonProgressDialog(true); //显示加载框
        Map<String, String> params = new HashMap<>();
        params.put("sessionKey", mRespLogin.getSessionKey()); //身份识别
        // pageSize and currentPage are inherited from BuyerListFragment and sent as strings.
        params.put("pageSize", pageSize + ""); //每页条目数
        params.put("currentPage", currentPage + ""); //当前页页码
        mHttpWrapper.post(Config.Url.GET_OBTAIN_INTEGRAL, params, mHandler, Config.Task.GET_OBTAIN_INTEGRAL);
    }

    @Override
    protected List getParsedList() {
        // Parses the data of the reply currently held in mCommonData into RespObtainIntegral
        // items.
        List<RespObtainIntegral> list = GsonUtils.toList(mCommonData.getData(), new TypeToken<List<RespObtainIntegral>>() {
        }.getType());
        return list;
    }

    @Override
    protected void initListAdapter() {
        // The adapter is given the inherited mList, so updateListAdapter only needs
        // notifyDataSetChanged after that list changes.
        mAdapter = new ObtainIntegralAdapter(mList, getActivity());
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected PullToRefreshListView getListView() {
        return mListView;
    }

    @Override
    public void updateListAdapter() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void handleMessageImpl(Message msg) {
        closeLoadingDialog(); //关闭加载框
        super.handleMessageImpl(msg);
        switch (msg.what) {

            // 网络请求失败的各类返回码
            case 90000:
            case 90002:
            case 90004:
            case 90006:
            case 90007:
                handleNetError(); //处理网络异常
                break;
            case Config.Task.GET_OBTAIN_INTEGRAL:
                handCommonData();
                // The adapter is notified again after handCommonData, and the raw reply data is
                // logged at error level.
                mAdapter.notifyDataSetChanged();
                Log.e("tag", String.valueOf(mCommonData.getData()));
                break;


        }
    }
    @Override
    public void handleEmpty() {
        // The base empty handling runs first. The lines that follow set this screen's own text and
        // icon and disable the error view, whereas handleNetError enables the inner layout.
        super.handleEmpty();
        mListView.setEmptyView(mViewNeterror);
        mViewNeterror.setVisibility(View.VISIBLE);
        mViewNeterror.setEnabled(false);
        mTvListText.setText("暂无积分明细");
        mTvReload1.setVisibility(View.GONE);
        mIvNoData.setVisibility(View.VISIBLE);
        mIvNoData.setImageResource(R.mipmap.no_coupon);
    }

    /**
     * 处理网络异常
     */
    private void handleNetError() {

        // Switches the shared view to the network-error text and icon with the reload text hidden;
        // the background is left as the layout sets it.
        mListView.setEmptyView(mViewNeterror);
        mViewNeterror.setVisibility(View.VISIBLE);
        mLlNetWorkError.setEnabled(true);
        mTvReload1.setVisibility(View.GONE);
        mTvListText.setText("网络不给力,请点击屏幕重新加载");
        mIvNoData.setImageResource(R.mipmap.network_error);
    }
}
