package ch.datatrans.payment;

/**
 * {@code PaymentSession} receives the URLs and events of a payment.
 */

interface PaymentSession extends PaymentErrorListener, PaymentEventSink {
    void onFailure(Exception error, String reference);

    default void onClose() {
        onCancel();
    }
}
