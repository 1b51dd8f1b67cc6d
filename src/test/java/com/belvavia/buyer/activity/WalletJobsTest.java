/*
 * Drives the app's wallet screens under Robolectric against server state that StandIn.start
 * creates fresh in each test, and compares what the screens show with the records in that state
 * for account 1015. Every test calls start, then login, then builds its screen, and waits frame by
 * frame with StandIn.untilFrames for replies to reach the views. Only then does it click, type,
 * drag or tap dialog buttons, and it checks both the views and the changed state. The
 * package-visible static helpers read text by id, search view trees for a label, count matching
 * records, collect pager fragments and synthesise touch gestures.
 */
package com.belvavia.buyer.activity;

import static com.belvavia.buyer.activity.PaymentJobsTest.inner;
import static com.belvavia.buyer.activity.PaymentJobsTest.next;
import static com.belvavia.buyer.activity.PaymentJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Adapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.base.utils.HttpUtils;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.StandIn;
import com.belvavia.buyer.fragment.ExchangeIntegralFragment;
import com.belvavia.buyer.fragment.LuBaoBiTabListFragment_tab;
import com.belvavia.buyer.fragment.MemberRelegationFragment;
import com.belvavia.buyer.fragment.MyBankCardListFragment;
import com.belvavia.buyer.fragment.ObtainIntegralFragment;
import com.belvavia.buyer.model.RespLogin;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import server.State;

/** Area 7 of jobs.md: deposit, withdrawal, wallet tabs, bank cards, points, membership, old coupons. User 1015 is this area's own. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    /**
     * Casts whatever the id finds to TextView. An absent id throws a NullPointerException and
     * another widget type throws a ClassCastException, so the result is never an empty string in
     * those cases.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searching from the decor view also reaches views inside fragments attached to the activity.
     */
    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * Sets the text straight on the field with no key events. The id must name a TextView or a
     * subclass such as EditText.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** the view of the latest dialog (a picker, a confirmation) showing this text, clicked */
    static void tapInDialog(String label) {
        // Pickers and confirmations open only after a click or a reply, so this waits until a
        // dialog is showing and holds the label. The null check comes first so the predicate
        // cannot throw before any dialog exists.
        StandIn.untilFrames(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label) != null);
        // The lookup is repeated after the wait. If several views share the label, the first one
        // in depth-first order is clicked.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label).performClick();
    }

    /**
     * Depth-first search that checks a node before its children, and the children in index order.
     * It returns the first exact text match, or null if none is found. Buttons match as well,
     * since they extend TextView.
     */
    static View find(View v, String label) {
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) {
            return v;
        }
        // Because the instanceof test sits in the loop condition, a leaf view ends the loop at
        // once and the cast only runs on ViewGroups.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), label);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /** a finger drags the view's content up from its bottom and lets go */
    static void pullUp(View v) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        // The drag starts 5 pixels above the bottom edge so it lands inside the view. On a view
        // 800 pixels high, y runs 795, then 765, 755 and 295 for the moves, and the finger lifts
        // at 295.
        float y = v.getHeight() - 5;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int dy : new int[]{30, 40, 500}) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + dy, MotionEvent.ACTION_MOVE, x, y - dy, 0));
        }
        // The finger lifts at the last move's position, 100 ms after it, which ends the gesture so
        // the pull-to-refresh view can act on the release.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, x, y - 500, 0));
    }

    /** waits until the screen's loading dialog is closed: its request was answered */
    static void answered() {
        // The latest dialog must be the screen's loading dialog. This must only run after some
        // dialog has been shown, because before that getLatestDialog is null and the predicate
        // throws.
        StandIn.untilFrames(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    static SecurityDepositActivity deposit() {
        // Passes an int extra named level set to 3. setup() runs create, start and resume, so the
        // screen's first requests start while it is being built.
        Intent center = new Intent(RuntimeEnvironment.getApplication(), SecurityDepositActivity.class).putExtra("level", 3);
        return Robolectric.buildActivity(SecurityDepositActivity.class, center).setup().get();
    }

    /** Balances, frozen parts and bills; bills page by lastId, and a page-1 reload starts again at the newest. */
    @Test
    public void depositBalanceAndBills() {
        State st = StandIn.start();
        StandIn.login("13800000015", "151515");
        State.Account a = st.accountById(1015);
        // Thirty bills of type 2 and amount 10 are added before the screen opens. That gives the
        // bill list a full first page and something more to load on a pull-up.
        for (int i = 0; i < 30; i++) {
            st.addBill(a, 2, 10, "违约扣除");
        }
        SecurityDepositActivity screen = deposit();
        ListView rows = screen.findViewById(R.id.mLvCoupon);
        // Counts this user's freeze records whose status is the frozen label. The first list, the
        // freeze tab, must show exactly that many rows.
        int frozen = count(st.freezes, o -> ((State.Freeze) o).userId == 1015 && "冻结中".equals(((State.Freeze) o).frozenStatus));
        // Waits for both values because they may come in separate replies. The fund is truncated
        // to int before the unit is appended, so 1500.0 reads "1500元".
        StandIn.untilFrames(() -> text(screen, R.id.mTvTotalDepositNum).equals((int) a.fund + "元") && rows.getCount() == frozen);
        // Available is fund minus frozen: a fund of 5000 with 1200 frozen shows "3800元".
        assertEquals((int) (a.fund - a.frozenFund) + "元", text(screen, R.id.mTvAvailableDepositNum));
        assertEquals((int) a.frozenFund + "元", text(screen, R.id.mTvFreezeDepositNum));

        screen.findViewById(R.id.tvRecharge).performClick();
        // The first bill page is expected to hold exactly 30 rows.
        StandIn.untilFrames(() -> rows.getAdapter().getCount() == 30);
        PullToRefreshScrollView pull = screen.findViewById(R.id.mPrtFrameLayout);
        // The inner scroll view is moved to its end first, because the pull-up only loads more
        // when the content is at the bottom.
        pull.getRefreshableView().fullScroll(View.FOCUS_DOWN);
        pullUp(pull);
        // Counts every bill of the user, seeded ones plus the 30 added, so the second page must
        // bring exactly the rest.
        int all = count(st.bills, o -> ((State.Bill) o).userId == 1015);
        StandIn.untilFrames(() -> rows.getAdapter().getCount() == all);

        screen.findViewById(R.id.tvFreeze).performClick();
        // Switching back reloads the freeze list behind the loading dialog, so the count is read
        // only once that dialog has closed.
        answered();
        assertEquals(frozen, rows.getAdapter().getCount());
    }

    /** Withdraw the guarantee fund to a bank account picked with the pickers and the branch search; a missing amount is refused. */
    @Test
    public void withdrawToBankAccount() {
        State st = StandIn.start();
        StandIn.login("13800000015", "151515");
        SecurityDepositActivity deposit = deposit();
        // Waits for the first reply so the button is clicked on a loaded screen.
        StandIn.untilFrames(() -> !text(deposit, R.id.mTvTotalDepositNum).isEmpty());
        deposit.findViewById(R.id.btnBankAccount).performClick();
        BankAccountSettingActivity form = next(deposit, BankAccountSettingActivity.class);
        StandIn.untilFrames(() -> text(form, R.id.mTvAccountName).equals("王五"));
        // Saving an empty form must stop at the amount check and show its toast before any other
        // field is checked.
        form.findViewById(R.id.mBtnBankAccountSave).performClick();
        toast("提取金额不能为空");

        // Each picker is confirmed without scrolling, so it keeps its initial entry; the three
        // asserts below fix what those entries are.
        form.findViewById(R.id.mEtBankName).performClick();
        tapInDialog("确定");
        form.findViewById(R.id.mEtProvinceCity).performClick();
        tapInDialog("确定");
        form.findViewById(R.id.mTvCounty).performClick();
        tapInDialog("确定");
        assertEquals("中国工商银行", text(form, R.id.mEtBankName));
        assertEquals("北京/北京市", text(form, R.id.mEtProvinceCity));
        assertEquals("朝阳区", text(form, R.id.mTvCounty));
        form.findViewById(R.id.mEtBank).performClick();
        BankBranchSelectionActivity branches = next(form, BankBranchSelectionActivity.class);
        ListView branchRows = branches.findViewById(R.id.mLvType);
        // Waiting for more than one row makes sure position 1 exists before it is clicked.
        StandIn.untilFrames(() -> branchRows.getAdapter().getCount() > 1);
        branchRows.performItemClick(null, 1, 1);
        // Robolectric does not deliver results by itself. The branch screen's result intent is
        // therefore handed back to the form with result code 1, matched to the form's last
        // request.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, 1, shadowOf(branches).getResultIntent());
        assertEquals("中国工商银行北京市朝阳区支行", text(form, R.id.mEtBank));

        type(form, R.id.mEtAccountNumber, "6222020200115151515");
        type(form, R.id.mEtExtractableAmount, "2000");
        ((CheckBox) form.findViewById(R.id.mCbArgee)).setChecked(true);
        // The frozen amount is recorded before saving, so the check below can require it to grow
        // by exactly 2000.
        double frozen = st.accountById(1015).frozenFund;
        form.findViewById(R.id.mBtnBankAccountSave).performClick();
        // Saving first opens a confirmation dialog, and the form closes only after the request
        // succeeds.
        tapInDialog("确定");
        StandIn.untilFrames(form::isFinishing);
        State.Wallet w = st.wallet(1015);
        assertEquals("6222020200115151515", w.accountNumber);
        assertEquals("102110100001", w.accountBranchBankNumber);
        // A delta of 0 makes the comparison exact: 1200.0 must become 3200.0.
        assertEquals(frozen + 2000, st.accountById(1015).frozenFund, 0);
        // At least 2000 rather than equal, which allows for an amount already being extracted
        // before this request.
        assertTrue(w.extracting >= 2000);
    }

    /**
     * Records are untyped, so each predicate casts its argument; an empty list gives 0.
     */
    static int count(List<?> records, Predicate<Object> mine) {
        int n = 0;
        for (Object o : records) {
            n += mine.test(o) ? 1 : 0;
        }
        return n;
    }

    /** the rows of a handmark list, without its header and footer rows */
    static Adapter rows(View root, int id) {
        // getRefreshableView gives the ListView wrapped by the pull-to-refresh view that the id
        // names.
        return inner(((PullToRefreshListView) root.findViewById(id)).getRefreshableView());
    }

    static View view(Fragment f) {
        // A fragment has a view only after its manager has run onCreateView, which can take frames
        // after a tab switch.
        StandIn.untilFrames(() -> f.getView() != null);
        return f.getView();
    }

    /** the pager's n-th page of that class, once the pager has made it */
    static Fragment shown(FragmentManager fm, Class<?> type, int n) {
        // Pagers create pages lazily, so the list is rebuilt on every frame. n counts only
        // fragments of that class in the manager's order, so n = 1 is the second such page.
        StandIn.untilFrames(() -> pages(fm, type).size() > n);
        return pages(fm, type).get(n);
    }

    static List<Fragment> pages(FragmentManager fm, Class<?> type) {
        List<Fragment> list = new java.util.ArrayList<>();
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                list.add(f);
            }
        }
        return list;
    }

    /** a finger drags the content down from its top and lets go */
    static void pullDown(View v) {
        long t = SystemClock.uptimeMillis();
        // The drag is pressed at (10, 10), moves 30, 60 and 300 pixels down, and lifts at y 310
        // after 400 ms. A refresh needs the list to be at its top.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int dy : new int[]{30, 60, 300}) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + dy, MotionEvent.ACTION_MOVE, 10, 10 + dy, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 10, 310, 0));
    }

    /** Coins, coupons, red packets (claimed once: the coins grow, the list and the coin records show it), direct-auction deposit. */
    @Test
    public void walletTabs() {
        State st = StandIn.start();
        StandIn.login("13800000015", "151515");
        State.Wallet w = st.wallet(1015);
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        View coins = view(wallet.luBaoBiTabListFragment_parent);
        // The total is shown as the bare number, with no unit.
        StandIn.untilFrames(() -> text(coins, R.id.mTvLuBaoBiTotal).equals("" + w.lbCoins));
        assertEquals("" + w.lbUsed, text(coins, R.id.mTvLuBaoBiUsed));
        ListView used = coins.findViewById(R.id.list_view);
        // both record tabs post the totals: the use records' own reply may come later
        StandIn.untilFrames(() -> used.getCount() > 0);
        // Type 1 records are the ones the first, use-record tab lists.
        assertEquals(count(st.lbRecords, o -> ((State.LbRecord) o).userId == 1015 && ((State.LbRecord) o).type == 1), used.getCount());

        ((RadioButton) wallet.findViewById(R.id.mRbCoupon)).setChecked(true);
        View coupons = view(wallet.coupon);
        // The seeded state gives this user exactly two coupons, and the first row's title is
        // checked.
        StandIn.untilFrames(() -> rows(coupons, R.id.mLvBidCar).getCount() == 2);
        assertEquals("佣金抵扣券", text(rows(coupons, R.id.mLvBidCar).getView(0, null, null), R.id.mTvTitle));

        ((RadioButton) wallet.findViewById(R.id.mRbBidRedBag)).setChecked(true);
        View bags = view(wallet.bidRedBag);
        StandIn.untilFrames(() -> rows(bags, R.id.mLvBidCar).getCount() == 1);
        View bag = rows(bags, R.id.mLvBidCar).getView(0, null, null);
        // The coin count is saved before the claim so the growth can be measured; w is the live
        // wallet object, so later reads see the change.
        int lb = w.lbCoins;
        // The row comes from getView with no convertView, so it is a fresh view; the test relies
        // on its click listener to send the claim.
        bag.findViewById(R.id.mIvGetRedBag).performClick();
        StandIn.untilFrames(() -> rows(bags, R.id.mLvBidCar).getCount() == 1
                && text(rows(bags, R.id.mLvBidCar).getView(0, null, null), R.id.mTvState).equals("该红包已领取"));
        assertEquals(lb + 40, w.lbCoins);
        // Clicking the same row again must give the already-claimed toast and leave the coins
        // unchanged, which shows the packet pays only once.
        bag.findViewById(R.id.mIvGetRedBag).performClick();
        toast("该红包已领取");
        assertEquals(lb + 40, w.lbCoins);

        ((RadioButton) wallet.findViewById(R.id.rb_lu_bao_bi_tab)).setChecked(true);
        ((RadioButton) coins.findViewById(R.id.mRbLuBaoBiGet)).setChecked(true);
        // The coin pages live in the parent fragment's child manager; index 1 is the second page,
        // the records of coins earned.
        View got = view(shown(wallet.luBaoBiTabListFragment_parent.getChildFragmentManager(), LuBaoBiTabListFragment_tab.class, 1));
        // Pulling the list down reloads it and posts the totals again, so the total must reach the
        // claimed amount.
        pullDown(got.findViewById(R.id.mLvCard));
        StandIn.untilFrames(() -> text(coins, R.id.mTvLuBaoBiTotal).equals("" + (lb + 40)));
        ListView gotRows = got.findViewById(R.id.list_view);
        // The newest record, the red-packet claim, is expected in the first row.
        assertEquals("领取路宝红包", text(gotRows.getAdapter().getView(0, null, null), R.id.tv_price_cause));

        ((RadioButton) wallet.findViewById(R.id.mRbBankCash)).setChecked(true);
        View cash = view(wallet.cashFragment);
        // The amount goes through State.money before the unit is appended.
        StandIn.untilFrames(() -> text(cash, R.id.mTvCash).equals(State.money(w.deposit) + "元"));
        RecyclerView cashRows = cash.findViewById(R.id.mRecyclerView);
        assertEquals(count(st.depositRecords, o -> ((State.DepositRecord) o).userId == 1015), cashRows.getAdapter().getItemCount());
    }

    /** The bank-card tab lists the cards and unbinds the credit card after the confirmation. */
    @Test
    public void bankCards() {
        State st = StandIn.start();
        StandIn.login("13800000015", "151515");
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        ((RadioButton) wallet.findViewById(R.id.mRbBankCard)).setChecked(true);
        View cards = view(shown(wallet.getSupportFragmentManager(), MyBankCardListFragment.class, 0));
        // Only debit cards are counted from state; the summary must show one credit card alongside
        // them.
        int debit = count(st.bankCards, o -> ((State.BankCard) o).userId == 1015 && ((State.BankCard) o).payType.equals("DEBITCARD"));
        StandIn.untilFrames(() -> text(cards, R.id.mTvCardNum).equals("已添加1张信用卡，" + debit + "张储蓄卡"));
        Adapter rows = rows(cards, R.id.mLvCard);
        int credit = 0;
        // Walks the rows to the first one whose type label is the credit card. If there is none,
        // getView is eventually asked for an out-of-range position and throws.
        while (!text(rows.getView(credit, null, null), R.id.mTvCardType).equals("信用卡")) {
            credit++;
        }
        // Deleting asks for confirmation; the summary and the state must then both show no credit
        // card.
        rows.getView(credit, null, null).findViewById(R.id.mTvDel).performClick();
        tapInDialog("确定");
        StandIn.untilFrames(() -> text(cards, R.id.mTvCardNum).equals("已添加0张信用卡，" + debit + "张储蓄卡"));
        assertEquals(0, count(st.bankCards, o -> ((State.BankCard) o).userId == 1015 && ((State.BankCard) o).payType.equals("CREDITCARD")));
    }

    /** Points after a sign-in in the hall: the total, the earned record on top, and the redeemed list. */
    @Test
    public void points() {
        State st = StandIn.start();
        RespLogin login = StandIn.login("13800000015", "151515");
        Map<String, String> params = new HashMap<>();
        params.put("sessionKey", login.getSessionKey());
        // The sign-in is sent directly with the session key before the screen opens, so the
        // screen's first load already includes it.
        HttpUtils.sendGet(Config.Url.SEND_SIGNIN, params);
        // The total is read after the sign-in, so it includes the points just earned.
        int total = st.accountById(1015).integralNum;
        IntegralDetailActivity screen = Robolectric.buildActivity(IntegralDetailActivity.class).setup().get();
        StandIn.untilFrames(() -> text(screen, R.id.mTvLeftAmount).equals("" + total));
        // Integer division rounds the total down to a multiple of 100: 1234 shows 1200.
        assertEquals("" + total / 100 * 100, text(screen, R.id.mTvRightAmount));
        View earned = view(shown(screen.getSupportFragmentManager(), ObtainIntegralFragment.class, 0));
        StandIn.untilFrames(() -> rows(earned, R.id.mLvBidCar).getCount() == 2);
        // The sign-in's 5 points are expected as the top earned record.
        assertEquals("+5", text(rows(earned, R.id.mLvBidCar).getView(0, null, null), R.id.mTvIntegralCount));

        ((RadioButton) screen.findViewById(R.id.mRbExchangeIntegral)).setChecked(true);
        View redeemed = view(shown(screen.getSupportFragmentManager(), ExchangeIntegralFragment.class, 0));
        StandIn.untilFrames(() -> rows(redeemed, R.id.mLvBidCar).getCount() == 1);
        assertEquals("-100", text(rows(redeemed, R.id.mLvBidCar).getView(0, null, null), R.id.mTvIntegral));
    }

    /** Membership: the rights left in the wallet, the upgrade target from the user's deals, the rights page. */
    @Test
    public void memberRights() {
        State st = StandIn.start();
        StandIn.login("13800000015", "151515");
        MemberRightsActivity screen = Robolectric.buildActivity(MemberRightsActivity.class).setup().get();
        RecyclerView rights = screen.findViewById(R.id.mRvRights);
        StandIn.untilFrames(() -> rights.getAdapter() != null);
        // Builds a holder by hand with view type 0 and binds position 1. The item can then be read
        // whether or not the list has laid out its children.
        RecyclerView.ViewHolder send = rights.getAdapter().createViewHolder(rights, 0);
        rights.getAdapter().bindViewHolder(send, 1);
        assertEquals("送车服务", text(send.itemView, R.id.mTvRightsName));
        assertEquals("剩余" + st.wallet(1015).sendCarRights + "次", text(send.itemView, R.id.mTvRightsCount));
        View upgrade = view(shown(screen.getSupportFragmentManager(), MemberRelegationFragment.class, 0));
        assertEquals("升级至银牌会员", text(upgrade, R.id.mTvUpgradeLevel));
        // The deal count comes from the user's deals in state.
        assertEquals("已成交台次：" + st.dealsOf(1015).size(), text(upgrade, R.id.mTvHaveDealNum));

        screen.findViewById(R.id.mTvSettings).performClick();
        // The settings link opens a web page whose address is in the target_url extra. The page is
        // fetched directly and must contain the rights title.
        String page = shadowOf(screen).getNextStartedActivity().getStringExtra("target_url");
        assertTrue(HttpUtils.sendGet(page, null).contains("会员权益"));
    }

    /** The old coupon list, started by the host: counts per state and the unused coupons grouped by value and date. */
    @Test
    public void oldCouponList() {
        StandIn.start();
        StandIn.login("13800000015", "151515");
        CouponActivity screen = Robolectric.buildActivity(CouponActivity.class).setup().get();
        // The radio labels carry each state's count in parentheses.
        StandIn.untilFrames(() -> text(screen, R.id.mRbUnused).equals("未使用(2)"));
        assertEquals("已使用(1)", text(screen, R.id.mRbUsed));
        // The two unused coupons share a value and a date, so they form one group that reports two
        // coupons.
        Adapter groups = rows(screen.getWindow().getDecorView(), R.id.mLlContainer);
        assertEquals(1, groups.getCount());
        assertEquals("2张", text(groups.getView(0, null, null), R.id.mTvCouponNum));
    }
}
