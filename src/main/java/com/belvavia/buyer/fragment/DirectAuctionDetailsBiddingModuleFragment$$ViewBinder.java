/*
 * Connects DirectAuctionDetailsBiddingModuleFragment to its inflated layout through ButterKnife.
 * bind looks up each view id in source, casts the view to the type of the matching field and
 * assigns it. unbind sets every one of those fields back to null. The fields are public or
 * package-visible, so this class, which sits in the same package, can write them directly. bind
 * has to run before the fragment touches any of these views, and after unbind they must not be
 * used.
 */
package com.belvavia.buyer.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

/**
 * T is bounded by the fragment class, so bind and unbind can reach its fields directly, and
 * subclasses of the fragment are accepted too.
 */
public class DirectAuctionDetailsBiddingModuleFragment$$ViewBinder<T extends com.belvavia.buyer.fragment.DirectAuctionDetailsBiddingModuleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for each lookup; only the cast result is stored on the
    // target.
    View view;
    view = finder.findRequiredView(source, R.id.mFlCouldNotParticipate, "field 'mFlCouldNotParticipate'");
    target.mFlCouldNotParticipate = (FrameLayout) finder.castView(view, R.id.mFlCouldNotParticipate, "field 'mFlCouldNotParticipate'");
    view = finder.findRequiredView(source, R.id.mTvCouldNotParticipateDescribe, "field 'mTvCouldNotParticipateDescribe'");
    target.mTvCouldNotParticipateDescribe = (TextView) finder.castView(view, R.id.mTvCouldNotParticipateDescribe, "field 'mTvCouldNotParticipateDescribe'");
    view = finder.findRequiredView(source, R.id.mTvCouldNotParticipateMarking, "field 'mTvCouldNotParticipateMarking'");
    target.mTvCouldNotParticipateMarking = (TextView) finder.castView(view, R.id.mTvCouldNotParticipateMarking, "field 'mTvCouldNotParticipateMarking'");
    view = finder.findRequiredView(source, R.id.mRlAuction, "field 'mRlAuction'");
    target.mRlAuction = (RelativeLayout) finder.castView(view, R.id.mRlAuction, "field 'mRlAuction'");
    view = finder.findRequiredView(source, R.id.mRlPriceDetails, "field 'mRlPriceDetails'");
    target.mRlPriceDetails = (RelativeLayout) finder.castView(view, R.id.mRlPriceDetails, "field 'mRlPriceDetails'");
    view = finder.findRequiredView(source, R.id.mTvProxyPriceOne, "field 'mTvProxyPriceOne'");
    target.mTvProxyPriceOne = (TextView) finder.castView(view, R.id.mTvProxyPriceOne, "field 'mTvProxyPriceOne'");
    view = finder.findRequiredView(source, R.id.mTvXian, "field 'mTvXian'");
    target.mTvXian = (TextView) finder.castView(view, R.id.mTvXian, "field 'mTvXian'");
    view = finder.findRequiredView(source, R.id.mTvSettlementPrice, "field 'mTvSettlementPrice'");
    target.mTvSettlementPrice = (TextView) finder.castView(view, R.id.mTvSettlementPrice, "field 'mTvSettlementPrice'");
    view = finder.findRequiredView(source, R.id.mTvSettlementPriceTwo, "field 'mTvSettlementPriceTwo'");
    target.mTvSettlementPriceTwo = (TextView) finder.castView(view, R.id.mTvSettlementPriceTwo, "field 'mTvSettlementPriceTwo'");
    // This is the only EditText. The fragment reads the typed quote price from it both when
    // validating and when submitting.
    view = finder.findRequiredView(source, R.id.mEtProxyPrice, "field 'mEtProxyPrice'");
    target.mEtProxyPrice = (EditText) finder.castView(view, R.id.mEtProxyPrice, "field 'mEtProxyPrice'");
    view = finder.findRequiredView(source, R.id.mTvSetShiProxyDay, "field 'mTvSetShiProxyDay'");
    target.mTvSetShiProxyDay = (TextView) finder.castView(view, R.id.mTvSetShiProxyDay, "field 'mTvSetShiProxyDay'");
    view = finder.findRequiredView(source, R.id.mTvSetProxyDay, "field 'mTvSetProxyDay'");
    target.mTvSetProxyDay = (TextView) finder.castView(view, R.id.mTvSetProxyDay, "field 'mTvSetProxyDay'");
    view = finder.findRequiredView(source, R.id.mTvSetProxyHourTen, "field 'mTvSetProxyHourTen'");
    target.mTvSetProxyHourTen = (TextView) finder.castView(view, R.id.mTvSetProxyHourTen, "field 'mTvSetProxyHourTen'");
    view = finder.findRequiredView(source, R.id.mTvSetProxyHourIndividual, "field 'mTvSetProxyHourIndividual'");
    target.mTvSetProxyHourIndividual = (TextView) finder.castView(view, R.id.mTvSetProxyHourIndividual, "field 'mTvSetProxyHourIndividual'");
    view = finder.findRequiredView(source, R.id.mTvSetProxyPartTen, "field 'mTvSetProxyPartTen'");
    target.mTvSetProxyPartTen = (TextView) finder.castView(view, R.id.mTvSetProxyPartTen, "field 'mTvSetProxyPartTen'");
    view = finder.findRequiredView(source, R.id.mTvSetProxyPartIndividual, "field 'mTvSetProxyPartIndividual'");
    target.mTvSetProxyPartIndividual = (TextView) finder.castView(view, R.id.mTvSetProxyPartIndividual, "field 'mTvSetProxyPartIndividual'");
    view = finder.findRequiredView(source, R.id.mTvProxyBid_txt, "field 'mTvProxyBid_txt'");
    target.mTvProxyBid_txt = (TextView) finder.castView(view, R.id.mTvProxyBid_txt, "field 'mTvProxyBid_txt'");
    // The view is cast to Button to match the fragment's field. The fragment attaches its click
    // listener to this field, so binding must already have run.
    view = finder.findRequiredView(source, R.id.mBtProxyPriceConfirm, "field 'mBtProxyPriceConfirm'");
    target.mBtProxyPriceConfirm = (Button) finder.castView(view, R.id.mBtProxyPriceConfirm, "field 'mBtProxyPriceConfirm'");
    view = finder.findRequiredView(source, R.id.mTvProxyPrice, "field 'mTvProxyPrice'");
    target.mTvProxyPrice = (TextView) finder.castView(view, R.id.mTvProxyPrice, "field 'mTvProxyPrice'");
    // Despite the Btn prefix, the field is declared as TextView, so the cast is to TextView.
    // Changing the field's type means changing this cast to match.
    view = finder.findRequiredView(source, R.id.mBtnParticipate, "field 'mBtnParticipate'");
    target.mBtnParticipate = (TextView) finder.castView(view, R.id.mBtnParticipate, "field 'mBtnParticipate'");
    view = finder.findRequiredView(source, R.id.mTvStatusTextLabel, "field 'mTvStatusTextLabel'");
    target.mTvStatusTextLabel = (TextView) finder.castView(view, R.id.mTvStatusTextLabel, "field 'mTvStatusTextLabel'");
    view = finder.findRequiredView(source, R.id.rl_congradulation, "field 'rl_congradulation'");
    target.rl_congradulation = (RelativeLayout) finder.castView(view, R.id.rl_congradulation, "field 'rl_congradulation'");
    view = finder.findRequiredView(source, R.id.rl_wait_result, "field 'rl_wait_result'");
    target.rl_wait_result = (RelativeLayout) finder.castView(view, R.id.rl_wait_result, "field 'rl_wait_result'");
    view = finder.findRequiredView(source, R.id.rl_quote, "field 'rl_quote'");
    target.rl_quote = (RelativeLayout) finder.castView(view, R.id.rl_quote, "field 'rl_quote'");
    // Here the resource id (times) differs from the field name (tv_times), and the description
    // string uses the field name.
    view = finder.findRequiredView(source, R.id.times, "field 'tv_times'");
    target.tv_times = (TextView) finder.castView(view, R.id.times, "field 'tv_times'");
    view = finder.findRequiredView(source, R.id.rl_higest, "field 'rl_higest'");
    target.rl_higest = (RelativeLayout) finder.castView(view, R.id.rl_higest, "field 'rl_higest'");
  }

  /**
   * Clears every field set in bind, so the fragment no longer holds references to the old views.
   * Fragment code that touches these fields after unbind gets null.
   */
  @Override
  public void unbind(T target) {
    target.mFlCouldNotParticipate = null;
    target.mTvCouldNotParticipateDescribe = null;
    target.mTvCouldNotParticipateMarking = null;
    target.mRlAuction = null;
    target.mRlPriceDetails = null;
    target.mTvProxyPriceOne = null;
    target.mTvXian = null;
    target.mTvSettlementPrice = null;
    target.mTvSettlementPriceTwo = null;
    target.mEtProxyPrice = null;
    target.mTvSetShiProxyDay = null;
    target.mTvSetProxyDay = null;
    target.mTvSetProxyHourTen = null;
    target.mTvSetProxyHourIndividual = null;
    target.mTvSetProxyPartTen = null;
    target.mTvSetProxyPartIndividual = null;
    target.mTvProxyBid_txt = null;
    target.mBtProxyPriceConfirm = null;
    target.mTvProxyPrice = null;
    target.mBtnParticipate = null;
    target.mTvStatusTextLabel = null;
    target.rl_congradulation = null;
    target.rl_wait_result = null;
    target.rl_quote = null;
    target.tv_times = null;
    // This is the last field. A field added to bind must also be cleared here to keep the two
    // lists in step.
    target.rl_higest = null;
  }
}
