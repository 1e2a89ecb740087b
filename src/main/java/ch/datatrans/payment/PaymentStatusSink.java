/*
 * Callback that receives a URL to redirect to.
 */
package ch.datatrans.payment;

interface PaymentStatusSink {
    void onRedirect(String url);
}
