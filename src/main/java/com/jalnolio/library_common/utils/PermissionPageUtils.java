/*
 * Wraps an Activity so it can open its own app details screen in the system settings.
 */
package com.jalnolio.library_common.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Use: 跳转到应用权限设置页
 */
public class PermissionPageUtils {
    private final Activity activity;

    public PermissionPageUtils(Activity activity) {
        this.activity = activity;
    }

    /** Opens the app's details page in the system settings, where its permissions are. */
    public void OpenPermissionPage() {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
