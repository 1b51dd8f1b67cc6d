package com.belvavia.buyer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;

import com.base.utils.HttpUtils;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.StandIn;
import com.belvavia.buyer.model.CommonBuyerProcess;
import com.belvavia.buyer.model.RespLogin;
import com.belvavia.buyer.utils.dateSelector.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Area 8 of jobs.md: valuation and its history, emission checks, cities limiting transfers, violations. */
@RunWith(RobolectricTestRunner.class)
public class QueryToolsJobsTest {

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** waits for the list to hold more than n rows, then taps row pos */
    static void pick(ListView lv, int n, int pos) {
        StandIn.until(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > n);
        Adapter ad = lv.getAdapter();
        lv.performItemClick(ad.getView(pos, null, lv), pos, ad.getItemId(pos));
    }

    /** the screen the activity started last, built from that intent */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent i = shadowOf(from).peekNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(cls, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** hands the finished screen's result back to the screen that started it for a result */
    static void back(Activity from, Activity done) {
        ShadowActivity s = shadowOf(done);
        assertTrue(done.isFinishing());
        shadowOf(from).receiveResult(done.getIntent(), s.getResultCode(), s.getResultIntent());
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    static View findWheel(View v, int n) {
        int[] left = {n};
        return findWheel(v, left);
    }

    private static View findWheel(View v, int[] left) {
        if (v instanceof WheelView && left[0]-- == 0) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findWheel(((ViewGroup) v).getChildAt(i), left);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /**
     * Valuation from the home tile: make, serial and trim, city, purchase date (three years back) and mileage band;
     * a missing field is refused on the screen; the result shows the stand-in's prices for exactly those inputs.
     */
    @Test
    public void valuation() {
        RespLogin me = StandIn.login("13800000001", "123456");
        AssessmentActivity form = Robolectric.buildActivity(AssessmentActivity.class).setup().get();
        click(form, R.id.btnCheck);
        assertEquals(form.getString(R.string.assessment_chooseModel_hint), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());

        click(form, R.id.tvChooseModel);
        CarBrandActivity brands = next(form, CarBrandActivity.class);
        { Map<String, String> q = new HashMap<>(); q.put("SessionKey", me.getSessionKey()); System.out.println("DBG " + HttpUtils.sendPost(Config.Url.CARBRANDURL, q)); }
        final String[] got = {null};
        android.os.Handler h = new android.os.Handler(android.os.Looper.getMainLooper()) { public void handleMessage(android.os.Message m) { got[0] = m.what + " " + m.obj; } };
        { Map<String, String> q = new HashMap<>(); q.put("SessionKey", me.getSessionKey()); new com.base.net.HttpWrapper().getInstance().get(Config.Url.CARBRANDURL, q, h, 5); }
        for (int k = 0; k < 20; k++) { System.out.println("DBGX " + got[0]); System.out.println("DBGL " + shadowOf(android.os.Looper.getMainLooper()).isIdle() + " next " + shadowOf(android.os.Looper.getMainLooper()).getNextScheduledTaskTime() + " now " + android.os.SystemClock.uptimeMillis() + " threads " + Thread.getAllStackTraces().keySet().stream().map(Thread::getName).filter(n -> n.length() == 36).count()); shadowOf(android.os.Looper.getMainLooper()).idle(); try { Thread.sleep(100); } catch (Exception e) { } }
        System.out.println("DBG count " + brands.lvCarBrand.getAdapter().getCount() + " toast " + ShadowToast.getTextOfLatestToast() + " side " + brands.sideBar.getVisibility() + " fin " + brands.isFinishing() + " adapter " + brands.lvCarBrand.getAdapter());
        pick(brands.lvCarBrand, 0, 0);
        pick(brands.lvCarSerial, 0, 0);
        pick(brands.lvCarModels, 1, 1);
        back(form, brands);
        assertEquals("2016款 2.0TSI DSG御尊版", text(form, R.id.tvChooseModel));

        click(form, R.id.btnCheck);
        assertEquals(form.getString(R.string.assessment_selectCity_hint), ShadowToast.getTextOfLatestToast());
        click(form, R.id.tvSelectCity);
        SelectCityActivity cities = next(form, SelectCityActivity.class);
        pick(cities.lvProvince, 3, 3);
        pick(cities.lvCity, 1, 1);
        back(form, cities);
        assertEquals("保定市", text(form, R.id.tvSelectCity));

        click(form, R.id.tvDate);
        Dialog date = ShadowDialog.getLatestDialog();
        WheelView years = (WheelView) findWheel(date.getWindow().getDecorView(), 0);
        years.setCurrentItem(years.getCurrentItem() - 3);
        find(date.getWindow().getDecorView(), "确定").performClick();
        String shown = text(form, R.id.tvDate);
        assertTrue(shown, shown.matches("\\d{4}年\\d{2}月"));

        click(form, R.id.btnCheck);
        assertEquals(form.getString(R.string.assessment_mileage_hint), ShadowToast.getTextOfLatestToast());
        click(form, R.id.tvMileage);
        AssessmentMileageActivity mileage = next(form, AssessmentMileageActivity.class);
        pick((ListView) mileage.findViewById(R.id.lvMileage), 2, 2);
        back(form, mileage);

        click(form, R.id.btnCheck);
        AssessmentResultActivity result = next(form, AssessmentResultActivity.class);
        StandIn.until(() -> !text(result, R.id.tvLsj2).isEmpty());
        String ym = shown.replace("年", "-").replace("月", "");
        Map<String, String> p = new HashMap<>();
        p.put("sessionkey", me.getSessionKey());
        p.put("cartrimid", "10102");
        p.put("mileage", "3-6万公里");
        p.put("buycardate", ym);
        p.put("cityid", "130600");
        String data = CommonBuyerProcess.toCommonData(HttpUtils.sendPost(Config.Url.JINGZHENGUURL, p)).getData();
        com.google.gson.JsonObject price = com.google.gson.JsonParser.parseString(data).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(price.get("B2CMidPrice").getAsString() + "万", text(result, R.id.tvLsj2));
        assertEquals(price.get("C2BLowPrice").getAsString() + "万", text(result, R.id.tvSgj3));
        assertEquals("25.99万", text(result, R.id.tvXcj));
        assertEquals(shown + "上牌  3-6万公里  保定市", text(result, R.id.tvCarMessage));
    }
}
