/*
 * Static helpers that ask the system input method manager to show or hide the keyboard for a view.
 * A third helper reads the window insets to tell whether the keyboard is visible.
 */
package app.device;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Opens and closes the soft keyboard.
 */
public class KeyboardUtils {

    public static void showSoftInput(View view, Context context) {
        // The input method shows the keyboard only for the view that has focus, so focus is taken
        // first.
        view.requestFocus();
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftInput(View view, Context context) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean isSoftInputVisible(Activity activity) {
        // Insets are null while the decor view is not attached, and that case reports the keyboard
        // as hidden.
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(activity.getWindow().getDecorView());
        return insets != null && insets.isVisible(WindowInsetsCompat.Type.ime());
    }
}
