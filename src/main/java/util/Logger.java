/*
 * Wraps android.util.Log so that error and info lines are dropped unless AppConfig.isLog is set;
 * the flag is read on every call, and the one-argument e uses the tag "Logger".
 */
package util;

import android.util.Log;

import config.AppConfig;

/**
 * Log lines, written only while AppConfig.isLog is on.
 */
public class Logger {

    public static void e(String tag, String msg) {
        if (AppConfig.isLog) {
            Log.e(tag, msg);
        }
    }

    public static void e(String msg) {
        e("Logger", msg);
    }

    public static void i(String tag, String msg) {
        if (AppConfig.isLog) {
            Log.i(tag, msg);
        }
    }
}
