package com.belvavia.buyer.activity;

import static com.belvavia.buyer.activity.QueryToolsJobsTest.back;
import static com.belvavia.buyer.activity.QueryToolsJobsTest.click;
import static com.belvavia.buyer.activity.QueryToolsJobsTest.find;
import static com.belvavia.buyer.activity.QueryToolsJobsTest.next;
import static com.belvavia.buyer.activity.QueryToolsJobsTest.pick;
import static com.belvavia.buyer.activity.QueryToolsJobsTest.rows;
import static com.belvavia.buyer.activity.QueryToolsJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.belvavia.buyer.R;
import com.belvavia.buyer.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.State;

/** Area 9 of jobs.md: the member's perks (car health check, car delivery) and how a won car is picked up. */
@RunWith(RobolectricTestRunner.class)
public class MemberServicesJobsTest {

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** taps a date picker's field and confirms the time it offers */
    static void pickTime(Activity a, int id) {
        click(a, id);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** the member-rights screen as the centre tab opens it, with the perk of that name tapped */
    static MemberRightsActivity perk(String name, int left) {
        MemberRightsActivity rights = Robolectric.buildActivity(MemberRightsActivity.class).setup().get();
        RecyclerView rv = (RecyclerView) rights.findViewById(R.id.mRvRights);
        StandIn.untilFrames(() -> rv.getChildCount() == 2);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (find(rv.getChildAt(i), name) != null) {
                assertTrue(find(rv.getChildAt(i), "剩余" + left + "次") != null);
                rv.getChildAt(i).performClick();
            }
        }
        return rights;
    }

    /** A health check booked from the member's perks: the ID number is required, one perk is used, the record shows. */
    @Test
    public void healthCheck() {
        State st = StandIn.start();
        StandIn.login("13800000001", "123456");
        int left = st.wallet(1001).healthCheckRights;
        MemberRightsActivity rights = perk("车主体检", left);
        PhysicalExaminationSendActivity exam = next(rights, PhysicalExaminationSendActivity.class);
        StandIn.untilFrames(() -> text(exam, R.id.mTvRightsCount).equals("剩余体检次数：" + left + "次"));
        assertEquals("13800000001", text(exam, R.id.mEtPhone));

        type(exam, R.id.mEtApplyPerson, "张三");
        type(exam, R.id.mEtCardId, "");
        click(exam, R.id.mBtnSendApply);
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        type(exam, R.id.mEtCardId, "110101199001011237");
        click(exam, R.id.mBtnSendApply);
        StandIn.untilFrames(() -> text(exam, R.id.mTvRightsCount).equals("剩余体检次数：" + (left - 1) + "次"));
        State.HealthCheck h = st.healthChecks.get(st.healthChecks.size() - 1);
        assertEquals("张三 110101199001011237", h.applyPerson + " " + h.cardID);
        StandIn.untilFrames(() -> rows((ListView) exam.findViewById(R.id.mLvRecord)).contains("张三  13800000001|"));

        shadowOf(rights).receiveResult(exam.getIntent(), Activity.RESULT_CANCELED, null);
        RecyclerView rv = (RecyclerView) rights.findViewById(R.id.mRvRights);
        StandIn.untilFrames(() -> find(rv, "剩余" + (left - 1) + "次") != null);
    }

    /**
     * Car delivery from the member's perks: choose the won car, agree to the terms, then time, city (province and
     * city lists) and address; the stand-in records the application and the list shows it among the records.
     */
    @Test
    public void sendCar() {
        State st = StandIn.start();
        StandIn.login("13800000001", "123456");
        State.SendCar car = null;
        for (State.SendCar c : st.sendCars) {
            car = c.carId == 9101 ? c : car;
        }
        int left = st.wallet(1001).sendCarRights;
        SendCarServiceActivity service = next(perk("送车服务", left), SendCarServiceActivity.class);
        StandIn.untilFrames(() -> service.lvRecord.getAdapter().getCount() == 1);
        assertTrue(rows(service.lvCarChoice).contains("京E·1122*"));
        click(service, R.id.btn_send_apply);
        assertEquals("请选择车辆", ShadowToast.getTextOfLatestToast());
        pick(service.lvCarChoice, 0, 0);
        ((CheckBox) service.findViewById(R.id.cb_read)).setChecked(true);
        click(service, R.id.btn_send_apply);

        SendCarTypeActivity form = next(service, SendCarTypeActivity.class);
        StandIn.untilFrames(() -> !text(form, R.id.tv_name).isEmpty());
        assertTrue(((android.widget.CompoundButton) form.findViewById(R.id.rb_myself)).isChecked());
        pickTime(form, R.id.tv_send_car_time);
        click(form, R.id.btn_send_apply);
        assertEquals("请选择省市", ShadowToast.getTextOfLatestToast());
        click(form, R.id.tv_send_car_city);
        ChoiceProvinceCity where = next(form, ChoiceProvinceCity.class);
        pick(where.lvProvince, 3, 3);
        pick(where.lvCity, 1, 1);
        back(form, where);
        assertEquals("河北 保定市", text(form, R.id.tv_send_car_city));
        type(form, R.id.et_send_car_address, "竞秀区七一路1号");
        click(form, R.id.btn_send_apply);
        State.SendCar sent = car;
        StandIn.untilFrames(() -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提交成功") != null);
        assertTrue(sent.applied);
        assertEquals("0 保定市 竞秀区七一路1号", sent.liftCarMode + " " + sent.transferCity + " " + sent.transferAddress);
        assertEquals(left - 1, st.wallet(1001).sendCarRights);

        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        back(service, form);
        StandIn.untilFrames(() -> service.lvRecord.getAdapter().getCount() == 2);
        assertTrue(rows(service.lvRecord).contains("申请状态：待受理|"));
    }

    /** A delivery form that comes back with a city sends that city, as it shows it. */
    @Test
    public void sendCarToTheCityShown() {
        State st = StandIn.start();
        StandIn.login("13800001412", "121212");
        State.SendCar car = new State.SendCar();
        car.userId = 1412;
        car.carId = 9141;
        car.roundId = 11;
        car.transferProvinceId = "110000";
        car.transferProvince = "北京";
        car.transferCityId = "110100";
        car.transferCity = "北京市";
        synchronized (st) {
            st.sendCars.add(car);
        }
        Intent in = new Intent().putExtra(SendCarTypeActivity.KEY_CAR_ID, 9141).putExtra(SendCarTypeActivity.KEY_ROUND_ID, 11);
        SendCarTypeActivity form = Robolectric.buildActivity(SendCarTypeActivity.class, in).setup().get();
        StandIn.untilFrames(() -> "北京 北京市".equals(text(form, R.id.tv_send_car_city)));
        pickTime(form, R.id.tv_send_car_time);
        type(form, R.id.et_send_car_address, "朝阳区建国路1号");
        click(form, R.id.btn_send_apply);
        StandIn.untilFrames(() -> car.applied);
        assertEquals("北京市 朝阳区建国路1号", car.transferCity + " " + car.transferAddress);
    }

    /** The delivery form for a car the stand-in does not hold: the details fail to load, and a friend's pick-up can still be chosen. */
    @Test
    public void sendCarWithoutDetails() {
        StandIn.start();
        StandIn.login("13800000001", "123456");
        Intent in = new Intent().putExtra(SendCarTypeActivity.KEY_CAR_ID, 9999).putExtra(SendCarTypeActivity.KEY_ROUND_ID, 11);
        SendCarTypeActivity form = Robolectric.buildActivity(SendCarTypeActivity.class, in).setup().get();
        StandIn.untilFrames(() -> "该车辆不存在".equals(ShadowToast.getTextOfLatestToast()));
        click(form, R.id.rb_my_friend);
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_consignor_parent).getVisibility());
    }

    /**
     * Pick-up by a delegate for a won car, as the my-cars list opens it: without the delegate's ID number it is
     * refused on the screen; with it and the ID photo from the camera the stand-in keeps the delegate.
     */
    @Test
    public void liftCarMode() {
        State st = StandIn.start();
        StandIn.login("13800000001", "123456");
        State.Deal deal = st.dealOf(1001, 206);
        com.google.gson.JsonObject before = deal.liftCar;
        Intent in = new Intent().putExtra("auctionId", "206").putExtra("roundId", "11");
        LiftCarModeActivity mode = Robolectric.buildActivity(LiftCarModeActivity.class, in).setup().get();
        StandIn.untilFrames(() -> !text(mode, R.id.mTvName).isEmpty());
        click(mode, R.id.mBtGotItT);
        click(mode, R.id.mRbEntrust);
        assertEquals(View.VISIBLE, mode.mLlTheClient.getVisibility());
        pickTime(mode, R.id.mTvEstimatedTime);
        type(mode, R.id.mEtbyPrincipalName, "李四");
        type(mode, R.id.mEtbyPrincipalMoble, "13912345678");
        click(mode, R.id.mCbStatement);
        click(mode, R.id.mBtSubmit);
        assertEquals("请先填写被委托人身份证号", ShadowToast.getTextOfLatestToast());
        assertTrue(before == deal.liftCar);

        type(mode, R.id.mEtbyPrincipalIdNumber, "110105198505051233");
        click(mode, R.id.mIvTheClientID);
        click(mode, R.id.mBtPhotograph);
        ShadowActivity.IntentForResult camera = shadowOf(mode).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        String photo = server.StandInServer.url("upload/delegate-id.jpg");
        shadowOf(mode).receiveResult(camera.intent, 0, new Intent().putExtra("URL", photo));
        click(mode, R.id.mCbStatement);
        click(mode, R.id.mBtSubmit);
        StandIn.untilFrames(mode::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        com.google.gson.JsonObject kept = deal.liftCar;
        assertEquals("1 李四 110105198505051233 " + photo, kept.get("liftCarMode").getAsString() + " "
                + kept.get("byPrincipalName").getAsString() + " " + kept.get("byPrincipalIdNumber").getAsString() + " "
                + kept.get("byPrincipalIdPhotoUrl").getAsString());

        // opened again after the deadline: the current mode shows as text, and the screen says the deadline is past
        String dealt = deal.dealTime;
        deal.dealTime = "2024-03-05 10:00:00";
        LiftCarModeActivity again = Robolectric.buildActivity(LiftCarModeActivity.class, in).setup().get();
        StandIn.untilFrames(() -> !text(again, R.id.mTvName).isEmpty());
        deal.dealTime = dealt;
        assertEquals("委托提车", text(again, R.id.mTvCurrentOperating));
        assertEquals("2024年03月12日 10:00", text(again, R.id.mTvLiftCarEndTime));
        assertTrue(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "已过提车截止日期,请联系您的客户经理。") != null);
    }

    /** The camera screen as the pick-up screen opens it, with no camera free to show: a tap on the flash does nothing. */
    @Test
    public void theFlashWithNoCameraDoesNothing() {
        StandIn.start();
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        click(camera, R.id.mBtLighting);
        assertTrue(camera.findViewById(R.id.mBtPhotograph).isShown());
    }
}
