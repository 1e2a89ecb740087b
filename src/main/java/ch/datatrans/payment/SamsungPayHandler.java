/*
 * Interceptor called for each URL the payment web view loads. A URL that has no status parameter
 * and is not a network, about, data or javascript URL goes to onUrl. A paymentMethod parameter
 * that names a type with a native flow goes to onTypeSelected. Any other URL is left to the web
 * view, and isCancelUrl is always false.
 */
package ch.datatrans.payment;

import android.net.Uri;
import android.webkit.URLUtil;

/**
 * Takes the URLs with which a payment page leaves the web view: an app URL (no web page) is reported as such, and a
 * payment method handed to its native flow (Google Pay, PayPal app, PostFinance, Samsung Pay, MELRIVEL) as its type.
 */
class SamsungPayHandler implements PaymentHandler {
    private final PaymentTypeListener listener;

    SamsungPayHandler(boolean testMode, PaymentTypeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean canHandle(String url) {
        Uri uri = Uri.parse(url);
        if (uri.getQueryParameter("status") == null && !PaymentWebView.isFinishUrl(url) && !URLUtil.isAboutUrl(url)
                && !URLUtil.isDataUrl(url) && !URLUtil.isJavaScriptUrl(url) && !URLUtil.isNetworkUrl(url)) {
            listener.onUrl(url);
            return true;
        }
        // fromCode gives null when the parameter is missing or unknown.
        PaymentMethodType type = PaymentMethodType.fromCode(uri.getQueryParameter("paymentMethod"));
        // URLs with a status parameter, unknown types and types whose ORDINAL_MAP entry is 0
        // (VISA, for example) are not taken, so the next interceptor or the web view gets them.
        if (uri.getQueryParameter("status") != null || type == null || PaymentMethodOrdinalMap.ORDINAL_MAP[type.ordinal()] == 0) {
            return false;
        }
        listener.onTypeSelected(type);
        return true;
    }

    @Override
    public boolean isCancelUrl(String url) {
        // Taking a URL here never marks the page as cancelled in UrlInterceptingWebViewClient,
        // which sets its flag from this answer.
        return false;
    }
}
