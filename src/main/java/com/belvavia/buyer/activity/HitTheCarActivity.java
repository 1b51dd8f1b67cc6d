/*
 * Shows the vehicles of one round and auction, taken from the "roundId", "auctionId" and "name"
 * intent extras. getHitTheCar posts the request with the session key, and the response comes back
 * through the activity's handler to handleMessageImpl under GET_HIT_THE_CAR. On success the JSON
 * replaces listItem, the title shows the item count and the adapter is refreshed; on failure the
 * empty-state view replaces the list, and tapping it requests again. The adapter reads listItem on
 * every call, and each row's frame opens a vehicle report page in a web view.
 */
package com.belvavia.buyer.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.base.BuyerActivity;
import com.belvavia.buyer.model.CommonBuyerProcess;
import com.belvavia.buyer.model.HitTheCarModel;
import com.belvavia.buyer.utils.GsonUtils;
import com.belvavia.buyer.utils.PromptUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HitTheCarActivity extends BuyerActivity {

	@Bind(R.id.mLvHitTheCar)
	public ListView mLvHitTheCar;
	@Bind(R.id.mTvEmptyAuction)
	public TextView mTvEmptyAuction;

	private MyAdapter myAdapter;
	/**
	 * Starts empty so getCount returns 0 until the first successful response replaces this list.
	 */
	private List<HitTheCarModel> listItem = new ArrayList<HitTheCarModel>();
	public String roundId;
	public String auctionId;
	/**
	 * Used as the title prefix once the list arrives.
	 */
	public String name;
	
	@OnClick(R.id.mTvEmptyAuction)
	void EmptyAuction(){
		getHitTheCar(roundId, auctionId);
	}
	
	@Override
    protected int getLayoutResId() {
        return R.layout.act_hit_the_car;
    }

	DisplayImageOptions defaultOptions;

    @Override
    protected void initView() {
        super.initView();
        // Rows with an empty thumbnail URL or a failed download both show the default brand image,
        // and loaded images are cached in memory and on disk.
        defaultOptions = new DisplayImageOptions.Builder()
        .showImageForEmptyUri(R.mipmap.brand_default)
        .showImageOnFail(R.mipmap.brand_default).cacheInMemory(true)
        .cacheOnDisc(true).build();
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initData() {
        super.initData();
       
        // The launching intent must carry all three extras; bundle.get returns null for a missing
        // key, and toString on it throws.
        Bundle bundle = getIntent().getExtras();
        roundId = bundle.get("roundId").toString();
        auctionId = bundle.get("auctionId").toString();
        name = bundle.get("name").toString();
        getHitTheCar(roundId, auctionId);
        myAdapter = new MyAdapter(this);
        mLvHitTheCar.setAdapter(myAdapter);
    }

    @Override
    public void btnBackOnClick() {
        super.btnBackOnClick();

    }

    @Override
    protected void handleMessageImpl(Message msg) {
        super.handleMessageImpl(msg);
        switch (msg.what) {
			case Config.Task.GET_HIT_THE_CAR:
				// Result 0 shows the list. Result 1 sends the user through the session-invalid
				// flow, and any other result shows the server message; both non-zero cases show
				// the empty view. For example, a name of "Round A" with 3 items gives the title
				// "Round A(3)".
				if (mCommonData.getResult()==0) {
					mTvEmptyAuction.setVisibility(View.GONE);
					mLvHitTheCar.setVisibility(View.VISIBLE);
					String data = mCommonData.getData();
					// The list is replaced, not merged, so a retry never duplicates rows.
					listItem = GsonUtils.toObject(data,
							new TypeToken<List<HitTheCarModel>>() {
							}.getType());
					mCommonTitle.setTitle(name+"("+listItem.size()+")");
					myAdapter.notifyDataSetChanged();
				} 
				else {
					mTvEmptyAuction.setVisibility(View.VISIBLE);
					mLvHitTheCar.setVisibility(View.GONE);
					if (mCommonData.getResult()==1) {
						CommonBuyerProcess.sessionInvalid(this);
					} else {
						PromptUtils.showToast(mCommonData.getMessage());
					}
				} 
				break;
			// failed requests: show the empty view
			case 90002:
			case 90004:
			case 90006:
				mTvEmptyAuction.setVisibility(View.VISIBLE);
				mLvHitTheCar.setVisibility(View.GONE);
				break;
			default:
				break;
		}

    }
    
    /**
     * Holds the child views of one row so a recycled row skips the findViewById lookups.
     */
    static class ViewHolder {
        public TextView mTvCarName;
        public TextView mTvCar;
        public ImageView mIvPhoto;
        public FrameLayout mFlCar;
    }

    public class MyAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        public MyAdapter(Context context) {
            this.mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return listItem.size();
        }

        @Override
        public Object getItem(int position) {
            return listItem.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
        	ViewHolder vh;
            // A row is inflated only when the list has no recycled view to reuse; otherwise its
            // holder comes back from the tag.
            if (convertView == null) {
                vh = new ViewHolder();
                convertView = mInflater.inflate(R.layout.lv_hit_the_car, null);
                vh.mTvCarName = (TextView) convertView.findViewById(R.id.mTvCarName);
                vh.mTvCar = (TextView) convertView.findViewById(R.id.mTvCar);
                vh.mIvPhoto = (ImageView) convertView.findViewById(R.id.mIvPhoto);
                vh.mFlCar = (FrameLayout) convertView.findViewById(R.id.mFlCar);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            // Location in brackets before the title: location "A" and title "B" show as "[A]B".
            vh.mTvCarName.setText("["+listItem.get(position).getLocation()+"]"+listItem.get(position).getAuctionTitle());
            // Register date and type joined by a plus sign, e.g. "2015+SUV".
            vh.mTvCar.setText(listItem.get(position).getRegisterDate()+"+"+listItem.get(position).getType());
            // The options built in initView give the default image and caching; the listener's
            // callbacks are all empty.
            ImageLoader.getInstance().displayImage(listItem.get(position).getThumbUrl(), vh.mIvPhoto, defaultOptions,
					new SimpleImageLoadingListener() {

						@Override
						public void onLoadingStarted(String imageUri, View view) {
						}

						@Override
						public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
						}

						@Override
						public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

						}
					});
            // The click listener is set again on every bind, so a recycled row opens the report
            // for its current position, not the one it first showed.
            setOnClick(vh.mFlCar, position);
            return convertView;
        }
    }

	/**
	 * position is captured at bind time, but listItem is read at click time, so the click uses
	 * whatever list is current.
	 */
	public void setOnClick(FrameLayout mFlCar, final int position) {
        mFlCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	Bundle bundle = new Bundle();
    			bundle.putString("target_titile", listItem.get(position).getRoundName());
    			// The report URL carries the session key, round id and auction id as plain query
    			// parameters appended to Config.URL_Root.
    			bundle.putString("target_url", Config.URL_Root + "Help/VehicleReport.aspx?sessionKey=" + mRespLogin.getSessionKey() + "&roundId="+listItem.get(position).getRoundId()+"&auctionId="+listItem.get(position).getAuctionId());
    			forward(HitTheCarActivity.this, CommonWebViewActivity.class, false, bundle);
            }
        });
    }
	
	/**
	 * Posts the two ids with the current session key; mHandler delivers the reply to
	 * handleMessageImpl tagged GET_HIT_THE_CAR.
	 */
	public void getHitTheCar(String roundId, String auctionId) {
		Map<String, String> reqParams = new HashMap<String, String>();
		reqParams.put("roundId", roundId);
		reqParams.put("auctionId", auctionId);
		reqParams.put("sessionKey", mRespLogin.getSessionKey());
		mHttpWrapper.post(Config.Url.GET_HIT_THE_CAR, reqParams, mHandler,
				Config.Task.GET_HIT_THE_CAR);
	}

}
