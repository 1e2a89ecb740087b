/*
 * Turns a payment result into the matching alias payment method object, choosing the class from
 * the result's payment method code. A null type or null alias logs a message and yields null, so
 * callers must handle a null result. Card-style types copy the masked number and expiry, the
 * PayPal type carries an email, and any other type that is not a credit card falls back to a plain
 * alias that holds only the type and the alias.
 */
package ch.datatrans.payment;

class AliasPaymentMethodFactory {
    /**
     * Message logged when no alias method can be built; set once in the static block below.
     */
    private static final String logTag;

    static {
        // decodes the obfuscated string constant
        char[] chars = ""
                .toCharArray();
        int length = chars.length;
        int index = 0;
        if (length <= 1 || length > index) {
            do {
                int position = index;
                while (true) {
                    char ch = chars[index];
                    int keyIndex = position % 5;
                    // Each character is XORed with one of five fixed values, picked by its
                    // position modulo 5.
                    chars[index] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 45 : 57 : 118 : 41 : 94));
                    position++;
                    if (length != 0) {
                        break;
                    }
                    index = length;
                }
                index = position;
            } while (length > index);
        }
        logTag = new String(chars).intern();
    }

    AliasPaymentMethodFactory() {
    }

    static AliasPaymentMethod createAliasPaymentMethod(PaymentResult paymentResult) {
        PaymentMethodType paymentMethodType = PaymentMethodType.fromCode(paymentResult.getPaymentMethodCode());
        // Both checks share one exit, so an unknown type and a missing alias look the same to the
        // caller: a logged message and null.
        if (paymentMethodType == null || paymentResult.getAlias() == null) {
            DebugLog.logMessage(logTag);
            return null;
        }
        switch (paymentMethodType) {
            case REKA:
                return new AliasPaymentMethodReka(paymentResult.getAlias(), paymentResult.getMaskedCardNumber(), paymentResult.getExpiryMonth(), paymentResult.getExpiryYear());
            case PFCARD:
                // PFCARD becomes the card-style object only when a masked number is present;
                // without one it falls back to the generic alias and carries no card details.
                if (paymentResult.getMaskedCardNumber() != null) {
                    return new AliasPaymentMethodPostFinanceCard(paymentResult.getAlias(), paymentResult.getMaskedCardNumber(), paymentResult.getExpiryMonth(), paymentResult.getExpiryYear());
                }
                return new AliasPaymentMethod(paymentMethodType, paymentResult.getAlias());
            case PAYPAL:
                // The email is passed on unchecked, so it may be null.
                String payPalEmail = paymentResult.getPayPalEmail();
                return new AliasPaymentMethodPayPal(paymentResult.getAlias(), payPalEmail);
            case ELV:
                return new AliasPaymentMethodELV(paymentResult.getAlias());
            default:
                // Any other credit card type builds a card alias, and a null cardholder name is
                // replaced with an empty string so the card object is not given null.
                if (paymentMethodType.isCreditCard()) {
                    String cardholderName = paymentResult.getCardholderName();
                    if (cardholderName == null) {
                        cardholderName = "";
                    }
                    return new AliasPaymentMethodCreditCard(paymentMethodType, paymentResult.getAlias(), paymentResult.getMaskedCardNumber(), paymentResult.getExpiryMonth(), paymentResult.getExpiryYear(), cardholderName);
                }
                // Types without a dedicated class keep only the type and the alias.
                return new AliasPaymentMethod(paymentMethodType, paymentResult.getAlias());
        }
    }
}
