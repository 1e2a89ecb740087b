/*
 * Drives a MELRIVEL flow and receives the SDK's result callbacks. Tasks created here run a
 * registration or a payment, and onResult decides what follows. After a success result, a
 * MelrivelAliasTask is scheduled on the executor while paymentStarted is false; once it is true,
 * success completes the result callback with lastData. The tasks read and write token, lastData,
 * paymentStarted and inProgress through the static accessors. Errors go to the result callback
 * with the transaction id seen so far.
 */
package ch.datatrans.payment;

import android.app.Activity;

import ch.melrivel.payment.sdk.Melrivel;
import ch.melrivel.payment.sdk.MelrivelPayResult;

import java.util.concurrent.ExecutorService;

/**
 * Coordinates MELRIVEL alias registration and payment.
 */
class MelrivelPaymentHandler implements ch.melrivel.payment.sdk.ResultHandler {

    /**
     * Message of the BusinessException raised for any result that onResult does not handle by
     * name.
     */
    private static final String errorMessage = decode("");
    private final Activity activity;
    private final Melrivel melrivel;
    private final ExecutorService executor;
    private final PaymentClient listener;
    private final LoadingIndicator tracker;
    private final ResultCallback resultHandler;
    private final PaymentOptions options;
    /**
     * Transaction id from the latest API response; each create*Task resets it so a new flow does
     * not report an earlier id.
     */
    private String lastData = null;
    private String token;
    /**
     * Set to false by MelrivelRegistrationTask; completeStep uses it to choose between finishing
     * and running the follow-up task.
     */
    private boolean paymentStarted;
    /**
     * True while an SDK call is outstanding: the registration task sets it and refuses to start
     * while it is set; onResult and the task's failure path clear it.
     */
    private boolean inProgress;

    MelrivelPaymentHandler(Activity activity, ExecutorService executor, PaymentClient listener, LoadingIndicator tracker, PaymentOptions options, ResultCallback resultHandler) {
        this.activity = activity;
        this.executor = executor;
        this.listener = listener;
        this.tracker = tracker;
        this.options = options;
        this.resultHandler = resultHandler;
        // A configured environment selects Melrivel.create; without one the SDK's default
        // constructor is used.
        if (options.getMELRIVELEnvironment() != null) {
            this.melrivel = Melrivel.create(options.getMELRIVELEnvironment());
        } else {
            this.melrivel = new Melrivel();
        }
    }

    // Strings are stored XOR-encoded with a repeating five-step key.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int index = 0;
        do {
            int step = index % 5;
            chars[index] = (char) (chars[index] ^ (step == 0 ? 40 : step == 1 ? 43 : step == 2 ? 104 : step == 3 ? 4 : 13));
            index++;
        } while (length > index);
        return new String(chars).intern();
    }

    /**
     * Reached only on a success result. Right after registration paymentStarted is false, so
     * success schedules the alias task; when it is true, success ends the flow with lastData.
     */
    private void completeStep() {
        if (paymentStarted) {
            resultHandler.complete(lastData);
        } else {
            runOnExecutor();
        }
    }

    /**
     * Only builds the task; nothing runs until the caller executes the returned Runnable.
     */
    Runnable createPaymentTask(Payment payment) {
        lastData = null;
        return new MelrivelPaymentTask(this, payment);
    }

    Runnable createAliasTask(String alias) {
        lastData = null;
        return new MelrivelRegistrationTask(this, alias);
    }

    /**
     * The follow-up work runs on the executor rather than inside the SDK callback.
     */
    private void runOnExecutor() {
        MelrivelAliasTask task = new MelrivelAliasTask(this);
        this.executor.execute(task);
    }

    @Override
    public void onResult(final MelrivelPayResult result) {
        // Clearing the flag and the tracker before the switch means every branch, the default one
        // included, releases the guard before the result callback runs.
        inProgress = false;
        tracker.stop();
        switch (result) {
            case TW_B_SUCCESS:
                completeStep();
                break;
            case TW_B_ERROR:
                // An SDK error carries no exception, only the transaction id.
                resultHandler.fail(null, lastData);
                break;
            case TW_B_APP_NOT_INSTALLED:
                // No transaction id is reported here.
                resultHandler.fail(new MELRIVELNotInstalledException(), null);
                break;
            default:
                // The code passed is the enum ordinal, so reordering the MelrivelPayResult
                // constants changes the reported numbers.
                BusinessException e = new BusinessException(
                        errorMessage,
                        result.ordinal(),
                        PaymentMethodType.MELRIVEL);
                resultHandler.fail(e, lastData);
        }
    }

    static String getToken(MelrivelPaymentHandler handler) {
        return handler.token;
    }

    static ResultCallback getResultHandler(MelrivelPaymentHandler handler) {
        return handler.resultHandler;
    }

    static String getLastData(MelrivelPaymentHandler handler) {
        return handler.lastData;
    }

    static Melrivel getMelrivel(MelrivelPaymentHandler handler) {
        return handler.melrivel;
    }

    static Activity getActivity(MelrivelPaymentHandler handler) {
        return handler.activity;
    }

    /**
     * Setters return the assigned value so a call can be used inside an expression.
     */
    static String setLastData(MelrivelPaymentHandler handler, String lastData) {
        handler.lastData = lastData;
        return lastData;
    }

    static PaymentClient getListener(MelrivelPaymentHandler handler) {
        return handler.listener;
    }

    static PaymentOptions getOptions(MelrivelPaymentHandler handler) {
        return handler.options;
    }

    static String setToken(MelrivelPaymentHandler handler, String token) {
        handler.token = token;
        return token;
    }

    static boolean isPaymentStarted(MelrivelPaymentHandler handler) {
        return handler.paymentStarted;
    }

    static boolean setPaymentStarted(MelrivelPaymentHandler handler, boolean paymentStarted) {
        handler.paymentStarted = paymentStarted;
        return paymentStarted;
    }

    static boolean setInProgress(MelrivelPaymentHandler handler, boolean inProgress) {
        handler.inProgress = inProgress;
        return inProgress;
    }

    static boolean isInProgress(MelrivelPaymentHandler handler) {
        return handler.inProgress;
    }

    static LoadingIndicator getTracker(MelrivelPaymentHandler handler) {
        return handler.tracker;
    }
}
