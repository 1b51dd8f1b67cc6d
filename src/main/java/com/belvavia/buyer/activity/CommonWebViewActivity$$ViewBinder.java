/*
 * Binds the activity's web view and progress bar from the view hierarchy into the target's fields,
 * and clears them again on unbind.
 */
package com.belvavia.buyer.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

public class CommonWebViewActivity$$ViewBinder<T extends com.belvavia.buyer.activity.CommonWebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description when the id is absent, so a layout
    // lacking either view stops binding here.
    view = (View) finder.findRequiredView(source, R.id.mWebView, "field 'mWebView'");
    target.mWebView = (WebView) finder.castView(view, R.id.mWebView, "field 'mWebView'");
    view = (View) finder.findRequiredView(source, R.id.webViewProgressBar, "field 'webViewProgressBar'");
    target.webViewProgressBar = (ProgressBar) finder.castView(view, R.id.webViewProgressBar, "field 'webViewProgressBar'");
  }

  @Override
  public void unbind(T target) {
    // After unbind these fields are null, so code that touches them later has to check for null,
    // as the progress callback does.
    target.mWebView = null;
    target.webViewProgressBar = null;
  }
}
