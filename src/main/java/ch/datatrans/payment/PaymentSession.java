package ch.datatrans.payment;

/**
 * {@code PaymentSession} receives the URLs and events of a payment.
 */

interface PaymentSession extends PaymentErrorListener, PaymentEventSink {
}
