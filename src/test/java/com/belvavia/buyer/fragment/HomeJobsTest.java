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
        StandIn.until(() -> cars.getText().toString().startsWith("当前可拍"));
        System.out.println("XX " + cars.getText() + " / " + ((TextView) home.findViewById(R.id.mTvAuctionName)).getText());
    }
}
