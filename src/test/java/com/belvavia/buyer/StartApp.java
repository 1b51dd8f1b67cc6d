/*
 * Walks the app from its launcher screen through at most six screens in a Robolectric sandbox with
 * native graphics. For each screen it advances the clock in 100 ms slices, drawing the window
 * after every slice, until the screen starts another activity or 10 s of looper time have passed.
 * It then prints the screen's visible texts, saves a screenshot and, for the intro guide, pages
 * through it and taps enter by hand. The next screen is built from the started Intent's class
 * name. The walk ends at the home screen or at a screen that starts nothing.
 */
package com.belvavia.buyer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvavia.buyer.activity.HomeMainActivity;
import com.belvavia.buyer.activity.SplashActivity;
import com.belvavia.buyer.custom.intro.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (README): the host's part. Starts the stand-in backend, launches the manifest's launcher,
 * follows the screens it opens up to home, prints each screen's class and visible texts and writes a screenshot
 * of each under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandIn.start();
        // The splash moves on when its fade ends; let frames advance the clock for it, as a device would.
        ShadowChoreographer.setPaused(false);
        Activity screen = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // The cap of six steps ends the walk even when a chain of screens never reaches home.
        for (int step = 0; step < 6; step++) {
            Intent next = null;
            // 100 slices of 100 ms allow at most 10 s of looper time for a screen to start the
            // next one.
            for (int i = 0; i < 100 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                // Drawing after each slice runs measure, layout and draw, so view code that waits
                // on those steps still gets to run.
                draw(screen);
                next = shadowOf(screen).getNextStartedActivity();
            }
            // An always-true condition makes until run exactly one idle round, which flushes
            // whatever the wait posted.
            StandIn.until(() -> true);
            show(screen);
            // The guide is handled only when it started nothing by itself within the 10 s.
            if (next == null && screen instanceof GuideActivity) {
                // The intro waits for the user: page to its end and tap the enter button.
                ViewPager pages = screen.findViewById(R.id.mVpGuide);
                // Jumps straight to the last page. The idle that follows lets the page change
                // settle before the enter button is tapped.
                pages.setCurrentItem(pages.getAdapter().getCount() - 1);
                shadowOf(Looper.getMainLooper()).idle();
                screen.findViewById(R.id.mBtnEnter).performClick();
                next = shadowOf(screen).getNextStartedActivity();
            }
            // The home screen is shown and saved but not followed, even if it started something.
            if (screen instanceof HomeMainActivity || next == null) {
                break;
            }
            // Screens after the splash are built with the Choreographer paused again, the state
            // StandIn.start sets.
            ShadowChoreographer.setPaused(true);
            // The class is loaded by name from the Intent's component, and the same Intent is
            // passed in, so its extras reach the new screen.
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            screen = Robolectric.buildActivity(type, next).setup().get();
        }
    }

    /**
     * Measures and lays out the decor view at a fixed 720x1280 and draws into a bitmap that is
     * then discarded; only the side effects of drawing matter here.
     */
    private static void draw(Activity screen) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        root.draw(new android.graphics.Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)));
    }

    /**
     * Texts are gathered before drawing. The file is named after the class's simple name, so a
     * screen shown twice keeps only its last picture.
     */
    private static void show(Activity screen) throws Exception {
        View root = screen.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("== " + screen.getClass().getName() + texts);
        Bitmap shot = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        draw(screen);
        root.draw(new android.graphics.Canvas(shot));
        // The path is relative to the working directory; mkdirs also succeeds quietly when the
        // directory already exists.
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, screen.getClass().getSimpleName() + ".png"))) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Pre-order depth-first walk. A view that is GONE or INVISIBLE returns before its children are
     * visited, so the whole subtree is skipped, and empty texts are left out.
     */
    private static void collect(View v, StringBuilder texts) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            texts.append("\n   ").append(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), texts);
            }
        }
    }
}
