/*
 * Binds MyDirectCashFragment's six views. bind looks up each required id in the source, casts the
 * view to the field's type and assigns it to the target, and unbind sets the same six fields back
 * to null. The refresh layout is read from R.id.mLvCard, the same id the bank card binder uses for
 * its ListView. That means each fragment's own layout decides which view type sits under that id,
 * and a different type there makes castView fail at bind time.
 */
package com.belvavia.buyer.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyDirectCashFragment$$ViewBinder<T extends MyDirectCashFragment>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // 下拉刷新布局
        View view1 = (View) finder.findRequiredView(source, R.id.mLvCard,
                "field 'mSmartRefreshLayout'");
        target.mSmartRefreshLayout = (SmartRefreshLayout) finder.castView(view1,
                R.id.mLvCard, "field 'mSmartRefreshLayout'");

        // 显示RecyclerView
        View view2 = (View) finder.findRequiredView(source, R.id.mRecyclerView,
                "field 'ry_view'");
        target.ry_view = (RecyclerView) finder.castView(view2, R.id.mRecyclerView,
                "field 'ry_view'");
        // 充值
        View view3 = (View) finder.findRequiredView(source, R.id.mRbReCharge,
                "field 'mRbReCharge'");
        target.mRbReCharge = (Button) finder.castView(view3, R.id.mRbReCharge,
                "field 'mRbReCharge'");
        // 显示提现
        View view4 = (View) finder.findRequiredView(source, R.id.mRbDraw,
                "field 'mRbDraw'");
        target.mRbDraw = (Button) finder.castView(view4, R.id.mRbDraw,
                "field 'mRbDraw'");
        // 显示资金
        View view5 = (View) finder.findRequiredView(source, R.id.mTvCash,
                "field 'mTvCash'");
        target.mTvCash = (TextView) finder.castView(view5, R.id.mTvCash,
                "field 'mTvCash'");
        // This is the no-data panel the fragment shows when page one comes back with no records.
        View view6 = (View) finder.findRequiredView(source, R.id.ll_noData,
                "field 'll_noData'");
        target.ll_noData = (LinearLayout) finder.castView(view6, R.id.ll_noData,
                "field 'll_noData'");
    }

    @Override
    public void unbind(T target) {
        // These are the same fields bind assigned, so no bound view is kept after unbind.
        target.mSmartRefreshLayout = null;
        target.ry_view = null;
        target.mRbReCharge = null;
        target.mRbDraw = null;
        target.mTvCash = null;
        target.ll_noData = null;

    }


}
