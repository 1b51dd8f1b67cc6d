/*
 * Lets the user drill down from car brand to series to model, and returns the chosen model to the
 * caller. initData builds three adapters over three shared lists and requests the brands. Each
 * brand or series click clears the next list and posts a request with the selected id.
 * handleMessageImpl routes each reply by task code to a parser, which appends to the matching list
 * and refreshes its adapter. Picking a model finishes the activity with the trim name and id as
 * its result, and the side bar jumps within the brand list by letter.
 */
package com.belvavia.buyer.activity;

import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.base.BuyerActivity;
import com.belvavia.buyer.adapter.CarBrandListViewAdapter;
import com.belvavia.buyer.adapter.CarModelListViewAdapter;
import com.belvavia.buyer.adapter.CarSerialListViewAdapter;
import com.belvavia.buyer.custom.SideBar;
import com.belvavia.buyer.model.RespBrand;
import com.belvavia.buyer.model.RespModel;
import com.belvavia.buyer.model.RespSerial;
import com.belvavia.buyer.utils.GsonUtils;
import com.belvavia.buyer.utils.ListViewEmptyUtils;
import com.belvavia.buyer.utils.PromptUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CarBrandActivity extends BuyerActivity {
	@Bind(R.id.lvCarBrand)
	public ListView lvCarBrand;
	@Bind(R.id.lvCarSerial)
	public ListView lvCarSerial;
	@Bind(R.id.lvCarModels)
	public ListView lvCarModels;

	@Bind(R.id.dialog)
	public TextView tvDialog;
	@Bind(R.id.sidrbar)
	public SideBar sideBar;

	private ListViewEmptyUtils listViewEmptyUtils;

	private CarBrandListViewAdapter carBrandListViewAdapter;
	private CarSerialListViewAdapter carSerialListViewAdapter;
	private CarModelListViewAdapter carModelListViewAdapter;

	/**
	 * These lists are shared with the adapters built in initData. The parsers append to them, and
	 * the brand and series click handlers clear the series and model lists before each new
	 * request.
	 */
	private List<RespBrand> brandList = new ArrayList<>();
	private List<RespSerial> serialList = new ArrayList<>();
	private List<RespModel> modelsList = new ArrayList<>();

	@Override
	protected void handleMessageImpl(Message msg) {
		// The handle*Result parsers read the reply status from mCommonData, not from msg, so the
		// base handler runs first.
		super.handleMessageImpl(msg);
		switch (msg.what) {
			// For this message the empty view shows a tap-to-reload prompt and the side bar is
			// hidden. Tapping the empty view calls loadCarBrand again (see initData).
			case 90002:
				listViewEmptyUtils.setEmptyTextAndImage("网络不给力，请点击屏幕重新加载", R.mipmap.network_error);
				sideBar.setVisibility(View.GONE);
				break;
			case Config.Task.CARBRANDURL:
				closeLoadingDialog();
				handleBrandResult(msg.obj.toString());
				sideBar.setVisibility(View.VISIBLE);
				break;
			case Config.Task.CARMODELSERIALSURL:
				closeLoadingDialog();
				handleSerialResult(msg.obj.toString());
				break;

			case Config.Task.CARMODELURL:
				closeLoadingDialog();
				handleModelsResult(msg.obj.toString());
				Log.i(TAG, msg.obj.toString() + "\n");
				break;
		}
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.act_carbrand;
	}

	@Override
	protected void initData() {
		super.initData();

		// The empty-state view is attached to the brand list only.
		listViewEmptyUtils = new ListViewEmptyUtils(context, lvCarBrand);
		mCommonTitle.setTitle("选择车型");
		sideBar.setTextView(tvDialog);
		carBrandListViewAdapter = new CarBrandListViewAdapter(context, brandList);
		carSerialListViewAdapter = new CarSerialListViewAdapter(context, serialList);
		carModelListViewAdapter = new CarModelListViewAdapter(context, modelsList);

		lvCarBrand.setAdapter(carBrandListViewAdapter);
		lvCarSerial.setAdapter(carSerialListViewAdapter);
		lvCarModels.setAdapter(carModelListViewAdapter);

		loadCarBrand();
		listViewEmptyUtils.getEmptyView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadCarBrand();
			}
		});
	}

	@Override
	protected void initListener() {
		super.initListener();

		lvCarBrand.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				RespBrand respBrand = carBrandListViewAdapter.getItem(position);
				lvCarSerial.setVisibility(View.VISIBLE);
				// Slides the series list in from its right edge over 500 ms. For a width of 300,
				// it starts 300 px to the right and ends in place.
				lvCarSerial.setAnimation(setListViewInAnimation(lvCarSerial.getWidth()));
				// Clearing first means handleSerialResult's appends hold only the newly chosen
				// brand's series.
				serialList.clear();
				loadCarSerials(respBrand.getBrandID());
			}
		});

		lvCarSerial.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				RespSerial serial = carSerialListViewAdapter.getItem(position);
				lvCarModels.setVisibility(View.VISIBLE);
				lvCarModels.setAnimation(setListViewInAnimation(lvCarModels.getWidth()));
				modelsList.clear();
				// The serial id is sent under the request key serialname.
				loadCarModels(serial.getSerialid());
			}
		});

		lvCarModels.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				RespModel model = carModelListViewAdapter.getItem(position);
				Intent mIntent = new Intent();
				mIntent.putExtra("fld_trim", model.getFld_trim());
				mIntent.putExtra("fld_trimid", model.getFld_trimid());
				// The caller receives result code 17, with the trim name under fld_trim and the
				// trim id under fld_trimid.
				setResult(17, mIntent);
				finish();
			}
		});

		sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
			@Override
			public void onTouchingLetterChanged(String s) {
				// Only the first character of the touched letter is looked up. A result of -1
				// leaves the brand list where it is.
				int position = carBrandListViewAdapter.getPositionForSection(s.charAt(0));
				if (position != -1) {
					lvCarBrand.setSelection(position);
				}
			}
		});

		lvCarBrand.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Any scroll-state change on the brand list slides the series list out to the
				// right. INVISIBLE keeps its layout space. The model list is not touched here.
				if (lvCarSerial.getVisibility() == View.VISIBLE) {
					lvCarSerial.setAnimation(setListViewOutAnimation(lvCarSerial.getWidth()));
					lvCarSerial.setVisibility(View.INVISIBLE);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			}
		});
	}

	/**
	 * The three loaders each show the progress dialog and post the session key. The reply returns
	 * on mHandler tagged with the task code that handleMessageImpl switches on.
	 */
	private void loadCarBrand() {
		showCommonProgressDialog(false);
		HashMap<String, String> urlParams = new HashMap<>();
		urlParams.put("SessionKey", mRespLogin.getSessionKey());
		mHttpWrapper.post(Config.Url.CARBRANDURL, urlParams, mHandler, Config.Task.CARBRANDURL, this);
	}

	private void loadCarSerials(String brandId) {
		showCommonProgressDialog(false);
		HashMap<String, String> urlParams = new HashMap<>();
		urlParams.put("brandId", brandId);
		urlParams.put("SessionKey", mRespLogin.getSessionKey());
		mHttpWrapper.post(Config.Url.CARMODELSERIALSURL, urlParams, mHandler, Config.Task.CARMODELSERIALSURL, this);
	}

	private void loadCarModels(String serialName) {
		showCommonProgressDialog(false);
		HashMap<String, String> urlParams = new HashMap<>();
		urlParams.put("serialname", serialName);
		urlParams.put("SessionKey", mRespLogin.getSessionKey());
		mHttpWrapper.post(Config.Url.CARMODELURL, urlParams, mHandler, Config.Task.CARMODELURL, this);
	}

	/**
	 * Moves X from the given width back to 0, so the view enters from the right.
	 */
	private TranslateAnimation setListViewInAnimation(int width) {
		TranslateAnimation translateAnimation = new TranslateAnimation(width, 0, 0, 0);
		translateAnimation.setDuration(500);
		return translateAnimation;
	}

	/**
	 * Moves X from 0 out to the given width, so the view leaves to the right.
	 */
	private TranslateAnimation setListViewOutAnimation(int width) {
		TranslateAnimation translateAnimation = new TranslateAnimation(0, width, 0, 0);
		translateAnimation.setDuration(500);
		return translateAnimation;
	}

	/**
	 * Expects data to be an array of groups, each with index and brandArray. Every brand in a
	 * group gets that group's index through setPy. For example, data [{index:"A",
	 * brandArray:[b1,b2]}] yields two brands, both with py "A". If any parse step throws, the
	 * exception is printed and updateData is skipped.
	 */
	private void handleBrandResult(String json_s) {
		try {
			if (mCommonData.getResult() == 0) {
				JSONObject jsonObject = new JSONObject(json_s);
				JSONArray jsonArray = jsonObject.getJSONArray("data");
				for (int i = 0; i < jsonArray.length(); i++) {
					String content = jsonArray.getString(i);
					JSONObject jobj = new JSONObject(content);
					String index = jobj.getString("index");
					JSONArray array = jobj.getJSONArray("brandArray");

					for (int j = 0; j < array.length(); j++) {
						String string = array.getString(j);
						RespBrand respBrand = GsonUtils.toObject(string, RespBrand.class);
						respBrand.setPy(index);
						brandList.add(respBrand);
					}
				}
				carBrandListViewAdapter.updateData(brandList);
			} else {
				PromptUtils.showToast(mCommonData.getMessage());
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Same shape as the brand parser. Each group's modelname and content array produce serials
	 * tagged with that modelname.
	 */
	private void handleSerialResult(String json_s) {
		try {
			if (mCommonData.getResult() == 0) {
				JSONObject jsonObject = new JSONObject(json_s);
				JSONArray jsonArray = jsonObject.getJSONArray("data");
				for (int i = 0; i < jsonArray.length(); i++) {
					String content = jsonArray.getString(i);
					JSONObject jobj = new JSONObject(content);
					String modelName = jobj.getString("modelname");
					JSONArray array = jobj.getJSONArray("content");

					for (int j = 0; j < array.length(); j++) {
						String string = array.getString(j);
						RespSerial respSerial = GsonUtils.toObject(string, RespSerial.class);
						respSerial.setModelname(modelName);
						serialList.add(respSerial);
					}
				}
				carSerialListViewAdapter.updateData(serialList);
			} else {
				PromptUtils.showToast(mCommonData.getMessage());
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Each group's content array produces models tagged with the group's year. An exception skips
	 * updateData as in the other parsers.
	 */
	private void handleModelsResult(String json_s) {
		try {
			if (mCommonData.getResult() == 0) {
				JSONObject jsonObject = new JSONObject(json_s);
				JSONArray jsonArray = jsonObject.getJSONArray("data");
				for (int i = 0; i < jsonArray.length(); i++) {
					String content = jsonArray.getString(i);
					JSONObject jobj = new JSONObject(content);
					JSONArray array = jobj.getJSONArray("content");
					String year = jobj.getString("year");

					for (int j = 0; j < array.length(); j++) {
						String string = array.getString(j);
						RespModel respModel = GsonUtils.toObject(string, RespModel.class);
						respModel.setYear(year);
						modelsList.add(respModel);
					}
				}
				carModelListViewAdapter.updateData(modelsList);
			} else {
				PromptUtils.showToast(mCommonData.getMessage());
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void btnBackOnClick() {
		if (lvCarModels.getVisibility() == View.VISIBLE) {
			lvCarModels.setAnimation(setListViewOutAnimation(lvCarModels.getWidth()));
			lvCarModels.setVisibility(View.GONE);
		} else {
			super.onBackPressed();
		}
	}
}
