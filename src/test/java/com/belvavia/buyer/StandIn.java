package com.belvavia.buyer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import server.StandInServer;
import server.State;

/** Test helper: starts the stand-in backend once (it points Config at itself) and waits for replies. */
public final class StandIn {
    private StandIn() {
    }

    public static State start() {
        StandInServer.start();
        return StandInServer.state();
    }

    /** Runs the main looper until the condition holds, while request threads work; fails after 10 s. */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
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
