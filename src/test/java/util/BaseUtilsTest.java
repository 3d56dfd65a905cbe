/*
 * Runs two timing helpers on Robolectric's main looper, whose emulated clock idleFor moves
 * forward: the code-button countdown and the fast-click check.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.smart.oem.basemodule.imageselector.ImageSelectorActivity;
import com.smart.oem.client.TestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class BaseUtilsTest extends TestBase {

    @Test
    public void codeTimerCountsDownInTheButtonThenRestoresIt() {
        TextView button = new TextView(Robolectric.buildActivity(ImageSelectorActivity.class).setup().get());
        button.setText("Get code");
        new CodeCountDownTimer(button, 3000, 1000).start();
        // idle() runs the first tick at once: 3000 ms at a 1000 ms step shows 3s, and the button
        // is disabled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3s", button.getText().toString());
        assertFalse(button.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("2s", button.getText().toString());
        // 1000 + 2500 = 3500 ms is past the 3000 ms total, so the finish step has restored the
        // text and re-enabled the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals("Get code", button.getText().toString());
        assertTrue(button.isEnabled());
    }

    @Test
    public void aSecondTapWithinHalfASecondIsTooFast() {
        assertTrue(ClickUtil.isNotFastClick());
        // 400 ms after the first call is too soon; after 400 + 500 = 900 ms a call passes again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertFalse(ClickUtil.isNotFastClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(ClickUtil.isNotFastClick());
    }
}
