/*
 * Sends the alias, the currency and the registration flag as "true" or "false". In the answer,
 * authenticate defaults to false when absent, while transactionId must be present.
 */
package ch.datatrans.payment;

/**
 * Asks the server whether a card alias needs an authentication page: the answer is the flag and the transaction id.
 */
class TokenCall extends FormCall<ValidationResult> {
    TokenCall(PaymentClient client, boolean registration, String alias, String currency) {
        super(client, params("request", "token", "alias", alias, "currency", currency, "registration", Boolean.toString(registration)),
                answer -> new ValidationResult(answer.optBoolean("authenticate"), answer.getString("transactionId")));
    }
}
