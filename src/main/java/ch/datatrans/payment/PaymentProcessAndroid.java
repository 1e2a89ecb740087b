package ch.datatrans.payment;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * This class implements a payment process.
 * Constructing an object of this subclass begins the payment process of the specified payment method.
 */
public final class PaymentProcessAndroid {

    private ProcessStateCallback stateCallback;
    private PaymentHost processor;
    private CopyOnWriteArrayList<IPaymentProcessStateListener> stateListeners;

    /**
     * Constructs a payment process for registering a credit card.
     * @param displayContext        display context required for payment processing
     * @param aliasPaymentMethod    payment data info
     * @throws IllegalStateException if the display context is not usable
     */
    public PaymentProcessAndroid(DisplayContext displayContext, AliasRequest aliasPaymentMethod) throws IllegalStateException {
        stateListeners = new CopyOnWriteArrayList<>();
        stateCallback = new ProcessStateNotifier(this);

        checkContext(displayContext);
        processor = new PaymentHost(displayContext, stateCallback, aliasPaymentMethod);
    }

    /**
     * Constructs a payment process for a authorization of an existing alias.
     * @param displayContext        display context required for payment processing
     * @param aliasAuthorizationRequest provide here the alias authorization request
     * @throws IllegalArgumentException if the amount is not positive
     * @throws IllegalStateException if the display context is not usable
     */
    public PaymentProcessAndroid(DisplayContext displayContext, PaymentAuthorizationRequest aliasAuthorizationRequest) throws IllegalArgumentException, IllegalStateException {
        stateListeners = new CopyOnWriteArrayList<>();

        stateCallback = new ProcessStateNotifier(this);
        requirePositiveAmount(aliasAuthorizationRequest.getAmount().intValue());
        checkContext(displayContext);
        processor = new PaymentHost(displayContext, stateCallback, aliasAuthorizationRequest);
    }

    /**
     * Constructs a payment process for the given transaction.
     * @param displayContext        display context required for payment processing
     * @param transactionID      the transaction identifier
     * @throws IllegalArgumentException if the arguments are not valid
     * @throws IllegalStateException if the display context is not usable
     */
    public PaymentProcessAndroid(DisplayContext displayContext, String transactionID) throws IllegalArgumentException, IllegalStateException {
        stateListeners = new CopyOnWriteArrayList<>();

        stateCallback = new ProcessStateNotifier(this);
        checkContext(displayContext);
        processor = new PaymentHost(displayContext, stateCallback, transactionID);
    }

    /**
     * Constructs a payment process for the given transaction and credit card.
     * @param displayContext        display context required for payment processing
     * @param transactionID      the transaction identifier
     * @param paymentMethod    the credit card payment method
     * @throws IllegalArgumentException if the arguments are not valid
     * @throws IllegalStateException if the display context is not usable
     */
    public PaymentProcessAndroid(DisplayContext displayContext, String transactionID, PaymentMethodCreditCard paymentMethod) throws IllegalArgumentException, IllegalStateException {
        stateListeners = new CopyOnWriteArrayList<>();

        stateCallback = new ProcessStateNotifier(this);
        checkContext(displayContext);
        processor = new PaymentHost(displayContext, stateCallback, transactionID, paymentMethod);
    }

    /**
     * Constructs a payment process for a one-shot authorization for the given amount in the given currency.
     * @param displayContext        display context required for payment processing
     * @param payment         the payment data containing payment amount and currency
     * @param paymentMethods    the payment data to make a reservation requests for
     * @throws IllegalArgumentException if the amount is not positive
     * @throws IllegalStateException if the display context is not usable
     */
    public PaymentProcessAndroid(DisplayContext displayContext, Payment payment, Collection<PaymentMethod> paymentMethods) throws IllegalArgumentException, IllegalStateException {
        stateListeners = new CopyOnWriteArrayList<>();

        stateCallback = new ProcessStateNotifier(this);
        requirePositiveAmount(payment.getAmount());
        checkContext(displayContext);
        processor = new PaymentHost(displayContext, stateCallback, payment, paymentMethods);
    }

    /**
     * Constructs a payment process for a one-shot payment.
     * @param displayContext        display context required for payment processing
     * @param payment         the payment data containing payment amount and currency
     * @param paymentMethod     the payment data to make a reservation request for
     * @throws IllegalArgumentException if the amount is not positive
     * @throws IllegalStateException if the display context is not usable
     */
    public PaymentProcessAndroid(DisplayContext displayContext, Payment payment, PaymentMethod paymentMethod) throws IllegalArgumentException, IllegalStateException {
        stateListeners = new CopyOnWriteArrayList<>();

        stateCallback = new ProcessStateNotifier(this);
        requirePositiveAmount(payment.getAmount());
        checkContext(displayContext);
        processor = new PaymentHost(displayContext, stateCallback, payment, paymentMethod);
    }

    /**
     * Enables or disables manual completion.
     * @param enabled   true to enable manual completion
     * @throws IllegalStateException when called after a start
     */
    public void setManualCompletionEnabled(boolean enabled) throws IllegalStateException {
        processor.setCertificatePinning(enabled);
    }

    /**
     * Check the process state.
     * @return current state of payment process
     */
    public PaymentProcessState getState() {
        return processor.getCurrentState();
    }

    /**
     * Get the Exception from state {@link PaymentProcessState#FAILED}
     * @return exception or null
     */
    public Exception getException() throws IllegalStateException {
        return processor.getError();
    }

    /**
     * Gets the reference of the payment.
     * @return  the payment transactionID, or null
     */
    public String getTransactionId() {
        return processor.getReference();
    }

    /**
     * Gets the payment method type.
     * @return  the payment method type
     */
    public PaymentMethodType getPaymentMethodType() {
        return processor.getPaymentMethodType2();
    }

    /**
     * Get the result of alias-authorization.
     * @return result or null
     */
    public AliasPaymentMethod getAliasPaymentMethod() throws IllegalStateException {
        return processor.getAliasPaymentMethodResult();
    }

    /**
     * Start payment process.
     */
    public void start() throws IllegalStateException {
        processor.start();
    }

    /**
     * Cancel payment process
     */
    public void cancel() throws IllegalStateException {
        final PaymentProcessState state = processor.getCurrentState();
        if (state == PaymentProcessState.IN_COMPLETION) {
            processor.onResume();
            return;
        }

        processor.cancel();
    }

    /**
     * @param   listener the listener to add
     */
    public void addStateListener(IPaymentProcessStateListener listener) {
        stateListeners.add(listener);
    }

    /**
     * @param   listener the listener to remove
     */
    public void removeStateListener(IPaymentProcessStateListener listener) {
        stateListeners.remove(listener);
    }

    /**
     * Get current payment options.
     * @return options
     */
    public PaymentOptions getPaymentOptions() {
        return processor.getOptions();
    }

    /** Gives the state notifier access to the listeners. */
    static CopyOnWriteArrayList<IPaymentProcessStateListener> getStateListeners(PaymentProcessAndroid process) {
        return process.stateListeners;
    }

    private void checkContext(DisplayContext displayContext) throws IllegalStateException {
        displayContext.validate();
    }

    private void requirePositiveAmount(int amount) throws IllegalArgumentException {
        if (!(amount > 0)) {
            throw new IllegalArgumentException(messages);
        }
    }

    public void setTestingEnabled(boolean testingEnabled) {
        processor.setSandbox(testingEnabled);
    }

    public void complete() throws IllegalStateException {
        processor.complete();
    }

    private static final String messages = decode("");

    /** Reverses the XOR obfuscation of a string literal. */
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int position = 0;
        do {
            int keyIndex = position % 5;
            chars[position] = (char) (chars[position] ^ (keyIndex == 0 ? 42 : keyIndex == 1 ? 112 : keyIndex == 2 ? 106 : keyIndex == 3 ? 125 : 92));
            position++;
        } while (position < chars.length);
        return new String(chars).intern();
    }
}
