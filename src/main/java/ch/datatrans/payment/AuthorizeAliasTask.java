/*
 * Runnable that authorizes a payment with a stored credit card alias inside a credit card flow. It
 * shows the flow's loading indicator, requests a token for the alias, and records the token and
 * the card on the flow. When validation passes, it builds an alias request and runs it through the
 * web flow. Success is reported after that step or when validation fails, and any exception goes
 * to the flow's failure handler.
 */
package ch.datatrans.payment;

import java.util.Map;

class AuthorizeAliasTask implements Runnable {
    final AliasPaymentMethodCreditCard aliasCard;
    final Map options;
    final Payment payment;
    final CreditCardPaymentFlow flow;

    @Override
    public void run() {
        try {
            CreditCardPaymentFlow.getLoadingIndicator(this.flow).show();
            // The last argument is true only when the payment amount is exactly 0.
            ValidationResult result = CreditCardPaymentFlow.getClient(this.flow).requestToken(this.aliasCard.getAlias(), this.payment.getMerchantId(), this.payment.getAmount() == 0);
            // The message is stored as the flow's alias before validity is checked, so it is set
            // even for an invalid result.
            CreditCardPaymentFlow.setAlias(this.flow, result.getMessage());
            CreditCardPaymentFlow.setPendingCard(this.flow, this.aliasCard);
            // The indicator is hidden before the web step runs, whatever the validation outcome.
            CreditCardPaymentFlow.getLoadingIndicator(this.flow).hide();
            if (result.isValid()) {
                EncodedBody body = CreditCardPaymentFlow.getClient(this.flow).createAliasRequest(this.payment, this.aliasCard, CreditCardPaymentFlow.getAlias(this.flow), this.options);
                // The web task runs synchronously on this thread rather than being posted.
                CreditCardPaymentFlow.getWebFlow(this.flow).createTask(this.aliasCard, body).run();
                if (PaymentMethodType.mode == 0) {
                    return;
                }
            }
            CreditCardPaymentFlow.succeed(this.flow);
        } catch (Exception err) {
            CreditCardPaymentFlow.fail(this.flow, err);
        }
    }

    AuthorizeAliasTask(CreditCardPaymentFlow creditCardPaymentFlow, AliasPaymentMethodCreditCard aliasPaymentMethodCreditCard, Payment payment, Map map) {
        this.flow = creditCardPaymentFlow;
        this.aliasCard = aliasPaymentMethodCreditCard;
        this.payment = payment;
        this.options = map;
    }
}
