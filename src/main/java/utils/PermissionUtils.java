/*
 * Wraps ActivityCompat.requestPermissions for a single permission; requestCode comes back
 * unchanged with the result, so the caller can match it there.
 */
package utils;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Asks the user for a runtime permission; the answer comes to the activity's onRequestPermissionsResult.
 */
public class PermissionUtils {

    public static void requestPermission(Activity activity, String permission, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }
}
