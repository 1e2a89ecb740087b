/*
 * Joins four callback interfaces into the one type a PayPal flow takes.
 */
package ch.datatrans.payment;

interface PayPalFlowListener extends PaymentInputSink, PaymentOutcomeListener, PaymentStatusSink, PayPalResultListener {
}
