/*
 * showToast posts each toast to the main looper with the application context, so any thread may
 * call it. The class also converts dp to pixels, checks password text and reads the device's
 * ANDROID_ID.
 */
package util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import app.base.App;

/**
 * Toasts from any thread, and small helpers the screens share.
 */
public class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showToast(String msg) {
        // Null or empty messages show nothing.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        MAIN.post(() -> Toast.makeText(App.getApplication(), msg, Toast.LENGTH_SHORT).show());
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 1 dp at density 1.5 gives 1.5
        // + 0.5 = 2.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** A password holds both letters and digits, and nothing else. */
    public static boolean isNumberLetter(String text) {
        // Both lookaheads must match, so "abc" and "123" fail and "a1" passes. A space or any
        // non-ASCII character fails, and so do an empty string and null.
        return text != null && text.matches("(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]+");
    }

    /** This device's id, as the backend lists it among the account's login devices. */
    @SuppressLint("HardwareIds")
    public static String getAndroidUid() {
        return Settings.Secure.getString(App.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
