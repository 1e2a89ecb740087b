/*
 * Runs a credit card alias flow and reports its outcome to an AliasCallback listener. createAlias
 * sends the card number through PaymentClient.sendSecureForm, records the returned alias on the
 * flow, and converts the card into an alias payment method. Success, cancellation and errors each
 * call the listener with the current alias, then clearPending sets alias and pending card back to
 * null. A PaymentSelectionPresenter built in the constructor handles the web part, and static
 * accessors expose private state and createAlias to other classes in the package.
 */
package ch.datatrans.payment;

import java.util.Map;

import javax.net.ssl.SSLException;

class CreditCardPaymentFlow implements PaymentStep, PaymentEventSink {

    private final PaymentSelectionPresenter webFlow;
    private final LoadingIndicator loadingIndicator;
    private final PaymentClient client;
    private final AliasCallback listener;
    // state
    private AliasPaymentMethodCreditCard pendingCard;
    private String alias;
    private Runnable pendingTask;

    CreditCardPaymentFlow(PaymentClient client, AliasCallback listener, DisplayContext context, PaymentConfig config, LoadingIndicator loadingIndicator) {
        this.client = client;
        this.listener = listener;
        this.loadingIndicator = loadingIndicator;
        // The flow passes itself as the presenter's last argument, so the presenter can report
        // back through the PaymentEventSink methods below.
        this.webFlow = new PaymentSelectionPresenter(context, config, loadingIndicator, this);
    }

    Runnable createChargeTask(final Payment payment, final AliasPaymentMethodCreditCard method, final Map<String, String> extraParams) {
        return new AuthorizeAliasTask(this, method, payment, extraParams);
    }

    Runnable createAliasTask(final Payment payment, final PaymentMethodCreditCard card, final Map<String, String> extraParams) {
        return new AuthorizeNewCardTask(this, card, extraParams, payment);
    }

    @Override
    public void onResult(PaymentResult result) {
        // The result object is unused; success is reported with whatever alias and pendingCard the
        // flow currently holds.
        notifySuccess();
    }

    @Override
    public void cancel() {
        webFlow.cancel();
    }

    @Override
    public void onCancel() {
        // The listener receives the alias before clearPending discards it.
        listener.onCancelled(alias);
        clearPending();
    }

    @Override
    public void onError(Exception exception, String alias) {
        // The alias is stored first so notifyFailure hands it to the listener; clearPending then
        // resets it.
        this.alias = alias;
        notifyFailure(exception);
    }

    private void notifySuccess() {
        listener.onAliasCreated(alias, pendingCard);
        clearPending();
    }

    private void notifyFailure(Exception exception) {
        listener.onError(exception, alias);
        clearPending();
    }

    private void clearPending() {
        this.alias = null;
        this.pendingCard = null;
    }

    private AliasPaymentMethodCreditCard createAlias(PaymentMethodCreditCard card, Map<String, String> extraParams) throws BusinessException, SSLException {
        loadingIndicator.show();
        AliasRegistration result = client.sendSecureForm(card.getCardNumber(), extraParams);
        // Keeping the alias on the flow lets a later success, cancel or error callback report it.
        alias = result.getAlias();
        loadingIndicator.hide();

        // The cast requires createAliasPaymentMethod to return an AliasPaymentMethodCreditCard for
        // a credit card; any other type throws ClassCastException.
        return (AliasPaymentMethodCreditCard) card.createAliasPaymentMethod(result);
    }

    /**
     * These static accessors give other classes in the package access to private members and
     * methods of a flow instance.
     */
    static void succeed(CreditCardPaymentFlow flow) {
        flow.notifySuccess();
    }

    static void fail(CreditCardPaymentFlow flow, Exception exception) {
        flow.notifyFailure(exception);
    }

    static PaymentSelectionPresenter getWebFlow(CreditCardPaymentFlow flow) {
        return flow.webFlow;
    }

    static String getAlias(CreditCardPaymentFlow flow) {
        return flow.alias;
    }

    /**
     * Setters return the value they store, so a caller can assign and use it in one expression.
     */
    static String setAlias(CreditCardPaymentFlow flow, String alias) {
        flow.alias = alias;
        return alias;
    }

    static AliasPaymentMethodCreditCard setPendingCard(CreditCardPaymentFlow flow, AliasPaymentMethodCreditCard card) {
        flow.pendingCard = card;
        return card;
    }

    static PaymentClient getClient(CreditCardPaymentFlow flow) {
        return flow.client;
    }

    static LoadingIndicator getLoadingIndicator(CreditCardPaymentFlow flow) {
        return flow.loadingIndicator;
    }

    static Runnable setPendingTask(CreditCardPaymentFlow flow, Runnable task) {
        flow.pendingTask = task;
        return task;
    }

    static Runnable getPendingTask(CreditCardPaymentFlow flow) {
        return flow.pendingTask;
    }

    /**
     * The raw Map goes to createAlias unchecked; BusinessException and SSLException from
     * sendSecureForm propagate to the caller.
     */
    static AliasPaymentMethodCreditCard createAliasOf(CreditCardPaymentFlow flow, PaymentMethodCreditCard card, Map extraParams)
            throws BusinessException, SSLException {
        return flow.createAlias(card, extraParams);
    }
}
