/*
 * Checks whether this app may post notifications and opens the system page where the user can
 * change that.
 */
package com.jalnolio.library_common.utils;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * Use: 通知权限工具
 */
public class NotificationUtil {

    public static boolean isNotificationEnabled(Context context) {
        // Reflects the user's app-level switch as NotificationManagerCompat reports it.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** Opens this app's notification settings. */
    public static void gotoSet(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
