/*
 * Generated ButterKnife binder for CommonWebViewActivity_Shop. bind looks up each view by id in
 * the source, casts it to the type of its field and stores it on the target, and unbind sets those
 * fields back to null. Four of the views also get click listeners that forward to the target's
 * onViewClicked, which tells them apart by view id. bind must run before any of these fields are
 * read.
 */
package com.belvavia.buyer.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvavia.buyer.R;

public class CommonWebViewActivity_Shop$$ViewBinder<T extends com.belvavia.buyer.activity.CommonWebViewActivity_Shop> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws an exception quoting the description string when an id is missing, so
   * every id listed here must exist in the inflated layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_error, "field 'llError'");
    target.llError = (LinearLayout) finder.castView(view, R.id.ll_error, "field 'llError'");
    view = finder.findRequiredView(source, R.id.iv_error_back, "field 'ivErrorBack'");
    target.ivErrorBack = (ImageView) finder.castView(view, R.id.iv_error_back, "field 'ivErrorBack'");
    view = finder.findRequiredView(source, R.id.mBtWx, "field 'mBtWx' and method 'onViewClicked'");
    target.mBtWx = (Button) finder.castView(view, R.id.mBtWx, "field 'mBtWx'");
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a quick
    // double tap on a share or cancel control runs onViewClicked once.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.mBtWxRing, "field 'mBtWxRing' and method 'onViewClicked'");
    target.mBtWxRing = (Button) finder.castView(view, R.id.mBtWxRing, "field 'mBtWxRing'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.mLlCancel, "field 'mLlCancel' and method 'onViewClicked'");
    target.mLlCancel = (LinearLayout) finder.castView(view, R.id.mLlCancel, "field 'mLlCancel'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.mLlWxPackage, "field 'mLlWxPackage'");
    target.mLlWxPackage = (LinearLayout) finder.castView(view, R.id.mLlWxPackage, "field 'mLlWxPackage'");
    view = finder.findRequiredView(source, R.id.mLlWx, "field 'mLlWx' and method 'onViewClicked'");
    target.mLlWx = (LinearLayout) finder.castView(view, R.id.mLlWx, "field 'mLlWx'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.mWebView, "field 'mWebView'");
    target.mWebView = (WebView) finder.castView(view, R.id.mWebView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.webViewProgressBar, "field 'webViewProgressBar'");
    target.webViewProgressBar = (ProgressBar) finder.castView(view, R.id.webViewProgressBar, "field 'webViewProgressBar'");
  }

  /**
   * Nulling every bound field drops the target's references to its views, and the fields stay
   * unusable until bind runs again.
   */
  @Override public void unbind(T target) {
    target.llError = null;
    target.ivErrorBack = null;
    target.mBtWx = null;
    target.mBtWxRing = null;
    target.mLlCancel = null;
    target.mLlWxPackage = null;
    target.mLlWx = null;
    target.mWebView = null;
    target.webViewProgressBar = null;
  }
}
