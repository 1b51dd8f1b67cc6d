/*
 * Drives user 1015's payment screens under Robolectric against the server State. One flow goes
 * from the won-car list to the coupon settlement and then to the card pay form; others cover a
 * top-up and two older screens that are built directly with the extras a host would pass. Each pay
 * flow first submits while the order is still unpaid, expecting the NOT_PAID toast and no change
 * in State. It then marks the order paid in State and submits again, expecting the result screen
 * and the updated balances. The helpers type into fields, wait for toasts, unwrap header adapters,
 * build the next started screen with a class check, and fetch won cars over HTTP for screens that
 * need a car model.
 */
package com.belvavia.buyer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.base.utils.HttpUtils;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.StandIn;
import com.belvavia.buyer.custom.pulltorefresh.UltraPullToRefresh;
import com.belvavia.buyer.model.CommonBuyerProcess;
import com.belvavia.buyer.model.RespAuctionCarModel;
import com.belvavia.buyer.model.RespLogin;
import com.belvavia.buyer.utils.GsonUtils;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.State;

/** Area 6 of jobs.md: pay for a won car, top up, the older payment screens. User 1015 is this area's own. */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest {
    /**
     * The toast shown when the pay form is submitted while State still has the order unpaid.
     */
    static final String NOT_PAID = "支付未完成：银行未确认扣款，订单仍为待支付";
    /**
     * The toast shown after a code request, with the bound card's phone masked.
     */
    static final String CODE_SENT = "验证码已发送至138****0015";

    /**
     * setText fires the field's TextWatchers, so fields computed from this one update at once, as
     * payAmountLeavesRoomForCoins relies on.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void toast(String text) {
        try {
            // Waits until the latest toast equals the text; on timeout the error reports the toast
            // actually shown, which replaces the original failure.
            StandIn.untilFrames(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("toast was: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** the list's own adapter, without the header and footer rows */
    static Adapter inner(ListView list) {
        Adapter a = list.getAdapter();
        // A ListView with headers or footers wraps its adapter in HeaderViewListAdapter;
        // unwrapping it makes position 0 the first data row.
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    /** the screen the activity starts next (waiting for it), built and set up */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        try {
            // peekNextStartedActivity does not consume the intent, so the wait can poll it; the
            // get below then takes it.
            StandIn.untilFrames(() -> shadowOf(from).peekNextStartedActivity() != null);
        } catch (AssertionError e) {
            throw new AssertionError("no " + type.getSimpleName() + ", toast: " + ShadowToast.getTextOfLatestToast());
        }
        Intent i = shadowOf(from).getNextStartedActivity();
        // Fails when the screen started is a different activity from the one expected.
        assertEquals(type.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(type, i).setup().get();
    }

    /** the user's won cars as the won-car list reads them, for the screens the host starts with one */
    static List<RespAuctionCarModel> wonCars(RespLogin login) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("sessionKey", login.getSessionKey());
        // Only the reply's data part is parsed, as a list of won-car models.
        String reply = CommonBuyerProcess.toCommonData(HttpUtils.sendPost(Config.Url.REQUEST_AUCTION_CAR, params)).getData();
        return GsonUtils.toList(reply, new TypeToken<List<RespAuctionCarModel>>() { }.getType());
    }

    /** fills the card form (the user has a bound card), waits for the card check, asks for the SMS code and types it */
    static void fillCard(State st, OrderPayActivity_BaiDu pay) {
        type(pay, R.id.mEtCardNum, "6217001234567890");
        pay.findViewById(R.id.mEtCardNum).requestFocus();
        // Moving focus from the card number to the name field triggers the card check.
        pay.findViewById(R.id.mEtName).requestFocus();
        // The check's result is only kept in the private field isCardNumOk, so it is read by
        // reflection.
        StandIn.untilFrames(() -> ReflectionHelpers.<Boolean>getField(pay, "isCardNumOk")); // the card check's reply
        type(pay, R.id.mEtName, "王五");
        type(pay, R.id.mEtIdCard, "110101198505051238");
        // the bound card's phone is shown masked and can't be edited
        assertEquals("138****0015", text(pay, R.id.mEtPhone));
        pay.findViewById(R.id.mBtnGetVcode).performClick();
        toast(CODE_SENT);
        // The code typed is the one State last sent to this phone.
        type(pay, R.id.mEtVcode, st.lastCode("13800000015"));
        ((CheckBox) pay.findViewById(R.id.mCbAgreement)).setChecked(true);
    }

    /** From the won-car list: coupon and coins, card and SMS code; unpaid until the test marks the order paid. */
    @Test
    public void payForWonCar() {
        State st = StandIn.start();
        StandIn.login("13800000015", "151515");
        // Extra type 1 opens the won-car list on the cars still to pay.
        Intent toPay = new Intent(RuntimeEnvironment.getApplication(), AuctionCarActivity.class).putExtra("type", 1);
        AuctionCarActivity list = Robolectric.buildActivity(AuctionCarActivity.class, toPay).setup().get();
        ListView rows = ((UltraPullToRefresh) list.findViewById(R.id.mLvAuctionCar)).getUltraPullToRefreshListView();
        // The adapter stays null until the first reply, and the list must hold at least two cars.
        StandIn.untilFrames(() -> rows.getAdapter() != null && inner(rows).getCount() > 1);
        // Car 291 is not always first, so its row index is chosen from the first item.
        int row = ((RespAuctionCarModel) inner(rows).getItem(0)).getAuctionId() == 291 ? 0 : 1;
        // The position is taken from the unwrapped adapter, so no header offset is added.
        inner(rows).getView(row, null, rows).findViewById(R.id.mBtOnlinePayment).performClick();

        CouponSettlementActivity_BaiDu settle = next(list, CouponSettlementActivity_BaiDu.class);
        // The coins field is enabled only once the wallet has loaded.
        StandIn.untilFrames(() -> settle.findViewById(R.id.et_lu_bao_bi).isEnabled());
        settle.findViewById(R.id.mLlCoupon).performClick();
        DiscountActivity tickets = next(settle, DiscountActivity.class);
        StandIn.untilFrames(() -> tickets.mAdapter != null && tickets.mAdapter.getCount() > 0);
        tickets.mAdapter.getView(0, null, null).findViewById(R.id.mIvUse).performClick();
        // The result is handed back by hand with request code 17, together with the ticket
        // screen's result intent.
        shadowOf(settle).receiveResult(shadowOf(settle).getNextStartedActivityForResult().intent, 17, shadowOf(tickets).getResultIntent());
        assertEquals("佣金抵用券：200元", text(settle, R.id.mTvCoupon));
        type(settle, R.id.et_lu_bao_bi, "80");
        // The amount is typed after the coins, because typing coins rewrites the amount field.
        type(settle, R.id.mEtPayAmount_Fare, "40220");
        settle.findViewById(R.id.mBtnSure).performClick();

        OrderPayActivity_BaiDu pay = next(settle, OrderPayActivity_BaiDu.class);
        // The order created when the settlement was confirmed records the amount and the coins
        // exactly as typed.
        State.Order order = st.lastOrder(1015);
        assertEquals("40220", order.amount);
        assertEquals("80", order.lubaoMoney);
        // The coin balance before payment, so the deduction can be checked at the end.
        int coins = st.wallet(1015).lbCoins;
        fillCard(st, pay);
        pay.findViewById(R.id.mBtnSure).performClick();
        toast(NOT_PAID);
        // Deal 9291 stays unpaid after the first submit.
        assertEquals(0, st.deal(9291).payState);

        st.markOrderPaid(order.orderno);
        pay.findViewById(R.id.mBtnSure).performClick();
        StandIn.untilFrames(pay::isFinishing);
        // A paid order closes the settlement screen as well as the pay form.
        assertTrue(settle.isFinishing());
        PayResultActivity result = next(pay, PayResultActivity.class);
        assertEquals("返回拍到的车列表", text(result, R.id.mBtnBackList));
        assertEquals(1, st.deal(9291).payState);
        // Only the paid order takes the 80 coins and uses ticket 1501.
        assertEquals(coins - 80, st.wallet(1015).lbCoins);
        assertTrue(st.ticket(1501).used);
    }

    /** Coins lower the amount; raised again to the whole unpaid sum, it is refused and no order is made. */
    @Test
    public void payAmountLeavesRoomForCoins() throws Exception {
        State st = StandIn.start();
        RespLogin login = StandIn.login("13800000015", "151515");
        List<RespAuctionCarModel> cars = wonCars(login);
        // Car 292 is chosen, whichever position it has in the list.
        RespAuctionCarModel car = cars.get(cars.get(0).getAuctionId() == 292 ? 0 : 1);
        Intent toPay = new Intent(RuntimeEnvironment.getApplication(), CouponSettlementActivity_BaiDu.class).putExtra("carModel", car);
        CouponSettlementActivity_BaiDu settle = Robolectric.buildActivity(CouponSettlementActivity_BaiDu.class, toPay).setup().get();
        StandIn.untilFrames(() -> settle.findViewById(R.id.et_lu_bao_bi).isEnabled());
        type(settle, R.id.et_lu_bao_bi, "50");
        // Coins lower the amount one to one, e.g. 20500 waiting to pay with 50 coins gives 20450.
        assertEquals("" + (car.getWaitPay() - 50), text(settle, R.id.mEtPayAmount_Fare));
        int orders = st.orders.size();
        type(settle, R.id.mEtPayAmount_Fare, "" + car.getWaitPay());
        settle.findViewById(R.id.mBtnSure).performClick();
        // The whole unpaid sum is refused, and the toast names the highest amount allowed.
        assertEquals("本次支付金额不能大于" + (car.getWaitPay() - 50) + "元", ShadowToast.getTextOfLatestToast());
        // Waits for any requests still running, so a stray order would be in State before the
        // count is compared.
        StandIn.untilFrames(StandIn::noRequestsRunning);
        assertEquals(orders, st.orders.size());
    }

    /** Top-up: an empty or zero amount is refused on the screen; 500 to the guarantee fund, unpaid until marked paid. */
    @Test
    public void topUpFund() {
        State st = StandIn.start();
        StandIn.login("13800000015", "151515");
        // The deposit screen is opened with level 3, as the account centre passes it.
        Intent center = new Intent(RuntimeEnvironment.getApplication(), SecurityDepositActivity.class).putExtra("level", 3);
        SecurityDepositActivity deposit = Robolectric.buildActivity(SecurityDepositActivity.class, center).setup().get();
        deposit.findViewById(R.id.btnRecharge).performClick();
        TopUpActivity top = next(deposit, TopUpActivity.class);
        int orders = st.orders.size();
        // Submitting with no amount shows a prompt and makes no order.
        top.findViewById(R.id.mBtnSure).performClick();
        toast("请输入充值金额");
        type(top, R.id.et_money, "0");
        top.findViewById(R.id.mBtnSure).performClick();
        // An amount of 0 is refused with the "multiple of 100" message.
        toast("请输入100整数倍金额");
        assertEquals(orders, st.orders.size());

        type(top, R.id.et_money, "500");
        top.findViewById(R.id.mBtnSure).performClick();
        OrderPayActivity_BaiDu pay = next(top, OrderPayActivity_BaiDu.class);
        State.Order order = st.lastOrder(1015);
        // The top-up order is recorded with product type "1".
        assertEquals("1", order.producttype);
        double fund = st.accountById(1015).fund;
        fillCard(st, pay);
        pay.findViewById(R.id.mBtnSure).performClick();
        toast(NOT_PAID);
        // The fund must not change while the order is unpaid; the delta is 0.
        assertEquals(fund, st.accountById(1015).fund, 0);

        st.markOrderPaid(order.orderno);
        pay.findViewById(R.id.mBtnSure).performClick();
        PayResultActivity result = next(pay, PayResultActivity.class);
        assertEquals("返回继续充值", text(result, R.id.mBtnBackList));
        // A paid top-up closes the top-up screen as well.
        assertTrue(top.isFinishing());
        assertEquals(fund + 500, st.accountById(1015).fund, 0);
    }

    /** The older screens, started by the host: UMF pay form with the bound card, and the web pay page; both unpaid. */
    @Test
    public void olderPayScreens() throws Exception {
        State st = StandIn.start();
        RespLogin login = StandIn.login("13800000015", "151515");
        List<RespAuctionCarModel> cars = wonCars(login);
        RespAuctionCarModel car = cars.get(cars.get(0).getAuctionId() == 292 ? 0 : 1);
        Intent host = new Intent(RuntimeEnvironment.getApplication(), CouponSettlementActivity.class).putExtra("carModel", car);
        CouponSettlementActivity settle = Robolectric.buildActivity(CouponSettlementActivity.class, host).setup().get();
        type(settle, R.id.mEtPayAmount_Fare, "1000");
        settle.findViewById(R.id.mTvPayType).performClick();
        // Credit is chosen first to check the label, and then debit is chosen instead before
        // confirming.
        ShadowDialog.getLatestDialog().findViewById(R.id.mLlCredi).performClick();
        assertEquals("信用卡", text(settle, R.id.mTvPayType));
        settle.findViewById(R.id.mTvPayType).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.mLlDebit).performClick();
        settle.findViewById(R.id.mBtnSure).performClick();
        RequestOrderActivity cards = next(settle, RequestOrderActivity.class);
        StandIn.untilFrames(() -> cards.mCardAdapter.getCount() > 0);
        // Confirming with the bound card already listed leads on to the card form.
        cards.findViewById(R.id.mBtnSure).performClick();
        AddBankCardActivity form = next(cards, AddBankCardActivity.class);
        // With a bound card the card-number row is hidden, and the wait ends when it is.
        StandIn.untilFrames(() -> form.findViewById(R.id.mLlCardNum).getVisibility() == View.GONE);
        form.findViewById(R.id.mBtnGetVcode).performClick();
        toast(CODE_SENT);
        type(form, R.id.mEtVcode, st.lastCode("13800000015"));
        form.findViewById(R.id.mBtnSure).performClick();
        toast(NOT_PAID);
        State.Order order = st.lastOrder(1015);
        assertEquals("0", order.payState);

        // The web pay screen gets the unpaid order's fields as extras, the way a host would pass
        // them.
        Intent payHost = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class).putExtra("vehicleID", order.id)
                .putExtra("title", order.title).putExtra("sign", order.sign).putExtra("orderno", order.orderno).putExtra("amount", order.amount);
        PayActivity web = Robolectric.buildActivity(PayActivity.class, payHost).setup().get();
        // The total shown is the order amount, formatted with a thousands separator.
        StandIn.untilFrames(() -> text(web, R.id.mTvTotalVal).contains("20,500"));
        web.findViewById(R.id.mLlCardType).performClick();
        TypeSelectionActivity types = next(web, TypeSelectionActivity.class);
        ListView typeRows = types.findViewById(R.id.mLvType);
        typeRows.performItemClick(null, 0, 0);
        // The chosen card type is handed back with result code 0.
        shadowOf(web).receiveResult(shadowOf(web).getNextStartedActivityForResult().intent, 0, shadowOf(types).getResultIntent());
        type(web, R.id.mEtCardOwner, "王五");
        type(web, R.id.mEtIdCard, "110101198505051238");
        type(web, R.id.mEtCardNum, "6222021234567890");
        type(web, R.id.mEtMoney, "1000");
        web.findViewById(R.id.mBtnOk).performClick();
        String url = shadowOf(web).getNextStartedActivity().getStringExtra("target_url");
        // The page behind the started URL must still show the order as waiting for payment.
        assertTrue(HttpUtils.sendGet(url, null).contains("支付状态：待支付"));
    }

    /** The older settlement screen, started by the host: with the amount field emptied, a card type still shows its fee. */
    @Test
    public void olderSettlementEmptyAmount() throws Exception {
        StandIn.start();
        RespLogin login = StandIn.login("13800000015", "151515");
        Intent host = new Intent(RuntimeEnvironment.getApplication(), CouponSettlementActivity.class).putExtra("carModel", wonCars(login).get(0));
        CouponSettlementActivity settle = Robolectric.buildActivity(CouponSettlementActivity.class, host).setup().get();
        // With the amount field emptied, choosing credit must show a fee of "0元" and not fail.
        type(settle, R.id.mEtPayAmount_Fare, "");
        settle.findViewById(R.id.mTvPayType).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.mLlCredi).performClick();
        assertEquals("信用卡", text(settle, R.id.mTvPayType));
        assertEquals("0元", text(settle, R.id.mTvActualPay));
    }
}
