/*
 * Only onPaymentError must be implemented; cancel and success forward to the inherited onCancelled
 * and onAlias.
 */
package ch.datatrans.payment;

/**
 * Receives the outcome of a Google Pay payment.
 */
interface PaymentActionSink extends PaymentInputSink, AliasPaymentCallback {
    void onPaymentError(Exception error, String reference);

    default void onPaymentCancelled(String reference) {
        onCancelled(reference);
    }

    default void onPaymentSuccess(String reference, AliasPaymentMethod method) {
        onAlias(reference, method);
    }
}
