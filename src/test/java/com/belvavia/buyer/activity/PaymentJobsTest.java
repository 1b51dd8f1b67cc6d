package com.belvavia.buyer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belvavia.buyer.R;
import com.belvavia.buyer.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.State;

/** Area 6 of jobs.md: pay for a won car, top up, the older payment screens. User 1015 is this area's own. */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest {

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void toast(String text) {
        StandIn.untilFrames(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** the list's own adapter, without the header and footer rows */
    static Adapter inner(ListView list) {
        Adapter a = list.getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    /** the screen the activity started next, built and set up */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(type, i).setup().get();
    }

    /** fills the card form, checks the card, asks for the SMS code and types it */
    static void fillCard(State st, OrderPayActivity_BaiDu pay) {
        type(pay, R.id.mEtCardNum, "6217001234567890");
        pay.findViewById(R.id.mEtCardNum).requestFocus();
        pay.findViewById(R.id.mEtName).requestFocus();
        type(pay, R.id.mEtName, "王五");
        type(pay, R.id.mEtIdCard, "110101198505051238");
        type(pay, R.id.mEtPhone, "13800000015");
        StandIn.untilFrames(() -> pay.findViewById(R.id.ll_msg_by_car_num).getVisibility() != android.view.View.VISIBLE
                && st.order(st.lastOrder(1015).orderno) != null);
        pay.findViewById(R.id.mBtnGetVcode).performClick();
        StandIn.untilFrames(() -> st.lastCode("13800000015") != null);
        type(pay, R.id.mEtVcode, st.lastCode("13800000015"));
        ((android.widget.CheckBox) pay.findViewById(R.id.mCbAgreement)).setChecked(true);
    }

    /** From the won-car list: coupon and coins, card and SMS code; unpaid until the test marks the order paid. */
    @Test
    public void payForWonCar() {
        State st = StandIn.start();
        StandIn.login("13800000015", "151515");
        Intent toPay = new Intent(RuntimeEnvironment.getApplication(), AuctionCarActivity.class).putExtra("type", 1);
        AuctionCarActivity list = Robolectric.buildActivity(AuctionCarActivity.class, toPay).setup().get();
        ListView rows = ((com.belvavia.buyer.custom.pulltorefresh.UltraPullToRefresh) list.findViewById(R.id.mLvAuctionCar))
                .getUltraPullToRefreshListView();
        StandIn.untilFrames(() -> rows.getAdapter() != null && inner(rows).getCount() > 0);
        inner(rows).getView(0, null, rows).findViewById(R.id.mBtOnlinePayment).performClick();

        CouponSettlementActivity_BaiDu settle = next(list, CouponSettlementActivity_BaiDu.class);
        StandIn.untilFrames(() -> settle.findViewById(R.id.et_lu_bao_bi).isEnabled());
        settle.findViewById(R.id.mLlCoupon).performClick();
        DiscountActivity tickets = next(settle, DiscountActivity.class);
        StandIn.untilFrames(() -> tickets.mAdapter != null && tickets.mAdapter.getCount() > 0);
        tickets.mAdapter.getView(0, null, null).findViewById(R.id.mIvUse).performClick();
        shadowOf(settle).receiveResult(shadowOf(settle).getNextStartedActivityForResult().intent, 17, shadowOf(tickets).getResultIntent());
        assertEquals("佣金抵用券：200元", text(settle, R.id.mTvCoupon));
        type(settle, R.id.et_lu_bao_bi, "80");
        type(settle, R.id.mEtPayAmount_Fare, "40220");
        settle.findViewById(R.id.mBtnSure).performClick();

        OrderPayActivity_BaiDu pay = next(settle, OrderPayActivity_BaiDu.class);
        State.Order order = st.lastOrder(1015);
        assertEquals("40220", order.amount);
        assertEquals("80", order.lubaoMoney);
        fillCard(st, pay);
        pay.findViewById(R.id.mBtnSure).performClick();
        toast("支付未完成：银行未确认扣款，订单仍为待支付");
        assertEquals(0, st.deal(9291).payState);

        st.markOrderPaid(order.orderno);
        pay.findViewById(R.id.mBtnSure).performClick();
        StandIn.untilFrames(pay::isFinishing);
        assertTrue(settle.isFinishing());
        PayResultActivity result = next(pay, PayResultActivity.class);
        assertEquals("返回拍到的车列表", text(result, R.id.mBtnBackList));
        assertEquals(1, st.deal(9291).payState);
        assertEquals(120, st.wallet(1015).lbCoins);
    }
}
