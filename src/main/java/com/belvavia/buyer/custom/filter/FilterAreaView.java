/*
 * A LinearLayout that shows a ListView of location groups, with a select-all checkbox in a list
 * header, and keeps the actual selection in the shared FilterManager rather than in the view.
 * Ticking the header stores every group through putAllAreaFilter, and unticking clears all area
 * filters. After each change the adapter's list is set again so the rows redraw from FilterManager
 * state. The onlyUpdateSelected flag lets unselectAll untick the header without the checkbox
 * listener wiping the stored filters. Child views and the adapter are set up in onFinishInflate,
 * which runs only when this view is inflated from XML.
 */
package com.belvavia.buyer.custom.filter;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.belvavia.buyer.R;
import com.belvavia.buyer.model.FilterAreaListModel;

import java.util.ArrayList;
import java.util.List;

public class FilterAreaView extends LinearLayout {
    private ListView mLvFilterArea;
    private FilterAreaListViewAdapter mFilterAreaListViewAdapter;
    private List<FilterAreaListModel> mFilterAreaListModelList;
    /**
     * The header checkbox, whose listener drives selectAll and clear.
     */
    CheckBox mCbFilterAreaAll;
    /**
     * Set only by unselectAll and consumed by the next clear call.
     */
    boolean onlyUpdateSelected = false;

    public FilterAreaView(Context context) {
        super(context);
    }

    public FilterAreaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterAreaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot true makes the layout's children children of this LinearLayout, so initView
        // can find them.
        LayoutInflater.from(context).inflate(R.layout.view_filter_area, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // initView must come first, because initData sets the adapter on the ListView that
        // initView looks up.
        initView();
        initData();
    }

    private void initView(){
        mLvFilterArea = (ListView) findViewById(R.id.mLvFilterArea);

        View headerView = inflate(getContext(), R.layout.layout_filter_area_header, null);
        mCbFilterAreaAll = (CheckBox)headerView.findViewById(R.id.mCbFilterAreaAll);
        mCbFilterAreaAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    selectAll();
                }else {
                    clear();
                }

            }
        });
        // The header is added before initData calls setAdapter, and it occupies position 0 of the
        // ListView.
        mLvFilterArea.addHeaderView(headerView);

    }

    private void initData() {
        mFilterAreaListModelList = new ArrayList<>();
        mFilterAreaListViewAdapter = new FilterAreaListViewAdapter(mFilterAreaListModelList, (Activity) getContext());
        mLvFilterArea.setAdapter(mFilterAreaListViewAdapter);
    }

    /**
     * 城市地区列表
     */
    public void setFilterAreaList(List<FilterAreaListModel> filterAreaListModelList) {
        // A null list is ignored and the previous list stays in place.
        if (filterAreaListModelList != null) {
            // The caller's list is kept by reference, and its items are changed in the loop below.
            mFilterAreaListModelList = filterAreaListModelList;

            for (int i = 0; i < mFilterAreaListModelList.size(); i++) {
                // Each location is tagged with its group's name through setCharStart; for example,
                // every location in a group named "North" gets "North".
                for (int g = 0; g < mFilterAreaListModelList.get(i).getLocations().size(); g++) {
                    mFilterAreaListModelList.get(i).getLocations().get(g).setCharStart(mFilterAreaListModelList.get(i).getLocationGroupName());
                }
            }
            mFilterAreaListViewAdapter.setList(mFilterAreaListModelList);
        }

    }

    /**
     * Selection lives in FilterManager; setting the same list again only makes the adapter redraw
     * its rows against it.
     */
    public void selectAll(){
        FilterManager.getInstace(getContext()).putAllAreaFilter(mFilterAreaListModelList);
        mFilterAreaListViewAdapter.setList(mFilterAreaListModelList);
    }

    public void unselectAll(){
        onlyUpdateSelected = true;
        clear();
    }

    /**
     * When unselectAll calls this, unticking the checkbox re-enters clear through the listener
     * while the flag is still true. That nested call only resets the flag, so FilterManager keeps
     * its area filters. Without the flag, clear wipes all area filters and redraws the rows.
     */
    public void clear() {
        if(onlyUpdateSelected){
            if(mCbFilterAreaAll != null && mCbFilterAreaAll.isChecked()){
                mCbFilterAreaAll.setChecked(false);
            }
            onlyUpdateSelected = false;
        }else {
            FilterManager.getInstace(getContext()).clearAllAreaFilter();
            mFilterAreaListViewAdapter.setList(mFilterAreaListModelList);
        }
    }
    public interface IFilterAreaHandler {
        void callback();
    }
}
