/*
 * Exercises the app shell under Robolectric against the server that StandIn.start sets up; tests
 * read and change that server's State: launch through splash, ad and guide to home, tabs and login
 * redirects, push and browser links, pushed bid prices, notices, the version offer, operation logs
 * and an unreachable server. Screens are chained by building each one from the intent its
 * predecessor started, and background services are built from the start intents that the
 * application recorded. Screens, timers and request threads of earlier tests stay alive in the
 * same JVM. So every test waits for its requests to finish, dialogs are filtered by owner, and
 * shared config or seeded data that a test changes is restored in finally.
 */
package com.belvavia.buyer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.utils.HttpUtils;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.StandIn;
import com.belvavia.buyer.custom.CustomDialog;
import com.belvavia.buyer.custom.PromptDialog;
import com.belvavia.buyer.custom.intro.GuideActivity;
import com.belvavia.buyer.fragment.BuyerListFragment;
import com.belvavia.buyer.fragment.CenterFragment;
import com.belvavia.buyer.fragment.HallFragment;
import com.belvavia.buyer.fragment.HomeFragment;
import com.belvavia.buyer.fragment.MoreFragment;
import com.belvavia.buyer.model.CommonBuyerProcess;
import com.belvavia.buyer.model.LogInfo;
import com.belvavia.buyer.model.RespLogin;
import com.belvavia.buyer.service.DialogApiBackgroundService;
import com.belvavia.buyer.service.LogBackgroundService;
import com.belvavia.buyer.utils.SharedPreferencesUtil;
import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;

import server.StandInServer;
import server.State;

/** The app shell (jobs.md area 0): launch, the splash ad, tabs, push links, push channel, notices, version, logs. */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {

    /**
     * A test ends once its screens' requests are answered (HttpWrapper names each request thread by a UUID).
     * A reply that comes later lands in the next test's looper: a guest home's "session invalid" (result 1,
     * GetUserJPushMsgNum for tempuser) then ends the login of that test, e.g. storedOperationLogs after launch.
     */
    @After
    public void requestsAnswered() {
        // Frames keep running until no request thread is left, so no reply is delivered into the
        // next test.
        StandIn.untilFrames(StandIn::noRequestsRunning);
    }

    /** an ad stored by an earlier run, as DialogApiBackgroundService leaves it: prefs and the image file */
    private static void storeAd(String version, String url) throws Exception {
        // Writes the title, link and version under the ad keys and a JPEG named from the same
        // version: version "7" gives 7_ followed by AD_IMAGE_FILE_NAME, the same naming as the
        // file the service writes for version 1 in the notice test.
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication());
        sp.saveString(Config.AD_VERDION, version);
        sp.saveString(Config.AD_TITLE, "春季专场");
        sp.saveString(Config.AD_URLHREF, url);
        // mkdirs returns false when the folder already exists; that result is ignored, so a second
        // storeAd in the same run still works.
        new File(Config.AD_IMAGE).mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(Config.AD_IMAGE, version + "_" + Config.AD_IMAGE_FILE_NAME))) {
            Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    @Test
    public void launchShowsTheStoredAdThenTheGuideThenHome() throws Exception {
        StandIn.start();
        storeAd("7", "");
        // Both hold before any screen is built, so they are set up as the application is created.
        assertTrue(ImageLoader.getInstance().isInited());
        assertFalse(JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication()).isEmpty());
        // frames run as on a device, so the splash's fade ends
        ShadowChoreographer.setPaused(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        StandIn.untilFrames(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // Frames are paused again, so later frames advance only when a test drives them.
        ShadowChoreographer.setPaused(true);
        Intent toAd = shadowOf(splash).getNextStartedActivity();
        assertEquals(AdvertisementActivity.class.getName(), toAd.getComponent().getClassName());

        AdvertisementActivity ad = Robolectric.buildActivity(AdvertisementActivity.class, toAd).setup().get();
        ImageView picture = ad.findViewById(R.id.mIvSplash);
        TextView seconds = ad.findViewById(R.id.mTvAdSecond);
        StandIn.untilFrames(() -> picture.getDrawable() != null);
        StandIn.untilFrames(() -> "3".equals(seconds.getText().toString()));
        // An empty link leaves the detail text hidden; with a link, as in the next test, it is
        // visible.
        assertEquals(View.GONE, ad.findViewById(R.id.mTvAdDetail).getVisibility());
        // the countdown runs out on its own (real seconds: the ad's timer is a thread)
        StandIn.untilFrames(() -> shadowOf(ad).peekNextStartedActivity() != null);
        Intent toGuide = shadowOf(ad).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), toGuide.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, toGuide).setup().get();
        ViewPager pages = guide.findViewById(R.id.mVpGuide);
        // The enter button is on the last page. Idling runs the page change before the tap.
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        guide.findViewById(R.id.mBtnEnter).performClick();
        Intent toHome = shadowOf(guide).getNextStartedActivity();
        // The guide stores APP_VERSION as 1. The next test stores that value first, and the ad
        // then goes straight to home without the guide.
        assertEquals(1, SharedPreferencesUtil.getInstance(guide).getInteger(Config.APP_VERSION, 0));

        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class, toHome).setup().get();
        StandIn.untilFrames(() -> home.getSupportFragmentManager().findFragmentById(R.id.mRlContainer) instanceof HomeFragment);
        assertEquals("首页", home.mRbHome.getText().toString());
        assertEquals("拍车", home.mRbHall.getText().toString());
        assertEquals("我的", home.mRbCenter.getText().toString());
        assertEquals("更多", home.mRbMore.getText().toString());
        assertTrue(home.mRbHome.isChecked());
    }

    @Test
    public void theAdsDetailLinkOpensInTheWebView() throws Exception {
        StandIn.start();
        String link = Config.URL_Root + "Help/MembershipRights.html";
        storeAd("8", link);
        // With APP_VERSION already 1, the ad leads to HomeMainActivity instead of the guide.
        SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).saveInteger(Config.APP_VERSION, 1);
        AdvertisementActivity ad = Robolectric.buildActivity(AdvertisementActivity.class, new Intent()).setup().get();
        TextView detail = ad.findViewById(R.id.mTvAdDetail);
        assertEquals(View.VISIBLE, detail.getVisibility());
        detail.performClick();
        Intent toHome = shadowOf(ad).getNextStartedActivity();
        assertEquals(HomeMainActivity.class.getName(), toHome.getComponent().getClassName());

        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class, toHome).setup().get();
        // Home opens the web screen itself when it is created, from the extras the ad tap passed
        // on.
        Intent toWeb = shadowOf(home).getNextStartedActivity();
        CommonWebViewActivity web = Robolectric.buildActivity(CommonWebViewActivity.class, toWeb).setup().get();
        assertEquals("春季专场", ((TextView) web.findViewById(R.id.mTvTitle)).getText().toString());
        assertEquals(link, shadowOf((WebView) web.findViewById(R.id.mWebView)).getLastLoadedUrl());
    }

    @Test
    public void backOnTheAdLeavesTheAppForGood() throws Exception {
        StandIn.start();
        storeAd("9", "");
        org.robolectric.android.controller.ActivityController<AdvertisementActivity> ad =
                Robolectric.buildActivity(AdvertisementActivity.class, new Intent()).setup();
        // back during the countdown: the system then closes the screen
        ad.get().onKeyDown(android.view.KeyEvent.KEYCODE_BACK,
                new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        assertTrue(ad.get().isFinishing());
        // The finished ad is taken through pause, stop and destroy, as the system would after
        // finish.
        ad.pause().stop().destroy();
        // the countdown would have run out by now (real seconds: the ad's timer is a thread)
        long end = System.currentTimeMillis() + 7000;
        StandIn.untilFrames(() -> System.currentTimeMillis() > end);
        assertNull(shadowOf(ad.get()).peekNextStartedActivity());
    }

    /** the tab fragment on show */
    static Fragment shown(HomeMainActivity home) {
        // Tabs kept in the fragment manager are hidden rather than removed, so the first visible
        // fragment in manager order is the tab on show, or null if none is.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void tabsSwitchAndALoginComesBackToTheTabAsked() {
        State st = StandIn.start();
        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        home.mRbHall.performClick();
        StandIn.untilFrames(() -> shown(home) instanceof HallFragment);
        home.mRbMore.performClick();
        StandIn.untilFrames(() -> shown(home) instanceof MoreFragment);

        // a guest's tap on 我的 asks for a login first
        home.mRbCenter.performClick();
        // A guest's tap starts the login for a result with Code 21, and the center tab stays
        // unchecked until the login comes back.
        ShadowActivity.IntentForResult toLogin = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(21, toLogin.intent.getIntExtra("Code", 0));
        assertFalse(home.mRbCenter.isChecked());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin.intent).setup().get();
        login.findViewById(R.id.mRbLoginByPassword).performClick();
        ((EditText) login.findViewById(R.id.mEtUsername)).setText("13800000005");
        ((EditText) login.findViewById(R.id.mEtPassword)).setText("050505");
        login.findViewById(R.id.mBtnLogin).performClick();
        StandIn.untilFrames(login::isFinishing);
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the screens home has opened so far: the login, the permission request
        }
        // Passing the original login intent runs home's onActivityResult, which then shows the
        // center tab that the guest asked for.
        shadowOf(home).receiveResult(toLogin.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        StandIn.untilFrames(() -> shown(home) instanceof CenterFragment);
        assertTrue(home.mRbCenter.isChecked());
        assertNull(shadowOf(home).getNextStartedActivity());
        // The new session belongs to user 1005, the account behind 13800000005 on this server.
        assertEquals(1005, st.accountBySession(RespLogin.getLogin(home).getSessionKey()).userId);

        // the list screens' "go to the hall" (32) and the more tab's logins (22)
        home.onActivityResult(0, 32, null);
        StandIn.untilFrames(() -> shown(home) instanceof HallFragment);
        assertTrue(home.mRbHall.isChecked());
        home.onActivityResult(0, 22, null);
        StandIn.untilFrames(() -> shown(home) instanceof MoreFragment);
        assertTrue(home.mRbMore.isChecked());
    }

    @Test
    public void aTurnedHomeShowsOnlyTheTabTapped() {
        StandIn.start();
        org.robolectric.android.controller.ActivityController<HomeMainActivity> turned =
                Robolectric.buildActivity(HomeMainActivity.class).setup();
        // Home's first requests are allowed to finish and a frame to pass, so its saved state is
        // taken from a settled screen.
        StandIn.untilFrames(StandIn::noRequestsRunning);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        // the screen is turned: the system makes home anew from its saved state
        android.os.Bundle saved = new android.os.Bundle();
        turned.saveInstanceState(saved).pause().stop().destroy();
        org.robolectric.android.controller.ActivityController<HomeMainActivity> made =
                Robolectric.buildActivity(HomeMainActivity.class).setup(saved);
        HomeMainActivity home = made.get();
        home.mRbHall.performClick();
        StandIn.untilFrames(() -> shown(home) instanceof HallFragment);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            assertTrue(f + " shown with the hall", f instanceof HallFragment || !f.isVisible());
        }
        // its home timer would go on asking for notices in later tests
        StandIn.untilFrames(StandIn::noRequestsRunning);
        made.pause().stop().destroy();
    }

    @Test
    public void aPushOrABrowserLinkOpensItsScreen() {
        StandIn.start();
        StandIn.login("13800000005", "050505");
        Context app = RuntimeEnvironment.getApplication();
        String[][] pushes = {{"1", AttentionCarActivity.class.getName()}, {"2", FavoriteCarActivity.class.getName()},
                {"10", SendCarServiceActivity.class.getName()}};
        for (String[] push : pushes) {
            // The JSON type picks the screen (1 opens AttentionCarActivity, 2 opens
            // FavoriteCarActivity, 10 opens SendCarServiceActivity), and the JSON is passed on
            // unchanged.
            Intent tapped = new Intent(app, HomeMainActivity.class).putExtra("JSON", "{\"type\":\"" + push[0] + "\"}");
            HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class, tapped).setup().get();
            Intent opened = shadowOf(home).getNextStartedActivity();
            assertEquals(push[1], opened.getComponent().getClassName());
            assertEquals(tapped.getStringExtra("JSON"), opened.getStringExtra("JSON"));
        }
        // A type extra of "hall" or "center" chooses the tab that home opens on.
        HomeMainActivity hall = Robolectric.buildActivity(HomeMainActivity.class,
                new Intent(app, HomeMainActivity.class).putExtra("type", "hall")).setup().get();
        StandIn.untilFrames(() -> shown(hall) instanceof HallFragment);
        HomeMainActivity center = Robolectric.buildActivity(HomeMainActivity.class,
                new Intent(app, HomeMainActivity.class).putExtra("type", "center")).setup().get();
        StandIn.untilFrames(() -> shown(center) instanceof CenterFragment);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("belvavia://buyer/hall")).addCategory(Intent.CATEGORY_BROWSABLE);
        // resolveActivity proves that the manifest's intent filter routes this scheme link to
        // home.
        assertEquals(HomeMainActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        HomeMainActivity browsed = Robolectric.buildActivity(HomeMainActivity.class, link).setup().get();
        StandIn.untilFrames(() -> shown(browsed) instanceof HallFragment);
        assertTrue(browsed.mRbHall.isChecked());
    }

    /** every text shown under the view */
    static String texts(View v) {
        // Unlike QueryToolsJobsTest.rows, only shown TextViews count, each followed by a newline
        // and visited depth-first.
        StringBuilder out = new StringBuilder();
        if (v instanceof TextView && v.isShown()) {
            out.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out.toString();
    }

    @Test
    public void aProxyBidOnAFollowedCarIsPushedToTheScreens() {
        State st = StandIn.start();
        StandIn.login("13800000005", "050505");
        // Marks car 251 as followed by user 1005 on the server, so its list has a row and the
        // server has someone to tell about a new bid.
        st.setFollowed(1005, 251, true);
        AttentionCarActivity list = Robolectric.buildActivity(AttentionCarActivity.class).setup().get();
        View root = list.getWindow().getDecorView();
        // Waits until user 1005's channel is listening and the list shows 6.00, so a later bid has
        // a listener to reach.
        StandIn.untilFrames(() -> StandInServer.listening(1005) && texts(root).contains("6.00"));

        // another buyer sets a proxy price on the car
        Map<String, String> bid = new HashMap<>();
        // The bid comes from a second account with a fresh session; result 0 below means the
        // server accepted it.
        bid.put("sessionKey", st.newSession(st.account("13800001105")));
        bid.put("roundId", "15");
        bid.put("auctionId", "251");
        bid.put("agentPrice", "68000");
        assertEquals(0, CommonBuyerProcess.toCommonData(HttpUtils.sendPost(Config.Url.SETAGENTPRICE, bid)).getResult().intValue());
        // A proxy price of 68000 appears as 6.80: 68000 / 10000 = 6.8, shown with two decimals,
        // just as 6.00 was shown before the bid.
        StandIn.untilFrames(() -> "您关注的车有新的有效投标价".equals(ShadowToast.getTextOfLatestToast()) && texts(root).contains("6.80"));
        // carMessages records each user:auction pair the server pushed, here user 1005 and car
        // 251.
        assertTrue(st.carMessages.contains("1005:251"));
    }

    @Test
    public void aServerNoticeIsShownAndConfirmedAndTheAdIsFetchedForTheNextLaunch() {
        State st = StandIn.start();
        // Screens of earlier tests stay open in this JVM: a home tab one of them hid asks for the notices again on its
        // timer's next tick, for whoever is logged in then, and may have shown this one there; PromptUtils shows each
        // notice once a run. Their notices close as the app closes them when their screens go.
        com.belvavia.buyer.utils.PromptUtils.closeAllDialog();
        StandIn.login("13800001105", "050505");
        Context app = RuntimeEnvironment.getApplication();
        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        // the notice on this home (earlier tests' screens may show dialogs of their own meanwhile)
        java.util.function.Supplier<Dialog> shown = () -> ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof PromptDialog
                && d.isShowing() && ((android.content.ContextWrapper) d.getContext()).getBaseContext() == home).findFirst().orElse(null);
        StandIn.untilFrames(() -> shown.get() != null);
        Dialog notice = shown.get();
        assertEquals("保证金规则调整", ((TextView) notice.findViewById(R.id.mTvPromptTitle)).getText().toString());
        Button ok = notice.findViewById(R.id.mBtnPromptRight);
        assertEquals("我知道了", ok.getText().toString());
        ok.performClick();
        StandIn.untilFrames(() -> !notice.isShowing());
        // promptsDone records user:notice pairs confirmed to the server, so the tap reached the
        // server.
        assertTrue(st.promptsDone.contains("1105:501"));

        // the notice asked the background service for a refresh; its first round fetches the ad
        Intent refresh;
        // Skips other services started earlier until the DialogApiBackgroundService intent is
        // reached; assertNotNull fails if it was never started.
        do {
            refresh = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertNotNull(refresh);
        } while (!DialogApiBackgroundService.class.getName().equals(refresh.getComponent().getClassName()));
        // Only create is called; the test then waits for the stored ad version to become "1" and
        // destroys the service so that it stops working in later tests.
        ServiceController<DialogApiBackgroundService> service = Robolectric.buildService(DialogApiBackgroundService.class, refresh).create();
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(app);
        StandIn.untilFrames(() -> "1".equals(sp.getString(Config.AD_VERDION, "")));
        service.destroy();
        assertEquals("春季专场", sp.getString(Config.AD_TITLE, ""));
        assertEquals(Config.URL_Root + "Help/MembershipRights.html", sp.getString(Config.AD_URLHREF, ""));
        assertTrue(new File(Config.AD_IMAGE, "1_" + Config.AD_IMAGE_FILE_NAME).isFile());
    }

    @Test
    public void aNewerVersionOnTheServerIsOffered() {
        State st = StandIn.start();
        // Server threads read the seed while the test changes it, so each write locks st, and
        // finally puts version 1 / 1.0 back for later tests.
        JsonObject version = st.seed("version").getAsJsonObject();
        synchronized (st) {
            version.addProperty("verCode", 2);
            version.addProperty("verName", "1.1");
        }
        try {
            HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
            StandIn.untilFrames(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
            Dialog offer = ShadowDialog.getLatestDialog();
            assertTrue(((TextView) offer.findViewById(R.id.ui_custom_dialog_two_btn_tv_message)).getText().toString().startsWith("发现新版本1.1"));
            // The right button opens the download address with ACTION_VIEW.
            offer.findViewById(R.id.mBtnRight).performClick();
            Intent download = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            assertEquals(Config.URL_Root + "download/buyer.apk", download.getDataString());

            // 更新 → 版本信息 reads version.js again and shows both versions
            home.mRbMore.performClick();
            StandIn.untilFrames(() -> shown(home) instanceof MoreFragment);
            shown(home).getView().findViewById(R.id.mRlVersion).performClick();
            Intent toVersion = shadowOf(home).getNextStartedActivity();
            VersionActivity page = Robolectric.buildActivity(VersionActivity.class, toVersion).setup().get();
            TextView newest = page.findViewById(R.id.mTvBottemVersionCode);
            StandIn.untilFrames(() -> "最新版本是1.1".equals(newest.getText().toString()));
            assertTrue(page.findViewById(R.id.mBtnUpdate).isShown());
            assertEquals("当前版本为1.0", ((TextView) page.findViewById(R.id.mTvTopVersionCode)).getText().toString());
        } finally {
            synchronized (st) {
                version.addProperty("verCode", 1);
                version.addProperty("verName", "1.0");
            }
        }
    }

    @Test
    public void storedOperationLogsAreSentAndThenDeleted() throws Exception {
        State st = StandIn.start();
        RespLogin me = StandIn.login("13800000005", "050505");
        Context app = RuntimeEnvironment.getApplication();
        // Operation logs wait in this folder as files, one per entry, until the log service sends
        // them.
        File stored = new File(Environment.getExternalStorageDirectory(), "lbbuyer/logtos1");
        // a visit of a page, logged when the page is left
        Intent page = new Intent(app, CommonWebViewActivity.class).putExtra("target_url", Config.URL_Root + "Help/AboutUs.html")
                .putExtra("target_titile", "关于我们");
        // Only pause is called, because leaving the page is what logs the visit.
        Robolectric.buildActivity(CommonWebViewActivity.class, page).setup().pause();
        // a won car's screenshot, as the bidding screen logs it: the picture goes up first
        File shot = new File(app.getCacheDir(), "won.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LogInfo won = new LogInfo();
        won.setPageName("竞拍详情");
        won.setType(5);
        won.setNote("成交截图1005");
        won.setPicture(shot.getPath());
        CommonBuyerProcess.logToServer(won, me);
        StandIn.untilFrames(() -> stored.list() != null && stored.list().length == 2);

        // the logs are sent once a minute old (their names are their times), by the service home starts
        for (File log : stored.listFiles()) {
            // A file name is its write time in milliseconds plus ".txt". Renaming
            // 1700000000000.txt to 1699999880000.txt makes it 120000 ms old, past the one-minute
            // threshold.
            long written = Long.parseLong(log.getName().replace(".txt", ""));
            assertTrue(log.renameTo(new File(stored, (written - 120000) + ".txt")));
        }
        // Creating home starts LogBackgroundService, which is read from the application's started
        // services below.
        Robolectric.buildActivity(HomeMainActivity.class).setup();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LogBackgroundService.class.getName(), started.getComponent().getClassName());
        ServiceController<LogBackgroundService> service = Robolectric.buildService(LogBackgroundService.class, started).create().startCommand(0, 1);
        // The service deletes each file once it is sent, so an empty folder means that both logs
        // went out.
        StandIn.untilFrames(() -> stored.list().length == 0);
        service.destroy();
        String sent = st.logs.toString();
        assertTrue(sent.contains("访问了关于我们页面"));
        assertTrue(sent.contains("成交截图1005"));
        // The screenshot was uploaded first, so the sent log refers to a path under upload/.
        assertTrue(sent.contains("upload/"));
    }

    @Test
    public void aServerThatIsDownShowsTheNetworkErrorAndAnEmptyListItsMessage() throws Exception {
        StandIn.start();
        StandIn.login("13800001105", "050505");
        String url = Config.Url.REQUEST_ATTENTION_CAR;
        int closed;
        // Binding port 0 takes a free port and the try closes it again, so connections to that
        // port are refused.
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        AttentionCarActivity list;
        // The URL field is static and shared, so it is swapped only for this request and restored
        // in finally, before later requests run.
        Config.Url.REQUEST_ATTENTION_CAR = "http://127.0.0.1:" + closed + "/MyCarList/GetMyFavAuctions.ashx";
        try {
            list = Robolectric.buildActivity(AttentionCarActivity.class).setup().get();
            StandIn.untilFrames(() -> texts(list.getWindow().getDecorView()).contains("网络不给力,请点击屏幕重新加载"));
            assertEquals("服务器连接失败,请稍后重试", ShadowToast.getTextOfLatestToast());
        } finally {
            Config.Url.REQUEST_ATTENTION_CAR = url;
        }
        // the server is back: a tap on the error view loads again, and the empty list shows the server's text
        BuyerListFragment<?> shown = (BuyerListFragment<?>) list.getSupportFragmentManager().findFragmentById(R.id.mRlContainer);
        shown.mViewNeterror.performClick();
        StandIn.untilFrames(() -> texts(list.getWindow().getDecorView()).contains("您还没有关注的车辆"));
    }
}
