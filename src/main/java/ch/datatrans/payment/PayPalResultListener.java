/*
 * Both defaults forward to inherited callbacks with the reference unchanged, so implementers need
 * override neither.
 */
package ch.datatrans.payment;

/**
 * Receives the end of a PayPal payment.
 */
interface PayPalResultListener extends PaymentInputSink, AliasPaymentCallback {
    default void onFinished(String reference) {
        onCancelled(reference);
    }

    default void onAliasReady(String reference, AliasPaymentMethod method) {
        onAlias(reference, method);
    }
}
