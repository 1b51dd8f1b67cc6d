/*
 * Wires RecommendCarTabActivity's two tab labels, tab bar and ViewPager to their layout views for
 * ButterKnife. Both labels send clicks to onViewClicked, and unbind nulls all four fields.
 */
package com.belvavia.buyer.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvavia.buyer.R;

public class RecommendCarTabActivity$$ViewBinder<T extends RecommendCarTabActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tab_zhi_Pai, "field 'tvTabZhiPai' and method 'onViewClicked'");
    target.tvTabZhiPai = finder.castView(view, R.id.tv_tab_zhi_Pai, "field 'tvTabZhiPai'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on a tab
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tab_recommend, "field 'tvTabRecommend' and method 'onViewClicked'");
    target.tvTabRecommend = finder.castView(view, R.id.tv_tab_recommend, "field 'tvTabRecommend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tab, "field 'llTab'");
    target.llTab = finder.castView(view, R.id.ll_tab, "field 'llTab'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
  }

  /**
   * Only the field references are cleared; the click listeners stay set on the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvTabZhiPai = null;
    target.tvTabRecommend = null;
    target.llTab = null;
    target.viewPager = null;
  }
}
