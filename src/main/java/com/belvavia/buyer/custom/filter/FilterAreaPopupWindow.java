/*
 * Shows a full-width drop-down popup that hosts a FilterAreaView of grouped locations, with a
 * reset button that clears the view's selection and a confirm button that calls the registered
 * IFilterAreaHandler and then dismisses. The caller feeds data through setAreaList; when that list
 * is null or empty, an empty-state view is inflated once from a ViewStub and its clicks go to the
 * IFilterAreaRefreshHandler so the caller can reload. The constructor casts its context to
 * Activity to read the display width, so it must be given an Activity.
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
import android.widget.Button;
import android.widget.PopupWindow;

import com.belvavia.buyer.R;
import com.belvavia.buyer.model.FilterAreaListModel;

import java.util.List;

public class FilterAreaPopupWindow extends PopupWindow {

    private FilterAreaView mFilterAreaView;
    private View contentView;
    /**
     * Cast from the constructor's Context; passing a non-Activity context throws
     * ClassCastException there.
     */
    private Activity mContext;
    /**
     * Null until the first empty list reaches setAreaList; after that it is reused and only
     * switched between VISIBLE and GONE.
     */
    private View mEmptyView;
    private FilterAreaView.IFilterAreaHandler mIFilterAreaHandler;
    IFilterAreaRefreshHandler mIFilterAreaRefreshHandler;


    public FilterAreaPopupWindow(Context context){
        mContext = (Activity) context;
        contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.layout_filter_area, null);
        int h = mContext.getWindowManager().getDefaultDisplay().getHeight();
        // The default display's width makes the popup span the whole screen width.
        int w = mContext.getWindowManager().getDefaultDisplay().getWidth();
        setContentView(contentView);
        setWidth(w);
        // On API 24 and above, showAsDropDown replaces this MATCH_PARENT height with the space
        // below the anchor.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        update();
        // The transparent background means only the inflated layout is drawn.
        ColorDrawable dw = new ColorDrawable(android.graphics.Color.TRANSPARENT);
        setBackgroundDrawable(dw);
        // initView looks up views inside contentView, so it must run after the inflation above.
        initView();
    }

    private void initView() {
        mFilterAreaView = (FilterAreaView)contentView.findViewById(R.id.mFilterAreaView);

        Button mBtnReArea = (Button) contentView.findViewById(R.id.mBtnReArea);
        mBtnReArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mFilterAreaView != null){
                    // Goes through FilterAreaView.clear with its flag unset, so every stored area
                    // filter is wiped.
                    mFilterAreaView.clear();
                }
            }
        });
        Button mBtnConfirmArea = (Button) contentView.findViewById(R.id.mBtnConfirmArea);
        mBtnConfirmArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler is optional, and the popup is dismissed whether or not one is set.
                if(mIFilterAreaHandler != null){
                    mIFilterAreaHandler.callback();
                }
                dismiss();
            }
        });
    }

    @Override
    public void showAsDropDown(View anchor) {
        // From API 24 the height is recomputed so the popup fills only the screen below the
        // anchor. For example, a 1920-pixel-tall display with the anchor's visible bottom at 300
        // gives a 1620-pixel popup.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }

    /**
     * The list is passed on even when null, and FilterAreaView then keeps its previous data.
     */
    public void setAreaList(List<FilterAreaListModel> filterAreaListModelList){
        if(mFilterAreaView != null) {
            mFilterAreaView.setFilterAreaList(filterAreaListModelList);
        }

        if(filterAreaListModelList != null && filterAreaListModelList.size() > 0){
            if(mEmptyView != null){
                mEmptyView.setVisibility(View.GONE);
            }
        } else {
            // A ViewStub can be inflated only once, so the result is cached in mEmptyView and
            // reused for later empty lists.
            if(mEmptyView == null){
                ViewStub emptyViewStub = (ViewStub)contentView.findViewById(R.id.mVsEmpty);
                mEmptyView = emptyViewStub.inflate();
                mEmptyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mIFilterAreaRefreshHandler != null){
                            mIFilterAreaRefreshHandler.refreshArea();
                        }
                    }
                });
            }
            mEmptyView.setVisibility(View.VISIBLE);
        }

    }

    public void setIFilterAreaHandler(FilterAreaView.IFilterAreaHandler iFilterAreaHandler){
        this.mIFilterAreaHandler = iFilterAreaHandler;
    }

    public interface IFilterAreaRefreshHandler{
        void refreshArea();
    }

    public void setIFilterAreaRefreshHandler(IFilterAreaRefreshHandler iFilterAreaRefreshHandler){
        this.mIFilterAreaRefreshHandler = iFilterAreaRefreshHandler;
    }

    /**
     * Unlike the reset button, this only unticks the select-all header checkbox and leaves the
     * area filters stored in FilterManager untouched. It requires that initView found the
     * FilterAreaView in the layout.
     */
    public void uncheckAll(){
        mFilterAreaView.unselectAll();
    }

}
