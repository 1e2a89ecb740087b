/*
 * Both values are fixed by the constructor and never checked, so either may be null.
 */
package app.location;

import android.content.Context;

/**
 * The settings of a reporting session: the app's context and its app key.
 */
public class ReportOptions {
    private final Context context;
    private final String appKey;

    public ReportOptions(Context context, String appKey) {
        this.context = context;
        this.appKey = appKey;
    }
}
