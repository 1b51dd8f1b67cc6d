/*
 * Connects SettingsActivity to its layout. bind finds the voice toggle, the shake toggle, the
 * clear-cache row and the cache size label by id and casts each one into the matching field.
 * unbind sets all four fields back to null.
 */
package com.belvavia.buyer.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

public class SettingsActivity$$ViewBinder<T extends SettingsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field name when the id is missing from the layout, and
    // castView fails when the view does not match the field's type.
    view = finder.findRequiredView(source, R.id.mSwitchVoice, "field 'mSwitchVoice'");
    target.mSwitchVoice = finder.castView(view, R.id.mSwitchVoice, "field 'mSwitchVoice'");
    view = finder.findRequiredView(source, R.id.mSwitchShake, "field 'mSwitchShake'");
    target.mSwitchShake = finder.castView(view, R.id.mSwitchShake, "field 'mSwitchShake'");
    view = finder.findRequiredView(source, R.id.mRlClearCache, "field 'mRlClearCache'");
    target.mRlClearCache = finder.castView(view, R.id.mRlClearCache, "field 'mRlClearCache'");
    view = finder.findRequiredView(source, R.id.mTvrCache, "field 'mTvrCache'");
    target.mTvrCache = finder.castView(view, R.id.mTvrCache, "field 'mTvrCache'");
  }

  @Override public void unbind(T target) {
    target.mSwitchVoice = null;
    target.mSwitchShake = null;
    target.mRlClearCache = null;
    target.mTvrCache = null;
  }
}
