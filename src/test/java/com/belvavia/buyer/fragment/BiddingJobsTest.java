package com.belvavia.buyer.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.belvavia.buyer.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BiddingJobsTest {
    static Intent lot(int roundId, int auctionId) {
        return new Intent(RuntimeEnvironment.getApplication(), AuctionDetailsFragmentActivity.class)
                .putExtra("hall_list_extra_roundid", roundId).putExtra("hall_list_extra_auctionid", auctionId)
                .putExtra("hall_list_extra_mark", "2");
    }

    @Test
    public void viewLot() {
        StandIn.start();
        StandIn.login("13800000001", "123456");
        AuctionDetailsFragmentActivity a = Robolectric.buildActivity(AuctionDetailsFragmentActivity.class, lot(11, 201)).setup().get();
        StandIn.until(() -> a.respGetAuctionDetail != null);
        StandIn.until(() -> a.mFgmBiddingModule.respBidding != null);
        System.out.println("PRICE " + a.mFgmBiddingModule.mTvProxyPriceOne.getText());
        System.out.println("LABEL " + a.mFgmBiddingModule.mTvStatusTextLabel.getText());
    }
}
