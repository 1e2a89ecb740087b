/*
 * Adds the hand-over of an alias method to ErrorReporter; by default complete and fail just pass
 * the same reference on to onRedirect and reportError.
 */
package ch.datatrans.payment;

/**
 * Receives the outcome of a MELRIVEL payment or registration.
 */
interface ResultCallback extends ErrorReporter {
    void setAliasMethod(String reference, AliasPaymentMethod method);

    default void complete(String reference) {
        onRedirect(reference);
    }

    default void fail(Exception error, String reference) {
        reportError(error, reference);
    }
}
