/*
 * WebView that installs its own PaymentWebViewClient in the constructor and keeps it for good.
 * Later calls to setWebViewClient only set that client's delegate, so timeout and script handling
 * stay in place. Timeout and script are passed on through static helpers of the client.
 */
package ch.datatrans.payment;

import android.content.Context;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The web view of the payment pages: its own client adds a load timeout and the method script, and forwards every
 * event to the client the SDK sets.
 */
class PaymentWebView extends WebView {
    private final PaymentWebViewClient client;

    PaymentWebView(Context context) {
        super(context);
        client = new PaymentWebViewClient(this, this);
        // Calls super directly, because the overridden setWebViewClient would only set the
        // delegate.
        super.setWebViewClient(client);
    }

    /**
     * @return true for the pages of the payment (http or https); other URLs are not loaded in the web view
     */
    static boolean isFinishUrl(String url) {
        // isNetworkUrl accepts only http and https, so custom schemes and about:, data: and
        // javascript: URLs give false.
        return URLUtil.isNetworkUrl(url);
    }

    void setTimeout(int timeoutMillis) {
        PaymentWebViewClient.setTimeout(client, timeoutMillis);
    }

    /**
     * Sets the script run on each loaded page, for the payment method with the given label and code.
     */
    void bind(String script, int mode) {
        // A null script leaves any script set earlier untouched.
        if (script != null) {
            PaymentWebViewClient.setScript(client, script, mode);
        }
    }

    @Override
    public void setWebViewClient(WebViewClient delegate) {
        // The internal client is never replaced; the delegate only receives the events it
        // forwards.
        PaymentWebViewClient.setDelegate(client, delegate);
    }
}
