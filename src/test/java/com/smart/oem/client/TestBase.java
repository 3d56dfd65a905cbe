package com.smart.oem.client;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import backend.Backend;
import config.AppConfig;

/**
 * Base of the app's tests: the backend stand-in runs fresh for each test, and the app points at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TestBase {

    protected Backend backend;

    @Before
    public void startBackend() throws IOException {
        backend = Backend.start();
        backend.reset();
        AppConfig.BASE_URL = backend.baseUrl();
    }

    /** Runs the main looper until condition holds: answers arrive from the network's threads. */
    public static void waitFor(BooleanSupplier condition) {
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
