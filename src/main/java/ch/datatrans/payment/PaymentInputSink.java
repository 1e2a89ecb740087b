/*
 * Receives the reference of a payment step that was cancelled.
 */
package ch.datatrans.payment;

/**
 * Receives the cancellation of a payment step.
 */
interface PaymentInputSink {
    void onCancelled(String reference);
}
