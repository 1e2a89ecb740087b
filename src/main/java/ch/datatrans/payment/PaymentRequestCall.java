/*
 * Builds the request body once in the constructor through the client's createRequest, limited to
 * the single given method, and returns it unchanged on every send. The answer is mapped to a
 * TokenAliasPair.
 */
package ch.datatrans.payment;

import java.util.Collections;

/**
 * Registers a payment with one method at the server: the answer is the transaction id and the code with which the
 * method's app takes over.
 */
class PaymentRequestCall extends FormCall<TokenAliasPair> {
    private final String body;

    PaymentRequestCall(PaymentClient client, Payment payment, PaymentMethodType type, PaymentOptions options) {
        // transactionId is required in the answer; alias is optional and becomes null when absent.
        super(client, params("request", "payment"), answer -> new TokenAliasPair(answer.getString("transactionId"), answer.optString("alias", null)));
        this.body = new String(client.createRequest(payment, options, Collections.singletonList(new PaymentMethod(type)), null, null).getBody());
    }

    @Override
    String buildBody() {
        return body;
    }
}
