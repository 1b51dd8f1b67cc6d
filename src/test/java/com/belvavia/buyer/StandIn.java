package com.belvavia.buyer;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.MessageQueue;

import com.base.utils.HttpUtils;
import com.belvavia.buyer.model.CommonBuyerProcess;
import com.belvavia.buyer.model.CommonData;
import com.belvavia.buyer.model.RespLogin;
import com.belvavia.buyer.utils.SessionExpiredUtil;
import com.belvavia.buyer.utils.SharedPreferencesUtil;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import server.StandInServer;
import server.State;

/** Test helper: starts the stand-in backend once (it points Config at itself) and waits for replies. */
public final class StandIn {
    private StandIn() {
    }

    /** where the main queue's sync barrier numbers start in the running test (see start) */
    private static int barrierTokens;

    public static State start() {
        // Frames wait for the clock, so an endless animation doesn't keep idle() busy forever.
        ShadowChoreographer.setPaused(true);
        // ButterKnife turns clicks off until a posted runnable turns them on; an earlier test may have left it unrun.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Robolectric numbers the main queue's sync barriers from 0 again in each test, but a window an earlier test
        // left open keeps the number of the layout it had pending. When a late reply or timer of that test closes it
        // now (a loading dialog), it removes this test's barrier of that number, and this test's next layout fails.
        // So the numbers go on past those of earlier tests.
        MessageQueue queue = Looper.getMainLooper().getQueue();
        synchronized (queue) {
            barrierTokens += 1 << 16;
            int next = ReflectionHelpers.getField(queue, "mNextBarrierToken");
            ReflectionHelpers.setField(queue, "mNextBarrierToken", Math.max(next, barrierTokens));
        }
        StandInServer.start();
        return StandInServer.state();
    }

    /**
     * Logs in as LoginActivity does after a password login: LOGIN at the stand-in, then the reply's data stored as
     * the current user. For tests whose job is not the login itself.
     */
    public static RespLogin login(String phone, String password) {
        start();
        Map<String, String> params = new HashMap<>();
        params.put("type", "0");
        params.put("userName", phone);
        params.put("password", password);
        CommonData reply = CommonBuyerProcess.toCommonData(HttpUtils.sendPost(Config.Url.LOGIN, params));
        if (reply == null || reply.getResult() != 0) {
            throw new AssertionError("login refused: " + (reply == null ? null : reply.getMessage()));
        }
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferencesUtil.getInstance(app).saveString(Config.CURRENT_LOGIN_USER_INFO, reply.getData());
        RespLogin.setLogin(reply.getData());
        RespLogin login = RespLogin.getLogin(app);
        SharedPreferencesUtil.getInstance(app).saveString(Config.SESSION_KEY, login.getSessionKey());
        SessionExpiredUtil.saveSessionKeyTime(app);
        return login;
    }

    /** No request thread of HttpWrapper is running (it names each with a random UUID); wait on it with untilFrames. */
    public static boolean noRequestsRunning() {
        return Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t.isAlive() && t.getName().matches("\\p{XDigit}{8}(-\\p{XDigit}{4}){3}-\\p{XDigit}{12}"));
    }

    /** Runs the main looper until the condition holds, while request threads work; fails after 30 s (a busy machine answers slowly). */
    public static void until(BooleanSupplier condition) {
        loop(condition, () -> shadowOf(Looper.getMainLooper()).idle());
    }

    /**
     * As until, but lets the clock run one frame (16 ms) per round: once a screen's layout is pending, the paused
     * Choreographer holds the main queue (a sync barrier) until a frame is due, and idle() alone never delivers
     * the replies queued behind it.
     */
    public static void untilFrames(BooleanSupplier condition) {
        loop(condition, () -> shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16)));
    }

    /** Runs the call on a thread of its own, as a WebView runs a page's calls into a JavaScript bridge; fails with what it threw. */
    public static void onBridgeThread(Runnable call) throws InterruptedException {
        Throwable[] thrown = {null};
        Thread bridge = new Thread(() -> {
            try {
                call.run();
            } catch (Throwable t) {
                thrown[0] = t;
            }
        });
        bridge.start();
        bridge.join();
        if (thrown[0] != null) {
            throw new AssertionError("the bridge call threw", thrown[0]);
        }
    }

    private static void loop(BooleanSupplier condition, Runnable round) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            round.run();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
