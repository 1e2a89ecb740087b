/*
 * Pairs the alias with the masked number and expiry under the JSON keys maskedCC, expMonth and
 * expYear.
 */
package ch.datatrans.payment;

import com.google.gson.annotations.SerializedName;

/**
 * The alias of a PostFinance card; the masked number and expiry are known only when the server gave them.
 */
public class AliasPaymentMethodPostFinanceCard extends AliasPaymentMethod {
    @SerializedName("maskedCC")
    private String maskedCardNumber;
    /**
     * Boxed Integer fields, so a missing expiry stays null instead of turning into a zero month or
     * year.
     */
    @SerializedName("expMonth")
    private Integer expiryMonth;
    @SerializedName("expYear")
    private Integer expiryYear;

    public AliasPaymentMethodPostFinanceCard(String alias, String maskedCardNumber, Integer expiryMonth, Integer expiryYear) {
        super(PaymentMethodType.PFCARD, alias);
        this.maskedCardNumber = maskedCardNumber;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
    }
}
