/*
 * Runnable that charges a newly entered credit card by first turning it into an alias, then
 * building a charge task and running it. The charge task is cached on the flow, so a repeated run
 * reuses it instead of creating another alias. Exceptions from either step go to the flow's
 * failure handler.
 */
package ch.datatrans.payment;

import java.util.Map;

class AuthorizeNewCardTask implements Runnable {
    final PaymentMethodCreditCard card;
    final Map options;
    final Payment payment;
    final CreditCardPaymentFlow flow;

    @Override
    public void run() {
        try {
            // Only the first run creates the alias and the task; later runs go straight to the
            // stored task.
            if (CreditCardPaymentFlow.getPendingTask(this.flow) == null) {
                AliasPaymentMethodCreditCard tempAlias = CreditCardPaymentFlow.createAliasOf(this.flow, this.card, this.options);
                CreditCardPaymentFlow.setPendingTask(this.flow, this.flow.createChargeTask(this.payment, tempAlias, this.options));
            }
            CreditCardPaymentFlow.getPendingTask(this.flow).run();
        } catch (Exception err) {
            CreditCardPaymentFlow.fail(this.flow, err);
        }
    }

    AuthorizeNewCardTask(CreditCardPaymentFlow creditCardPaymentFlow, PaymentMethodCreditCard paymentMethodCreditCard, Map map, Payment payment) {
        this.flow = creditCardPaymentFlow;
        this.card = paymentMethodCreditCard;
        this.options = map;
        this.payment = payment;
    }
}
