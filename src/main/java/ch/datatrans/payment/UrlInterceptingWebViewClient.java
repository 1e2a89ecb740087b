/*
 * WebViewClient that offers each page and resource URL to the interceptors in turn and stops
 * loading whatever one of them takes. It also drives the loading indicator and turns SSL and load
 * errors into exceptions for the error handler. The cancelled flag, set by a claimed cancel URL or
 * by cancel(), stops later page starts, load errors and finish handling from acting. The flag is
 * guarded by this object's lock.
 */
package ch.datatrans.payment;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Collection;

import javax.net.ssl.SSLException;

class UrlInterceptingWebViewClient extends WebViewClient {
    /**
     * Log and error message fragments, picked by index in the methods below, so the order of the
     * entries matters.
     */
    private static final String[] STRINGS = {
            decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""), decode("")
    };

    /**
     * Consulted in the collection's iteration order; the first interceptor that takes a URL wins.
     */
    private final Collection<PaymentHandler> interceptors;
    private final LoadingIndicator loadingIndicator;
    private final PaymentLifecycle errorHandler;
    /**
     * Not sticky: handleUrl overwrites it on every claim, so a later claim that is not a cancel
     * URL sets it back to false.
     */
    private boolean cancelled;

    /**
     * Decodes an XOR-obfuscated string literal.
     */
    private static String decode(String s) {
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 92;
                    break;
                case 1:
                    key = 31;
                    break;
                case 2:
                    key = 64;
                    break;
                case 3:
                    key = 31;
                    break;
                default:
                    key = 82;
                    break;
            }
            cs[i] = (char) (cs[i] ^ key);
        }
        return new String(cs).intern();
    }

    UrlInterceptingWebViewClient(Collection<PaymentHandler> interceptors, LoadingIndicator loadingIndicator, PaymentLifecycle errorHandler) {
        this.interceptors = interceptors;
        this.loadingIndicator = loadingIndicator;
        this.errorHandler = errorHandler;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

        DebugLog.log(STRINGS[1] + cancelled + STRINGS[0] + url);

        synchronized (this) {

            // Once cancelled, the page is neither checked nor stopped, and the indicator is left
            // as it is.
            if (!cancelled) {
                // An https page that no interceptor takes loads normally with the indicator shown.
                // A claimed URL, or one that is not http or https, falls through to stopLoading.
                if (!handleUrl(url) && PaymentWebView.isFinishUrl(url)) {
                    loadingIndicator.show();
                    return;
                }
                // intercepted pages and pages that are not finish URLs are not loaded
                view.stopLoading();
            }
        }
    }

    @Override
    public void onLoadResource(WebView view, String url) {

        // Resources are checked even when cancelled, so a claim here still reaches an interceptor
        // and can change the flag.
        synchronized (this) {

            if (handleUrl(url)) {
                loadingIndicator.hide();
                view.stopLoading();
            } else {
                super.onLoadResource(view, url);
            }
        }
    }

    private boolean handleUrl(String url) {

        for (PaymentHandler interceptor : interceptors) {
            boolean canHandle = interceptor.canHandle(url);
            if (canHandle) {
                // Takes the cancel state from the claiming interceptor's answer to isCancelUrl.
                this.cancelled = interceptor.isCancelUrl(url);

                DebugLog.log(STRINGS[10] + (this.cancelled ? STRINGS[9] : "") + STRINGS[8] + url);
                return true;
            }
        }

        return false;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Unlike load errors, this ignores the cancelled flag and runs without the lock;
        // handler.cancel() refuses the certificate, so the page does not load.
        loadingIndicator.hide();
        handler.cancel();
        SSLException exception = new SSLException(STRINGS[2] + error.toString());
        errorHandler.onError(exception);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

        DebugLog.log(STRINGS[3] + failingUrl + STRINGS[6] + errorCode + STRINGS[5] + description);

        synchronized (this) {

            // Errors that come after a cancel URL are dropped, so the error handler is not called
            // for them.
            if (!cancelled) {

                loadingIndicator.hide();
                // Replaces the failed page with a fixed page before reporting the error.
                view.loadUrl(STRINGS[4]);

                Exception exception;
                // ERROR_FAILED_SSL_HANDSHAKE becomes an SSLException; every other code, a host
                // lookup failure for example, becomes a PaymentException.
                if (errorCode == ERROR_FAILED_SSL_HANDSHAKE) {
                    exception = new SSLException(description);
                } else {
                    exception = new PaymentException(description);
                }

                errorHandler.onError(exception);
            }
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {

        DebugLog.log(STRINGS[7] + cancelled + STRINGS[0] + url);

        synchronized (this) {
            // Only network pages reached while not cancelled hide the indicator and take focus for
            // input.
            if (PaymentWebView.isFinishUrl(url) && !cancelled) {
                loadingIndicator.hide();
                view.requestFocusFromTouch();
            }
        }
    }

    /**
     * Synchronized, so the write is seen by the callbacks that read the flag under the same lock.
     */
    synchronized void cancel() {
        cancelled = true;
    }
}
