package com.belvavia.buyer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.belvavia.buyer.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {

    @Test
    public void launch() {
        StandIn.start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        View v = splash.findViewById(com.belvavia.buyer.R.id.mRlSplash);
        System.out.println("anim " + v.getAnimation() + " attached " + v.isAttachedToWindow());
        Intent next = null;
        for (int i = 0; i < 40 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            //frame(splash);
            next = shadowOf(splash).getNextStartedActivity();
            System.out.println("i " + i + " anim " + v.getAnimation() + " att " + v.isAttachedToWindow() + " dt " + v.getDrawingTime() + " up " + android.os.SystemClock.uptimeMillis() + " started " + (v.getAnimation() == null ? "" : v.getAnimation().hasStarted() + " ended " + v.getAnimation().hasEnded()));
        }
        assertNotNull(next);
    }

    static void frame(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        root.draw(new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)));
    }
}
