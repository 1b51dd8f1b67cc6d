/*
 * Wires the view fields of SecurityDepositActivity to the views in its layout, and releases them
 * again. bind looks up each of the eleven ids through the ButterKnife Finder and casts the found
 * view to the field's declared type. findRequiredView fails when an id is absent and castView
 * fails when the view has another type, and each error message names the quoted field. unbind sets
 * the same eleven fields to null so the activity stops holding the views. Once that has run, the
 * pullList null check in handleFundInfo makes a late fund reply skip all view updates.
 */
package com.belvavia.buyer.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.belvavia.buyer.R;

@SuppressWarnings("unused")
public class SecurityDepositActivity$$ViewBinder<T extends SecurityDepositActivity>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local view is reused for every lookup. Each pair of calls finds a view, then casts
        // and assigns it, so a missing or mistyped view stops binding at that field and leaves
        // every later field unset.
        View view;
        view = finder.findRequiredView(source, R.id.mTvAvailableDepositNum, "field 'mTvAvailableDepositNum'");
        target.mTvAvailableDepositNum = (TextView) finder.castView(view, R.id.mTvAvailableDepositNum, "field 'mTvAvailableDepositNum'");
        view = finder.findRequiredView(source, R.id.mTvFreezeDepositNum, "field 'mTvFreezeDepositNum'");
        target.mTvFreezeDepositNum = (TextView) finder.castView(view, R.id.mTvFreezeDepositNum, "field 'mTvFreezeDepositNum'");
        view = finder.findRequiredView(source, R.id.mTvExtractionIn, "field 'mTvExtractionIn'");
        target.mTvExtractionIn = (TextView) finder.castView(view, R.id.mTvExtractionIn, "field 'mTvExtractionIn'");
        view = finder.findRequiredView(source, R.id.mTvTotalDepositNum, "field 'mTvTotalDepositNum'");
        target.mTvTotalDepositNum = (TextView) finder.castView(view, R.id.mTvTotalDepositNum, "field 'mTvTotalDepositNum'");
        // The list field is looked up under the mLvCoupon id, not an id named after the field, so
        // the layout must hold a ListView with that id.
        view = finder.findRequiredView(source, R.id.mLvCoupon, "field 'mLvFreezeDetail'");
        target.mLvFreezeDetail = (ListView) finder.castView(view, R.id.mLvCoupon, "field 'mLvFreezeDetail'");
        view = finder.findRequiredView(source, R.id.tvFreeze, "field 'tvFreeze'");
        target.tvFreeze = (TextView) finder.castView(view, R.id.tvFreeze, "field 'tvFreeze'");
        view = finder.findRequiredView(source, R.id.tvRecharge, "field 'tvRecharge'");
        target.tvRecharge = (TextView) finder.castView(view, R.id.tvRecharge, "field 'tvRecharge'");
        view = finder.findRequiredView(source, R.id.btnRecharge, "field 'btnRecharge'");
        target.btnRecharge = (Button) finder.castView(view, R.id.btnRecharge, "field 'btnRecharge'");
        // pullList is found under the mPrtFrameLayout id, and that view must be a
        // PullToRefreshScrollView or the cast fails.
        view = finder.findRequiredView(source, R.id.mPrtFrameLayout, "field 'pullList'");
        target.pullList = (PullToRefreshScrollView) finder.castView(view, R.id.mPrtFrameLayout, "field 'pullList'");
        view = finder.findRequiredView(source, R.id.llBtnPanle, "field 'llBtnPanle'");
        target.llBtnPanle = (LinearLayout) finder.castView(view, R.id.llBtnPanle, "field 'llBtnPanle'");
        view = finder.findRequiredView(source, R.id.btnBankAccount, "field 'btnBankAccount'");
        target.btnBankAccount = (Button) finder.castView(view, R.id.btnBankAccount, "field 'btnBankAccount'");
    }

    /**
     * Clears exactly the fields that bind set, so no view outlives the binding through the
     * activity.
     */
    @Override
    public void unbind(T target) {
        target.mTvAvailableDepositNum = null;
        target.mTvFreezeDepositNum = null;
        target.mTvExtractionIn = null;
        target.mTvTotalDepositNum = null;
        target.mLvFreezeDetail = null;
        target.tvFreeze = null;
        target.tvRecharge = null;
        target.btnRecharge = null;
        target.pullList = null;
        target.llBtnPanle = null;
        target.btnBankAccount = null;
    }
}
