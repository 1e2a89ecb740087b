/*
 * Shows short or long toasts through the application context, so no Activity is needed.
 */
package com.jalnolio.library_common.utils;

import android.widget.Toast;

import androidx.annotation.StringRes;

import com.jalnolio.library_common.app.CommonApp;

/**
 * Use: Toast工具, shown on the application context.
 */
public class ToastUtils {

    public static void show(String msg) {
        Toast.makeText(CommonApp.INSTANCE.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(@StringRes int id) {
        // Resolves the string resource, then uses the text overload.
        show(CommonApp.INSTANCE.getAppContext().getString(id));
    }

    /**
     * @param duration seconds the message stays; a Toast knows only short and long, so any value
     *                 above 2 gives the long one
     */
    public static void showLongToast(String msg, int duration) {
        Toast.makeText(CommonApp.INSTANCE.getAppContext(), msg,
                duration > 2 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
