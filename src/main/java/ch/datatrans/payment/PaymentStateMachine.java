/*
 * Owns the web view for a payment page and its URL-intercepting client, and shares its display
 * context, loading indicator, handlers and result sink with them. createWebView builds a
 * configured view and a new client; createTask wraps a request body in a PaymentSubmission
 * runnable tied to this machine. dismiss stops loading, cancels the client, hides the indicator
 * and posts DismissWebViewTask to the main thread, which clears both fields. Static accessors let
 * those helper runnables reach the private state.
 */
package ch.datatrans.payment;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.LinearLayout;

import java.util.Collection;

class PaymentStateMachine {
    /**
     * Tag used when logging an exception thrown during dismiss.
     */
    private static final String logTag;
    private final Collection<PaymentHandler> callbacks;
    private final DisplayContext displayContext;
    private final LoadingIndicator loadingIndicator;
    private final PaymentLifecycle resultSink;
    /**
     * Null until set through setWebView, and set back to null by DismissWebViewTask.
     */
    private PaymentWebView webView;
    private UrlInterceptingWebViewClient webViewClient;

    static {
        // decodes the obfuscated string constant
        char[] chars = ""
                .toCharArray();
        int length = chars.length;
        int index = 0;
        if (length <= 1 || length > index) {
            do {
                int position = index;
                while (true) {
                    char ch = chars[index];
                    int keyIndex = position % 5;
                    chars[index] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 96 : 117 : 88 : 47 : 8));
                    position++;
                    if (length != 0) {
                        break;
                    }
                    index = length;
                }
                index = position;
            } while (length > index);
        }
        logTag = new String(chars).intern();
    }

    static PaymentWebView setWebView(PaymentStateMachine paymentStateMachine, PaymentWebView webView) {
        paymentStateMachine.webView = webView;
        return webView;
    }

    private PaymentWebView createWebView() {
        Context context = this.displayContext.getActivity();
        // On API levels 21 and 22 the view is built from the application context instead of the
        // activity.
        if (Build.VERSION.SDK_INT == 21 || Build.VERSION.SDK_INT == 22) {
            context = context.getApplicationContext();
        }
        PaymentWebView view = new PaymentWebView(context);
        // -1 is MATCH_PARENT, so the view fills its parent in both directions.
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        view.setTimeout(40000);
        WebSettings settings = view.getSettings();
        // JavaScript is enabled, and zoom is allowed by gesture with the on-screen zoom buttons
        // hidden.
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // Each call builds a new client and stores it in the field, replacing any earlier one.
        this.webViewClient = new UrlInterceptingWebViewClient(this.callbacks, this.loadingIndicator, this.resultSink);
        view.setWebViewClient(this.webViewClient);
        view.setWebChromeClient(new WebChromeClient());
        return view;
    }

    PaymentStateMachine(DisplayContext displayContext, LoadingIndicator loadingIndicator, Collection<PaymentHandler> collection, PaymentLifecycle paymentLifecycle) {
        this.displayContext = displayContext;
        this.loadingIndicator = loadingIndicator;
        this.callbacks = collection;
        this.resultSink = paymentLifecycle;
    }

    void reset() {
        dismiss();
    }

    void dismiss() {
        try {
            // If the view or client field is still null, this throws; the exception is logged, and
            // the remaining steps, including the posted dismiss task, are skipped.
            this.webView.stopLoading();
            this.webViewClient.cancel();
            this.loadingIndicator.hide();
            // Posted to the main looper because Android views must be changed on the UI thread.
            new Handler(Looper.getMainLooper()).post(new DismissWebViewTask(this));
        } catch (Exception err) {
            DebugLog.logException(logTag, err);
        }
    }

    static LoadingIndicator getLoadingIndicator(PaymentStateMachine paymentStateMachine) {
        return paymentStateMachine.loadingIndicator;
    }

    static PaymentWebView createWebView(PaymentStateMachine paymentStateMachine) {
        return paymentStateMachine.createWebView();
    }

    static UrlInterceptingWebViewClient setWebViewClient(PaymentStateMachine paymentStateMachine, UrlInterceptingWebViewClient webViewClient) {
        paymentStateMachine.webViewClient = webViewClient;
        return webViewClient;
    }

    /**
     * The extras and setup data are passed to the submission unchanged.
     */
    Runnable createTask(EncodedBody body, int setupExtras, String setupData) {
        return new PaymentSubmission(this, setupData, setupExtras, body);
    }

    static DisplayContext getDisplayContext(PaymentStateMachine paymentStateMachine) {
        return paymentStateMachine.displayContext;
    }

    /**
     * Shorthand with extras 0 and no setup data.
     */
    Runnable createTask(EncodedBody body) {
        return createTask(body, 0, null);
    }

    static PaymentWebView getWebView(PaymentStateMachine paymentStateMachine) {
        return paymentStateMachine.webView;
    }
}
