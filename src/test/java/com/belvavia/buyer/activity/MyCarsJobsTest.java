/*
 * Drives the buyer's own-car screens under Robolectric against the server State that StandIn.start
 * returns. Each test logs user 1014 in, builds an activity, clicks its views, and then polls with
 * StandIn.untilFrames until the lists match what the State holds. The static helpers find list
 * rows past the header rows, read a fragment's live list, turn date wheels in popups, build the
 * activity a screen asked to start, and hand a finished picker's result back to its caller.
 * Assertions check both the text on screen and the State afterwards, such as followed flags, saved
 * conditions and liked settings.
 */
package com.belvavia.buyer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.base.utils.HttpUtils;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.StandIn;
import com.belvavia.buyer.custom.PayDetailDialog;
import com.belvavia.buyer.custom.UxinRangeBarNoDesc;
import com.belvavia.buyer.fragment.BuyerListFragment;
import com.belvavia.buyer.model.CommonBuyerProcess;
import com.belvavia.buyer.model.FavoriteCarList;
import com.belvavia.buyer.model.RespAuctionCarModel;
import com.belvavia.buyer.model.RespCarListModel;
import com.belvavia.buyer.utils.SharedPreferencesUtil;
import com.belvavia.buyer.utils.SocketUtils;
import com.belvavia.buyer.utils.dateSelector.WheelView;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;


import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.StandInServer;
import server.State;

/** Area 5 of jobs.md: followed cars, my bids, saved "cars I like" conditions, liked cars, won cars. User 1014 is this area's own. */
@RunWith(RobolectricTestRunner.class)
public class MyCarsJobsTest {

    /**
     * StandIn.start must come first because it yields the State that login and every later
     * assertion use; the returned State is the same object the server side mutates, so later reads
     * see its changes.
     */
    static State login() {
        State st = StandIn.start();
        StandIn.login("13800000014", "141414");
        // a fresh push connection, logged in as this user (the socket is a singleton of the process)
        SocketUtils.resetVariable();
        return st;
    }

    /**
     * An explicit intent for the given class, built on the application context and carrying no
     * extras; callers add extras with putExtra where a screen needs them.
     */
    static Intent screen(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** the view of the list's row i (after the list's header rows) */
    static View row(View list, int i) {
        // PullToRefreshListView is unwrapped to its inner ListView; any other view is cast
        // directly, so a non-ListView here throws ClassCastException.
        ListView lv = list instanceof PullToRefreshListView ? ((PullToRefreshListView) list).getRefreshableView() : (ListView) list;
        // The adapter builds a new row view (convertView null) instead of reading a laid-out
        // child, so rows off screen work too; the position skips headers, e.g. with one header, i
        // = 0 asks for adapter position 1.
        return lv.getAdapter().getView(i + lv.getHeaderViewsCount(), null, lv);
    }

    @SuppressWarnings("unchecked")
    static List<RespCarListModel> list(FragmentActivity a, int i) {
        // Flushes queued fragment transactions so fragments added by the activity's setup already
        // appear in getFragments, where index i follows the manager's order.
        a.getSupportFragmentManager().executePendingTransactions();
        // Returns the fragment's own mList rather than a copy, which is why the waits below can
        // poll it and see it change after each reply.
        return ((BuyerListFragment<RespCarListModel>) a.getSupportFragmentManager().getFragments().get(i)).mList;
    }

    /** the list's rows, without its header and footer rows */
    static int size(ListView lv) {
        // A null adapter (list not loaded yet) counts as 0; otherwise, e.g. 8 adapter items with 1
        // header and 1 footer give 6.
        return lv.getAdapter() == null ? 0 : lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    static String text(View row, int id) {
        // Throws if the row has no view with this id or if that view is not a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Followed cars: the list shows what the user follows, unfollowing removes the row, a proxy-price push updates a row. */
    @Test
    public void followedCars() {
        State st = login();
        // Both follow flags are set before the screen opens, so its first load already lists cars
        // 203 and 204.
        st.setFollowed(1014, 203, true);
        st.setFollowed(1014, 204, true);
        // Counts the push listeners before the screen connects; the wait below needs a higher
        // count so the price push is only sent once this screen's socket is listening.
        int sockets = StandInServer.listeners(1014);
        AttentionCarActivity a = Robolectric.buildActivity(AttentionCarActivity.class, screen(AttentionCarActivity.class)).setup().get();
        List<RespCarListModel> rows = list(a, 0);
        // rows is the fragment's live list, so this wait ends when the first reply has filled it.
        StandIn.untilFrames(() -> rows.size() == 2);
        View list = a.findViewById(R.id.mLvBidCar);
        assertEquals("宝马 3系 2017款 320Li 时尚型", text(row(list, 0), R.id.mTvCarName));

        // Row 0 is car 203; its follow icon unfollows it, which both shrinks the list and clears
        // the flag in State.
        row(list, 0).findViewById(R.id.mIvAttention).performClick();
        StandIn.untilFrames(() -> rows.size() == 1);
        assertEquals(204, rows.get(0).getAuctionId());
        assertFalse(st.isFollowed(1014, 203));

        // another bidder sets a higher proxy price on the followed car: the push raises the row's price
        StandIn.untilFrames(() -> StandInServer.listeners(1014) > sockets);
        // The new proxy price must beat both the start price and the current highest proxy price;
        // e.g. a start of 50000 and a high of 52000 give 53000.
        int price = Math.max((int) st.car(204).priceStart, st.agentHighPrice(st.car(204))) + 1000;
        Map<String, String> p = new HashMap<>();
        // The session belongs to a different account, so the push reaches user 1014 as another
        // bidder's move.
        p.put("sessionKey", st.newSession(st.account("13800001114")));
        p.put("roundId", "12");
        p.put("auctionId", "204");
        p.put("agentPrice", String.valueOf(price));
        // A result of 0 means the server accepted the proxy price; anything else fails here,
        // before the wait for the push.
        assertEquals(0, (int) CommonBuyerProcess.toCommonData(HttpUtils.sendPost(Config.Url.SETAGENTPRICE, p)).getResult());
        StandIn.untilFrames(() -> rows.get(0).getPriceStart() == price);
        // Prices show in units of 10000 with two decimals, e.g. 53000 becomes 53000 / 10000 =
        // 5.30, giving "5.30万元".
        assertEquals(String.format("%.2f", price / 10000f) + "万元", text(row(list, 0), R.id.mTvStartPrice));
        assertTrue(row(list, 0).findViewById(R.id.mTvCircle).getVisibility() == View.VISIBLE);

        // the title button switches to the big pictures, and the choice is kept
        a.findViewById(R.id.mTvSettings).performClick();
        // After the switch the big-picture list is fragment 1, and it reloads with the pushed
        // price still applied.
        List<RespCarListModel> big = list(a, 1);
        StandIn.untilFrames(() -> big.size() == 1 && big.get(0).getPriceStart() == price);
        // The default is false, so reading true proves the choice was written to the preferences.
        assertTrue(SharedPreferencesUtil.getInstance(a).getBoolean("attentionIsBig", false));
    }

    /** the window shown last (a popup) */
    static View topWindow() {
        // The window manager lists views in the order they were added, so the last one is the
        // popup that opened most recently.
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        return windows.get(windows.size() - 1);
    }

    /** turns a wheel of the date popup to the item, as a fling that settles there */
    static void turn(View pop, int wheel, int item) {
        ((WheelView) pop.findViewById(wheel)).setCurrentItem(item, true);
        // The paused main looper clock is moved forward one second so the animated scroll settles
        // on the item; confirming earlier could read a wheel that is still moving.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** picks a date with the popup's wheels (years from 2000, months and days from 1) */
    static void pickDate(View field, int year, int month, int day) {
        field.performClick();
        // A short idle lets the popup's window be added before topWindow reads the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View pop = topWindow();
        // Wheel indexes count from zero, so a year Y becomes item Y - 2000, and month 5 and day 31
        // become items 4 and 30.
        turn(pop, R.id.year, year - 2000);
        turn(pop, R.id.month, month - 1);
        turn(pop, R.id.day, day - 1);
        pop.findViewById(R.id.confirm).performClick();
    }

    static List<Integer> ids(List<RespCarListModel> rows) {
        // Keeps list order, so the equals checks in myBids compare order as well as contents.
        List<Integer> ids = new ArrayList<>();
        for (RespCarListModel r : rows) {
            ids.add(r.getAuctionId());
        }
        return ids;
    }

    /** My bids: the cars the user bid on, filtered by deal status, auction time (date wheels) and brand. */
    @Test
    public void myBids() {
        login();
        BidCarActivity a = Robolectric.buildActivity(BidCarActivity.class, screen(BidCarActivity.class)).setup().get();
        List<RespCarListModel> rows = list(a, 0);
        // User 1014 starts with seven bid cars in the unfiltered list.
        StandIn.untilFrames(() -> rows.size() == 7);

        // Ticking "not completed" leaves only car 247.
        a.findViewById(R.id.mCbCompleteN).performClick();
        StandIn.untilFrames(() -> ids(rows).equals(Arrays.asList(247)));
        a.findViewById(R.id.mCbCompleteY).performClick();
        // unticking "not completed" reloads too: both replies must be in before the next filter
        StandIn.untilFrames(StandIn::noRequestsRunning);
        StandIn.untilFrames(() -> rows.size() == 6);

        a.findViewById(R.id.mLlFilterSecond).performClick();
        pickDate(a.findViewById(R.id.mTvTimeFrom), 2024, 4, 1);
        pickDate(a.findViewById(R.id.mTvTimeTo), 2024, 5, 31);
        // The chosen date is shown without zero padding on month or day.
        assertEquals("2024-5-31", ((TextView) a.findViewById(R.id.mTvTimeTo)).getText().toString());
        a.findViewById(R.id.mBtTimeOk).performClick();
        // The time range, with the deal-status filter still set, leaves cars 242 and 243 in that
        // order.
        StandIn.untilFrames(() -> ids(rows).equals(Arrays.asList(242, 243)));

        // brand: the hot brand 丰田, all its series
        a.findViewById(R.id.mLlFilterThired).performClick();
        View brands = topWindow();
        ListView brandList = brands.findViewById(R.id.mLvBrand);
        // Adapter position 0 of the brand list holds the hot-brand block; this picks its second
        // hot brand.
        brandList.getAdapter().getView(0, null, brandList).findViewById(R.id.mLlBrandHot2).performClick();
        ListView series = brands.findViewById(R.id.mLvSeries);
        // The "all series" entry applies the brand with no series limit, which narrows the list to
        // car 242.
        series.getAdapter().getView(0, null, series).findViewById(R.id.mTvAllSeries).performClick();
        StandIn.untilFrames(() -> ids(rows).equals(Arrays.asList(242)));
        assertEquals("丰田", ((TextView) a.findViewById(R.id.mTvFilterThired)).getText().toString());
    }

    /** starts the screen the activity asked for, as Android would */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) {
        // getNextStartedActivity consumes the recorded intent, so a second call would see the next
        // one; if nothing was started, this throws a NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // The class is looked up by the component's name, so the built screen is whatever the
            // caller asked for; setup runs it through create, start and resume. A mismatch with T
            // only fails at the caller's assignment.
            return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** hands a finished picker's result back to the screen that started it, a second later */
    static void back(Activity caller, Activity picker) {
        // The picker must already have called finish, or there is no result to return yet.
        assertTrue(picker.isFinishing());
        // One second of looper time lets any delayed work the picker posted run before the result
        // is delivered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The picker's own starting intent is passed so Robolectric can match the request the
        // caller made when it started the picker.
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** drags the thumb at tick "from" of a range bar to tick "to" */
    static void drag(UxinRangeBarNoDesc bar, int ticks, int from, int to) {
        // r is 12 dp in pixels, the inset at each end of the bar, and ticks are spread evenly
        // between the insets; e.g. a width of 720 at density 2 gives r 24 and, with 21 ticks, a
        // step of (720 - 48) / 20 = 33.6.
        float r = 12 * bar.getResources().getDisplayMetrics().density;
        float step = (bar.getWidth() - 2 * r) / (ticks - 1);
        // A down at the start tick followed by an up at the target tick, with no move events
        // between them; with the numbers above, tick 20 is at x 696 and tick 3 at x 124.8.
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, r + from * step, 5, 0));
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, r + to * step, 5, 0));
    }

    /** Saved "cars I like" conditions: add (area, brand, type pickers), the matching cars, edit, the updated mark, delete. */
    @Test
    public void favouriteConditions() {
        State st = login();
        ActivityController<FavoriteCarActivity> screen = Robolectric.buildActivity(FavoriteCarActivity.class,
                screen(FavoriteCarActivity.class).putExtra("SOUCTTYPEKEY", 1)).setup();
        FavoriteCarActivity list = screen.get();
        // The inner ListView of the custom pull-to-refresh view; row and size work on it directly.
        ListView rows = list.mLvFavoriteCar.getUltraPullToRefreshListView();

        // add: 上海, 宝马 (all series), 二手车
        list.findViewById(R.id.mBtAdd).performClick();
        AddFavoriteCarActivity add = next(list);
        add.findViewById(R.id.mTvLocations).performClick();
        SelectAreaActicity areas = next(add);
        ListView groups = areas.findViewById(R.id.mLvFilterArea);
        // Waits until more than one area group has loaded, because group 1 is read next.
        StandIn.untilFrames(() -> size(groups) > 1);
        // Group row 1's grid of cities; its first cell is the one that shows as "上海" after
        // confirming.
        GridView east = row(groups, 1).findViewById(R.id.mGvFilterArea);
        east.getAdapter().getView(0, null, east).findViewById(R.id.mCbFilterAreaLocation).performClick();
        areas.findViewById(R.id.mBtnConfirmArea).performClick();
        back(add, areas);
        assertEquals("上海", text(add.getWindow().getDecorView(), R.id.mTvLocations));

        add.findViewById(R.id.mTvBrands).performClick();
        SelectBrandForLikeActivity brands = next(add);
        ListView brandList = brands.findViewById(R.id.mLvBrand);
        // Waits for the brand reply, so that row 0 after the headers exists.
        StandIn.untilFrames(() -> brandList.getAdapter().getCount() > 1);
        row(brandList, 0).performClick();
        ListView series = brands.findViewById(R.id.mLvSeries);
        series.getAdapter().getView(0, null, series).findViewById(R.id.mTvAllSeries).performClick();
        back(add, brands);
        // Type 2 is the only type ticked when the condition is saved.
        add.findViewById(R.id.mCbType2).performClick();
        add.findViewById(R.id.mBtOk).performClick();
        // The add screen finishes only after the save reply has arrived.
        StandIn.untilFrames(add::isFinishing);
        // Pausing and resuming the list screen makes it load the conditions again; the wait below
        // then sees the new row.
        screen.pause().resume();
        StandIn.untilFrames(() -> size(rows) == 1);
        assertEquals("宝马 3系 2017款 320Li 时尚型", text(row(rows, 0), R.id.mTvAuctionTitle));

        // edit: any brand, 事故车 instead of 二手车, up to 3万 -> the 朗逸 in 上海
        row(rows, 0).findViewById(R.id.mBtEdit).performClick();
        AddFavoriteCarActivity edit = next(list);
        // The edit screen fills its fields from the saved condition after a reply, so nothing is
        // changed until that has arrived.
        StandIn.untilFrames(() -> "上海".equals(text(edit.getWindow().getDecorView(), R.id.mTvLocations)));
        edit.findViewById(R.id.mTvBrands).performClick();
        SelectBrandForLikeActivity anyBrand = next(edit);
        ListView brandList2 = anyBrand.findViewById(R.id.mLvBrand);
        StandIn.untilFrames(() -> brandList2.getAdapter().getCount() > 1);
        // Raw adapter position 0 of the brand list holds the "all brands" entry, which drops the
        // brand limit.
        brandList2.getAdapter().getView(0, null, brandList2).findViewById(R.id.mTvAllBrands).performClick();
        back(edit, anyBrand);
        // Unticks type 2 and then ticks type 1, so only type 1 is saved.
        edit.findViewById(R.id.mCbType2).performClick();
        edit.findViewById(R.id.mCbType1).performClick();
        // On a 21-tick price bar the thumb moves from tick 20 to tick 3, which the label reads as
        // "3万以内".
        drag(edit.rsbJiaGe, 21, 20, 3);
        assertEquals("3万以内", edit.mTvPrice.getText().toString());
        edit.findViewById(R.id.mBtOk).performClick();
        StandIn.untilFrames(edit::isFinishing);
        screen.pause().resume();
        StandIn.untilFrames(() -> size(rows) == 1 && text(row(rows, 0), R.id.mTvAuctionTitle).startsWith("大众 朗逸"));
        JsonObject saved = st.favConditions.get(1014).get(0);
        // The price limit is stored as the range string "0_3", inside a JSON array.
        assertEquals("[\"0_3\"]", saved.getAsJsonObject("condition").get("money").toString());

        // the cars of the condition; opening them clears its "updated" mark
        assertEquals("1", saved.get("isUpdate").getAsString());
        row(rows, 0).findViewById(R.id.mLlIsUpdate).performClick();
        FavoriteCarMoreActivity more = next(list);
        ListView cars = more.mLvFavoriteCar.getUltraPullToRefreshListView();
        // Waits for both the car list and the server-side flag to clear, because they come back in
        // separate replies.
        StandIn.untilFrames(() -> size(cars) > 0 && "0".equals(saved.get("isUpdate").getAsString()));
        assertEquals(1, size(cars));
        // Adapter positions count the header rows, so the first car is at getHeaderViewsCount.
        assertEquals(204, ((FavoriteCarList) cars.getAdapter().getItem(cars.getHeaderViewsCount())).getAuctionId());
        assertEquals(3, more.mNotClickTag.getChildCount());

        // delete
        row(rows, 0).findViewById(R.id.mBtDelete).performClick();
        // The delete confirmation is the latest dialog, and its right button confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.mBtnRight).performClick();
        StandIn.untilFrames(() -> st.favConditions.get(1014).isEmpty() && size(rows) == 0);
    }

    /** The area picker, opened with an area already chosen, is confirmed before the area list arrives: the area comes back. */
    @Test
    public void areaConfirmedBeforeListArrives() {
        State st = login();
        // The screen opens with one area already chosen, passed as a JSON array in the extra.
        Intent open = screen(SelectAreaActicity.class).putExtra("FILTERAREA", "[{\"locationId\":\"7\",\"locationName\":\"上海\"}]");
        SelectAreaActicity areas;
        // the stand-in answers no request while the test holds its state
        synchronized (st) {
            areas = Robolectric.buildActivity(SelectAreaActicity.class, open).setup().get();
            areas.findViewById(R.id.mBtnConfirmArea).performClick();
        }
        assertTrue(areas.isFinishing());
        // Confirming before the list arrives still returns the preset area rather than an empty
        // choice.
        assertTrue(shadowOf(areas).getResultIntent().getStringExtra("FILTERAREA").contains("上海"));
    }

    /** Recommended and liked cars: setting the liked area and brand (pickers) fills the liked list with matching cars. */
    @Test
    public void likedCars() {
        State st = login();
        RecommendCarActivity a = Robolectric.buildActivity(RecommendCarActivity.class,
                screen(RecommendCarActivity.class).putExtra("SOUCTTYPEKEY", 2)).setup().get();
        ListView recommended = a.mLvRecommendCar.getUltraPullToRefreshListView();
        StandIn.untilFrames(() -> size(recommended) > 0);
        // No recommended car may be one the user already follows.
        for (int i = 0; i < size(recommended); i++) {
            RespCarListModel car = (RespCarListModel) recommended.getAdapter().getItem(i + recommended.getHeaderViewsCount());
            assertFalse(st.isFollowed(1014, car.getAuctionId()));
        }

        a.findViewById(R.id.mBtLike).performClick();
        a.findViewById(R.id.mTvSettings).performClick();
        // the saved settings (none yet) fill the panel; a later reply would drop the picks made meanwhile
        StandIn.untilFrames(() -> a.respNoneSettings);
        a.findViewById(R.id.mTvLocations).performClick();
        LikeCarLocationActivity areas = next(a);
        ListView groups = areas.findViewById(R.id.mLvCitys);
        // Waits for all three city groups, because group row 2 is read next.
        StandIn.untilFrames(() -> size(groups) == 3);
        GridView south = row(groups, 2).findViewById(R.id.mGvCitys);
        ((CompoundButton) south.getAdapter().getView(0, null, south).findViewById(R.id.mCbCity)).setChecked(true);
        areas.findViewById(R.id.mBtOk).performClick();
        back(a, areas);
        assertEquals("广州", text(a.getWindow().getDecorView(), R.id.mTvLocations));

        a.findViewById(R.id.mTvBrands).performClick();
        SelectBrandActivity brands = next(a);
        ListView brandList = brands.findViewById(R.id.mLvBrand);
        StandIn.untilFrames(() -> size(brandList) > 0);
        brandList.getAdapter().getView(0, null, brandList).findViewById(R.id.mLlBrandHot2).performClick();
        // Series row 1 past the headers is a single series, which shows as "丰田/凯美瑞".
        row(brands.findViewById(R.id.mLvSeries), 1).performClick();
        back(a, brands);
        assertEquals("丰田/凯美瑞", text(a.getWindow().getDecorView(), R.id.mTvBrands));

        a.findViewById(R.id.mBtOk).performClick();
        ListView liked = a.mLvLikeCar.getUltraPullToRefreshListView();
        StandIn.untilFrames(() -> size(liked) > 0);
        List<Integer> likedIds = new ArrayList<>();
        for (int i = 0; i < size(liked); i++) {
            RespCarListModel car = (RespCarListModel) liked.getAdapter().getItem(i + liked.getHeaderViewsCount());
            // Every liked car must match both the chosen series and the chosen city.
            assertTrue(car.getAuctionTitle().startsWith("丰田 凯美瑞") && "广州".equals(car.getLocation()));
            likedIds.add(car.getAuctionId());
        }
        assertTrue(likedIds.contains(205));
        // The saved settings hold exactly one location, stored with its id.
        assertEquals("[{\"locationId\":\"9\",\"locationName\":\"广州\"}]", st.likeSettings.get(1014).get("locations").toString());
    }

    /** Won cars by status tab; a paid row's payment details, its help page and the contact call. */
    @Test
    public void wonCars() {
        login();
        AuctionCarActivity a = Robolectric.buildActivity(AuctionCarActivity.class,
                screen(AuctionCarActivity.class).putExtra("type", 0)).setup().get();
        ListView rows = a.mLvAuctionCar.getUltraPullToRefreshListView();
        // User 1014 has six won cars when no filter is set.
        StandIn.untilFrames(() -> size(rows) == 6);
        // A filter pulls the refresh header down and back; its scroll step posts itself again at once, and the
        // test's paused clock never moves on within one run of the queue: the header moves at once instead.
        PtrFrameLayout header = a.findViewById(R.id.mPtrClassicFrame);
        header.setDurationToClose(0);
        header.setDurationToCloseHeader(0);
        // a deal-time range narrows the list; once it is cancelled, pulling down lists every car again
        a.findViewById(R.id.mLlFilterSecond).performClick();
        pickDate(a.findViewById(R.id.mTvTimeFrom), 2024, 3, 1);
        pickDate(a.findViewById(R.id.mTvTimeTo), 2024, 4, 30);
        a.findViewById(R.id.mBtTimeOk).performClick();
        // The deal-time range narrows the list to two cars.
        StandIn.untilFrames(() -> size(rows) == 2);
        // The idle lets the posted refresh work finish before the filter panel is opened again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.findViewById(R.id.mLlFilterSecond).performClick();
        // Cancelling clears the range, but only the explicit refresh below reloads the list.
        a.findViewById(R.id.mBtTimeCancel).performClick();
        a.mLvAuctionCar.ultraRefresh();
        StandIn.untilFrames(() -> size(rows) == 6);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Each status tab is paired with the one auction id expected to be listed under it.
        int[][] tabs = {{R.id.mCbToPay, 241}, {R.id.mCbToTransfer, 243}, {R.id.mCbArbitration, 245},
                {R.id.mCbReturnCar, 246}, {R.id.mCbTransfer, 244}, {R.id.mCbToBring, 242}};
        for (int[] tab : tabs) {
            // The status panel is opened again before each tab is chosen.
            a.findViewById(R.id.mLlFilterFirst).performClick();
            a.findViewById(tab[0]).performClick();
            // The tab's listener must leave exactly one row, and that row must be the expected
            // car.
            StandIn.untilFrames(() -> size(rows) == 1 && ((RespAuctionCarModel) rows.getAdapter().getItem(rows.getHeaderViewsCount())).getAuctionId() == tab[1]);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // the centre counts the same cars: one to pick up, as the tab lists
        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        home.mRbCenter.performClick();
        // The centre's view may not exist yet, so the wait checks that before reading it.
        StandIn.untilFrames(() -> home.findViewById(R.id.mTvWaitCar) != null
                && "待提车(1)".equals(text(home.getWindow().getDecorView(), R.id.mTvWaitCar)));
        // The last tab in the loop leaves car 242 as the only row.
        View car = row(rows, 0);
        assertEquals("京E·1402*", text(car, R.id.mTvLisenceNo));

        car.findViewById(R.id.mLlAmountPaid).performClick();
        // The payment dialog only appears once its data has arrived.
        StandIn.untilFrames(() -> ShadowDialog.getLatestDialog() instanceof PayDetailDialog);
        ListView payments = ShadowDialog.getLatestDialog().findViewById(R.id.mLvPayDetail);
        assertEquals(1, size(payments));
        assertEquals("41500", text(row(payments, 0), R.id.mTvPayMoney));

        car.findViewById(R.id.mTvHowPay).performClick();
        // This consumes the help intent, so the next call returns the dial intent started
        // afterwards.
        Intent help = shadowOf(a).getNextStartedActivity();
        assertEquals("如何提车", help.getStringExtra("target_titile"));
        assertEquals(Config.URL_Root + "Help/PutTheCar.html", help.getStringExtra("target_url"));

        car.findViewById(R.id.mBtContactNumber).performClick();
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:010-80000014", call.getDataString());
    }
}
