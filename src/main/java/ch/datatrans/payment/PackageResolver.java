/*
 * Works in two passes over the installed apps: every activity that can view the URL is kept only
 * if its package also offers a Custom Tabs service, then the survivors are ordered by
 * PackagePriorityComparator, with the default browser's package as the preferred list, and the
 * first is taken.
 */
package ch.datatrans.payment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Finds the browser that opens app-switch URLs in a Custom Tab: one that supports Custom Tabs, the default browser first.
 */
final class PackageResolver {
    private PackageResolver() {
    }

    /**
     * @return the package of the browser for the URL, or null if no browser supports Custom Tabs
     */
    static String resolvePackage(Activity activity, String url) {
        PackageManager pm = activity.getPackageManager();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        List<ResolveInfo> browsers = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(view, 0)) {
            Intent service = new Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION).setPackage(info.activityInfo.packageName);
            if (pm.resolveService(service, 0) != null) {
                browsers.add(info);
            }
        }
        if (browsers.isEmpty()) {
            return null;
        }
        // MATCH_DEFAULT_ONLY limits the lookup to the default handler; when none is found the
        // preferred list is empty and the comparator alone decides.
        ResolveInfo defaultBrowser = pm.resolveActivity(view, PackageManager.MATCH_DEFAULT_ONLY);
        List<String> preferred = defaultBrowser == null ? Collections.<String>emptyList() : Collections.singletonList(defaultBrowser.activityInfo.packageName);
        Collections.sort(browsers, new PackagePriorityComparator(preferred));
        return browsers.get(0).activityInfo.packageName;
    }

    static boolean isResolvable(Activity activity) {
        // A bare https URL stands for any web page, so this asks whether any Custom Tabs browser
        // is installed at all.
        return resolvePackage(activity, "https://") != null;
    }
}
