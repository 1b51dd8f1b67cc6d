package com.belvavia.buyer.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.belvavia.buyer.R;
import com.belvavia.buyer.StandIn;
import com.belvavia.buyer.activity.HomeMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.State;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Test
    public void dashboard() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        State st = StandIn.start();
        StandIn.login("13800000001", "123456");
        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        TextView cars = home.findViewById(R.id.mTvPickCarNum);
        try { StandIn.until(() -> cars.getText().toString().startsWith("当前可拍")); } catch (AssertionError e) {
            System.out.println("XX toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " text=" + cars.getText());
            System.out.println("XX frags " + home.getSupportFragmentManager().getFragments());
            System.out.println("XX queue " + org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper().getQueue()).getHead());
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            System.out.println("XX after " + cars.getText());
            for (java.util.Map.Entry<Thread, StackTraceElement[]> te : Thread.getAllStackTraces().entrySet()) {
                StringBuilder b = new StringBuilder("XT " + te.getKey().getName() + " " + te.getKey().getState());
                for (StackTraceElement f : te.getValue()) b.append("\n    ").append(f);
                System.out.println(b);
            }
            java.util.Map<String,String> m = new java.util.HashMap<>(); m.put("sessionKey", com.belvavia.buyer.model.RespLogin.getLogin(home).getSessionKey());
            System.out.println("XX reply " + com.base.utils.HttpUtils.sendPost(com.belvavia.buyer.Config.Url.GETHOMEINFO, m));
        }
        System.out.println("XX " + cars.getText() + " / " + ((TextView) home.findViewById(R.id.mTvAuctionName)).getText());
    }
}
