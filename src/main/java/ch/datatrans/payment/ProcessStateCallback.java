/*
 * Receives a PaymentHost in answer to a process-state request.
 */
package ch.datatrans.payment;

interface ProcessStateCallback {
    void onResponse(PaymentHost paymentHost);
}
