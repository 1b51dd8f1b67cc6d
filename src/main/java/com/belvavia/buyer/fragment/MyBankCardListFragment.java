/*
 * Shows the signed-in user's bank cards in a pull-to-refresh list and lets the user unbind one
 * after confirming. initView inflates a separate error/empty view once. initData attaches the
 * adapter, sends the first list request and hooks up delete clicks and taps on the error view.
 * Requests go out through mHttpWrapper with mHandler, and handleMessageImpl handles the replies by
 * task id. It fills mList, counts credit and debit cards for the header, or switches to the empty
 * or network-error view. A successful unbind clears the list and requests it again from page one.
 */
package com.belvavia.buyer.fragment;

import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.adapter.BankCardListAdapter;
import com.belvavia.buyer.custom.CustomDialog;
import com.belvavia.buyer.fragment.base.BuyerFragment;
import com.belvavia.buyer.model.RespMyBankCard;
import com.belvavia.buyer.utils.GsonUtils;
import com.belvavia.buyer.utils.PromptUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的银行卡
 */
public class MyBankCardListFragment extends BuyerFragment {

    /**
     * currentPage is private and is only reset to 1 or stepped down while above 1, so in this
     * class it never rises past 1.
     */
    private int currentPage = 1; // 当前页面
    /**
     * This is the threshold for hasMore: a reply with fewer than 30 cards marks the list complete,
     * and exactly 30 sets it true again.
     */
    private int pageSize = 30; // 每页请求数
    private boolean hasMore = true; //是否有更多数据
    /**
     * The same list instance is handed to the adapter and is afterwards only cleared and appended
     * to, never reassigned.
     */
    private List<RespMyBankCard> mList = new ArrayList<>();
    BankCardListAdapter mCardAdapter; //adapter
    @Bind(R.id.mLvCard)
    PullToRefreshListView mListView;//下拉刷新ListView
    @Bind(R.id.mTvCardNum)
    TextView mTvCardNum;//显示总数
    /**
     * This view is built in initView rather than taken from the fragment layout; handleNetError
     * and the empty case install it as the list's empty view.
     */
    public View mViewNeterror; //无网络和无数据显示该页面
    private LinearLayout mLlNetWorkError; //页面布局，设置点击刷新
    private TextView mTvReload1;//点击刷新ListView
    public TextView mTvListText;//无数据和无网络加载时的显示文字
    private ImageView mIvNoData;//没有数据时显示的图标

    @Override
    protected int getLayoutResId() {
        return R.layout.fgm_my_card;
    }


    @Override
    protected void initView() {
        super.initView();
        /**
         * 初始化网络状态
         */
        if (mViewNeterror == null) {
            // The null check limits the inflate to once per fragment instance, so a later initView
            // call reuses the existing view and its child references.
            mViewNeterror = View.inflate(getActivity(),
                    R.layout.lv_netowrk_error, null);
            mTvReload1 = (TextView) mViewNeterror.findViewById(R.id.mTvReload1);
            mLlNetWorkError = (LinearLayout) mViewNeterror
                    .findViewById(R.id.mLlNetWorkError);
            mTvListText = (TextView) mViewNeterror.findViewById(R.id.mTvListText);
            mIvNoData = (ImageView) mViewNeterror.findViewById(R.id.mIvNoData);

        }
    }

    @Override
    protected void initData() {
        super.initData();

        // The adapter must exist before getList runs, because the reply handler calls
        // notifyDataSetChanged on it.
        mCardAdapter = new BankCardListAdapter(mList, getActivity(), true);
        mListView.setAdapter(mCardAdapter);

        getList();//请求数据
        // The callback passes the tapped row position, which delCard uses to index mList once the
        // dialog is confirmed.
        mCardAdapter.setOnDelCardClickedListener(new BankCardListAdapter.OnDelCardClickedListener() {
            @Override
            public void onDelCardClicked(View view, final int position) {
                delCard(position);
            }
        });
        // Tapping the error/empty view sends the list request again.
        mViewNeterror.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getList();
            }
        });
    }

    /**
     * 删除银行卡
     *
     * @param position
     */
    private void delCard(final int position) {

        // Nothing is sent until the user confirms, and the cancel button has no listener. The
        // position is read from mList inside the confirm callback, so the card sent is whichever
        // one sits at that index at confirm time.
        new CustomDialog(getActivity(), "是否要删除此银行卡？", "确定", new CustomDialog.BtnOnClickListener() {
            @Override
            public void onClick() {
                showCommonProgressDialog(true); //显示加载框
                Map<String, String> delCard = new HashMap<>();
                delCard.put("sessionKey", mRespLogin.getSessionKey());
                delCard.put("usrBusiAgreemnetId", mList.get(position).getUsrBusiAgreemnetId());
                delCard.put("usrPayAgreementId", mList.get(position).getUsrPayAgreementId());
                // The unbind request goes out as a GET, unlike the POST used for the list; its
                // reply is handled under UNBIND_BANK_CARD in handleMessageImpl.
                mHttpWrapper.get(Config.Url.UNBIND_BANK_CARD, delCard, mHandler, Config.Task.UNBIND_BANK_CARD);
            }
        }, "取消", null).show();

    }

    /**
     * 请求我的银行卡列表
     */
    private void getList() {
        showCommonProgressDialog(true); //显示加载框
        Map<String, String> params = new HashMap<>();
        params.put("sessionKey", mRespLogin.getSessionKey()); //身份识别
        params.put("payType", "");
        // No page number or size is sent; the handler compares the reply size with pageSize only
        // to set hasMore.
        mHttpWrapper.post(Config.Url.GET_BANKCARD_LIST, params, mHandler, Config.Task.GET_BANKCARD_LIST);
    }

    @Override
    public void handleMessageImpl(Message msg) {
        // The loading dialog is closed for every message before the base handler and the switch
        // run.
        closeLoadingDialog();//关闭加载框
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
            case Config.Task.GET_BANKCARD_LIST:
                // Ends the pull-to-refresh animation whether or not the reply succeeded.
                if (mListView != null)
                    mListView.onRefreshComplete();
                if (mCommonData != null) {

                    if (mCommonData.getResult().intValue() == 0) {
                        //应答信息
                        List<RespMyBankCard> list = GsonUtils.toList(mCommonData.getData(), new TypeToken<List<RespMyBankCard>>() {
                        }.getType());
                        // For example, 12 cards sets hasMore to false and 30 sets it to true,
                        // while more than 30 leaves it unchanged.
                        if (list.size() < pageSize) { //判断是否有更多数据
                            hasMore = false;
                        } else if (list.size() == pageSize) {
                            hasMore = true;
                        }

                        // Because currentPage stays 1 here, a successful reply always replaces the
                        // old cards instead of being appended to them.
                        if (currentPage == 1 && mList != null && mList.size() > 0) //当前页为第一页并且列表中有数据，执行清空
                            mList.clear();

                        mList.addAll(list); //添加列表元素
                        mCardAdapter.notifyDataSetChanged(); // 通知更新列表

                        // mList is checked after the clear and addAll, so the empty layout appears
                        // only when the reply itself held no cards.
                        if (mList.isEmpty()) {  // 判断列表中是否有数据
                            // 无数据布局初始化
                            mListView.setEmptyView(mViewNeterror);
                            mViewNeterror.setVisibility(View.VISIBLE);
                            // The empty view is disabled here, whereas handleNetError enables the
                            // inner layout instead.
                            mViewNeterror.setEnabled(false);
                            mTvListText.setText("您还没有添加银行卡");
                            mTvReload1.setVisibility(View.GONE);
                            mIvNoData.setVisibility(View.VISIBLE);
                            mIvNoData.setImageResource(R.mipmap.no_coupon);
                            mLlNetWorkError.setBackgroundResource(R.color.white);
                        }
                        int number1 = 0;
                        int number2 = 0;
                        // Only the exact strings CREDITCARD and DEBITCARD are counted; any other
                        // payType counts toward neither total.
                        for (int i = 0; i < mList.size(); i++) {    // 分别循环计算信用卡和储蓄卡的个数
                            if (mList.get(i).getPayType().equals("CREDITCARD"))
                                number1++;
                            else if (mList.get(i).getPayType().equals("DEBITCARD"))
                                number2++;
                        }
                        String text = "已添加<font color='#FF0000'>" + number1 + "</font>张信用卡，<font color='#FF0000'>" + number2 + "</font>张储蓄卡";
                        // Html.fromHtml turns the font tags into red spans. For example, two
                        // CREDITCARD entries and one DEBITCARD entry show 2 and 1 in red within
                        // the sentence.
                        mTvCardNum.setText(Html.fromHtml(text)); //显示信用卡和储蓄卡的数量
                    } else {    //result 非 0
                        // On a nonzero result the server message is shown and mList is left as it
                        // was.
                        PromptUtils.showToast(mCommonData.getMessage()); //提示服务器返回的错误信息
                        if (currentPage > 1) //currentPage 自减
                            currentPage--;
                    }
                }
                // This runs for every list reply, including one where mCommonData is null, in
                // addition to the call inside the success branch.
                mCardAdapter.notifyDataSetChanged(); //通知adapter更新列表
                break;
            case Config.Task.UNBIND_BANK_CARD:     //解绑银行卡
                if (mCommonData != null && mCommonData.getResult().intValue() == 0) {
                    //将列表请求参数重置，重新请求列表
                    mList.clear();
                    currentPage = 1;
                    hasMore = true;
                    getList();

                } else {
                    PromptUtils.showToast(mCommonData.getMessage());

                }
                break;
        }
    }

    /**
     * 处理网络异常
     */
    private void handleNetError() {

        // The same shared view is switched to the network-error text and icon, with the reload
        // text hidden. Tapping it reaches the click listener set on mViewNeterror in initData.
        mListView.setEmptyView(mViewNeterror);
        mViewNeterror.setVisibility(View.VISIBLE);
        mLlNetWorkError.setEnabled(true);
        mTvReload1.setVisibility(View.GONE);
        mTvListText.setText("网络不给力,请点击屏幕重新加载");
        mIvNoData.setImageResource(R.mipmap.network_error);
        mLlNetWorkError.setBackgroundResource(R.color.white);
    }

}
