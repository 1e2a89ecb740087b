/*
 * Ordinal-indexed table that gives the four invoice types case numbers 1 to 4; every other type
 * stays 0.
 */
package ch.datatrans.payment;

/**
 * Maps the invoice payment method types to the cases of the customer and address checks.
 */
class PaymentTypeSwitch {
    static final int[] typeOrdinals = new int[PaymentMethodType.values().length];

    static {
        typeOrdinals[PaymentMethodType.SWISSBILLING.ordinal()] = 1;
        typeOrdinals[PaymentMethodType.BYJUNO.ordinal()] = 2;
        typeOrdinals[PaymentMethodType.SWISSPASS.ordinal()] = 3;
        typeOrdinals[PaymentMethodType.POWERPAY.ordinal()] = 4;
    }
}
