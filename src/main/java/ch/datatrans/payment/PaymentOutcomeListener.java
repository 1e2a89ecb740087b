/*
 * Receives the end of a step, either success or an error, each with the reference of the
 * transaction it concerns.
 */
package ch.datatrans.payment;

interface PaymentOutcomeListener {
    void onError(Exception exception, String reference);

    void onSuccess(String reference);
}
