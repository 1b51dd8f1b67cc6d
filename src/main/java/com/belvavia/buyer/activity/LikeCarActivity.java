/*
 * Shows two pageable car lists, "liked" and "recommended", in one screen with a tab switch, plus a
 * filter panel that edits and uploads the user's liked-car criteria. Pull-to-refresh and load-more
 * call LikeCarCtr or RecommendCtr, whose doQueryData posts an HTTP request. The reply returns
 * through handleMessageImpl, which parses it and feeds the page back to the model; the model's
 * handler then refreshes the adapter. The filter panel is seeded by requestLikeCarSettings and
 * Display, edited through check boxes and two picker screens (results arrive in onActivityResult),
 * and sent by requestData4Settings. Socket pushes with result 13 or 15 patch price and message
 * flags on rows already loaded in either list.
 */
package com.belvavia.buyer.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.base.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.base.BuyerActivity;
import com.belvavia.buyer.adapter.BaseCarListAdapter;
import com.belvavia.buyer.adapter.CarListAdapter;
import com.belvavia.buyer.custom.pulltorefresh.UltraPullToRefresh;
import com.belvavia.buyer.fragment.AuctionDetailsFragmentActivity;
import com.belvavia.buyer.model.BrandAndLocationTransfer;
import com.belvavia.buyer.model.BrandSerial;
import com.belvavia.buyer.model.BrandTransfer;
import com.belvavia.buyer.model.CommonBuyerProcess;
import com.belvavia.buyer.model.CommonData;
import com.belvavia.buyer.model.LikeLocation;
import com.belvavia.buyer.model.LocationTransfer;
import com.belvavia.buyer.model.RespAttentionOk;
import com.belvavia.buyer.model.RespCarListModel;
import com.belvavia.buyer.model.RespLikeCarSettings;
import com.belvavia.buyer.model.SocketProxyMessageModel;
import com.belvavia.buyer.utils.GsonUtils;
import com.belvavia.buyer.utils.PromptUtils;
import com.belvavia.buyer.utils.RemoveSelfUtils;

import in.srain.cube.views.list.ListPageInfo;
import in.srain.cube.views.list.PagedListDataModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 喜欢的车列表
 */
public class LikeCarActivity extends BuyerActivity implements View.OnClickListener {
	
	/**
	 * Intent extra that picks the starting tab. With the default 1, the liked list is shown and
	 * refreshed and the filter settings are requested. With 2, the recommended list is shown and
	 * the settings icon is hidden. With any other value, neither branch in initView runs.
	 */
	public static final String SOUCTTYPEKEY="SOUCTTYPEKEY";
	
	@Bind(R.id.mTvSettings)  TextView mTvSettings;
	/**
	 * Filter panel. It is toggled by mTvSettings, hidden after a successful send in
	 * requestData4Settings, and forced visible when the server reports no saved criteria.
	 */
	@Bind(R.id.layout_settings)  View layout_settings;
	
	@Bind(R.id.mBtRecommend)    Button mBtRecommend;
	@Bind(R.id.mBtLike)         Button mBtLike;
	
	/**
	 * Only one of these two lists is visible at a time. The tab buttons, initView and
	 * processSendLikecarSettings switch between them with View.GONE.
	 */
	@Bind(R.id.mLvRecommendCar) UltraPullToRefresh mLvRecommendCar;
	@Bind(R.id.mLvLikeCar)      UltraPullToRefresh mLvLikeCar;
	
	/**
	 * A single no-network view is shared by both lists, so showNoNet detaches it before attaching
	 * it to whichever list is current.
	 */
	private View noNetView;
	private View empViewRecommend;
	private View empViewLike;
	
	/**
	 * Each adapter is given its model's data list after every loaded page and after each attention
	 * or socket update.
	 */
	private CarListAdapter likeCarAdapter;
	private CarListAdapter recommendCarAdapter;
	
	//加载更多
	private  LikeCarCtr likeCarCtr;
	
	/**
	 * Both controllers are created in initData; every handler that calls them assumes initData has
	 * already run.
	 */
	private  RecommendCtr recommendCtr;
	
	   /**
	    * True while the filter panel is open. Flipped by mTvSettings and mBtOk so that the next
	    * mTvSettings click knows whether to open or close.
	    */
	   private boolean isSettingsViewShow = false;
	   @Bind(R.id.mTvLocations)            TextView mTvLocations;  //喜欢的城市
	   @Bind(R.id.mTvBrands)               TextView mTvBrands;     //喜欢的品牌
	   
	   /**
	    * Clears every check box and both text fields before the settings are fetched again.
	    * Display only ever sets boxes to checked, so without this reset a box that the server no
	    * longer lists would stay checked.
	    */
	   private void resetAllSettingsShow() {
		for (CheckBox b : yearList) {
			b.setChecked(false);
		}
		for (CheckBox b : sourceList) {
			b.setChecked(false);
		}
		for (CheckBox b : typeList) {
			b.setChecked(false);
		}
		for (CheckBox b : moneyList) {
			b.setChecked(false);
		}
		   mTvBrands.setText("");
		   mTvLocations.setText("");  //喜欢的城市
	}
	   
	   @Bind(R.id.mCbYear1)    CheckBox mCbYear1 ; 
	   @Bind(R.id.mCbYear2)    CheckBox mCbYear2 ; 
	   @Bind(R.id.mCbYear3)    CheckBox mCbYear3 ; 
	   @Bind(R.id.mCbYear4)    CheckBox mCbYear4 ;
	   /**
	    * The order of these lists defines the numeric codes exchanged with the server: index 0 is
	    * code "1", index 3 is code "4". They are filled in initData.
	    */
	   List<CheckBox> yearList = new ArrayList<CheckBox>();
		
		@Bind(R.id.mCbMoney1)    CheckBox mCbMoney1 ; 
		@Bind(R.id.mCbMoney2)    CheckBox mCbMoney2 ; 
		@Bind(R.id.mCbMoney3)    CheckBox mCbMoney3 ; 
		@Bind(R.id.mCbMoney4)    CheckBox mCbMoney4 ;
		/**
		 * Price-range boxes. Codes "1" to "4" are in the same order as mCbMoney1 to mCbMoney4.
		 */
		List<CheckBox> moneyList = new ArrayList<CheckBox>();
		

		@Bind(R.id.mCbSource1)    CheckBox mCbSource1 ; 
		@Bind(R.id.mCbSource2)    CheckBox mCbSource2 ; 
		/**
		 * Source boxes. Codes "1" and "2" map to mCbSource1 and mCbSource2.
		 */
		List<CheckBox> sourceList = new ArrayList<CheckBox>();
		
		
		
		@Bind(R.id.mCbType1)    CheckBox mCbType1 ; 
		@Bind(R.id.mCbType2)    CheckBox mCbType2 ; 
		@Bind(R.id.mCbType3)    CheckBox mCbType3 ;
		@Bind(R.id.mCbType4)    CheckBox mCbType4;
		@Bind(R.id.mCbType5)    CheckBox mCbType5 ;
		/**
		 * Type boxes. Codes "1" to "5" map to mCbType1 to mCbType5 in the order they are added in
		 * initData.
		 */
		List<CheckBox> typeList = new ArrayList<CheckBox>();
		
		@Bind(R.id.mBtOk)       Button mBtOk;
		
		/**
		 * Routes each HTTP reply by its task id to a processor that reads the shared mCommonData.
		 * Every case dismisses the loading dialog after processing, so the dialog never outlives a
		 * reply it was waiting for.
		 */
		@Override
		protected void handleMessageImpl(Message msg) {
			super.handleMessageImpl(msg);
			switch (msg.what) {
			case Config.Task.REQUEST_LIKE_CAR_SETTINGS:
				processServiceSettings();
				closeLoadingDialog();
				break;
			case Config.Task.REQUEST_LIKE_CAR:   //喜欢的车列表
				processLikeCar();
				closeLoadingDialog();
				break;
			case Config.Task.REQUEST_RECOMMEND_CAR:  //推荐车
				processRecommendCar();
				closeLoadingDialog();
				break;
			case Config.Task.REQUEST_LIKE_CAR_SEND_SETTINGS:
				processSendLikecarSettings();
				closeLoadingDialog();
				break;
			case Config.Task.REQUEST_CANCEL_OR_ATTENTION_LIKE:   //取消关注 和 加关注
				processAttentionLike();
				closeLoadingDialog();
				break;
			case Config.Task.REQUEST_CANCEL_OR_ATTENTION_RECOMMEND:
				processAttentionRecommend();
				closeLoadingDialog();
				break;
			// Any of these five codes closes the dialog and shows the no-network view on whichever
			// tab is current.
			case 90000:
			case 90002:
			case 90004:
			case 90006:
			case 90007:
				closeLoadingDialog();
				showNoNet();
				break;
			default:
				break;
			}
		}
		
		/**
		 * 显示无网络
		 */
		private void showNoNet() {
			// likedTabShown tells which tab is current: true for liked cars, false for recommended.
			// noNetView is shared by both lists, so it is detached from its current parent before
			// being set on one. An empty result is shorter than a page, so it stops the pull and
			// also ends load-more.
			if(likedTabShown){
				mLvLikeCar.ultraRefreshComplete();
				RemoveSelfUtils.removeSelfFromParent(noNetView);
				if(noNetView != null){
					mLvLikeCar.setUltraEmptyView(noNetView);
				}
				
				if(likeCarCtr != null){
					likeCarCtr.setPickCarRequestResult(new ArrayList<RespCarListModel>());
					mLvLikeCar.ultraRefreshComplete();
				}
				mLvRecommendCar.ultraRefreshComplete();
				
			}else{
				RemoveSelfUtils.removeSelfFromParent(noNetView);
				if(noNetView != null){
					mLvRecommendCar.setUltraEmptyView(noNetView);
				}
				// When the lock cannot be taken, a liked-list query is still pending, so it is
				// finished with an empty page. When the lock can be taken, the lock just acquired
				// is released again.
				if(likeCarCtr != null && !likeCarCtr.getListPageInfo().tryEnterLock()){
					likeCarCtr.setPickCarRequestResult(new ArrayList<RespCarListModel>());
				}else if(likeCarCtr != null){
					likeCarCtr.getListPageInfo().unlock();
				}
				if(recommendCtr != null){
					recommendCtr.setPickCarRequestResult(new ArrayList<RespCarListModel>());
					mLvRecommendCar.ultraRefreshComplete();
				}
				mLvRecommendCar.ultraRefreshComplete();
			}
		}
		
		/**
		 * Reply to an uploaded filter. Result 1 is passed to the session-invalid handler, and any
		 * other non-zero result is shown as a toast. On success, the liked list is refreshed and
		 * the liked tab is made current and scrolled to its first row.
		 */
		private void processSendLikecarSettings(){
			if(mCommonData.getResult() != 0){
				if(mCommonData.getResult() == 1){
					CommonBuyerProcess.sessionInvalid(LikeCarActivity.this);
				}else{
					PromptUtils.showToast(mCommonData.getMessage());
				}
				return;
			}
			refresh();
			/** 喜欢的车*/
			mBtLike.setBackgroundResource(R.drawable.xml_like_car_bt_shape_left_checked);
			mBtLike.setTextColor(Color.parseColor("#ffffff"));
			mBtRecommend.setBackgroundResource(R.drawable.xml_like_car_bt_shape_right);
			mBtRecommend.setTextColor(Color.parseColor("#F34449"));
			
			mLvLikeCar.setVisibility(View.VISIBLE);
			mLvRecommendCar.setVisibility(View.GONE);
			mLvLikeCar.getUltraPullToRefreshListView().setSelection(0);
		}
		
		/**
		 * 小编推荐取消关注
		 */
		
		private void processAttentionRecommend() {
			// The row at recommendPosition is updated only if its roundId and auctionId both match
			// the reply. Otherwise every row is scanned and each match is updated, which covers a
			// list that was refreshed or paged between the click and the reply. A stored position
			// at or past the list size updates nothing.
			if(mCommonData != null && mCommonData.getResult() == 0){
				RespAttentionOk respAttentionOk = GsonUtils.toObject(mCommonData.getData(), RespAttentionOk.class);
				if(respAttentionOk != null && recommendPosition > -1){
					List<RespCarListModel> datas = recommendCtr.getListPageInfo().getDataList();
					ListPageInfo<RespCarListModel> info = recommendCtr.getListPageInfo();
					if(datas != null && recommendPosition < datas.size()){
						if( info.getItem(recommendPosition).getRoundId() == (respAttentionOk.getRoundId()) &&
								info.getItem(recommendPosition).getAuctionId() == (respAttentionOk.getAuctionId()) ){
							info.getItem(recommendPosition).setIsAttention(respAttentionOk.getAction());
							recommendCarAdapter.setList(recommendCtr.getListPageInfo().getDataList());
						}else if(datas != null && datas.size() > 0){
							int size = datas.size();
							for(int i = 0 ; i < size ; i++){
								if( info.getItem(i).getRoundId() == (respAttentionOk.getRoundId()) 
										&& info.getItem(i).getAuctionId() == (respAttentionOk.getAuctionId()) ){
									info.getItem(i).setIsAttention(respAttentionOk.getAction());
									recommendCarAdapter.setList(recommendCtr.getListPageInfo().getDataList());
								}
							}
						}
					}
				}
			}else if(mCommonData.getResult() == 1){
				CommonBuyerProcess.sessionInvalid(LikeCarActivity.this);
			}else{
				PromptUtils.showToast(mCommonData.getMessage());
			}
		}
		/**
		 * 喜欢的车的关注和取消关注
		 */
		private void processAttentionLike() {
			// Same matching as the recommended case, applied to the liked list. The stored
			// position comes from the liked adapter's attention callback in initData.
			if(mCommonData != null && mCommonData.getResult() == 0){
				RespAttentionOk respAttentionOk = GsonUtils.toObject(mCommonData.getData(), RespAttentionOk.class);
				if(respAttentionOk != null && likePosition > -1){
					List<RespCarListModel> datas = likeCarCtr.getListPageInfo().getDataList();
					ListPageInfo<RespCarListModel> info = likeCarCtr.getListPageInfo();
					if(datas != null && likePosition < datas.size()){
						if( info.getItem(likePosition).getRoundId() == (respAttentionOk.getRoundId()) &&
								info.getItem(likePosition).getAuctionId() == (respAttentionOk.getAuctionId()) ){
							info.getItem(likePosition).setIsAttention(respAttentionOk.getAction());
							likeCarAdapter.setList(likeCarCtr.getListPageInfo().getDataList());
						}else if(datas != null && datas.size() > 0){
							int size = datas.size();
							for(int i = 0 ; i < size ; i++){
								if( info.getItem(i).getRoundId() == (respAttentionOk.getRoundId()) 
										&& info.getItem(i).getAuctionId() == (respAttentionOk.getAuctionId()) ){
									info.getItem(i).setIsAttention(respAttentionOk.getAction());
									likeCarAdapter.setList(likeCarCtr.getListPageInfo().getDataList());
								}
							}
						}
					}
				}
			}else if(mCommonData.getResult() == 1){
				CommonBuyerProcess.sessionInvalid(LikeCarActivity.this);
			}else{
				PromptUtils.showToast(mCommonData.getMessage());
			}
		}
		
		/**
		 * 处理推荐的车
		 */
		private List<RespCarListModel> respRecommendList;
		/**
		 * Reattaches the recommended empty view, which showNoNet may have swapped for the
		 * no-network view. Every path that reaches the model with a non-success, a null parse or
		 * an exception feeds it an empty list. An empty list stops the pull indicator, and because
		 * 0 is less than the page size of 30, it also ends load-more.
		 */
		private void processRecommendCar() {
			RemoveSelfUtils.removeSelfFromParent(empViewRecommend);
			if(empViewRecommend != null){
				mLvRecommendCar.setUltraEmptyView(empViewRecommend);
			}

			if(mCommonData != null  && mCommonData.getResult() == 0){
				try {
					// The TypeToken keeps the List element type at runtime so that Gson builds
					// RespCarListModel objects rather than generic maps.
					respRecommendList =  (List<RespCarListModel>) GsonUtils.toList(mCommonData.getData(), new TypeToken<List<RespCarListModel>>(){}.getType());
					if(respRecommendList != null && recommendCtr != null){
						recommendCtr.setPickCarRequestResult(respRecommendList);
						mLvRecommendCar.ultraRefreshComplete();
					}else if(respRecommendList == null && recommendCtr != null){
						recommendCtr.setPickCarRequestResult(new ArrayList<RespCarListModel>());
						mLvRecommendCar.ultraRefreshComplete();
					}
				} catch (Exception e) {
					e.printStackTrace();
					if(recommendCtr != null){
						recommendCtr.setPickCarRequestResult(new ArrayList<RespCarListModel>());
						mLvRecommendCar.ultraRefreshComplete();
					}
				}
			}else{
				if(recommendCtr != null){
					recommendCtr.setPickCarRequestResult(new ArrayList<RespCarListModel>());
					mLvRecommendCar.ultraRefreshComplete();
				}
			}
		}
		
		/**
		 * 处理喜欢的车
		 */
		private List<RespCarListModel> respLikeList;
		/**
		 * Mirror of processRecommendCar for the liked list: it restores empViewLike, parses the
		 * page, and falls back to an empty page on any failure.
		 */
		private void processLikeCar() {
			RemoveSelfUtils.removeSelfFromParent(empViewLike);
			if(empViewLike != null){
				mLvLikeCar.setUltraEmptyView(empViewLike);
			}
			
			if(mCommonData != null  && mCommonData.getResult() == 0){
				try {
					respLikeList =  (List<RespCarListModel>) GsonUtils.toList(mCommonData.getData(), new TypeToken<List<RespCarListModel>>(){}.getType());
					if(respLikeList != null && likeCarCtr != null){
						likeCarCtr.setPickCarRequestResult(respLikeList);
						mLvLikeCar.ultraRefreshComplete();
					}else if(respLikeList == null && likeCarCtr != null){
						likeCarCtr.setPickCarRequestResult(new ArrayList<RespCarListModel>());
						mLvLikeCar.ultraRefreshComplete();
					}
				} catch (Exception e) {
					e.printStackTrace();
					if(likeCarCtr != null){
						likeCarCtr.setPickCarRequestResult(new ArrayList<RespCarListModel>());
						mLvLikeCar.ultraRefreshComplete();
					}
				}
			}else{
				if(likeCarCtr != null){
					likeCarCtr.setPickCarRequestResult(new ArrayList<RespCarListModel>());
					mLvLikeCar.ultraRefreshComplete();
				}
			}
		}
		
		/**
		 * 显示设置的喜欢的车的信息
		 */
		private RespLikeCarSettings respLikeCarSettings;
		/**
		 * While true, tapping mTvSettings only shows a toast instead of opening the panel. It is
		 * set when the server's settings are all empty or when the user sends an empty selection,
		 * and cleared in requestData4Settings when something is selected.
		 */
		boolean respNoneSettings = false;  // 是否尚未设置筛选条件
		// 服务端返回的设置中各项条件及品牌系列是否全部为空
		public boolean isSettingsEnable(){
			// Returns true only when settings were received, every option list (year, money,
			// source, type, locations) is null or empty, and the brand id, brand name and series
			// id are all null or empty. For example, a year list of ["2"] makes optionIsEmpty
			// false and the result false. Null settings also return false.
			boolean optionIsEmpty = false;
			boolean brandIsEmpty = false;
			if(respLikeCarSettings != null){
				if(respLikeCarSettings.getYear() != null && respLikeCarSettings.getYear().size() != 0 
						|| respLikeCarSettings.getMoney() != null && respLikeCarSettings.getMoney().size() != 0
						|| respLikeCarSettings.getSource() != null && respLikeCarSettings.getSource().size() !=0
						|| respLikeCarSettings.getType() != null && respLikeCarSettings.getType().size() != 0 
						|| respLikeCarSettings.getLocations() != null && respLikeCarSettings.getLocations().size() != 0){
						optionIsEmpty = false;
				}else{
						optionIsEmpty = true;
				}
				
				// Any one non-empty field among the three brand fields counts as a brand being
				// set.
				if( respLikeCarSettings.getSerialIds() != null 
						&& (!StringUtils.isNullOrEmpty(respLikeCarSettings.getSerialIds().getSearialId())
						|| !StringUtils.isNullOrEmpty(respLikeCarSettings.getSerialIds().getBrandName())
						|| !StringUtils.isNullOrEmpty(respLikeCarSettings.getSerialIds().getBrandId()))){
					brandIsEmpty = false;
				}else{
					brandIsEmpty = true;
				}
				return optionIsEmpty && brandIsEmpty;
			}
			return false;
		}
		/**
		 * Parses only a successful, non-empty reply. When all settings are empty, the panel is
		 * opened and respNoneSettings is set before Display fills whatever values exist.
		 */
		private void processServiceSettings() {
			if(mCommonData != null && mCommonData.getResult() == 0 && !TextUtils.isEmpty(mCommonData.getData())){
				respLikeCarSettings = GsonUtils.toObject(mCommonData.getData(), RespLikeCarSettings.class);
				if(isSettingsEnable()){
					layout_settings.setVisibility(View.VISIBLE);
					respNoneSettings = true;
				}
				Display();
			}
		}
		
		/**
		 * commonBranSerial and commonLikeLocations hold the selection that will be uploaded and
		 * handed to the picker screens. Display seeds them from the server, and onActivityResult
		 * replaces them with picker results.
		 */
		private BrandSerial commonBranSerial;
		private ArrayList<LikeLocation> commonLikeLocations;
		private StringBuffer sbCity;
		/**
		 * Pushes respLikeCarSettings into the panel widgets and the two common selection holders.
		 * It never unchecks a box, so callers reset the panel first (resetAllSettingsShow).
		 */
		private void Display() {
			if(respLikeCarSettings != null){    //如果设置过
				if(isSettingsEnable()){
					layout_settings.setVisibility(View.VISIBLE);
					respNoneSettings = true;
				}
				
				//merge品牌、系列名称栏
				BrandSerial brandSerial = respLikeCarSettings.getSerialIds();
				/** 品牌和系列  先从服务取出来，后面提交的时候再根据这个参数提交 */
				if(brandSerial != null){
					// Brand and series are merged into one label. Brand "A" with series "B" gives
					// "A/B", brand only gives "A", series only gives "B", and neither gives an
					// empty label.
					if(!StringUtils.isNullOrEmpty(brandSerial.getBrandName()) && !StringUtils.isNullOrEmpty(brandSerial.getSearialId())){   //有品牌也有系列
						mTvBrands.setText(brandSerial.getBrandName()+"/"+brandSerial.getSearialId());
					}else if(StringUtils.isNullOrEmpty(brandSerial.getBrandName()) && !StringUtils.isNullOrEmpty(brandSerial.getSearialId())){   //有系列没品牌
						mTvBrands.setText(brandSerial.getSearialId());
					}else if(!StringUtils.isNullOrEmpty(brandSerial.getBrandName()) && StringUtils.isNullOrEmpty(brandSerial.getSearialId())){  //没系列有品牌
						mTvBrands.setText(brandSerial.getBrandName());
					}else{
						mTvBrands.setText("");
					}
					// Null values are stored as "" so that the later Gson serialization in
					// requestData4Settings sends every key. Gson's default leaves out null fields.
					if( brandSerial.getBrandId() != null ){
						commonBranSerial.setBrandId(brandSerial.getBrandId());
					}else{
						commonBranSerial.setBrandId("");
					}
					
					if(brandSerial.getSearialId() != null ){
						commonBranSerial.setSearialId(brandSerial.getSearialId());
					}else{
						commonBranSerial.setSearialId("");
					}
					
					if(brandSerial.getBrandName() != null ){
						commonBranSerial.setBrandName(brandSerial.getBrandName());
					}else{
						commonBranSerial.setBrandName("");
					}
				}
				
				List<String> types = respLikeCarSettings.getType();
				List<String> sources = respLikeCarSettings.getSource();
				List<String> moneys = respLikeCarSettings.getMoney();
				List<String> years = respLikeCarSettings.getYear();
				List<LikeLocation> locations = respLikeCarSettings.getLocations();
				
				// Cleared before copying, so a server reply with no locations leaves the holder
				// empty rather than keeping an older list.
				commonLikeLocations.clear();
				if(locations != null && locations.size() > 0){
					commonLikeLocations.addAll(locations);
					sbCity = new StringBuffer();
					// Joins location names with commas and no trailing comma on the last one, so
					// three cities X, Y, Z become "X,Y,Z". The label is rewritten after each
					// appended name.
					for(int i = 0 ; i < locations.size() ; i++){
						LikeLocation city = locations.get(i);
						if(city != null){
							if(i == locations.size()-1){
								sbCity.append(city.getLocationName());
							}else{
								sbCity.append(city.getLocationName() + ",");
							}
							mTvLocations.setText(""+sbCity);
						}
					}
				}
				
				// Each code checks the box at the same position in the list. Codes that match no
				// box are ignored, and a repeated code simply checks the same box again.
				if(moneys != null && moneys.size() > 0){
					for(String string : moneys){
						if("1".equals(string)){
							mCbMoney1.setChecked(true);
						}
						if("2".equals(string)){
							mCbMoney2.setChecked(true);
						}
						if("3".equals(string)){
							mCbMoney3.setChecked(true);
						}
						if("4".equals(string)){
							mCbMoney4.setChecked(true);
						}
					}
				}
				
				if(years != null && years.size() > 0){
					for(String string : years){
						if("1".equals(string)){
							mCbYear1.setChecked(true);
						}
						if("2".equals(string)){
							mCbYear2.setChecked(true);
						}
						if("3".equals(string)){
							mCbYear3.setChecked(true);
						}
						if("4".equals(string)){
							mCbYear4.setChecked(true);
						}
					}
				}
				
				if(sources != null && sources.size() > 0){
					for(String string : sources){
						if("1".equals(string)){
							mCbSource1.setChecked(true);
						}
						if("2".equals(string)){
							mCbSource2.setChecked(true);
						}
					}
				}
				
				if(types != null && types.size() > 0){
					for(String string : types){
						if("1".equals(string)){
							mCbType1.setChecked(true);
						}
						if("2".equals(string)){
							mCbType2.setChecked(true);
						}
						if("3".equals(string)){
							mCbType3.setChecked(true);
						}
						if("4".equals(string)){
							mCbType4.setChecked(true);
						}
						if("5".equals(string)){
							mCbType5.setChecked(true);
						}
					}
				}
			}
		}
		
		/**
		 * Row indexes captured by the attention callbacks. The attention reply handlers use them
		 * as the first guess at which row to update.
		 */
		private int likePosition;
		private int recommendPosition;
	/**
	 * Sets up the refresh handlers and empty views and picks the starting tab from SOUCTTYPEKEY.
	 * The first load is started here, but requests only go out once the controllers from initData
	 * exist.
	 */
	@Override
	protected void initView() {
		super.initView();
		
		// Pull-down restarts the model at its first page, and scrolling to the end asks for the
		// next page. Both end in doQueryData and then an HTTP request.
		mLvLikeCar.setUltraPullToRefreshHandler(new UltraPullToRefresh.UltraPullToRefreshHandler() {
			@Override
			public void ultraRefresh() {
				likeCarCtr.queryFirstPage();
			}
			@Override
			public void ultraLoadMore() {
				likeCarCtr.queryNextPage();
			}
		});
		mLvRecommendCar.setUltraPullToRefreshHandler(new UltraPullToRefresh.UltraPullToRefreshHandler() {
			@Override
			public void ultraRefresh() {
				recommendCtr.queryFirstPage();
			}
			@Override
			public void ultraLoadMore() {
				recommendCtr.queryNextPage();
			}
		});
		
		// Tapping the no-network view retries both lists: the liked list after a 30 ms delay
		// through refresh, and the recommended list at once.
		noNetView = getLayoutInflater().inflate(R.layout.layout_no_net, null);
		noNetView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				refresh();
				mLvRecommendCar.ultraRefresh();
			}
		});
		
		// The same layout is inflated separately for each list, because one view instance cannot
		// sit in two parents. The reload texts are hidden and only the message and image are
		// customised.
		empViewRecommend = getLayoutInflater().inflate(R.layout.act_attention_car_no_data, null);
		ImageView mIvNoDataRecommend = (ImageView) empViewRecommend.findViewById(R.id.mIvNoData);
		TextView mTvPointRecommend = (TextView)empViewRecommend.findViewById(R.id.mTvPoint);
		TextView mTvReload1Recommend = (TextView)empViewRecommend.findViewById(R.id.mTvReload1);
		TextView mTvReload2Recommend = (TextView)empViewRecommend.findViewById(R.id.mTvReload2);
		mTvReload1Recommend.setVisibility(View.INVISIBLE);
		mTvReload2Recommend.setVisibility(View.INVISIBLE);
		mTvPointRecommend.setText("抱歉！尚无推荐车辆");
		mIvNoDataRecommend.setBackgroundResource(R.mipmap.no_recommend_car);
		mLvRecommendCar.setUltraEmptyView(empViewRecommend);
		
		
		empViewLike = getLayoutInflater().inflate(R.layout.act_attention_car_no_data, null);
		ImageView mIvNoDataLike = (ImageView) empViewLike.findViewById(R.id.mIvNoData);
		TextView mTvPointLike = (TextView)empViewLike.findViewById(R.id.mTvPoint);
		TextView mTvReload1Like = (TextView)empViewLike.findViewById(R.id.mTvReload1);
		TextView mTvReload2Like = (TextView)empViewLike.findViewById(R.id.mTvReload2);
		mTvReload1Like.setVisibility(View.INVISIBLE);
		mTvReload2Like.setVisibility(View.INVISIBLE);
		mTvPointLike.setText("抱歉！暂无您喜欢的车辆");
		mIvNoDataLike.setBackgroundResource(R.mipmap.no_like_car);
		mLvLikeCar.setUltraEmptyView(empViewLike);
		
		mCommonTitle.setVisibilitySettings(true);
		mCommonTitle.setSettingsDrawableRightDown();
		
		mBtLike.setBackgroundResource(R.drawable.xml_like_car_bt_shape_left_checked);
		mBtLike.setTextColor(Color.parseColor("#ffffff"));
		mBtRecommend.setBackgroundResource(R.drawable.xml_like_car_bt_shape_right);
		mBtRecommend.setTextColor(Color.parseColor("#F34449"));
		
	// The default of 1 means an intent without this extra opens the liked tab.
	sourceType = getIntent().getIntExtra(SOUCTTYPEKEY, 1);
       if(sourceType == 1){ //需要喜欢的车
    	    mLvLikeCar.setVisibility(View.VISIBLE);
  			mLvRecommendCar.setVisibility(View.GONE);
  			mCommonTitle.setTitle("喜欢的车");
  			likedTabShown = true;
  			/** 喜欢的车*/
  			mBtLike.setBackgroundResource(R.drawable.xml_like_car_bt_shape_left_checked);
  			mBtLike.setTextColor(Color.parseColor("#ffffff"));
  			mBtRecommend.setBackgroundResource(R.drawable.xml_like_car_bt_shape_right);
  			mBtRecommend.setTextColor(Color.parseColor("#F34449"));
  			
  			mLvLikeCar.setVisibility(View.VISIBLE);
  			mLvRecommendCar.setVisibility(View.GONE);
			// The refresh is posted to run 10 ms later on the UI thread instead of inside
			// initView.
			mLvLikeCar.postDelayed(new Runnable() {
				@Override
				public void run() {
					mLvLikeCar.ultraRefresh();
				}
			}, 10);
       }else if(sourceType == 2){  //需要推荐车
    	   mCommonTitle.setVisibilitySettings(false);
    	   mLvLikeCar.setVisibility(View.GONE);
 			mLvRecommendCar.setVisibility(View.VISIBLE);
 			mCommonTitle.setTitle("小编推荐");
 			likedTabShown = false;
 			/** 推荐车*/
 			mBtLike.setBackgroundResource(R.drawable.xml_like_car_bt_shape_left);
 			mBtLike.setTextColor(Color.parseColor("#F34449"));
 			mBtRecommend.setBackgroundResource(R.drawable.xml_like_car_bt_shape_right_checked);
 			mBtRecommend.setTextColor(Color.parseColor("#ffffff"));
 			
 			mLvLikeCar.setVisibility(View.GONE);
 			mLvRecommendCar.setVisibility(View.VISIBLE);
			mLvRecommendCar.postDelayed(new Runnable() {
				@Override
				public void run() {
					mLvRecommendCar.ultraRefresh();
				}
			}, 10);
       }		
	}
	
	/**
	 * Declared as a field initializer, so it already exists when RecommendCtr's constructor
	 * registers it in initData. On each loaded page it hands the full accumulated list to the
	 * adapter, ends the pull, and tells load-more whether the list is empty and whether another
	 * page exists.
	 */
	private RecommendCtr.PagedListDataHandler recommendQuery = new PagedListDataModel.PagedListDataHandler() {
		@Override
		public void onPageDataLoaded(ListPageInfo<?> listPageInfo) {
			recommendCarAdapter.setList(recommendCtr.getListPageInfo().getDataList());
			mLvRecommendCar.ultraRefreshComplete();
			mLvRecommendCar.ultraLoadMoreComplete(recommendCtr.getListPageInfo().getDataList().isEmpty(),recommendCtr.getListPageInfo().hasMore());
		}
	};
	
	
	/**
	 * Liked-list counterpart of recommendQuery. It is built at construction time and registered by
	 * LikeCarCtr.
	 */
	private LikeCarCtr.PagedListDataHandler likeCarQuery = new PagedListDataModel.PagedListDataHandler() {
		@Override
		public void onPageDataLoaded(ListPageInfo<?> listPageInfo) {
			likeCarAdapter.setList(likeCarCtr.getListPageInfo().getDataList());
			mLvLikeCar.ultraRefreshComplete();
			mLvLikeCar.ultraLoadMoreComplete(likeCarCtr.getListPageInfo().getDataList().isEmpty(),likeCarCtr.getListPageInfo().hasMore());
		}
	};

	@Override
	protected int getLayoutResId() {
		return R.layout.act_like_car;
	}
	
	private   int  sourceType;

	/**
	 * Creates the selection holders, both paging controllers and adapters, the check-box lists and
	 * the click handlers. The brand fields start as "" so that an untouched selection still
	 * serializes with every key.
	 */
	@Override
	protected void initData() {
		super.initData();
		commonBranSerial = new BrandSerial();
		commonBranSerial.setSearialId(""); // 系列Id
		commonBranSerial.setBrandId(""); // 品牌Id
		commonBranSerial.setBrandName("");
				
		commonLikeLocations = new ArrayList<LikeLocation>();
		
		
		/** 喜欢的车 */
		// 加载更多 传的是pageSize
		likeCarCtr  = new LikeCarCtr(30);
		likeCarAdapter = new CarListAdapter(mLikeCarList, this, true, 25);
		mLvLikeCar.setUltraAdapter(likeCarAdapter);
		
		// The adapter reports a follow or unfollow tap with the row's ids. The position is saved
		// before posting, so processAttentionLike can find the row when the reply comes back.
		likeCarAdapter.setIAttention(new BaseCarListAdapter.IAttention() {
			@Override
			public void attention(int auctionId, int roundId, int action, int position) {
				likePosition = position;
				Map<String, String> params = new HashMap<String, String>();
				params.put("sessionKey", mRespLogin.getSessionKey());
				params.put("auctionId", String.valueOf(auctionId));
				params.put("roundId", String.valueOf(roundId));
				params.put("action", String.valueOf(action));
				mHttpWrapper.post(Config.Url.REQUEST_CANCEL_OR_ATTENTION_LIKE,params, mHandler, Config.Task.REQUEST_CANCEL_OR_ATTENTION_LIKE);
			}
		});
		
		recommendCtr = new RecommendCtr(30);
		recommendCarAdapter = new CarListAdapter(mRecommendCarList, this, true, 25);
		mLvRecommendCar.setUltraAdapter(recommendCarAdapter);

		// Posts to the same URL as the liked list but with a separate task id, so
		// handleMessageImpl routes the reply to processAttentionRecommend and the recommended
		// list.
		recommendCarAdapter.setIAttention(new BaseCarListAdapter.IAttention() {
			@Override
			public void attention(int auctionId, int roundId,  int action, int position) {
				recommendPosition = position;
				Map<String, String> params = new HashMap<String, String>();
				params.put("sessionKey", mRespLogin.getSessionKey());
				params.put("auctionId", String.valueOf(auctionId));
				params.put("roundId", String.valueOf(roundId));
				params.put("action", String.valueOf(action));
				mHttpWrapper.post(Config.Url.REQUEST_CANCEL_OR_ATTENTION_LIKE,params, mHandler, Config.Task.REQUEST_CANCEL_OR_ATTENTION_RECOMMEND);
			}
		});
		
	// Cleared before filling so that repeated calls do not duplicate entries. The add order below
	// fixes each box's numeric code.
	yearList.clear();
	moneyList.clear();
	sourceList.clear();
	typeList.clear();
		yearList.add(mCbYear1); 
		yearList.add(mCbYear2); 
		yearList.add(mCbYear3); 
		yearList.add(mCbYear4);
		
		moneyList.add(mCbMoney1);
		moneyList.add(mCbMoney2); 
		moneyList.add(mCbMoney3);
		moneyList.add(mCbMoney4);
		
		sourceList.add(mCbSource1);
		sourceList.add(mCbSource2);
		
		typeList.add(mCbType1);
		typeList.add(mCbType2);
		typeList.add(mCbType3);
		typeList.add(mCbType4);
		typeList.add(mCbType5);
		
		
		mLvRecommendCar.setUltraPullToRefreshHandler(new UltraPullToRefresh.UltraPullToRefreshHandler() {
			@Override
			public void ultraRefresh() {
				recommendCtr.queryFirstPage();
			}
			@Override
			public void ultraLoadMore() {
				recommendCtr.queryNextPage();
			}
		});
		mLvLikeCar.setUltraPullToRefreshHandler(new UltraPullToRefresh.UltraPullToRefreshHandler() {
			@Override
			public void ultraRefresh() {
				likeCarCtr.queryFirstPage();
			}
			@Override
			public void ultraLoadMore() {
				likeCarCtr.queryNextPage();
			}
		});
		
		// Saved settings are only fetched when the screen opens on the liked tab.
		if(sourceType == 1){   
		requestLikeCarSettings();
		}
	
	mLvLikeCar.getUltraPullToRefreshListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Ignores positions past the loaded data, which would otherwise make getItem fail. A
			// one-second debounce on t drops quick repeat taps: a tap at 5000 ms opens details,
			// and one at 5600 ms is dropped because 600 is less than 1000.
			if(likeCarCtr.getListPageInfo() != null 
					&& likeCarCtr.getListPageInfo().getDataList() != null 
					&&  position < likeCarCtr.getListPageInfo().getDataList().size()){
				long currentMillis = System.currentTimeMillis();
				if (currentMillis - t >= 1000) {
					t = currentMillis;
				Intent intent = new Intent(LikeCarActivity.this, AuctionDetailsFragmentActivity.class);
				intent.putExtra(getString(R.string.hall_list_extra_roundid),likeCarCtr.getListPageInfo().getItem(position).getRoundId());
				intent.putExtra(getString(R.string.hall_list_extra_auctionid),likeCarCtr.getListPageInfo().getItem(position).getAuctionId());
				intent.putExtra(getString(R.string.hall_list_extra_mark), "0");
				LikeCarActivity.this.startActivity(intent);
			}
			}
		}
	});
	
	// Same guard and debounce for the recommended list. It shares the field t, so a tap on either
	// list blocks the other for one second.
	mLvRecommendCar.getUltraPullToRefreshListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			if(recommendCtr.getListPageInfo() != null 
					&& recommendCtr.getListPageInfo().getDataList() != null 
					&&  position < recommendCtr.getListPageInfo().getDataList().size()){
				long currentMillis = System.currentTimeMillis();
				if (currentMillis - t >= 1000) {
					t = currentMillis;
				Intent intent = new Intent(LikeCarActivity.this, AuctionDetailsFragmentActivity.class);
				intent.putExtra(getString(R.string.hall_list_extra_roundid),recommendCtr.getListPageInfo().getItem(position).getRoundId());
				intent.putExtra(getString(R.string.hall_list_extra_auctionid),recommendCtr.getListPageInfo().getItem(position).getAuctionId());
				intent.putExtra(getString(R.string.hall_list_extra_mark), "0");
				LikeCarActivity.this.startActivity(intent);
			}
			}
		}
	});
	}
	/**
	 * Tracks which tab is current so that showNoNet attaches the no-network view to the right
	 * list.
	 */
	private  boolean likedTabShown = true;
	// 上次点击列表项的时间，用于防止重复点击
	long t = 0L;
	/**
	 * The reply comes back as REQUEST_LIKE_CAR_SETTINGS and is handled by processServiceSettings.
	 */
	private void requestLikeCarSettings() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sessionKey", mRespLogin.getSessionKey());
		mHttpWrapper.post(Config.Url.REQUEST_LIKE_CAR_SETTINGS, params,mHandler, Config.Task.REQUEST_LIKE_CAR_SETTINGS);
	}

	@Override
	protected void initListener() {
		super.initListener();
		mBtLike.setOnClickListener(this);
		mBtRecommend.setOnClickListener(this);
		mTvSettings.setOnClickListener(this);
		mTvLocations.setOnClickListener(this);
		mTvBrands.setOnClickListener(this);
		mBtOk.setOnClickListener(this);
	}

	/**
	 * The location and brand labels open picker screens. The tab buttons switch lists. mTvSettings
	 * toggles the panel, and mBtOk uploads the selection.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Both pickers receive the same transfer of the current brand and locations. Request codes
		// 20 and 21 choose the branch in onActivityResult.
		case R.id.mTvLocations: {
			Bundle bundle = new Bundle();
			BrandAndLocationTransfer blt = new BrandAndLocationTransfer();
			if (commonBranSerial != null) {
				blt.setBrandSerialTransfer(commonBranSerial); // 每次进来系列Id,品牌Id 以提交服务的为准
			}
			if (commonLikeLocations != null && commonLikeLocations.size() > 0) {
				blt.setLikeLocationsTransfer(commonLikeLocations); // 每次进来城市列表以从服务取到的为准
			}
			bundle.putSerializable("brandAndLocationTransfer", blt);
			forward(this, LikeCarLocationActivity.class, false, bundle, true, 20);
			break;
		}
		case R.id.mTvBrands: {
			Bundle bundle = new Bundle();
			BrandAndLocationTransfer blt = new BrandAndLocationTransfer();
			if (commonBranSerial != null) {
				blt.setBrandSerialTransfer(commonBranSerial); // 每次进来系列Id,品牌Id 以提交服务的为准
			}
			if (commonLikeLocations != null && commonLikeLocations.size() > 0) {
				blt.setLikeLocationsTransfer(commonLikeLocations); // 每次进来城市列表以从服务取到的为准
			}
			bundle.putSerializable("brandAndLocationTransfer", blt);
			forward(this, SelectBrandActivity.class, false, bundle, true, 21);
			break;
		}
		// Uploads the selection and flips the panel flag. The panel is hidden inside
		// requestData4Settings only when a request is actually sent.
		case R.id.mBtOk:   // 条件选择后的 确定按钮
			requestData4Settings();
			isSettingsViewShow = !isSettingsViewShow;
			
			mCommonTitle.setSettingsDrawableRightDown();
			break;
		/** 喜欢的车和推荐车tab切换*/
		case R.id.mBtLike:
			/** 喜欢的车*/
			likedTabShown = true;
			mBtLike.setBackgroundResource(R.drawable.xml_like_car_bt_shape_left_checked);
			mBtLike.setTextColor(Color.parseColor("#ffffff"));
			mBtRecommend.setBackgroundResource(R.drawable.xml_like_car_bt_shape_right);
			mBtRecommend.setTextColor(Color.parseColor("#F34449"));
			
			mLvLikeCar.setVisibility(View.VISIBLE);
			mLvRecommendCar.setVisibility(View.GONE);
			mLvLikeCar.postDelayed(new Runnable() {
				@Override
				public void run() {
					mLvLikeCar.ultraRefresh();
				}
			}, 10);
			break;
		case R.id.mBtRecommend:
			/** 推荐车*/
			likedTabShown = false;
			mBtLike.setBackgroundResource(R.drawable.xml_like_car_bt_shape_left);
			mBtLike.setTextColor(Color.parseColor("#F34449"));
			mBtRecommend.setBackgroundResource(R.drawable.xml_like_car_bt_shape_right_checked);
			mBtRecommend.setTextColor(Color.parseColor("#ffffff"));
			
			mLvLikeCar.setVisibility(View.GONE);
			mLvRecommendCar.setVisibility(View.VISIBLE);
			mLvRecommendCar.postDelayed(new Runnable() {
				@Override
				public void run() {
					mLvRecommendCar.ultraRefresh();
				}
			}, 10);
			break;
		// Opening the panel first clears it and fetches the settings again, so stale checks from
		// an unsent edit are dropped. Closing only hides it, and the flag is flipped at the end in
		// both cases.
		case R.id.mTvSettings:
			if(respNoneSettings){
				 PromptUtils.showToast("您尚未设置喜欢的车的筛选条件");
			}else{
				if(!isSettingsViewShow){
					resetAllSettingsShow();
					requestLikeCarSettings();
				}
				if(!isSettingsViewShow){
					layout_settings.setVisibility(View.VISIBLE);
					mCommonTitle.setSettingsDrawableRightUp();
				}else{
					layout_settings.setVisibility(View.GONE);
					mCommonTitle.setSettingsDrawableRightDown();
				}
				isSettingsViewShow = !isSettingsViewShow;
			}
			break;
		default:
			break;
		}
	}
	
	
	/**
	 * Turns checked boxes into 1-based code lists and serializes each as a JSON array. For
	 * example, year boxes 2 and 4 checked become year=["2","4"]. Categories with nothing checked
	 * are left out of the request.
	 */
	private void requestData4Settings(){    //确认按钮
		HashMap<String, String> params = new HashMap<String, String>();
		checkedTypeList.clear();
		checkedYearList.clear();
		checkedSourceList.clear();
		checkedMoneyList.clear();
		/**
		 * 遍历年份、类型、渠道、价格区间的checkbox，按勾选项的序号(从1开始)传给服务
		 */
		for(int i = 0 ; i < yearList.size() ; i++){
			if(yearList.get(i).isChecked()){
				checkedYearList.add(""+(i+1));
			}
		}
		for(int i = 0 ; i < typeList.size() ; i++){
			if(typeList.get(i).isChecked()){
				checkedTypeList.add(""+(i+1));
			}
		}
		for(int i = 0 ; i < sourceList.size() ; i++){
			if(sourceList.get(i).isChecked()){
				checkedSourceList.add(""+(i+1));
			}
		}
		for(int i = 0 ; i < moneyList.size() ; i++){
			if(moneyList.get(i).isChecked()){
				checkedMoneyList.add(""+(i+1));
			}
		}
		
		// Only non-empty categories are sent, so an empty category is missing from the request
		// rather than sent as "[]".
		if(checkedMoneyList != null && checkedMoneyList.size() > 0){
			params.put("money", new Gson().toJson(checkedMoneyList));
		}
		if(checkedYearList != null && checkedYearList.size() > 0){
			params.put("year", new Gson().toJson(checkedYearList));
		}
		if(checkedSourceList != null && checkedSourceList.size() > 0){
			params.put("source", new Gson().toJson(checkedSourceList));
		}
		if(checkedTypeList != null && checkedTypeList.size() > 0){
			params.put("type", new Gson().toJson(checkedTypeList));
		}
		/** 传到服务端的城市list */
		if(commonLikeLocations != null && commonLikeLocations.size() > 0){
			params.put("locations", new Gson().toJson(commonLikeLocations));
		}
		/** 传到服务端的品牌和系列 */
		if(commonBranSerial != null){
			params.put("serialIds", new Gson().toJson(commonBranSerial));
		}
		params.put("sessionKey", mRespLogin.getSessionKey());
		// Checked after the parameters are built. With nothing selected, no request is sent, the
		// panel stays as it is, and respNoneSettings makes later mTvSettings taps show only the
		// toast.
		if(isNoneIsSelected()){
			 PromptUtils.showToast("您尚未设置喜欢的车的筛选条件");
			 respNoneSettings = true;
		}else{
			 respNoneSettings = false;
			 mHttpWrapper.post(Config.Url.REQUEST_LIKE_CAR_SEND_SETTINGS, params,mHandler, Config.Task.REQUEST_LIKE_CAR_SEND_SETTINGS);
			 showCommonProgressDialog(true);
			 layout_settings.setVisibility(View.GONE);
		}
	}
	
	
	/**
	 * Counts checked boxes per category and treats the brand label as empty when it is "" or "/"
	 * and the location label when it is "" or ",". It returns true only when every category and
	 * both labels are empty.
	 */
	public boolean isNoneIsSelected(){   //什么都没选的时候，显示
		boolean brandIsEmpty = false;
		boolean locCityIsEmpty = false;
		int year = 0;
		int money = 0;
		int source = 0;
		int type = 0;
		for(int i = 0 ; i < yearList.size() ; i++){
			if(yearList.get(i).isChecked()){
                 year += 1;
			}
		}
		for(int i = 0 ; i < sourceList.size() ; i++){
			if(sourceList.get(i).isChecked()){
				source +=1;
			}
		}
		for(int i = 0 ; i < typeList.size() ; i++){
			if(typeList.get(i).isChecked()){
				type +=1;
			}
		}
		for(int i = 0 ; i < moneyList.size() ; i++){
			if(moneyList.get(i).isChecked()){
				money +=1;
			}
		}
		
		if(mTvBrands.getText().toString().equals("") 
				|| mTvBrands.getText().toString().equals("/")){
			brandIsEmpty = true;
		} 
		
		if(mTvLocations.getText().toString().equals("") 
				|| mTvLocations.getText().toString().equals(",")){
			locCityIsEmpty = true;
		}
		if(year == 0 && source == 0 && type == 0 && money == 0 && brandIsEmpty && locCityIsEmpty){
			return true;
		}
		return false;
	}
	
	/**
	 * Reused on each upload and cleared at the start of requestData4Settings.
	 */
	List<String> checkedTypeList = new ArrayList<String>();
	List<String> checkedYearList = new ArrayList<String>();
	List<String> checkedSourceList = new ArrayList<String>();
	List<String> checkedMoneyList = new ArrayList<String>();
	
	/**
	 * Initial backing lists handed to the two adapters. Each loaded page replaces them through
	 * setList.
	 */
	List<RespCarListModel> mLikeCarList = new ArrayList<RespCarListModel>();
	List<RespCarListModel> mRecommendCarList = new ArrayList<RespCarListModel>();

	private BrandTransfer brandTransfer;
	private List<LikeLocation> likeLocations;
	
	/**
	 * Request code 20 carries a location result under key "lf" and then falls through into the
	 * brand branch, so a brand extra in the same result is also applied. An empty location list
	 * clears the holder and the label. A null list leaves both unchanged.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 20:
			StringBuffer sb = new StringBuffer();
			if(data != null){
				Bundle locBundle = data.getExtras();
				if(locBundle != null && locBundle.containsKey("lf")){
					LocationTransfer locationTransfer = (LocationTransfer)locBundle.getSerializable("lf");
					likeLocations = locationTransfer.getLikeLocations();
					if(likeLocations != null && likeLocations.size() > 0){
						commonLikeLocations.clear();
						commonLikeLocations.addAll(likeLocations);
						for(int i = 0 ; i < likeLocations.size() ; i ++){
							LikeLocation loc = likeLocations.get(i);
							if(i == likeLocations.size()-1){
								sb.append(""+loc.getLocationName());
							}else{
								sb.append(loc.getLocationName() + ",");
							}
						}
						mTvLocations.setText(sb);
					}else if(likeLocations != null && likeLocations.size() == 0){
						commonLikeLocations.clear();
						mTvLocations.setText("");
					}
				}
			}
			// 继续向下处理返回结果中的品牌信息

		case 21:    //品牌
			// The picker's series name is stored in the SearialId field, the same field Display
			// fills from the server. The label is then merged with the same rules as Display.
			if(data != null){
				Bundle brandBundle = data.getExtras();
				if(brandBundle != null && brandBundle.containsKey("brandTransfer")){
					brandTransfer = (BrandTransfer)brandBundle.getSerializable("brandTransfer");
					commonBranSerial.setBrandId(brandTransfer.getBrandId());
					commonBranSerial.setBrandName(brandTransfer.getBrandName());
					commonBranSerial.setSearialId(brandTransfer.getSerialName());
					/** merge品牌、系列名称栏*/
					if(!StringUtils.isNullOrEmpty(brandTransfer.getBrandName()) && !StringUtils.isNullOrEmpty(brandTransfer.getSerialName())){   //有品牌也有系列
						mTvBrands.setText(brandTransfer.getBrandName()+"/"+brandTransfer.getSerialName());
					}else if(StringUtils.isNullOrEmpty(brandTransfer.getBrandName()) && !StringUtils.isNullOrEmpty(brandTransfer.getSerialName())){   //有系列没品牌
						mTvBrands.setText(brandTransfer.getSerialName());
					}else if(!StringUtils.isNullOrEmpty(brandTransfer.getBrandName()) && StringUtils.isNullOrEmpty(brandTransfer.getSerialName())){  //没系列有品牌
						mTvBrands.setText(brandTransfer.getBrandName());
					}else{
						mTvBrands.setText("");
					}
				}
			}
			break;
		}
	}
	
	/**
	 * Starts a liked-list refresh after 30 ms. That leads to queryFirstPage, likeDoRequest, and
	 * then processLikeCar when the reply arrives.
	 */
	private void refresh(){
		mLvLikeCar.postDelayed(new Runnable() {
			@Override
			public void run() {
				mLvLikeCar.ultraRefresh();
			}
		}, 30);
	}
	
	/**
	 * The liked list is reloaded on resume only while its model reports the first page. After the
	 * user has loaded further pages, returning to the screen keeps them.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if(likeCarCtr.getListPageInfo().isFirstPage()){
			refresh();
		}
	}
	
	/**
	 *推荐的车 
	 */
	private void recommendDoRequest(int page, int numPerPage, int start){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sessionKey", mRespLogin.getSessionKey());
		params.put("type", "4");
		params.put("currentPage", String.valueOf(page+1));
		params.put("pageSize", String.valueOf(numPerPage));
		mHttpWrapper.post(Config.Url.REQUEST_RECOMMEND_CAR, params,mHandler, Config.Task.REQUEST_RECOMMEND_CAR);
	}
	
	/** 
	 * 喜欢的车
	 */
	private void likeDoRequest(int currentPage, int pageSize, int start){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sessionKey", mRespLogin.getSessionKey());
		params.put("type", "1");
		params.put("currentPage", String.valueOf(currentPage+1));
		params.put("pageSize", String.valueOf(pageSize));
		mHttpWrapper.post(Config.Url.REQUEST_LIKE_CAR, params,mHandler, Config.Task.REQUEST_LIKE_CAR);
	}
	
	/**
	 * Only socket results 13 and 15 lead to the row updates in handleProxy. Other results are left
	 * to the base class.
	 */
	@Override
	protected void processCommonSocket(CommonData mCommonData) {
		super.processCommonSocket(mCommonData);
		if(mCommonData != null){
			Integer integer = mCommonData.getResult();
			if (integer !=null && (integer == 13 || integer == 15)) {
				handleProxy();
			}
		}
	}
	
	/**
	 * For each list, only the first row whose auctionId matches is updated. The start price is
	 * raised only when the agent price is higher: a start of 50000 with an agent price of 52000
	 * becomes 52000 and the agent-price flag is set, while an agent price of 48000 changes only
	 * the message flag. Any exception is caught, so a bad push message leaves both lists
	 * unchanged.
	 */
	private void  handleProxy(){
		try {
			SocketProxyMessageModel message = GsonUtils.toObject(mCommonData.getData(),SocketProxyMessageModel.class);
			if(message != null && mRespLogin != null){
				if(recommendCtr.getListPageInfo().getDataList() != null && recommendCtr.getListPageInfo().getDataList().size() > 0){
					for(int i = 0 ; i < recommendCtr.getListPageInfo().getDataList().size() ; i ++ ){
						if(recommendCtr.getListPageInfo().getDataList().get(i).getAuctionId() == message.getAuctionId()){
							if(message.getAgentPrice()>recommendCtr.getListPageInfo().getDataList().get(i).getPriceStart()){
								recommendCtr.getListPageInfo().getDataList().get(i).setPriceStart(message.getAgentPrice());   //设置新的起拍价 
								recommendCtr.getListPageInfo().getDataList().get(i).setIsHaveAgentPrice(1);  // 设置已有代理价
								recommendCtr.getListPageInfo().getDataList().get(i).setIsOverReservePrice(message.getIsOverReservePrice());
							}
							recommendCtr.getListPageInfo().getDataList().get(i).setIsHaveMessage(1); // 设置有消息了，列表上有新消息提示的小图标
							recommendCarAdapter.setList(recommendCtr.getListPageInfo().getDataList());
							break;
						}
					}
				}
				
				if(likeCarCtr.getListPageInfo().getDataList() != null && likeCarCtr.getListPageInfo().getDataList().size() > 0){
					for(int i = 0 ; i < likeCarCtr.getListPageInfo().getDataList().size() ; i ++ ){
						if(likeCarCtr.getListPageInfo().getDataList().get(i).getAuctionId() == message.getAuctionId()){
							if(message.getAgentPrice()>likeCarCtr.getListPageInfo().getDataList().get(i).getPriceStart()){
								likeCarCtr.getListPageInfo().getDataList().get(i).setPriceStart(message.getAgentPrice());   //设置新的起拍价 
								likeCarCtr.getListPageInfo().getDataList().get(i).setIsHaveAgentPrice(1);  // 设置已有代理价
								likeCarCtr.getListPageInfo().getDataList().get(i).setIsOverReservePrice(message.getIsOverReservePrice());
							}
							likeCarCtr.getListPageInfo().getDataList().get(i).setIsHaveMessage(1); // 设置有消息了
							likeCarAdapter.setList(likeCarCtr.getListPageInfo().getDataList());
							break;
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 推荐的车
	 */
	class RecommendCtr extends PagedListDataModel<RespCarListModel> {
		/**
		 * Creates the page state with the given page size and registers recommendQuery to receive
		 * each loaded page.
		 */
		public RecommendCtr(int numPerPage) {
			mListPageInfo = new ListPageInfo<RespCarListModel>(numPerPage);
			setPageListDataHandler(recommendQuery);
		}
		/**
		 * hasMore is true when the page is full. With a page size of 30, 30 rows means more may
		 * follow, while 12 rows or an empty list ends load-more.
		 */
		public  void setPickCarRequestResult(List<RespCarListModel> respCarListModel) {
			setRequestResult(respCarListModel, respCarListModel.size() >= this.getListPageInfo().getNumPerPage());
		}
		/**
		 * Called by queryFirstPage and queryNextPage. It sends the model's current page index and
		 * size to recommendDoRequest.
		 */
		@Override
		protected void doQueryData() {
			recommendDoRequest(mListPageInfo.getPage(),mListPageInfo.getNumPerPage(),mListPageInfo.getStart());
		}
	}
	
	/**
	 * 喜欢的车
	 */
	class LikeCarCtr extends PagedListDataModel<RespCarListModel> {
		/**
		 * Same setup as RecommendCtr, but it registers likeCarQuery and its queries go through
		 * likeDoRequest.
		 */
		public LikeCarCtr(int numPerPage) {
			mListPageInfo = new ListPageInfo<RespCarListModel>(numPerPage);
			setPageListDataHandler(likeCarQuery);
		}
		public   void setPickCarRequestResult(List<RespCarListModel> respCarListModel) {
			setRequestResult(respCarListModel, respCarListModel.size() >= this.getListPageInfo().getNumPerPage());
		}
		@Override
		protected void doQueryData() {
			likeDoRequest(mListPageInfo.getPage(),mListPageInfo.getNumPerPage(),mListPageInfo.getStart());
		}
	}
	
}
