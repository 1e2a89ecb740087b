/*
 * Lookup table indexed by PaymentMethodType ordinal that gives a non-zero case number to each type
 * with a native flow.
 */
package ch.datatrans.payment;

/**
 * Maps the payment method types that start their own flow to the cases of {@code PaymentHost.startTypedPayment}.
 */
class PaymentMethodOrdinalMap {
    /**
     * Sized from values(), so every ordinal is in range; unset entries stay 0, which
     * SamsungPayHandler reads as meaning no native flow.
     */
    static final int[] ORDINAL_MAP = new int[PaymentMethodType.values().length];

    static {
        ORDINAL_MAP[PaymentMethodType.GOOGLE_PAY.ordinal()] = 1;
        ORDINAL_MAP[PaymentMethodType.PAYPAL.ordinal()] = 2;
        ORDINAL_MAP[PaymentMethodType.PFCARD.ordinal()] = 3;
        ORDINAL_MAP[PaymentMethodType.SAMSUNG_PAY.ordinal()] = 4;
        ORDINAL_MAP[PaymentMethodType.MELRIVEL.ordinal()] = 5;
    }
}
