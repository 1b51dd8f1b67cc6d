/*
 * Looks up the eighteen views of the step layout by resource id and stores each one in the
 * matching package-visible field of a StepFragment. unbind later clears those same fields. bind
 * must run once the fragment's view exists and before any StepFragment method reads these fields.
 * unbind sets all of them back to null so the fragment keeps no view references after teardown.
 */
package com.belvavia.buyer.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

/**
 * The generic bound lets this binder fill the fields of StepFragment or of any subclass that
 * inherits them.
 */
public class StepFragment$$ViewBinder<T extends StepFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root the finder searches. findRequiredView fails with the quoted field
   * description when an id is missing from that root, so every id below has to exist in the
   * inflated layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView checks the found view against the field's declared type and reports the same
    // description on a mismatch. Changing a layout view's class therefore needs the field type
    // changed too.
    view = finder.findRequiredView(source, R.id.mIvStep1, "field 'mIvStep1'");
    target.mIvStep1 = (ImageView) finder.castView(view, R.id.mIvStep1, "field 'mIvStep1'");
    view = finder.findRequiredView(source, R.id.mIvStep2, "field 'mIvStep2'");
    target.mIvStep2 = (ImageView) finder.castView(view, R.id.mIvStep2, "field 'mIvStep2'");
    view = finder.findRequiredView(source, R.id.mIvStep3, "field 'mIvStep3'");
    target.mIvStep3 = (ImageView) finder.castView(view, R.id.mIvStep3, "field 'mIvStep3'");
    view = finder.findRequiredView(source, R.id.mIvStep4, "field 'mIvStep4'");
    target.mIvStep4 = (ImageView) finder.castView(view, R.id.mIvStep4, "field 'mIvStep4'");
    // Connector views keep the plain View type and need no cast. Right connectors exist only for
    // steps 1 to 3 and left connectors only for steps 2 to 4, matching the fields the fragment
    // colours.
    view = finder.findRequiredView(source, R.id.mViewRight1, "field 'mViewRight1'");
    target.mViewRight1 = view;
    view = finder.findRequiredView(source, R.id.mViewRight2, "field 'mViewRight2'");
    target.mViewRight2 = view;
    view = finder.findRequiredView(source, R.id.mViewRight3, "field 'mViewRight3'");
    target.mViewRight3 = view;
    view = finder.findRequiredView(source, R.id.mViewLeft2, "field 'mViewLeft2'");
    target.mViewLeft2 = view;
    view = finder.findRequiredView(source, R.id.mViewLeft3, "field 'mViewLeft3'");
    target.mViewLeft3 = view;
    view = finder.findRequiredView(source, R.id.mViewLeft4, "field 'mViewLeft4'");
    target.mViewLeft4 = view;
    view = finder.findRequiredView(source, R.id.mTvStepName1, "field 'mTvStepName1'");
    target.mTvStepName1 = (TextView) finder.castView(view, R.id.mTvStepName1, "field 'mTvStepName1'");
    view = finder.findRequiredView(source, R.id.mTvStepName2, "field 'mTvStepName2'");
    target.mTvStepName2 = (TextView) finder.castView(view, R.id.mTvStepName2, "field 'mTvStepName2'");
    view = finder.findRequiredView(source, R.id.mTvStepName3, "field 'mTvStepName3'");
    target.mTvStepName3 = (TextView) finder.castView(view, R.id.mTvStepName3, "field 'mTvStepName3'");
    view = finder.findRequiredView(source, R.id.mTvStepName4, "field 'mTvStepName4'");
    target.mTvStepName4 = (TextView) finder.castView(view, R.id.mTvStepName4, "field 'mTvStepName4'");
    view = finder.findRequiredView(source, R.id.mTvNum1, "field 'mTvNum1'");
    target.mTvNum1 = (TextView) finder.castView(view, R.id.mTvNum1, "field 'mTvNum1'");
    view = finder.findRequiredView(source, R.id.mTvNum2, "field 'mTvNum2'");
    target.mTvNum2 = (TextView) finder.castView(view, R.id.mTvNum2, "field 'mTvNum2'");
    view = finder.findRequiredView(source, R.id.mTvNum3, "field 'mTvNum3'");
    target.mTvNum3 = (TextView) finder.castView(view, R.id.mTvNum3, "field 'mTvNum3'");
    view = finder.findRequiredView(source, R.id.mTvNum4, "field 'mTvNum4'");
    target.mTvNum4 = (TextView) finder.castView(view, R.id.mTvNum4, "field 'mTvNum4'");
  }

  /**
   * Nulls the same fields bind set, so a released view hierarchy is not kept alive through them.
   * After this, a setViewData call would dereference null fields.
   */
  @Override public void unbind(T target) {
    target.mIvStep1 = null;
    target.mIvStep2 = null;
    target.mIvStep3 = null;
    target.mIvStep4 = null;
    target.mViewRight1 = null;
    target.mViewRight2 = null;
    target.mViewRight3 = null;
    target.mViewLeft2 = null;
    target.mViewLeft3 = null;
    target.mViewLeft4 = null;
    target.mTvStepName1 = null;
    target.mTvStepName2 = null;
    target.mTvStepName3 = null;
    target.mTvStepName4 = null;
    target.mTvNum1 = null;
    target.mTvNum2 = null;
    target.mTvNum3 = null;
    target.mTvNum4 = null;
  }
}
