package com.belvavia.buyer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.base.utils.HttpUtils;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.StandIn;
import com.belvavia.buyer.custom.CrmPhotoView;
import com.belvavia.buyer.custom.CustomDialog;
import com.belvavia.buyer.model.BrandSerial;
import com.belvavia.buyer.model.BrandTransfer;
import com.belvavia.buyer.model.RespLogin;
import com.belvavia.buyer.utils.SharedPreferencesUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import server.State;

/** Area 1 of jobs.md: log in, register, change the password, log out, certification. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns "" when the key was never written, so assertEquals("", ...) means nothing was
     * stored.
     */
    static String stored(String key) {
        return SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).getString(key, "");
    }

    /**
     * The tests expect this Code value back as LoginActivity's result code (21 and 17 below).
     */
    static Intent loginFor(int code) {
        return new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("Code", code);
    }

    /** A guest taps the centre tab (Code 21), logs in with a password and goes back with result 21. */
    @Test
    public void logInWithPassword() {
        State st = StandIn.start();
        // The captcha count is taken first, so the wait ends only when this screen has fetched a
        // new captcha, not on captchas left by earlier requests.
        int captchas = st.picCodes.size();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginFor(21)).setup().get();
        StandIn.untilFrames(() -> st.picCodes.size() > captchas);

        // Password mode must be selected before typing, since the password field belongs to that
        // mode.
        click(login, R.id.mRbLoginByPassword);
        type(login, R.id.mEtUsername, "13800000001");
        type(login, R.id.mEtPassword, "wrong1");
        click(login, R.id.mBtnLogin);
        // The refusal arrives as a toast. Nothing is stored and the screen stays open.
        StandIn.untilFrames(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", stored(Config.CURRENT_LOGIN_USER_INFO));
        assertFalse(login.isFinishing());

        type(login, R.id.mEtPassword, "123456");
        click(login, R.id.mBtnLogin);
        StandIn.untilFrames(login::isFinishing);
        assertEquals(21, shadowOf(login).getResultCode());
        RespLogin user = RespLogin.getLogin(login);
        assertEquals("1001", user.getUserId());
        assertEquals(user.getSessionKey(), stored(Config.SESSION_KEY));
        assertEquals(1001, st.accountBySession(user.getSessionKey()).userId);
    }

    /** SMS login: after MAX_CODES codes the stand-in wants the picture captcha, then the code logs in. */
    @Test
    public void logInWithSmsCode() {
        State st = StandIn.start();
        String phone = "13800006061";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginFor(17)).setup().get();
        type(login, R.id.mEtUserPhone, phone);
        while (st.codeCount(phone) < State.MAX_CODES) {
            int n = st.codeCount(phone);
            click(login, R.id.mBtnGetVerificationCode);
            StandIn.untilFrames(() -> st.codeCount(phone) > n);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        }
        // While under the limit, the picture-captcha field stays hidden.
        assertFalse(login.findViewById(R.id.mEtPicVerificationCode).isShown());
        String first = st.lastCode(phone);
        // One request past the limit: no new code is sent (lastCode is unchanged), and the captcha
        // field appears instead.
        click(login, R.id.mBtnGetVerificationCode);
        StandIn.untilFrames(() -> login.findViewById(R.id.mEtPicVerificationCode).isShown());
        assertEquals(first, st.lastCode(phone));

        type(login, R.id.mEtPicVerificationCode, st.picCode(ReflectionHelpers.getField(login, "uuid")));
        click(login, R.id.mBtnGetVerificationCode);
        // A new code replacing the first shows that the captcha was accepted.
        StandIn.untilFrames(() -> !first.equals(st.lastCode(phone)));
        type(login, R.id.mEtVerificationCode, st.lastCode(phone));
        click(login, R.id.mBtnLogin);
        StandIn.untilFrames(login::isFinishing);
        assertEquals(17, shadowOf(login).getResultCode());
        assertEquals(1061, st.accountBySession(stored(Config.SESSION_KEY)).userId);
        assertEquals(phone, stored(Config.USER_LOGIN_PHONE));
        assertEquals(null, st.lastCode(phone));
    }

    /** From the login screen: register with an SMS code and a referee, log in, then go to certification. */
    @Test
    public void registerThenCertify() {
        State st = StandIn.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.mBtnRegister);
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        // Both the empty phone and the 7-digit number are refused with toasts right after the
        // click, without waiting on any request.
        click(reg, R.id.mBtnGetVerificationCode);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.mEtPhoneNum, "1380000");
        click(reg, R.id.mBtnGetVerificationCode);
        assertEquals("您输入的手机号有误,请重新输入", ShadowToast.getTextOfLatestToast());
        // This number already has an account (the password login uses it).
        type(reg, R.id.mEtPhoneNum, "13800000001");
        // Moving focus from the phone field to the referee field triggers the already-registered
        // check, which answers with a toast.
        reg.findViewById(R.id.mEtPhoneNum).requestFocus();
        reg.findViewById(R.id.mEtReferee).requestFocus();
        StandIn.untilFrames(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));

        String phone = "13900006061";
        type(reg, R.id.mEtPhoneNum, phone);
        click(reg, R.id.mBtnGetVerificationCode);
        StandIn.untilFrames(() -> st.lastCode(phone) != null);
        type(reg, R.id.mEtVerificationCode, st.lastCode(phone));
        type(reg, R.id.mEtReferee, "王经理");
        click(reg, R.id.mBtnRegister);
        StandIn.untilFrames(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
        State.Account a = st.account(phone);
        assertEquals("王经理", a.refereeInfo);
        assertEquals(a.userId, st.accountBySession(stored(Config.SESSION_KEY)).userId);
        // The dialog's left button leads on to certification, opened with from=34.
        ShadowDialog.getLatestDialog().findViewById(R.id.mBtnLeft).performClick();
        Intent next = shadowOf(reg).getNextStartedActivity();
        assertEquals(CertificationFragmentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(34, next.getIntExtra("from", 0));
    }

    static HomeMainActivity moreTab() {
        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        click(home, R.id.mRbMore);
        // The logout button is looked up until it exists, because the tab's content is added after
        // the click.
        StandIn.untilFrames(() -> home.findViewById(R.id.mBtnLogout) != null);
        return home;
    }

    /** More tab -> change the password with an SMS code; the old password no longer logs in. */
    @Test
    public void changePassword() {
        State st = StandIn.start();
        // Keeps the session key from before the change, to show it has ended afterwards.
        String old = StandIn.login("13800006062", "626262").getSessionKey();
        HomeMainActivity home = moreTab();
        click(home, R.id.mRlChangePassword);
        ChangePasswordActivity chg = Robolectric.buildActivity(ChangePasswordActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        click(chg, R.id.mBtnGetVerificationCode);
        StandIn.untilFrames(() -> st.lastCode("13800006062") != null);
        type(chg, R.id.mEtVerificationCode, st.lastCode("13800006062"));
        type(chg, R.id.mEtPassword, "new_pass62");
        type(chg, R.id.mEtRePassword, "new_pass62");
        click(chg, R.id.mBtnChangePwd);
        StandIn.untilFrames(chg::isFinishing);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        State.Account a = st.account("13800006062");
        assertEquals("new_pass62", a.password);
        assertTrue(HttpUtils.sendPost(Config.Url.LOGIN, Map.of("type", "0", "userName", "13800006062", "password", "626262"))
                .contains("用户名或密码错误"));
        // The old session is gone, but a new key is stored, it belongs to the same account and it
        // matches the in-memory login, so the app stays logged in.
        assertEquals(null, st.accountBySession(old));
        assertEquals(a, st.accountBySession(stored(Config.SESSION_KEY)));
        assertEquals(stored(Config.SESSION_KEY), RespLogin.getLogin(chg).getSessionKey());
    }

    /** More tab -> log out: the stand-in ends the session and the app is a guest again. */
    @Test
    public void logOut() {
        State st = StandIn.start();
        String key = StandIn.login("13800000001", "123456").getSessionKey();
        HomeMainActivity home = moreTab();
        Button logout = home.findViewById(R.id.mBtnLogout);
        assertEquals("退出登录", logout.getText().toString());
        logout.performClick();
        // Confirming the dialog's left button logs out; the screen then finishes.
        ShadowDialog.getLatestDialog().findViewById(R.id.mBtnLeft).performClick();
        StandIn.untilFrames(home::isFinishing);
        assertEquals(null, st.accountBySession(key));
        // After logout the in-memory login is the guest session "tempuser".
        assertEquals("tempuser", RespLogin.getLogin(home).getSessionKey());
        assertEquals(HomeMainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** A picture file as the gallery hands it over. */
    static Uri picture() throws Exception {
        // A 64x40 all-black JPEG in a temp file. Only that it decodes as a picture matters.
        File f = File.createTempFile("photo", ".jpg");
        ImageIO.write(new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB), "jpg", f);
        return Uri.fromFile(f);
    }

    /** Taps a photo slot, picks "from the gallery" and returns the picture; waits for its upload (POSTIMG). */
    static void photo(Activity a, int slot, Uri picture) {
        CrmPhotoView view = a.findViewById(slot);
        view.findViewById(R.id.mIvImage).performClick();
        View iKnow = ShadowDialog.getLatestDialog().findViewById(R.id.mIknow);
        // The hint dialog with mIknow may or may not be shown, so it is dismissed only when
        // present.
        if (iKnow != null) {
            iKnow.performClick();
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_select_album).performClick();
        // Choosing the album starts ACTION_GET_CONTENT for a result, which the test answers with
        // the file Uri as a gallery would.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        // The upload counts as done when the slot's URL turns into an http one.
        StandIn.untilFrames(() -> view.getUrl().startsWith("http"));
    }

    /** Opens the service-branch list (GET_SERVICE_BRANCH) and takes its first branch. */
    static void firstBranch(Activity a) {
        click(a, R.id.mLlServiceNetWork);
        Intent open = shadowOf(a).getNextStartedActivityForResult().intent;
        // The list is built from the Intent the form started, and its result is fed back to the
        // form by hand.
        ServiceNetworkActivity list = Robolectric.buildActivity(ServiceNetworkActivity.class, open).setup().get();
        ListView lv = list.findViewById(R.id.mLvList);
        // Waits for GET_SERVICE_BRANCH to fill the list before tapping row 0.
        StandIn.untilFrames(() -> lv.getCount() > 0);
        shadowOf(lv).performItemClick(0);
        shadowOf(a).receiveResult(open, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    static CertificationFragmentActivity certification(Predicate<CertificationFragmentActivity> shows) {
        CertificationFragmentActivity a = Robolectric.buildActivity(CertificationFragmentActivity.class).setup().get();
        // The predicate names which page must become visible once the certification state has
        // loaded.
        StandIn.untilFrames(() -> shows.test(a));
        return a;
    }

    /** A person applies (ID photos, service branch), is reviewed, confirms online and is certified: pages 0, 1, 3, 4. */
    @Test
    public void certifyAsPerson() throws Exception {
        State st = StandIn.start();
        StandIn.login("13800006063", "636363");
        State.Account me = st.account("13800006063");
        // A person not yet certified lands on the certification page, and the company fields stay
        // hidden.
        CertificationFragmentActivity crm = certification(a -> a.certification != null && a.certification.isVisible());
        assertEquals("个人认证(未认证)", text(crm, R.id.mTvPersonalTitle));
        assertFalse(crm.findViewById(R.id.mEtCompanyName).isShown());
        Uri picture = picture();
        // A person fills three photo slots; a company adds two more below.
        for (int slot : new int[] {R.id.mViewFront, R.id.mViewBehind, R.id.mViewHand}) {
            photo(crm, slot, picture);
        }
        type(crm, R.id.mEtName, "何三");
        type(crm, R.id.mEtIdCard, "11010119900307001X");
        firstBranch(crm);
        assertEquals("北京服务网点", text(crm, R.id.mTvAddr));
        click(crm, R.id.mBtnSubmit);
        ShadowDialog.getLatestDialog().findViewById(R.id.mBtnLeft).performClick();
        StandIn.untilFrames(() -> crm.auditing != null && crm.auditing.isVisible());
        JsonObject applied = st.certifications.get(me.userId);
        assertEquals("1", applied.get("branchId").getAsString());
        assertTrue(st.uploads.containsKey(applied.get("identityCardWith").getAsString().replaceAll(".*/", "")));
        assertEquals(1, me.personCertificationState);

        StandIn.untilFrames(() -> me.personCertificationState == 3);
        CertificationFragmentActivity online = certification(a -> a.onlineAuthentication != null && a.onlineAuthentication.isVisible());
        click(online, R.id.mCbAgreement);
        click(online, R.id.mBtnFinish);
        StandIn.untilFrames(() -> online.completeAuthentication != null && online.completeAuthentication.isVisible());
        // After the online step the state is 4 and the account's level is 2.
        assertEquals(4, me.personCertificationState);
        assertEquals(2, me.level);
        assertEquals("√", text(online, R.id.mTvNum4));
    }

    /** Opens a brand or area picker from the form, ticks its first entry and brings the choice back. */
    static String pickFirst(Activity a, int field, Class<? extends Activity> picker) {
        click(a, field);
        Intent open = shadowOf(a).getNextStartedActivityForResult().intent;
        Activity p = Robolectric.buildActivity(picker, open).setup().get();
        // The first checkbox appears only once the picker's list has loaded.
        StandIn.untilFrames(() -> p.findViewById(R.id.mCbCity) != null);
        CheckBox first = p.findViewById(R.id.mCbCity);
        first.performClick();
        click(p, R.id.mBtOk);
        shadowOf(a).receiveResult(open, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        // Returns the ticked entry's label so the caller can find it in the form and in the
        // request.
        return first.getText().toString();
    }

    /** A company applies (licence photos, branch, brands, areas); the review refuses the ID number: pages 1 and 2. */
    @Test
    public void certifyAsCompanyRefused() throws Exception {
        State st = StandIn.start();
        StandIn.login("13800006064", "646464");
        State.Account me = st.account("13800006064");
        CertificationFragmentActivity crm = certification(a -> a.certification != null && a.certification.isVisible());
        // Choosing company shows the licence slots and company fields.
        click(crm, R.id.rb_company);
        Uri picture = picture();
        for (int slot : new int[] {R.id.mViewFront, R.id.mViewBehind, R.id.mViewHand, R.id.mViewLicenseRepair, R.id.mViewRepair}) {
            photo(crm, slot, picture);
        }
        type(crm, R.id.mEtName, "何四");
        // A five-digit ID number is accepted by the form; the review later refuses it.
        type(crm, R.id.mEtIdCard, "12345");
        String[] company = {"何氏汽修有限公司", "何氏汽修", "91110000123", "何四", "北京市朝阳区"};
        int[] fields = {R.id.mEtCompanyName, R.id.mEtCompanyShortName, R.id.mEtRegisterNum, R.id.mEtLegalPerson, R.id.mEtCompanyAddr};
        for (int i = 0; i < fields.length; i++) {
            ((TextView) crm.findViewById(fields[i])).setText(company[i]);
        }
        firstBranch(crm);
        String brand = pickFirst(crm, R.id.mTvBrand, LikeCarBrandActivity.class);
        String area = pickFirst(crm, R.id.mTvCarSource, LikeCarLocationActivity.class);
        assertEquals(brand, text(crm, R.id.mTvBrand));
        click(crm, R.id.mBtnSubmit);
        StandIn.untilFrames(() -> crm.auditing != null && crm.auditing.isVisible());
        JsonObject applied = st.certifications.get(me.userId);
        assertEquals(3, applied.get("certificationType").getAsInt());
        assertEquals("何氏汽修有限公司", applied.get("commpanyName").getAsString());
        assertTrue(applied.get("attentionBrand").getAsString().contains(brand));
        assertTrue(applied.get("carSourcePlace").getAsString().contains(area));
        assertTrue(applied.get("businessLicense").getAsString().startsWith("http"));

        StandIn.untilFrames(() -> me.companyCertificationState == 2);
        CertificationFragmentActivity again = certification(a -> a.certification != null && a.certification.isVisible());
        // The reopened form shows the failure panel and the reason, keeps the company fields and
        // still holds the entered short name.
        assertTrue(again.findViewById(R.id.mLayoutAuditFailed).isShown());
        assertTrue(again.findViewById(R.id.mEtCompanyName).isShown());
        assertEquals("1.身份证号码有误", text(again, R.id.mTvPersonalContent));
        assertEquals("企业认证(被驳回)", text(again, R.id.mTvCompanyTitle));
        assertEquals("何氏汽修", text(again, R.id.mEtCompanyShortName));
    }

    /** The brand picker of the certification form keeps a ticked brand when its box is reused for another brand while scrolling. */
    @Test
    public void brandPickKeptOnScroll() {
        // The returned login is not used; login calls start itself.
        StandIn.login("13800006063", "636363");
        Bundle extras = new Bundle();
        // An empty BrandTransfer means no brand is ticked beforehand.
        extras.putSerializable("brandTransfer", new BrandTransfer());
        Intent open = new Intent(RuntimeEnvironment.getApplication(), LikeCarBrandActivity.class).putExtras(extras);
        LikeCarBrandActivity p = Robolectric.buildActivity(LikeCarBrandActivity.class, open).setup().get();
        ListView groups = p.findViewById(R.id.mLvCitys);
        StandIn.untilFrames(() -> groups.getAdapter() != null && groups.getAdapter().getCount() > 0);
        // Row 0 of the list holds a grid of brands; views are built straight from the adapters,
        // without a layout pass.
        GridView hot = groups.getAdapter().getView(0, null, groups).findViewById(R.id.mGvCitys);
        View box = hot.getAdapter().getView(0, null, hot);
        box.findViewById(R.id.mCbCity).performClick();
        // Passing box as convertView rebinds it to brand 1, as recycling during a scroll would.
        // The tick on brand 0 must survive this.
        hot.getAdapter().getView(1, box, hot);
        click(p, R.id.mBtOk);
        List<BrandSerial> picked = ((BrandTransfer) shadowOf(p).getResultIntent().getSerializableExtra("lf")).getLikeBrands();
        // Exactly one brand comes back, and it is the one ticked first.
        assertEquals(1, picked.size());
        assertEquals("大众", picked.get(0).getBrandName());
    }
}
