/*
 * Thin wrappers over android.util.Log at debug, info and error level; the one-argument forms reuse
 * the fixed TAG.
 */
package com.jalnolio.library_common.utils;

import android.util.Log;

/**
 * Use: 日志工具; without a tag the tag is "LogUtils".
 */
public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into the text "null" before logging.
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
