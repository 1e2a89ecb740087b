/*
 * Enumerates the payment methods, each with the alias class used for recurring payments, a CVV
 * length and flag bits. Identifier, name and label all return the constant name, and the code is
 * the ordinal, so both the spelling and the declaration order of the constants are part of the
 * data. Card status comes from CardTypeIndex, and the ordinal also indexes PaymentMethodOrdinalMap
 * and PaymentTypeSwitch.
 */
package ch.datatrans.payment;

/**
 * The payment methods the SDK knows. The identifier is the name sent to the server and stored in the JSON of an alias.
 */
public enum PaymentMethodType {
    /**
     * Arguments are the recurring alias class, the CVV length (4 for AMEX, 0 where none is set)
     * and the flag bits; the invoice types at the end pass null as their class.
     */
    VISA(AliasPaymentMethodCreditCard.class, 3, 0),
    MASTERCARD(AliasPaymentMethodCreditCard.class, 3, 0),
    DINERS(AliasPaymentMethodCreditCard.class, 3, 0),
    AMEX(AliasPaymentMethodCreditCard.class, 4, 0),
    JCB(AliasPaymentMethodCreditCard.class, 3, 0),
    UATP(AliasPaymentMethodCreditCard.class, 0, 0),
    MYONE(AliasPaymentMethodCreditCard.class, 3, 0),
    DISCOVER(AliasPaymentMethodCreditCard.class, 3, 0),
    SUPERCARD(AliasPaymentMethodCreditCard.class, 3, 0),
    REKA(AliasPaymentMethodReka.class, 0, 0),
    PFCARD(AliasPaymentMethodPostFinanceCard.class, 0, 0),
    ELV(AliasPaymentMethodELV.class, 0, 0),
    PAYPAL(AliasPaymentMethodPayPal.class, 0, PaymentMethodFlags.EXTERNAL_WEB_PROCESS),
    GOOGLE_PAY(AliasPaymentMethod.class, 0, 0),
    SAMSUNG_PAY(AliasPaymentMethod.class, 0, 0),
    MELRIVEL(AliasPaymentMethod.class, 0, 0),
    EASYPAY(AliasPaymentMethod.class, 0, 0),
    BYJUNO(null, 0, 0),
    SWISSBILLING(null, 0, 0),
    SWISSPASS(null, 0, 0),
    POWERPAY(null, 0, 0);

    static int controlFlag;
    static int mode;

    private final Class<? extends AliasPaymentMethod> recurringClass;
    private final int cvvLength;
    private final int flags;

    PaymentMethodType(Class<? extends AliasPaymentMethod> recurringClass, int cvvLength, int flags) {
        this.recurringClass = recurringClass;
        this.cvvLength = cvvLength;
        this.flags = flags;
    }

    /**
     * @return the type with the given identifier, or null if there is none
     */
    public static PaymentMethodType getPaymentMethodTypeByIdentifier(String identifier) {
        // Linear scan over all constants, matched case-sensitively against the constant names:
        // "PAYPAL" finds PAYPAL, but "paypal" returns null. A null identifier also returns null,
        // since equals(null) is false.
        for (PaymentMethodType type : values()) {
            if (type.getIdentifier().equals(identifier)) {
                return type;
            }
        }
        return null;
    }

    static PaymentMethodType fromCode(String code) {
        return getPaymentMethodTypeByIdentifier(code);
    }

    public String getIdentifier() {
        // Renaming a constant changes what is sent to the server and which stored alias JSON
        // matches it.
        return name();
    }

    public String getName() {
        return name();
    }

    String getLabel() {
        return name();
    }

    int getCode() {
        // Inserting or reordering constants changes every code after that point, and with them the
        // ordinal tables.
        return ordinal();
    }

    public int getCVVLength() {
        return cvvLength;
    }

    boolean hasFlag(int flag) {
        // True if any bit of flag is set: PAYPAL has flags 1, so 1 & EXTERNAL_WEB_PROCESS (1) = 1
        // gives true, while VISA has flags 0 and gives false.
        return (flags & flag) != 0;
    }

    public boolean isCreditCard() {
        // Decided by CardTypeIndex and not by the recurring class: a type is a card only where
        // indexByType at its ordinal is non-zero.
        return CardTypeIndex.indexByType[ordinal()] != 0;
    }

    boolean isAliasType() {
        return isCreditCard();
    }

    Class<? extends AliasPaymentMethod> getRecurringPaymentMethodClass() {
        // Null for BYJUNO, SWISSBILLING, SWISSPASS and POWERPAY.
        return recurringClass;
    }
}
