/*
 * Merges the merchant properties with the secure form request and card number, and maps the answer
 * to an AliasRegistration; maskedCardNumber may be absent and is then null.
 */
package ch.datatrans.payment;

import java.util.Map;

/**
 * Sends a card number to the server's secure form: the answer is the card's alias and its masked number.
 */
class SecureFormCall extends FormCall<AliasRegistration> {
    SecureFormCall(PaymentClient client, String cardNumber, Map<String, String> merchantProperties) {
        super(client, with(merchantProperties, "request", "secureForm", "cardNumber", cardNumber),
                answer -> new AliasRegistration(answer.getString("alias"), answer.optString("maskedCardNumber", null)));
    }
}
