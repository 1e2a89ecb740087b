/*
 * The parser returns the answer object unchanged, so callers get every field; only an "error"
 * answer is turned into an exception first.
 */
package ch.datatrans.payment;

import org.json.JSONObject;

/**
 * Fetches the details of a transaction that the merchant's server opened (payment or alias request) as JSON.
 */
class JsonCall extends FormCall<JSONObject> {
    JsonCall(PaymentClient client, String transactionId, String requestId) {
        super(client, params("request", "details", "transactionId", transactionId, "requestId", requestId), answer -> answer);
    }
}
