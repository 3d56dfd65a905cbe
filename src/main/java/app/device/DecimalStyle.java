/*
 * Returns the price as a SpannableString whose part from the first decimal point to the end is set
 * to 10 dip, or null for null or empty input.
 */
package app.device;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

public class DecimalStyle {
    public static SpannableString setDecimalStyle(String priceStr) {
        if (TextUtils.isEmpty(priceStr)) {
            return null;
        }
        SpannableString spannable = new SpannableString(priceStr);
        if (priceStr.indexOf(".") > 0)
            spannable.setSpan(new AbsoluteSizeSpan(10, true), priceStr.indexOf("."), priceStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannable;
    }

}
