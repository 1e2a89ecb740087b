/*
 * Drives a PayPal payment. startPayment asks RelayNavigator whether an external process can handle
 * PayPal, then either launches it with a query-string URL or falls back to an in-app web flow
 * built from an encoded request. Both paths restrict the request to PayPal alone and include the
 * alias field. Results, cancellations and errors arrive through the sink and callback methods,
 * which funnel into handleResult, notifyDone and handleError; each of these hides the loading
 * indicator and reports to the PayPalFlowListener. Static helpers also read the app version, post
 * an analytics task on the main thread and store an alias in shared preferences.
 */
package ch.datatrans.payment;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

class PayPalPaymentFlow implements PaymentStep, PaymentEventSink, PaymentCallback {

    private static final String[] STRINGS = {
            decode(""), decode(""), decode("")
    };

    private final LoadingIndicator loadingIndicator;
    private final PaymentClient client;
    private final DisplayContext context;
    private PayPalFlowListener callback;
    /**
     * webFlow stays null unless the web path has run, which is why cancel checks it before use.
     */
    private PaymentSelectionPresenter webFlow;
    /**
     * alias is overwritten by every result or error and is passed into each new request and into
     * onFinished.
     */
    private String alias;


    PayPalPaymentFlow(DisplayContext context, PaymentClient client, LoadingIndicator loadingIndicator, PayPalFlowListener callback) {
        this.context = context;
        this.client = client;
        this.loadingIndicator = loadingIndicator;
        this.callback = callback;
    }

    /**
     * Decodes an XOR-obfuscated string literal.
     */
    private static String decode(String s) {
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            int key;
            // Five-key XOR cycle over 26, 17, 99, 21, 79; for example index 6 gives 6 % 5 = 1, so
            // key 17.
            switch (i % 5) {
                case 0:
                    key = 26;
                    break;
                case 1:
                    key = 17;
                    break;
                case 2:
                    key = 99;
                    break;
                case 3:
                    key = 21;
                    break;
                default:
                    key = 79;
                    break;
            }
            cs[i] = (char) (cs[i] ^ key);
        }
        return new String(cs).intern();
    }

    Runnable createPaymentTask(Payment payment, PaymentOptions options, PaymentConfig config) {
        return new PayPalPaymentTask(this, payment, options, config);
    }

    private void startPayment(Payment payment, PaymentOptions options, PaymentConfig config) {
        // try to start payment app
        PaymentMethod payPalMethod = new PaymentMethod(PaymentMethodType.PAYPAL);

        // The availability check is made for the PAYPAL type against the current activity, and its
        // answer alone picks the app path or the web path.
        boolean externalPayPalAppAvailable = RelayNavigator.isExternalProcessAvailable(payPalMethod.getType(), context.getActivity());
        if (externalPayPalAppAvailable) {
            startPayPal(payment, options, config);
        } else {
            startWebPayPal(payment, options, config);
        }
    }

    private void startWebPayPal(Payment payment, PaymentOptions options, PaymentConfig config) {

        // Each web start creates a new presenter and replaces any earlier one, so cancel only
        // reaches the latest.
        webFlow = new PaymentSelectionPresenter(context, config, loadingIndicator, this);

        PaymentMethod payPalMethod = new PaymentMethod(PaymentMethodType.PAYPAL);
        List<PaymentMethod> useOnly = Collections.singletonList(payPalMethod);

        EncodedBody encodedBody = client.createRequest(payment, options, useOnly, alias, null);

        // run is called directly, so the task executes on the calling thread instead of being
        // scheduled.
        webFlow.createTask(payPalMethod, encodedBody).run();
    }

    private void startPayPal(Payment payment, PaymentOptions options, PaymentConfig config) {

        String appCallbackScheme = options.getAppCallbackScheme();

        // A null callback scheme ends the attempt: the listener receives a BusinessException with
        // code -1 for PAYPAL, and no web fallback is tried.
        if (appCallbackScheme != null) {
            PaymentMethod payPalMethod = new PaymentMethod(PaymentMethodType.PAYPAL);
            List<PaymentMethod> useOnly = Collections.singletonList(payPalMethod);

            String paypalPayUrl = client.createQueryString(payment, options, useOnly, alias);

            RelayNavigator navigator = RelayNavigator.start(context.getActivity(), this, config);
            navigator.launchRelay(paypalPayUrl);
            return;
        }
        callback.onError(new BusinessException(STRINGS[0], -1, PaymentMethodType.PAYPAL), alias);
    }


    @Override
    public void onResult(PaymentResult result) {
        handleResult(result);
    }

    @Override
    public void onCancelled() {
        // Cancellation is reported through onFinished with the current alias, not as an error, on
        // this path and on onCancel.
        notifyDone();
    }

    public void onFailure(Exception error, String alias) {
        handleError(error, alias);
    }

    @Override
    public void onSuccess(PaymentResult result) {
        handleResult(result);
    }

    @Override
    public void onError(Exception error, String alias) {
        handleError(error, alias);
    }

    @Override
    public void onCancel() {
        notifyDone();
    }

    private void notifyDone() {
        loadingIndicator.hide();
        callback.onFinished(alias);
    }

    @Override
    public void cancel() {
        if (webFlow != null) {
            webFlow.cancel();
        }
    }

    private void handleError(Exception error, String alias) {
        loadingIndicator.hide();
        // The alias carried by the error replaces the stored one, so a later request or onFinished
        // uses it.
        this.alias = alias;
        this.callback.onError(error, alias);
    }

    private void handleResult(PaymentResult result) {
        loadingIndicator.hide();

        // The alias is taken even without an alias card; onAliasReady is called only when the card
        // is present and the factory returns a method, otherwise onRedirect is called.
        alias = result.getAlias();
        if (result.getAliasCard() != null) {
            AliasPaymentMethod method = AliasPaymentMethodFactory.createAliasPaymentMethod(result);
            if (method != null) {
                this.callback.onAliasReady(alias, method);
                return;
            }
        }
        this.callback.onRedirect(alias);
    }

    static void postOnMainThread(Context context, String version) {
        SendAnalyticsTask task = new SendAnalyticsTask(version, context);
        // Posting to a Handler on the main looper runs the analytics task on the UI thread,
        // whichever thread calls this.
        new Handler(Looper.getMainLooper()).post(task);
    }

    private static String readAppVersion(Context context) {
        String appVersion;
        try {
            String packageName = context.getPackageName();
            // Flag 0 requests no extra package details; if the package is not found, the stack
            // trace is printed, a warning logged and STRINGS[2] returned as the version.
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            appVersion = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            DebugLog.logWarning(STRINGS[1]);
            appVersion = STRINGS[2];
        }
        return appVersion;
    }

    static String getAppVersion(Context context) {
        return readAppVersion(context);
    }

    /**
     * These static accessors expose private state and startPayment to other classes in the
     * package.
     */
    static PayPalFlowListener getCallback(PayPalPaymentFlow flow) {
        return flow.callback;
    }

    static String getAlias(PayPalPaymentFlow flow) {
        return flow.alias;
    }

    static String setAlias(PayPalPaymentFlow flow, String alias) {
        flow.alias = alias;
        return alias;
    }

    static void startPaymentOf(PayPalPaymentFlow flow, Payment payment, PaymentOptions options, PaymentConfig config) {
        flow.startPayment(payment, options, config);
    }

    // keeps the alias of the PayPal account as the secret that the next payment process sends
    static void storeAlias(Context context, String alias) {
        // apply updates the in-memory preferences at once and writes to disk asynchronously;
        // MODE_PRIVATE restricts the file to this app.
        context.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE).edit().putString(Constants.PREFS_KEY, alias).apply();
    }

    static DisplayContext getContext(PayPalPaymentFlow flow) {
        return flow.context;
    }

    static PaymentClient getClient(PayPalPaymentFlow flow) {
        return flow.client;
    }

    static LoadingIndicator getLoadingIndicator(PayPalPaymentFlow flow) {
        return flow.loadingIndicator;
    }
}
