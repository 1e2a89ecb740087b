/*
 * Receives how the Samsung Pay sheet ended: a credential string on success, or an integer error
 * code.
 */
package ch.datatrans.payment;

/**
 * Receives the result of the Samsung Pay sheet.
 */
interface PaymentResultSink {
    void onSheetSuccess(String credential);

    void onSheetFailure(int errorCode);
}
