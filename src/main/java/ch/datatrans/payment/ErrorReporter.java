/*
 * Combines status and alias callbacks with a reportError(exception, alias) method.
 */
package ch.datatrans.payment;

interface ErrorReporter extends PaymentStatusSink, AliasPaymentCallback {

    void reportError(Exception pe, String alias);

}
