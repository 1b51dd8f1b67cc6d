/*
 * Fills the view fields of a FavoriteCarListAdapter.ViewHolder from an inflated row, and clears
 * them again, as ButterKnife's binder for that class. ButterKnife.bind in the holder's constructor
 * reaches bind. bind looks up each of the sixteen ids in the source and assigns the cast view to
 * the field of the same name. unbind sets those same sixteen fields to null. The two methods must
 * stay in step: a field added to one belongs in the other, and its id must exist in the row
 * layout.
 */
package com.belvavia.buyer.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;
import com.belvavia.buyer.custom.FavoriteCarItemLayout;
import com.belvavia.buyer.custom.FavoriteCarNotClickTagLayout;

public class FavoriteCarListAdapter$ViewHolder$$ViewBinder<T extends FavoriteCarListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls works in two steps. findRequiredView locates the view and fails with the
   * quoted field description when the id is absent from source. castView then converts the view to
   * the field's declared type, such as FavoriteCarItemLayout or Button, so a layout whose view has
   * the wrong type fails here at bind time rather than later in getView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mNotClickTag, "field 'mNotClickTag'");
    target.mNotClickTag = finder.castView(view, R.id.mNotClickTag, "field 'mNotClickTag'");
    view = finder.findRequiredView(source, R.id.mFCILOne, "field 'mFCILOne'");
    target.mFCILOne = finder.castView(view, R.id.mFCILOne, "field 'mFCILOne'");
    view = finder.findRequiredView(source, R.id.mFCILTwo, "field 'mFCILTwo'");
    target.mFCILTwo = finder.castView(view, R.id.mFCILTwo, "field 'mFCILTwo'");
    view = finder.findRequiredView(source, R.id.mFCILThree, "field 'mFCILThree'");
    target.mFCILThree = finder.castView(view, R.id.mFCILThree, "field 'mFCILThree'");
    view = finder.findRequiredView(source, R.id.mLlFCI, "field 'mLlFCI'");
    target.mLlFCI = finder.castView(view, R.id.mLlFCI, "field 'mLlFCI'");
    view = finder.findRequiredView(source, R.id.mLlIsUpdate, "field 'mLlIsUpdate'");
    target.mLlIsUpdate = finder.castView(view, R.id.mLlIsUpdate, "field 'mLlIsUpdate'");
    // The four count TextViews are bound separately from the four LinearLayouts that wrap them;
    // getView shows one wrapper and writes the count into the matching TextView.
    view = finder.findRequiredView(source, R.id.mTvIsUpdateOne, "field 'mTvIsUpdateOne'");
    target.mTvIsUpdateOne = finder.castView(view, R.id.mTvIsUpdateOne, "field 'mTvIsUpdateOne'");
    view = finder.findRequiredView(source, R.id.mTvIsUpdateTwo, "field 'mTvIsUpdateTwo'");
    target.mTvIsUpdateTwo = finder.castView(view, R.id.mTvIsUpdateTwo, "field 'mTvIsUpdateTwo'");
    view = finder.findRequiredView(source, R.id.mTvIsUpdateThree, "field 'mTvIsUpdateThree'");
    target.mTvIsUpdateThree = finder.castView(view, R.id.mTvIsUpdateThree, "field 'mTvIsUpdateThree'");
    view = finder.findRequiredView(source, R.id.mTvIsUpdateFour, "field 'mTvIsUpdateFour'");
    target.mTvIsUpdateFour = finder.castView(view, R.id.mTvIsUpdateFour, "field 'mTvIsUpdateFour'");
    view = finder.findRequiredView(source, R.id.mLlIsUpdateOne, "field 'mLlIsUpdateOne'");
    target.mLlIsUpdateOne = finder.castView(view, R.id.mLlIsUpdateOne, "field 'mLlIsUpdateOne'");
    view = finder.findRequiredView(source, R.id.mLlIsUpdateTwo, "field 'mLlIsUpdateTwo'");
    target.mLlIsUpdateTwo = finder.castView(view, R.id.mLlIsUpdateTwo, "field 'mLlIsUpdateTwo'");
    view = finder.findRequiredView(source, R.id.mLlIsUpdateThree, "field 'mLlIsUpdateThree'");
    target.mLlIsUpdateThree = finder.castView(view, R.id.mLlIsUpdateThree, "field 'mLlIsUpdateThree'");
    view = finder.findRequiredView(source, R.id.mLlIsUpdateFour, "field 'mLlIsUpdateFour'");
    target.mLlIsUpdateFour = finder.castView(view, R.id.mLlIsUpdateFour, "field 'mLlIsUpdateFour'");
    view = finder.findRequiredView(source, R.id.mBtEdit, "field 'mBtEdit'");
    target.mBtEdit = finder.castView(view, R.id.mBtEdit, "field 'mBtEdit'");
    view = finder.findRequiredView(source, R.id.mBtDelete, "field 'mBtDelete'");
    target.mBtDelete = finder.castView(view, R.id.mBtDelete, "field 'mBtDelete'");
  }

  /**
   * Drops the holder's references to the row's views so they are no longer reachable through it.
   * Afterwards every field is null, so a holder must not be handed to getView again once unbound.
   */
  @Override public void unbind(T target) {
    target.mNotClickTag = null;
    target.mFCILOne = null;
    target.mFCILTwo = null;
    target.mFCILThree = null;
    target.mLlFCI = null;
    target.mLlIsUpdate = null;
    target.mTvIsUpdateOne = null;
    target.mTvIsUpdateTwo = null;
    target.mTvIsUpdateThree = null;
    target.mTvIsUpdateFour = null;
    target.mLlIsUpdateOne = null;
    target.mLlIsUpdateTwo = null;
    target.mLlIsUpdateThree = null;
    target.mLlIsUpdateFour = null;
    target.mBtEdit = null;
    target.mBtDelete = null;
  }
}
