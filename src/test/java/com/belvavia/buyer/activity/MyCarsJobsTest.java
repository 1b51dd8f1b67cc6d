package com.belvavia.buyer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.base.utils.HttpUtils;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.StandIn;
import com.belvavia.buyer.model.CommonBuyerProcess;
import com.belvavia.buyer.model.RespCarListModel;
import com.belvavia.buyer.utils.SocketUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.StandInServer;
import server.State;

/** Area 5 of jobs.md: followed cars, my bids, saved "cars I like" conditions, liked cars, won cars. User 1014 is this area's own. */
@RunWith(RobolectricTestRunner.class)
public class MyCarsJobsTest {

    static State login() {
        State st = StandIn.start();
        StandIn.login("13800000014", "141414");
        // a fresh push connection, logged in as this user (the socket is a singleton of the process)
        SocketUtils.resetVariable();
        return st;
    }

    /** StandIn.until, moving the clock a frame each turn: a pending layout holds the replies back until its frame */
    static void await(BooleanSupplier condition) {
        StandIn.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    static Intent screen(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** the view of the list's row i (after the list's header rows) */
    static View row(View list, int i) {
        ListView lv = list instanceof PullToRefreshListView ? ((PullToRefreshListView) list).getRefreshableView() : (ListView) list;
        return lv.getAdapter().getView(i + lv.getHeaderViewsCount(), null, lv);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Followed cars: the list shows what the user follows, unfollowing removes the row, a proxy-price push updates a row. */
    @Test
    public void followedCars() {
        State st = login();
        st.setFollowed(1014, 203, true);
        st.setFollowed(1014, 204, true);
        AttentionCarActivity a = Robolectric.buildActivity(AttentionCarActivity.class, screen(AttentionCarActivity.class)).setup().get();
        List<RespCarListModel> rows = ((com.belvavia.buyer.fragment.BuyerListFragment<RespCarListModel>)
                a.getSupportFragmentManager().getFragments().get(0)).mList;
        await(() -> rows.size() == 2);
        View list = a.findViewById(R.id.mLvBidCar);
        assertEquals("宝马 3系 2017款 320Li 时尚型", text(row(list, 0), R.id.mTvCarName));

        row(list, 0).findViewById(R.id.mIvAttention).performClick();
        await(() -> rows.size() == 1);
        assertEquals(204, rows.get(0).getAuctionId());
        assertFalse(st.isFollowed(1014, 203));

        // another bidder sets a higher proxy price on the followed car: the push raises the row's price
        await(() -> StandInServer.listening(1014));
        int price = Math.max((int) st.car(204).priceStart, st.agentHighPrice(st.car(204))) + 1000;
        Map<String, String> p = new HashMap<>();
        p.put("sessionKey", st.newSession(st.account("13800001114")));
        p.put("roundId", "12");
        p.put("auctionId", "204");
        p.put("agentPrice", String.valueOf(price));
        assertEquals(0, (int) CommonBuyerProcess.toCommonData(HttpUtils.sendPost(Config.Url.SETAGENTPRICE, p)).getResult());
        await(() -> rows.get(0).getPriceStart() == price);
        assertEquals(String.format("%.2f", price / 10000f) + "万元", text(row(list, 0), R.id.mTvStartPrice));
        assertTrue(row(list, 0).findViewById(R.id.mTvCircle).getVisibility() == View.VISIBLE);
    }
}
