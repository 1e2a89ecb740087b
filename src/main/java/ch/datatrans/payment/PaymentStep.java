package ch.datatrans.payment;

interface PaymentStep {
    
    /**
     * Cancels the payment flow, calls cancel method of the active payment handler.
     */
    void cancel();
}
