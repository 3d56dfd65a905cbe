// Stand-in for the logger of the maker's cloud-phone SDK, which can't be had here.
package com.smart.oem.sdk.plus.ui.utils;

import android.util.Log;

public class LogUtil {

    public static void e(Class<?> cls, String msg) {
        Log.e(cls.getSimpleName(), msg);
    }
}
