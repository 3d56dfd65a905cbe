/*
 * Process-wide mutable statics that the screens share, plus a lookup for server settings that
 * falls back to a default.
 */
package com.smart.oem.client;

import com.smart.oem.client.bean.StatementNameRes;

import java.util.HashMap;

/**
 * State the screens share for the whole run.
 */
public class Constant {

    /** How often the phone screenshots refresh, in ms. */
    public static int SHOOT_TIME_INTERVAL = 5000;
    /** Network state kept by NetworkChangeReceiver: above 0 while connected. */
    public static int NetWorkState = 1;
    /** Set after an account switch, so the Cloud tab reloads on resume. */
    public static boolean switchAccount;
    /** The statements (agreements) the user accepts at login. */
    public static StatementNameRes[] STATEMENT_NAME_LIST = new StatementNameRes[0];
    /** Server settings by key, as the backend has sent them. */
    public static final HashMap<String, Integer> SERVER_CONFIG = new HashMap<>();

    public static int getServerConfig(String key, int defValue) {
        Integer value = SERVER_CONFIG.get(key);
        // Returns defValue only when the key is absent: a missing key with defValue 1 gives 1,
        // while a stored 0 still gives 0.
        return value == null ? defValue : value;
    }

    /** Forgets what belongs to the logged-in user. */
    public static void clearLoginData() {
        // Only the server settings are cleared; the other statics keep their values.
        SERVER_CONFIG.clear();
    }
}
