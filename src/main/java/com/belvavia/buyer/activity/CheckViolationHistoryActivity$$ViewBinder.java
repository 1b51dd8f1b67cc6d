/*
 * Wires the four views of the violation-history screen into the activity's public fields and later
 * clears them. bind looks up each id as a required view and casts it to the field's widget type,
 * so a missing or mismatched view fails when the screen binds instead of at first use. unbind
 * nulls the same four fields so the activity stops holding the views.
 */
package com.belvavia.buyer.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

public class CheckViolationHistoryActivity$$ViewBinder<T extends com.belvavia.buyer.activity.CheckViolationHistoryActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lvViolationHistory, "field 'lvViolationHistory'");
        target.lvViolationHistory = (ListView) finder.castView(view, R.id.lvViolationHistory, "field 'lvViolationHistory'");
        view = finder.findRequiredView(source, R.id.tvDelete, "field 'tvDelete'");
        target.tvDelete = (TextView) finder.castView(view, R.id.tvDelete, "field 'tvDelete'");
        view = finder.findRequiredView(source, R.id.rlBottom, "field 'rlBottom'");
        target.rlBottom = (RelativeLayout) finder.castView(view, R.id.rlBottom, "field 'rlBottom'");
        // The cbChose id fills the field named checkBox, and the message string names that field
        // so any binding error points at the Java field rather than the layout id.
        view = finder.findRequiredView(source, R.id.cbChose, "field 'checkBox'");
        target.checkBox = (CheckBox) finder.castView(view, R.id.cbChose, "field 'checkBox'");
    }

    /**
     * Must clear exactly the fields set in bind; a field added to bind but left out here would
     * keep its view alive after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.lvViolationHistory = null;
        target.tvDelete = null;
        target.rlBottom = null;
        target.checkBox = null;
    }
}
