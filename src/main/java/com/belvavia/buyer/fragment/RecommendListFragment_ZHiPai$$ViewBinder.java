/*
 * Connects RecommendListFragment_ZHiPai's annotated fields to the views of an inflated layout and
 * wires up its filter clicks. bind looks up each required view by id and casts it into the
 * target's field. For the five filter labels and the panel that holds them, it also attaches a
 * listener that forwards to target.onViewClicked, so one method handles all six. unbind sets every
 * bound field back to null. bind must run on a view hierarchy before the fields are used, and
 * unbind runs after that hierarchy is torn down.
 */
package com.belvavia.buyer.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvavia.buyer.R;

public class RecommendListFragment_ZHiPai$$ViewBinder<T extends RecommendListFragment_ZHiPai> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the description string if the id is absent from
    // source, so a layout without lv_recommend stops binding here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.lv_recommend, "field 'lvRecommend'");
    target.lvRecommend = finder.castView(view, R.id.lv_recommend, "field 'lvRecommend'");
    view = finder.findRequiredView(source, R.id.tv_shai_xuan_01, "field 'tvShaiXuan01' and method 'onViewClicked'");
    target.tvShaiXuan01 = finder.castView(view, R.id.tv_shai_xuan_01, "field 'tvShaiXuan01'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap does not start two refreshes.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_shai_xuan_02, "field 'tvShaiXuan02' and method 'onViewClicked'");
    target.tvShaiXuan02 = finder.castView(view, R.id.tv_shai_xuan_02, "field 'tvShaiXuan02'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_shai_xuan_03, "field 'tvShaiXuan03' and method 'onViewClicked'");
    target.tvShaiXuan03 = finder.castView(view, R.id.tv_shai_xuan_03, "field 'tvShaiXuan03'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_shai_xuan_04, "field 'tvShaiXuan04' and method 'onViewClicked'");
    target.tvShaiXuan04 = finder.castView(view, R.id.tv_shai_xuan_04, "field 'tvShaiXuan04'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_shai_xuan_05, "field 'tv_shai_xuan_05' and method 'onViewClicked'");
    target.tv_shai_xuan_05 = finder.castView(view, R.id.tv_shai_xuan_05, "field 'tv_shai_xuan_05'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // The panel itself is clickable too and shares the same handler; onViewClicked tells the cases
    // apart by view id.
    view = finder.findRequiredView(source, R.id.rl_shai_xuan_parent, "field 'rlShaiXuanParent' and method 'onViewClicked'");
    target.rlShaiXuanParent = finder.castView(view, R.id.rl_shai_xuan_parent, "field 'rlShaiXuanParent'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_menu, "field 'llMenu'");
    target.llMenu = finder.castView(view, R.id.ll_menu, "field 'llMenu'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field set in bind, so the fragment holds no views after its view hierarchy is
    // destroyed.
    target.lvRecommend = null;
    target.tvShaiXuan01 = null;
    target.tvShaiXuan02 = null;
    target.tvShaiXuan03 = null;
    target.tvShaiXuan04 = null;
    target.tv_shai_xuan_05 = null;
    target.rlShaiXuanParent = null;
    target.llMenu = null;
  }
}
