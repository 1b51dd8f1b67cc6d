/*
 * Robolectric tests of the auction hall tab against the StandIn server: the round list and its
 * counts, a round's car list with paging, filters and following, a round's agreement, the daily
 * sign-in, the pick-car list, and the direct and partner lists. hall opens the tab for a phone
 * number, tap and round open a round, and HomeJobsTest.open builds whichever screen a tap started.
 * Expected sets of auction or car ids are built from the server's State while holding its lock,
 * then compared with the lists as TreeSets once untilFrames has delivered the replies. Tests that
 * add to State remove those additions again: manyRoundsAreListedOnce in a finally block, the
 * partner test at its end.
 */
package com.belvavia.buyer.fragment;

import static com.belvavia.buyer.fragment.HomeJobsTest.open;
import static com.belvavia.buyer.fragment.HomeJobsTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.widget.TextView;

import com.belvavia.buyer.Config;
import com.belvavia.buyer.activity.CommonWebViewActivity;
import com.belvavia.buyer.activity.HuoBanPaiListActivity;
import com.belvavia.buyer.activity.PickCarActivity;
import com.belvavia.buyer.activity.ZhiPaiListActivity;
import com.belvavia.buyer.model.ZhiPai_List_Model;
import com.belvavia.buyer.utils.SharedPreferencesUtil;

import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.belvavia.buyer.R;
import com.belvavia.buyer.StandIn;
import com.belvavia.buyer.activity.AttentionCarActivity;
import com.belvavia.buyer.activity.AuctionHallActivity;
import com.belvavia.buyer.activity.HomeMainActivity;
import com.belvavia.buyer.activity.LoginActivity;
import com.belvavia.buyer.model.FilterBrandItem;
import com.belvavia.buyer.model.FilterSeriesModel;
import com.belvavia.buyer.model.HallModel;
import com.belvavia.buyer.model.RespCarListModel;
import com.belvavia.buyer.model.RespLogin;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;

import server.State;

/** Auction-hall jobs (jobs.md area 3), from the hall tab of HomeMainActivity against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HallJobsTest {

    /** Logs in (password 121212), opens the hall tab and waits for its rounds. */
    static HallFragment hall(String phone) {
        // HomeJobsTest.home logs in with that phone and builds the home screen; a null phone is
        // how brandAndAreaFiltersNarrowTheListAndAGuestLogsInToFollow opens it as a guest.
        HomeMainActivity home = HomeJobsTest.home(phone);
        home.findViewById(R.id.mRbHall).performClick();
        // The hall fragment is added once its tab is tapped, and becomes the second fragment,
        // which is why it is read from index 1.
        StandIn.untilFrames(() -> home.getSupportFragmentManager().getFragments().size() == 2);
        HallFragment hall = (HallFragment) home.getSupportFragmentManager().getFragments().get(1);
        // The rounds come from a request, so the adapter fills only once its reply has been run on
        // the main looper.
        StandIn.untilFrames(() -> hall.mHallAdapter.getCount() > 0);
        return hall;
    }

    /** Taps the round of that name. */
    static void tap(HallFragment hall, String roundName) {
        ListView list = hall.mUptrHall.getUltraPullToRefreshListView();
        for (int i = 0; i < hall.mHallAdapter.getCount(); i++) {
            if (((HallModel) hall.mHallAdapter.getItem(i)).getRoundName().equals(roundName)) {
                // The adapter index is passed as both the list position and the id, with no row
                // view.
                list.performItemClick(null, i, i);
                return;
            }
        }
        // A round that is not listed fails the test instead of silently tapping nothing.
        throw new AssertionError(roundName + " not listed");
    }

    /** The round's car list screen, as tapping the round in the hall opens it, with its first page shown. */
    static AuctionHallFragment round(HallFragment hall, String roundName) {
        tap(hall, roundName);
        AuctionHallActivity screen = open(hall.getActivity(), AuctionHallActivity.class);
        AuctionHallFragment cars = (AuctionHallFragment) screen.getSupportFragmentManager().findFragmentById(R.id.mRlContainer);
        // The car list is loaded by a request started when the screen opens.
        StandIn.untilFrames(() -> cars.mList.size() > 0);
        return cars;
    }

    /** No request of the app is on its way (HttpWrapper names each request thread with a UUID). */
    static boolean quiet() {
        // Returns false as soon as any live thread has a name in the 8-4-4-4-12 hex UUID shape.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.isAlive() && t.getName().matches("\\p{XDigit}{8}-\\p{XDigit}{4}-\\p{XDigit}{4}-\\p{XDigit}{4}-\\p{XDigit}{12}")) {
                return false;
            }
        }
        return true;
    }

    /** As the pull-up gesture at the list's end does. */
    static void pullUp(PullToRefreshBase<?> list) throws Exception {
        // The listener field is private to the pull-to-refresh library, so it is read by
        // reflection, and onPullUpToRefresh is called as the gesture would call it.
        Field f = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        f.setAccessible(true);
        ((PullToRefreshBase.OnRefreshListener2) f.get(list)).onPullUpToRefresh(list);
    }

    /** The hall's row of that round, as the list draws it. */
    static View row(HallFragment hall, String roundName) {
        for (int i = 0; i < hall.mHallAdapter.getCount(); i++) {
            if (((HallModel) hall.mHallAdapter.getItem(i)).getRoundName().equals(roundName)) {
                // Passing a null convertView makes the adapter build a fresh row, so the row's
                // texts and visibilities reflect the round's current data.
                return hall.mHallAdapter.getView(i, null, hall.mUptrHall.getUltraPullToRefreshListView());
            }
        }
        throw new AssertionError(roundName + " not listed");
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void roundsAreListedWithTheirCarCounts() {
        State st = StandIn.start();
        HallFragment hall = hall("13800001412");
        View thursday = row(hall, "周四测试专场");
        // This is a 12-car round, of which carsOfARoundPageFilterAndFollow later finds 10 on the
        // first page.
        assertEquals("共12辆车", text(thursday, R.id.mTvHallActionCarCount));
        assertEquals("现场拍", text(thursday, R.id.mTvHallActionType));
        assertEquals(View.VISIBLE, thursday.findViewById(R.id.ll_time).getVisibility());
        View direct = row(hall, "直拍专区");
        long quoting;
        synchronized (st) {
            // The count is taken under the State lock because server threads change State; it is
            // the number of direct cars of kind 1 in state 1.
            quoting = st.directCars.stream().filter(d -> d.kind == 1 && d.state == 1).count();
        }
        assertEquals("共" + quoting + "辆车", text(direct, R.id.mTvHallActionCarCount));
        assertEquals("直拍", text(direct, R.id.mTvHallActionType));
        // The direct zone's row hides its time row, while the on-site round above shows it.
        assertEquals(View.GONE, direct.findViewById(R.id.ll_time).getVisibility());
    }

    /** Thirty rounds more than the stand-in holds come in the hall's one reply; scrolling to the list's end lists none twice. */
    @Test
    public void manyRoundsAreListedOnce() throws Exception {
        State st = StandIn.start();
        List<State.Round> rounds = new ArrayList<>();
        List<State.Car> cars = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            State.Round round = new State.Round();
            round.roundId = 9300 + i;
            round.roundName = "加场" + i;
            // Each added round starts a day (86400000 ms) from now, and each gets one car in state
            // "0".
            round.startAt = System.currentTimeMillis() + 86400000L;
            rounds.add(round);
            State.Car car = new State.Car();
            car.auctionId = 93000 + i;
            car.roundId = round.roundId;
            car.state = "0";
            cars.add(car);
        }
        synchronized (st) {
            st.rounds.addAll(rounds);
            st.cars.addAll(cars);
        }
        try {
            HallFragment hall = hall("13800001412");
            int listed = hall.mHallAdapter.getCount();
            // More than 30 rows means the added rounds and the seeded ones all came in the first
            // reply.
            assertTrue(listed > 30);
            ListView list = hall.mUptrHall.getUltraPullToRefreshListView();
            Field f = AbsListView.class.getDeclaredField("mOnScrollListener");
            f.setAccessible(true);
            // The list's scroll listener is private to AbsListView, so it is read by reflection
            // and fed a scroll that shows the last 5 rows, followed by an idle state, as a scroll
            // to the end would.
            AbsListView.OnScrollListener scroll = (AbsListView.OnScrollListener) f.get(list);
            scroll.onScroll(list, list.getCount() - 5, 5, list.getCount());
            scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            // The first wait lets any load-more request finish. The second runs exactly one more
            // round, so the posted handling of its reply has happened before the count is checked.
            StandIn.untilFrames(StandIn::noRequestsRunning);
            StandIn.untilFrames(() -> true);
            assertEquals(listed, hall.mHallAdapter.getCount());
        } finally {
            // Removing the added rounds and cars restores the seeded State for the tests that
            // follow.
            synchronized (st) {
                st.rounds.removeAll(rounds);
                st.cars.removeAll(cars);
            }
        }
    }

    /** The auction ids the list shows. */
    static Set<Integer> shown(AuctionHallFragment cars) {
        // A TreeSet ignores order and duplicates, so the comparison is about which cars are shown,
        // not in what order.
        Set<Integer> ids = new TreeSet<>();
        for (RespCarListModel m : cars.mList) {
            ids.add(m.getAuctionId());
        }
        return ids;
    }

    /** The auction ids of round 20's open cars that meet the test. */
    static Set<Integer> round20(State st, Predicate<State.Car> test) {
        // Round 20 is the round listed as 周四测试专场, as
        // pickCarListsEveryRoundsCarsAndNarrowsToChosenRounds checks through getRoundId.
        Set<Integer> ids = new TreeSet<>();
        synchronized (st) {
            for (State.Car c : st.cars) {
                if (c.roundId == 20 && test.test(c)) {
                    ids.add(c.auctionId);
                }
            }
        }
        return ids;
    }

    /** Taps the row's follow icon, as the list shows it. */
    static void follow(BuyerListFragment<?> cars, int row) {
        // The refreshable list wraps its adapter in a HeaderViewListAdapter. Building the row from
        // the wrapped adapter with the row index gives a row whose follow icon is bound to that
        // car.
        ListView list = cars.mListView.getRefreshableView();
        ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(row, null, list)
                .findViewById(R.id.mIvAttention).performClick();
    }

    @Test
    public void carsOfARoundPageFilterAndFollow() throws Exception {
        State st = StandIn.start();
        AuctionHallFragment cars = round(hall("13800001412"), "周四测试专场");
        // The first page holds 10 of the round's 12 cars; the pull-up below loads the other 2.
        assertEquals(10, cars.mList.size());
        // a key other than back, such as volume, leaves the screen open
        cars.getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertFalse(cars.getActivity().isFinishing());
        pullUp(cars.mListView);
        StandIn.untilFrames(() -> cars.mList.size() == 12);
        // 筛选: price 2-5万 and the on-site source
        cars.getActivity().findViewById(R.id.mLlFilterSecond).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The two tags select the price band and the source, which the expected set matches as
        // money 2 and source 1.
        popup.findViewWithTag("102").performClick();
        popup.findViewWithTag("401").performClick();
        popup.findViewById(R.id.mBtnConfirmCondition).performClick();
        Set<Integer> expected = round20(st, c -> c.money == 2 && c.source == 1);
        StandIn.untilFrames(() -> shown(cars).equals(expected));
        // follow the first, which the followed list then shows; then unfollow it
        int id = cars.mList.get(0).getAuctionId();
        follow(cars, 0);
        // The follow state is checked on the list first, then on the server, and then through
        // AttentionCarActivity's list, which must hold exactly that car.
        StandIn.untilFrames(() -> cars.mList.get(0).getIsAttention() == 1);
        assertTrue(st.isFollowed(1412, id));
        AttentionCarFragment followed = (AttentionCarFragment) Robolectric.buildActivity(AttentionCarActivity.class).setup().get()
                .getSupportFragmentManager().findFragmentById(R.id.mRlContainer);
        StandIn.untilFrames(() -> followed.mList.size() == 1 && followed.mList.get(0).getAuctionId() == id);
        follow(cars, 0);
        StandIn.untilFrames(() -> cars.mList.get(0).getIsAttention() == 0);
        assertFalse(st.isFollowed(1412, id));
        // the first tap on the title icon switches to the big rows, and the choice is kept
        cars.getActivity().findViewById(R.id.mTvSettings).performClick();
        // The first tap sets hallIsBig to true; its default when unset is false.
        assertTrue(SharedPreferencesUtil.getInstance(cars.getActivity()).getBoolean("hallIsBig", false));
    }

    /** The row of that text in a list of the filter popups, tapped once the list's reply has brought it. */
    static void pick(View popup, int listId, String text) {
        ListView list = popup.findViewById(listId);
        // Returning true right after the click makes the click happen exactly once, on the first
        // round where the row exists. Items that are not FilterBrandItem are cast to
        // FilterSeriesModel, so any other item type would throw.
        StandIn.untilFrames(() -> {
            ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
            for (int i = 0; i < rows.getCount(); i++) {
                Object item = rows.getItem(i);
                String name = item instanceof FilterBrandItem ? ((FilterBrandItem) item).getBrandName() : ((FilterSeriesModel) item).getSerialName();
                if (text.equals(name)) {
                    rows.getView(i, null, list).performClick();
                    return true;
                }
            }
            return false;
        });
    }

    /** The check box of that text in a view tree, or null. */
    static CheckBox box(View v, String text) {
        // The search is depth first and returns the first matching check box in child order;
        // contentEquals compares the text as a CharSequence.
        if (v instanceof CheckBox && text.contentEquals(((CheckBox) v).getText())) {
            return (CheckBox) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            CheckBox b = box(((ViewGroup) v).getChildAt(i), text);
            if (b != null) {
                return b;
            }
        }
        return null;
    }

    @Test
    public void brandAndAreaFiltersNarrowTheListAndAGuestLogsInToFollow() {
        State st = StandIn.start();
        AuctionHallFragment cars = round(hall("13800001412"), "周四测试专场");
        cars.getActivity().findViewById(R.id.mLlFilterFirst).performClick();
        View brands = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pick(brands, R.id.mLvBrand, "丰田");
        pick(brands, R.id.mLvSeries, "卡罗拉");
        StandIn.untilFrames(() -> shown(cars).equals(round20(st, c -> c.serialId == 201)));
        cars.getActivity().findViewById(R.id.mLlFilterThired).performClick();
        View areas = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        StandIn.untilFrames(() -> box(areas, "北京") != null);
        box(areas, "北京").performClick();
        areas.findViewById(R.id.mBtnConfirmArea).performClick();
        // The area filter narrows the brand result further: series 201 and location 3.
        StandIn.untilFrames(() -> shown(cars).equals(round20(st, c -> c.serialId == 201 && c.locationId == 3)));

        // Clearing the login lets hall(null) open the hall as a guest.
        RespLogin.clearLogin(RuntimeEnvironment.getApplication());
        AuctionHallFragment guest = round(hall(null), "周四测试专场");
        int id = guest.mList.get(1).getAuctionId();
        follow(guest, 1);
        // A follow tap by a guest starts LoginActivity with request Code 18 instead of sending the
        // follow.
        Intent login = started(guest.getActivity(), LoginActivity.class);
        assertEquals(18, login.getIntExtra("Code", 0));
        StandIn.login("13800001612", "121212");
        // After logging in as 1612, the test returns result code 18 to the list screen, as
        // LoginActivity would on success, and the follow the guest asked for must then reach the
        // server for user 1612.
        shadowOf(guest.getActivity()).receiveResult(login, 18, login);
        StandIn.untilFrames(() -> st.isFollowed(1612, id));
        // the list the sign-in reloads is answered here, not while the next test starts
        StandIn.untilFrames(StandIn::noRequestsRunning);
    }

    @Test
    public void aRoundsAgreementIsAcceptedBeforeEntering() {
        State st = StandIn.start();
        HallFragment hall = hall("13800001612");
        tap(hall, "周四协议专场");
        CommonWebViewActivity page = open(hall.getActivity(), CommonWebViewActivity.class);
        // A round with an agreement opens the web page with sign 3, loading the agreement URL for
        // its code, A21.
        assertEquals(3, page.getIntent().getIntExtra("special_sign", 0));
        assertEquals(Config.URL_Root + "Help/AuctionAgreement.html?agreementCode=A21",
                shadowOf((WebView) page.findViewById(R.id.mWebView)).getLastLoadedUrl());
        page.findViewById(R.id.mTvAttention).performClick();
        StandIn.untilFrames(page::isFinishing);
        assertTrue(st.agreed.contains("1612:A21"));
        // The round id extra is read under the key named by the string resource, the same key the
        // page puts it under.
        assertEquals(21, started(page, AuctionHallActivity.class).getIntExtra(page.getString(R.string.hall_list_extra_roundid), 0));
        // accepted once: the next tap enters at once
        tap(hall, "周四协议专场");
        started(hall.getActivity(), AuctionHallActivity.class);
    }

    static DialogSignInFragment signIn(AuctionHallFragment cars) {
        // The sign-in dialog is added as a child fragment tagged "sign" after the list loads, so
        // its appearance is waited for.
        StandIn.untilFrames(() -> cars.getChildFragmentManager().findFragmentByTag("sign") != null);
        return (DialogSignInFragment) cars.getChildFragmentManager().findFragmentByTag("sign");
    }

    @Test
    public void dailySignInPaysOnceADay() {
        State st = StandIn.start();
        HallFragment hall = hall("13800001512");
        // two lists of the round are open, each offering the day's sign-in
        DialogSignInFragment first = signIn(round(hall, "周四测试专场"));
        DialogSignInFragment second = signIn(round(hall, "周四测试专场"));
        first.getView().findViewById(R.id.mBtnSignIn).performClick();
        TextView title = first.getView().findViewById(R.id.mTvSignTitle);
        StandIn.untilFrames(() -> "签到成功".contentEquals(title.getText()));
        assertEquals("获得5积分", ((TextView) first.getView().findViewById(R.id.mTvSignIntegral)).getText().toString());
        State.Account a = st.account("13800001512");
        // The account goes from 100 to 105 points, the 5 the dialog shows.
        assertEquals(105, a.integralNum);
        second.getView().findViewById(R.id.mBtnSignIn).performClick();
        StandIn.untilFrames(() -> "今天已签到".equals(ShadowToast.getTextOfLatestToast()));
        // The second list's tap is refused with 今天已签到, leaving the points at 105 and the day count
        // at 1.
        assertEquals(105, a.integralNum);
        assertEquals(1, a.signDays);
    }

    @Test
    public void pickCarListsEveryRoundsCarsAndNarrowsToChosenRounds() {
        State st = StandIn.start();
        StandIn.login("13800001412", "121212");
        PickCarActivity pick = Robolectric.buildActivity(PickCarActivity.class).setup().get();
        PickCarListFragment cars = (PickCarListFragment) pick.getSupportFragmentManager().findFragmentById(R.id.mRlContainer);
        // Waiting for quiet as well means no late reply can replace the list after the filter is
        // applied.
        StandIn.untilFrames(() -> cars.mList.size() == 10 && quiet());
        pick.findViewById(R.id.mLlFilterSecond).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        StandIn.untilFrames(() -> box(popup, "周四测试专场") != null);
        box(popup, "周四测试专场").performClick();
        popup.findViewById(R.id.mBtnConfirmCondition).performClick();
        // The size alone is not enough: every car must also come from round 20.
        StandIn.untilFrames(() -> cars.mList.size() == 10 && cars.mList.stream().allMatch(m -> m.getRoundId() == 20));
        follow(cars, 0);
        StandIn.untilFrames(() -> cars.mList.get(0).getIsAttention() == 1);
        assertTrue(st.isFollowed(1412, cars.mList.get(0).getAuctionId()));
        follow(cars, 0);
        StandIn.untilFrames(() -> cars.mList.get(0).getIsAttention() == 0);
        pick.findViewById(R.id.mTvSettings).performClick();
        assertTrue(SharedPreferencesUtil.getInstance(pick).getBoolean("pickIsBig", false));
    }

    /** The direct or partner list from its hall entry, after accepting its rules page. */
    static BuyerListFragment<ZhiPai_List_Model> directList(HallFragment hall, String entry, Class<? extends Activity> screen, int sign) {
        tap(hall, entry);
        Activity list = open(hall.getActivity(), screen);
        CommonWebViewActivity rules = open(list, CommonWebViewActivity.class);
        // The direct list must open its rules with sign 5 and the partner list with sign 6.
        assertEquals(sign, rules.getIntent().getIntExtra("special_sign", 0));
        rules.findViewById(R.id.mTvAttention).performClick();
        // Agreement with these signs finishes the page at once, so no wait is needed before the
        // list loads.
        assertTrue(rules.isFinishing());
        @SuppressWarnings("unchecked")
        BuyerListFragment<ZhiPai_List_Model> cars = (BuyerListFragment<ZhiPai_List_Model>)
                ((FragmentActivity) list).getSupportFragmentManager().findFragmentById(R.id.fragment_zhi_pai_list);
        StandIn.untilFrames(() -> cars.mList.size() > 0);
        return cars;
    }

    static Set<Integer> carIds(List<ZhiPai_List_Model> list) {
        Set<Integer> ids = new TreeSet<>();
        list.forEach(m -> ids.add(m.getCarId()));
        return ids;
    }

    /** The stand-in's direct (kind 1) or partner (kind 2) cars, those with the flag (data.json "directCarExtras") if given. */
    static Set<Integer> directCars(State st, int kind, String flag) {
        Set<Integer> ids = new TreeSet<>();
        synchronized (st) {
            for (State.DirectCar d : st.directCars) {
                // With no flag every car counts. Otherwise a car counts when any entry of
                // directCarExtras has its carId and that flag set to 1; for example, an entry
                // {carId 302, freeShipping 1} admits car 302 under "freeShipping".
                boolean flagged = flag == null;
                for (JsonElement e : st.seedList("directCarExtras")) {
                    JsonObject x = e.getAsJsonObject();
                    flagged |= flag != null && x.get("carId").getAsInt() == d.carId && x.has(flag) && x.get(flag).getAsInt() == 1;
                }
                if (d.kind == kind && flagged) {
                    ids.add(d.carId);
                }
            }
        }
        return ids;
    }

    @Test
    public void directAndPartnerListsShowTheirRulesAndFilter() {
        State st = StandIn.start();
        HallFragment hall = hall("13800001412");
        BuyerListFragment<ZhiPai_List_Model> direct = directList(hall, "直拍专区", ZhiPaiListActivity.class, 5);
        assertTrue(SharedPreferencesUtil.getInstance(hall.getActivity()).getBoolean(Config.ZHI_PAI_AGREEMENT, false));
        StandIn.untilFrames(() -> carIds(direct.mList).equals(directCars(st, 1, null)) && quiet());
        // iv_right opens the filter panel, and tv_shai_xuan_04 chooses the free shipping filter.
        direct.getView().findViewById(R.id.iv_right).performClick();
        direct.getView().findViewById(R.id.tv_shai_xuan_04).performClick();
        StandIn.untilFrames(() -> carIds(direct.mList).equals(directCars(st, 1, "freeShipping")));
        // no direct car is quick (秒拍): the rows go and the empty view shows
        direct.getView().findViewById(R.id.tv_shai_xuan_05).performClick();
        StandIn.untilFrames(() -> direct.mList.isEmpty() && direct.mViewNeterror.isShown());

        // partner filters go by the user's own quote: 已报价 lists the car quoted on
        synchronized (st) {
            // A quote of 50000 by user 1412 on car 302 makes it the only car the 已报价 filter should
            // list; the quote is removed at the end of the test.
            st.directCar(302).quotes.put(1412, 50000);
        }
        BuyerListFragment<ZhiPai_List_Model> partner = directList(hall, "伙伴拍专区", HuoBanPaiListActivity.class, 6);
        StandIn.untilFrames(() -> carIds(partner.mList).equals(directCars(st, 2, null)) && quiet());
        partner.getView().findViewById(R.id.iv_right).performClick();
        // tv_shai_xuan_02 is the 已报价 filter.
        partner.getView().findViewById(R.id.tv_shai_xuan_02).performClick();
        StandIn.untilFrames(() -> carIds(partner.mList).equals(Set.of(302)));
        synchronized (st) {
            st.directCar(302).quotes.remove(1412);
        }
    }
}
