/*
 * Binds the image view, the button row and its two buttons of LiftCarPicturePreview to its public
 * fields by id, and throws, naming the field, if a view is missing from source. unbind nulls the
 * same four fields, so every field set in bind needs a matching line there.
 */
package com.belvavia.buyer.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

public class LiftCarPicturePreview$$ViewBinder<T extends com.belvavia.buyer.activity.LiftCarPicturePreview> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is followed at once by a cast to the field's declared type.
    view = finder.findRequiredView(source, R.id.mIv, "field 'mIv'");
    target.mIv = finder.castView(view, R.id.mIv, "field 'mIv'");
    view = finder.findRequiredView(source, R.id.mLlImg, "field 'mLlImg'");
    target.mLlImg = finder.castView(view, R.id.mLlImg, "field 'mLlImg'");
    view = finder.findRequiredView(source, R.id.mBtRemake, "field 'mBtRemake'");
    target.mBtRemake = finder.castView(view, R.id.mBtRemake, "field 'mBtRemake'");
    view = finder.findRequiredView(source, R.id.mBtSelectAlbum, "field 'mBtSelectAlbum'");
    target.mBtSelectAlbum = finder.castView(view, R.id.mBtSelectAlbum, "field 'mBtSelectAlbum'");
  }

  @Override
  public void unbind(T target) {
    target.mIv = null;
    target.mLlImg = null;
    target.mBtRemake = null;
    target.mBtSelectAlbum = null;
  }
}
