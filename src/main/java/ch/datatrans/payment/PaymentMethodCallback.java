package ch.datatrans.payment;

/**
 * Callback class used to receive the result of payment availability check
 */

interface PaymentMethodCallback {
    void onAvailable(final PaymentMethod method);

    void onUnavailable(final PaymentMethod method, final int reason);
}
