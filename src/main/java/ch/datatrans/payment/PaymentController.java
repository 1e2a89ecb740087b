/*
 * Turns parsed transaction JSON into calls on a TransactionDetailsListener. handlePayment passes
 * the payment, its methods and Easypay info to processPayment, while handleAlias passes an alias
 * request and Easypay info to processAlias. Any JSONException from parsing stops the method before
 * the listener is called. Static accessors and runAlias and runPayment give other package classes
 * access to the private members and handlers.
 */
package ch.datatrans.payment;

import java.util.List;
import java.util.UUID;

import org.json.JSONException;

class PaymentController {

    /**
     * requestId is random for each controller and fixed for its lifetime; other classes read it
     * through getRequestId.
     */
    private final UUID requestId = UUID.randomUUID();

    private final TransactionDetailsListener handler;

    private final LoadingIndicator loadingIndicator;

    private final PaymentClient client;

    PaymentController(PaymentClient client, LoadingIndicator loadingIndicator, TransactionDetailsListener handler) {
        this.client = client;
        this.loadingIndicator = loadingIndicator;
        this.handler = handler;
    }

    static TransactionDetailsListener getHandler(PaymentController controller) {
        return controller.handler;
    }

    static void runAlias(PaymentController controller, PaymentJsonParser parser) throws JSONException {
        controller.handleAlias(parser);
    }

    static void runPayment(PaymentController controller, PaymentJsonParser parser) throws JSONException {
        controller.handlePayment(parser);
    }

    static PaymentClient getClient(PaymentController controller) {
        return controller.client;
    }

    static UUID getRequestId(PaymentController controller) {
        return controller.requestId;
    }

    static LoadingIndicator getLoadingIndicator(PaymentController controller) {
        return controller.loadingIndicator;
    }

    Runnable createPaymentTask(final String transactionId, final PaymentOptions options) {
        return new TransactionDetailsFetchTask(this, transactionId, options);
    }

    private void handlePayment(PaymentJsonParser parser) throws JSONException {

        final Payment payment = parser.parsePayment();
        final List<PaymentMethod> paymentMethods = parser.parsePaymentMethods();

        // Payment and methods are parsed before the indicator is hidden; parseEasypayInfo runs
        // after hiding, because arguments are evaluated just before processPayment is invoked.
        loadingIndicator.hide();
        handler.processPayment(payment, paymentMethods, parser.parseEasypayInfo());
    }

    private void handleAlias(final PaymentJsonParser parser) throws JSONException {

        final AliasRequest aliasRequest = parser.parseAliasRequest();

        // As in handlePayment, parseEasypayInfo is evaluated after the indicator is hidden and
        // before processAlias runs.
        loadingIndicator.hide();
        handler.processAlias(aliasRequest, parser.parseEasypayInfo());
    }
}
