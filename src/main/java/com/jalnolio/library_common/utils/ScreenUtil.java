/*
 * Reads display sizes in pixels.
 */
package com.jalnolio.library_common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

/**
 * Use: 屏幕尺寸工具
 */
public class ScreenUtil {

    /** The size of the app's window area in pixels. */
    public static Point getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new Point(dm.widthPixels, dm.heightPixels);
    }

    public static int getScreenWidth(Context context) {
        // Comes from the same resource metrics as getScreenSize, so the width follows the current
        // orientation.
        return getScreenSize(context).x;
    }

    /** The full height of the display, system bars included. */
    public static int getRealScreenHeight(Activity activity) {
        Point point = new Point();
        // getRealSize reports the whole display, unlike the resource metrics used above.
        activity.getWindowManager().getDefaultDisplay().getRealSize(point);
        return point.y;
    }
}
