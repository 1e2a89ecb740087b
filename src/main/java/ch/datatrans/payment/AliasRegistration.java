/*
 * Immutable: both values are set once in the constructor and only read afterwards; either may be
 * null, as nothing is checked.
 */
package ch.datatrans.payment;

/**
 * The server's answer to a card sent to the secure form: the card's alias and its masked number.
 */
final class AliasRegistration {
    private final String alias;
    private final String maskedCardNumber;

    AliasRegistration(String alias, String maskedCardNumber) {
        this.alias = alias;
        this.maskedCardNumber = maskedCardNumber;
    }

    String getAlias() {
        return alias;
    }

    String getMaskedCardNumber() {
        return maskedCardNumber;
    }
}
