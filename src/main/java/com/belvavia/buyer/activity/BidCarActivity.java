/*
 * Hosts a car list with a filter bar of three tabs (state query, auction date range, brand and
 * series) and drives each tab's panel and label. Two list fragments, one for large items and one
 * for small, share one container: switchContent swaps which one is shown, and the choice is saved
 * in shared preferences. Each filter change updates the tab label, closes its panel and calls
 * refresh, which restarts the current fragment's paging. Brand data comes from an HTTP request
 * whose reply arrives through handleMessageImpl, and socket pushes with result 13 or 15 update a
 * matching auction's price in place.
 */
package com.belvavia.buyer.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.custom.FilterView;
import com.belvavia.buyer.custom.filter.FilterBrandView;
import com.belvavia.buyer.custom.filter.FilterManager;
import com.belvavia.buyer.fragment.BidCarListFragment;
import com.belvavia.buyer.fragment.BuyerListFragment;
import com.belvavia.buyer.fragment.base.BuyerFragmentActivity;
import com.belvavia.buyer.model.CommonData;
import com.belvavia.buyer.model.FilterBrandResponseItem;
import com.belvavia.buyer.model.FilterSeriesModel;
import com.belvavia.buyer.model.RespCarListModel;
import com.belvavia.buyer.model.SocketProxyMessageModel;
import com.belvavia.buyer.utils.GsonUtils;
import com.belvavia.buyer.utils.PromptUtils;
import com.belvavia.buyer.utils.SharedPreferencesUtil;
import com.belvavia.buyer.utils.dateSelector.SelectTimeUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/***
 * @Description 出价的车
 */
public class BidCarActivity extends BuyerFragmentActivity implements View.OnClickListener,CompoundButton.OnCheckedChangeListener{

	/**
	 * Both fragment instances are created once in initView and kept for the activity's life, so
	 * toggling the view reuses them and does not rebuild the lists.
	 */
	private BidCarListFragment bigListFragment;
	
	private BidCarListFragment smallListFragment;
	
	@Bind(R.id.mFilterPickCar)
	FilterView mFilterPickCar;
	
	@Bind(R.id.act_state_query)
	View act_state_query;
	
	@Bind(R.id.act_deal_time)
	View act_deal_time;
	
	@Bind(R.id.mIvClear1)
	ImageView mIvClear1;
	@Bind(R.id.mIvClear2)
	ImageView mIvClear2;
	
	@Bind(R.id.mTvTimeFrom)
	TextView  mTvTimeFrom;
	@Bind(R.id.mTvTimeTo)
	TextView  mTvTimeTo;
	
	/**
	 * Filled from the two date labels when OK is pressed and set to empty strings by Cancel. They
	 * are assigned before validation, so a rejected range stays here.
	 */
	public  String startTime;
	public String toTime;
	
	@Bind(R.id.ll_root)
	View ll_root;
	
	@Bind(R.id.mBtTimeOk)
	Button  mBtTimeOk;
	@Bind(R.id.mBtTimeCancel)
	Button  mBtTimeCancel;
	
	@Bind(R.id.mCbCompleteY)
	public CheckBox mCbCompleteY;//已完成
	
	@Bind(R.id.mCbCompleteN)
	public CheckBox mCbCompleteN;//未完成

	
	private PopupWindow mPop;
	
	private LayoutInflater inflater;
	
	/**
	 * Mirrors the saved BID_ISBIG preference. True means the large-item fragment is shown and the
	 * title button shows lv_list_big.
	 */
	private boolean isBig;
	private static final String BID_ISBIG = "bidIsBig";
	/**
	 * Whichever fragment switchContent last made current. refresh and handleProxy act on it, so it
	 * must be set before any filter change or push arrives; initView sets it.
	 */
	private BuyerListFragment<RespCarListModel> currFragment;
	
	
	
	public  FilterSeriesModel filterSeriesModel;
			
	@Override
	protected void handleMessageImpl(Message msg) {
		super.handleMessageImpl(msg);
		// The brand request's reply is routed here through mHandler under the same task code that
		// requestBrands posted.
		switch (msg.what) {
		case Config.Task.GETPICKCARBRAND: // 品牌数据返回
			setBrandAfterResponsed();
			break;

		default:
			break;
		}
	}
	
	@Override
	protected void initView() {
		super.initView();
		mCommonTitle.setTitle("出价的车");
		mFilterPickCar.setmOnFilterEvent(new FilterView.OnFilterEvent() {

			@Override
			public void onFilterComplete(int id, String msg,boolean toShow) {
				showView(id, toShow);
				
			}
		});
		
		mCommonTitle.setVisibilitySettings(true);
		mCommonTitle.setSettingsDrawable(R.mipmap.lv_list_big);
		mCommonTitle.setTextSettings("");
		//popupWindow 
		inflater = (LayoutInflater) BidCarActivity
				.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The popup must exist before any date label is tapped, because onClick passes mPop to
		// SelectTimeUtil.
		initPop();
		
		Bundle smallBundle = new Bundle();
		smallBundle.putBoolean("isBig", false);
		Bundle bigBundle = new Bundle();
		bigBundle.putBoolean("isBig", true);
		bigListFragment = new BidCarListFragment();
		smallListFragment = new BidCarListFragment();
		smallListFragment.setArguments(smallBundle);
		bigListFragment.setArguments(bigBundle);
		// This first switch has no current fragment, so it adds the small fragment and commits at
		// once. If the saved choice is small, the next call finds currFragment already equal and
		// does nothing. If it is large, that call hides the small fragment and adds the large one.
		switchContent(currFragment, smallListFragment);
		//大小图
		isBig = SharedPreferencesUtil.getInstance(this).getBoolean(BID_ISBIG, false);
		if (isBig) {
			mCommonTitle.setSettingsDrawable(R.mipmap.lv_list_big);
			switchContent(currFragment, bigListFragment);

		} else {
			mCommonTitle.setSettingsDrawable(R.mipmap.lv_list_small);
			switchContent(currFragment, smallListFragment);
		}
		
		
		
		
	}
	
	@Override
	protected void initListener() {
		super.initListener();
		
		mIvClear1.setOnClickListener(this);
		mIvClear2.setOnClickListener(this);
		mTvTimeFrom.setOnClickListener(this);
		mTvTimeTo.setOnClickListener(this);
		mBtTimeOk.setOnClickListener(this);
		mBtTimeCancel.setOnClickListener(this);
		mCbCompleteN.setOnCheckedChangeListener(this);
		mCbCompleteY.setOnCheckedChangeListener(this);
	}
	
	@Override
	protected void initData() {
		super.initData();
		//品牌
		requestBrands();
	}
	
	private void initPop() {
		mPop = new PopupWindow(this);
		// A fully transparent background (alpha 0), with focus and outside touch enabled, lets a
		// tap outside the popup arrive as ACTION_OUTSIDE. The interceptor consumes that tap by
		// dismissing the popup.
		mPop.setBackgroundDrawable(new ColorDrawable(Color
				.argb(0x00, 0x00, 0x00, 0x00)));
		mPop.setFocusable(true);
		mPop.setOutsideTouchable(true);
		mPop.setTouchInterceptor(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
					mPop.dismiss();
					return true;
				}
				return false;
			}
		});
		mPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		mPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        
	}

	private void setBrandAfterResponsed(){
		try {
			// The response body is parsed as a JSON array of brand items. If parsing fails, the
			// exception is only printed and FilterManager receives nothing.
			List<FilterBrandResponseItem> list = JSON.parseObject(mCommonData.getData(), new TypeReference<List<FilterBrandResponseItem>>() {});
			FilterManager.getInstace(BidCarActivity.this).responseBrand(list);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	   private void requestBrands(){
			Map<String,String> params = new HashMap<>();
			params.put("sessionKey", mRespLogin.getSessionKey());
			params.put("type", 4+"");
			mHttpWrapper.post(Config.Url.GETPICKCARBRAND,params, mHandler,Config.Task.GETPICKCARBRAND);
					


		
	}
	
	private void showView(int id,boolean toShow) {
		
		// Both panels are hidden first, so at most one filter panel is visible after any tab
		// event.
		act_state_query.setVisibility(View.GONE);

		act_deal_time.setVisibility(View.GONE);
		
		
		switch (id) {
		// Tab ids CARFILTER_FIRST to CARFILTER_THIRED are the same ids passed to setFilterText for each tab's label.
		case FilterView.CARFILTER_FIRST: // 状态查询
			FilterManager.getInstace(BidCarActivity.this).dismissBrandFilter();
			
			if (toShow) {
				act_state_query.setVisibility(View.VISIBLE);
			} else {
				act_state_query.setVisibility(View.GONE);
			}
			break;
		case FilterView.CARFILTER_SECOND: // 拍卖时间
			FilterManager.getInstace(BidCarActivity.this).dismissBrandFilter();
			if(toShow){
				act_deal_time.setVisibility(View.VISIBLE);
			}else {
				act_deal_time.setVisibility(View.GONE);
			}
			break;
		case FilterView.CARFILTER_THIRED: // 品牌车系
			// Unlike the other two tabs, this one has no inline panel. It shows or dismisses
			// FilterManager's popup, anchored to the filter bar.
			if (toShow) {
				showBrandFilter();
			} else {
				FilterManager.getInstace(BidCarActivity.this).dismissBrandFilter();
			}
			break;
		default:
			break;
		}
	}
	private void showBrandFilter() {
		FilterManager.getInstace(BidCarActivity.this).showBrandFilter(mFilterPickCar, new FilterBrandView.IFilterBrandHandler() {
			@Override
			public void callback(FilterSeriesModel filterSeriesModel) {
				// Every selection closes all filter popups, resets the bar theme and refreshes the
				// list. This happens even when the model is null, and then the tab label keeps its
				// previous text.
				BidCarActivity.this.filterSeriesModel = filterSeriesModel;
				FilterManager.getInstace(BidCarActivity.this).dismissPopupWindows();
				mFilterPickCar.resetNomalTheme();
				if (filterSeriesModel!=null){
					String serial = filterSeriesModel.getSerialName();
					String brandName = filterSeriesModel.getBrandName();

					filterSeriesModel.getBrandId();
					// The label prefers the series name. The brand name is used only when the
					// series is exactly "" and the brand is non-empty, so a null series with a
					// brand set falls through to the default "品牌车系".
					if(!TextUtils.isEmpty(serial)){
						mFilterPickCar.setFilterText(FilterView.CARFILTER_THIRED, serial);
					} else if (serial !=null && serial.equals("") && !TextUtils.isEmpty(brandName)){
						mFilterPickCar.setFilterText(FilterView.CARFILTER_THIRED, brandName);
					}else{
						mFilterPickCar.setFilterText(FilterView.CARFILTER_THIRED, "品牌车系");
					}
				}
				refresh();
			}
		});

	}

	@Override
	protected int getLayoutResId() {
		return R.layout.act_bid_car;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mTvTimeFrom:
		
			// isShow is a static flag on SelectTimeUtil, set before each picker call. The clear
			// buttons set it to false.
			SelectTimeUtil.isShow = true;
			SelectTimeUtil.selectTime(mTvTimeFrom, inflater, BidCarActivity.this, mPop, ll_root);
			break;
		case R.id.mIvClear1:
			SelectTimeUtil.isShow = false;
			mTvTimeFrom.setText("");
			break;
		case R.id.mTvTimeTo:
			SelectTimeUtil.isShow = true;
			SelectTimeUtil.selectTime(mTvTimeTo,inflater , BidCarActivity.this, mPop, ll_root);
			break;
		case R.id.mIvClear2:
			SelectTimeUtil.isShow = false;
			mTvTimeTo.setText("");
			break;
		case R.id.mBtTimeCancel:
			// Cancel clears both the stored and the shown dates and restores the tab's default
			// label. It does not call refresh, so the list keeps the range it last loaded with.
			startTime = "";
			toTime = "";
			mTvTimeTo.setText("");
			mTvTimeFrom.setText("");
			mFilterPickCar.resetNomalTheme();
			act_deal_time.setVisibility(View.GONE);
			mFilterPickCar.setFilterText(FilterView.CARFILTER_SECOND,"拍卖时间");
			
			break;
		case R.id.mBtTimeOk:
			startTime = mTvTimeFrom.getText().toString();
			toTime = mTvTimeTo.getText().toString();
			// If exactly one date is filled, a toast is shown and the panel stays open with no
			// refresh. If both are empty, there is no date filter and the label is reset.
			if (!TextUtils.isEmpty(startTime)&&TextUtils.isEmpty(toTime)) {
				PromptUtils.showToast("请选择截止时间");
				break;
			}
			if (!TextUtils.isEmpty(toTime)&&TextUtils.isEmpty(startTime)) {
				PromptUtils.showToast("请选择起始时间");
				break;
			}
		
			Map<String, String> params = new HashMap<>();
			if (!TextUtils.isEmpty(startTime)&&!TextUtils.isEmpty(toTime)) {
				// Dates are compared as yyyy-MM-dd text. A start later than the end is rejected,
				// and equal dates pass. If either text fails to parse, the exception is printed
				// and the range is still applied.
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
				try {
				Date time1 = sdf.parse(startTime);
				Date time2 = sdf.parse(toTime);
				if(time1.after(time2)){
					PromptUtils.showToast("截止日期应大于或等于起始日期!");	
					break;
				}
				} catch (ParseException e) {
					e.printStackTrace();
				}
		
				mFilterPickCar.setFilterText(FilterView.CARFILTER_SECOND,startTime+"\n"+toTime);	
			}else if(TextUtils.isEmpty(startTime)&&TextUtils.isEmpty(toTime)){
				mFilterPickCar.setFilterText(FilterView.CARFILTER_SECOND, "拍卖时间");	
			}
			mFilterPickCar.resetNomalTheme();
			act_deal_time.setVisibility(View.GONE);
			refresh();
			break;

		default:
			break;
		}
		
	}

	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Y and N work as an exclusive pair that may both be unchecked. Each change sets the tab
		// label from whichever box is checked, or to the default "状态查询" when neither is.
		switch (buttonView.getId()) {
		case R.id.mCbCompleteY:
			if (isChecked) {
				// If N was checked, unchecking it here re-enters this listener for N. That call
				// sets the label to Y's text, hides the panel and refreshes, and then this branch
				// continues and refreshes again. If N was already unchecked, no callback fires.
				mCbCompleteN.setChecked(false);
				mFilterPickCar.setFilterText(FilterView.CARFILTER_FIRST, mCbCompleteY.getText().toString());
			}else if(!isChecked&&!mCbCompleteN.isChecked()){
				
				mFilterPickCar.setFilterText(FilterView.CARFILTER_FIRST, "状态查询");
				
			}else if(!isChecked&&mCbCompleteN.isChecked()){
				
				mFilterPickCar.setFilterText(FilterView.CARFILTER_FIRST, mCbCompleteN.getText().toString());
			}
			act_state_query.setVisibility(View.GONE);
			mFilterPickCar.resetNomalTheme();
			refresh();
			break;
		case R.id.mCbCompleteN:
			if (isChecked) {
				// The same re-entry as in the Y case happens here, with the roles of the two boxes
				// swapped.
				mCbCompleteY.setChecked(false);
				mFilterPickCar.setFilterText(FilterView.CARFILTER_FIRST, mCbCompleteN.getText().toString());
			}else if(!isChecked&&!mCbCompleteY.isChecked()){
				mFilterPickCar.setFilterText(FilterView.CARFILTER_FIRST, "状态查询");
			}else if(!isChecked&&mCbCompleteY.isChecked()){
				mFilterPickCar.setFilterText(FilterView.CARFILTER_FIRST, mCbCompleteY.getText().toString());
			}
			act_state_query.setVisibility(View.GONE);
			mFilterPickCar.resetNomalTheme();
			refresh();
			break;

		default:
			break;
		}
		
	}
	
	/**
	 * Resets the current fragment to page 1 with an empty list and hasMore true, redraws the
	 * emptied adapter and then fetches again. As a result, each filter change starts paging from
	 * the beginning.
	 */
	private void refresh(){
		currFragment.currentPage = 1;
		currFragment.mList.clear();
		currFragment.hasMore = true;
		currFragment.updateListAdapter();
		currFragment.getList();
	}
	
	@Override
	protected void processCommonSocket(CommonData mCommonData) {
		super.processCommonSocket(mCommonData);
		// Only pushes whose result is 13 or 15 reach handleProxy. A null CommonData or a null
		// result is ignored.
		if (null != mCommonData) {
			// 推送
			Integer result = mCommonData.getResult();
			Integer type = result;
			if (type != null) {
				// 代理推送
				if (type == 13
						|| type == 15
						 ) {
					handleProxy();
				}
			}
		}

	}
	
	/**
	 * Does nothing when to is already current. The first call (from null) adds and commits
	 * synchronously, so currFragment is usable right after it. Later calls hide from and either
	 * add or show to, committing asynchronously and allowing state loss.
	 */
	public void switchContent(Fragment from, BuyerListFragment to) {
		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();
		if (currFragment != to) {
			currFragment = to;
			if (from == null) {
				// Drops fragments restored by the system so only the current instances remain.
				// The first switch commits at once, so they go before they make views or requests.
				removeRestoredFragments(transaction, to, R.id.mRlContainer);
			}
			if (!to.isAdded()) { // 先判断是否被add过
				if (from != null) {
					transaction.hide(from).add(R.id.mRlContainer, to)
							.commitAllowingStateLoss(); // 隐藏当前的fragment，add下一个到Activity中
				} else {
					transaction.add(R.id.mRlContainer, to)
							.commitNowAllowingStateLoss();
				}
			} else {
				transaction.hide(from).show(to).commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
			}
		}

	}

	
	
	private void handleProxy() {
		try {
			// Parses the inherited mCommonData field's data as a proxy message. Any exception,
			// including a parse failure, is printed and leaves the list unchanged.
			SocketProxyMessageModel socketProxyMessageModel = GsonUtils
					.toObject(mCommonData.getData(),
							SocketProxyMessageModel.class);
			if (socketProxyMessageModel != null && mRespLogin != null) {
				
					// Only the first item whose auction id matches is updated. Its price rises
					// only when the agent price is strictly higher: with a start price of 100, an
					// agent price of 120 sets it to 120 and flags the agent price, while 90 leaves
					// the price alone. In both cases the message flag is set and the adapter is
					// redrawn once.
					if (currFragment.mList != null && currFragment.mList.size() > 0) {
						for (int i = 0; i < currFragment.mList.size(); i++) {
							if (currFragment.mList.get(i).getAuctionId() == socketProxyMessageModel
									.getAuctionId()) {
								if (socketProxyMessageModel.getAgentPrice() > currFragment.mList.get(i)
										.getPriceStart()) {// 只有大于单前价才有用
									currFragment.mList.get(i).setPriceStart(socketProxyMessageModel.getAgentPrice());
									// 是否代理
									currFragment.mList.get(i).setIsHaveAgentPrice(1);
									currFragment.mList.get(i).setIsOverReservePrice(
											socketProxyMessageModel.getIsOverReservePrice());

								}
								currFragment.mList.get(i).setIsHaveMessage(1);
								currFragment.updateListAdapter();
								break;
							}
						}

					}
				

			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}
	
	@Override
	public void btnSettingsOnClick() {
		super.btnSettingsOnClick();
		// Switches to the other fragment, saves the new choice under BID_ISBIG so initView
		// restores it on the next launch, and changes the title icon to match.
		isBig = !isBig;
		if(!isBig){
			switchContent(currFragment, smallListFragment);
			SharedPreferencesUtil.getInstance(this).saveBoolean(BID_ISBIG, false);
			mCommonTitle.setSettingsDrawable(R.mipmap.lv_list_small);
		}else {
			switchContent(currFragment, bigListFragment);
			SharedPreferencesUtil.getInstance(this).saveBoolean(BID_ISBIG, true);
			mCommonTitle.setSettingsDrawable(R.mipmap.lv_list_big);
		}
	}

	

}
