/*
 * Has no message, error code -1, and its payment method type is always MELRIVEL.
 */
package ch.datatrans.payment;

/**
 * The MELRIVEL app needed for the payment is not installed.
 */
public class MELRIVELNotInstalledException extends BusinessException {
    MELRIVELNotInstalledException() {
        super(null, -1, PaymentMethodType.MELRIVEL);
    }
}
