package ch.datatrans.payment;

/**
 * Receives the end of a payment step: its reference on success, or the error.
 */
interface PaymentOutputSink {
    void onSuccess(String reference);

    void onError(Exception error, String reference);
}
