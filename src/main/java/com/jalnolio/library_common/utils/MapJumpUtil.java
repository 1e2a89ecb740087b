/*
 * Starts turn-by-turn navigation to a coordinate in the Google Maps app.
 */
package com.jalnolio.library_common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Use: 地图导航跳转
 */
public class MapJumpUtil {

    /** Starts Google Maps navigation to the point. */
    public static void jumpToGoogleMap(Context context, double lat, double lng) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + lat + "," + lng));
        // Restricts the Intent to that one app, so no chooser appears.
        intent.setPackage("com.google.android.apps.maps");
        // Needed because the context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
