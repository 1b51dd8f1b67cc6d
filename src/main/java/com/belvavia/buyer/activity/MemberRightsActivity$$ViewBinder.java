/*
 * Wires MemberRightsActivity's four @Bind fields to the inflated layout. bind looks up each id in
 * source, casts the view to the field's type and assigns it to the target. unbind sets the same
 * four fields back to null, so the activity no longer holds its views.
 */
package com.belvavia.buyer.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;
import com.belvavia.buyer.custom.BannerFragmentViewPager;

public class MemberRightsActivity$$ViewBinder<T extends com.belvavia.buyer.activity.MemberRightsActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field when the id is absent, and
        // castView fails the same way when the view is of another type, so a layout mismatch shows
        // up at bind time.
        view = finder.findRequiredView(source, R.id.mVPMemberRights, "field 'mVPMemberRights'");
        target.mVPMemberRights = (BannerFragmentViewPager) finder.castView(view, R.id.mVPMemberRights, "field 'mVPMemberRights'");
        view = finder.findRequiredView(source, R.id.mWebView, "field 'mWebView'");
        target.mWebView = (WebView) finder.castView(view, R.id.mWebView, "field 'mWebView'");
        view = finder.findRequiredView(source, R.id.mRvRights, "field 'mRvRights'");
        target.mRvRights = (RecyclerView) finder.castView(view, R.id.mRvRights, "field 'mRvRights'");
        view = finder.findRequiredView(source, R.id.mTvRights, "field 'mTvRights'");
        target.mTvRights = (TextView) finder.castView(view, R.id.mTvRights, "field 'mTvRights'");
    }

    @Override public void unbind(T target) {
        target.mVPMemberRights = null;
        target.mWebView = null;
        target.mRvRights = null;
        target.mTvRights = null;
    }
}
