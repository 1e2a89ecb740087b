/*
 * Static shortcuts that hand the user off to other system screens or installed apps through
 * Intents, plus a check of the location settings. Each startActivity call throws
 * ActivityNotFoundException when no app handles the Intent.
 */
package com.jalnolio.library_common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;

/**
 * Use: 系统应用跳转工具
 */
public class AppUtil {

    /** Whether GPS or network location is switched on. */
    public static boolean isLocServiceEnable(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // True as soon as either provider is on, so a network-only setting still counts as
        // enabled.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /** Calls the number (needs the CALL_PHONE permission). */
    public static void callPhone(Activity activity, String phone) {
        // ACTION_CALL places the call at once, unlike ACTION_DIAL, which only fills in the number.
        activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
    }

    /** Opens a WhatsApp chat with the number. */
    public static void callWhatsApp(Activity activity, String phone) {
        // Keeps the digits only, so "+1 (555) 010" becomes "1555010", because the link wants a
        // bare number.
        String number = phone.replaceAll("[^0-9]", "");
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("whatsapp://send?phone=" + number)));
    }

    /** Opens this app's page in the app store. */
    public static void startStoreNow(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
