/*
 * Callback that receives payment input and outcomes, plus created credit card aliases with their
 * reference.
 */
package ch.datatrans.payment;

interface AliasCallback extends PaymentInputSink, PaymentOutcomeListener {
    void onAliasCreated(String reference, AliasPaymentMethodCreditCard aliasPaymentMethodCreditCard);
}
