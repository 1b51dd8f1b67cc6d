/*
 * Runs a lot's details screen with its bidding module, the round's car list, and the direct and
 * partner quote screens under Robolectric against the StandIn server. show puts the screen on top
 * of the device's task list, builds it and records its controller. After each test, closeScreens
 * destroys every recorded screen and waits for the detail sockets to finish closing. Other buyers
 * act through bidAs and quoteAs, which post straight to the server with their own sessions, and
 * each test then checks what the screen shows once the server's push arrives.
 */
package com.belvavia.buyer.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.base.utils.HttpUtils;
import com.baidu.mapapi.map.MarkerOptions;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.StandIn;
import com.belvavia.buyer.activity.AuctionDetailsBaiduMapActivity;
import com.belvavia.buyer.activity.AuctionHallActivity;
import com.belvavia.buyer.activity.CertificationFragmentActivity;
import com.belvavia.buyer.activity.CommonWebViewActivity;
import com.belvavia.buyer.activity.HitTheCarActivity;
import com.belvavia.buyer.activity.TopUpActivity;
import com.belvavia.buyer.custom.CustomDialog;
import com.belvavia.buyer.custom.imgzoom.img.ImagePagerActivity;
import com.belvavia.buyer.model.RespLogin;
import com.belvavia.buyer.utils.SocketUtils3;
import com.belvavia.buyer.utils.SocketUtils4;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.State;

/** Area 4: a lot's details and bidding, against the stand-in (round 18: cars 281-287; direct cars 381, 382). */
@RunWith(RobolectricTestRunner.class)
public class BiddingJobsTest {
    /** the screens a test opened; destroyed after it, so their 1-s timers and sockets stop */
    static final List<ActivityController<?>> screens = new ArrayList<>();

    /**
     * The task list is set before setup, so the screen already counts as the top task while it is
     * created; each later show replaces the list with the newer screen.
     */
    static <T extends Activity> T show(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        // the device's task list: this screen on top (the lot screen rings only then)
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), type);
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(top));
        // Recorded before setup, so a screen whose setup throws is still torn down after the test.
        screens.add(c);
        return c.setup().get();
    }

    /**
     * Runs after every test, so the screens of one test never keep timers or sockets alive into
     * the next.
     */
    @After
    public void closeScreens() throws InterruptedException {
        for (ActivityController<?> c : screens) {
            c.pause().stop().destroy();
        }
        screens.clear();
        // the detail sockets' closes have come back (on their own threads), so they don't reset the next screen's
        for (int i = 0; i < 100 && (SocketUtils3.IS_CLOSE || SocketUtils4.IS_CLOSE); i++) {
            Thread.sleep(20);
        }
    }

    /** Logs in (password 080808) and opens the lot as a round's car list (AuctionHallFragment) does. */
    static AuctionDetailsFragmentActivity open(String phone, int auctionId) {
        // Every buyer in this class uses the same password; the phone number picks the buyer.
        StandIn.login(phone, "080808");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuctionDetailsFragmentActivity.class)
                .putExtra("hall_list_extra_roundid", 18).putExtra("hall_list_extra_auctionid", auctionId)
                .putExtra("hall_list_extra_mark", "2");
        AuctionDetailsFragmentActivity a = show(AuctionDetailsFragmentActivity.class, intent);
        // respGetAuctionDetail is filled once the detail reply arrives; tests read its fields and
        // the child fragments only after that.
        StandIn.untilFrames(() -> a.respGetAuctionDetail != null);
        return a;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(TextView v) {
        return v.getText().toString();
    }

    /**
     * ShadowToast.showedToast matches any toast shown so far, not only the latest one.
     */
    static void waitToast(String message) {
        StandIn.untilFrames(() -> ShadowToast.showedToast(message));
    }

    /** Another bidder raises the price through the stand-in's own AUCTIONBID. */
    static String bidAs(State st, String phone, int auctionId, int range, String seenPrice) {
        // A fresh session for the other buyer, so the bid is not made by the screen's own user.
        Map<String, String> p = new HashMap<>();
        p.put("sessionKey", st.newSession(st.account(phone)));
        p.put("roundId", "18");
        p.put("auctionId", String.valueOf(auctionId));
        p.put("priceRange", String.valueOf(range));
        // seenPrice is the price the bidder takes as current; for lot 283 below, 35000 raised by a
        // range of 100 gives 35100.
        p.put("currentPrice", seenPrice);
        // Returns the server's raw reply; the callers here do not check it.
        return HttpUtils.sendPost(Config.Url.AUCTIONBID, p);
    }

    @Test
    public void viewLotThenNextAfterUnsold() {
        State st = StandIn.start();
        StandIn.login("13800000008", "080808");
        AuctionHallActivity hall = show(AuctionHallActivity.class, new Intent(RuntimeEnvironment.getApplication(), AuctionHallActivity.class)
                .putExtra("hall_list_extra_roundid", 18).putExtra("hall_list_extra_roundname", "周日竞价专场"));
        AuctionHallFragment cars = (AuctionHallFragment) hall.getSupportFragmentManager().getFragments().get(0);
        // Round 18 lists seven cars; the test goes on once all of them are loaded.
        StandIn.untilFrames(() -> cars.mList.size() == 7);
        int row = 1;
        // row counts from 1 while mList counts from 0. For lot 282 the loop stops at 2, which is
        // also its place (002/7) in the title.
        while (cars.mList.get(row - 1).getAuctionId() != 282) {
            row++;
        }
        cars.mListView.getRefreshableView().performItemClick(null, row, 0); // the round's car list opens the lot
        Intent lot = shadowOf(hall).getNextStartedActivity();
        AuctionDetailsFragmentActivity a = show(AuctionDetailsFragmentActivity.class, lot);
        StandIn.untilFrames(() -> a.respGetAuctionDetail != null);
        StandIn.untilFrames(() -> a.mFgmBiddingModule.respBidding != null); // the room's current price (5)
        // The title joins the round name with the lot's place in the round and the round's car
        // count.
        assertEquals("周日竞价专场(002/7)", text(a, R.id.mTvTitle));
        assertEquals("[北京]雪佛兰 科鲁兹 2015款 1.5L 手动", text(a.mFgmHeadInfo.mTvAuctionTitle));
        assertEquals(6, a.mFgmCarInfo.mLlCarInfoItems.getChildCount());
        assertEquals("北京市大兴区拍卖中心", text(a.mFgmSeeCarGuide.mTvLocationName));
        assertEquals(3, a.mFgmServiceDescription.mLlPaymentInstructions.getChildCount());
        assertEquals("竞价中", text(a.mFgmBiddingModule.mTvStatusTextLabel));
        assertEquals("20000", text(a.mFgmBiddingModule.mTvProxyPriceOne));

        a.mFgmHeadInfo.mIVMainMap.performClick();
        Intent photos = shadowOf(a).getNextStartedActivity();
        assertTrue(photos.getStringArrayExtra("image_urls")[0].endsWith("img/front.png"));
        // The photo pager opens on the first picture, whose caption is checked.
        ImagePagerActivity pager = show(ImagePagerActivity.class, photos);
        assertEquals("左前45°", text(pager, R.id.mTvDescription));

        State.Car car = st.car(282);
        st.endBidding(car); // as the stand-in's clock does: below the reserve price, unsold (8)
        StandIn.untilFrames(() -> "流拍！未达保留价".equals(text(a.mFgmBiddingModule.mTvBidEndReason)));
        // The server records state 4 for the unsold car.
        assertEquals("4", car.state);
        StandIn.untilFrames(() -> "283".equals(a.respGetAuctionDetail.getAuctionId())); // 5 s later: the next lot
        assertEquals("周日竞价专场(003/7)", text(a, R.id.mTvTitle));
        StandIn.untilFrames(() -> a.mFgmBiddingModule.respBidding != null);
        bidAs(st, "13800001108", 283, 100, "35000"); // the room socket now follows lot 283
        // 35000 plus the range of 100 gives 35100 on screen, which shows the screen now follows
        // the new lot.
        StandIn.untilFrames(() -> "35100".equals(text(a.mFgmBiddingModule.mTvProxyPriceOne)));
    }

    @Test
    public void bidLiveAndWin() {
        State st = StandIn.start();
        AuctionDetailsFragmentActivity a = open("13800000008", 284);
        StandIn.untilFrames(() -> a.mFgmBiddingModule.respBidding != null);
        // The button's label shows the step it adds; one click on lot 284 takes the price from
        // 30000 to 30500.
        assertEquals("+500", text(a.mFgmBiddingModule.mBtStartBiddingOneHundred));
        a.mFgmBiddingModule.mBtStartBiddingOneHundred.performClick();
        StandIn.untilFrames(() -> "30500".equals(text(a.mFgmBiddingModule.mTvProxyPriceOne))); // pushed back (5)
        State.Car car = st.car(284);
        assertEquals(30500, car.currentPrice, 0);
        // The server records buyer 1008, the user that open logged in, as the last bidder.
        assertEquals(Integer.valueOf(1008), car.lastBidder);
        assertEquals("第1手", text(a.mFgmBiddingModule.mTvStartBidding_SecondHand));
        assertEquals("9", text(a.mFgmBiddingModule.mTvStartBiddingHundreds)); // countdown, capped at 999 s
        assertEquals(View.VISIBLE, a.mFgmBiddingModule.mTvStartBidding_CurrentHighPrice_IsHighestPrice.getVisibility());

        st.endBidding(car); // reserve price reached: sold (7), then GETSTATESEND names the buyer
        StandIn.untilFrames(() -> "恭喜您竞得".equals(text(a.mFgmBiddingModule.mTvBidEndReason)));
        assertEquals("成交价：30500元", text(a.mFgmBiddingModule.mTvBidEndBidPrice_ProxyPrice));
        // A deal for buyer 1008 on lot 284 now exists on the server.
        assertNotNull(st.dealOf(1008, 284));
    }

    @Test
    public void bidBelowCurrentPriceIsRefused() {
        State st = StandIn.start();
        AuctionDetailsFragmentActivity a = open("13800000008", 285);
        StandIn.untilFrames(() -> a.mFgmBiddingModule.respBidding != null);
        State.Car car = st.car(285);
        // The car is changed under State's lock so the change does not interleave with the
        // server's own updates; the screen still shows 28000.
        synchronized (st) { // another bid the screen has not heard of yet
            car.currentPrice = 28500;
            car.lastBidder = 1108;
        }
        a.mFgmBiddingModule.mBtStartBiddingOneThousand.performClick(); // +100 over the 28000 shown
        // 28000 + 100 = 28100 is below 28500, so the bid is refused and the toast names the
        // server's price.
        waitToast("出价低于当前价28500元，请重新出价");
        StandIn.untilFrames(() -> "28500".equals(text(a.mFgmBiddingModule.mTvProxyPriceOne))); // re-read after the refusal
        // The refused bid changed nothing: buyer 1108 and the price of 28500 still stand.
        assertEquals(Integer.valueOf(1108), car.lastBidder);
        assertEquals(28500, car.currentPrice, 0);
    }

    @Test
    public void setProxyPrice() {
        State st = StandIn.start();
        AuctionDetailsFragmentActivity a = open("13800000008", 286);
        AuctionDetailsBiddingModuleFragment m = a.mFgmBiddingModule;
        assertEquals("设置投标价", text(m.mTvStatusTextLabel));
        // 26050 is not a multiple of 100, so the screen refuses it before anything is sent.
        m.mEtProxyPrice.setText("26050");
        m.mBtProxyPriceConfirm.performClick();
        assertTrue(ShadowToast.showedToast("投标价必须大于0且为100的整数倍"));

        m.mEtProxyPrice.setText("30000");
        m.mBtProxyPriceConfirm.performClick(); // GET_MARGIN_LEVEL, then the confirm dialog with the total
        // The confirm dialog appears only after the margin reply, so the test waits for a dialog
        // that holds mTvSuitablePrice.
        StandIn.untilFrames(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.mTvSuitablePrice) != null);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("30500", ((TextView) confirm.findViewById(R.id.mTvSuitablePrice)).getText().toString());
        confirm.findViewById(R.id.mBtDetermine).performClick();
        waitToast("设置投标价成功！");
        assertEquals(View.VISIBLE, m.mRlHasSetTheProxyPrice.getVisibility()); // the has-set panel with its countdown
        // The server keeps proxy prices per buyer: 30000 under user 1008.
        assertEquals(Integer.valueOf(30000), st.car(286).agentPrices.get(1008));
        // The head shows the proxy price in 万元, with a marker saying whether it is the highest.
        StandIn.untilFrames(() -> text(a.mFgmHeadInfo.mTvAgentPrice).endsWith("万元(最高)"));

        Map<String, String> p = new HashMap<>(); // another buyer's higher proxy price reaches the room (13)
        p.put("sessionKey", st.newSession(st.account("13800001108")));
        p.put("roundId", "18");
        p.put("auctionId", "286");
        p.put("agentPrice", "31000");
        // 31000 beats 30000, so the head's marker turns to not highest.
        HttpUtils.sendPost(Config.Url.SETAGENTPRICE, p);
        StandIn.untilFrames(() -> text(a.mFgmHeadInfo.mTvAgentPrice).endsWith("万元(您不是当前最高)"));
    }

    @Test
    public void reconnectPromptAgainAfterRetry() {
        StandIn.start();
        AuctionDetailsFragmentActivity a = open("13800000008", 287);
        // The active network is kept so finally can restore it, letting later tests run with a
        // network again.
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager net = shadowOf(cm);
        NetworkInfo wifi = cm.getActiveNetworkInfo();
        net.setActiveNetworkInfo(null); // the network drops: a bid can't go out (90002)
        try {
            a.mFgmBiddingModule.mBtStartBiddingOneHundred.performClick();
            // With no network, the bid shows a CustomDialog prompt instead of going out.
            StandIn.untilFrames(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog && ShadowDialog.getLatestDialog().isShowing());
            Dialog prompt = ShadowDialog.getLatestDialog();
            prompt.findViewById(R.id.mBtnLeft).performClick(); // 重新获取
            a.mFgmBiddingModule.mBtStartBiddingOneHundred.performClick(); // still down: asked again
            // After the retry with the network still down, a new dialog must show, not the old one
            // left open.
            StandIn.untilFrames(() -> ShadowDialog.getLatestDialog() != prompt && ShadowDialog.getLatestDialog().isShowing());
        } finally {
            net.setActiveNetworkInfo(wifi);
        }
    }

    @Test
    public void depositTooLowOrNotCertified() {
        StandIn.start();
        // Both buyers open the same lot, 287: the first lacks margin, the second lacks
        // certification.
        AuctionDetailsFragmentActivity poor = open("13800001208", 287);
        assertEquals("您的保证金不足，请及时充值", text(poor.mFgmBiddingModule.mTvCouldNotParticipateDescribe));
        poor.mFgmBiddingModule.mBtnParticipate.performClick();
        // For a buyer short of margin, the participate button leads to top-up.
        assertEquals(TopUpActivity.class.getName(), shadowOf(poor).getNextStartedActivity().getComponent().getClassName());

        AuctionDetailsFragmentActivity newcomer = open("13800001308", 287);
        assertEquals("您还未完成参拍资质认证", text(newcomer.mFgmBiddingModule.mTvCouldNotParticipateDescribe));
        newcomer.mFgmBiddingModule.mBtnParticipate.performClick();
        assertEquals(CertificationFragmentActivity.class.getName(), shadowOf(newcomer).getNextStartedActivity().getComponent().getClassName());
        // For a buyer without certification, the lot screen also closes as certification opens.
        assertTrue(newcomer.isFinishing());
    }

    @Test
    public void followAndUnfollowFromTitle() {
        State st = StandIn.start();
        AuctionDetailsFragmentActivity a = open("13800000008", 287);
        // isAttention is 0 when the lot is not followed and 1 when it is; each click flips it once
        // the server replies.
        assertEquals(Integer.valueOf(0), a.isAttention);
        a.findViewById(R.id.mTvAttention).performClick();
        StandIn.untilFrames(() -> Integer.valueOf(1).equals(a.isAttention));
        assertTrue(st.isFollowed(1008, 287));
        a.findViewById(R.id.mTvAttention).performClick();
        StandIn.untilFrames(() -> Integer.valueOf(0).equals(a.isAttention));
        assertFalse(st.isFollowed(1008, 287));
    }

    @Test
    public void shareToWeChat() {
        StandIn.start();
        AuctionDetailsFragmentActivity a = open("13800000008", 287);
        // setInstalled is reset in finally, so a failing assertion cannot leave WeChat reported as
        // installed for later tests.
        WXAPIFactory.setInstalled(true);
        try {
            a.findViewById(R.id.mRlShare).performClick();
            assertEquals(View.VISIBLE, a.mLlWx.getVisibility());
            a.mBtWxRing.performClick(); // Moments
            // The request goes out after the click's work finishes, so the test waits for one with
            // scene 1.
            StandIn.untilFrames(() -> WXAPIFactory.getLastRequest() != null && WXAPIFactory.getLastRequest().scene == 1);
        } finally {
            WXAPIFactory.setInstalled(false);
        }
        String link = ((WXWebpageObject) WXAPIFactory.getLastRequest().message.mediaObject).webpageUrl;
        String key = RespLogin.getLogin(a).getSessionKey();
        // The shared link is the vehicle report page, with the user's session key, the round and
        // the auction as query parameters, in that order.
        assertEquals(Config.URL_Root + "Help/VehicleReport.aspx?sessionKey=" + key + "&roundId=18&auctionId=287", link);
        assertTrue(WXAPIFactory.getLastRequest().message.title.contains("日产 骐达"));
    }

    @Test
    public void readMarginAndCommissionNotices() {
        State st = StandIn.start();
        AuctionDetailsFragmentActivity a = open("13800001108", 287);
        // Buyer 1108 has not yet read the margin notice, so that notice is the dialog shown as the
        // lot opens.
        Dialog margin = ShadowDialog.getLatestDialog();
        margin.findViewById(R.id.mBtAuctionRulesViewDetails).performClick();
        Intent page = shadowOf(a).getNextStartedActivity();
        assertTrue(page.getStringExtra("target_url").endsWith("Help/CommissionDescription.html"));
        assertEquals(2, page.getIntExtra("special_sign", 0));
        margin.findViewById(R.id.mBtAuctionRulesClose).performClick(); // 同意: DO_READAGREEMENT type 2
        StandIn.untilFrames(() -> !margin.isShowing());
        // The State.agreed entry is user id and type: 1108:2.
        assertTrue(st.agreed.contains("1108:2"));

        // With the margin notice read, a second open shows the commission-rate notice as the
        // latest dialog.
        AuctionDetailsFragmentActivity again = open("13800001108", 287); // now the commission-rate notice
        Dialog commission = ShadowDialog.getLatestDialog();
        commission.findViewById(R.id.mBtdetails).performClick();
        assertTrue(shadowOf(again).getNextStartedActivity().getStringExtra("target_url").endsWith("Help/CommissionNote.html"));
    }

    @Test
    public void seeViewingPlaceOnMapAndCallSite() {
        StandIn.start();
        AuctionDetailsFragmentActivity a = open("13800000008", 287);
        a.mFgmSeeCarGuide.mBtMap.performClick();
        Intent mapIntent = shadowOf(a).getNextStartedActivity();
        AuctionDetailsBaiduMapActivity map = show(AuctionDetailsBaiduMapActivity.class, mapIntent);
        // The first overlay on the map is the viewing place's marker; its position is checked to
        // three decimals.
        MarkerOptions marker = (MarkerOptions) map.mMvBaiduMap.getMap().getOverlayOptions().get(0);
        assertEquals(39.73, marker.getPosition().latitude, 0.001);
        assertEquals(116.34, marker.getPosition().longitude, 0.001);

        a.mFgmSeeCarGuide.mTvContactInformation.performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The contact line opens the dialler with the site's number rather than placing a call at
        // once.
        assertEquals("tel:010-80000018", dial.getDataString());
    }

    @Test
    public void packageLotVehiclesAndReport() {
        StandIn.start();
        AuctionDetailsFragmentActivity a = open("13800000008", 281);
        // The head counts six vehicles packed into lot 281.
        assertEquals("含打包拍品  (6)", text(a.mFgmHeadInfo.mTvHitTheCar));
        a.mFgmHeadInfo.mLlHitTheCar.performClick();
        HitTheCarActivity list = show(HitTheCarActivity.class, shadowOf(a).getNextStartedActivity());
        StandIn.untilFrames(() -> list.mLvHitTheCar.getAdapter().getCount() == 7);
        // getView with no view to reuse builds row 1 from current data; that row is lot 282, whose
        // report link is checked below.
        View row = list.mLvHitTheCar.getAdapter().getView(1, null, list.mLvHitTheCar);
        assertEquals("[北京]雪佛兰 科鲁兹 2015款 1.5L 手动", text((TextView) row.findViewById(R.id.mTvCarName)));
        row.findViewById(R.id.mFlCar).performClick();
        Intent report = shadowOf(list).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), report.getComponent().getClassName());
        assertTrue(report.getStringExtra("target_url").contains("Help/VehicleReport.aspx?sessionKey="));
        // The report URL ends with this round and the clicked vehicle's auction id, 282.
        assertTrue(report.getStringExtra("target_url").endsWith("&roundId=18&auctionId=282"));
    }

    @Test
    public void quoteOnDirectCar() {
        State st = StandIn.start();
        StandIn.login("13800000008", "080808");
        Bundle b = new Bundle();
        b.putString("carId", "381"); // as RecommendListFragment_ZHiPai sends it
        DirectAuctionDetailsFragmentActivity a = show(DirectAuctionDetailsFragmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DirectAuctionDetailsFragmentActivity.class).putExtras(b));
        StandIn.untilFrames(() -> a.respGetAuctionDetail != null && a.mFgmBiddingModule.respBidding != null); // detail, then the socket's 4
        assertEquals("排量：1.5L", ((TextView) a.findViewById(R.id.displacement)).getText().toString());
        a.mFgmBiddingModule.mEtProxyPrice.setText("50000");
        a.mFgmBiddingModule.mBtProxyPriceConfirm.performClick();
        // 50000 is refused before any confirm dialog appears; 52000 then passes the check.
        assertTrue(ShadowToast.showedToast("提交金额必须高于起投价"));
        a.mFgmBiddingModule.mEtProxyPrice.setText("52000");
        a.mFgmBiddingModule.mBtProxyPriceConfirm.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.mBtnLeft).performClick(); // confirm: SENDQUOUT
        waitToast("报价成功");
        State.DirectCar car = st.directCar(381);
        assertEquals(Integer.valueOf(52000), car.quotes.get(1008));
        // highestUserId is held as a string on the direct car.
        assertEquals("1008", car.highestUserId);
        quoteAs(st, Config.Url.SENDQUOUT, 381, "53000"); // another buyer outbids: the direct socket pushes 4
        // The head turns to not highest once the server's push for 53000 arrives.
        StandIn.untilFrames(() -> "您不是最高报价".equals(text(a.mFgmHeadInfo.mTvTitleState)));
    }

    /** Another buyer quotes through the stand-in's own quote endpoint. */
    static void quoteAs(State st, String url, int carId, String price) {
        // Always quotes as buyer 1108 with a fresh session; the URL is passed in, so direct and
        // partner cars share this helper.
        Map<String, String> p = new HashMap<>();
        p.put("sessionKey", st.newSession(st.account("13800001108")));
        p.put("carId", String.valueOf(carId));
        p.put("price", price);
        // The reply is ignored; the tests look for the resulting push on screen instead.
        HttpUtils.sendPost(url, p);
    }

    @Test
    public void quoteOnPartnerCar() {
        State st = StandIn.start();
        StandIn.login("13800000008", "080808");
        Bundle b = new Bundle();
        b.putString("carId", "382"); // as RecommendListFragment_HuoBanPai sends it
        HuoBanAuctionDetailsFragmentActivity a = show(HuoBanAuctionDetailsFragmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HuoBanAuctionDetailsFragmentActivity.class).putExtras(b));
        StandIn.untilFrames(() -> a.respGetAuctionDetail != null && a.mFgmBiddingModule.respBidding != null);
        a.mFgmBiddingModule.mEtProxyPrice.setText("46000");
        a.mFgmBiddingModule.mBtProxyPriceConfirm.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.mBtnLeft).performClick();
        waitToast("报价成功");
        assertEquals(Integer.valueOf(46000), st.directCar(382).quotes.get(1008));
        // A partner quote also leaves an active freeze for the buyer on the server, keyed
        // direct:382.
        assertNotNull(st.activeFreeze(1008, "direct:382"));
        // 47000 beats 46000, so the screen must show that the user is no longer the highest.
        quoteAs(st, Config.Url.SEND_QUOTE_HUO_BAN_PAI, 382, "47000");
        StandIn.untilFrames(() -> "您不是最高报价".equals(text(a.mFgmHeadInfo.mTvTitleState)));
    }
}
