/*
 * Wraps a delegate WebViewClient for the payment web view. Most callbacks are forwarded unchanged
 * when a delegate is set, while page start, finish and error callbacks also drive a load timeout
 * and script injection. Starting a page records its URL and restarts a Timer that runs a
 * WebViewHolder after timeoutMillis. Finishing that URL, or the same URL plus a fragment, cancels
 * it, as do SSL, HTTP-auth and load errors. After each finished page a set script is formatted
 * with the mode and the view's width in density-independent pixels, then run in the page. The
 * static accessors give other classes in the package access to this state.
 */
package ch.datatrans.payment;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.pinning.RatioFormatter;

import java.util.Timer;

/**
 * Delegates all calls to a provided {@link WebViewClient},
 * injects a script once a page has finished loading and supports timeouts.
 */
class PaymentWebViewClient extends WebViewClient {
    PaymentWebViewClient(PaymentWebView owner, WebView webView) {
        super();
        this.owner = owner;
        this.webView = webView;
        // A no-argument Handler binds to the Looper of the constructing thread; getHandler exposes
        // it.
        this.handler = new Handler();
    }
    final PaymentWebView owner;
    private WebViewClient delegate;
    /**
     * Non-null only while a timeout is pending; each Timer has its own thread, so it is cancelled
     * and dropped rather than reused.
     */
    private Timer timer;
    /**
     * URL of the load being timed; cleared when that load finishes.
     */
    private String currentUrl;
    private String injectedScript;
    /**
     * Passed to RatioFormatter along with the view width.
     */
    private int scriptMode;
    /**
     * Zero or negative disables the timeout: restartTimer then only cancels.
     */
    private int timeoutMillis;
    private Handler handler;
    private WebView webView;
    private static final String scriptUrlPrefix = decode("");

    // Strings are stored XOR-encoded with a repeating five-step key.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int index = 0;
        do {
            int step = index % 5;
            chars[index] = (char) (chars[index] ^ (step == 0 ? 13 : step == 1 ? 60 : step == 2 ? 19 : step == 3 ? 48 : 57));
            index++;
        } while (length > index);
        return new String(chars).intern();
    }

    private synchronized void setTimeout(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    private void setScript(String script, int mode) {
        this.injectedScript = script;
        this.scriptMode = mode;
    }

    private void setDelegate(WebViewClient delegate) {
        this.delegate = delegate;
    }

    private WebViewClient getDelegate() {
        return delegate;
    }

    /**
     * Shares the lock with restartTimer so a cancel cannot fall between creating a Timer and
     * scheduling it.
     */
    private synchronized void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Cancelling first keeps at most one Timer pending; the WebViewHolder runs once, on the
     * Timer's thread, after timeoutMillis.
     */
    private synchronized void restartTimer() {
        cancelTimer();
        if (timeoutMillis > 0) {
            timer = new Timer();
            timer.schedule(new WebViewHolder(this), timeoutMillis);
        }
    }

    /**
     * Opens a new timeout window for url, as onPageStarted does.
     */
    private void setCurrentUrl(String url) {
        this.currentUrl = url;
        restartTimer();
    }

    private boolean urlMatches(String expected, String actual) {
        if (expected == null || actual == null) return false;
        if (expected.equals(actual)) return true;
        // Reaching this test means actual is not equal to expected, so a true startsWith makes
        // actual longer and charAt is in range. Example: expected "page" matches "page#top", but
        // not "pages", because the next char is 's'.
        if (actual.startsWith(expected) && actual.charAt(expected.length()) == '#') {
            return true;
        }
        return false;
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        if (delegate != null)
            delegate.doUpdateVisitedHistory(view, url, isReload);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelled before forwarding so the timeout does not run while the delegate decides how
        // to handle the error.
        cancelTimer();
        if (delegate != null)
            delegate.onReceivedSslError(view, handler, error);
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        if (delegate != null)
            delegate.onFormResubmission(view, dontResend, resend);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        if (delegate != null)
            delegate.onLoadResource(view, url);
    }

    @Override
    public synchronized void onPageFinished(WebView view, String url) {

        // Only the finish of the timed URL stops the timer; finishes of other URLs leave it
        // running.
        if (urlMatches(currentUrl, url)) {
            currentUrl = null;
            cancelTimer();
        }
        // Injection happens after every finished page while a script is set, not only after the
        // timed one.
        if (injectedScript != null) {
            DisplayMetrics dms = webView.getContext().getResources().getDisplayMetrics();
            float density = dms.density;
            float width;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Pixel width divided by density: a 1080 px view at density 3.0 gives 360.
                width = webView.getWidth() / density;
            } else {
                width = webView.getWidth() / density;
            }
            String script = RatioFormatter.formatRatio(scriptMode, width, injectedScript);
            // evaluateJavascript exists from KitKat on; older versions load the script as a URL
            // behind scriptUrlPrefix.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                webView.loadUrl(scriptUrlPrefix + script);
            } else {
                // The null callback discards the script's result.
                webView.evaluateJavascript(script, null);
            }
        }
        if (delegate != null)
            delegate.onPageFinished(view, url);
    }

    @Override
    public synchronized void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Assigned directly rather than through setCurrentUrl, with the same effect, under this
        // method's lock.
        this.currentUrl = url;
        restartTimer();
        if (delegate != null)
            delegate.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        cancelTimer();
        // Halts the failing load in the view before the delegate sees the error.
        webView.stopLoading();
        if (delegate != null)
            delegate.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        cancelTimer();
        if (delegate != null)
            delegate.onReceivedHttpAuthRequest(view, handler, host, realm);
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        // Without a delegate, false lets the WebView handle the key itself.
        return delegate != null && delegate.shouldOverrideKeyEvent(view, event);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Without a delegate, false lets the WebView load the URL itself.
        return delegate != null && delegate.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        if (delegate != null)
            delegate.onTooManyRedirects(view, cancelMsg, continueMsg);
    }

    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        if (delegate != null)
            delegate.onUnhandledKeyEvent(view, event);
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        if (delegate != null)
            delegate.onScaleChanged(view, oldScale, newScale);
    }

    static Handler getHandler(PaymentWebViewClient client) {
        return client.handler;
    }

    static WebView getWebView(PaymentWebViewClient client) {
        return client.webView;
    }

    static String getCurrentUrl(PaymentWebViewClient client) {
        return client.currentUrl;
    }

    /**
     * Static forms let other classes in the package reach these private members.
     */
    static void cancelTimer(PaymentWebViewClient client) {
        client.cancelTimer();
    }

    static void setScript(PaymentWebViewClient client, String script, int mode) {
        client.setScript(script, mode);
    }

    static void setTimeout(PaymentWebViewClient client, int timeoutMillis) {
        client.setTimeout(timeoutMillis);
    }

    static void setDelegate(PaymentWebViewClient client, WebViewClient delegate) {
        client.setDelegate(delegate);
    }

    static WebViewClient getDelegate(PaymentWebViewClient client) {
        return client.getDelegate();
    }

    static void setCurrentUrl(PaymentWebViewClient client, String url) {
        client.setCurrentUrl(url);
    }
}
