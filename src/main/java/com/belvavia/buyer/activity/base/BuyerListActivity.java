/*
 * Adds paging and pull-to-refresh to the buyer base activity. Subclasses supply the list view, the
 * adapter, the request in getList and the parsing in getParsedList, and getList reads currentPage
 * and pageSize to choose a page. A resume or a pull-down resets paging to page 1, and a pull-up
 * moves to the next page while hasMore is true. After a list reply, subclasses call
 * handCommonData, which merges the page into mList, updates hasMore and shows the empty view when
 * needed. Network-failure messages switch that same view into an error state.
 */
package com.belvavia.buyer.activity.base;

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
import com.belvavia.buyer.utils.PromptUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * [用于封装带分页Listview的Activity]<br/>
 */
public abstract class BuyerListActivity<T> extends BuyerActivity {

	/**
	 * 标记当前活动加载数据的页数
	 */
	public int currentPage = 1;
	/**
	 * 标记当前活动加载数据的每页显示的数量
	 */
	public int pageSize = 10;
	/**
	 * 数据集合
	 */
	public List<T> mList = new ArrayList<T>();
	/**
	 * 列表框
	 */
	public PullToRefreshListView mListView;
	/**
	 * 用于标记是否还有更多数据
	 */
	public boolean hasMore = true;
	/**
	 * 用于标记当前查询活动显示的内容
	 */
	public String searchKey = "";
	/**
	 * 用于标记当前可否搜索
	 */
	public boolean canSearch = false;

	/**
	 * This is the text shown in the empty view when a load returns no rows.
	 */
	public String searchTips = "暂无数据";

	public View mViewNeterror;

	public TextView mTvListText;
	public ImageView mIvNoData;

	public TextView mTvReload1;
	public LinearLayout mLlNetWorkError;

	@Override
	protected void initView() {
		super.initView();
		// The error and empty view is inflated only once, and it must contain all four child ids
		// that are looked up from it.
		if (mViewNeterror == null) {
			mViewNeterror = View.inflate(this, R.layout.lv_netowrk_error, null);
			mTvReload1 = (TextView) mViewNeterror.findViewById(R.id.mTvReload1);
			mLlNetWorkError = (LinearLayout) mViewNeterror.findViewById(R.id.mLlNetWorkError);
			mTvListText = (TextView) mViewNeterror.findViewById(R.id.mTvListText);
			mIvNoData = (ImageView) mViewNeterror.findViewById(R.id.mIvNoData);
		}
		// getListView is called after super.initView, so a subclass can return a view that
		// ButterKnife has already bound.
		mListView = getListView();
	}

	@Override
	protected void initData() {
		super.initData();

		initListAdapter();

		// BOTH turns on pull-down refresh and pull-up loading.
		mListView.setMode(PullToRefreshBase.Mode.BOTH);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Every resume refetches page 1, so coming back from another screen reloads the list.
		currentPage = 1;
		hasMore = true;
		getList();
	}

	@Override
	protected void initListener() {
		super.initListener();
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				onListItemClicked(parent, view, position, id);
			}

		});

		mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				currentPage = 1;
				hasMore = true;
				// Rows are cleared and the adapter is updated before the request, so old rows
				// disappear at once.
				mList.clear();
				updateListAdapter();
				getList();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// For example, if page 2 returned 7 rows with a pageSize of 10, hasMore is false,
				// so no request is sent and the spinner is stopped by a runnable posted 100 ms
				// later.
				if (hasMore) {
					currentPage++;
					getList();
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
		});

		// This returns false, so the touch still reaches the list and scrolling works.
		mListView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				hideKeybord();
				return false;
			}
		});

		// Tapping the error view hides the keyboard and asks for the current page again.
		mViewNeterror.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideKeybord();
				getList();
			}
		});

		mTvReload1.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// These touch hooks return false so the touch carries on, and they call back only
				// after setReload1Listener has set a listener.
				if (listener != null) {
					listener.onBtnClick(v);
				}
				return false;
			}
		});

		mLlNetWorkError.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (listener != null) {
					listener.onNetWorkError(v);
				}
				return false;
			}
		});
	}

	/**
	 * 设置网络错误可否点击(为了lv_netowrk_error布局中的内容)
	 * 
	 * @param enable
	 */
	public void setNetworkErrorAble(boolean enable) {
		mLlNetWorkError.setEnabled(enable);
	}

	/**
	 * 设置显示图片(为了lv_netowrk_error布局中的内容)
	 * 
	 * @param ids
	 */
	public void setImage(int ids) {
		mIvNoData.setImageResource(ids);
	}

	/**
	 * 设置显示的文字(为了lv_netowrk_error布局中的内容)
	 * 
	 * @param msg
	 */
	public void setText(String msg) {
		mTvListText.setText(msg);
	}

	/**
	 * 提示用户按钮显示的内容(为了lv_netowrk_error布局中的内容)
	 * 
	 * @param msg
	 */
	public void setReload1Text(String msg) {
		mTvReload1.setText(msg);

	}

	/**
	 * 设置按钮是否可见
	 * 
	 * @param visibility
	 */
	public void setReloadShow(int visibility) {
		mTvReload1.setVisibility(visibility);
	}

	private OnClickReloadListener listener;

	public interface OnClickReloadListener {
		void onBtnClick(View v);

		void onNetWorkError(View v);
	}

	public void setReload1Listener(OnClickReloadListener listener) {
		this.listener = listener;
	}

	abstract protected void initListAdapter();

	abstract protected PullToRefreshListView getListView();

	abstract public void updateListAdapter();

	abstract public void getList();

	/**
	 * handCommonData calls size on the result, so this must not return null.
	 */
	protected abstract List getParsedList();

	public void onListItemClicked(AdapterView<?> parent, View view, int position, long id) {

	}

	/**
	 * [处理集合数据]<br/>
	 */
	public void handCommonData() {
		// This expects mCommonData to hold the list reply, which super.handleMessageImpl has
		// already stored.
		closeLoadingDialog();
		if (mListView != null) {
			mListView.onRefreshComplete();
		}

		if (mCommonData != null) {
			if (mCommonData.getResult() == 0) {
				List list = getParsedList();
				// With a pageSize of 10, a page of 10 rows keeps hasMore true, 4 rows sets it
				// false, and more than 10 rows leaves it unchanged.
				if (list.size() < pageSize) {
					hasMore = false;
				} else if (list.size() == pageSize) {
					hasMore = true;
				}
				// Page 1 replaces the existing rows, and later pages are appended.
				if (currentPage == 1 && mList != null && mList.size() > 0) {
					mList.clear();
				}
				mList.addAll(list);
				updateListAdapter();

				if (mList.isEmpty()) {
					handleEmpty();
				}
			} else {
				PromptUtils.showToast(mCommonData.getMessage());
				// If page 3 fails, currentPage drops back to 2, so the next pull-up asks for page
				// 3 again.
				if (currentPage > 1) {
					currentPage--;
				}
			}
		}
	}

	public void handleEmpty() {
		// In the empty state the reload button is shown, the error area cannot be tapped, and
		// searchTips is shown in both branches.
		mListView.setEmptyView(mViewNeterror);
		mViewNeterror.setVisibility(View.VISIBLE);

		//如果显示无数据的提示，点击按钮不可用，无网络可点
		setNetworkErrorAble(false);
		setReloadShow(View.VISIBLE);
		mViewNeterror.setEnabled(false);
		if (canSearch && !StringUtils.isNullOrEmpty(searchKey)) {
			mTvListText.setText(searchTips);
		} else {
			mTvListText.setText(searchTips);
		}
	}

	@Override
	public void handleMessageImpl(Message msg) {
		// super runs first, so mCommonData is updated before the error check.
		super.handleMessageImpl(msg);
		switch (msg.what) {
		//网络请求失败类的消息
		case 90000:
		case 90002:
		case 90004:
		case 90006:
		case 90007:
			handleNetError();
			break;
		}
	}

	/**
	 * 网络错误
	 */
	private void handleNetError() {
		// The page is stepped back only when a pull refresh was running past page 1, because that
		// was the page that failed.
		if (mListView.isRefreshing() && currentPage > 1) {
			currentPage--;
		}
		mListView.onRefreshComplete();
		mListView.setEmptyView(mViewNeterror);
		mViewNeterror.setVisibility(View.VISIBLE);
		setNetworkErrorAble(true);
		mViewNeterror.setEnabled(true);
		// In the error state the reload button is hidden and the whole view can be tapped, which
		// calls getList.
		setReloadShow(View.GONE);
		setText("网络不给力,请点击屏幕重新加载");
		setImage(R.mipmap.network_error);
	}

	public void hideKeybord() {
		InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (getCurrentFocus() != null) {
			// This passes flag 0, while hiddenKeyBoard in the base class passes HIDE_NOT_ALWAYS.
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}
	}
}
