/*
 * Does decimal rounding and addition through BigDecimal, so binary floating-point error does not
 * show in amounts.
 */
package com.jalnolio.library_common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Use: 金额计算, half-up rounding to two decimals.
 */
public class MathUtil {

    /** Example: 1.005 gives "1.01", 2 gives "2.00". */
    public static String round(double v) {
        return round(BigDecimal.valueOf(v));
    }

    public static String round(float v) {
        // Float.toString gives the short decimal, so 0.1f is rounded from 0.1 rather than from its
        // longer binary value.
        return round(new BigDecimal(Float.toString(v)));
    }

    private static String round(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static double round(double v, int scale) {
        // The result goes back to double, so it may again not be exact in binary.
        return BigDecimal.valueOf(v).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Exact decimal sum.
     *
     * @param isRound true rounds the sum to two decimals
     */
    public static double add(double a, double b, boolean isRound) {
        // valueOf uses each double's string form, so 0.1 + 0.2 gives exactly 0.3 here.
        BigDecimal sum = BigDecimal.valueOf(a).add(BigDecimal.valueOf(b));
        return isRound ? sum.setScale(2, RoundingMode.HALF_UP).doubleValue() : sum.doubleValue();
    }
}
