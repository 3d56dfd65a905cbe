/*
 * Wraps the private "app_prefs" preferences file with typed getters and savers, and each
 * getInstance call builds a new wrapper over the application context. A missing key reads as 0
 * from getInt, as the given default from getBoolean and as an empty string from getString. Saves
 * use apply, so they return before reaching disk.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value settings.
 */
public class PreferencesHelper {

    private final SharedPreferences preferences;

    private PreferencesHelper(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static PreferencesHelper getInstance(Context context) {
        return new PreferencesHelper(context);
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void saveBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void saveString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
