/*
 * Wires the ten views of the violation-result screen into the activity's public fields and clears
 * them again. bind looks up each id as a required view and casts it to the field's type, so a
 * layout missing any of these ids, or holding a different widget type under one, fails when the
 * screen binds. unbind nulls the same fields so the activity no longer holds the views after it is
 * torn down.
 */
package com.belvavia.buyer.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

public class CheckViolationResultActivity$$ViewBinder<T extends com.belvavia.buyer.activity.CheckViolationResultActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object searched for the views; each lookup's message names the target field so
     * an error points at the Java field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvLicensePlate, "field 'tvLicensePlate'");
        target.tvLicensePlate = (TextView) finder.castView(view, R.id.tvLicensePlate, "field 'tvLicensePlate'");
        view = finder.findRequiredView(source, R.id.tvViolationCount, "field 'tvViolationCount'");
        target.tvViolationCount = (TextView) finder.castView(view, R.id.tvViolationCount, "field 'tvViolationCount'");
        view = finder.findRequiredView(source, R.id.tvViolationScore, "field 'tvViolationScore'");
        target.tvViolationScore = (TextView) finder.castView(view, R.id.tvViolationScore, "field 'tvViolationScore'");
        view = finder.findRequiredView(source, R.id.tvViolationMoney, "field 'tvViolationMoney'");
        target.tvViolationMoney = (TextView) finder.castView(view, R.id.tvViolationMoney, "field 'tvViolationMoney'");
        view = finder.findRequiredView(source, R.id.tvCheckCity, "field 'tvCheckCity'");
        target.tvCheckCity = (TextView) finder.castView(view, R.id.tvCheckCity, "field 'tvCheckCity'");
        view = finder.findRequiredView(source, R.id.lvViolation, "field 'lvViolation'");
        target.lvViolation = (ListView) finder.castView(view, R.id.lvViolation, "field 'lvViolation'");
        view = finder.findRequiredView(source, R.id.llNoViolation, "field 'llNoViolation'");
        target.llNoViolation = (LinearLayout) finder.castView(view, R.id.llNoViolation, "field 'llNoViolation'");
        // rlRoot wraps the result display; the activity hides it while a query runs and shows it
        // when the response or a network error arrives.
        view = finder.findRequiredView(source, R.id.rlRoot, "field 'rlRoot'");
        target.rlRoot = (RelativeLayout) finder.castView(view, R.id.rlRoot, "field 'rlRoot'");
        view = finder.findRequiredView(source, R.id.tvNoViolation, "field 'tvNoViolation'");
        target.tvNoViolation = (TextView) finder.castView(view, R.id.tvNoViolation, "field 'tvNoViolation'");
        // This image is reused for the no-violation, error and network-error states, so it must
        // stay bound whenever those messages arrive.
        view = finder.findRequiredView(source, R.id.ivCheckResult, "field 'ivCheckResult'");
        target.ivCheckResult = (ImageView) finder.castView(view, R.id.ivCheckResult, "field 'ivCheckResult'");
    }

    /**
     * Must clear the same ten fields that bind sets, or a view would remain referenced after
     * unbinding.
     */
    @Override
    public void unbind(T target) {
        target.tvLicensePlate = null;
        target.tvViolationCount = null;
        target.tvViolationScore = null;
        target.tvViolationMoney = null;
        target.tvCheckCity = null;
        target.lvViolation = null;
        target.llNoViolation = null;
        target.rlRoot = null;
        target.tvNoViolation = null;
        target.ivCheckResult = null;
    }
}
