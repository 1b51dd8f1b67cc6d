package com.belvavia.buyer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.StandIn;
import com.belvavia.buyer.model.RespLogin;
import com.belvavia.buyer.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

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

    static String stored(String key) {
        return SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).getString(key, "");
    }

    static Intent loginFor(int code) {
        return new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("Code", code);
    }

    /** A guest taps the centre tab (Code 21), logs in with a password and goes back with result 21. */
    @Test
    public void logInWithPassword() {
        State st = StandIn.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginFor(21)).setup().get();
        int captchas = st.picCodes.size();
        StandIn.until(() -> st.picCodes.size() >= captchas);

        click(login, R.id.mRbLoginByPassword);
        type(login, R.id.mEtUsername, "13800000001");
        type(login, R.id.mEtPassword, "wrong1");
        click(login, R.id.mBtnLogin);
        try { StandIn.until(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast())); } catch (AssertionError e) { System.out.println("CD " + com.alibaba.fastjson.JSON.toJSONString(org.robolectric.util.ReflectionHelpers.getField(login, "mCommonData")) + " n=" + ShadowToast.shownToastCount() + " last=" + ShadowToast.getTextOfLatestToast()); java.util.Map<String,String> m = new java.util.HashMap<>(); m.put("type","0"); m.put("userName","13800000001"); m.put("password","wrong1"); System.out.println("LOOPER idle=" + shadowOf(android.os.Looper.getMainLooper()).isIdle() + " next=" + shadowOf(android.os.Looper.getMainLooper()).getNextScheduledTaskTime() + " now=" + android.os.SystemClock.uptimeMillis() + " dlg=" + org.robolectric.shadows.ShadowDialog.getLatestDialog() + " showing=" + (org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing())); System.out.println("DIRECT " + com.base.utils.HttpUtils.sendPost(Config.Url.LOGIN, m)); if (true) throw e; for (java.util.Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) { System.out.println("THREAD " + t.getKey().getName()); for (StackTraceElement x : t.getValue()) System.out.println("    " + x); } throw e; }
        assertEquals("", stored(Config.CURRENT_LOGIN_USER_INFO));
        assertTrue(!login.isFinishing());

        type(login, R.id.mEtPassword, "123456");
        click(login, R.id.mBtnLogin);
        StandIn.until(login::isFinishing);
        assertEquals(21, shadowOf(login).getResultCode());
        RespLogin user = RespLogin.getLogin(login);
        assertEquals("1001", user.getUserId());
        assertEquals(user.getSessionKey(), stored(Config.SESSION_KEY));
        assertEquals(1001, st.accountBySession(user.getSessionKey()).userId);
    }
}
