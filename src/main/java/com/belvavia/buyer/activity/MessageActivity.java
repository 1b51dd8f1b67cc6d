/*
 * Shows the message centre as a paged pull-to-refresh list. getMsgData requests one page of
 * defaultSize items for currentPage, and handleMessageImpl either replaces the list (page 1) or
 * appends to it, toggling the empty-state view. Pulling down restarts at page 1; pulling up asks
 * for the next page only while the last page was full. Tapping a message shows its text in a
 * dialog and, if it is unread, reports it read. The reply to that call marks the tapped item read.
 */
package com.belvavia.buyer.activity;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.base.BuyerActivity;
import com.belvavia.buyer.adapter.MessageAdapter;
import com.belvavia.buyer.custom.CustomDialog;
import com.belvavia.buyer.model.MessageCenter;
import com.belvavia.buyer.utils.PromptUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageActivity extends BuyerActivity implements PullToRefreshBase.OnRefreshListener2 {

    @Bind(R.id.mListView)
    PullToRefreshListView mListView;
    @Bind(R.id.ll_noData)
    LinearLayout mLlNoData;
    private MessageAdapter mMessageAdapter;
    /**
     * Backing list shared with MessageAdapter; it is cleared and refilled in place, so the adapter
     * keeps the same reference.
     */
    private List<MessageCenter.MsgListBean> mDataSource = new ArrayList<>();
    private int currentPage = 1;//当前页
    private int defaultSize = 10;
    private MessageCenter.MsgListBean mMsgListBean;
    /**
     * True when the last page came back full; onPullUpToRefresh checks it before asking for
     * another page.
     */
    private boolean isMore;

    @Override
    protected void initListener() {
        super.initListener();
        mCommonTitle.setTitle("消息中心");
        // The empty-state view stays visible until a page arrives with items.
        mLlNoData.setVisibility(View.VISIBLE);
//       注册下拉刷新监听器
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(this);

//创建适配器
        if (mMessageAdapter == null) {
            mMessageAdapter = new MessageAdapter(mDataSource, this);
            mListView.setAdapter(mMessageAdapter);
        }
//       给ListView对象设置点击事件
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mDataSource != null && !mDataSource.isEmpty()) {
                    // The list reports row positions one higher than the data index, so position 1
                    // maps to mDataSource index 0. mMsgListBean is kept so the POST_MSGID reply
                    // knows which item to mark read.
                    mMsgListBean = mDataSource.get(position - 1);
                    int msgID = mMsgListBean.getMsgID();
                    String content = mMsgListBean.getMsgContent();
                    showMsgDialog(content);
//标记消息已读
                    if (!mMsgListBean.isIsRead()) {
                        postMsg(msgID);
                    }
                }
            }
        });
    }

    /**
     * The first page is asked for here, once BuyerActivity.initData has loaded the current login.
     */
    @Override
    protected void initData() {
        super.initData();
        getMsgData();
    }

    private void showMsgDialog(String msg) {
        new CustomDialog(this, msg, "取消", null, "确定", null).show();
    }


    private void getMsgData() {
        Map<String, String> map = new HashMap<>();
        showCommonProgressDialog(false);
        map.put("sessionKey", mRespLogin.getSessionKey());
        map.put("pageSize", defaultSize + "");
        map.put("currentPage", currentPage + "");
        mHttpWrapper.get(Config.Url.Get_MESSAGECENTER, map, mHandler, Config.Task.Get_MESSAGECENTER);
    }

    private void postMsg(int msgID) {
        Map<String, String> map = new HashMap<>();
        map.put("sessionKey", mRespLogin.getSessionKey());
        map.put("msgID", msgID + "");
        mHttpWrapper.get(Config.Url.POST_MSGID, map, mHandler, Config.Task.POST_MSGID);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_msg;
    }

    @Override
    public void handleMessageImpl(Message msg) {
        super.handleMessageImpl(msg);
        // The refresh indicator and loading dialog are closed for every reply, success or failure,
        // before the task is examined.
        if (mListView != null) {
            mListView.onRefreshComplete();
        }
        closeLoadingDialog();
        switch (msg.what) {
            case Config.Task.Get_MESSAGECENTER:
                if (mCommonData.getResult() == 0 && mCommonData.getData() != null) {

                    MessageCenter messageCenter = JSON.parseObject(mCommonData.getData(), MessageCenter.class);
                    if (messageCenter != null) {
                        List<MessageCenter.MsgListBean> dataFromNet = messageCenter.getMsgList();
                        // A full page means there may be more: with defaultSize 10, a reply of 10
                        // items sets isMore and a reply of 7 clears it.
                        if (dataFromNet != null && dataFromNet.size() == defaultSize) {
                            isMore = true;
                        } else {
                            isMore = false;
                        }
                        // Page 1 replaces the list; later pages append to it.
                        if (currentPage == 1) {
                            mDataSource.clear();
                        }
                        if (dataFromNet != null) {
                            mDataSource.addAll(dataFromNet);
                        }

                        if (mDataSource.isEmpty()) {
                            mLlNoData.setVisibility(View.VISIBLE);
                            mMessageAdapter.notifyDataSetChanged();
                        } else {
                            mLlNoData.setVisibility(View.GONE);
                            mMessageAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // On failure the page number is rolled back. After a failed pull-up from page
                    // 2 to 3, currentPage returns to 2, so the next pull-up asks for page 3 again.
                    if (currentPage > 1) {
                        currentPage--;
                    }
                    if (mDataSource.isEmpty()) {
                        mLlNoData.setVisibility(View.VISIBLE);
                    } else {
                        mLlNoData.setVisibility(View.GONE);
                    }
                    PromptUtils.showToast(mCommonData.getMessage());
                }
                break;
            case Config.Task.POST_MSGID:
                if (mCommonData.getResult() == 0) {
                    // The local read flag changes only after the server accepts the read mark.
                    mMsgListBean.setIsRead(true);
                    mMessageAdapter.notifyDataSetChanged();
                }
                break;

        }

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Resetting isMore lets pull-up work again after a fresh first page.
        currentPage = 1;
        isMore = true;
        getMsgData();
    }

    @Override
    public void onPullUpToRefresh(final PullToRefreshBase refreshView) {
        // With no more data the page number stays unchanged, and the refresh indicator is closed
        // 100 ms later through postDelayed, after this callback has returned.
        if (isMore) {
            currentPage = currentPage + 1;
            getMsgData();
        } else {
            PromptUtils.showToast(R.string.no_more_data);
            refreshView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mListView.onRefreshComplete();
                }
            }, 100);
        }
    }
}
