/*
 * Queries a transaction's state, using the transaction's name as its id, and returns the answer's
 * transaction id.
 */
package ch.datatrans.payment;

/**
 * Asks the server for the state of a transaction.
 */
class StatusCall extends FormCall<PaymentResponse> {
    StatusCall(PaymentClient client, NamedPaymentBase transaction) {
        super(client, params("request", "status", "transactionId", transaction.getName()),
                answer -> new PaymentResponse(answer.getString("transactionId")));
    }
}
