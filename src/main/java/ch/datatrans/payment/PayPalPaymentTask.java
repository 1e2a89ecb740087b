/*
 * Runnable that starts a PayPal payment. It shows the flow's loading indicator and asks the client
 * for a payment request. It keeps the returned token on the flow, stores the returned alias
 * through the flow's context, and then hands off to the flow to start the payment. Any exception
 * goes to the flow's callback together with whatever token the flow holds at that point.
 */
package ch.datatrans.payment;

class PayPalPaymentTask implements Runnable {
    final PayPalPaymentFlow owner;
    final PaymentConfig callback;
    final PaymentOptions options;
    final Payment payment;

    @Override
    public void run() {
        try {
            PayPalPaymentFlow.getLoadingIndicator(this.owner).show();
            TokenAliasPair alias = PayPalPaymentFlow.getClient(this.owner).createPaymentRequest(this.payment, PaymentMethodType.PAYPAL, this.options);
            // The token must be set before startPaymentOf, which runs next on the same flow.
            PayPalPaymentFlow.setAlias(this.owner, alias.getToken());
            PayPalPaymentFlow.storeAlias(PayPalPaymentFlow.getContext(this.owner).getContext(), alias.getAlias());
            PayPalPaymentFlow.startPaymentOf(this.owner, this.payment, this.options, this.callback);
        } catch (Exception error) {
            // If the request itself failed, setAlias never ran here, so the token passed on is
            // whatever the flow held before.
            PayPalPaymentFlow.getCallback(this.owner).onError(error, PayPalPaymentFlow.getAlias(this.owner));
        }
    }

    PayPalPaymentTask(PayPalPaymentFlow payPalPaymentFlow, Payment payment, PaymentOptions paymentOptions, PaymentConfig paymentConfig) {
        this.owner = payPalPaymentFlow;
        this.payment = payment;
        this.options = paymentOptions;
        this.callback = paymentConfig;
    }
}
