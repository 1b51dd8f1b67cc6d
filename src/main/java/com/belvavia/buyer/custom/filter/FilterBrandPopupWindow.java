/*
 * Shows a full-width drop-down popup that wraps a FilterBrandView with a brand list and a
 * hot-brand list, fed through setList and setHotBrands. A null or empty brand list gives the view
 * a new empty list and shows an empty-state view, inflated once from a ViewStub, whose clicks ask
 * the IFilterBrandRefreshHandler to reload. A non-empty list hides that view again. Selection
 * callbacks and selection resets are passed straight to FilterBrandView. The constructor casts its
 * context to Activity to read the display width.
 */
package com.belvavia.buyer.custom.filter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.PopupWindow;

import com.belvavia.buyer.R;
import com.belvavia.buyer.model.FilterBrandItem;

import java.util.ArrayList;
import java.util.List;

public class FilterBrandPopupWindow extends PopupWindow {

    private View contentView;
    private Activity mContext;
    private FilterBrandView mFilterBrandView;
    private View mEmptyView;
    /**
     * Optional, and consulted only when the empty-state view is clicked.
     */
    IFilterBrandRefreshHandler mIFilterBrandRefreshHandler;

    public FilterBrandPopupWindow(Context context){
        mContext = (Activity)context;
        // With a null root, attachToRoot has no effect, so the inflated layout itself is returned.
        contentView = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_filter_brand_view, null, true);
        int h = mContext.getWindowManager().getDefaultDisplay().getHeight();
        int w = mContext.getWindowManager().getDefaultDisplay().getWidth();
        setContentView(contentView);
        setWidth(w);
        // On API 24 and above, showAsDropDown replaces this height with the space below the
        // anchor.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        update();
        ColorDrawable dw = new ColorDrawable(android.graphics.Color.TRANSPARENT);
        setBackgroundDrawable(dw);
        initView();
    }

    @Override
    public void showAsDropDown(View anchor) {
        // For example, a display 2340 pixels tall with the anchor's visible bottom at 400 gives a
        // 1940-pixel popup.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }

    private void initView(){
        mFilterBrandView = (FilterBrandView) contentView.findViewById(R.id.mFilterBrandView);
    }


    public void setList(List<FilterBrandItem> filterBrandItemList){
        // A non-empty list hides any empty-state view left from an earlier empty call.
        if(filterBrandItemList != null && filterBrandItemList.size() > 0){
            if(mEmptyView != null){
                mEmptyView.setVisibility(View.GONE);
            }
            mFilterBrandView.setBrandList(filterBrandItemList);
        } else {
            // A ViewStub can be inflated only once, so the view is cached and only made visible on
            // later empty lists.
            if(mEmptyView == null){
                ViewStub emptyViewStub = (ViewStub)contentView.findViewById(R.id.mVsEmpty);
                mEmptyView = emptyViewStub.inflate();
                mEmptyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mIFilterBrandRefreshHandler != null){
                            mIFilterBrandRefreshHandler.refreshBrand();
                        }
                    }
                });
            }
            mEmptyView.setVisibility(View.VISIBLE);
            // Passing an empty list instead of skipping the call clears brands shown by an earlier
            // call.
            mFilterBrandView.setBrandList(new ArrayList<FilterBrandItem>());
        }
    }

    public void setHotBrands(List<FilterBrandItem> filterBrandItemList){
        if(filterBrandItemList != null){
            mFilterBrandView.setHotBrandList(filterBrandItemList);
        } else {
            // A null list becomes an empty one, so earlier hot brands are cleared and
            // FilterBrandView is not given null.
            mFilterBrandView.setHotBrandList(new ArrayList<FilterBrandItem>());
        }
    }

    /**
     * The handler is stored in FilterBrandView, and the call does nothing if the layout had no
     * such view.
     */
    public void setCallback(FilterBrandView.IFilterBrandHandler iFilterBrandHandler){
        if(mFilterBrandView != null) {
            mFilterBrandView.setIFilterBrandCallback(iFilterBrandHandler);
        }
    }

    public void initSelect(){
        if(mFilterBrandView != null){
            mFilterBrandView.initSelect();
        }
    }

    public interface IFilterBrandRefreshHandler{
        void refreshBrand();
    }

    public void setIFilterBrandRefreshHandler(IFilterBrandRefreshHandler iFilterBrandRefreshHandler){
        this.mIFilterBrandRefreshHandler = iFilterBrandRefreshHandler;
    }
}
