/*
 * Brand-then-series picker inside a DrawerLayout: the main pane lists all brands under a header of
 * up to eight hot-brand tiles, with a side bar that jumps to index entries. Tapping a tile or a
 * list row writes that brand's id and name into one shared callbackModel, fills the series list
 * and opens the right drawer. Tapping a series, "all series" or "all brands" completes the model,
 * passes it to IFilterBrandHandler and closes the drawers. Child views are found in
 * onFinishInflate, so the public setters need inflation to have happened first; setRespondBrand
 * restores a previous choice by brand id and series name.
 */
package com.belvavia.buyer.custom.brandfilterlike;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.utils.StringUtils;
import com.belvavia.buyer.R;
import com.belvavia.buyer.custom.filter.BrandSideBar;
import com.belvavia.buyer.custom.filter.BrandSideBarModel;
import com.belvavia.buyer.custom.filter.HotBrandLayout;
import com.belvavia.buyer.model.FilterBrandItemForLike;
import com.belvavia.buyer.model.FilterSeriesModelForLike;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

public class FilterBrandViewForLike extends RelativeLayout implements View.OnClickListener {

    private DrawerLayout mDlFilterBrand;
    private BrandSideBar mBrandSideBar;
    private TextView mTvHotBrandTitle;
    private TextView mTvAllBrands;
    private TextView mTvAllSeries;
    private LinearLayout mLlFilterHotBrandLevel1;
    private LinearLayout mLlFilterHotBrandLevel2;
    private HotBrandLayout mLlBrandHot1;
    private HotBrandLayout mLlBrandHot2;
    private HotBrandLayout mLlBrandHot3;
    private HotBrandLayout mLlBrandHot4;
    private HotBrandLayout mLlBrandHot5;
    private HotBrandLayout mLlBrandHot6;
    private HotBrandLayout mLlBrandHot7;
    private HotBrandLayout mLlBrandHot8;
    private HotBrandLayout[] mLlBrandHotArray;
    private ListView mLvBrand;
    private View mViewBrandHeader;

    private FilterBrandAdapterForLike mFilterBrandAdapter;
    /**
     * Same reference the brand adapter holds, so an adapter position is also an index into this
     * list.
     */
    List<FilterBrandItemForLike> mFilterBrandItemList;
    /**
     * Entry i backs tile mLlBrandHotArray[i].
     */
    List<FilterBrandItemForLike> mFilterHotBrandItemList;

    private List<FilterSeriesModelForLike> mFilterSeriesModelList;
    private FilterSeriesAdapterForLike mFilterSeriesAdapter;
    private ListView mLvSeries;
    private View mViewSeriesHeader;
    private TextView mTvBrand;

    IFilterBrandHandler mIFilterBrandHandler;
    /**
     * These four keys only tell setCallbackAttr which field of callbackModel to write; their
     * values are compared with nothing else.
     */
    private final int SERIAL_ID = 30001;
    private final int SERIAL_NAME = 30002;
    private final int BRAND_ID = 30003;
    private final int BRAND_NAME = 30004;
    /**
     * Created on first use and only ever assigned there, so every pick writes into and delivers
     * this same object, and fields from earlier picks remain unless overwritten.
     */
    private FilterSeriesModelForLike callbackModel;

    /**
     * This constructor does not inflate view_filter_brand, so the child views are not there for
     * initView to find.
     */
    public FilterBrandViewForLike(Context context) {
        super(context);
    }

    public FilterBrandViewForLike(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterBrandViewForLike(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Children from view_filter_brand are attached here, before onFinishInflate runs, so
        // initView can find them.
        LayoutInflater.from(context).inflate(R.layout.view_filter_brand, this, true);
    }

    public void setIFilterBrandCallback(IFilterBrandHandler iFilterBrandHandler) {
        this.mIFilterBrandHandler = iFilterBrandHandler;
    }

    /**
     * Drawers close even when no handler is set.
     */
    private void callbackSeries() {
        if (mIFilterBrandHandler != null) {
            mIFilterBrandHandler.callback(getCallbackModel());
        }
        mDlFilterBrand.closeDrawers();
    }

    /**
     * A null value is ignored, leaving the earlier value in place; any other value is stored as
     * its toString(), so "" clears a field.
     */
    private void setCallbackAttr(int attrInt, Object value) {
        if (value != null) {
            if (attrInt == SERIAL_ID) {
                getCallbackModel().setSerialId(value.toString());
            }
            if (attrInt == SERIAL_NAME) {
                getCallbackModel().setSerialName(value.toString());
            }
            if (attrInt == BRAND_ID) {
                getCallbackModel().setBrandId(value.toString());
            }
            if (attrInt == BRAND_NAME) {
                getCallbackModel().setBrandName(value.toString());
            }
        }
    }

    private FilterSeriesModelForLike getCallbackModel() {
        if (callbackModel == null) {
            callbackModel = new FilterSeriesModelForLike();
        }
        return callbackModel;
    }

    /**
     * HeaderView
     */
    LayoutInflater inflater;

    /**
     * initView must run first because initData sets adapters on the ListViews it finds.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
        initData();
    }

    private void initView() {
        mDlFilterBrand = (DrawerLayout) findViewById(R.id.mDlFilterBrand);
        intBrandSideBar();
        initBrandListView();
        initSerialListView();
    }

    private void intBrandSideBar() {
        mBrandSideBar = (BrandSideBar) findViewById(R.id.mBrandSideBar);
        mBrandSideBar.setOnTouchingBrandChangedListener(new BrandSideBar.OnTouchingBrandChangedListener() {
            @Override
            public void onTouchingBrandChanged(BrandSideBarModel brandSideBarModel) {
                // Side bar positions already include the +1 for the list header (see
                // refreshBrandSideBar), so they go to setSelection unchanged.
                mLvBrand.setSelection(brandSideBarModel.getPosition());
            }
        });
    }

    private void initBrandListView() {
        mLvBrand = (ListView) findViewById(R.id.mLvBrand);
        inflater = LayoutInflater.from(getContext());
        mViewBrandHeader = inflater.inflate(R.layout.layout_brand_header, null);
        // The header is added here, before initData calls setAdapter, an order older Android
        // versions require.
        mLvBrand.addHeaderView(mViewBrandHeader);
        mTvHotBrandTitle = (TextView) mViewBrandHeader.findViewById(R.id.mTvHotBrandTitle);
        mTvAllBrands = (TextView) mViewBrandHeader.findViewById(R.id.mTvAllBrands);
        mTvAllBrands.setOnClickListener(this);

        mLlFilterHotBrandLevel1 = (LinearLayout) mViewBrandHeader.findViewById(R.id.mLlFilterHotBrandLevel1);
        mLlFilterHotBrandLevel2 = (LinearLayout) mViewBrandHeader.findViewById(R.id.mLlFilterHotBrandLevel2);

        // Slot order 0 to 7 matches hot-list indices, and onClick maps each tile id to the same
        // index.
        mLlBrandHotArray = new HotBrandLayout[8];
        mLlBrandHot1 = (HotBrandLayout) mViewBrandHeader.findViewById(R.id.mLlBrandHot1);
        mLlBrandHotArray[0] = mLlBrandHot1;
        mLlBrandHot2 = (HotBrandLayout) mViewBrandHeader.findViewById(R.id.mLlBrandHot2);
        mLlBrandHotArray[1] = mLlBrandHot2;
        mLlBrandHot3 = (HotBrandLayout) mViewBrandHeader.findViewById(R.id.mLlBrandHot3);
        mLlBrandHotArray[2] = mLlBrandHot3;
        mLlBrandHot4 = (HotBrandLayout) mViewBrandHeader.findViewById(R.id.mLlBrandHot4);
        mLlBrandHotArray[3] = mLlBrandHot4;
        mLlBrandHot5 = (HotBrandLayout) mViewBrandHeader.findViewById(R.id.mLlBrandHot5);
        mLlBrandHotArray[4] = mLlBrandHot5;
        mLlBrandHot6 = (HotBrandLayout) mViewBrandHeader.findViewById(R.id.mLlBrandHot6);
        mLlBrandHotArray[5] = mLlBrandHot6;
        mLlBrandHot7 = (HotBrandLayout) mViewBrandHeader.findViewById(R.id.mLlBrandHot7);
        mLlBrandHotArray[6] = mLlBrandHot7;
        mLlBrandHot8 = (HotBrandLayout) mViewBrandHeader.findViewById(R.id.mLlBrandHot8);
        mLlBrandHotArray[7] = mLlBrandHot8;
        mLlBrandHot1.setOnClickListener(this);
        mLlBrandHot2.setOnClickListener(this);
        mLlBrandHot3.setOnClickListener(this);
        mLlBrandHot4.setOnClickListener(this);
        mLlBrandHot5.setOnClickListener(this);
        mLlBrandHot6.setOnClickListener(this);
        mLlBrandHot7.setOnClickListener(this);
        mLlBrandHot8.setOnClickListener(this);
    }

    private void initSerialListView() {
        mLvSeries = (ListView) findViewById(R.id.mLvSeries);
        mViewSeriesHeader = LayoutInflater.from(getContext()).inflate(R.layout.layout_series_header, null);
        mTvBrand = (TextView) mViewSeriesHeader.findViewById(R.id.mTvBrand);
        mTvAllSeries = (TextView) mViewSeriesHeader.findViewById(R.id.mTvAllSeries);
        mTvAllSeries.setOnClickListener(this);
        mIvSeries = (ImageView) mViewSeriesHeader.findViewById(R.id.mIvSeries);
        // Header with the chosen brand's name and image, plus the "all series" action.
        mLvSeries.addHeaderView(mViewSeriesHeader);
    }

    private void initData() {
        // Adapters start with empty lists so both ListViews render before any data arrives.
        mFilterBrandAdapter = new FilterBrandAdapterForLike(new ArrayList<FilterBrandItemForLike>(), getContext());
        mLvBrand.setAdapter(mFilterBrandAdapter);
        mFilterBrandAdapter.setBrandOnClickHandler(new FilterBrandAdapterForLike.BrandOnClickHandler() {
            @Override
            public void onClick(int position) {
                setSeriesFromBrandList(position);
            }
        });

        mFilterSeriesAdapter = new FilterSeriesAdapterForLike(new ArrayList<FilterSeriesModelForLike>(), getContext());
        mLvSeries.setAdapter(mFilterSeriesAdapter);
        mFilterSeriesAdapter.setSeriesOnClickHandler(new FilterSeriesAdapterForLike.SeriesOnClickHandler() {
            @Override
            public void onClick(int position) {
                // Both series fields are filled from the tapped series in mFilterSeriesModelList,
                // which setSeriesList keeps equal to the adapter's list.
                setCallbackAttr(SERIAL_ID, mFilterSeriesModelList.get(position).getSerialName());
                setCallbackAttr(SERIAL_NAME, mFilterSeriesModelList.get(position).getSerialName());
                callbackSeries();
            }
        });

        mFilterBrandAdapter.notifyDataSetInvalidated();
        mFilterSeriesAdapter.notifyDataSetInvalidated();
    }

    /**
     * A null list is ignored and the previous hot brands stay; unlike setBrandList there is no
     * adapter guard, so this needs inflation to be done.
     */
    public void setHotBrandList(List<FilterBrandItemForLike> filterBrandList) {
        if (filterBrandList != null) {
            mFilterHotBrandItemList = filterBrandList;
            setHotBrands();
            refreshBrandSideBar();
        }
    }

    /**
     * Example with 3 hot brands: the first loop hides slots 7 down to 3, the second fills slots 0
     * to 2; with 10, the first loop does nothing and the second stops at the 8 slots; with an
     * empty list the tiles are left as they were and only the groups are hidden.
     */
    private void setHotBrands() {
        if (mFilterHotBrandItemList != null && mFilterHotBrandItemList.size() > 0) {
            int maxSize = mLlBrandHotArray.length - 1;
            int hotBrandSize = mFilterHotBrandItemList.size();
            for (int i = maxSize; i >= hotBrandSize; i--) {
                setHotBrandEach(i, View.INVISIBLE);
            }

            // only as many hot brands as there are slots can be shown
            for (int i = 0; i < mFilterHotBrandItemList.size() && i < mLlBrandHotArray.length; i++) {
                setHotBrandEach(i, View.VISIBLE);
            }
        }

        setHotBrandGroups();
    }

    /**
     * 是否需要设置热门品类
     */
    private void setHotBrandGroups() {
        mTvHotBrandTitle.setVisibility(mFilterHotBrandItemList == null || mFilterHotBrandItemList.size() <= 0 ? View.GONE : View.VISIBLE);
        mLlFilterHotBrandLevel1.setVisibility(mFilterHotBrandItemList == null || mFilterHotBrandItemList.size() <= 0 ? View.GONE : View.VISIBLE);
        // The second row shows only with more than four hot brands: 5 shows both rows, 4 only the
        // first.
        mLlFilterHotBrandLevel2.setVisibility(mFilterHotBrandItemList == null || mFilterHotBrandItemList.size() <= 4 ? View.GONE : View.VISIBLE);
    }

    /**
     * Hiding only changes visibility, so a hidden tile keeps its old text and image; showing
     * refreshes the text and, when a URL exists, starts an asynchronous image load.
     */
    private void setHotBrandEach(final int position, int isVisible) {
        mLlBrandHotArray[position].setVisibility(isVisible);
        if (isVisible == View.VISIBLE) {
            if (!StringUtils.isNullOrEmpty(mFilterHotBrandItemList.get(position).getBrandName())) {
                mLlBrandHotArray[position].setHotBrandText(mFilterHotBrandItemList.get(position).getBrandName());
            } else {
                mLlBrandHotArray[position].setHotBrandText("");
            }
            // With an empty URL no load starts and the tile keeps whatever drawable it had.
            if (!StringUtils.isNullOrEmpty(mFilterHotBrandItemList.get(position).getBrandImg())) {
                ImageLoader.getInstance().loadImage(mFilterHotBrandItemList.get(position).getBrandImg(), new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        // The drawable is given its intrinsic size before the tile gets it; failed
                        // or cancelled loads do nothing, leaving the previous image.
                        Drawable d = new BitmapDrawable(getResources(), loadedImage);
                        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                        mLlBrandHotArray[position].setHotBrandDrawable(d);
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {

                    }
                });
            }
        }
    }

    private void setSeriesFromHotBrandList(int position) {
        // The size check makes a tap on a tile beyond the list do nothing; otherwise the brand
        // fields are recorded before the series list and header are refreshed and the drawer
        // opens.
        if (mFilterHotBrandItemList != null && mFilterHotBrandItemList.size() > position) {
            setCallbackAttr(BRAND_ID, mFilterHotBrandItemList.get(position).getBrandID());
            setCallbackAttr(BRAND_NAME, mFilterHotBrandItemList.get(position).getBrandName());
            setSeriesFromBrand(mFilterHotBrandItemList.get(position));
            mTvBrand.setText(StringUtils.isNullOrEmpty(mFilterHotBrandItemList.get(position).getBrandName()) ? "" : mFilterHotBrandItemList.get(position).getBrandName());
            // Without an image URL, mIvSeries keeps the previously chosen brand's image.
            if (!StringUtils.isNullOrEmpty(mFilterHotBrandItemList.get(position).getBrandImg())) {
                ImageLoader.getInstance().displayImage(mFilterHotBrandItemList.get(position).getBrandImg(), mIvSeries);
            }
            mDlFilterBrand.openDrawer(Gravity.RIGHT);
        }
    }

    private void setSeriesFromBrandList(int position) {
        // Positions come from the brand adapter, which holds this same list, so they index it
        // directly.
        if (mFilterBrandItemList != null && mFilterBrandItemList.size() > position) {
            setCallbackAttr(BRAND_ID, mFilterBrandItemList.get(position).getBrandID());
            setCallbackAttr(BRAND_NAME, mFilterBrandItemList.get(position).getBrandName());
            setSeriesFromBrand(mFilterBrandItemList.get(position));
            mTvBrand.setText(StringUtils.isNullOrEmpty(mFilterBrandItemList.get(position).getBrandName()) ? "" : mFilterBrandItemList.get(position).getBrandName());
            if (!StringUtils.isNullOrEmpty(mFilterBrandItemList.get(position).getBrandImg())) {
                ImageLoader.getInstance().displayImage(mFilterBrandItemList.get(position).getBrandImg(), mIvSeries);
            }
            mDlFilterBrand.openDrawer(Gravity.RIGHT);
        }
    }

    /**
     * Ignored until initData has created the adapter, i.e. before inflation; the list is shared
     * with the adapter, not copied.
     */
    public void setBrandList(List<FilterBrandItemForLike> filterBrandList) {
        if (mFilterBrandAdapter != null) {
            mFilterBrandItemList = filterBrandList;
            mFilterBrandAdapter.setList(mFilterBrandItemList);
            refreshBrandSideBar();
        }
    }

    /**
     * Builds one side bar entry per brand with a non-empty index, at position i + 1 to skip the
     * list header. Example: indexes "A", empty, "B" at 0, 1, 2 give entries ("A", 1) and ("B", 3).
     * A null or empty list leaves the side bar's old entries.
     */
    private void refreshBrandSideBar() {
        mDlFilterBrand.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        List<BrandSideBarModel> brandSideBarModelList = new ArrayList<>(mFilterBrandItemList != null ? mFilterBrandItemList.size() : 0);
        if (mFilterBrandItemList != null && mFilterBrandItemList.size() > 0) {
            int brandSize = mFilterBrandItemList.size();
            for (int i = 0; i < brandSize; i++) {
                if (!StringUtils.isNullOrEmpty(mFilterBrandItemList.get(i).getIndex())) {
                    brandSideBarModelList.add(new BrandSideBarModel(mFilterBrandItemList.get(i).getIndex(), i + 1));
                }
            }

            mBrandSideBar.setBrandSideBarList(brandSideBarModelList);
        }
    }

    private void setSeriesFromBrand(FilterBrandItemForLike filterBrandItem) {
        // A null brand or null series list leaves the series list unchanged, so the previous
        // brand's series stay on screen.
        if (filterBrandItem != null && filterBrandItem.getSeries() != null) {
            setSeriesList(filterBrandItem.getSeries());
        }
    }

    public void setSeriesList(List<FilterSeriesModelForLike> filterSeriesList) {
        if (mFilterSeriesAdapter != null) {
            // Stores the reference the series click handler indexes into, and passes the same list
            // to the adapter.
            mFilterSeriesModelList = filterSeriesList;
            mFilterSeriesAdapter.setList(mFilterSeriesModelList);
        }
    }

    private ImageView mIvSeries;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mLlBrandHot1:
                setSeriesFromHotBrandList(0);
                break;
            case R.id.mLlBrandHot2:
                setSeriesFromHotBrandList(1);
                break;
            case R.id.mLlBrandHot3:
                setSeriesFromHotBrandList(2);
                break;
            case R.id.mLlBrandHot4:
                setSeriesFromHotBrandList(3);
                break;
            case R.id.mLlBrandHot5:
                setSeriesFromHotBrandList(4);
                break;
            case R.id.mLlBrandHot6:
                setSeriesFromHotBrandList(5);
                break;
            case R.id.mLlBrandHot7:
                setSeriesFromHotBrandList(6);
                break;
            case R.id.mLlBrandHot8:
                setSeriesFromHotBrandList(7);
                break;
            case R.id.mTvAllBrands:
                // "All brands" writes "" to all four fields (non-null, so stored) and delivers at
                // once without opening the series drawer.
                setCallbackAttr(BRAND_ID, "");
                setCallbackAttr(BRAND_NAME, "");
                setCallbackAttr(SERIAL_NAME, "");
                setCallbackAttr(SERIAL_ID, "");
                callbackSeries();
                break;
            case R.id.mTvAllSeries:
                // "All series" clears the series id and uses the currently recorded brand name as
                // the series name.
                setCallbackAttr(SERIAL_ID, "");
                setCallbackAttr(SERIAL_NAME, getCallbackModel().getBrandName());
                callbackSeries();
                break;
        }
    }

    /**
     * Brand ids are compared as strings through + "", so a null id becomes "null". A match selects
     * row i + 1 to skip the header and opens its series drawer through setSeriesFromBrandList; the
     * loop keeps going, so each brand with that id is handled in turn.
     */
    public void setRespondBrand(String respondBrandId, String respondSearialId) {
        if (respondBrandId != null && !respondBrandId.equals("")) {
            if (mFilterBrandItemList != null && mFilterBrandItemList.size() > 0) {
                for (int i = 0; i < mFilterBrandItemList.size(); i++) {
                    FilterBrandItemForLike filterBrandItem = mFilterBrandItemList.get(i);
                    if (respondBrandId.equals(filterBrandItem.getBrandID() + "")) {
                        mLvBrand.setSelection(i + 1);
                        setSeriesFromBrandList(i);
                        if (filterBrandItem != null) {
                            List<FilterSeriesModelForLike> series = filterBrandItem.getSeries();
                            if (respondSearialId != null && !respondSearialId.equals("")) {
                                if (series != null && series.size() > 0) {

                                    // Each series is first unmarked, then only series whose name
                                    // equals respondSearialId are marked red, so matching is by
                                    // series name rather than id.
                                    for (int j = 0; j < series.size(); j++) {
                                        FilterSeriesModelForLike filterSeriesModel = series.get(j);
                                        filterSeriesModel.setIsRed(false);
                                        if (filterSeriesModel.getSerialName().equals(respondSearialId)) {
                                            mLvSeries.setSelection(j);
                                            filterSeriesModel.setIsRed(true);
                                        } else {
                                            filterSeriesModel.setIsRed(false);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Receives the shared callbackModel instance, which later picks keep modifying.
     */
    public interface IFilterBrandHandler {
        void callback(FilterSeriesModelForLike model);
    }
}
