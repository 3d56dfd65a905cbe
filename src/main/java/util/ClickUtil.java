/*
 * Throttles taps with static state shared by every caller in the process, so one accepted tap
 * blocks all other guarded taps for 500 ms.
 */
package util;

import android.app.Application;
import android.os.SystemClock;

import app.base.App;

/**
 * Guards taps that start work: a tap within 500 ms of the last accepted one is too fast.
 */
public class ClickUtil {

    /**
     * Milliseconds that must pass after an accepted tap.
     */
    private static final long MIN_DELAY = 500;
    private static long lastClick;
    // a new application (a new run of the app) starts without a last tap
    private static Application lastApp;

    public static boolean isNotFastClick() {
        // Elapsed time since boot is used, so wall-clock changes cannot stretch or shrink the
        // wait.
        long now = SystemClock.elapsedRealtime();
        // With accepted taps at 1000 ms and then 1300 ms: 300 < 500, so the second is rejected and
        // lastClick stays at 1000; a tap at 1600 is accepted.
        if (lastApp == App.getApplication() && now - lastClick < MIN_DELAY) {
            return false;
        }
        lastApp = App.getApplication();
        // Only accepted taps move the timestamp, so rapid repeated taps cannot keep extending the
        // block.
        lastClick = now;
        return true;
    }
}
