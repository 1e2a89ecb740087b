package ch.datatrans.payment;

/**
 * Receives the URLs reported during a payment
 */

interface PaymentErrorListener {

    void onUrl(String url);
}
