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
        java.util.Map<String,String> m = new java.util.HashMap<>(); m.put("roundId","11"); m.put("auctionId","201"); m.put("sessionKey", com.belvavia.buyer.model.RespLogin.getLogin(RuntimeEnvironment.getApplication()).getSessionKey());
        System.out.println("PROBE " + com.base.utils.HttpUtils.sendPost(com.belvavia.buyer.Config.Url.GETAUCTIONDETAIL, m));
        AuctionDetailsFragmentActivity a = Robolectric.buildActivity(AuctionDetailsFragmentActivity.class, lot(11, 201)).setup().get();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        System.out.println("NET " + com.base.net.InternetUtils.checkNet(a) + " " + com.base.C.mCurrentActivity);
        try { StandIn.until(() -> a.respGetAuctionDetail != null); } finally { android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog(); System.out.println("DLG " + d + " TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast()); if (d != null) System.out.println(org.robolectric.Shadows.shadowOf(d).getTitle()); }
        System.out.println("DETAIL OK " + a.respGetAuctionDetail.getState());
        StandIn.until(() -> a.mFgmBiddingModule.respBidding != null);
        System.out.println("PRICE " + a.mFgmBiddingModule.mTvProxyPriceOne.getText());
        System.out.println("LABEL " + a.mFgmBiddingModule.mTvStatusTextLabel.getText());
    }
}
