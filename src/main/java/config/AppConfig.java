/*
 * Holds process-wide settings in public static fields and keeps the login token in preferences
 * under one key, reached through the application instance. Login state comes only from whether
 * that stored token is empty, so logging out just stores an empty string.
 */
package config;

import android.text.TextUtils;

import app.base.App;
import utils.PreferencesHelper;

/**
 * App-wide settings and the login token.
 */
public class AppConfig {

    public static boolean netLog;
    public static boolean isLog;
    public static String APP_VERSIONNAME;
    /** OEM client number sent to the backend. */
    public static String clientNo;
    /** Tenant of clientNo, loaded once before login. */
    public static String tenantId = "";
    /** Server time minus local time, in ms. */
    public static long TIMEDIF;
    /** Base URL of the backend: a setting that points at this machine. */
    public static String BASE_URL = "http://127.0.0.1:18080/";

    private static final String KEY_TOKEN = "token";

    /** The stored login token, or "" when logged out. */
    public static String getToken() {
        return PreferencesHelper.getInstance(App.getApplication()).getString(KEY_TOKEN);
    }

    public static void saveToken(String newToken) {
        PreferencesHelper.getInstance(App.getApplication()).saveString(KEY_TOKEN, newToken);
    }

    public static boolean isLogin() {
        // TextUtils.isEmpty treats null and "" alike, so a token that was never saved and a
        // cleared one both count as logged out.
        return !TextUtils.isEmpty(getToken());
    }

    public static void clearTokenData() {
        saveToken("");
    }
}
