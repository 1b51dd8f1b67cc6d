/*
 * Drives the query tools under Robolectric: valuation and its stored history, emission checks with
 * their history and city standards, the cities open to each emission standard, and traffic
 * violations. Each test logs in through StandIn, builds a screen, and moves on by reading the
 * intent that screen started (next), building the target from it, and handing a finished screen's
 * result back (back). The static helpers search a view tree by exact text or by type, tap only
 * after a frame has passed, and wait until adapters have filled. Server data fills the screens
 * asynchronously, so every step waits on a visible condition before it asserts anything.
 */
package com.belvavia.buyer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.base.utils.HttpUtils;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.StandIn;
import com.belvavia.buyer.dao.AssessmentDao;
import com.belvavia.buyer.dao.EmissionDao;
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

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** Area 8 of jobs.md: valuation and its history, emission checks, cities limiting transfers, violations. */
@RunWith(RobolectricTestRunner.class)
public class QueryToolsJobsTest {

    /**
     * Throws ClassCastException if the view is not a TextView and NullPointerException if the id
     * is not in the current layout.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** taps a view after a frame's time, so a debounced listener takes taps again */
    static void click(Activity a, int id) {
        // Advancing the looper 16 ms runs the delayed messages due in that span, so consecutive
        // click calls are always at least 16 ms apart in looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        a.findViewById(id).performClick();
    }

    /** waits for the list to hold more than n rows, then taps row pos */
    static void pick(ListView lv, int n, int pos) {
        // Callers pass n equal to pos, so the wait guarantees that row pos exists: pick(lv, 2, 2)
        // waits for 3 rows and then taps index 2.
        StandIn.untilFrames(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > n);
        Adapter ad = lv.getAdapter();
        // getView with a null convertView builds a fresh row, and performItemClick fires the
        // list's item listener with that row, its position and the adapter's id, as a real tap
        // would.
        lv.performItemClick(ad.getView(pos, null, lv), pos, ad.getItemId(pos));
    }

    /** the screen the activity started last, built from that intent */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Peeking first lets the class check fail with a clear message before the intent is
        // consumed; getNextStartedActivity below removes it, so the following next call sees the
        // screen started after this one.
        Intent i = shadowOf(from).peekNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        // The target is created, started and resumed with that same intent, so the extras its
        // starter put in reach it.
        return Robolectric.buildActivity(cls, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** hands the finished screen's result back to the screen that started it for a result */
    static void back(Activity from, Activity done) {
        ShadowActivity s = shadowOf(done);
        // This check stops a screen that has not called finish from handing back whatever result
        // it has set so far.
        assertTrue(done.isFinishing());
        // receiveResult matches the intent to its startActivityForResult call and runs the
        // starter's onActivityResult, so the form updates its fields as it would on a device.
        shadowOf(from).receiveResult(done.getIntent(), s.getResultCode(), s.getResultIntent());
    }

    /**
     * Depth-first search in child order for the first TextView, including subclasses such as
     * Button, whose text equals the argument exactly; returns null when nothing matches.
     */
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

    /**
     * Returns the view itself if it is an instance of cls, otherwise the first match in
     * depth-first child order, or null if there is none.
     */
    static <T extends View> T first(View v, Class<T> cls) {
        if (cls.isInstance(v)) {
            return cls.cast(v);
        }
        // The instanceof check in the loop condition ends the loop at once for a leaf view, so no
        // cast is attempted on it.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T f = first(((ViewGroup) v).getChildAt(i), cls);
            if (f != null) {
                return f;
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
        // The session key of this login is used below, when the test sends its own price request.
        RespLogin me = StandIn.login("13800000001", "123456");
        AssessmentActivity form = Robolectric.buildActivity(AssessmentActivity.class).setup().get();
        // An empty form is refused. Each later check names the next missing field in turn (model,
        // then city, then mileage), and no screen opens while a field is missing.
        click(form, R.id.btnCheck);
        assertEquals(form.getString(R.string.assessment_chooseModel_hint), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());

        click(form, R.id.tvChooseModel);
        CarBrandActivity brands = next(form, CarBrandActivity.class);
        // Each list is picked in turn. pick has to wait each time, because the serial and model
        // lists fill only after the pick before them.
        pick(brands.lvCarBrand, 1, 1);
        pick(brands.lvCarSerial, 0, 0);
        pick(brands.lvCarModels, 2, 2);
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
        WheelView years = first(date.getWindow().getDecorView(), WheelView.class);
        // Going three items back on the first wheel moves the purchase year three years earlier.
        // The result depends on today's date, so only its yyyy年MM月 form is checked.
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
        StandIn.untilFrames(() -> !text(result, R.id.tvLsj2).isEmpty());
        // For example, "2021年05月" becomes "2021-05", the form sent as buycardate.
        String ym = shown.replace("年", "-").replace("月", "");
        Map<String, String> p = new HashMap<>();
        p.put("sessionkey", me.getSessionKey());
        // These must match the picks made above (model row 2, mileage row 2 and city row 1 of
        // province row 3); changing a pick means changing these values as well.
        p.put("cartrimid", "10102");
        p.put("mileage", "3-6万公里");
        p.put("buycardate", ym);
        p.put("cityid", "130600");
        // The test asks the same endpoint with the same inputs, so the expected prices follow
        // whatever the server returns; the reply's data is a JSON array whose first element holds
        // the prices.
        String data = CommonBuyerProcess.toCommonData(HttpUtils.sendPost(Config.Url.JINGZHENGUURL, p)).getData();
        com.google.gson.JsonObject price = com.google.gson.JsonParser.parseString(data).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(price.get("B2CMidPrice").getAsString() + "万", text(result, R.id.tvLsj2));
        assertEquals(price.get("C2BLowPrice").getAsString() + "万", text(result, R.id.tvSgj3));
        // Only this price is fixed in the test rather than read from the reply.
        assertEquals("25.99万", text(result, R.id.tvXcj));
        // The car line is the date with 上牌, then the mileage band, then the city, separated by two
        // spaces.
        assertEquals(shown + "上牌  3-6万公里  保定市", text(result, R.id.tvCarMessage));
    }

    /**
     * Returns the index of the first row that holds a TextView with exactly this text, or -1. Rows
     * are built through getView, so rows that are not on screen are found too.
     */
    static int row(ListView lv, String text) {
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (find(lv.getAdapter().getView(i, null, lv), text) != null) {
                return i;
            }
        }
        return -1;
    }

    /** all the texts a list's rows show */
    static String rows(ListView lv) {
        // Each TextView's text is followed by '|' and the rows are joined in order, so a row
        // showing "a" and "b" gives "a|b|". The callers look for substrings of this string.
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            texts(lv.getAdapter().getView(i, null, lv), b);
        }
        return b.toString();
    }

    static void texts(View v, StringBuilder b) {
        // Hidden views are included. A TextView's own children are never visited, since only
        // ViewGroup is recursed into.
        if (v instanceof TextView) {
            b.append(((TextView) v).getText()).append('|');
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), b);
            }
        }
    }

    /** A new valuation is kept through AssessmentDao; the history reopens it without storing it again, deletes it, and then reopens the one left. */
    @Test
    public void valuationHistory() {
        StandIn.login("13800000001", "123456");
        // These are the extras a result screen is started with. With history false it runs as a
        // new query, and the history count below shows that the query was stored.
        Bundle b = new Bundle();
        b.putString("carname", "2015款 1.6L CVT GL");
        b.putString("mileage", "1万公里以内");
        b.putString("cityname", "北京市");
        b.putString("buycardate", "2020-06");
        b.putString("cityid", "110100");
        b.putString("provinceid", "110000");
        b.putString("cartrimid", "20101");
        b.putBoolean("history", false);
        AssessmentResultActivity result = Robolectric.buildActivity(AssessmentResultActivity.class, new Intent().putExtras(b)).setup().get();
        StandIn.untilFrames(() -> !text(result, R.id.tvLsj2).isEmpty());
        assertEquals("2020年06月上牌  1万公里以内  北京市", text(result, R.id.tvCarMessage));
        // Reusing the bundle with another model and trim stores a second query, the one that is
        // left after the delete.
        b.putString("carname", "2016款 1.8TSI DSG尊荣版");
        b.putString("cartrimid", "10101");
        AssessmentResultActivity other = Robolectric.buildActivity(AssessmentResultActivity.class, new Intent().putExtras(b)).setup().get();
        StandIn.untilFrames(() -> !text(other, R.id.tvLsj2).isEmpty());

        AssessmentHistoryActivity history = Robolectric.buildActivity(AssessmentHistoryActivity.class).setup().get();
        ListView lv = history.lvAssessmentHistory;
        // n is read before the row is reopened, so the DAO count at the end of this block shows
        // that reopening stored nothing.
        int n = lv.getAdapter().getCount();
        int pos = row(lv, "2015款 1.6L CVT GL");
        // The history row shows the car line with single spaces, where the result screen uses two.
        assertTrue(rows(lv).contains("2020年06月上牌 1万公里以内 北京市"));
        pick(lv, pos, pos);
        AssessmentResultActivity again = next(history, AssessmentResultActivity.class);
        StandIn.untilFrames(() -> !text(again, R.id.tvLsj2).isEmpty());
        assertEquals(text(result, R.id.tvLsj2), text(again, R.id.tvLsj2));
        assertEquals(n, AssessmentDao.getInstance(history).getAssessmentList("1001").size());

        // mTvSettings turns on edit mode, in which a row tap selects the row for deletion and the
        // delete button shows how many rows are selected.
        click(history, R.id.mTvSettings);
        pick(lv, pos, pos);
        assertEquals("确认删除(1)", text(history, R.id.tvDelete));
        click(history, R.id.tvDelete);
        // The list and the DAO each lose exactly one row.
        assertEquals(n - 1, lv.getAdapter().getCount());
        assertEquals(-1, row(lv, "2015款 1.6L CVT GL"));
        assertEquals(n - 1, AssessmentDao.getInstance(history).getAssessmentList("1001").size());

        // the delete left edit mode: a tap on the row left reopens its query
        pick(lv, 0, 0);
        assertEquals("2016款 1.8TSI DSG尊荣版", next(history, AssessmentResultActivity.class).getIntent().getStringExtra("carname"));
    }

    /**
     * The emission tool as the host starts it: the followed-car count, a model's standard (kept in EmissionDao and
     * reopened from the history), and the standard a city asks with its vehicle offices.
     */
    @Test
    public void emission() {
        StandIn.login("13800000001", "123456");
        CheckEmissionActivity tool = Robolectric.buildActivity(CheckEmissionActivity.class).setup().get();
        // Waits until the followed-car count has arrived before tapping, so the screen's first
        // request is answered before the test continues.
        StandIn.untilFrames(() -> text(tool, R.id.btnAttention).startsWith("从关注的车查询 ("));
        click(tool, R.id.btnCheckEmission);
        assertEquals("请输入品牌", ShadowToast.getTextOfLatestToast());

        ((EditText) tool.findViewById(R.id.etBrand)).setText("帕萨特");
        click(tool, R.id.btnCheckEmission);
        CheckEmissionResultActivity result = next(tool, CheckEmissionResultActivity.class);
        StandIn.untilFrames(() -> result.lvEmissionResult.getAdapter().getCount() == 1);
        String found = rows(result.lvEmissionResult);
        assertTrue(found, found.contains("大众 帕萨特 1.8T|") && found.contains("国五|"));
        // The stored entry carries the typed brand as its car name, not the model shown in the
        // result.
        assertEquals("帕萨特", EmissionDao.getInstance(tool).getEmissionList("1001").get(0).getCarName());

        click(tool, R.id.btnEmssionHistory);
        CheckEmissionHistoryActivity history = next(tool, CheckEmissionHistoryActivity.class);
        pick(history.lvEmissionHistory, 0, 0);
        CheckEmissionResultActivity again = next(history, CheckEmissionResultActivity.class);
        // The extra key is spelled "histroy", as the screen reads it; a reopened query carries it
        // as true.
        assertTrue(again.getIntent().getBooleanExtra("histroy", false));
        StandIn.untilFrames(() -> again.lvEmissionResult.getAdapter().getCount() == 1);

        click(tool, R.id.tvCityEmissionStandards);
        SelectCityActivity cities = next(tool, SelectCityActivity.class);
        pick(cities.lvProvince, 3, 3);
        pick(cities.lvCity, 1, 1);
        // The city result is started by the city picker itself, so next is read from cities rather
        // than from the tool.
        CheckEmissionCityResultActivity city = next(cities, CheckEmissionCityResultActivity.class);
        StandIn.untilFrames(() -> !text(city, R.id.tvEmissionStandard).isEmpty());
        assertEquals("国四及以上", text(city, R.id.tvEmissionStandard));
        assertEquals("保定市", text(city, R.id.tvEmissionCity));
        assertTrue(rows(city.lvVehicleAdministration).contains("保定市车辆管理所|地址：保定市竞秀区七一路|"));
    }

    /** From the emission tool: the cities a car of each standard may move to (国五 first, then 国四). */
    @Test
    public void cityLimits() {
        StandIn.login("13800000001", "123456");
        CheckEmissionActivity tool = Robolectric.buildActivity(CheckEmissionActivity.class).setup().get();
        click(tool, R.id.tvEmissionLimit);
        CityLimitsActivity limits = next(tool, CityLimitsActivity.class);
        // The list opens on the 国五 standard with three rows before any radio button is tapped.
        StandIn.untilFrames(() -> limits.lvCityLimits.getAdapter().getCount() == 3);
        String five = rows(limits.lvCityLimits);
        assertTrue(five, five.contains("石家庄市|保定市|河北|") && five.contains("东莞市|广东|") && !five.contains("北京"));

        click(limits, R.id.rbtn4);
        StandIn.untilFrames(() -> limits.lvCityLimits.getAdapter().getCount() == 2);
        // A full string comparison, so both the order and the exact content of the two 国四 rows are
        // fixed.
        assertEquals("保定市|河北|洛阳市|河南|", rows(limits.lvCityLimits));
    }

    /**
     * Violations of a plate as the host starts the result screen: counts, points and fine of the unhandled ones,
     * kept in ViolationDao for the history screen; a plate with none answers result 2, which the screen shows.
     */
    @Test
    public void violations() {
        StandIn.login("13800000001", "123456");
        Intent in = new Intent().putExtra("carNo", "京A12345").putExtra("cityCode", "110100").putExtra("cityName", "北京市")
                .putExtra("carEngine", "123456").putExtra("carVin", "LSVAU033512345678");
        CheckViolationResultActivity result = Robolectric.buildActivity(CheckViolationResultActivity.class, in).setup().get();
        StandIn.untilFrames(() -> !text(result, R.id.tvViolationCount).isEmpty());
        assertEquals("您有2条未处理的违章记录", text(result, R.id.tvViolationCount));
        assertEquals("共扣 3分", text(result, R.id.tvViolationScore));
        assertEquals("共罚款 300元", text(result, R.id.tvViolationMoney));
        // The list has 3 rows while the header counts 2 unhandled, so its rows are not limited to
        // unhandled ones.
        assertEquals(3, result.lvViolation.getAdapter().getCount());

        CheckViolationHistoryActivity history = Robolectric.buildActivity(CheckViolationHistoryActivity.class).setup().get();
        // The history screen is built after the result screen, so it reads the record that the
        // result just stored.
        int pos = row(history.lvViolationHistory, "京A12345");
        assertTrue(rows(history.lvViolationHistory).contains("未处理：2|"));
        pick(history.lvViolationHistory, pos, pos);
        CheckViolationResultActivity again = next(history, CheckViolationResultActivity.class);
        StandIn.untilFrames(() -> !text(again, R.id.tvViolationCount).isEmpty());

        // Only the plate changes; the city and engine extras stay the same for the plate with no
        // violations.
        in.putExtra("carNo", "粤B00000");
        CheckViolationResultActivity none = Robolectric.buildActivity(CheckViolationResultActivity.class, in).setup().get();
        StandIn.untilFrames(() -> !text(none, R.id.tvNoViolation).isEmpty());
        assertEquals("恭喜！车辆粤B00000在北京市暂无违章记录", text(none, R.id.tvNoViolation));
        assertEquals(View.VISIBLE, none.llNoViolation.getVisibility());
        // The history screen is built anew, and a plate with no violations has no row in it.
        assertEquals(-1, row(Robolectric.buildActivity(CheckViolationHistoryActivity.class).setup().get().lvViolationHistory, "粤B00000"));
    }
}
