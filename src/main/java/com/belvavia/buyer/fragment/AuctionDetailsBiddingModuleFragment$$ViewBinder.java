/*
 * Looks up each required child view of an AuctionDetailsBiddingModuleFragment layout and stores it
 * in the matching fragment field, then clears those fields on unbind. bind walks a fixed list of
 * 72 layout ids in order. For each id it asks the Butterknife Finder for the view inside source,
 * casts it to the declared type of the target field, and assigns it. unbind sets the same 72
 * fields back to null. The fragment must call bind before it reads any of these fields, and they
 * read as null again once unbind has run.
 */
package com.belvavia.buyer.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.belvavia.buyer.R;

/**
 * The bound on T lets this one binder serve the fragment or any subclass of it. Because every
 * field is written directly as target.field, each one must be visible from this class in the
 * fragment's package, so none of them can be private.
 */
public class AuctionDetailsBiddingModuleFragment$$ViewBinder<T extends AuctionDetailsBiddingModuleFragment> implements ViewBinder<T> {
  /**
   * Lookups run in the order written and stop at the first failure. findRequiredView throws when
   * source has no view with the id, and castView throws when the view found is not of the field's
   * declared type. Fields assigned before the failing pair keep their new views, and later fields
   * keep whatever they held before. A failed bind can therefore leave the fragment only partly
   * populated.
   */
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // Every pair below reuses this one scratch reference. Each findRequiredView result is used by
    // the castView on the next line before the reference is overwritten, so the pairs must stay
    // adjacent and in this order.
    View view;
    // Each pair passes the same R.id constant twice, plus a description naming the target field.
    // The description is used only in the library's error text. When a field is renamed, update
    // the description too, or a failure will report the old name.
    view = finder.findRequiredView(source, R.id.mFlCouldNotParticipate, "field 'mFlCouldNotParticipate'");
    // castView is generic and takes its return type from the field it is assigned to. The run-time
    // type check therefore uses the type that mFlCouldNotParticipate is declared with in the
    // fragment; nothing written in this class sets that type.
    target.mFlCouldNotParticipate = finder.castView(view, R.id.mFlCouldNotParticipate, "field 'mFlCouldNotParticipate'");
    view = finder.findRequiredView(source, R.id.mTvCouldNotParticipateDescribe, "field 'mTvCouldNotParticipateDescribe'");
    target.mTvCouldNotParticipateDescribe = finder.castView(view, R.id.mTvCouldNotParticipateDescribe, "field 'mTvCouldNotParticipateDescribe'");
    view = finder.findRequiredView(source, R.id.mTvCouldNotParticipateMarking, "field 'mTvCouldNotParticipateMarking'");
    target.mTvCouldNotParticipateMarking = finder.castView(view, R.id.mTvCouldNotParticipateMarking, "field 'mTvCouldNotParticipateMarking'");
    // mRlAuction and mRlPriceDetails are container views looked up the same way as the text
    // fields. A required lookup does not search inside an earlier result, so it succeeds only if
    // the id exists somewhere under source.
    view = finder.findRequiredView(source, R.id.mRlAuction, "field 'mRlAuction'");
    target.mRlAuction = finder.castView(view, R.id.mRlAuction, "field 'mRlAuction'");
    view = finder.findRequiredView(source, R.id.mRlPriceDetails, "field 'mRlPriceDetails'");
    target.mRlPriceDetails = finder.castView(view, R.id.mRlPriceDetails, "field 'mRlPriceDetails'");
    // Fields ending in One, the unsuffixed ones and those ending in Two, such as mTvOtherCostOne,
    // mTvOtherCost and mTvOtherCostTwo, each have their own id. All three must exist in the
    // layout, and removing any one of them from the layout makes bind throw.
    view = finder.findRequiredView(source, R.id.mTvProxyPriceOne, "field 'mTvProxyPriceOne'");
    target.mTvProxyPriceOne = finder.castView(view, R.id.mTvProxyPriceOne, "field 'mTvProxyPriceOne'");
    view = finder.findRequiredView(source, R.id.mTvCommissionOne, "field 'mTvCommissionOne'");
    target.mTvCommissionOne = finder.castView(view, R.id.mTvCommissionOne, "field 'mTvCommissionOne'");
    view = finder.findRequiredView(source, R.id.mTvServiceChargeOne, "field 'mTvServiceChargeOne'");
    target.mTvServiceChargeOne = finder.castView(view, R.id.mTvServiceChargeOne, "field 'mTvServiceChargeOne'");
    view = finder.findRequiredView(source, R.id.mTvRescueFeeOne, "field 'mTvRescueFeeOne'");
    target.mTvRescueFeeOne = finder.castView(view, R.id.mTvRescueFeeOne, "field 'mTvRescueFeeOne'");
    view = finder.findRequiredView(source, R.id.mTvOtherCostOne, "field 'mTvOtherCostOne'");
    target.mTvOtherCostOne = finder.castView(view, R.id.mTvOtherCostOne, "field 'mTvOtherCostOne'");
    view = finder.findRequiredView(source, R.id.mTvOtherCost, "field 'mTvOtherCost'");
    target.mTvOtherCost = finder.castView(view, R.id.mTvOtherCost, "field 'mTvOtherCost'");
    view = finder.findRequiredView(source, R.id.mTvOtherCostTwo, "field 'mTvOtherCostTwo'");
    target.mTvOtherCostTwo = finder.castView(view, R.id.mTvOtherCostTwo, "field 'mTvOtherCostTwo'");
    view = finder.findRequiredView(source, R.id.mTvSuitablePriceOne, "field 'mTvSuitablePriceOne'");
    target.mTvSuitablePriceOne = finder.castView(view, R.id.mTvSuitablePriceOne, "field 'mTvSuitablePriceOne'");
    view = finder.findRequiredView(source, R.id.mTvVoucherOne, "field 'mTvVoucherOne'");
    target.mTvVoucherOne = finder.castView(view, R.id.mTvVoucherOne, "field 'mTvVoucherOne'");
    view = finder.findRequiredView(source, R.id.mTvVoucher, "field 'mTvVoucher'");
    target.mTvVoucher = finder.castView(view, R.id.mTvVoucher, "field 'mTvVoucher'");
    view = finder.findRequiredView(source, R.id.mTvVoucherTwo, "field 'mTvVoucherTwo'");
    target.mTvVoucherTwo = finder.castView(view, R.id.mTvVoucherTwo, "field 'mTvVoucherTwo'");
    view = finder.findRequiredView(source, R.id.mTvXian, "field 'mTvXian'");
    target.mTvXian = finder.castView(view, R.id.mTvXian, "field 'mTvXian'");
    view = finder.findRequiredView(source, R.id.mTvSettlementPriceOne, "field 'mTvSettlementPriceOne'");
    target.mTvSettlementPriceOne = finder.castView(view, R.id.mTvSettlementPriceOne, "field 'mTvSettlementPriceOne'");
    view = finder.findRequiredView(source, R.id.mTvSettlementPrice, "field 'mTvSettlementPrice'");
    target.mTvSettlementPrice = finder.castView(view, R.id.mTvSettlementPrice, "field 'mTvSettlementPrice'");
    view = finder.findRequiredView(source, R.id.mTvSettlementPriceTwo, "field 'mTvSettlementPriceTwo'");
    target.mTvSettlementPriceTwo = finder.castView(view, R.id.mTvSettlementPriceTwo, "field 'mTvSettlementPriceTwo'");
    // From here through mTvProxy_IsDeal come the proxy setup views. mEtProxyPrice gets whatever
    // view type the fragment declares for it. The Day, HourTen, HourIndividual, PartTen and
    // PartIndividual views are separate lookups, so the layout must contain every one of these
    // ids.
    view = finder.findRequiredView(source, R.id.mRlSetProxy, "field 'mRlSetProxy'");
    target.mRlSetProxy = finder.castView(view, R.id.mRlSetProxy, "field 'mRlSetProxy'");
    view = finder.findRequiredView(source, R.id.mEtProxyPrice, "field 'mEtProxyPrice'");
    target.mEtProxyPrice = finder.castView(view, R.id.mEtProxyPrice, "field 'mEtProxyPrice'");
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
    view = finder.findRequiredView(source, R.id.mTvSetProxyBidImg, "field 'mTvSetProxyBidImg'");
    target.mTvSetProxyBidImg = finder.castView(view, R.id.mTvSetProxyBidImg, "field 'mTvSetProxyBidImg'");
    view = finder.findRequiredView(source, R.id.mTvUndermargined_txt, "field 'mTvUndermargined_txt'");
    target.mTvUndermargined_txt = finder.castView(view, R.id.mTvUndermargined_txt, "field 'mTvUndermargined_txt'");
    view = finder.findRequiredView(source, R.id.mTvIsProxyPriceImg, "field 'mTvIsProxyPriceImg'");
    target.mTvIsProxyPriceImg = finder.castView(view, R.id.mTvIsProxyPriceImg, "field 'mTvIsProxyPriceImg'");
    view = finder.findRequiredView(source, R.id.mTvProxy_IsDeal, "field 'mTvProxy_IsDeal'");
    target.mTvProxy_IsDeal = finder.castView(view, R.id.mTvProxy_IsDeal, "field 'mTvProxy_IsDeal'");
    // The already-set proxy group has its own ids that parallel the setup group. mTvSetShiProxyDay
    // here and mTvSetShiProxyDay1 near the end are distinct ids and distinct fields.
    view = finder.findRequiredView(source, R.id.mRlHasSetTheProxyPrice, "field 'mRlHasSetTheProxyPrice'");
    target.mRlHasSetTheProxyPrice = finder.castView(view, R.id.mRlHasSetTheProxyPrice, "field 'mRlHasSetTheProxyPrice'");
    view = finder.findRequiredView(source, R.id.mTvSetShiProxyDay, "field 'mTvSetShiProxyDay'");
    target.mTvSetShiProxyDay = finder.castView(view, R.id.mTvSetShiProxyDay, "field 'mTvSetShiProxyDay'");
    view = finder.findRequiredView(source, R.id.mTvHasSetTheProxyPriceDay, "field 'mTvHasSetTheProxyPriceDay'");
    target.mTvHasSetTheProxyPriceDay = finder.castView(view, R.id.mTvHasSetTheProxyPriceDay, "field 'mTvHasSetTheProxyPriceDay'");
    view = finder.findRequiredView(source, R.id.mTvHasSetTheProxyPriceHourTen, "field 'mTvHasSetTheProxyPriceHourTen'");
    target.mTvHasSetTheProxyPriceHourTen = finder.castView(view, R.id.mTvHasSetTheProxyPriceHourTen, "field 'mTvHasSetTheProxyPriceHourTen'");
    view = finder.findRequiredView(source, R.id.mTvHasSetTheProxyPriceHourIndividual, "field 'mTvHasSetTheProxyPriceHourIndividual'");
    target.mTvHasSetTheProxyPriceHourIndividual = finder.castView(view, R.id.mTvHasSetTheProxyPriceHourIndividual, "field 'mTvHasSetTheProxyPriceHourIndividual'");
    view = finder.findRequiredView(source, R.id.mTvHasSetTheProxyPricePartTen, "field 'mTvHasSetTheProxyPricePartTen'");
    target.mTvHasSetTheProxyPricePartTen = finder.castView(view, R.id.mTvHasSetTheProxyPricePartTen, "field 'mTvHasSetTheProxyPricePartTen'");
    view = finder.findRequiredView(source, R.id.mTvHasSetTheProxyPricePartIndividual, "field 'mTvHasSetTheProxyPricePartIndividual'");
    target.mTvHasSetTheProxyPricePartIndividual = finder.castView(view, R.id.mTvHasSetTheProxyPricePartIndividual, "field 'mTvHasSetTheProxyPricePartIndividual'");
    view = finder.findRequiredView(source, R.id.mLlHasSetTheProxyPriceTime, "field 'mLlHasSetTheProxyPriceTime'");
    target.mLlHasSetTheProxyPriceTime = finder.castView(view, R.id.mLlHasSetTheProxyPriceTime, "field 'mLlHasSetTheProxyPriceTime'");
    view = finder.findRequiredView(source, R.id.mBtProxyPriceConfirm, "field 'mBtProxyPriceConfirm'");
    target.mBtProxyPriceConfirm = finder.castView(view, R.id.mBtProxyPriceConfirm, "field 'mBtProxyPriceConfirm'");
    // mTvHasSetTheProxyPriceimg and mTvHasSetTheProxyPriceImg differ only in the case of one
    // letter. Java names and R.id constants are case sensitive, so these are two fields bound to
    // two different views, and each has its own line in unbind.
    view = finder.findRequiredView(source, R.id.mTvHasSetTheProxyPriceimg, "field 'mTvHasSetTheProxyPriceimg'");
    target.mTvHasSetTheProxyPriceimg = finder.castView(view, R.id.mTvHasSetTheProxyPriceimg, "field 'mTvHasSetTheProxyPriceimg'");
    view = finder.findRequiredView(source, R.id.mTvHasSetTheProxyPriceImg, "field 'mTvHasSetTheProxyPriceImg'");
    target.mTvHasSetTheProxyPriceImg = finder.castView(view, R.id.mTvHasSetTheProxyPriceImg, "field 'mTvHasSetTheProxyPriceImg'");
    view = finder.findRequiredView(source, R.id.mTvHasSetTheProxyPrice_IsDeal, "field 'mTvHasSetTheProxyPrice_IsDeal'");
    target.mTvHasSetTheProxyPrice_IsDeal = finder.castView(view, R.id.mTvHasSetTheProxyPrice_IsDeal, "field 'mTvHasSetTheProxyPrice_IsDeal'");
    // The bid-end views come next: a container, a reason text, a bid-and-proxy price text, a
    // status label and a countdown text. Like every lookup here they are required, and no value is
    // read from them at bind time.
    view = finder.findRequiredView(source, R.id.mRlBidEnd, "field 'mRlBidEnd'");
    target.mRlBidEnd = finder.castView(view, R.id.mRlBidEnd, "field 'mRlBidEnd'");
    view = finder.findRequiredView(source, R.id.mTvBidEndReason, "field 'mTvBidEndReason'");
    target.mTvBidEndReason = finder.castView(view, R.id.mTvBidEndReason, "field 'mTvBidEndReason'");
    view = finder.findRequiredView(source, R.id.mTvBidEndBidPrice_ProxyPrice, "field 'mTvBidEndBidPrice_ProxyPrice'");
    target.mTvBidEndBidPrice_ProxyPrice = finder.castView(view, R.id.mTvBidEndBidPrice_ProxyPrice, "field 'mTvBidEndBidPrice_ProxyPrice'");
    view = finder.findRequiredView(source, R.id.mTvStatusTextLabel, "field 'mTvStatusTextLabel'");
    target.mTvStatusTextLabel = finder.castView(view, R.id.mTvStatusTextLabel, "field 'mTvStatusTextLabel'");
    view = finder.findRequiredView(source, R.id.mTvBidEndCountdown, "field 'mTvBidEndCountdown'");
    target.mTvBidEndCountdown = finder.castView(view, R.id.mTvBidEndCountdown, "field 'mTvBidEndCountdown'");
    // The start-bidding group begins here. mTvStartBiddingHundreds, mTvStartBiddingTen and
    // mTvStartBiddingIndividual are three separate views found one by one. This class only stores
    // them and does not read or format their contents.
    view = finder.findRequiredView(source, R.id.mRlStartBidding, "field 'mRlStartBidding'");
    target.mRlStartBidding = finder.castView(view, R.id.mRlStartBidding, "field 'mRlStartBidding'");
    view = finder.findRequiredView(source, R.id.mTvStartBiddingHundreds, "field 'mTvStartBiddingHundreds'");
    target.mTvStartBiddingHundreds = finder.castView(view, R.id.mTvStartBiddingHundreds, "field 'mTvStartBiddingHundreds'");
    view = finder.findRequiredView(source, R.id.mTvStartBiddingTen, "field 'mTvStartBiddingTen'");
    target.mTvStartBiddingTen = finder.castView(view, R.id.mTvStartBiddingTen, "field 'mTvStartBiddingTen'");
    view = finder.findRequiredView(source, R.id.mTvStartBiddingIndividual, "field 'mTvStartBiddingIndividual'");
    target.mTvStartBiddingIndividual = finder.castView(view, R.id.mTvStartBiddingIndividual, "field 'mTvStartBiddingIndividual'");
    // The two mBtStartBidding views are only found and stored. No click listeners are attached
    // anywhere in this binder, so any click handling must be set up by the fragment after bind
    // returns.
    view = finder.findRequiredView(source, R.id.mBtStartBiddingOneThousand, "field 'mBtStartBiddingOneThousand'");
    target.mBtStartBiddingOneThousand = finder.castView(view, R.id.mBtStartBiddingOneThousand, "field 'mBtStartBiddingOneThousand'");
    view = finder.findRequiredView(source, R.id.mBtStartBiddingOneHundred, "field 'mBtStartBiddingOneHundred'");
    target.mBtStartBiddingOneHundred = finder.castView(view, R.id.mBtStartBiddingOneHundred, "field 'mBtStartBiddingOneHundred'");
    // mTvStartBidding_CurrentHighPrice and mTvStartBidding_CurrentHighPrice_IsHighestPrice are
    // separate ids. An id that is a prefix of another does not match it, because lookup uses the
    // numeric R.id constant and not the name.
    view = finder.findRequiredView(source, R.id.mTvStartBidding_CurrentHighPrice, "field 'mTvStartBidding_CurrentHighPrice'");
    target.mTvStartBidding_CurrentHighPrice = finder.castView(view, R.id.mTvStartBidding_CurrentHighPrice, "field 'mTvStartBidding_CurrentHighPrice'");
    view = finder.findRequiredView(source, R.id.mTvStartBidding_CurrentHighPrice_IsHighestPrice, "field 'mTvStartBidding_CurrentHighPrice_IsHighestPrice'");
    target.mTvStartBidding_CurrentHighPrice_IsHighestPrice = finder.castView(view, R.id.mTvStartBidding_CurrentHighPrice_IsHighestPrice, "field 'mTvStartBidding_CurrentHighPrice_IsHighestPrice'");
    view = finder.findRequiredView(source, R.id.mTvStartBidding_SecondHand, "field 'mTvStartBidding_SecondHand'");
    target.mTvStartBidding_SecondHand = finder.castView(view, R.id.mTvStartBidding_SecondHand, "field 'mTvStartBidding_SecondHand'");
    view = finder.findRequiredView(source, R.id.mTvStartBiddingUndermargined_txt, "field 'mTvStartBiddingUndermargined_txt'");
    target.mTvStartBiddingUndermargined_txt = finder.castView(view, R.id.mTvStartBiddingUndermargined_txt, "field 'mTvStartBiddingUndermargined_txt'");
    view = finder.findRequiredView(source, R.id.mTvStartBidding_isOverFiveSecond, "field 'mTvStartBidding_isOverFiveSecond'");
    target.mTvStartBidding_isOverFiveSecond = finder.castView(view, R.id.mTvStartBidding_isOverFiveSecond, "field 'mTvStartBidding_isOverFiveSecond'");
    view = finder.findRequiredView(source, R.id.mTvStartBidding_IsDeal, "field 'mTvStartBidding_IsDeal'");
    target.mTvStartBidding_IsDeal = finder.castView(view, R.id.mTvStartBidding_IsDeal, "field 'mTvStartBidding_IsDeal'");
    // The permission description container and its two text views, followed by mTvProxyPrice,
    // which is a different id and field from mTvProxyPriceOne near the top.
    view = finder.findRequiredView(source, R.id.mRlPermissionDescription, "field 'mRlPermissionDescription'");
    target.mRlPermissionDescription = finder.castView(view, R.id.mRlPermissionDescription, "field 'mRlPermissionDescription'");
    view = finder.findRequiredView(source, R.id.mTvPermissionDescription_txt_one, "field 'mTvPermissionDescription_txt_one'");
    target.mTvPermissionDescription_txt_one = finder.castView(view, R.id.mTvPermissionDescription_txt_one, "field 'mTvPermissionDescription_txt_one'");
    view = finder.findRequiredView(source, R.id.mTvPermissionDescription_txt_two, "field 'mTvPermissionDescription_txt_two'");
    target.mTvPermissionDescription_txt_two = finder.castView(view, R.id.mTvPermissionDescription_txt_two, "field 'mTvPermissionDescription_txt_two'");
    view = finder.findRequiredView(source, R.id.mTvProxyPrice, "field 'mTvProxyPrice'");
    target.mTvProxyPrice = finder.castView(view, R.id.mTvProxyPrice, "field 'mTvProxyPrice'");
    view = finder.findRequiredView(source, R.id.mTvFrozenguaranfeeFund, "field 'mTvFrozenguaranfeeFund'");
    target.mTvFrozenguaranfeeFund = finder.castView(view, R.id.mTvFrozenguaranfeeFund, "field 'mTvFrozenguaranfeeFund'");
    // mBtnParticipate uses a different prefix from the mBt fields above. Like them, it is stored
    // with no listener.
    view = finder.findRequiredView(source, R.id.mBtnParticipate, "field 'mBtnParticipate'");
    target.mBtnParticipate = finder.castView(view, R.id.mBtnParticipate, "field 'mBtnParticipate'");
    view = finder.findRequiredView(source, R.id.mTvSetShiProxyDay1, "field 'mTvSetShiProxyDay1'");
    target.mTvSetShiProxyDay1 = finder.castView(view, R.id.mTvSetShiProxyDay1, "field 'mTvSetShiProxyDay1'");
    // From here on the layout ids use lower-case underscore names while the fields use camel case.
    // For example, rl_you_hui_quan fills rlYouHuiQuan. Renaming the layout id means changing both
    // R.id references in the pair, and renaming the field means changing the assignment and the
    // description string.
    view = finder.findRequiredView(source, R.id.rl_you_hui_quan, "field 'rlYouHuiQuan'");
    target.rlYouHuiQuan = finder.castView(view, R.id.rl_you_hui_quan, "field 'rlYouHuiQuan'");
    view = finder.findRequiredView(source, R.id.tv_you_hui_num, "field 'tvYouHuiNum'");
    target.tvYouHuiNum = finder.castView(view, R.id.tv_you_hui_num, "field 'tvYouHuiNum'");
    view = finder.findRequiredView(source, R.id.rl_you_hui, "field 'rlYouHui'");
    target.rlYouHui = finder.castView(view, R.id.rl_you_hui, "field 'rlYouHui'");
    view = finder.findRequiredView(source, R.id.rl_shi_ji_he_shou, "field 'rlShiJiHeShou'");
    target.rlShiJiHeShou = finder.castView(view, R.id.rl_shi_ji_he_shou, "field 'rlShiJiHeShou'");
  }

  /**
   * Nulls exactly the fields that bind assigns, in the same order, so the fragment stops holding
   * the View objects. Any read of these fields afterwards yields null until bind runs again. No
   * lookup happens here, so a missing layout id cannot make this method throw. A null target would
   * still fail on the first assignment.
   */
  @Override
  public void unbind(T target) {
    // Each assignment is unconditional. Calling unbind twice, or after a bind that threw partway,
    // sets the same fields to null again with no other effect.
    target.mFlCouldNotParticipate = null;
    target.mTvCouldNotParticipateDescribe = null;
    target.mTvCouldNotParticipateMarking = null;
    target.mRlAuction = null;
    target.mRlPriceDetails = null;
    target.mTvProxyPriceOne = null;
    target.mTvCommissionOne = null;
    target.mTvServiceChargeOne = null;
    target.mTvRescueFeeOne = null;
    target.mTvOtherCostOne = null;
    target.mTvOtherCost = null;
    target.mTvOtherCostTwo = null;
    target.mTvSuitablePriceOne = null;
    target.mTvVoucherOne = null;
    target.mTvVoucher = null;
    target.mTvVoucherTwo = null;
    target.mTvXian = null;
    target.mTvSettlementPriceOne = null;
    target.mTvSettlementPrice = null;
    target.mTvSettlementPriceTwo = null;
    target.mRlSetProxy = null;
    target.mEtProxyPrice = null;
    target.mTvSetProxyDay = null;
    target.mTvSetProxyHourTen = null;
    target.mTvSetProxyHourIndividual = null;
    target.mTvSetProxyPartTen = null;
    target.mTvSetProxyPartIndividual = null;
    target.mTvProxyBid_txt = null;
    target.mTvSetProxyBidImg = null;
    target.mTvUndermargined_txt = null;
    target.mTvIsProxyPriceImg = null;
    target.mTvProxy_IsDeal = null;
    target.mRlHasSetTheProxyPrice = null;
    target.mTvSetShiProxyDay = null;
    target.mTvHasSetTheProxyPriceDay = null;
    target.mTvHasSetTheProxyPriceHourTen = null;
    target.mTvHasSetTheProxyPriceHourIndividual = null;
    target.mTvHasSetTheProxyPricePartTen = null;
    target.mTvHasSetTheProxyPricePartIndividual = null;
    target.mLlHasSetTheProxyPriceTime = null;
    target.mBtProxyPriceConfirm = null;
    target.mTvHasSetTheProxyPriceimg = null;
    target.mTvHasSetTheProxyPriceImg = null;
    target.mTvHasSetTheProxyPrice_IsDeal = null;
    target.mRlBidEnd = null;
    target.mTvBidEndReason = null;
    target.mTvBidEndBidPrice_ProxyPrice = null;
    target.mTvStatusTextLabel = null;
    target.mTvBidEndCountdown = null;
    target.mRlStartBidding = null;
    target.mTvStartBiddingHundreds = null;
    target.mTvStartBiddingTen = null;
    target.mTvStartBiddingIndividual = null;
    target.mBtStartBiddingOneThousand = null;
    target.mBtStartBiddingOneHundred = null;
    target.mTvStartBidding_CurrentHighPrice = null;
    target.mTvStartBidding_CurrentHighPrice_IsHighestPrice = null;
    target.mTvStartBidding_SecondHand = null;
    target.mTvStartBiddingUndermargined_txt = null;
    target.mTvStartBidding_isOverFiveSecond = null;
    target.mTvStartBidding_IsDeal = null;
    target.mRlPermissionDescription = null;
    target.mTvPermissionDescription_txt_one = null;
    target.mTvPermissionDescription_txt_two = null;
    target.mTvProxyPrice = null;
    target.mTvFrozenguaranfeeFund = null;
    target.mBtnParticipate = null;
    target.mTvSetShiProxyDay1 = null;
    target.rlYouHuiQuan = null;
    target.tvYouHuiNum = null;
    target.rlYouHui = null;
    // This is the last of the 72 fields. A pair added to bind without a matching line here would
    // leave that field holding its view after unbind.
    target.rlShiJiHeShou = null;
  }
}
