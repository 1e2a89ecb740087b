/*
 * Merchant properties go in first, so the request and alias names override matching keys; both
 * token and transactionId must be in the answer.
 */
package ch.datatrans.payment;

import java.util.Map;

/**
 * Registers an alias at the server: the answer is the transaction id and the token for the method's app.
 */
class PayloadCall extends FormCall<TokenResponse> {
    PayloadCall(PaymentClient client, String alias, Map<String, String> merchantProperties) {
        super(client, with(merchantProperties, "request", "registration", "alias", alias),
                answer -> new TokenResponse(answer.getString("token"), answer.getString("transactionId")));
    }
}
