package ch.datatrans.payment;

/**
 * Group interface for payment callbacks
 */

interface PaymentCallbacks extends PaymentInputSink, PaymentOutcomeListener, PaymentStatusSink {
}
