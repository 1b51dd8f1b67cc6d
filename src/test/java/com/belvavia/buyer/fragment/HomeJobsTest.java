/*
 * Robolectric tests that drive HomeMainActivity's home tab against the server state returned by
 * StandIn.start(): each test builds activities, taps views, lets StandIn.untilFrames run until a
 * condition holds, then checks the screen, the intents that were started, or the State. The
 * helpers share one flow: home() logs in and waits for the summary, started() takes intents from
 * the shadow's started-activity queue until one targets the wanted class, and open() builds that
 * screen from the very intent home sent. scan() feeds text through CaptureActivity, and request()
 * builds WebResourceRequest objects for the WebViewClient. Tests that follow a car in State undo
 * it at the end, so other tests still see the seeded counts.
 */
package com.belvavia.buyer.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.base.utils.HttpUtils;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.StandIn;
import com.belvavia.buyer.activity.AuctionCarActivity;
import com.belvavia.buyer.activity.CertificationFragmentActivity;
import com.belvavia.buyer.activity.CommonWebViewActivity;
import com.belvavia.buyer.activity.CommonWebViewActivity_Shop;
import com.belvavia.buyer.activity.GiftActivity;
import com.belvavia.buyer.activity.HomeMainActivity;
import com.belvavia.buyer.activity.IntegralDetailActivity;
import com.belvavia.buyer.activity.LoginActivity;
import com.belvavia.buyer.activity.MessageActivity;
import com.belvavia.buyer.model.RespLogin;
import com.google.gson.JsonElement;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import cn.galnenor.android.scanner.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.Map;
import server.State;

/** Home tab and engagement jobs (jobs.md area 2), driven from HomeMainActivity's home tab against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /** Logs in (password 121212; null: a guest) and opens the home tab, once its summary is shown. */
    static HomeMainActivity home(String phone) {
        // Started before the login so the login call has a server state to act on.
        StandIn.start();
        if (phone != null) {
            StandIn.login(phone, "121212");
        }
        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        // Waiting for the summary text means the first home reply has been bound; callers read
        // other summary views right after this returns.
        StandIn.untilFrames(() -> text(home, R.id.mTvPickCarNum).startsWith("当前可拍"));
        return home;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static HomeFragment fragment(HomeMainActivity home) {
        // Takes the first fragment of the support manager as the HomeFragment; the cast throws
        // ClassCastException if another fragment is registered first.
        return (HomeFragment) home.getSupportFragmentManager().getFragments().get(0);
    }

    /** Waits for the next started screen of that type (screens started before it are passed over). */
    static Intent started(Activity from, Class<?> type) {
        // A one-element array because the lambda can only capture effectively final locals;
        // found[0] carries the match out of it.
        Intent[] found = new Intent[1];
        StandIn.untilFrames(() -> {
            // Every non-matching intent taken here is consumed, so it cannot be asserted later;
            // the loop stops at the first match, which leaves later intents queued.
            for (Intent i = shadowOf(from).getNextStartedActivity(); i != null && found[0] == null; i = shadowOf(from).getNextStartedActivity()) {
                // An implicit intent has no component, so it never matches here (the ACTION_VIEW
                // link in the scan test is searched for by hand for this reason).
                found[0] = i.getComponent() != null && i.getComponent().getClassName().equals(type.getName()) ? i : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    static <T extends Activity> T open(Activity from, Class<T> type) {
        // Building from the intent that was actually started hands its extras to the new screen.
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    @Test
    public void dashboardShowsTheSummaryAndTheTimerRefreshesIt() {
        State st = StandIn.start();
        HomeMainActivity home = home("13800000012");
        // Counts cars whose state string occurs within "012", which for single-character states
        // means 0, 1 or 2; the label must show that count, e.g. 3 such cars gives 当前可拍3辆.
        int open = 0;
        // The cars are read while holding the State's lock, so code that also synchronizes on st
        // cannot change the list mid-loop.
        synchronized (st) {
            for (State.Car c : st.cars) {
                open += "012".contains(c.state) ? 1 : 0;
            }
        }
        assertEquals("当前可拍" + open + "辆", text(home, R.id.mTvPickCarNum));
        // The label must end with "/N)" where N is the number of rounds, e.g. "/3)" for three
        // rounds.
        assertTrue(text(home, R.id.mTvAuctionName).endsWith("/" + st.rounds.size() + ")"));
        assertEquals(st.seedList("banners").size(), ((ViewPager) home.findViewById(R.id.adv_pager)).getAdapter().getCount());
        // the message count comes in its own reply, which may come after the summary's
        StandIn.untilFrames(() -> home.findViewById(R.id.mBtnRedTopInTitle).getVisibility() == View.GONE);
        assertTrue(text(home, R.id.mTvAttentionCar).endsWith("(0)"));
        // HomePageTimer asks again every 10 s: a car followed meanwhile shows up in the count
        st.setFollowed(1012, 2001, true);
        StandIn.untilFrames(() -> text(home, R.id.mTvAttentionCar).endsWith("(1)"));
        st.setFollowed(1012, 2001, false);
    }

    @Test
    public void bannersOpenTheirPageWithTheUserIdOrTheCertification() {
        HomeMainActivity home = home("13800000012");
        ViewPager pager = home.findViewById(R.id.adv_pager);
        // The pager's pages appear only after the banner reply, so the test waits for both of them
        // before clicking.
        StandIn.untilFrames(() -> pager.getChildCount() == 2);
        pager.getChildAt(0).performClick();
        WebView web = open(home, CommonWebViewActivity.class).findViewById(R.id.mWebView);
        // 1012 is the logged-in user's id, appended as the userId query value.
        assertEquals(Config.URL_Root + "Help/MembershipRights.html?userId=1012", shadowOf(web).getLastLoadedUrl());
        pager.getChildAt(1).performClick();
        // The second banner leads to certification; started() returning is the check.
        started(home, CertificationFragmentActivity.class);
    }

    /** A guest opens banner 0, then logs in from 我的, a home tile or the scan icon: the login holds on every tab until 退出登录. */
    @Test
    public void aGuestLoginFromAnyEntryHoldsUntilLogout() {
        State st = StandIn.start();
        // Followed before the loop so that, after each login, the home count reads (1) for this
        // user.
        st.setFollowed(1012, 2002, true);
        // Entry 0 is banner 0 followed by the 我的 tab, entry 1 the followed-cars tile, entry 2 the
        // scan icon; each entry must end in a login prompt.
        for (int entry = 0; entry < 3; entry++) {
            ActivityController<HomeMainActivity> c = Robolectric.buildActivity(HomeMainActivity.class).setup();
            HomeMainActivity home = c.get();
            StandIn.untilFrames(() -> text(home, R.id.mTvPickCarNum).startsWith("当前可拍"));
            if (entry == 0) {
                ViewPager pager = home.findViewById(R.id.adv_pager);
                StandIn.untilFrames(() -> pager.getChildCount() == 2);
                pager.getChildAt(0).performClick();
                // As a guest the page URL gets an empty userId, so it ends in "?userId=".
                assertTrue(started(home, CommonWebViewActivity.class).getStringExtra("target_url").endsWith("?userId="));
                home.mRbCenter.performClick();
            } else if (entry == 1) {
                home.findViewById(R.id.mRlAttentionCar).performClick();
            } else {
                scan(home, "https://www.example.com/news");
            }
            Intent asked = started(home, LoginActivity.class);
            // Home is paused while the login screen is in front, then resumed after the result, as
            // the lifecycle would run.
            c.pause();
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, asked).setup().get();
            login.findViewById(R.id.mRbLoginByPassword).performClick();
            ((TextView) login.findViewById(R.id.mEtUsername)).setText("13800000012");
            ((TextView) login.findViewById(R.id.mEtPassword)).setText("121212");
            login.findViewById(R.id.mBtnLogin).performClick();
            StandIn.untilFrames(login::isFinishing);
            // Robolectric does not hand results back by itself, so the login's result code is
            // delivered to home under the request intent it sent.
            shadowOf(home).receiveResult(asked, shadowOf(login).getResultCode(), null);
            c.resume();
            home.mRbCenter.performClick();
            // The user-name view exists only once the 我的 tab is inflated, hence the null check
            // before reading it.
            StandIn.untilFrames(() -> home.findViewById(R.id.mTvUserName) != null
                    && st.account("13800000012").userName.equals(text(home, R.id.mTvUserName)));
            home.findViewById(R.id.mRbHome).performClick();
            StandIn.untilFrames(() -> text(home, R.id.mTvAttentionCar).endsWith("(1)"));
            // Drains what home started since the login; none of it may be a second login prompt.
            for (Intent i = shadowOf(home).getNextStartedActivity(); i != null; i = shadowOf(home).getNextStartedActivity()) {
                assertNotEquals(LoginActivity.class.getName(), i.getComponent() == null ? "" : i.getComponent().getClassName());
            }
            home.findViewById(R.id.mRbMore).performClick();
            StandIn.untilFrames(() -> home.findViewById(R.id.mBtnLogout) != null);
            home.findViewById(R.id.mBtnLogout).performClick();
            // mBtnLeft confirms the logout dialog; home then finishes, and the next entry builds a
            // fresh home with no login.
            ShadowDialog.getLatestDialog().findViewById(R.id.mBtnLeft).performClick();
            StandIn.untilFrames(home::isFinishing);
        }
        st.setFollowed(1012, 2002, false);
    }

    @Test
    public void registrationAgreementIsShownUntilAccepted() {
        State st = StandIn.start();
        // This account is expected to hold no accepted agreement, so home opens the agreement page
        // at once.
        StandIn.login("13800001312", "121212");
        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        CommonWebViewActivity web = open(home, CommonWebViewActivity.class);
        assertEquals(1, web.getIntent().getIntExtra("special_sign", 0));
        assertEquals(Config.Url.USER_INFORMATION, shadowOf((WebView) web.findViewById(R.id.mWebView)).getLastLoadedUrl());
        web.findViewById(R.id.mTvAttention).performClick();
        StandIn.untilFrames(web::isFinishing);
        // Accepting is written to the server account as isAgreeAgreement 1, and home is started
        // again from the page.
        assertEquals(1, st.account("13800001312").isAgreeAgreement);
        started(web, HomeMainActivity.class);
    }

    /** Taps the scan button; the scanner stand-in reads the text. */
    static void scan(HomeMainActivity home, String text) {
        home.findViewById(R.id.mIvScan).performClick();
        // The CaptureActivity is built from the intent home started, with the text added as
        // EXTRA_TEXT.
        Robolectric.buildActivity(CaptureActivity.class, started(home, CaptureActivity.class)
                .putExtra(CaptureActivity.EXTRA_TEXT, text)).setup();
    }

    @Test
    public void scanOpensTheLotOrTheLinkAndAGuestLogsInFirst() {
        HomeMainActivity home = home("13800000012");
        // The extra keys for the lot screen come from string resources, so the test reads them
        // rather than hard-coding them.
        String roundId = home.getString(R.string.hall_list_extra_roundid);
        String auctionId = home.getString(R.string.hall_list_extra_auctionid);
        // The roundId and auctionId query values become the string extras "20" and "2001".
        scan(home, "http://127.0.0.1/lot?roundId=20&auctionId=2001");
        Intent lot = started(home, AuctionDetailsFragmentActivity.class);
        assertEquals("20", lot.getStringExtra(roundId));
        assertEquals("2001", lot.getStringExtra(auctionId));
        // Cleared so the search for the link below only sees intents from the second scan.
        shadowOf(home).clearNextStartedActivities();
        scan(home, "https://www.example.com/news");
        Intent link = shadowOf(home).getNextStartedActivity();
        // The link opens through an implicit ACTION_VIEW intent with no component, which started()
        // cannot match, so the queue is walked by hand.
        while (!Intent.ACTION_VIEW.equals(link.getAction())) {
            link = shadowOf(home).getNextStartedActivity();
        }
        assertEquals("https://www.example.com/news", link.getDataString());

        // Clearing the stored login makes home(null) a guest session.
        RespLogin.clearLogin(home);
        HomeMainActivity guest = home(null);
        scan(guest, "http://127.0.0.1/lot?roundId=20&auctionId=2002");
        Intent login = started(guest, LoginActivity.class);
        // Code 21 marks a login asked for by a scanned lot; sending 21 back after logging in
        // resumes the scan and opens lot 2002.
        assertEquals(21, login.getIntExtra("Code", 0));
        StandIn.login("13800000012", "121212");
        shadowOf(guest).receiveResult(login, 21, null);
        assertEquals("2002", started(guest, AuctionDetailsFragmentActivity.class).getStringExtra(auctionId));
    }

    @Test
    public void birthdayPacketAndLevelUpGiftArePaidOnce() {
        State st = StandIn.start();
        HomeMainActivity home = home("13800001112");
        // The red packet is a child fragment of the HomeFragment tagged "redPacket", added once
        // the home reply arrives.
        StandIn.untilFrames(() -> fragment(home).getChildFragmentManager().findFragmentByTag("redPacket") != null);
        DialogRedPacketFragment packet = (DialogRedPacketFragment) fragment(home).getChildFragmentManager().findFragmentByTag("redPacket");
        packet.getView().findViewById(R.id.mBtnOpenRedPacket).performClick();
        TextView money = packet.getView().findViewById(R.id.mTvRedPacketMoney);
        StandIn.untilFrames(() -> money.getVisibility() == View.VISIBLE);
        assertEquals("188元", money.getText().toString());
        State.Account a = st.account("13800001112");
        // 1188 is the account's fund after the 188 packet is credited on the server.
        assertEquals(1188, a.fund, 0.001);
        packet.getView().findViewById(R.id.mBtnOpenRedPacket).performClick();
        GiftActivity gift = open(home, GiftActivity.class);
        // A second tap is followed by the level-up gift screen, which is given level 4.
        assertEquals(4, gift.getIntent().getIntExtra("level", 0));
        gift.findViewById(R.id.confirm).performClick();
        StandIn.untilFrames(gift::isFinishing);
        // Confirming the gift clears isShowUpgradeLevel to 0 on the server, so it is not offered
        // again.
        assertEquals(0, a.isShowUpgradeLevel);
        // paid once: the next visit shows neither
        shadowOf(home).clearNextStartedActivities();
        HomeMainActivity again = home("13800001112");
        // home() has already waited for the summary, so the packet would have been added by now if
        // it were due.
        assertNull(fragment(again).getChildFragmentManager().findFragmentByTag("redPacket"));
        for (Intent i = shadowOf(again).getNextStartedActivity(); i != null; i = shadowOf(again).getNextStartedActivity()) {
            assertNotEquals(GiftActivity.class.getName(), i.getComponent() == null ? "" : i.getComponent().getClassName());
        }
        // The fund must still be 1188: the packet was not paid a second time.
        assertEquals(1188, a.fund, 0.001);
    }

    /** rows of a pull-to-refresh list, without its header and footer */
    static int rows(PullToRefreshListView list) {
        // The list's adapter is wrapped in a HeaderViewListAdapter because of its header and
        // footer; the wrapped adapter counts only data rows.
        return ((HeaderViewListAdapter) list.getRefreshableView().getAdapter()).getWrappedAdapter().getCount();
    }

    /**
     * Reads isRead from the seeded message list; an unknown id throws AssertionError so a wrong id
     * fails the test instead of reading false.
     */
    static boolean read(State st, int msgID) {
        for (JsonElement e : st.seedList("messages")) {
            if (e.getAsJsonObject().get("msgID").getAsInt() == msgID) {
                return e.getAsJsonObject().get("isRead").getAsBoolean();
            }
        }
        throw new AssertionError("no message " + msgID);
    }

    @Test
    public void messageCentrePagesAndReadingDropsTheHomeCount() {
        State st = StandIn.start();
        StandIn.login("13800001212", "121212");
        ActivityController<HomeMainActivity> c = Robolectric.buildActivity(HomeMainActivity.class).setup();
        HomeMainActivity home = c.get();
        View dot = home.findViewById(R.id.mBtnRedTopInTitle);
        // The account has unread messages, so the dot turns visible once the count reply arrives.
        StandIn.untilFrames(() -> dot.getVisibility() == View.VISIBLE);
        home.findViewById(R.id.mTvSettings).performClick();
        MessageActivity messages = open(home, MessageActivity.class);
        PullToRefreshListView list = messages.findViewById(R.id.mListView);
        // The first page holds 10 messages and pulling up loads the rest, 12 in all.
        StandIn.untilFrames(() -> rows(list) == 10);
        messages.onPullUpToRefresh(list);
        StandIn.untilFrames(() -> rows(list) == 12);
        // Tapping a row marks message 1201 read on the server.
        list.getRefreshableView().performItemClick(null, 1, 0);
        StandIn.untilFrames(() -> read(st, 1201));
        // Pause and resume make home ask for the count again; with the message read the dot hides.
        c.pause().resume();
        StandIn.untilFrames(() -> dot.getVisibility() == View.GONE);
    }

    @Test
    public void pointsMallLoadsFromTheStandInAndItsBridgeReachesItsScreens() throws Exception {
        HomeMainActivity home = home("13800000012");
        home.findViewById(R.id.mRlViolation).performClick();
        CommonWebViewActivity_Shop shop = open(home, CommonWebViewActivity_Shop.class);
        WebView web = shop.findViewById(R.id.mWebView);
        String url = shadowOf(web).getLastLoadedUrl();
        // The mall page URL carries the session key as its only query value.
        assertTrue(url, url.startsWith(Config.URL_Root + "Product/ProductIndex?sessionKey="));
        // Fetching the URL directly checks that the server renders this account's name and points.
        assertTrue(HttpUtils.sendGet(url, null).contains("郑十二，您的积分：500"));
        // The page's JavaScript bridge object is registered under the name zsObj.
        CommonWebViewActivity_Shop.zsObj js = (CommonWebViewActivity_Shop.zsObj) shadowOf(web).getJavascriptInterface("zsObj");
        js.IntegralPage();
        started(shop, IntegralDetailActivity.class);
        js.GoWaitPay();
        // GoWaitPay opens the car list with type 1.
        assertEquals(1, started(shop, AuctionCarActivity.class).getIntExtra("type", 0));
        // The key is everything after the first '=', e.g. "…ProductIndex?sessionKey=abc" gives
        // "abc".
        String key = url.substring(url.indexOf('=') + 1);
        js.ReLogin(key);
        // ReLogin with the current key asks for a fresh login with Code 18.
        assertEquals(18, started(shop, LoginActivity.class).getIntExtra("Code", 0));
        // the page's calls come on the WebView's own thread; a page the mall linked to gets no session key
        StandIn.onBridgeThread(() -> js.ReLogin("old"));
        // A stale key on the mall page is answered by calling the page's Success with the current
        // key.
        StandIn.untilFrames(() -> ("javascript:Success('" + key + "')").equals(shadowOf(web).getLastLoadedUrl()));
        web.loadUrl("https://elsewhere.example/");
        StandIn.onBridgeThread(() -> js.ReLogin("old"));
        // Lets any queued call run once before the check; the page elsewhere must not receive a
        // javascript: load.
        StandIn.untilFrames(() -> true);
        assertEquals("https://elsewhere.example/", shadowOf(web).getLastLoadedUrl());
        // a picture that fails to load leaves the page shown; the page itself failing shows the error
        shadowOf(web).getWebViewClient().onReceivedError(web, request(Config.URL_Root + "img/none.png", false), null);
        assertEquals(View.GONE, shop.findViewById(R.id.ll_error).getVisibility());
        shadowOf(web).getWebViewClient().onReceivedError(web, request(url, true), new WebResourceError() {
            @Override
            public int getErrorCode() {
                return android.webkit.WebViewClient.ERROR_HOST_LOOKUP;
            }

            @Override
            public CharSequence getDescription() {
                return "net::ERR_NAME_NOT_RESOLVED";
            }
        });
        // A main-frame host lookup failure shows the error panel.
        assertEquals(View.VISIBLE, shop.findViewById(R.id.ll_error).getVisibility());
        js.share("洗车券", "积分商城好物", Config.URL_Root + "Product/ProductDetail?productId=P2", Config.URL_Root + "img/p2.png");
        // share() fills the share panel, which becomes visible on the main thread.
        StandIn.untilFrames(() -> shop.findViewById(R.id.mLlWx).getVisibility() == View.VISIBLE);
        // WeChat is reported installed only for the tap, and reset in finally so other tests see
        // it absent.
        WXAPIFactory.setInstalled(true);
        try {
            shop.findViewById(R.id.mBtWx).performClick();
            StandIn.untilFrames(() -> WXAPIFactory.getLastRequest() != null && "洗车券".equals(WXAPIFactory.getLastRequest().message.title));
        } finally {
            WXAPIFactory.setInstalled(false);
        }
    }

    /** A request of the page (main frame) or of something on it. */
    static WebResourceRequest request(String url, boolean page) {
        // Only the URL and the main-frame flag vary; the rest is fixed as a plain GET with no
        // gesture, redirect or headers.
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return page;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }
}
