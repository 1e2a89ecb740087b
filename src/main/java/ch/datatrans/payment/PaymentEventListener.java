package ch.datatrans.payment;

/**
 * Combines the callback interfaces used during a payment.
 */
interface PaymentEventListener extends
        PaymentInputSink,
        PaymentOutcomeListener,
        PaymentActionSink,
        AliasPaymentCallback {
}
