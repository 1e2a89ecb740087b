/*
 * Immutable pair of a token and a transaction id from one answer; neither value is checked for
 * null here.
 */
package ch.datatrans.payment;

/**
 * A server answer with a transaction id and a token for a payment method's app.
 */
final class TokenResponse {
    private final String token;
    private final String transactionId;

    TokenResponse(String token, String transactionId) {
        this.token = token;
        this.transactionId = transactionId;
    }

    String getToken() {
        return token;
    }

    String getTransactionId() {
        return transactionId;
    }
}
