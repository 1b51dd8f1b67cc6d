/*
 * Binds MyWalletActivity's tab radio group and pager from the layout, each required and cast to
 * its field type, and nulls both fields on unbind.
 */
package com.belvavia.buyer.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

public class MyWalletActivity$$ViewBinder<T extends com.belvavia.buyer.activity.MyWalletActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mRgWallet, "field 'mRgWallet'");
        target.mRgWallet = (RadioGroup) finder.castView(view, R.id.mRgWallet, "field 'mRgWallet'");
        view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = (ViewPager) finder.castView(view, R.id.viewPager, "field 'viewPager'");
    }

    @Override public void unbind(T target) {
        target.mRgWallet = null;
        target.viewPager = null;
    }
}
