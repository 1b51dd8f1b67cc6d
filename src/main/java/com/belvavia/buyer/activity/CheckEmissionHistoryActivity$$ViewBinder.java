/*
 * Copies views from the inflated layout into the public fields of the history activity and sets
 * them back to null on unbind. Each view is looked up by id as a required view, then cast to its
 * widget type. The view with id cbChose goes into the field named checkBox.
 */
package com.belvavia.buyer.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

public class CheckEmissionHistoryActivity$$ViewBinder<T extends com.belvavia.buyer.activity.CheckEmissionHistoryActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each description string names the target field and is used in the error raised when a required
   * view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lvEmissionHistory, "field 'lvEmissionHistory'");
    target.lvEmissionHistory = finder.<ListView>castView(view, R.id.lvEmissionHistory, "field 'lvEmissionHistory'");
    view = finder.findRequiredView(source, R.id.tvDelete, "field 'tvDelete'");
    target.tvDelete = finder.<TextView>castView(view, R.id.tvDelete, "field 'tvDelete'");
    view = finder.findRequiredView(source, R.id.rlBottom, "field 'rlBottom'");
    target.rlBottom = finder.<RelativeLayout>castView(view, R.id.rlBottom, "field 'rlBottom'");
    view = finder.findRequiredView(source, R.id.cbChose, "field 'checkBox'");
    target.checkBox = finder.<CheckBox>castView(view, R.id.cbChose, "field 'checkBox'");
  }

  /**
   * Clears every field bound above, so the activity keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.lvEmissionHistory = null;
    target.tvDelete = null;
    target.rlBottom = null;
    target.checkBox = null;
  }
}
