// Stand-in for the string checks of the maker's cloud-phone SDK, which can't be had here.
package com.smart.oem.sdk.plus.ui.utils;

public class StringCheckUtil {

    /** True for null, blank, or the text "undefined" that web pages pass for a missing value. */
    public static boolean isBlankOrUndefined(String text) {
        return text == null || text.trim().isEmpty() || "undefined".equals(text.trim());
    }

    /** True for digits only, e.g. a time in epoch milliseconds. */
    public static boolean isNumeric(String text) {
        return text != null && text.matches("[0-9]+");
    }
}
