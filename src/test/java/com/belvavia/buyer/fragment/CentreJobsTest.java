/*
 * Drives the personal-centre and more tabs of HomeMainActivity under Robolectric, plus the login
 * screen's call link and the feedback page, and checks what they show and which intents their taps
 * start. Each test first calls StandIn.start() and, where a user is needed, StandIn.login, and
 * only then builds the activity. It then switches tab and polls with StandIn.untilFrames, because
 * the user data arrives from background replies. The public static helpers call and fetch hold the
 * call-dialog tap and the encoded page fetch, so other tests can reuse them.
 */
package com.belvavia.buyer.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.base.utils.HttpUtils;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.StandIn;
import com.belvavia.buyer.activity.AttentionCarActivity;
import com.belvavia.buyer.activity.AuctionCarActivity;
import com.belvavia.buyer.activity.BidCarActivity;
import com.belvavia.buyer.activity.CertificationFragmentActivity;
import com.belvavia.buyer.activity.ChangePasswordActivity;
import com.belvavia.buyer.activity.CommonWebViewActivity;
import com.belvavia.buyer.activity.HomeMainActivity;
import com.belvavia.buyer.activity.IntegralDetailActivity;
import com.belvavia.buyer.activity.LoginActivity;
import com.belvavia.buyer.activity.MemberRightsActivity;
import com.belvavia.buyer.activity.MyWalletActivity;
import com.belvavia.buyer.activity.SecurityDepositActivity;
import com.belvavia.buyer.activity.SettingsActivity;
import com.belvavia.buyer.activity.TopUpActivity;
import com.belvavia.buyer.activity.VersionActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import server.State;

/** Area 10 of jobs.md: the personal centre (我的), calls, feedback and the 更多 tab. User 1017 is this area's own. */
@RunWith(RobolectricTestRunner.class)
public class CentreJobsTest {

    /**
     * The cast is unchecked, so an id that is not a TextView throws ClassCastException and an id
     * missing from the tree throws NullPointerException; that is why the wait conditions test
     * findViewById for null before reading text.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** the dialled number after tapping 呼叫 in the call dialog that is showing (the user allowed calls) */
    public static String call(Activity screen) {
        // Calls are allowed before the tap, the case this helper covers. The dialog must already
        // be showing, as getLatestDialog only returns the last one shown.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        ShadowDialog.getLatestDialog().findViewById(R.id.mBtnRight).performClick();
        // getNextStartedActivity removes the intent it returns, so this reads the start made by
        // this tap. A tap that starts nothing gives null and fails on the action check.
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        // Returns the intent's data URI as text, tel: followed by the number, so callers compare
        // against the whole tel: string.
        return dial.getDataString();
    }

    /** 我的 shows the user's level, deposit and counts from GETUSERINFO; each row opens its screen. */
    @Test
    public void centreShowsTheUserAndOpensItsScreens() {
        State st = StandIn.start();
        StandIn.login("13800000017", "171717");
        // Two followed auctions for user 1017 give the 2辆 expected in the followed count.
        st.setFollowed(1017, 201, true);
        st.setFollowed(1017, 202, true);
        // Deals are added while holding st's monitor, the same lock both test classes take around
        // every read or write of State's lists.
        synchronized (st) {
            // paid runs 0 and 1, giving results 91700 with payState 0 and 91701 with payState 1,
            // one deal per state, so each of the two status counts below is expected to be 1.
            for (int paid = 0; paid < 2; paid++) {
                State.Deal d = new State.Deal();
                d.auctionVehicleResultID = 91700 + paid;
                d.auctionId = 241;
                d.userId = 1017;
                d.payState = paid;
                st.deals.add(d);
            }
        }
        // setup() runs create, start and resume, so the tab buttons exist before mRbCenter is
        // clicked.
        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        View root = home.getWindow().getDecorView();
        home.mRbCenter.performClick();
        // The level text only appears once the user-info reply has been handled, so the loop waits
        // for it; the null check covers frames before the centre's layout is inflated.
        StandIn.untilFrames(() -> home.findViewById(R.id.mTvMembershipLevel) != null
                && "银牌会员".equals(text(root, R.id.mTvMembershipLevel)));
        assertEquals("孙十", text(root, R.id.mTvUserName));
        assertEquals("积分170", text(root, R.id.txt_integral));
        assertEquals("12,345元", text(root, R.id.mTvSecurityDepositNum));
        assertEquals("10,000元", text(root, R.id.mTvUsableSecurityNum));
        assertEquals("2辆", text(root, R.id.mTvAttentionCarNum));
        assertEquals("2辆", text(root, R.id.mTvBuyCarNum));
        assertEquals("待付款(1)", text(root, R.id.mTvWaitPay));
        assertEquals("待提车(1)", text(root, R.id.mTvWaitCar));
        assertEquals("企业认证(审核中)", text(root, R.id.mTvCompanyState));
        assertTrue(home.findViewById(R.id.mRlCertification).isShown());

        // Each row holds a view id, the activity class its tap must start and, for the four order
        // entries, the int extra type the screen must receive, 0 to 3.
        Object[][] rows = {{R.id.mLlAttentionCar, AttentionCarActivity.class}, {R.id.mLlBidCar, BidCarActivity.class},
                {R.id.mLlBuyCar, AuctionCarActivity.class, 0}, {R.id.mTvWaitPay, AuctionCarActivity.class, 1},
                {R.id.mTvWaitCar, AuctionCarActivity.class, 2}, {R.id.mTvWaitTransfer, AuctionCarActivity.class, 3},
                {R.id.mBtnCoupon, MyWalletActivity.class}, {R.id.integral_ll, IntegralDetailActivity.class},
                {R.id.member_ll, MemberRightsActivity.class}, {R.id.mBtnRecharge, TopUpActivity.class},
                {R.id.mRlCertification, CertificationFragmentActivity.class}, {R.id.mBtnSecurityDeposit, SecurityDepositActivity.class}};
        // Every tap must start exactly one activity. Because reading it removes it, each row sees
        // only its own start.
        for (Object[] row : rows) {
            home.findViewById((Integer) row[0]).performClick();
            Intent opened = shadowOf(home).getNextStartedActivity();
            assertEquals(((Class<?>) row[1]).getName(), opened.getComponent().getClassName());
            // Two-entry rows skip the extra check; with -1 as the default, a missing type fails
            // against 0.
            if (row.length > 2) {
                assertEquals(row[2], opened.getIntExtra("type", -1));
            }
        }
    }

    /** 客户经理 dials the manager's number from GETUSERINFO, 呼叫客服 and the login screen's link the service line. */
    @Test
    public void theManagerAndTheServiceLineAreCalled() {
        StandIn.start();
        StandIn.login("13800000017", "171717");
        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        View root = home.getWindow().getDecorView();
        home.mRbCenter.performClick();
        // Waiting for the user name ensures the user-info reply, which carries the manager's
        // number, is in before the manager row is tapped.
        StandIn.untilFrames(() -> home.findViewById(R.id.mTvUserName) != null && "孙十".equals(text(root, R.id.mTvUserName)));
        home.findViewById(R.id.mRlManager).performClick();
        // The dialog shows the same number that call then dials, so the text and the dialled URI
        // both come from that one reply.
        assertEquals("400-000-0017", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.ui_custom_dialog_two_btn_tv_message));
        assertEquals("tel:400-000-0017", call(home));
        // The service dialog shows a fixed label rather than a number, and dials the moreTel
        // string resource.
        home.findViewById(R.id.mRlCallService).performClick();
        assertEquals("客服电话", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.ui_custom_dialog_two_btn_tv_message));
        assertEquals("tel:" + home.getString(R.string.moreTel), call(home));

        // The login screen is built on its own. call(login) reads the started intent from that
        // activity's shadow, not from home's.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.mTvCall).performClick();
        assertEquals("tel:" + home.getString(R.string.moreTel), call(login));
    }

    /** a page as the web view's engine gets it: the URL's non-ASCII characters percent-encoded */
    public static String fetch(String url) throws Exception {
        // Splitting at the first colon gives the scheme and the rest. The three-argument URI
        // constructor quotes illegal characters, and toASCIIString percent-encodes non-ASCII ones:
        // a space becomes %20 and each Chinese character its UTF-8 bytes. A URL without a colon
        // makes substring(0, -1) throw.
        int colon = url.indexOf(':');
        return HttpUtils.sendGet(new URI(url.substring(0, colon), url.substring(colon + 1), null).toASCIIString(), null);
    }

    /** 问题反馈 opens the FEEDBACK page with the user id and system info; the page's form sends them with the text. */
    @Test
    public void feedbackIsSentWithTheUserAndSystem() throws Exception {
        State st = StandIn.start();
        StandIn.login("13800000017", "171717");
        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        home.mRbCenter.performClick();
        StandIn.untilFrames(() -> home.findViewById(R.id.mRlFeedBack) != null && home.findViewById(R.id.mRlFeedBack).isShown());
        home.findViewById(R.id.mRlFeedBack).performClick();
        Intent toWeb = shadowOf(home).getNextStartedActivity();
        // Built from the fixed version text, the device model and the Android release as
        // Robolectric reports them, joined by commas.
        String sysinfo = "版本号:1.0," + Build.MODEL + "," + Build.VERSION.RELEASE;
        // The parameters are appended right after FEEDBACK, so FEEDBACK must already hold the '?'.
        // The post below cuts the URL at the first '?' to get the form's address.
        String url = Config.Url.FEEDBACK + "userid=1017&ctype=1&sysinfo=" + sysinfo;
        // The web activity is built from the intent the feedback tap started, so the title and URL
        // checked next come from that intent's extras.
        CommonWebViewActivity web = Robolectric.buildActivity(CommonWebViewActivity.class, toWeb).setup().get();
        assertEquals("问题反馈", ((TextView) web.findViewById(R.id.mTvTitle)).getText().toString());
        // The loaded URL is compared unencoded; only fetch encodes it for the real request.
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.mWebView)).getLastLoadedUrl());

        // The fetched page must echo the user id and sysinfo as form field values, which the post
        // then sends back with the text.
        String page = fetch(url);
        assertTrue(page.contains("name=\"userid\" value=\"1017\""));
        assertTrue(page.contains("name=\"sysinfo\" value=\"" + sysinfo + "\""));
        Map<String, String> form = new HashMap<>();
        form.put("userid", "1017");
        form.put("sysinfo", sysinfo);
        form.put("content", "出价按钮偶尔没有反应");
        // Success is judged only by the reply text. The record is then read back from State, so
        // the check covers what the server stored.
        assertTrue(HttpUtils.sendPost(url.substring(0, url.indexOf('?')), form).contains("感谢您的反馈"));
        JsonObject sent = st.seedList("feedback").get(0).getAsJsonObject();
        assertEquals("1017", sent.get("userid").getAsString());
        assertEquals(sysinfo, sent.get("sysinfo").getAsString());
    }

    /** 更多: a guest's 我的特权 asks for a login and then opens; the other rows open their screens and pages. */
    @Test
    public void moreTabRowsOpenTheirScreensAndPages() throws Exception {
        // No login here, so the more tab starts as a guest and its button reads 登录.
        StandIn.start();
        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        View root = home.getWindow().getDecorView();
        home.mRbMore.performClick();
        StandIn.untilFrames(() -> home.findViewById(R.id.mBtnLogout) != null && home.findViewById(R.id.mBtnLogout).isShown());
        assertEquals("登录", text(root, R.id.mBtnLogout));
        home.findViewById(R.id.mRlMyPrivilege).performClick();
        ShadowActivity.IntentForResult toLogin = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), toLogin.intent.getComponent().getClassName());
        // The Code extra carries 22, the same request code that receiveResult uses below to hand
        // the login result back.
        assertEquals(22, toLogin.intent.getIntExtra("Code", 0));
        // The login is made through StandIn rather than the login screen, and it yields the
        // session key the privilege URL must end with.
        String session = StandIn.login("13800000017", "171717").getSessionKey();
        // Delivers request code 22 with no data to home, which then starts the privilege page now
        // that a user is stored.
        shadowOf(home).receiveResult(toLogin.intent, 22, null);
        Intent privilege = shadowOf(home).getNextStartedActivity();
        assertEquals(Config.Url.MYPRIVILEGEINFO + "?sessionKey=" + session, privilege.getStringExtra("target_url"));
        assertTrue(fetch(privilege.getStringExtra("target_url")).contains("孙十，您的会员等级：4"));
        // The button now reads 退出登录, showing the tab picked up the new login.
        assertEquals("退出登录", text(root, R.id.mBtnLogout));

        // Each row pairs a view id with either the activity class to start or the title a
        // CommonWebViewActivity page must get.
        Object[][] rows = {{R.id.mRlSettings, SettingsActivity.class}, {R.id.mRlVersion, VersionActivity.class},
                {R.id.mRlChangePassword, ChangePasswordActivity.class}, {R.id.mRlAbout, "关于我们"},
                {R.id.mRlCommProblem, "常见问题"}, {R.id.mRlHowToPay, "如何付款"}, {R.id.mRlHowToBring, "如何提车"},
                {R.id.mRlHowToTransfer, "如何过户"}, {R.id.mRlHowToArbitration, "如何仲裁"}};
        for (Object[] row : rows) {
            home.findViewById((Integer) row[0]).performClick();
            Intent opened = shadowOf(home).getNextStartedActivity();
            // Class entries check only the component. String entries also check the title extra
            // and that the fetched target page's HTML title matches.
            if (row[1] instanceof Class) {
                assertEquals(((Class<?>) row[1]).getName(), opened.getComponent().getClassName());
            } else {
                assertEquals(CommonWebViewActivity.class.getName(), opened.getComponent().getClassName());
                assertEquals(row[1], opened.getStringExtra("target_titile"));
                assertTrue(fetch(opened.getStringExtra("target_url")).contains("<title>" + row[1] + "</title>"));
            }
        }
    }
}
