/*
 * Both pad to two digits with Locale.ROOT so the digits stay ASCII; for example month 3 gives
 * "03", and year 2007 or 7 gives "07".
 */
package ch.datatrans.payment;

import java.util.Locale;

/**
 * Formats a card expiry as two digits each (month 1-12, year 2000-2099 or 0-99).
 */
final class ExpiryFormatter {
    private ExpiryFormatter() {
    }

    static String formatMonth(int month) {
        return String.format(Locale.ROOT, "%02d", month);
    }

    static String formatYear(int year) {
        return String.format(Locale.ROOT, "%02d", year % 100);
    }
}
