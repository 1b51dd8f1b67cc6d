/*
 * Connects CameraActivity's layout views to its view fields. bind looks up each view by its
 * resource id through the finder and casts it into the field of the same name. unbind sets those
 * same nine fields back to null, so the activity stops holding the views.
 */
package com.belvavia.buyer.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

public class CameraActivity$$ViewBinder<T extends CameraActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is a required one, so a layout that lacks any of these ids makes the finder throw
   * rather than leave a field null. The quoted string names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mSv, "field 'mSv'");
    target.mSv = finder.castView(view, R.id.mSv, "field 'mSv'");
    view = finder.findRequiredView(source, R.id.mBtPhotograph, "field 'mBtPhotograph'");
    target.mBtPhotograph = finder.castView(view, R.id.mBtPhotograph, "field 'mBtPhotograph'");
    view = finder.findRequiredView(source, R.id.mBtLighting, "field 'mBtLighting'");
    target.mBtLighting = finder.castView(view, R.id.mBtLighting, "field 'mBtLighting'");
    view = finder.findRequiredView(source, R.id.mBtComplete, "field 'mBtComplete'");
    target.mBtComplete = finder.castView(view, R.id.mBtComplete, "field 'mBtComplete'");
    view = finder.findRequiredView(source, R.id.mBtPreviewYes, "field 'mBtPreviewYes'");
    target.mBtPreviewYes = finder.castView(view, R.id.mBtPreviewYes, "field 'mBtPreviewYes'");
    view = finder.findRequiredView(source, R.id.mBtPreviewNo, "field 'mBtPreviewNo'");
    target.mBtPreviewNo = finder.castView(view, R.id.mBtPreviewNo, "field 'mBtPreviewNo'");
    view = finder.findRequiredView(source, R.id.mFlCamera, "field 'mFlCamera'");
    target.mFlCamera = finder.castView(view, R.id.mFlCamera, "field 'mFlCamera'");
    view = finder.findRequiredView(source, R.id.mFlPreview, "field 'mFlPreview'");
    target.mFlPreview = finder.castView(view, R.id.mFlPreview, "field 'mFlPreview'");
    view = finder.findRequiredView(source, R.id.mIvImage, "field 'mIvImage'");
    target.mIvImage = finder.castView(view, R.id.mIvImage, "field 'mIvImage'");
  }

  /**
   * Clears exactly the fields that bind sets, so a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mSv = null;
    target.mBtPhotograph = null;
    target.mBtLighting = null;
    target.mBtComplete = null;
    target.mBtPreviewYes = null;
    target.mBtPreviewNo = null;
    target.mFlCamera = null;
    target.mFlPreview = null;
    target.mIvImage = null;
  }
}
