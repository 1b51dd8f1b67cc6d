/*
 * Shows the buyer's coupons in three tabs (unused, used, expired), loaded page by page into a
 * pull-to-refresh list. Choosing a tab, pulling down or tapping the refresh text resets paging,
 * clears the adapter and calls getCouponInfo with type 1, 2 or 3 for the checked tab. The request
 * goes out through mHttpWrapper, and the reply comes back through mHandler to handleMessageImpl.
 * There it advances currentPage, decides whether more pages may follow, updates the tab counts and
 * passes the new items to the adapter. currentPage and isLoadMore are the shared paging state that
 * every load path reads and resets.
 */
package com.belvavia.buyer.activity;

import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.base.BuyerActivity;
import com.belvavia.buyer.adapter.CouponListAdapter;
import com.belvavia.buyer.custom.SimplePopwindow;
import com.belvavia.buyer.model.RespCoupon;
import com.belvavia.buyer.model.RespCouponDetail;
import com.belvavia.buyer.utils.GsonUtils;
import com.belvavia.buyer.utils.PromptUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 优惠券列表
 * 
 * */
public class CouponActivity extends BuyerActivity {

	@Bind(R.id.mRgCoupon)
	RadioGroup mRgCoupon;
	@Bind(R.id.mRbUnused)
	RadioButton mRbUnused;
	@Bind(R.id.mRbUsed)
	RadioButton mRbUsed;
	@Bind(R.id.mRbOverdue)
	RadioButton mRbOverdue;
	@Bind(R.id.mTvUnused)
	TextView mTvUnused;
	@Bind(R.id.mTvUsed)
	TextView mTvUsed;
	@Bind(R.id.mTvOverdue)
	TextView mTvOverdue;
	/**
	 * This pull-to-refresh list is bound from the mLlContainer id.
	 */
	@Bind(R.id.mLlContainer)
	PullToRefreshListView mLvCoupon;
	@Bind(R.id.mLayoutError)
	LinearLayout mLayoutError;
	@Bind(R.id.mTvRefreshData)
	TextView mTvRefreshData;
	private CouponListAdapter mAdapter;
	/**
	 * The adapter receives this same list instance in initData.
	 */
	private final List<RespCouponDetail> mList = new ArrayList<>();
	@Bind(R.id.mTvCouponEmptyList)
	TextView mTvCouponEmptyList;
	/**
	 * Cleared when a response brings fewer than pageSize items, so that pulling up stops sending
	 * requests; every reset path sets it back to true.
	 */
	private boolean isLoadMore = true;

	@Override
	protected int getLayoutResId() {
		return R.layout.act_coupon;
	}

	@Override
	protected void initView() {
		super.initView();
		if (mCommonTitle == null) {
			return;
		}
		// The early returns skip the title setup when binding has not filled these fields.
		if (mRbUnused == null) {
			return;
		}
		mCommonTitle.setVisibilitySettings(true);
		mCommonTitle.setTextSettings("使用说明");
		mCommonTitle.cancelSettingsDrawable();
		mCommonTitle.setTitle("优惠券");
		mRbUnused.setChecked(true);

	}

	@Override
	protected void initData() {
		super.initData();
		if (mLvCoupon == null) {
			return;
		}
		// The adapter must exist before any load, because every reset path and the response
		// handler call into mAdapter.
		mAdapter = new CouponListAdapter(CouponActivity.this, mList);
		mLvCoupon.setAdapter(mAdapter);
		// The first load is always of type 1, matching the unused tab that initView checks.
		getCouponInfo(1);
		mLvCoupon.setEmptyView(mTvCouponEmptyList);
		// BOTH enables the pull-down (restart from page 1) and pull-up (next page) gestures
		// handled below.
		mLvCoupon.setMode(PullToRefreshBase.Mode.BOTH);
		mLvCoupon.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(final PullToRefreshBase<ListView> refreshView) {
				currentPage = 1;
				isLoadMore = true;
				mAdapter.clearListData();
				mAdapter.notifyDataSetChanged();
				if (mRbUnused.isChecked()) {
					getCouponInfo(1);
				} else if (mRbUsed.isChecked()) {
					getCouponInfo(2);
				} else if (mRbOverdue.isChecked()) {
					getCouponInfo(3);
				} else {
					// With no tab checked there is nothing to load, so the spinner is dismissed
					// 100 ms later instead of inside the callback.
					refreshView.postDelayed(new Runnable() {
						@Override
						public void run() {
							mLvCoupon.onRefreshComplete();
						}
					}, 100);
				}
			}

			@Override
			public void onPullUpToRefresh(final PullToRefreshBase<ListView> refreshView) {
				// A pull-up requests page currentPage, which the last full response has already
				// advanced, with the type of the checked tab.
				if (isLoadMore) {
					if (mRbUnused.isChecked()) {
						getCouponInfo(1);
					} else if (mRbUsed.isChecked()) {
						getCouponInfo(2);
					} else if (mRbOverdue.isChecked()) {
						getCouponInfo(3);
					} else
						mLvCoupon.onRefreshComplete();
				} else {
					// No more pages: the indicator is closed after a short delay and no request is
					// made.
					refreshView.postDelayed(new Runnable() {
						@Override
						public void run() {
							mLvCoupon.onRefreshComplete();
						}
					}, 100);
				}

			}
		});
		//点击刷新按钮
		mTvRefreshData.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same reset as a pull-down, for retrying after an error; it does nothing unless a
				// tab is checked.
				currentPage = 1;
				isLoadMore = true;
				mAdapter.clearListData();
				mAdapter.notifyDataSetChanged();
				if (mRbUnused.isChecked()) {
					getCouponInfo(1);
				} else if (mRbUsed.isChecked()) {
					getCouponInfo(2);
				} else if (mRbOverdue.isChecked()) {
					getCouponInfo(3);
				}
			}
		});
	}

	@Override
	protected void initListener() {
		super.initListener();

		if (mRgCoupon == null) {
			return;
		}
		mRgCoupon.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Returns early, without touching the list, when any tab underline view is
				// unbound.
				if (mTvUnused == null || mTvUsed == null || mTvOverdue == null) {
					return;
				}
				switch (checkedId) {
				case R.id.mRbUnused:
						// 未使用
						mTvUnused.setVisibility(View.VISIBLE);
						mTvUsed.setVisibility(View.INVISIBLE);
						mTvOverdue.setVisibility(View.INVISIBLE);
						// Each tab switch restarts paging at page 1 and empties the list before
						// the new type is requested, so items from two types are never mixed.
						currentPage = 1;
						isLoadMore = true;
						mAdapter.clearListData();
						mAdapter.notifyDataSetChanged();
						getCouponInfo(1);
						break;
					case R.id.mRbUsed:// 已使用
						mTvUnused.setVisibility(View.INVISIBLE);
						mTvUsed.setVisibility(View.VISIBLE);
						mTvOverdue.setVisibility(View.INVISIBLE);
						currentPage = 1;
						isLoadMore = true;
						mAdapter.clearListData();
						mAdapter.notifyDataSetChanged();
						getCouponInfo(2);
						break;
					case R.id.mRbOverdue:// 已过期
						mTvUnused.setVisibility(View.INVISIBLE);
						mTvUsed.setVisibility(View.INVISIBLE);
						mTvOverdue.setVisibility(View.VISIBLE);
						currentPage = 1;
						isLoadMore = true;
						mAdapter.clearListData();
						mAdapter.notifyDataSetChanged();
						getCouponInfo(3);
						break;
					default:
						break;
				}
			}
		});

	}

    /**
     * The page number sent with the next request. It only grows when a response fills a whole
     * page.
     */
    private int currentPage = 1;
    /**
     * A reply shorter than this is taken as the last page.
     */
    private int pageSize = 30;

	/**
	 * @param type 优惠券类型，1.未使用 2.已使用 3.已过期
     */
	private void getCouponInfo(int type) {
		// Without a session nothing is sent and no progress dialog is shown.
		if (mTvCouponEmptyList == null || mRespLogin == null) {
			return;
		}
		// The empty-list text is hidden while the request is pending.
		mTvCouponEmptyList.setVisibility(View.GONE);
		showCommonProgressDialog(true);
		Map<String, String> map = new HashMap<String, String>();
		map.put("sessionKey", mRespLogin.getSessionKey());
		map.put("type", String.valueOf(type));
        map.put("currentPage", String.valueOf(currentPage));
        map.put("pageSize", String.valueOf(pageSize));
        Log.e("unused currpage-->", "" + currentPage);
		// The reply arrives asynchronously in handleMessageImpl under the task id
		// Config.Task.GETCOUPONINFO.
		mHttpWrapper.post(Config.Url.GETCOUPONINFO, map, mHandler, Config.Task.GETCOUPONINFO);
	}


	@Override
	public void btnSettingsOnClick() {
		// Shows the coupon usage notes in a popup that drops down below the title bar.
		final PopupWindow pop = new PopupWindow(this);
		SimplePopwindow simplePopwindow = new SimplePopwindow(this, pop);
		simplePopwindow.setLayoutId(R.layout.act_coupons_description);
		simplePopwindow.initPopwindow();
		pop.showAsDropDown(mCommonTitle);
	}

	@Override
	protected void handleMessageImpl(Message msg) {
		super.handleMessageImpl(msg);
		// When there is no parsed response, the method returns before the loading dialog is
		// closed.
		if (mCommonData == null) {
			return;
		}
		closeLoadingDialog();
		switch (msg.what) {
		// request error responses
		case 90002:
		case 90004:
		case 90006:
			mLayoutError.setVisibility(View.VISIBLE);
			break;
		// coupon list response
		case Config.Task.GETCOUPONINFO:
			// The pull indicator is closed for both success and failure results.
			mLvCoupon.onRefreshComplete();
			if (mCommonData.getResult() == 0) {
				mLayoutError.setVisibility(View.GONE);
				RespCoupon respCoupon = GsonUtils.toObject(mCommonData.getData(), RespCoupon.class);
                // For example, with pageSize 30: a reply of 30 items moves page 1 to 2 and keeps
                // loading on; a reply of 12 sets isLoadMore false, so the next pull-up only closes
                // the indicator.
                if (respCoupon != null && respCoupon.getList().size() == pageSize){
                    currentPage++;
                    isLoadMore = true;
                }else if (respCoupon != null && respCoupon.getList().size() < pageSize){
                    isLoadMore = false;
                }
				if (respCoupon != null) {
					// The counts for all three tabs are refreshed from every response, whichever
					// tab requested it.
					mRbUnused.setText("未使用(" + respCoupon.getUnUseCount() + ")");
					mRbUsed.setText("已使用(" + respCoupon.getUsedCount() + ")");
					mRbOverdue.setText("已过期(" + respCoupon.getExpireCount() + ")");
					mAdapter.setListData(respCoupon.getList());
				}
			} else {
				PromptUtils.showToast(mCommonData.getMessage());
			}
			break;
		default:
			break;
		}
	}
}
