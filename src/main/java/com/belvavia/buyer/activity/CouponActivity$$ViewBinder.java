/*
 * Connects each view field that CouponActivity declares with @Bind to the view carrying the same
 * id in the activity's layout, and clears those fields again on unbind. bind has to run once the
 * layout is in place, since findRequiredView throws when an id is missing. Afterwards the activity
 * can use the radio group, tab labels, list, error layout and empty-list text without further
 * lookups.
 */
package com.belvavia.buyer.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvavia.buyer.R;

public class CouponActivity$$ViewBinder<T extends CouponActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of calls looks up one view by id, then casts it to the declared field type. The
     * quoted field name only feeds the error message when a lookup or cast fails.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mRgCoupon, "field 'mRgCoupon'");
        target.mRgCoupon = finder.castView(view, R.id.mRgCoupon, "field 'mRgCoupon'");
        view = finder.findRequiredView(source, R.id.mRbUnused, "field 'mRbUnused'");
        target.mRbUnused = finder.castView(view, R.id.mRbUnused, "field 'mRbUnused'");
        view = finder.findRequiredView(source, R.id.mRbUsed, "field 'mRbUsed'");
        target.mRbUsed = finder.castView(view, R.id.mRbUsed, "field 'mRbUsed'");
        view = finder.findRequiredView(source, R.id.mRbOverdue, "field 'mRbOverdue'");
        target.mRbOverdue = finder.castView(view, R.id.mRbOverdue, "field 'mRbOverdue'");
        view = finder.findRequiredView(source, R.id.mTvUnused, "field 'mTvUnused'");
        target.mTvUnused = finder.castView(view, R.id.mTvUnused, "field 'mTvUnused'");
        view = finder.findRequiredView(source, R.id.mTvUsed, "field 'mTvUsed'");
        target.mTvUsed = finder.castView(view, R.id.mTvUsed, "field 'mTvUsed'");
        view = finder.findRequiredView(source, R.id.mTvOverdue, "field 'mTvOverdue'");
        target.mTvOverdue = finder.castView(view, R.id.mTvOverdue, "field 'mTvOverdue'");
        // The list field is found under the mLlContainer id rather than an id of its own name,
        // matching the @Bind annotation on mLvCoupon.
        view = finder.findRequiredView(source, R.id.mLlContainer, "field 'mLvCoupon'");
        target.mLvCoupon = finder.castView(view, R.id.mLlContainer, "field 'mLvCoupon'");
        view = finder.findRequiredView(source, R.id.mLayoutError, "field 'mLayoutError'");
        target.mLayoutError = finder.castView(view, R.id.mLayoutError, "field 'mLayoutError'");
        view = finder.findRequiredView(source, R.id.mTvRefreshData, "field 'mTvRefreshData'");
        target.mTvRefreshData = finder.castView(view, R.id.mTvRefreshData, "field 'mTvRefreshData'");
        view = finder.findRequiredView(source, R.id.mTvCouponEmptyList, "field 'mTvCouponEmptyList'");
        target.mTvCouponEmptyList = finder.castView(view, R.id.mTvCouponEmptyList, "field 'mTvCouponEmptyList'");
    }

    /**
     * Nulls every field that bind set, so the activity keeps no references to its views once
     * unbound.
     */
    @Override public void unbind(T target) {
        target.mRgCoupon = null;
        target.mRbUnused = null;
        target.mRbUsed = null;
        target.mRbOverdue = null;
        target.mTvUnused = null;
        target.mTvUsed = null;
        target.mTvOverdue = null;
        target.mLvCoupon = null;
        target.mLayoutError = null;
        target.mTvRefreshData = null;
        target.mTvCouponEmptyList = null;
    }
}
