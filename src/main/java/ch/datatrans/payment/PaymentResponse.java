/*
 * Immutable holder for a transaction id parsed from a server answer, used as the result type of
 * several calls.
 */
package ch.datatrans.payment;

/**
 * A server answer that names a transaction.
 */
final class PaymentResponse {
    private final String transactionId;

    PaymentResponse(String transactionId) {
        this.transactionId = transactionId;
    }

    String getTransactionId() {
        return transactionId;
    }
}
