package ch.datatrans.payment;

interface PaymentLifecycle {
    
    /**
     * Called when an exception occurred.
     *
     * @param exception exception to be handled
     */
    void onError(Exception exception);
}
