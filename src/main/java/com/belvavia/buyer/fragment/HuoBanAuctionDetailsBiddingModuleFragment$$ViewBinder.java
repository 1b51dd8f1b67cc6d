/*
 * Copies the fragment's layout views into its fields and clears them again, for
 * HuoBanAuctionDetailsBiddingModuleFragment. bind walks a fixed list of ids; for each one it looks
 * the view up in source, checks that it is there, casts it to the field's type and stores it on
 * the target. unbind sets the same fields back to null. Every view field declared with @Bind in
 * the fragment is handled in both methods, so a field added there must be added to both lists
 * here.
 */
package com.belvavia.buyer.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

/**
 * The type parameter lets the same binder serve subclasses of the fragment. Because the binder
 * writes the target's fields directly, those fields must stay non-private and the binder must stay
 * in the fragment's package.
 */
public class HuoBanAuctionDetailsBiddingModuleFragment$$ViewBinder<T extends HuoBanAuctionDetailsBiddingModuleFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in, passed on to the Finder unchanged. Each step
   * is a pair of calls. findRequiredView fails when the id is absent from the layout, and castView
   * fails when the view's class does not fit the field. The quoted text names the field in that
   * error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mFlCouldNotParticipate, "field 'mFlCouldNotParticipate'");
    target.mFlCouldNotParticipate = finder.castView(view, R.id.mFlCouldNotParticipate, "field 'mFlCouldNotParticipate'");
    view = finder.findRequiredView(source, R.id.mTvCouldNotParticipateDescribe, "field 'mTvCouldNotParticipateDescribe'");
    target.mTvCouldNotParticipateDescribe = finder.castView(view, R.id.mTvCouldNotParticipateDescribe, "field 'mTvCouldNotParticipateDescribe'");
    view = finder.findRequiredView(source, R.id.mTvCouldNotParticipateMarking, "field 'mTvCouldNotParticipateMarking'");
    target.mTvCouldNotParticipateMarking = finder.castView(view, R.id.mTvCouldNotParticipateMarking, "field 'mTvCouldNotParticipateMarking'");
    view = finder.findRequiredView(source, R.id.mRlAuction, "field 'mRlAuction'");
    target.mRlAuction = finder.castView(view, R.id.mRlAuction, "field 'mRlAuction'");
    view = finder.findRequiredView(source, R.id.mRlPriceDetails, "field 'mRlPriceDetails'");
    target.mRlPriceDetails = finder.castView(view, R.id.mRlPriceDetails, "field 'mRlPriceDetails'");
    view = finder.findRequiredView(source, R.id.mTvProxyPriceOne, "field 'mTvProxyPriceOne'");
    target.mTvProxyPriceOne = finder.castView(view, R.id.mTvProxyPriceOne, "field 'mTvProxyPriceOne'");
    view = finder.findRequiredView(source, R.id.mTvXian, "field 'mTvXian'");
    target.mTvXian = finder.castView(view, R.id.mTvXian, "field 'mTvXian'");
    view = finder.findRequiredView(source, R.id.mTvSettlementPrice, "field 'mTvSettlementPrice'");
    target.mTvSettlementPrice = finder.castView(view, R.id.mTvSettlementPrice, "field 'mTvSettlementPrice'");
    view = finder.findRequiredView(source, R.id.mTvSettlementPriceTwo, "field 'mTvSettlementPriceTwo'");
    target.mTvSettlementPriceTwo = finder.castView(view, R.id.mTvSettlementPriceTwo, "field 'mTvSettlementPriceTwo'");
    // The cast target comes from the field's declared type, so this lookup yields an EditText
    // while most of the others yield a TextView or a layout.
    view = finder.findRequiredView(source, R.id.mEtProxyPrice, "field 'mEtProxyPrice'");
    target.mEtProxyPrice = finder.castView(view, R.id.mEtProxyPrice, "field 'mEtProxyPrice'");
    view = finder.findRequiredView(source, R.id.mTvSetShiProxyDay, "field 'mTvSetShiProxyDay'");
    target.mTvSetShiProxyDay = finder.castView(view, R.id.mTvSetShiProxyDay, "field 'mTvSetShiProxyDay'");
    view = finder.findRequiredView(source, R.id.mTvSetProxyDay, "field 'mTvSetProxyDay'");
    target.mTvSetProxyDay = finder.castView(view, R.id.mTvSetProxyDay, "field 'mTvSetProxyDay'");
    view = finder.findRequiredView(source, R.id.mTvSetProxyHourTen, "field 'mTvSetProxyHourTen'");
    target.mTvSetProxyHourTen = finder.castView(view, R.id.mTvSetProxyHourTen, "field 'mTvSetProxyHourTen'");
    view = finder.findRequiredView(source, R.id.mTvSetProxyHourIndividual, "field 'mTvSetProxyHourIndividual'");
    target.mTvSetProxyHourIndividual = finder.castView(view, R.id.mTvSetProxyHourIndividual, "field 'mTvSetProxyHourIndividual'");
    view = finder.findRequiredView(source, R.id.mTvSetProxyPartTen, "field 'mTvSetProxyPartTen'");
    target.mTvSetProxyPartTen = finder.castView(view, R.id.mTvSetProxyPartTen, "field 'mTvSetProxyPartTen'");
    view = finder.findRequiredView(source, R.id.mTvSetProxyPartIndividual, "field 'mTvSetProxyPartIndividual'");
    target.mTvSetProxyPartIndividual = finder.castView(view, R.id.mTvSetProxyPartIndividual, "field 'mTvSetProxyPartIndividual'");
    view = finder.findRequiredView(source, R.id.mTvProxyBid_txt, "field 'mTvProxyBid_txt'");
    target.mTvProxyBid_txt = finder.castView(view, R.id.mTvProxyBid_txt, "field 'mTvProxyBid_txt'");
    view = finder.findRequiredView(source, R.id.mBtProxyPriceConfirm, "field 'mBtProxyPriceConfirm'");
    target.mBtProxyPriceConfirm = finder.castView(view, R.id.mBtProxyPriceConfirm, "field 'mBtProxyPriceConfirm'");
    view = finder.findRequiredView(source, R.id.mTvProxyPrice, "field 'mTvProxyPrice'");
    target.mTvProxyPrice = finder.castView(view, R.id.mTvProxyPrice, "field 'mTvProxyPrice'");
    view = finder.findRequiredView(source, R.id.mBtnParticipate, "field 'mBtnParticipate'");
    target.mBtnParticipate = finder.castView(view, R.id.mBtnParticipate, "field 'mBtnParticipate'");
    view = finder.findRequiredView(source, R.id.mTvStatusTextLabel, "field 'mTvStatusTextLabel'");
    target.mTvStatusTextLabel = finder.castView(view, R.id.mTvStatusTextLabel, "field 'mTvStatusTextLabel'");
    // Lookups run in sequence. If one fails, the fields after it in this list are never assigned.
    view = finder.findRequiredView(source, R.id.rl_congradulation, "field 'rl_congradulation'");
    target.rl_congradulation = finder.castView(view, R.id.rl_congradulation, "field 'rl_congradulation'");
    view = finder.findRequiredView(source, R.id.rl_wait_result, "field 'rl_wait_result'");
    target.rl_wait_result = finder.castView(view, R.id.rl_wait_result, "field 'rl_wait_result'");
    view = finder.findRequiredView(source, R.id.rl_quote, "field 'rl_quote'");
    target.rl_quote = finder.castView(view, R.id.rl_quote, "field 'rl_quote'");
    // The id name and the field name differ here. The view with id times ends up in the field
    // tv_times.
    view = finder.findRequiredView(source, R.id.times, "field 'tv_times'");
    target.tv_times = finder.castView(view, R.id.times, "field 'tv_times'");
    // The layout ids from here on are snake case, and each is mapped to a camel case field:
    // tv_price_left_he_shou to tvPriceLeftHeShou, cooperate_price to cooperatePrice, frozen_price
    // to frozenPrice.
    view = finder.findRequiredView(source, R.id.tv_price_left_he_shou, "field 'tvPriceLeftHeShou'");
    target.tvPriceLeftHeShou = finder.castView(view, R.id.tv_price_left_he_shou, "field 'tvPriceLeftHeShou'");
    view = finder.findRequiredView(source, R.id.cooperate_price, "field 'cooperatePrice'");
    target.cooperatePrice = finder.castView(view, R.id.cooperate_price, "field 'cooperatePrice'");
    view = finder.findRequiredView(source, R.id.frozen_price, "field 'frozenPrice'");
    target.frozenPrice = finder.castView(view, R.id.frozen_price, "field 'frozenPrice'");
    view = finder.findRequiredView(source, R.id.rl_higest, "field 'rl_higest'");
    target.rl_higest = finder.castView(view, R.id.rl_higest, "field 'rl_higest'");
  }

  /**
   * Nulls every field that bind set, in the same order, so the fragment no longer refers to the
   * old views. Any later access to these fields before another bind would meet null.
   */
  @Override public void unbind(T target) {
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
    target.tvPriceLeftHeShou = null;
    target.cooperatePrice = null;
    target.frozenPrice = null;
    target.rl_higest = null;
  }
}
