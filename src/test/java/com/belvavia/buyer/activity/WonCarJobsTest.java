/*
 * Exercises one buyer's won-car list under Robolectric: confirming a car's condition, applying a
 * commission coupon and rating the service advisor, each checked both on screen and in the StandIn
 * State. wonCars logs in, opens the list and waits for its three rows. car builds a fresh row view
 * for a given auction from the adapter, so every check reads current data after each change. Each
 * test calls StandIn.start before wonCars, because the login needs the server running.
 */
package com.belvavia.buyer.activity;

import static com.belvavia.buyer.activity.MyCarsJobsTest.next;
import static com.belvavia.buyer.activity.MyCarsJobsTest.screen;
import static com.belvavia.buyer.activity.MyCarsJobsTest.size;
import static com.belvavia.buyer.activity.MyCarsJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.belvavia.buyer.R;
import com.belvavia.buyer.StandIn;
import com.belvavia.buyer.model.RespAuctionCarModel;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.State;

/** Won cars (area 5 of jobs.md): confirming the condition, commission coupons, rating the advisor. User 1018 is this class's own. */
@RunWith(RobolectricTestRunner.class)
public class WonCarJobsTest {

    /** the Center tab's won cars (type 0: all statuses) of user 1018, loaded */
    static ActivityController<AuctionCarActivity> wonCars() {
        // Logs in before the screen is built, so the list's first load uses this buyer's session.
        StandIn.login("13800000018", "181818");
        ActivityController<AuctionCarActivity> c = Robolectric.buildActivity(AuctionCarActivity.class,
                screen(AuctionCarActivity.class).putExtra("type", 0)).setup();
        ListView rows = c.get().mLvAuctionCar.getUltraPullToRefreshListView();
        // The list loads asynchronously; the test goes on only once all three won cars are in.
        StandIn.untilFrames(() -> size(rows) == 3);
        return c;
    }

    /** the row of the won car */
    static View car(AuctionCarActivity a, int auctionId) {
        ListView lv = a.mLvAuctionCar.getUltraPullToRefreshListView();
        // Adapter positions include header and footer views, so the loop visits only the data
        // positions between them.
        for (int i = lv.getHeaderViewsCount(); i < lv.getAdapter().getCount() - lv.getFooterViewsCount(); i++) {
            if (((RespAuctionCarModel) lv.getAdapter().getItem(i)).getAuctionId() == auctionId) {
                // getView with no view to reuse builds a new row from the current item. Calling
                // car again after a change therefore shows the new state, which a row built
                // earlier would not.
                return lv.getAdapter().getView(i, null, lv);
            }
        }
        // A missing car fails the test and names the auction, instead of returning null.
        throw new AssertionError("no row of car " + auctionId);
    }

    /** Confirm the condition: the row's button opens the panel, which submits only once ticked; the row then says so. */
    @Test
    public void confirmCondition() {
        State st = StandIn.start();
        AuctionCarActivity a = wonCars().get();
        View row = car(a, 1801);
        assertEquals("确认车况", text(row, R.id.mBtConfirmCondition));
        row.findViewById(R.id.mBtConfirmCondition).performClick();
        assertEquals(View.VISIBLE, a.mLlDialog.getVisibility());
        // Submitting before the box is ticked sends nothing: the server still holds the condition
        // as unconfirmed.
        a.mBtnLeft.performClick();
        assertFalse(st.dealOf(1018, 1801).confirmedCondition);

        a.mCb.performClick();
        a.mBtnLeft.performClick();
        // Waits both for the panel to close and for a freshly built row to carry the new label.
        StandIn.untilFrames(() -> a.mLlDialog.getVisibility() == View.GONE
                && "已确认车况".equals(text(car(a, 1801), R.id.mBtConfirmCondition)));
        assertTrue(st.dealOf(1018, 1801).confirmedCondition);
        // Once the condition is confirmed, the row's button no longer opens the panel.
        car(a, 1801).findViewById(R.id.mBtConfirmCondition).performClick();
        assertEquals(View.GONE, a.mLlDialog.getVisibility());
    }

    /** Coupons: the discount row opens the coupon dialog; one 500 coupon held, a second is refused; the price drops by 500. */
    @Test
    public void commissionCoupons() {
        State st = StandIn.start();
        AuctionCarActivity a = wonCars().get();
        View row = car(a, 1802);
        // Before the coupon the row shows a 1,000 discount and 40,500 to pay.
        assertEquals("-1,000", text(row, R.id.mTvDiscount_Fare));
        assertEquals("40,500", text(row, R.id.mTvRealPrice_Fare));
        row.findViewById(R.id.mLlDiscountCost).performClick();
        // The coupon dialog is built after a server reply, so the test waits until it is showing
        // with its plus button in place.
        StandIn.untilFrames(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvPlus) != null);
        Dialog coupons = ShadowDialog.getLatestDialog();
        View pop = coupons.getWindow().getDecorView();
        assertEquals("x1张", text(pop, R.id.tvCouponSumNum));

        // Two clicks on plus while one coupon is held: the second click is refused with a toast,
        // and the count stays at 1, worth 500 in total.
        pop.findViewById(R.id.tvPlus).performClick();
        pop.findViewById(R.id.tvPlus).performClick();
        StandIn.untilFrames(() -> "会员已无该面值的可用优惠劵".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", text(pop, R.id.tvCouPonNum));
        assertEquals("确定(500元)", text(pop, R.id.btnConfirm));

        pop.findViewById(R.id.btnConfirm).performClick();
        // Confirming applies the 500 coupon: 40,500 − 500 = 40,000. This shows on the rebuilt row
        // and in the deal's total, and the coupon is marked used for this auction.
        StandIn.untilFrames(() -> !coupons.isShowing() && "40,000".equals(text(car(a, 1802), R.id.mTvRealPrice_Fare)));
        assertEquals(40000, st.dealTotal(st.dealOf(1018, 1802)), 0.001);
        assertTrue(st.coupons.stream().anyMatch(c -> c.userId == 1018 && c.used && c.auctionId == 1802));
    }

    /** Rating the advisor: the rate button's screen shows the terms and submits; the button is gone, a second rating is refused. */
    @Test
    public void rateAdvisor() {
        State st = StandIn.start();
        ActivityController<AuctionCarActivity> screen = wonCars();
        AuctionCarActivity a = screen.get();
        car(a, 1803).findViewById(R.id.mBtnRate).performClick();
        ServiceAdminRateActivity rate = next(a);
        // The terms text arrives from the server; the test waits until it is filled in before
        // comparing it with the seeded value.
        StandIn.untilFrames(() -> !text(rate.getWindow().getDecorView(), R.id.mTvServiceConstruction).isEmpty());
        assertEquals(st.seed("advisorTerms").getAsString(), text(rate.getWindow().getDecorView(), R.id.mTvServiceConstruction));
        // This choice is stored as evaluateLevel 2, as the saved evaluation below shows.
        rate.findViewById(R.id.mRlRateSecond).performClick();
        ((EditText) rate.findViewById(R.id.mEtRateRemarks)).setText("提车很顺利");
        rate.findViewById(R.id.mBtnRate).performClick();
        StandIn.untilFrames(rate::isFinishing);
        // Reads the first saved evaluation, so the seed must hold no earlier rating.
        JsonObject saved = st.seedList("evaluations").get(0).getAsJsonObject();
        assertEquals(1803, saved.get("auctionId").getAsInt());
        assertEquals(2, saved.get("evaluateLevel").getAsInt());
        assertEquals("提车很顺利", saved.get("evaluateComment").getAsString());

        // After pausing and resuming the list, the test waits for the rated car's button to be
        // gone.
        screen.pause().resume();
        StandIn.untilFrames(() -> car(a, 1803).findViewById(R.id.mBtnRate).getVisibility() == View.GONE);

        // a rate screen left open from before is refused and stays
        ServiceAdminRateActivity again = Robolectric.buildActivity(ServiceAdminRateActivity.class, rate.getIntent()).setup().get();
        again.findViewById(R.id.mBtnRate).performClick();
        StandIn.untilFrames(() -> "您已评价过".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }
}
