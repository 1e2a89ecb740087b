/*
 * Receives whether the PostFinance app succeeded or failed, with no further detail.
 */
package ch.datatrans.payment;

/**
 * Receives the result of the PostFinance app.
 */
interface PaymentResultListener {
    void onSuccess();

    void onFailure();
}
