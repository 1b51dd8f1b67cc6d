/*
 * Base for paged lists shown in a pull-to-refresh list view. A subclass supplies the list view,
 * the adapter, the request in getList and the row parsing in getParsedList. The base drives paging
 * through currentPage and hasMore, which pull-down, pull-up and onResume change before calling
 * getList. Replies are expected to reach handCommonData, which appends each page to mList,
 * replacing the old rows on page 1, and calls updateListAdapter. One inflated view serves as both
 * the empty view and the network-error view, and handleEmpty and handleNetError switch its text,
 * image and clickability.
 */
package com.belvavia.buyer.fragment;

import android.content.Context;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.base.utils.StringUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvavia.buyer.R;
import com.belvavia.buyer.fragment.base.BuyerFragment;
import com.belvavia.buyer.utils.PromptUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BuyerListFragment<T> extends BuyerFragment {

    /**
     * 网络错误的View
     */
    public View mViewNeterror;

    /**
     * ListView
     */
    public PullToRefreshListView mListView;
    /**
     * 为点击重新加载的View
     */
    public TextView mTvReload1;
    /**
     * 网络错误的View
     */
    public LinearLayout mLlNetWorkError;
    /**
     * 点击重新加载的对应View
     */
    public TextView mTvListText;
    public ImageView mIvNoData;

    /**
     * 1-based page index sent by getList; pull-up raises it first, and failed replies lower it
     * back but never below 1.
     */
    public int currentPage = 1;

    public int pageSize = 10;
    /**
     * Rows shown by the list; subclasses pass this same list to their adapters, so it is cleared
     * and refilled in place rather than reassigned.
     */
    public List<T> mList = new ArrayList<T>();
    /**
     * Becomes false once a page comes back shorter than pageSize; pull-up then shows a toast
     * instead of requesting.
     */
    public boolean hasMore = true;
    public String searchKey = "";
    /**
     * Read only in handleEmpty, which shows searchTips as the empty message.
     */
    public boolean canSearch = false;
    public String searchTips = "暂无数据";
    private OnClickReloadListener listener;

    /**
     * When true, each onResume reloads from page 1.
     */
    boolean isRefresh = true;
    @Override
    protected void initView() {
        super.initView();
        // The error view is inflated only once, so repeated initView calls keep the same view and
        // its listeners.
        if (mViewNeterror == null) {
            mViewNeterror = View.inflate(getActivity(), R.layout.lv_netowrk_error, null);
            mTvReload1 = (TextView) mViewNeterror.findViewById(R.id.mTvReload1);
            mLlNetWorkError = (LinearLayout) mViewNeterror.findViewById(R.id.mLlNetWorkError);
            mTvListText = (TextView) mViewNeterror.findViewById(R.id.mTvListText);
            mIvNoData = (ImageView) mViewNeterror.findViewById(R.id.mIvNoData);
        }
        // getListView returns the subclass's own field, so that view must already be available
        // when initView runs, before initData and initListener use it.
        mListView = getListView();
    }

    @Override
    protected void initData() {
        super.initData();
        initListAdapter();
        // BOTH enables pull-down and pull-up, which the refresh listener below maps to a reload
        // and to the next page.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets paging but leaves mList as it is; handCommonData clears it when the page-1 reply
        // succeeds, so the old rows stay visible until then.
        if (isRefresh){
            currentPage = 1;
            hasMore = true;
            getList();
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        //item点击监听器， 需要重写
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onListItemClicked(parent, view, position, id);
            }
        });
        // 上下拉刷新的监听器
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                /**
                 * 下拉监听
                 */
                currentPage = 1;
                hasMore = true;
                // Unlike onResume, pull-down clears the rows at once and refreshes the adapter
                // before the request goes out.
                mList.clear();
                updateListAdapter();
                getList(); // 重新加载数据
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                /**
                 * 上拉监听
                 */
                if (hasMore) {
                    // The page is raised before the request; handCommonData or handleNetError
                    // lower it again if that page fails.
                    currentPage++;
                    getList(); //加载更多
                } else {
                    PromptUtils.showToast(R.string.no_more_data);
                    // With nothing left to load, the refresh indicator is closed after 100 ms
                    // rather than inside this callback.
                    refreshView.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            mListView.onRefreshComplete();
                        }
                    }, 100);
                }

            }

        });
        //ListView的触摸监听器，触摸时隐藏键盘
        mListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                hideKeybord();
                // Returning false lets the list still scroll after the keyboard is hidden.
                return false;
            }
        });
        //listview空数据的view
        mViewNeterror.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeybord();
                // Retries with the current currentPage; the view reacts only while enabled, which
                // handleNetError sets and handleEmpty clears.
                getList();
            }
        });
        // 重新加载的监听器
        mTvReload1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                // Passes each touch event on the label to the reload listener's onBtnClick;
                // returning false leaves the label's own handling in place.
                if (listener != null) {
                    listener.onBtnClick(v); //在这里需要得到view
                }
                return false;
            }
        });
        mLlNetWorkError.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches on the error area go the same way to onNetWorkError, and they arrive
                // only while the area is enabled.
                if (listener != null){
                    listener.onNetWorkError(v);
                }
                return false;
            }
        });
    }

    public void setNetworkErrorAble(boolean bool){
        mLlNetWorkError.setEnabled(bool);
    }

    public void setImage(int ids){
        mIvNoData.setImageResource(ids);
    }
    public  void setText(String msg){
        mTvListText.setText(msg);
    }
    public void setReload1Text(String msg){
        mTvReload1.setText(msg);
    }
    public void setReloadShow(int t){
        mTvReload1.setVisibility(t);
    }
    /**
     * 列表项点击回调，子类可重写
     *
     * @param parent   父AdapterView
     * @param view     当前点击的View
     * @param position 当前点击位置
     * @param id       当前id
     */
    public void onListItemClicked(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * 初始化ListView的适配器
     */
    protected abstract void initListAdapter();

    /**
     * 获取ListView实例
     */
    protected abstract PullToRefreshListView getListView();

    /**
     * 获取列表的抽象方法，用于初始化列表，刷新列表等使用
     */
    public abstract void getList();

    /**
     * 更新列表适配器的抽象方法，用于在数据发生变化后的更新操作。
     */
    public abstract void updateListAdapter();

    /**
     * Example with pageSize 10: page 2 returning 4 rows sets hasMore to false and appends them,
     * giving 14 rows; a page-1 reply of 10 rows replaces the old rows and keeps hasMore true. More
     * than pageSize rows leaves hasMore unchanged.
     */
    public void handCommonData() {
        // Closes the dialog and the pull indicator first, so both stop whatever the result.
        closeLoadingDialog();
        if (mListView != null) {
            mListView.onRefreshComplete();
        }
        if (mCommonData != null) {
            if (mCommonData.getResult() == 0) {
                List list = getParsedList();
                if (list.size() < pageSize) {
                    hasMore = false;
                } else if (list.size() == pageSize) {
                    hasMore = true;
                }
                if (currentPage == 1 && mList != null && mList.size() > 0) {
                    mList.clear();
                }
                mList.addAll(list);
                // 适配器更新
                updateListAdapter();
                if (mList.isEmpty()) {
                    handleEmpty();
                }
            } else if (mCommonData.getResult() == 99) {
                // A page-1 answer of no rows also replaces the rows shown before it.
                if (currentPage == 1 && mList != null && mList.size() > 0) {
                    mList.clear();
                    updateListAdapter();
                }
                // Shows the empty state with the server message in place of searchTips.
                handleEmpty();
                setText(mCommonData.getMessage());
                //当数据为空时，防止currentpage增加
                if (currentPage > 1) {
                    // Example: a 99 reply to page 3 sets currentPage back to 2, so the next
                    // pull-up asks for page 3 again.
                    currentPage--;
                }
            } else {
                // Any other result code only shows the server message; the rows stay, and the page
                // is rolled back the same way.
                PromptUtils.showToast(mCommonData.getMessage());
                //当数据为空时，防止currentpage增加
                if (currentPage > 1) {
                    currentPage--;
                }
            }

        }
    }
    public void handleEmpty() {
        // Makes the shared view the list's empty view and disables both it and the error area, so
        // taps do not reload while it shows the empty state.
        mListView.setEmptyView(mViewNeterror);
        mViewNeterror.setVisibility(View.VISIBLE);
        setNetworkErrorAble(false);
        setReloadShow(View.VISIBLE);
        mViewNeterror.setEnabled(false);
        if (canSearch && !StringUtils.isNullOrEmpty(searchKey)) {
            mTvListText.setText(searchTips);
        } else {
            mTvListText.setText(searchTips);
        }
    }
    protected abstract List getParsedList();
    @Override
    public void handleMessageImpl(Message msg) {
        super.handleMessageImpl(msg); // 先调用父类的，做基本的网络错误处理
        // 判断接口来更新视图
        switch (msg.what) {
            // These message codes are routed to handleNetError; other codes are left to the
            // parent's handling.
            case 90000:
            case 90002:
            case 90004:
            case 90006:
            case 90007:
                handleNetError();
                break;
        }
    }

    private void handleNetError() {
        // Undoes a pull-up increment only while a refresh is running; a failure on page 1 keeps
        // currentPage at 1.
        if (mListView.isRefreshing() && currentPage > 1) {
            currentPage--;
        }
        mListView.onRefreshComplete();
        mListView.setEmptyView(mViewNeterror);
        mViewNeterror.setVisibility(View.VISIBLE);
        // Enabling both views lets a tap on the error view call getList again and lets the error
        // area reach onNetWorkError.
        setNetworkErrorAble(true);
        mViewNeterror.setEnabled(true);
        setReloadShow(View.GONE);
        setText("网络不给力,请点击屏幕重新加载");
        setImage(R.mipmap.network_error);
    }


    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setReload1Listener(OnClickReloadListener listener) {
        this.listener = listener;
    }

    public interface OnClickReloadListener {
        /**
         * 按钮点击接口
         */
        void onBtnClick(View view);

        /**
         * 网络错误接口
         */
        void onNetWorkError(View view);
    }


    /**
     * 隐藏键盘
     */
    public void hideKeybord() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing when no view in the activity has focus.
        if (getActivity().getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }
}
