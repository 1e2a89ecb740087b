/*
 * Sends a refund request naming the transaction and its sign value, and reads the answer's
 * transaction id into a PaymentResponse.
 */
package ch.datatrans.payment;

/**
 * Asks the server to refund a transaction, signed with the given code.
 */
class RefundCall extends FormCall<PaymentResponse> {
    RefundCall(PaymentClient client, String transactionId, String sign) {
        super(client, params("request", "refund", "transactionId", transactionId, "sign", sign),
                answer -> new PaymentResponse(answer.getString("transactionId")));
    }
}
