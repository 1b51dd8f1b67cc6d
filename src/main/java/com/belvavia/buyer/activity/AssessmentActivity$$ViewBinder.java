/*
 * Binds the valuation form's four picker labels and two buttons into an AssessmentActivity by id
 * through the ButterKnife finder. bind fills the fields and unbind clears them. No listeners are
 * attached here; the activity sets them itself in initListener.
 */
package com.belvavia.buyer.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

public class AssessmentActivity$$ViewBinder<T extends AssessmentActivity> implements ButterKnife.ViewBinder<T>
{

    /**
     * findRequiredView fails when an id is absent from the source layout, so all six views must
     * exist there. The description string names the field in that failure.
     */
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        target.tvChooseModel = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvChooseModel, "field 'tvChooseModel'"), R.id.tvChooseModel, "field 'tvChooseModel'"));
        target.tvDate = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvDate, "field 'tvDate'"), R.id.tvDate, "field 'tvDate'"));
        target.tvMileage = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvMileage, "field 'tvMileage'"), R.id.tvMileage, "field 'tvMileage'"));
        target.tvSelectCity = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvSelectCity, "field 'tvSelectCity'"), R.id.tvSelectCity, "field 'tvSelectCity'"));
        target.btnCheck = ((Button)finder.castView((View)finder.findRequiredView(source, R.id.btnCheck, "field 'btnCheck'"), R.id.btnCheck, "field 'btnCheck'"));
        target.btnCheckHistory = ((Button)finder.castView((View)finder.findRequiredView(source, R.id.btnCheckHistory, "field 'btnCheckHistory'"), R.id.btnCheckHistory, "field 'btnCheckHistory'"));
    }

    /**
     * Clears all six fields so the activity no longer holds the views once unbound.
     */
    public void unbind(T target)
    {
        target.tvChooseModel = null;
        target.tvDate = null;
        target.tvMileage = null;
        target.tvSelectCity = null;
        target.btnCheck = null;
        target.btnCheckHistory = null;
    }
}
