package com.belvavia.buyer.fragment;

import static com.belvavia.buyer.fragment.HomeJobsTest.open;
import static com.belvavia.buyer.fragment.HomeJobsTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.belvavia.buyer.R;
import com.belvavia.buyer.StandIn;
import com.belvavia.buyer.activity.AuctionHallActivity;
import com.belvavia.buyer.activity.HomeMainActivity;
import com.belvavia.buyer.model.HallModel;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import server.State;

/** Auction-hall jobs (jobs.md area 3), from the hall tab of HomeMainActivity against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HallJobsTest {

    /** Logs in (password 121212), opens the hall tab and waits for its rounds. */
    static HallFragment hall(String phone) {
        HomeMainActivity home = HomeJobsTest.home(phone);
        home.findViewById(R.id.mRbHall).performClick();
        StandIn.untilFrames(() -> home.getSupportFragmentManager().getFragments().size() == 2);
        HallFragment hall = (HallFragment) home.getSupportFragmentManager().getFragments().get(1);
        StandIn.untilFrames(() -> hall.mHallAdapter.getCount() > 0);
        return hall;
    }

    /** Taps the round of that name. */
    static void tap(HallFragment hall, String roundName) {
        ListView list = hall.mUptrHall.getUltraPullToRefreshListView();
        for (int i = 0; i < hall.mHallAdapter.getCount(); i++) {
            if (((HallModel) hall.mHallAdapter.getItem(i)).getRoundName().equals(roundName)) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError(roundName + " not listed");
    }

    /** The round's car list screen, as tapping the round in the hall opens it, with its first page shown. */
    static AuctionHallFragment round(HallFragment hall, String roundName) {
        tap(hall, roundName);
        AuctionHallActivity screen = open(hall.getActivity(), AuctionHallActivity.class);
        AuctionHallFragment cars = (AuctionHallFragment) screen.getSupportFragmentManager().findFragmentById(R.id.mRlContainer);
        StandIn.untilFrames(() -> cars.mList.size() > 0);
        return cars;
    }

    /** As the pull-up gesture at the list's end does. */
    static void pullUp(PullToRefreshBase<?> list) throws Exception {
        Field f = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        f.setAccessible(true);
        ((PullToRefreshBase.OnRefreshListener2) f.get(list)).onPullUpToRefresh(list);
    }

    @Test
    public void roundsAreListedWithTheirCarCounts() {
        HallFragment hall = hall("13800001412");
        HallModel thursday = null;
        for (int i = 0; i < hall.mHallAdapter.getCount(); i++) {
            HallModel m = (HallModel) hall.mHallAdapter.getItem(i);
            thursday = m.getRoundName().equals("周四测试专场") ? m : thursday;
        }
        assertEquals(12, thursday.getAuctionCount());
        assertEquals(0, thursday.getIsStart());
    }

    @Test
    public void carsOfARoundPageAndFollow() throws Exception {
        State st = StandIn.start();
        AuctionHallFragment cars = round(hall("13800001412"), "周四测试专场");
        assertEquals(10, cars.mList.size());
        pullUp(cars.mListView);
        StandIn.untilFrames(() -> cars.mList.size() == 12);
    }
}
