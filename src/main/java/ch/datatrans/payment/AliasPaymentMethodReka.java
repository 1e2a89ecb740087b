/*
 * Uses the same JSON keys as the PostFinance card alias (maskedCC, expMonth, expYear), with the
 * method type fixed to REKA.
 */
package ch.datatrans.payment;

import com.google.gson.annotations.SerializedName;

/**
 * The alias of a Reka card.
 */
public class AliasPaymentMethodReka extends AliasPaymentMethod {
    @SerializedName("maskedCC")
    private String maskedCardNumber;
    /**
     * Primitive ints, so unlike the PostFinance alias the expiry can never be null and must always
     * be given.
     */
    @SerializedName("expMonth")
    private int expiryMonth;
    @SerializedName("expYear")
    private int expiryYear;

    public AliasPaymentMethodReka(String alias, String maskedCardNumber, int expiryMonth, int expiryYear) {
        super(PaymentMethodType.REKA, alias);
        this.maskedCardNumber = maskedCardNumber;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
    }
}
