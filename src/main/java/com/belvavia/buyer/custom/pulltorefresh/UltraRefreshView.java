/*
 * PtrFrameLayout subclass that installs its own refresh header once inflation finishes, setting a
 * 250 ms close duration and using a WheelHeader. Two other builders set up a MaterialHeader or a
 * StoreHouseHeader in the same way. Each builder sets the header view and also registers it as a
 * PtrUIHandler, so it receives the pull and refresh callbacks.
 */
package com.belvavia.buyer.custom.pulltorefresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.belvavia.buyer.R;
import com.belvavia.buyer.utils.DensityUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;
import in.srain.cube.views.ptr.header.StoreHouseHeader;

public class UltraRefreshView extends PtrFrameLayout {

    /**
     * Text the StoreHouse header draws; only the first entry is read.
     */
    public static final String[] HEADER_STRING_ARRAY = {"Example-App",};

    public UltraRefreshView(Context context) {
        super(context);
    }

    public UltraRefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UltraRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initHeader();
    }

    private void initHeader() {
        // Time in milliseconds for the header to slide back after a refresh completes.
        setDurationToCloseHeader(250);

        initWheelHeader();
    }

    private void initMaterialHeader() {
        MaterialHeader header = new MaterialHeader(getContext());
        header.setPtrFrameLayout(this);

        int[] colors = getResources().getIntArray(R.array.material_colors);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Adds 15dp of top and bottom padding, converted to pixels for the current screen density.
        header.setPadding(0, DensityUtil.dip2px(getContext(), 15), 0, DensityUtil.dip2px(getContext(), 15));

        setHeaderView(header);
        addPtrUIHandler(header);
    }

    private void initStoreHouseHeader() {
        StoreHouseHeader storeHouseHeader = new StoreHouseHeader(getContext());
        storeHouseHeader.setPadding(0, DensityUtil.dip2px(getContext(), 15), 0, DensityUtil.dip2px(getContext(), 15));
        storeHouseHeader.initWithString(HEADER_STRING_ARRAY[0]);
        storeHouseHeader.setTextColor(Color.BLACK);

        setHeaderView(storeHouseHeader);
        addPtrUIHandler(storeHouseHeader);
    }

    private void initWheelHeader() {
        WheelHeader header = new WheelHeader(getContext());

        // setHeaderView only places the view; addPtrUIHandler is what feeds it pull progress and
        // refresh state.
        setHeaderView(header);
        addPtrUIHandler(header);
    }
}
