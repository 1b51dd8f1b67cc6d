/*
 * Robolectric tests that drive the web page screen, the agreement flows, the settings screen and a
 * lot's bidding page against the backend that StandIn.start launches. Each test checks both what
 * the screens show and what the server's State recorded. The helpers build the web page intent
 * (page) and find its 同意 button (agree). fill writes cache files of a chosen size, and started
 * drains the shadow's queue of started intents. outbidVibration places a rival bid over HTTP and
 * reports how long the phone then vibrated. Replies arrive on request threads, so every wait goes
 * through StandIn.untilFrames, which also advances the paused frame clock.
 */
package com.belvavia.buyer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.base.utils.HttpUtils;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.StandIn;
import com.belvavia.buyer.fragment.AuctionDetailsBiddingModuleFragment;
import com.belvavia.buyer.fragment.AuctionDetailsFragmentActivity;
import com.belvavia.buyer.fragment.CentreJobsTest;
import com.belvavia.buyer.model.CommonBuyerProcess;
import com.belvavia.buyer.utils.SharedPreferencesUtil;
import com.nostra13.universalimageloader.utils.StorageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVibrator;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.State;

/** Area 10 of jobs.md: the web pages (help, agreements) and the settings. Users 1017, 1117, 1217 and lot 271 are this area's own. */
@RunWith(RobolectricTestRunner.class)
public class WebAndSettingsJobsTest {

    /**
     * The Robolectric application, used as the context for intents, preferences and system service
     * shadows in every helper below.
     */
    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The three extras are read by CommonWebViewActivity: the title, the URL to load, and the
     * special_sign that decides what its 同意 button does (0 in the help page test, 1, 2, 3, 5 and 6
     * in the agreement test).
     */
    static Intent page(String title, String url, int sign) {
        return new Intent(app(), CommonWebViewActivity.class).putExtra("target_titile", title).putExtra("target_url", url)
                .putExtra("special_sign", sign);
    }

    /**
     * Fails right here, rather than at a later click, if the page's sign does not offer the 同意
     * button or leaves it hidden.
     */
    static View agree(CommonWebViewActivity web) {
        View agree = web.findViewById(R.id.mTvAttention);
        assertEquals("同意", ((TextView) agree).getText().toString());
        assertTrue(agree.isShown());
        return agree;
    }

    /** A help page loads from the stand-in; its 客服电话 link dials through the android bridge; an .apk link opens outside. */
    @Test
    public void aHelpPageLoadsDialsAndHandsApksOut() throws Exception {
        StandIn.start();
        CommonWebViewActivity web = Robolectric.buildActivity(CommonWebViewActivity.class,
                page("常见问题", Config.Url.COMMPROBLEM, 0)).setup().get();
        // Robolectric's WebView shadow does not render pages, so this test reads the loaded URL
        // and the registered clients and bridge from it instead of page content.
        WebView view = web.findViewById(R.id.mWebView);
        assertEquals("常见问题", ((TextView) web.findViewById(R.id.mTvTitle)).getText().toString());
        assertEquals(Config.Url.COMMPROBLEM, shadowOf(view).getLastLoadedUrl());
        // The page's HTML is fetched separately from the server so the test can confirm its
        // heading and read the phone link out of it.
        String html = CentreJobsTest.fetch(Config.Url.COMMPROBLEM);
        assertTrue(html.contains("<h1>常见问题</h1>"));
        // Reporting 100 percent progress to the chrome client plays the part of a finished load;
        // the screen must then hide its progress bar.
        shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
        assertEquals(View.GONE, web.findViewById(R.id.webViewProgressBar).getVisibility());

        // the page's link javascript:android.callPhone('…')
        Matcher link = Pattern.compile("android\\.callPhone\\('([0-9-]+)'\\)").matcher(html);
        assertTrue(link.find());
        ((CommonWebViewActivity.AndroidJavaScript) shadowOf(view).getJavascriptInterface("android")).callPhone(link.group(1));
        assertEquals("tel:" + link.group(1), CentreJobsTest.call(web));
        // as the page calls it: from the WebView's own thread
        ShadowDialog.reset();
        // The second call comes from a separate thread, as a WebView makes bridge calls. The
        // activity therefore has to hand its dialog to the main looper, which untilFrames keeps
        // running until the dialog appears.
        StandIn.onBridgeThread(() -> ((CommonWebViewActivity.AndroidJavaScript) shadowOf(view).getJavascriptInterface("android")).callPhone(link.group(1)));
        StandIn.untilFrames(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("tel:" + link.group(1), CentreJobsTest.call(web));

        String apk = Config.URL_Root + "download/buyer.apk";
        // For an .apk link, shouldOverrideUrlLoading must return true and hand the URL to an
        // ACTION_VIEW intent instead of loading it.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, apk));
        Intent download = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(apk, download.getDataString());
        // Any other URL stays inside the WebView. The assertNull below holds because
        // getNextStartedActivity already consumed the download intent, so a non-null result would
        // mean this URL started something too.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, Config.Url.AUCTION_HOW_TO_PAY);
        assertEquals(Config.Url.AUCTION_HOW_TO_PAY, shadowOf(view).getLastLoadedUrl());
        assertNull(shadowOf(web).getNextStartedActivity());
    }

    /** 同意 on an agreement page: signs 1 and 2 post DO_READAGREEMENT, 3 GET_AGREEMENT_INFO, 5 and 6 are kept on the phone. */
    @Test
    public void agreementsAreAcceptedOnAgree() throws Exception {
        State st = StandIn.start();
        // User 1117 starts with isAgreeAgreement unset, so opening home leads to the sign 1
        // registration rules.
        StandIn.login("13800001117", "171717");
        // sign 1: home opens the registration rules for a user who has not agreed; 同意 goes on to home
        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        // home asks for its permissions as it opens; the rules page comes with home's reply
        Intent[] rules = {null};
        // A lambda cannot assign a local variable, so the intent is caught in a one-element array.
        // Each round drains the started intents until one for CommonWebViewActivity appears.
        StandIn.untilFrames(() -> (rules[0] = started(home, CommonWebViewActivity.class)) != null);
        assertEquals(1, rules[0].getIntExtra("special_sign", 0));
        // Robolectric does not launch started activities itself, so the page is built from the
        // captured intent.
        CommonWebViewActivity web = Robolectric.buildActivity(CommonWebViewActivity.class, rules[0]).setup().get();
        assertTrue(CentreJobsTest.fetch(Config.Url.USER_INFORMATION).contains("<title>注册协议/参拍须知</title>"));
        // With sign 1 the back icon is hidden, so the only way off the page is 同意.
        assertFalse(web.findViewById(R.id.mIvBack).isShown());
        agree(web).performClick();
        StandIn.untilFrames(web::isFinishing);
        assertEquals(HomeMainActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        // Agreement with sign 1 is stored on the account itself, while signs 2 and 3 below add
        // "userId:code" entries to st.agreed.
        assertEquals(1, st.account("13800001117").isAgreeAgreement);

        // sign 2: the margin notice of a lot's page; 同意 goes back to the lot
        web = Robolectric.buildActivity(CommonWebViewActivity.class,
                page("保证金转换通知", Config.URL_Root + "Help/CommissionDescription.html", 2)).setup().get();
        agree(web).performClick();
        StandIn.untilFrames(web::isFinishing);
        // For sign 2 the code recorded is the sign itself, giving "1117:2".
        assertTrue(st.agreed.contains("1117:2"));

        // sign 3: a round's auction agreement, as home and the hall open it; 同意 enters the round's hall
        Intent round = page("", Config.URL_Root + "Help/AuctionAgreement.html?agreementCode=A17", 3)
                .putExtra("AGREEMENTCODE", "A17").putExtra("hall_list_extra_roundid", 17).putExtra("hall_list_extra_roundname", "周六专场");
        // For sign 3 the recorded code is the AGREEMENTCODE extra (A17), and the round id and name
        // extras are passed on to the hall screen it opens.
        CommonWebViewActivity roundWeb = Robolectric.buildActivity(CommonWebViewActivity.class, round).setup().get();
        agree(roundWeb).performClick();
        StandIn.untilFrames(roundWeb::isFinishing);
        Intent hall = shadowOf(roundWeb).getNextStartedActivity();
        assertEquals(AuctionHallActivity.class.getName(), hall.getComponent().getClassName());
        assertEquals(17, hall.getIntExtra("hall_list_extra_roundid", 0));
        assertTrue(st.agreed.contains("1117:A17"));

        // signs 5 and 6: the direct and partner auction rules, shown until agreed once; back does not leave them
        Object[][] lists = {{ZhiPaiListActivity.class, 5, Config.ZHI_PAI_AGREEMENT}, {HuoBanPaiListActivity.class, 6, Config.HUO_BAN_AGREEMENT}};
        // Each row holds the list screen, the sign its rules page must carry, and the preference
        // key that marks those rules as agreed.
        for (Object[] list : lists) {
            android.app.Activity hallList = Robolectric.buildActivity((Class<android.app.Activity>) list[0]).setup().get();
            Intent toRules = started(hallList, CommonWebViewActivity.class);
            assertEquals(list[1], toRules.getIntExtra("special_sign", 0));
            CommonWebViewActivity rulesWeb = Robolectric.buildActivity(CommonWebViewActivity.class, toRules).setup().get();
            // With signs 5 and 6, back is swallowed: the page stays open.
            rulesWeb.onBackPressed();
            assertFalse(rulesWeb.isFinishing());
            agree(rulesWeb).performClick();
            // The page finishes straight after the click with no wait, because agreement with
            // signs 5 and 6 is only written to preferences and involves no request.
            assertTrue(rulesWeb.isFinishing());
            assertTrue(SharedPreferencesUtil.getInstance(app()).getBoolean((String) list[2], false));
            android.app.Activity again = Robolectric.buildActivity((Class<android.app.Activity>) list[0]).setup().get();
            // Once the preference is set, a fresh list screen starts no rules page.
            assertNull(started(again, CommonWebViewActivity.class));
        }
    }

    /**
     * Writes the given number of zero bytes, creating missing parent folders. Only the file's size
     * matters, for the cache figure shown in settings.
     */
    static void fill(File file, int bytes) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }

    /** the next screen the activity started of the type, or null */
    static Intent started(android.app.Activity from, Class<?> type) {
        // Intents of other types are consumed and lost to later calls. Intents without a component
        // compare as null and never match.
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (type.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    /** another buyer outbids on the lot page the user has open; answers how long the phone vibrated (0: not) */
    static long outbidVibration(AuctionDetailsBiddingModuleFragment lot, State st, String bidder) {
        // Resetting the vibrator shadow makes getMilliseconds report only what this bid causes.
        ShadowVibrator.reset();
        State.Car car = st.car(271);
        Map<String, String> bid = new HashMap<>();
        // A new session for another account makes the bid come from a rival buyer, not from the
        // user logged in on the lot page.
        bid.put("sessionKey", st.newSession(st.account(bidder)));
        bid.put("roundId", "17");
        bid.put("auctionId", "271");
        bid.put("priceRange", "100");
        bid.put("currentPrice", String.valueOf((int) car.currentPrice));
        // The bid is sent at the car's current price, and a result of 0 means the server accepted
        // it.
        assertEquals(0, (int) CommonBuyerProcess.toCommonData(HttpUtils.sendPost(Config.Url.AUCTIONBID, bid)).getResult());
        // Read after the reply, this is the price the server now holds; the lot page showing it
        // proves the rival's bid reached the open page.
        String price = String.valueOf((int) car.currentPrice);
        StandIn.untilFrames(() -> price.equals(lot.mTvProxyPriceOne.getText().toString()));
        return shadowOf((Vibrator) app().getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
    }

    /** 设置: the bid sound and vibration switches are kept and the lot page follows them; 清除缓存 empties the logs and pictures. */
    @Test
    public void bidSoundAndVibrationAreKeptAndTheCacheCleared() throws Exception {
        State st = StandIn.start();
        StandIn.login("13800000017", "171717");
        File logs = new File(Config.LOG_PATH);
        // Logs of 4096 bytes plus pictures of 1572864 bytes make about 1.504 MiB. Whether the logs
        // are counted or not, the figure rounds to 1.50MB at two decimals.
        fill(new File(logs, "log1.txt"), 4096);
        File pictures = StorageUtils.getOwnCacheDirectory(app(), Config.LOADER_IMAGE);
        fill(new File(pictures, "car271"), 3 * 1048576 / 2);

        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        home.mRbMore.performClick();
        StandIn.untilFrames(() -> home.findViewById(R.id.mRlSettings) != null && home.findViewById(R.id.mRlSettings).isShown());
        home.findViewById(R.id.mRlSettings).performClick();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ToggleButton voice = settings.findViewById(R.id.mSwitchVoice);
        ToggleButton shake = settings.findViewById(R.id.mSwitchShake);
        // Both switches start on, because neither preference has been written yet.
        assertTrue(voice.isChecked() && shake.isChecked());
        assertEquals("1.50MB", ((TextView) settings.findViewById(R.id.mTvrCache)).getText().toString());
        voice.performClick();
        shake.performClick();
        // The default passed is 1, so reading 0 proves that the tap wrote 0.
        assertEquals(0, SharedPreferencesUtil.getInstance(app()).getInteger("voice", 1));
        assertEquals(0, SharedPreferencesUtil.getInstance(app()).getInteger("shake", 1));

        settings.findViewById(R.id.mRlClearCache).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定清空缓存?", ((TextView) ask.findViewById(R.id.ui_custom_dialog_two_btn_tv_message)).getText().toString());
        // The left button confirms the clearing. Afterwards the log folder is gone entirely, while
        // the picture folder still exists but is empty.
        ask.findViewById(R.id.mBtnLeft).performClick();
        assertFalse(logs.exists());
        assertEquals(0, pictures.list().length);
        assertEquals("0.00MB", ((TextView) settings.findViewById(R.id.mTvrCache)).getText().toString());

        // A new settings screen reads both switches back from preferences.
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertFalse(((ToggleButton) again.findViewById(R.id.mSwitchVoice)).isChecked());
        assertFalse(((ToggleButton) again.findViewById(R.id.mSwitchShake)).isChecked());

        // the lot page in front (the device's task list), as a round's list opens it
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app(), AuctionDetailsFragmentActivity.class);
        // The activity shadow reports the lot page as the top task, so any foreground check the
        // app makes through ActivityManager finds the lot page.
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        Intent open = new Intent(app(), AuctionDetailsFragmentActivity.class).putExtra("hall_list_extra_roundid", 17)
                .putExtra("hall_list_extra_auctionid", 271).putExtra("hall_list_extra_mark", "2");
        ActivityController<AuctionDetailsFragmentActivity> page = Robolectric.buildActivity(AuctionDetailsFragmentActivity.class, open).setup();
        AuctionDetailsFragmentActivity lot = page.get();
        AuctionDetailsBiddingModuleFragment bidding = null;
        // Looks through the screen's fragments for the bidding one; if more than one matched, the
        // last would win.
        for (Fragment f : lot.getSupportFragmentManager().getFragments()) {
            bidding = f instanceof AuctionDetailsBiddingModuleFragment ? (AuctionDetailsBiddingModuleFragment) f : bidding;
        }
        // This effectively final copy lets the lambda below use the fragment.
        AuctionDetailsBiddingModuleFragment room = bidding;
        StandIn.untilFrames(() -> room.respBidding != null);
        // Shake is off here, so the first rival bid causes no vibration.
        assertEquals(0, outbidVibration(room, st, "13800001117"));
        ((ToggleButton) again.findViewById(R.id.mSwitchShake)).performClick();
        assertEquals(200, outbidVibration(room, st, "13800001217"));
        // Tearing the lot page down inside this test ends its work before the next test starts.
        page.pause().stop().destroy();
    }
}
