/*
 * Small regex helpers for URL parameters and plain text.
 */
package com.jalnolio.library_common.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Use: 正则工具
 */
public class RegexUtils {

    /** The value of the query parameter name in url (also after a #), or null. */
    public static String getParamByUrl(String url, String name) {
        // quote makes the name literal. The value stops at & or # and is not decoded, and the
        // first match wins: "a?x=1&y=2#z" with y gives "2".
        Matcher m = Pattern.compile("[?&]" + Pattern.quote(name) + "=([^&#]*)").matcher(url);
        return m.find() ? m.group(1) : null;
    }

    /** Whether the text is made of letters and digits only. */
    public static boolean isLetterDigit(String str) {
        // Matches the whole string against ASCII letters and digits only; an empty string gives
        // false.
        return str.matches("[a-zA-Z0-9]+");
    }
}
