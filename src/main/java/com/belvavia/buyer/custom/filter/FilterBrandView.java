/*
 * Builds a brand-and-series filter panel: a brand list whose header has up to eight hot-brand
 * tiles, an index sidebar that jumps through that list, and a series list in a right-hand drawer.
 * Brand data arrives through setBrandList and setHotBrandList. Tapping a tile or a brand row
 * writes that brand's id and name into one shared FilterSeriesModel, loads the brand's series into
 * the series list and opens the drawer. Tapping a series, "all series" or "all brands" fills in
 * the remaining fields and passes that same model to the registered IFilterBrandHandler.
 * initSelect restores an earlier selection by finding the brand by id. setBrandList and
 * setSeriesList do nothing until onFinishInflate has created the adapters.
 */
package com.belvavia.buyer.custom.filter;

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
import com.belvavia.buyer.model.FilterBrandItem;
import com.belvavia.buyer.model.FilterSeriesModel;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

public class FilterBrandView extends RelativeLayout implements View.OnClickListener {
    /**
     * Keys that tell setCallbackAttr which field of the callback model to write; they only need to
     * differ from one another.
     */
    private final int SERIAL_ID = 30001;
    private final int SERIAL_NAME = 30002;
    private final int BRAND_ID = 30003;
    private final int BRAND_NAME = 30004;

    /**
     * Unlike the other constructors, this one does not inflate view_filter_brand, so the child
     * views that initView looks up are not created this way.
     */
    public FilterBrandView(Context context) {
        super(context);
    }

    public FilterBrandView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterBrandView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflating with attachToRoot true makes the layout's views children of this view, so
        // findViewById in initView can reach them.
        LayoutInflater.from(context).inflate(R.layout.view_filter_brand, this, true);
    }

    IFilterBrandHandler mIFilterBrandHandler;
    LayoutInflater inflater;

    /**
     * The handler gets the shared model on each selection; while it is null, selections are only
     * recorded in the model.
     */
    public void setIFilterBrandCallback(IFilterBrandHandler iFilterBrandHandler) {
        mIFilterBrandHandler = iFilterBrandHandler;
    }

    public interface IFilterBrandHandler {
        void callback(FilterSeriesModel filterSeriesModel);
    }

    /**
     * One model is reused for every callback and created lazily by getCallbackModel. Fields from
     * earlier taps stay until overwritten, so choosing a series still carries the brand id set by
     * the earlier brand tap.
     */
    private FilterSeriesModel callbackModel;

    private void callbackSeries() {
        if (mIFilterBrandHandler != null) {
            // The same instance is passed each time, so later taps change the object the handler
            // already received.
            mIFilterBrandHandler.callback(getCallbackModel());
        }
    }

    /**
     * A null value is ignored and the field keeps its old value. The empty string is written, and
     * that is how the "all" options clear fields. Boxed numeric ids are stored as their text, e.g.
     * brand id 12 becomes "12".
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

    private FilterSeriesModel getCallbackModel() {
        if (callbackModel == null) {
            callbackModel = new FilterSeriesModel();
        }
        return callbackModel;
    }

    private DrawerLayout mDlFilterBrand;
    private TextView mTvAllBrands;
    private TextView mTvAllSeries;
    private TextView mTvHotBrandTitle;
    private BrandSideBar mBrandSideBar;
    private ListView mLvBrand;
    private ListView mLvSeries;
    private View mViewBrandHeader;
    private View mViewSeriesHeader;
    private TextView mTvBrand;
    private ImageView mIvSeries;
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

    private FilterBrandAdapter mFilterBrandAdapter;
    private FilterSeriesAdapter mFilterSeriesAdapter;

    List<FilterBrandItem> mFilterBrandItemList;
    List<FilterBrandItem> mFilterHotBrandItemList;
    private List<FilterSeriesModel> mFilterSeriesModelList;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // initView must run first because initData attaches adapters to the list views that
        // initView looks up.
        initView();
        initData();
    }

    private void initView() {
        mDlFilterBrand = (DrawerLayout) findViewById(R.id.mDlFilterBrand);
        // The drawer starts locked closed so the series panel cannot be swiped open before a brand
        // is chosen; a brand-row tap unlocks it.
        mDlFilterBrand.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        inflater = LayoutInflater.from(getContext());
        intBrandSideBar();
        initBrandListView();
        initSerialListView();
    }

    private void intBrandSideBar() {
        mBrandSideBar = (BrandSideBar) findViewById(R.id.mBrandSideBar);
        mBrandSideBar.setOnTouchingBrandChangedListener(new BrandSideBar.OnTouchingBrandChangedListener() {
            @Override
            public void onTouchingBrandChanged(BrandSideBarModel brandSideBarModel) {
                // The stored position already counts the brand list's header, so it can go
                // straight to setSelection.
                mLvBrand.setSelection(brandSideBarModel.getPosition());
            }
        });
    }

    private void initBrandListView() {
        mLvBrand = (ListView) findViewById(R.id.mLvBrand);
        inflater = LayoutInflater.from(getContext());
        // The header is added before initData calls setAdapter, an order older ListView versions
        // require for header views.
        mViewBrandHeader = inflater.inflate(R.layout.layout_brand_header, null);
        mLvBrand.addHeaderView(mViewBrandHeader);
        mTvHotBrandTitle = (TextView) mViewBrandHeader.findViewById(R.id.mTvHotBrandTitle);
        mTvAllBrands = (TextView) mViewBrandHeader.findViewById(R.id.mTvAllBrands);
        mTvAllBrands.setOnClickListener(this);
        mLlFilterHotBrandLevel1 = (LinearLayout) mViewBrandHeader.findViewById(R.id.mLlFilterHotBrandLevel1);
        mLlFilterHotBrandLevel2 = (LinearLayout) mViewBrandHeader.findViewById(R.id.mLlFilterHotBrandLevel2);

        // Slot i of this array shows item i of the hot-brand list, and onClick maps each tile id
        // back to that same index.
        mLlBrandHotArray = new HotBrandLayout[8];
        mLlBrandHotArray[0] = mLlBrandHot1 = (HotBrandLayout) mViewBrandHeader.findViewById(R.id.mLlBrandHot1);
        mLlBrandHotArray[1] = mLlBrandHot2 = (HotBrandLayout) mViewBrandHeader.findViewById(R.id.mLlBrandHot2);
        mLlBrandHotArray[2] = mLlBrandHot3 = (HotBrandLayout) mViewBrandHeader.findViewById(R.id.mLlBrandHot3);
        mLlBrandHotArray[3] = mLlBrandHot4 = (HotBrandLayout) mViewBrandHeader.findViewById(R.id.mLlBrandHot4);
        mLlBrandHotArray[4] = mLlBrandHot5 = (HotBrandLayout) mViewBrandHeader.findViewById(R.id.mLlBrandHot5);
        mLlBrandHotArray[5] = mLlBrandHot6 = (HotBrandLayout) mViewBrandHeader.findViewById(R.id.mLlBrandHot6);
        mLlBrandHotArray[6] = mLlBrandHot7 = (HotBrandLayout) mViewBrandHeader.findViewById(R.id.mLlBrandHot7);
        mLlBrandHotArray[7] = mLlBrandHot8 = (HotBrandLayout) mViewBrandHeader.findViewById(R.id.mLlBrandHot8);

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
        // The series header shows the chosen brand's name and image and holds the "all series"
        // action.
        mViewSeriesHeader = LayoutInflater.from(getContext()).inflate(R.layout.layout_series_header, null);
        mTvBrand = (TextView) mViewSeriesHeader.findViewById(R.id.mTvBrand);
        mTvAllSeries = (TextView) mViewSeriesHeader.findViewById(R.id.mTvAllSeries);
        mTvAllSeries.setOnClickListener(this);
        mIvSeries = (ImageView) mViewSeriesHeader.findViewById(R.id.mIvSeries);
        mLvSeries.addHeaderView(mViewSeriesHeader);
    }

    private void initData() {
        // Both adapters start empty; real data is supplied later through setBrandList and
        // setSeriesList.
        mFilterBrandAdapter = new FilterBrandAdapter(new ArrayList<FilterBrandItem>(), getContext());
        mLvBrand.setAdapter(mFilterBrandAdapter);
        mFilterBrandAdapter.setBrandOnClickHandler(new FilterBrandAdapter.BrandOnClickHandler() {
            @Override
            public void onClick(int position) {
                // The first brand-row tap unlocks the drawer so the user can swipe it afterwards.
                if (mDlFilterBrand.getDrawerLockMode(mLvSeries) == DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
                    mDlFilterBrand.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                }
                setSeriesFromBrandList(position);

            }
        });

        mFilterSeriesAdapter = new FilterSeriesAdapter(new ArrayList<FilterSeriesModel>(), getContext());
        mLvSeries.setAdapter(mFilterSeriesAdapter);
        mFilterSeriesAdapter.setSeriesOnClickHandler(new FilterSeriesAdapter.SeriesOnClickHandler() {
            @Override
            public void onClick(int position) {
                // position indexes mFilterSeriesModelList, the same list that setSeriesList gave
                // to the adapter.
                setCallbackAttr(SERIAL_ID, mFilterSeriesModelList.get(position).getSerialId());
                setCallbackAttr(SERIAL_NAME, mFilterSeriesModelList.get(position).getSerialName());
                callbackSeries();
            }
        });

        mFilterBrandAdapter.notifyDataSetInvalidated();
        mFilterSeriesAdapter.notifyDataSetInvalidated();
    }

    public void setHotBrandList(List<FilterBrandItem> filterBrandList) {
        // A null list is ignored and the previous hot brands stay. The sidebar refresh rebuilds
        // from the main brand list, not from the hot list.
        if (filterBrandList != null) {
            mFilterHotBrandItemList = filterBrandList;
            setHotBrands();
            refreshBrandSideBar();
        }
    }

    private void setHotBrands() {
        // With 3 hot items, slots 7 down to 3 become INVISIBLE and slots 0 to 2 are filled. With
        // 10 items the first loop does not run and the second stops at slot 7. An empty list
        // leaves the tiles as they were, but setHotBrandGroups then hides the whole group.
        if (mFilterHotBrandItemList != null && mFilterHotBrandItemList.size() > 0) {
            for (int i = mLlBrandHotArray.length - 1; i >= mFilterHotBrandItemList.size(); i--) {
                setHotBrandEach(i, View.INVISIBLE);
            }
            // only as many hot brands as there are slots can be shown
            for (int i = 0; i < mFilterHotBrandItemList.size() && i < mLlBrandHotArray.length; i++) {
                setHotBrandEach(i, View.VISIBLE);
            }
        }
        setHotBrandGroups();
    }

    private void setHotBrandGroups() {
        mTvHotBrandTitle.setVisibility(mFilterHotBrandItemList != null && mFilterHotBrandItemList.size() > 0 ? View.VISIBLE : View.GONE);
        mLlFilterHotBrandLevel1.setVisibility(mFilterHotBrandItemList != null && mFilterHotBrandItemList.size() > 0 ? View.VISIBLE : View.GONE);
        // The second row appears only when there are five or more hot brands; four or fewer need
        // one row.
        mLlFilterHotBrandLevel2.setVisibility(mFilterHotBrandItemList != null && mFilterHotBrandItemList.size() > 4 ? View.VISIBLE : View.GONE);
    }

    // 0=visible 4=invisible 8=gone
    private void setHotBrandEach(final int position, int isVisible) {
        // Only visible slots get new content; hidden slots keep their old text and image. position
        // is final so the image listener can use it later.
        mLlBrandHotArray[position].setVisibility(isVisible);
        if (isVisible == View.VISIBLE) {
            if (!StringUtils.isNullOrEmpty(mFilterHotBrandItemList.get(position).getBrandName())) {
                mLlBrandHotArray[position].setHotBrandText(mFilterHotBrandItemList.get(position).getBrandName());
            } else {
                mLlBrandHotArray[position].setHotBrandText("");
            }

            if (!StringUtils.isNullOrEmpty(mFilterHotBrandItemList.get(position).getBrandImg())) {
                // loadImage is asynchronous, so the drawable is set when loading completes. A
                // failed or cancelled load sets nothing, and the slot keeps any image it had.
                ImageLoader.getInstance().loadImage(mFilterHotBrandItemList.get(position).getBrandImg(), new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String s, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String s, View view, FailReason failReason) {

                    }

                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                        Drawable drawable = new BitmapDrawable(getResources(), bitmap);
                        // The drawable's bounds are set to the bitmap's own size so it draws at
                        // that size.
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        mLlBrandHotArray[position].setHotBrandDrawable(drawable);
                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {

                    }
                });
            }
        }
    }

    private void setSeriesFromHotBrandList(int position) {
        // The size check ignores taps on a tile whose index is past the end of the hot list.
        // Series fields from an earlier choice stay in the model until a series or "all series" is
        // tapped.
        if (mFilterHotBrandItemList != null && mFilterHotBrandItemList.size() > position) {
            setCallbackAttr(BRAND_ID, mFilterHotBrandItemList.get(position).getBrandID());
            setCallbackAttr(BRAND_NAME, mFilterHotBrandItemList.get(position).getBrandName());
            setSeriesFromBrand(mFilterHotBrandItemList.get(position));
            mTvBrand.setText(StringUtils.isNullOrEmpty(mFilterHotBrandItemList.get(position).getBrandName()) ? "" : mFilterHotBrandItemList.get(position).getBrandName());
            // If the brand has no image URL, the header keeps the previously shown brand image.
            if (!StringUtils.isNullOrEmpty(mFilterHotBrandItemList.get(position).getBrandImg())) {
                ImageLoader.getInstance().displayImage(mFilterHotBrandItemList.get(position).getBrandImg(), mIvSeries);
            }
            mDlFilterBrand.openDrawer(Gravity.RIGHT);
        }
    }

    private void setSeriesFromBrandList(int position) {
        // This does the same work as setSeriesFromHotBrandList but reads from the main brand list;
        // the bounds check guards positions the adapter reports past the list end.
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

    public void setBrandList(List<FilterBrandItem> filterBrandList) {
        // The call is ignored before inflation. The list is kept by reference, so the adapter,
        // initSelect and row clicks all read the same list.
        if (mFilterBrandAdapter != null) {
            mFilterBrandItemList = filterBrandList;
            mFilterBrandAdapter.setList(mFilterBrandItemList);
            refreshBrandSideBar();
        }
    }

    private void refreshBrandSideBar() {
        // Each entry pairs a brand's index label with i + 1, the +1 skipping the header at
        // ListView position 0. For example, the brand at index 0 labelled "A" maps to position 1.
        // Brands with an empty index get no entry.
        if (mFilterBrandItemList != null && mFilterBrandItemList.size() > 0) {
            mBrandSideBar.setVisibility(View.VISIBLE);
            List<BrandSideBarModel> brandSideBarModelList = new ArrayList<>(mFilterBrandItemList.size());
            // This repeats the check on the line above, so it always passes here.
            if (mFilterBrandItemList != null && mFilterBrandItemList.size() > 0) {
                for (int i = 0, size = mFilterBrandItemList.size(); i < size; i++) {
                    if (!StringUtils.isNullOrEmpty(mFilterBrandItemList.get(i).getIndex())) {
                        brandSideBarModelList.add(new BrandSideBarModel(mFilterBrandItemList.get(i).getIndex(), i + 1));
                    }
                }
                mBrandSideBar.setBrandSideBarList(brandSideBarModelList);
            }
        } else {
            mBrandSideBar.setVisibility(View.GONE);
        }
    }

    private void setSeriesFromBrand(FilterBrandItem filterBrandItem) {
        // A brand with no series list leaves the previous brand's series on screen.
        if (filterBrandItem != null && filterBrandItem.getSeries() != null) {
            setSeriesList(filterBrandItem.getSeries());
        }
    }

    public void setSeriesList(List<FilterSeriesModel> filterSeriesList) {
        if (mFilterSeriesAdapter != null) {
            mFilterSeriesModelList = filterSeriesList;
            mFilterSeriesAdapter.setList(mFilterSeriesModelList);
        }
    }

    @Override
    public void onClick(View v) {
        // The eight tile ids map to hot-list slots 0 to 7, matching mLlBrandHotArray.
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
                // Empty strings are used rather than null because setCallbackAttr ignores null.
                // All four fields are cleared and the handler is told at once, without opening the
                // drawer.
                setCallbackAttr(BRAND_ID, "");
                setCallbackAttr(BRAND_NAME, "");
                setCallbackAttr(SERIAL_NAME, "");
                setCallbackAttr(SERIAL_ID, "");
                mFilterSeriesAdapter.setSelectName("");
                callbackSeries();
                break;
            case R.id.mTvAllSeries:
                setCallbackAttr(SERIAL_ID, "");
                // The brand is kept and the series id is cleared, but the series name is set to
                // the brand name, so a label built from it shows the brand.
                setCallbackAttr(SERIAL_NAME, getCallbackModel().getBrandName());
                mFilterSeriesAdapter.setSelectName("");
                callbackSeries();
                break;
        }
    }

    /**
     * 初始化品牌选择list
     */
    public void initSelect() {
        // This reuses the current shared model; if none has been created yet, the overload closes
        // the drawers.
        initSelect(callbackModel);
    }

    public void initSelect(FilterSeriesModel filterSeriesModel) {
        // The drawers close when there is no model to restore or no brand list to search.
        if (filterSeriesModel == null || mFilterBrandItemList == null || mFilterBrandItemList.size() <= 0) {
            mDlFilterBrand.closeDrawers();
        } else {
            // The given model becomes the shared one, so later taps update the caller's object.
            callbackModel = filterSeriesModel;
            // An empty brand id means "all brands" and closes the drawer. Otherwise the id is
            // parsed as an integer (non-numeric text throws NumberFormatException), and an id of 0
            // does nothing.
            if (!filterSeriesModel.getBrandId().equals("")) {
                int brandId = Integer.parseInt(filterSeriesModel.getBrandId());
                if (brandId != 0) {
                    int selectIndex = -1;
                    for (int i = 0; i < mFilterBrandItemList.size(); i++) {
                        if (mFilterBrandItemList.get(i).getBrandID() == brandId) {
                            selectIndex = i;
                            break;
                        }
                    }
                    if (selectIndex > -1) {
                        // The +1 skips the header. For example, brand id "12" found at index 3
                        // scrolls to position 4, then that brand's series are loaded and the
                        // drawer opens.
                        mLvBrand.setSelection(selectIndex + 1);
                        setSeriesFromBrandList(selectIndex);
                    }
                }
            } else {
                mDlFilterBrand.closeDrawers();
            }
        }
    }
}
