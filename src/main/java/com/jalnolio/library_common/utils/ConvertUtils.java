/*
 * Converts dp to pixels with the system density, rounding half up: 10dp at density 2.75 gives 27.5
 * + 0.5, so 28.
 */
package com.jalnolio.library_common.utils;

import android.content.res.Resources;

/**
 * Use: 单位转换工具
 */
public class ConvertUtils {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
