/*
 * Gives every test a freshly reset backend with AppConfig.BASE_URL pointed at it. Afterwards it
 * tears down every activity MainApplication still tracks. waitFor is the shared way to await
 * network answers: it keeps idling the main looper until a condition holds or 10 seconds pass.
 */
package com.smart.oem.client;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Looper;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;
import config.AppConfig;

/**
 * Base of the app's tests: the backend stand-in runs fresh for each test, and the app points at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TestBase {

    /**
     * Replaced before every test; subclasses read and change its data directly to set up cases and
     * check results.
     */
    protected Backend backend;

    @Before
    public void startBackend() throws IOException {
        backend = Backend.start();
        // reset runs after start, so every test begins from the same backend data.
        backend.reset();
        AppConfig.BASE_URL = backend.baseUrl();
    }

    /** Closes the screens a test left open, so their timers and calls don't reach the next test. */
    @After
    @SuppressWarnings("unchecked")
    public void closeScreens() throws ReflectiveOperationException {
        // The tracked list is read by reflection and copied before the loop, so destroy callbacks
        // that change the list cannot disturb the iteration.
        Field field = MainApplication.class.getDeclaredField("activities");
        field.setAccessible(true);
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        Field exitRequested = MainActivity.class.getDeclaredField("exitRequested");
        exitRequested.setAccessible(true);
        for (Activity activity : new ArrayList<>((List<Activity>) field.get(MainApplication.getMainApplication()))) {
            if (activity instanceof MainActivity) {
                exitRequested.setBoolean(activity, false); // else closing it ends the process
            }
            // Pause and stop can throw for activities that never reached those states; destroy
            // still runs for each one.
            try {
                instrumentation.callActivityOnPause(activity);
                instrumentation.callActivityOnStop(activity);
            } catch (RuntimeException ignored) {
                // not resumed or started
            }
            instrumentation.callActivityOnDestroy(activity);
        }
    }

    /** Runs the main looper until condition holds: answers arrive from the network's threads. */
    public static void waitFor(BooleanSupplier condition) {
        // Polls about every 20 ms until a 10 s deadline. The condition is checked after each idle,
        // so one that already holds returns after a single idle without sleeping.
        long end = System.currentTimeMillis() + 10_000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("condition not met in 10 s");
    }
}
