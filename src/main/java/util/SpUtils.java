/*
 * Reads and writes ints in the private "sp_utils" preferences file. Each getInstance call builds a
 * new wrapper over the application context, so no activity is held. saveInteger uses apply, so the
 * value can be read back at once while the disk write happens later.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Screen settings kept between starts, such as the chosen list mode.
 */
public class SpUtils {

    private final SharedPreferences preferences;

    private SpUtils(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("sp_utils", Context.MODE_PRIVATE);
    }

    public static SpUtils getInstance(Context context) {
        return new SpUtils(context);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void saveInteger(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
