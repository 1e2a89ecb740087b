/*
 * Only fixes the method type to ELV; the alias string is passed through unchanged.
 */
package ch.datatrans.payment;

/**
 * The alias of a direct debit (ELV) account.
 */
public class AliasPaymentMethodELV extends AliasPaymentMethod {
    public AliasPaymentMethodELV(String alias) {
        super(PaymentMethodType.ELV, alias);
    }
}
