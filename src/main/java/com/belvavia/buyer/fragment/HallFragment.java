/*
 * Runs the auction hall screen: a pull-to-refresh list of auction rounds that reloads every time
 * the fragment becomes visible. A refresh calls HallDataModel.queryFirstPage, whose doQueryData
 * sends the hall request with only the session key. The reply arrives in handleMessageImpl, is
 * parsed into HallModel items and handed back through setActionHallRequestResult. The page handler
 * then fills the adapter and ends the refresh and load-more states. Tapping a round either opens a
 * list screen directly or, when the round has an agreement code, first asks the server whether the
 * user has agreed and routes on the answer.
 */
package com.belvavia.buyer.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.base.utils.StringUtils;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.AuctionHallActivity;
import com.belvavia.buyer.activity.CommonWebViewActivity;
import com.belvavia.buyer.activity.HuoBanPaiListActivity;
import com.belvavia.buyer.activity.ZhiPaiListActivity;
import com.belvavia.buyer.adapter.HallAdapter;
import com.belvavia.buyer.custom.pulltorefresh.UltraStickyPullToRefresh;
import com.belvavia.buyer.fragment.base.BuyerFragment;
import com.belvavia.buyer.model.AgreementModel;
import com.belvavia.buyer.model.CommonBuyerProcess;
import com.belvavia.buyer.model.ForLogModel;
import com.belvavia.buyer.model.HallHelper;
import com.belvavia.buyer.model.HallModel;
import com.belvavia.buyer.utils.GsonUtils;

import in.srain.cube.views.list.ListPageInfo;
import in.srain.cube.views.list.PagedListDataModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HallFragment extends BuyerFragment implements UltraStickyPullToRefresh
        .UltraStickyPullToRefreshHandler {

    @Bind(R.id.mUptrHall)
    UltraStickyPullToRefresh mUptrHall;
    List<HallModel> mHallModelList;
    HallAdapter mHallAdapter;
    HallDataModel mHallDataModel;

    View mEmptyView, noNetView;

    Intent intent;
    /**
     * These three hold the last tapped round, because the agreement reply arrives later and
     * carries no item; if a second agreement round is tapped before the reply, the reply uses the
     * second one.
     */
    private int roundId=-1;
    private String roundName="";
    private String agreementCode="";

    @Override
    protected int getLayoutResId() {
        return R.layout.fgm_hall;
    }

    @Override
    protected void initView() {
        super.initView();
        mCommonTitle.setVisibilityBack(false);
        mCommonTitle.setTitle("拍卖大厅");
        initUltra();
    }

    private void initUltra() {
        // The fragment is its own refresh handler, so pull and load-more gestures reach
        // ultraRefresh and ultraLoadMore below.
        mUptrHall.setUltraPullToRefreshHandler(this);
        mEmptyView = getActivity().getLayoutInflater().inflate(R.layout.layout_empty_hall, null);
        noNetView = getActivity().getLayoutInflater().inflate(R.layout.layout_no_net, null);
        // Tapping the no-network view starts the same refresh a pull would; the null check covers
        // a tap after unbind has cleared mUptrHall.
        noNetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUptrHall != null) {
                    mUptrHall.ultraRefresh();
                }
            }
        });
        mUptrHall.setUltraEmptyView(mEmptyView);
        mUptrHall.getUltraPullToRefreshListView().setOnItemClickListener(new
                AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is checked against the data list size, so a tap at position 5 when
                // the list holds 5 rounds does nothing.
                if (mHallDataModel.getListPageInfo() != null
                        && mHallDataModel.getListPageInfo().getDataList() != null
                        && position < mHallDataModel.getListPageInfo().getDataList().size()) {
                    roundId=mHallDataModel.getListPageInfo().getItem(position).getRoundId();
                    roundName=mHallDataModel.getListPageInfo().getItem(position).getRoundName();
                    agreementCode=mHallDataModel.getListPageInfo().getItem(position).getAgreementCode();
                    // rounds with an agreement need the agreement state checked first
                    if(mHallDataModel.getListPageInfo().getItem(position).getAgreementCode()!=null&&!mHallDataModel.getListPageInfo().getItem(position).getAgreementCode().equals(""))
                    {
                        // When there is no login, the tap on an agreement round sends nothing and
                        // nothing opens.
                        if(mRespLogin!=null)
                        {
                            Map<String, String> map = new HashMap<>();
                            map.put("sessionKey", mRespLogin.getSessionKey());
                            map.put("agreementCode", mHallDataModel.getListPageInfo().getItem(position).getAgreementCode());
                            // isAgree is sent as 0 here; the reply's isAgree then decides in
                            // handleMessageImpl whether the hall opens or the agreement page does.
                            map.put("isAgree", "0");
                            mHttpWrapper.post(Config.Url.GET_AGREEMENT_INFO, map, mHandler,
                                    Config.Task.GET_AGREEMENT_INFO);
                        }
                    }
                    else if(mHallDataModel.getListPageInfo().getItem(position).getType().equals("直拍"))
                    {
                        intent = new Intent(getContext(), ZhiPaiListActivity.class);
                        getContext().startActivity(intent);
                    }
                    else if(mHallDataModel.getListPageInfo().getItem(position).getType().equals("伙伴拍"))
                    {
                        intent = new Intent(getContext(), HuoBanPaiListActivity.class);
                        getContext().startActivity(intent);
                    }
                    else
                    {
                        intent = new Intent(getContext(), AuctionHallActivity.class);
                        intent.putExtra(getResources().getString(R.string.hall_list_extra_roundid),
                                mHallDataModel.getListPageInfo().getItem(position).getRoundId());
                        intent.putExtra(getResources().getString(R.string.hall_list_extra_roundname),
                                mHallDataModel.getListPageInfo().getItem(position)
                                        .getRoundName());
                        getContext().startActivity(intent);
                    }
                }
            }
        });

        mUptrHall.setNoticeNoMoreMessage("没有更多拍卖会");
    }

    public void refresh() {
        // refreshApi comes from the base class; the list reload itself is posted to mUptrHall to
        // run 30 ms later, and it then reports a resume for the logging model.
        refreshApi();
        mUptrHall.postDelayed(new Runnable() {
            @Override
            public void run() {
                mUptrHall.ultraRefresh();
            }
        }, 30);
        sendLog(false);
    }


    // 避免 fragment hidden的时候还去刷新。
    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            // onResume and onHiddenChanged pair each visible period with a refresh and a resume
            // log, and each hidden one with a pause log.
            refresh();
        } else {
            leave();
        }
    }

    // 避免 fragment hidden的时候还去刷新。
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isHidden()) {
            refresh();
        } else {
            leave();
        }
    }


    private void leave() {
        sendLog(true);
    }

    /**
     * The pause entry is passed mRespLogin and the resume entry is not; both are stamped with the
     * current time.
     */
    private void sendLog(boolean isLeave) {

        if (isLeave) {
            ForLogModel.getInstance().setOnPause("拍卖大厅", System.currentTimeMillis(), mRespLogin);
        } else {
            ForLogModel.getInstance().setOnResume("拍卖大厅", System.currentTimeMillis());
        }

    }

    @Override
    protected void initData() {
        super.initData();
        // The adapter and the data model are made here, so tap handling and the refresh callbacks
        // depend on initData having run.
        mHallModelList = new ArrayList<>();
        mHallAdapter = new HallAdapter(mHallModelList, getContext());
        mUptrHall.setUltraAdapter(mHallAdapter);
        // The request has no page, so one reply holds every round and there is no next page.
        mHallDataModel = new HallDataModel(30);
    }

    public void doRequest() {
        // Without a login the session-invalid flow runs and no request is sent, so the data model
        // gets no result for this query.
        if (mRespLogin == null) {
            CommonBuyerProcess.sessionInvalid(getActivity());
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("sessionKey", mRespLogin.getSessionKey());
            mHttpWrapper.post(Config.Url.REQUEST_HALL_LIST, map, mHandler, Config.Task.GETHALLLIST);
        }
    }

    @Override
    protected void handleMessageImpl(Message msg) {
        super.handleMessageImpl(msg);
        // Replies that arrive while the fragment is hidden are dropped after the base handling, so
        // the data model gets no result for them.
        if (isHidden()) {
            return;
        }
        // This check runs before the switch, so any message whose common data has result 1, the
        // agreement reply included, shows the no-network view and ends the pending load with no
        // rows.
        if (mCommonData != null && mCommonData.getResult() == 1) {
            setNoNet();
            return;
        }

        switch (msg.what) {

            case Config.Task.GETHALLLIST:
                setHallResponse();
                break;
            // network and server error codes
            case 90000:
            case 90002:
            case 90004:
            case 90006:
            case 90007:
                setNoNet();
                break;
            case Config.Task.GET_AGREEMENT_INFO:
                // Only result 0 is acted on; any other result leaves the screen unchanged and
                // opens nothing.
                if (mCommonData.getResult() == 0) {
                    AgreementModel mAgreementModel=GsonUtils.toObject(mCommonData.getData(), AgreementModel.class);
                    if (mAgreementModel!=null) {
                        if (mAgreementModel.getIsAgree()==1) {//已经同意，直接去大厅
                            Bundle bundle = new Bundle();
                            bundle.putInt(getResources().getString(R.string.hall_list_extra_roundid), roundId);
                            bundle.putString(getResources().getString(R.string.hall_list_extra_roundname), roundName);
                            forward(getActivity(), AuctionHallActivity.class, false, bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putInt(getResources().getString(R.string.hall_list_extra_roundid), roundId);
                            bundle.putString(getResources().getString(R.string.hall_list_extra_roundname), roundName);
                            bundle.putString("AGREEMENTCODE", agreementCode);
                            bundle.putString("target_titile", "");
                            // The agreement page address is the app root URL with the server's
                            // relative agreement path joined to it, and the extras carry the round
                            // and agreement code for the page.
                            bundle.putString("target_url", Config.URL_Root + mAgreementModel.getAgreementUrl());
                            bundle.putInt("special_sign", 3);

                            forward(getContext(), CommonWebViewActivity.class, false, bundle);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Completes the pending load with an empty page, so the refresh stops and hasMore is false.
     */
    private void setNoNet() {
        // The empty view is replaced by noNetView, which stays in place until setHallResponse or
        // setHallResponseEmpty puts the normal empty view back.
        closeLoadingDialog();
        if (mUptrHall != null) {
            mUptrHall.setUltraEmptyView(noNetView);
        }
        if (mHallDataModel != null) {
            mHallDataModel.setActionHallRequestResult(new ArrayList<HallModel>());
        }
    }

    private void setHallResponse() {
        if (mUptrHall != null) {
            mUptrHall.setUltraEmptyView(mEmptyView);
        }
        // A missing or empty body, an empty parsed list and a parse failure all go to
        // setHallResponseEmpty, so every hall reply ends the pending refresh.
        if (mCommonData != null && !StringUtils.isNullOrEmpty(mCommonData.getData())) {
            try {
                List<HallModel> hallModelList = JSON.parseObject(mCommonData.getData(), new
                        TypeReference<List<HallModel>>() {
                        });
                if (hallModelList != null && hallModelList.size() > 0) {
                    // Non-empty lists are converted by HallHelper before being handed to the
                    // model; the adapter receives the converted list.
                    hallModelList = HallHelper.convertHallModelListToTemp(hallModelList);
                    if (mHallDataModel != null) {
                        mHallDataModel.setActionHallRequestResult(hallModelList);
                    }
                } else {
                    setHallResponseEmpty();
                }
            } catch (Exception ex) {
                setHallResponseEmpty();
                ex.printStackTrace();
            }
        } else {
            setHallResponseEmpty();
        }
    }

    /**
     * An empty result list still runs the page handler, which ends the refresh and shows
     * mEmptyView in place of the rows.
     */
    private void setHallResponseEmpty() {
        if (mUptrHall != null) {
            mUptrHall.setUltraEmptyView(mEmptyView);
        }
        if (mHallDataModel != null) {
            mHallDataModel.setActionHallRequestResult(new ArrayList<HallModel>());
        }
    }


    @Override
    public void ultraRefresh() {
        // This is the path for pulls, for refresh and for taps on the no-network view; it ends in
        // doQueryData, which calls doRequest.
        mHallDataModel.queryFirstPage();
    }

    @Override
    public void ultraLoadMore() {
        // Since every result is passed with hasMore false, a load-more only happens if the list
        // view asks again, and it sends the same unpaged request.
        mHallDataModel.queryNextPage();
    }

    /**
     * Every query goes through doRequest, which sends only sessionKey and no page number; the
     * first page is the whole list.
     */
    class HallDataModel extends PagedListDataModel<HallModel> {

        /**
         * mListPageInfo is the inherited page state; numPerPage sets its page size but the request
         * sends no paging values.
         */
        public HallDataModel(int numPerPage) {
            mListPageInfo = new ListPageInfo<HallModel>(numPerPage);
            setPageListDataHandler(new PagedListDataHandler() {
                @Override
                public void onPageDataLoaded(ListPageInfo listPageInfo) {
                    // The adapter is given the page info's whole data list, then both the refresh
                    // and load-more indicators are ended; the empty flag and hasMore decide the
                    // no-more message and footer.
                    mHallAdapter.setList(mListPageInfo.getDataList());
                    mUptrHall.ultraRefreshComplete();
                    mUptrHall.ultraLoadMoreComplete(mListPageInfo.getDataList().isEmpty(),
                            mListPageInfo.hasMore
                                    ());
                }
            });
        }

        public void setActionHallRequestResult(List<HallModel> pickCarListItemList) {
            // The reply is the whole list, so hasMore is false. Callers always pass a non-null list.
            setRequestResult(pickCarListItemList, false);
        }

        @Override
        protected void doQueryData() {
            // Both first-page and next-page queries end here, so both send the same request
            // carrying only the session key.
            doRequest();
        }
    }
}
