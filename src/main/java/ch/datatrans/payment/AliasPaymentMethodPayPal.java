/*
 * Adds the account's email to the alias; SerializedName keeps its JSON key as "email" whatever the
 * field is called.
 */
package ch.datatrans.payment;

import com.google.gson.annotations.SerializedName;

/**
 * The alias of a PayPal account.
 */
public class AliasPaymentMethodPayPal extends AliasPaymentMethod {
    @SerializedName("email")
    private String email;

    public AliasPaymentMethodPayPal(String alias, String email) {
        super(PaymentMethodType.PAYPAL, alias);
        this.email = email;
    }
}
