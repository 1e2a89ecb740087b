/*
 * Runs one payment or alias-registration process from start to an end state and acts as the
 * listener for the flows it launches. The constructors fix the mode and inputs. start() builds the
 * PaymentClient and picks the entry path. Each chosen flow hands back a Runnable, which is kept in
 * currentAction and run on a single-thread executor; flow callbacks record the reference and queue
 * the continuation that authorizes through PaymentProcessor. Completion, cancellation and errors
 * each set the volatile state, dismiss the LoadingIndicator, notify the ProcessStateCallback and
 * shut the executor down, and static bridges let helper runnables and listeners reach the private
 * state.
 */
package ch.datatrans.payment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLException;

class PaymentHost implements PaymentOutcomeListener, AliasCallback, PaymentEventListener, TransactionDetailsListener, PaymentTypeListener, PayPalFlowListener, PaymentSession, PaymentCallbacks, ErrorReporter, PaymentEventSink, ResultCallback, DialogListener {
    /**
     * Business error code that handleError turns into an SSLException, so callers get a transport
     * failure rather than a business error for it.
     */
    private static final int SSL_ERROR_CODE = 1020;
    private static final String INACTIVE_MESSAGE;
    private static final String SECRET_PREFERENCE_KEY;
    private static final String SPARE_TEXT;
    private static final String PREFERENCES_NAME;
    /**
     * Decoded text table filled once by the static initializer and read by fixed index across the
     * class; for example, index 12 is the merchant-properties key that createAliasPayment checks
     * for a reference number.
     */
    private static final String[] strings;
    /**
     * Set by the alias callbacks, by restoreFromResult and by startAliasCard. finishPayment clears
     * it unless the payment is recurring, and getAliasPaymentMethodResult hands it out only after
     * COMPLETED.
     */
    private volatile AliasPaymentMethod aliasPaymentMethod;
    /**
     * Kept so continueProcessing can resubmit the same completion task after a retry while the
     * state is IN_COMPLETION.
     */
    private Runnable completionAction;
    /**
     * Written only by handleError together with the ERROR state; getError refuses to return it in
     * any other state.
     */
    private volatile Exception error;
    /**
     * Can only be changed while NOT_STARTED; setCertificatePinning throws afterwards.
     */
    private boolean certificatePinning;
    private PaymentClient transport;
    private Payment payment;
    private String transactionId;
    private PaymentOptions options;
    /**
     * The last task a flow produced; continueProcessing resubmits it when a retry happens in the
     * STARTED state.
     */
    private Runnable currentAction;
    /**
     * Volatile because the executor thread, the main thread and the callbacks all read it. End
     * states are CANCELED, ERROR and COMPLETED.
     */
    private volatile PaymentProcessState state;
    /**
     * Overwritten by most callbacks. handleError and handleErrorState only fill it when it is
     * still null.
     */
    private volatile String reference;
    private DisplayContext displayContext;
    private boolean sandbox;
    private LoadingIndicator notifier;
    private ProcessStateCallback callback;
    /**
     * Replaced in createTransport and again in startWithMethods when a scheme is supplied, so
     * flows built later get the newer config.
     */
    private PaymentConfig schemeCallback;
    /**
     * cancel() cancels this flow. startGooglePay, startSamsungPay, startAliasFlow and
     * startMerchantFlow leave it unchanged, so a cancel then reaches whichever flow was stored
     * before.
     */
    private PaymentStep currentFlow;
    /**
     * Single-threaded, so queued tasks run one after another. End states are set before
     * shutdownNow, which means runIfActive logs and drops tasks instead of submitting them to a
     * stopped executor.
     */
    private ExecutorService executor;
    private AliasRequest aliasRequest;
    private List<PaymentMethod> paymentMethods;
    private PaymentMethod paymentMethod;
    private PaymentAuthorizationRequest authorizationRequest;
    /**
     * When non-null, start() goes straight to startMerchantFlow and ignores any authorization or
     * alias request.
     */
    private String merchantAlias;

    // Runs the action only while the process has not finished yet
    private void runIfActive(Runnable action) {
        // Any state outside the three end states is accepted, including NOT_STARTED and
        // BEFORE_COMPLETION.
        if (this.state != PaymentProcessState.CANCELED && this.state != PaymentProcessState.ERROR && this.state != PaymentProcessState.COMPLETED) {
            this.executor.execute(action);
            return;
        }
        // Late tasks are dropped with a debug log and never run.
        DebugLog.debug(INACTIVE_MESSAGE);
    }

    private void startCompletion() {
        // Stored before submission so continueProcessing can rerun this same instance.
        this.completionAction = new ProcessCompletionTask(this);
        runIfActive(this.completionAction);
    }

    private void scheduleResumePayment() {
        // Common continuation after a flow reports a reference or alias; it is dropped if the
        // process has already ended.
        runIfActive(new PaymentCompletionRunnable(this));
    }

    @Override
    public void onRedirect(String id) {
        this.reference = id;
        scheduleResumePayment();
    }

    @Override
    public void onSuccess(String ref) {
        this.reference = ref;
        finishPayment();
    }

    private void finishPayment() {
        // Only recurring payments keep the alias, so getAliasPaymentMethodResult returns null for
        // one-off payments.
        if (!getOptions().isRecurringPayment()) {
            this.aliasPaymentMethod = null;
        }
        this.notifier.dismiss();
        // COMPLETED is set before the callback so listeners see the final state through
        // getCurrentState, and before shutdownNow so runIfActive refuses any later task.
        this.state = PaymentProcessState.COMPLETED;
        notifyCallback();
        this.executor.shutdownNow();
    }

    @Override
    public void onCancelled(String ref) {
        this.reference = ref;
        cancel();
    }

    @Override
    public void onFailure(Exception ex, String ref) {
        this.reference = ref;
        // A PaymentException keeps the process alive and offers a retry dialog that also has a
        // cancel button. Any other exception ends the process through handleError.
        if (ex instanceof PaymentException) {
            showRetryDialog(true);
        } else {
            handleError(ex);
        }
    }

    private void showRetryDialog(boolean canCancel) {
        // DialogShowTask is posted to the main looper because Android dialogs must be shown on the
        // UI thread, while these callbacks can come from the executor thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new DialogShowTask(this, canCancel));
    }

    @Override
    public void onError(Exception ex, String reference) {
        this.reference = reference;
        // Same split as onFailure, but the retry dialog offers no cancel button here.
        if (ex instanceof PaymentException) {
            showRetryDialog(false);
        } else {
            handleError(ex);
        }
    }

    private void handleError(Exception ex) {
        // Only BusinessException, RuntimeException and SSLException are accepted. Any other
        // exception makes the caller get an IllegalArgumentException and leaves the state
        // unchanged.
        if (!(ex instanceof BusinessException) && !(ex instanceof RuntimeException) && !(ex instanceof SSLException)) {
            throw new IllegalArgumentException(strings[23]);
        }
        if (ex instanceof BusinessException) {
            // Fills in a missing method type, preferring the selected payment method over the
            // alias; the type stays null when neither is set.
            if (((BusinessException) ex).getPaymentMethodType() == null) {
                PaymentMethodType methodType = null;
                if (this.paymentMethod != null) {
                    methodType = this.paymentMethod.getType();
                } else if (this.aliasPaymentMethod != null) {
                    methodType = this.aliasPaymentMethod.getType();
                }
                ((BusinessException) ex).setPaymentMethodType(methodType);
            }
            // A reference reported earlier by a callback wins over the one carried by the
            // exception.
            if (this.reference == null) {
                this.reference = ((BusinessException) ex).getReference();
            }
            if (((BusinessException) ex).getErrorCode() == SSL_ERROR_CODE) {
                // Only the message is carried into the new SSLException, and it then passes
                // through the RuntimeException wrapping below unchanged.
                ex = new SSLException(ex.getMessage());
            }
        }
        boolean states = false;
        // Checking and updating the state under the lock means two racing failures, or a failure
        // racing cancel(), produce only one ERROR notification; the loser is only logged.
        synchronized (this) {
            if (this.state != PaymentProcessState.ERROR && this.state != PaymentProcessState.CANCELED && this.state != PaymentProcessState.COMPLETED) {
                // Plain runtime exceptions are wrapped in TechnicalException, so getError never
                // returns a bare RuntimeException that is not a TechnicalException.
                if ((ex instanceof RuntimeException) && !(ex instanceof TechnicalException)) {
                    ex = new TechnicalException(strings[24], ex);
                }
                this.error = ex;
                this.state = PaymentProcessState.ERROR;
                states = true;
            } else {
                DebugLog.error(strings[25] + this.state + strings[17], ex);
            }
        }
        // Dismissal, notification and shutdown run outside the lock, and only for the call that
        // won the state change.
        if (states) {
            this.notifier.dismiss();
            notifyCallback();
            this.executor.shutdownNow();
        }
    }

    void setCertificatePinning(boolean certificatePinning) throws IllegalStateException {
        if (this.state != PaymentProcessState.NOT_STARTED) {
            throw new IllegalStateException(strings[26]);
        }
        this.certificatePinning = certificatePinning;
    }

    void setSandbox(boolean sandbox) {
        this.sandbox = sandbox;
    }

    /**
     * A second call throws. STARTED is set and announced under the lock before any transport
     * setup, so a concurrent second start() fails even while the first is still building the
     * client.
     */
    void start() throws IllegalStateException {
        synchronized (this) {
            if (this.state != PaymentProcessState.NOT_STARTED) {
                throw new IllegalStateException(strings[14]);
            }
            DebugLog.info(strings[15] + getLogPrefix() + strings[13] + getUserAgent() + "");
            this.state = PaymentProcessState.STARTED;
            notifyCallback();
        }
        // If key store setup fails inside createTransport, handleError has already moved the
        // process to ERROR; the flow selected below is then dropped by runIfActive.
        this.transport = createTransport();
        PaymentMethodValidator validator = new PaymentMethodValidator(getOptions(), this.paymentMethods);
        validator.validate();
        // Dispatch priority: a merchant alias first, then an authorization request, otherwise
        // available methods are collected first and PaymentStartRunnable continues afterwards.
        if (this.merchantAlias != null) {
            startMerchantFlow();
        } else if (this.authorizationRequest != null) {
            resumeAuthorizationRequest();
        } else {
            fetchDetails(new PaymentStartRunnable(this));
        }
    }

    private void resumeAuthorizationRequest() {
        // Shared entry dispatcher, also reached through the static start and reconnect bridges: an
        // authorization request resumes directly, an alias request starts alias registration, and
        // anything else takes the payment-method path.
        if (this.authorizationRequest != null) {
            scheduleResumePayment();
            return;
        }
        if (this.aliasRequest != null) {
            startAliasRequestFlow();
            return;
        }
        startWithPaymentMethod();
    }

    @Override
    public void onUrl(String transactionId) {
        // Replaces any earlier selection with PFCARD before handing the transaction id to the
        // relay fragment, whose results come back through NoOpPaymentListener wrapping this host.
        this.paymentMethod = new PaymentMethod(PaymentMethodType.PFCARD);
        PostFinanceRelayFragment pfFragment = new PostFinanceRelayFragment();
        pfFragment.initialize(new NoOpPaymentListener(this), this.displayContext.getActivity(), transactionId);
    }

    @Override
    public void onResult(PaymentResult result) {
        restoreFromResult(result);
    }

    private void restoreFromResult(PaymentResult result) {
        // Only fills what is missing: an existing method or alias is kept, and the recurring flag
        // is changed only when the result carries one. If fromCode returns null nothing is
        // restored, yet the payment still resumes.
        this.reference = result.getReference();
        PaymentMethodType methodType = PaymentMethodType.fromCode(result.getPaymentMethodCode());
        if (methodType != null) {
            if (this.paymentMethod == null) {
                this.paymentMethod = new PaymentMethod(methodType);
            }
            if (this.aliasPaymentMethod == null && result.getAlias() != null) {
                this.aliasPaymentMethod = AliasPaymentMethodFactory.createAliasPaymentMethod(result);
            }
            if (result.getRecurringPayment() != null) {
                getOptions().setRecurringPayment(result.getRecurringPayment());
            }
        }
        scheduleResumePayment();
    }

    @Override
    public void reportError(Exception ex, String reference) {
        this.reference = reference;
        // The asynchronous transport call is made only for payments, not alias registrations, and
        // only once a reference exists; it happens before the outcome is decided.
        if (this.aliasRequest == null && reference != null) {
            this.transport.sendAsync(this.payment, this.reference, getOptions().getMerchantProperties());
        }
        // A null exception is treated as cancellation rather than as an error.
        if (ex instanceof PaymentException) {
            showRetryDialog(true);
        } else if (ex != null) {
            handleError(ex);
        } else {
            cancel();
        }
    }

    @Override
    public void onAliasCreated(String reference, AliasPaymentMethodCreditCard method) {
        this.reference = reference;
        this.aliasPaymentMethod = method;
        scheduleResumePayment();
    }

    void complete() throws IllegalStateException {
        // Valid only in BEFORE_COMPLETION. No method of this class assigns that state directly; it
        // arrives through setStateOf.
        if (this.state != PaymentProcessState.BEFORE_COMPLETION) {
            throw new IllegalStateException(strings[19]);
        }
        startCompletion();
    }

    @Override
    public void setAliasMethod(String paymentId, AliasPaymentMethod method) {
        this.reference = paymentId;
        this.aliasPaymentMethod = method;
        scheduleResumePayment();
    }

    @Override
    public void onAlias(String paymentId, AliasPaymentMethod method) {
        this.reference = paymentId;
        this.aliasPaymentMethod = method;
        scheduleResumePayment();
    }

    void cancel() throws IllegalStateException {
        synchronized (this) {
            // Cancelling before start throws. Once an end state is reached, further calls return
            // silently, so repeated cancels or a cancel after an error change nothing.
            if (this.state == PaymentProcessState.NOT_STARTED) {
                throw new IllegalStateException(strings[20]);
            }
            if (this.state == PaymentProcessState.CANCELED || this.state == PaymentProcessState.ERROR || this.state == PaymentProcessState.COMPLETED) {
                return;
            }
            this.state = PaymentProcessState.CANCELED;
        }
        // The flow is cancelled after the lock is released, and only when the state change above
        // actually happened.
        if (this.currentFlow != null) {
            this.currentFlow.cancel();
        }
        this.notifier.dismiss();
        notifyCallback();
        this.executor.shutdownNow();
    }

    @Override
    public void onCancel() {
        cancel();
    }

    @Override
    public void onTypeSelected(PaymentMethodType type) {
        // The selection is replaced before the check, so an unsupported type throws
        // IllegalArgumentException with the type appended while paymentMethod already holds it.
        this.paymentMethod = new PaymentMethod(type);
        if (!startTypedPayment(type)) {
            throw new IllegalArgumentException(strings[22] + type);
        }
    }

    private boolean startTypedPayment(PaymentMethodType type) {
        // Case numbers come from PaymentMethodOrdinalMap. A false result lets the caller fall back
        // to startWithMethod.
        switch (PaymentMethodOrdinalMap.ORDINAL_MAP[type.ordinal()]) {
            case 1:
                startGooglePay();
                return true;
            case 2:
                startNativeFlow();
                return true;
            case 3:
                startPayment();
                return true;
            case 4:
                startSamsungPay();
                return true;
            case 5:
                startAliasFlow();
                return true;
            default:
                return false;
        }
    }

    private void startPayment() {
        // Builds a one-method request that always includes a PackageAvailabilityChecker and runs
        // the card task of PaymentFlow.
        List<PaymentMethod> methods = Collections.singletonList(this.paymentMethod);
        PackageAvailabilityChecker packageChecker = new PackageAvailabilityChecker(this.displayContext, this.sandbox);
        EncodedBody body = this.transport.createRequest(this.payment, this.options, methods, this.reference, packageChecker);
        PaymentFlow pfFlow = new PaymentFlow(this.displayContext, this.schemeCallback, this.notifier, this, this.sandbox);
        this.currentAction = pfFlow.createPfCardTask(body);
        this.currentFlow = pfFlow;
        runIfActive(this.currentAction);
    }

    private void startGooglePay() {
        // The launcher receives the executor itself. currentFlow is not updated here.
        GooglePayLauncher googlePay = GooglePayLauncher.create(this.executor, this.displayContext.getActivity(), this.transport, this.notifier, getOptions().getGooglePayConfig(), this.sandbox, this);
        if (this.aliasRequest != null) {
            this.currentAction = googlePay.createStartRunnable(this.payment);
        } else {
            this.currentAction = googlePay.createStartRunnable(this.payment);
        }
        runIfActive(this.currentAction);
    }

    private void startNativeFlow() {
        PayPalPaymentFlow payPalFlow = new PayPalPaymentFlow(this.displayContext, this.transport, this.notifier, this);
        // The task is built from the full options and the current scheme config rather than an
        // encoded request body.
        this.currentAction = payPalFlow.createPaymentTask(this.payment, this.options, this.schemeCallback);
        this.currentFlow = payPalFlow;
        runIfActive(this.currentAction);
    }

    private void startSamsungPay() {
        // Like startGooglePay, the controller gets the executor and currentFlow is not updated.
        SamsungPayController samsungController = new SamsungPayController(this.executor, this.displayContext.getContext(), this.transport, this.notifier, getOptions().getSamsungPayConfig(), this.sandbox, this);
        this.currentAction = samsungController.createTask(this.payment);
        runIfActive(this.currentAction);
    }

    private void startAliasFlow() {
        MelrivelPaymentHandler melrivel = new MelrivelPaymentHandler(this.displayContext.getActivity(), this.executor, this.transport, this.notifier, getOptions(), this);
        // Alias registration passes only the transaction id; a payment passes the whole Payment.
        if (this.aliasRequest != null) {
            this.currentAction = melrivel.createAliasTask(this.transactionId);
        } else {
            this.currentAction = melrivel.createPaymentTask(this.payment);
        }
        runIfActive(this.currentAction);
    }

    private void continueProcessing() throws IllegalStateException {
        // Retry path: the transport is reset, then the task stored for the current phase is
        // resubmitted directly without runIfActive. Calling this in any state other than STARTED
        // or IN_COMPLETION throws IllegalStateException.
        this.transport.reset();
        if (this.state == PaymentProcessState.STARTED) {
            this.executor.execute(this.currentAction);
        } else if (this.state == PaymentProcessState.IN_COMPLETION) {
            this.executor.execute(this.completionAction);
        } else {
            throw new IllegalStateException(strings[21] + this.state);
        }
    }

    private void resumePayment() {
        PaymentProcessor authorizer = new PaymentProcessor(this.transport, this.notifier, this.options, this);
        // Priority: an authorization request comes first. Next comes an alias of any type except
        // GOOGLE_PAY. A plain payment is authorized only when no alias registration is running.
        // Example: with aliasRequest set and aliasPaymentMethod null, no branch runs.
        if (this.authorizationRequest != null) {
            authorizer.authorize(this.authorizationRequest);
        } else if (this.aliasPaymentMethod != null && this.aliasPaymentMethod.getType() != PaymentMethodType.GOOGLE_PAY) {
            String cvv = null;
            PaymentMethod method = this.paymentMethod;
            // The CVV is taken only when the selected method is a PaymentMethodCreditCard;
            // otherwise null is passed.
            if (method instanceof PaymentMethodCreditCard) {
                cvv = ((PaymentMethodCreditCard) method).getStringCVV();
            }
            authorizer.authorizeAlias(this.displayContext.getContext(), this.aliasPaymentMethod, this.reference, this.payment, cvv);
        } else if (this.aliasRequest == null) {
            authorizer.authorizePayment(this.reference, this.payment);
        }
    }

    private void startAliasRequestFlow() {
        // A MELRIVEL selection skips building an alias payment and goes straight to
        // startAliasFlow.
        if (this.paymentMethod != null && this.paymentMethod.getType() == PaymentMethodType.MELRIVEL) {
            startAliasFlow();
            return;
        }
        // Alias registration has no caller-supplied Payment, so a zero-amount one is built here
        // before any flow uses this.payment.
        this.payment = createAliasPayment();
        if (this.aliasRequest.getCreditCard() != null) {
            startCreditCardPayment(this.payment, this.aliasRequest.getCreditCard());
            return;
        }
        if (this.paymentMethod != null) {
            if (startTypedPayment(this.paymentMethod.getType())) {
                return;
            }
            startWithMethod(this.paymentMethod);
            return;
        }
        // With no card and no preselected method, the user chooses among all configured methods.
        startMultiplePayment();
    }

    // Uses the merchant supplied reference number if present, otherwise a random one
    private Payment createAliasPayment() {
        // The key is looked up in strings[12], so a merchant reference number overrides the random
        // one.
        Map<String, String> merchantProperties = this.options.getMerchantProperties();
        String refno;
        if (merchantProperties.containsKey(strings[12])) {
            refno = merchantProperties.get(strings[12]);
        } else {
            // The random fallback lies in the range 0 to Integer.MAX_VALUE minus one; for example,
            // a draw of 4821 becomes the reference number text 4821.
            refno = Integer.toString(new Random().nextInt(Integer.MAX_VALUE));
        }
        // The amount 0 and null final argument mark this payment as a registration carrier rather
        // than a charge.
        return new Payment(this.transactionId, refno, this.aliasRequest.getCurrencyCode(), 0, null);
    }

    private void startMultiplePayment() {
        PackageAvailabilityChecker packageChecker = null;
        // The package checker is only built when PFCARD is among the offered methods; otherwise
        // null goes to createRequest.
        if (findMethodOfType(this.paymentMethods, PaymentMethodType.PFCARD) != null) {
            packageChecker = new PackageAvailabilityChecker(this.displayContext, this.sandbox);
        }
        EncodedBody body = this.transport.createRequest(this.payment, this.options, this.paymentMethods, this.reference, packageChecker);
        PaymentSelectionPresenterImpl presenter = new PaymentSelectionPresenterImpl(this.displayContext, this.schemeCallback, this.sandbox, this.notifier, this);
        this.currentAction = presenter.createTask(body);
        this.currentFlow = presenter;
        runIfActive(this.currentAction);
    }

    private void startWithPaymentMethod() {
        // Checks run in a fixed order: a card, then an alias, then a typed flow, then the generic
        // single-method screen. With no selection the multi-method screen is shown.
        if (this.paymentMethod != null) {
            if (this.paymentMethod instanceof PaymentMethodCreditCard) {
                startCreditCardPayment(this.payment, (PaymentMethodCreditCard) this.paymentMethod);
                return;
            } else if (this.paymentMethod instanceof AliasPaymentMethod) {
                startAliasCard();
                return;
            } else if (startTypedPayment(this.paymentMethod.getType())) {
                return;
            } else {
                startWithMethod(this.paymentMethod);
                return;
            }
        }
        startMultiplePayment();
    }

    private void startAliasCard() {
        // A card alias is charged through the card flow. A Google Pay alias is started fresh
        // through startGooglePay without setting aliasPaymentMethod. Other alias types skip any UI
        // and authorize at once.
        if (this.paymentMethod instanceof AliasPaymentMethodCreditCard) {
            this.aliasPaymentMethod = (AliasPaymentMethodCreditCard) this.paymentMethod;
            startAliasCreditCard(this.payment, (AliasPaymentMethodCreditCard) this.aliasPaymentMethod);
        } else if (this.paymentMethod.getType() == PaymentMethodType.GOOGLE_PAY) {
            startGooglePay();
        } else {
            this.aliasPaymentMethod = (AliasPaymentMethod) this.paymentMethod;
            scheduleResumePayment();
        }
    }

    /**
     * Uses createChargeTask with an existing alias card.
     */
    private void startAliasCreditCard(Payment payment, AliasPaymentMethodCreditCard method) {
        CreditCardPaymentFlow cardPayController = new CreditCardPaymentFlow(this.transport, this, this.displayContext, this.schemeCallback, this.notifier);
        this.currentAction = cardPayController.createChargeTask(payment, method, this.options.getMerchantProperties());
        this.currentFlow = cardPayController;
        runIfActive(this.currentAction);
    }

    /**
     * Uses createAliasTask with raw card data, which is also the path alias registration takes for
     * a supplied card.
     */
    private void startCreditCardPayment(Payment payment, PaymentMethodCreditCard method) {
        CreditCardPaymentFlow creditCardPayController = new CreditCardPaymentFlow(this.transport, this, this.displayContext, this.schemeCallback, this.notifier);
        this.currentAction = creditCardPayController.createAliasTask(payment, method, this.options.getMerchantProperties());
        this.currentFlow = creditCardPayController;
        runIfActive(this.currentAction);
    }

    private void startMerchantFlow() {
        // The merchant alias and options go to PaymentController; currentFlow is not updated here.
        PaymentController completionTask = new PaymentController(this.transport, this.notifier, this);
        this.currentAction = completionTask.createPaymentTask(this.merchantAlias, this.options);
        runIfActive(this.currentAction);
    }

    private void fetchDetails(Runnable restartTask) {
        // The restart task is wrapped in CollectionRemovalListener and runs after methods are
        // collected, which lets start() and startWithMethods defer their dispatch.
        new PaymentMethodCollector(this.displayContext, getOptions(), this.sandbox).collectMethods(this.paymentMethods, new CollectionRemovalListener(this, restartTask));
    }

    private void startWithMethod(PaymentMethod method) {
        // Same as startMultiplePayment but for one method, with the single-method presenter; the
        // checker is again only built for PFCARD.
        List<PaymentMethod> methods = Collections.singletonList(method);
        PackageAvailabilityChecker packageChecker = null;
        if (method.getType() == PaymentMethodType.PFCARD) {
            packageChecker = new PackageAvailabilityChecker(this.displayContext, this.sandbox);
        }
        EncodedBody body = this.transport.createRequest(this.payment, this.options, methods, this.reference, packageChecker);
        PaymentSelectionPresenter presenter = new PaymentSelectionPresenter(this.displayContext, this.schemeCallback, this.notifier, this);
        this.currentAction = presenter.createTask(method, body);
        this.currentFlow = presenter;
        runIfActive(this.currentAction);
    }

    private void startWithMethods(List<PaymentMethod> methods, PaymentConfig scheme) {
        // A single offered method is auto-selected only if nothing is selected yet; an earlier
        // choice is kept.
        if (this.paymentMethod == null && methods.size() == 1) {
            this.paymentMethod = methods.get(0);
        }
        this.paymentMethods = methods;
        // The transport is pointed at the new transaction id before methods are collected again,
        // and ReconnectTask then re-enters resumeAuthorizationRequest.
        this.transport.setMerchantId(this.transactionId);
        if (scheme != null) {
            this.transport.setListener(scheme);
            this.schemeCallback = scheme;
        }
        fetchDetails(new ReconnectTask(this));
    }

    private PaymentMethod findMethodOfType(Collection<PaymentMethod> methods, PaymentMethodType type) {
        // Returns the first match or null, including for an empty collection.
        for (PaymentMethod method : methods) {
            if (method.getType() == type) {
                return method;
            }
        }
        return null;
    }

    Exception getError() throws IllegalStateException {
        // Only readable in ERROR; any other state throws IllegalStateException.
        if (this.state != PaymentProcessState.ERROR) {
            throw new IllegalStateException(strings[11]);
        }
        return this.error;
    }

    PaymentProcessState getCurrentState() {
        return this.state;
    }

    PaymentMethodType getPaymentMethodType2() {
        if (this.paymentMethod != null) {
            return this.paymentMethod.getType();
        }
        return null;
    }

    String getReference() {
        return this.reference;
    }

    AliasPaymentMethod getAliasPaymentMethodResult() throws IllegalStateException {
        // Only readable in COMPLETED. It can still return null when no alias was produced or the
        // payment was not recurring.
        if (this.state != PaymentProcessState.COMPLETED) {
            throw new IllegalStateException(strings[27]);
        }
        return this.aliasPaymentMethod;
    }

    private void notifyCallback() {
        // Passes the host itself so the callback can read state, error, reference and alias
        // through the getters.
        this.callback.onResponse(this);
    }

    PaymentOptions getOptions() {
        return this.options;
    }

    void onResume() {
        Activity activity = this.displayContext.getActivity();
        // The indicator is dismissed only when the activity is finishing.
        if (activity.isFinishing()) {
            this.notifier.dismiss();
        }
    }

    private void handleException(Exception ex) {
        // Wrapping as SSLException makes the key store exceptions acceptable to handleError, which
        // would otherwise reject checked exceptions.
        ex.printStackTrace();
        SSLException sslEx = new SSLException(ex.getMessage(), ex);
        handleError(sslEx);
    }

    private void initContext(DisplayContext context, ProcessStateCallback callback, String transactionId) {
        this.callback = callback;
        this.state = PaymentProcessState.NOT_STARTED;
        this.options = new PaymentOptions();
        this.transactionId = transactionId;
        // displayContext must be assigned before the indicator message is read from its resource
        // provider on the next lines.
        this.displayContext = context;
        this.displayContext.createDialog(this);
        this.notifier = new LoadingIndicator(this.displayContext.getActivity(), getIndicatorMessage());
    }

    private void initWithPayment(DisplayContext context, ProcessStateCallback callback, Payment payment) {
        initContext(context, callback, payment.getTransactionId());
        // The host keeps working on payment.clone() rather than the caller's object.
        this.payment = payment.clone();
    }

    private String getLogPrefix() {
        return strings[0];
    }

    private String getUserAgent() {
        // The version pieces are glued together with strings[1] and strings[2]; the target SDK
        // part is empty if the package lookup failed.
        return strings[1] + Build.VERSION.RELEASE + strings[2] + getTargetSdkVersion();
    }

    private String getTargetSdkVersion() {
        String targetVersion = "";
        try {
            Context context = this.displayContext.getContext();
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo appInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
            targetVersion = Integer.toString(appInfo.targetSdkVersion);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return targetVersion;
    }

    private String getIndicatorMessage() {
        IResourceProvider resourceProvider = this.displayContext.getResourceProvider();
        Context activityContext = this.displayContext.getContext();
        return resourceProvider.getNWIndicatorMessageText(activityContext);
    }

    private Map<String, String> buildDeviceInfo() {
        Map<String, String> deviceInfo = new HashMap<>();
        deviceInfo.put(strings[5], strings[7]);
        // strings[0] here is the same value getLogPrefix returns.
        deviceInfo.put(strings[3], strings[0]);
        deviceInfo.put(strings[10], Build.MANUFACTURER);
        deviceInfo.put(strings[6], Build.MODEL);
        deviceInfo.put(strings[9], Build.VERSION.RELEASE);
        deviceInfo.put(strings[8], Integer.toString(Build.VERSION.SDK_INT));
        deviceInfo.put(strings[4], getTargetSdkVersion());
        return deviceInfo;
    }

    private PaymentClient createTransport() {
        // Replaces schemeCallback with a config built from the options' callback scheme and the
        // sandbox flag, which the client then receives.
        this.schemeCallback = new PaymentConfig(getOptions().getAppCallbackScheme(), this.sandbox);
        Map<String, String> deviceInfo = buildDeviceInfo();
        PaymentClient client = new PaymentClient(deviceInfo, this.transactionId, getUserAgent(), this.sandbox, this.schemeCallback);
        // A missing preference passes null as the secret.
        client.setSecret(getSharedPreferenceValue());
        boolean success = configureTransport(client);
        // On failure the client is still returned, unconfigured, after handleError has already
        // ended the process.
        if (!success) {
            DebugLog.warn(strings[18]);
        }
        return client;
    }

    private boolean configureTransport(PaymentClient client) {
        try {
            // The flag comes from the options, not from the certificatePinning field.
            boolean certificatePinning = getOptions().isCertificatePinning();
            client.initKeyStore(certificatePinning);
            return true;
        } catch (NoSuchAlgorithmException ex) {
            handleException(ex);
        } catch (KeyStoreException ex) {
            handleException(ex);
        } catch (KeyManagementException ex) {
            handleException(ex);
        }
        return false;
    }

    private String getSharedPreferenceValue() {
        Activity activity = this.displayContext.getActivity();
        SharedPreferences preferences = activity.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE);
        // Returns null when the key is absent.
        return preferences.getString(Constants.PREFS_KEY, null);
    }

    @Override
    public void processPayment(Payment payment, List<PaymentMethod> paymentMethods, PaymentConfig scheme) {
        this.transactionId = payment.getTransactionId();
        // Unlike the constructors, the payment is stored directly without cloning.
        this.payment = payment;
        startWithMethods(paymentMethods, scheme);
    }

    @Override
    public void processAlias(AliasRequest aliasRequest, PaymentConfig scheme) {
        this.transactionId = aliasRequest.getTransactionId();
        this.aliasRequest = aliasRequest;
        // A card chosen earlier is injected into the request, so startAliasRequestFlow later takes
        // its card branch.
        if (this.paymentMethod instanceof PaymentMethodCreditCard) {
            aliasRequest.setCreditCard((PaymentMethodCreditCard) this.paymentMethod);
        }
        startWithMethods(this.aliasRequest.getPaymentMethods(), scheme);
    }

    /**
     * Package-level bridges for the helper runnables and listeners created with this host, giving
     * them access to private state and steps.
     */
    static void finishPaymentOf(PaymentHost host) {
        host.finishPayment();
    }

    static void resumeAuthorization(PaymentHost host) {
        host.resumePayment();
    }

    static AliasRequest getAliasRequestOf(PaymentHost host) {
        return host.aliasRequest;
    }

    static PaymentProcessState getStateOf(PaymentHost host) {
        return host.state;
    }

    static PaymentProcessState setStateOf(PaymentHost host, PaymentProcessState state) {
        // Writes the state without the lock and without notifying the callback, and returns it for
        // chaining.
        host.state = state;
        return state;
    }

    static boolean isCompletionPending(PaymentHost host) {
        return host.certificatePinning;
    }

    static PaymentOptions getOptionsOf(PaymentHost host) {
        return host.options;
    }

    static void continueOf(PaymentHost host) throws IllegalStateException {
        // Throws IllegalStateException outside STARTED or IN_COMPLETION.
        host.continueProcessing();
    }

    static void fail(PaymentHost host, Exception ex) throws IllegalArgumentException {
        // Can throw IllegalArgumentException for checked exceptions other than SSLException.
        host.handleError(ex);
    }

    static List getPaymentMethods(PaymentHost host) {
        return host.paymentMethods;
    }

    static void complete(PaymentHost host) {
        host.startCompletion();
    }

    static PaymentMethod selectMethod(PaymentHost host, PaymentMethod method) {
        host.paymentMethod = method;
        return method;
    }

    static void notifyOf(PaymentHost host) {
        host.notifyCallback();
    }

    static void start(PaymentHost host) {
        // start and reconnect both re-enter the same dispatcher.
        host.resumeAuthorizationRequest();
    }

    static void reconnect(PaymentHost host) {
        host.resumeAuthorizationRequest();
    }

    static Dialog createDialog(PaymentHost host, boolean cancellable) {
        return host.createNetworkErrorDialog(cancellable);
    }

    private Dialog createNetworkErrorDialog(boolean cancellable) {
        // All texts come from the resource provider for the current context.
        IResourceProvider resourceProvider = this.displayContext.getResourceProvider();
        AlertDialog.Builder builder = new AlertDialog.Builder(this.displayContext.getActivity());
        Context context = this.displayContext.getContext();
        String errorTitle = resourceProvider.getNWErrorDialogTitleText(context);
        builder.setTitle(errorTitle);
        String errorMessage = resourceProvider.getNWErrorDialogMessageText(context);
        builder.setMessage(errorMessage);
        String retryButtonText = resourceProvider.getNWErrorButtonRetryText(context);
        builder.setPositiveButton(retryButtonText, new CancelClickListener(this));
        // The cancel button appears only for cancellable dialogs. Outside touches never dismiss
        // the dialog, and key events go to DialogKeyListener with the same flag.
        if (cancellable) {
            String cancelButtonText = resourceProvider.getNWErrorButtonCancelText(context);
            builder.setNegativeButton(cancelButtonText, new ButtonClickListener(this));
        }
        Dialog dialog = builder.create();
        dialog.setOnKeyListener(new DialogKeyListener(this, cancellable, dialog));
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    static {
        PREFERENCES_NAME = decode("");
        SPARE_TEXT = decode("");
        SECRET_PREFERENCE_KEY = decode("");
        INACTIVE_MESSAGE = decode("");
        // The table has 28 slots, matching the highest index read in the class, 27.
        String[] decoded = new String[28];
        decoded[0] = decode("");
        decoded[1] = decode("");
        decoded[2] = decode("");
        decoded[3] = decode("");
        decoded[4] = decode("");
        decoded[5] = decode("");
        decoded[6] = decode("");
        decoded[7] = decode("");
        decoded[8] = decode("");
        decoded[9] = decode("");
        decoded[10] = decode("");
        decoded[11] = decode("");
        decoded[12] = decode("");
        decoded[13] = decode("");
        decoded[14] = decode("");
        decoded[15] = decode("");
        decoded[16] = decode("");
        decoded[17] = decode("");
        decoded[18] = decode("");
        decoded[19] = decode("");
        decoded[20] = decode("");
        decoded[21] = decode("");
        decoded[22] = decode("");
        decoded[23] = decode("");
        decoded[24] = decode("");
        decoded[25] = decode("");
        decoded[26] = decode("");
        decoded[27] = decode("");
        strings = decoded;
    }

    // XORs each character with a key that repeats every five positions
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int position = 0;
        do {
            int keyIndex = position % 5;
            // The key index cycles from 0 to 4, so characters at positions 0, 5, 10 and so on
            // share the first key value.
            chars[position] = (char) (chars[position] ^ (keyIndex == 0 ? 118 : keyIndex == 1 ? 59 : keyIndex == 2 ? 50 : keyIndex == 3 ? 49 : 48));
            position++;
        } while (position < chars.length);
        // intern() returns the pooled instance, so equal decoded strings are the same object.
        return new String(chars).intern();
    }

    @Override
    public void onPaymentError(Exception ex, String reference) {
        handleErrorState(ex, reference);
    }

    private void handleErrorState(Exception ex, String reference) throws IllegalArgumentException {
        // Unlike most callbacks, this keeps a reference already recorded and only fills a missing
        // one.
        if (this.reference == null) {
            this.reference = reference;
        }
        if (ex instanceof PaymentException) {
            // A PaymentException after an end state is only logged; no dialog is shown for a
            // process that is already over.
            if (this.state != PaymentProcessState.ERROR && this.state != PaymentProcessState.CANCELED && this.state != PaymentProcessState.COMPLETED) {
                showRetryDialog(true);
            } else {
                DebugLog.error(strings[16] + this.state + strings[17], ex);
            }
            return;
        }
        handleError(ex);
    }

    static AliasPaymentMethod getAliasPaymentMethodOf(PaymentHost host) {
        return host.aliasPaymentMethod;
    }

    PaymentHost(DisplayContext displayContext, ProcessStateCallback callback, AliasRequest aliasRequest) {
        // Every constructor creates its own single-thread executor, since each end state shuts it
        // down.
        this.executor = Executors.newSingleThreadExecutor();
        initContext(displayContext, callback, aliasRequest.getTransactionId());
        this.aliasRequest = aliasRequest;
        PaymentMethodCreditCard creditCard = aliasRequest.getCreditCard();
        this.paymentMethods = aliasRequest.getPaymentMethods();
        // A request with exactly one method preselects it.
        if (this.paymentMethods.size() == 1) {
            this.paymentMethod = this.paymentMethods.iterator().next();
        }
        if (creditCard != null) {
            // The card's CVV is validated during construction, before start().
            creditCard.validateCvv();
        }
        // Forced on so finishPayment keeps the alias for the result.
        getOptions().setRecurringPayment(true);
    }

    PaymentHost(DisplayContext displayContext, ProcessStateCallback callback, String merchantAlias, PaymentMethodCreditCard method) {
        this.executor = Executors.newSingleThreadExecutor();
        initContext(displayContext, callback, null);
        // The selection is a clone, while the list holds the caller's original card.
        this.paymentMethod = method.clone();
        this.paymentMethods = new ArrayList();
        this.paymentMethods.add(method);
        this.merchantAlias = merchantAlias;
    }

    PaymentHost(DisplayContext context, ProcessStateCallback callback, String merchantAlias) {
        this.executor = Executors.newSingleThreadExecutor();
        initContext(context, callback, null);
        // The method list starts empty, so start() validates against no methods.
        this.paymentMethods = new ArrayList();
        this.merchantAlias = merchantAlias;
    }

    PaymentHost(DisplayContext context, ProcessStateCallback callback, PaymentAuthorizationRequest authorizationRequest) {
        this.executor = Executors.newSingleThreadExecutor();
        // Stored before initContext; start() later sends this request straight to resumePayment.
        this.authorizationRequest = authorizationRequest;
        initContext(context, callback, authorizationRequest.getTransactionId());
    }

    PaymentHost(DisplayContext displayContext, ProcessStateCallback callback, Payment payment, Collection<PaymentMethod> paymentMethods) {
        this.executor = Executors.newSingleThreadExecutor();
        initWithPayment(displayContext, callback, payment);
        this.paymentMethods = new ArrayList();
        // Each method is cloned, so later changes to the caller's objects do not reach this host.
        for (PaymentMethod method : paymentMethods) {
            this.paymentMethods.add(method.clone());
        }
        if (paymentMethods.size() == 1) {
            // Auto-selection uses a separate clone, not the one added to the list.
            this.paymentMethod = paymentMethods.iterator().next().clone();
        }
    }

    PaymentHost(DisplayContext displayContext, ProcessStateCallback callback, Payment payment, PaymentMethod paymentMethod) {
        this.executor = Executors.newSingleThreadExecutor();
        initWithPayment(displayContext, callback, payment);
        if (paymentMethod instanceof PaymentMethodCreditCard) {
            ((PaymentMethodCreditCard) paymentMethod).validateCvv();
        }
        // The selected method and the list share this one clone.
        this.paymentMethod = paymentMethod.clone();
        this.paymentMethods = new ArrayList();
        this.paymentMethods.add(this.paymentMethod);
    }
}
