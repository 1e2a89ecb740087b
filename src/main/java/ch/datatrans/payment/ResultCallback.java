package ch.datatrans.payment;

/**
 * Receives the outcome of a MELRIVEL payment or registration.
 */
interface ResultCallback extends PaymentStatusSink {
    void setAliasMethod(String reference, AliasPaymentMethod method);

    void reportError(Exception error, String reference);

    default void complete(String reference) {
        onRedirect(reference);
    }

    default void fail(Exception error, String reference) {
        reportError(error, reference);
    }
}
