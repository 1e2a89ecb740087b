/*
 * Two static helpers with no state: dismiss skips a dialog that is no longer showing, and detach
 * takes the web view out of its container.
 */
package ch.datatrans.payment;

import android.app.Dialog;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Removes the payment web view from the screen.
 */
final class DisplayUtils {
    private DisplayUtils() {
    }

    static void dismiss(Dialog dialog) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    static void detach(WebView webView, ViewGroup container) {
        container.removeView(webView);
    }
}
