/*
 * Carries an error code, an optional transaction reference and the payment method it concerns; the
 * code and reference are fixed, while the method type can be filled in later within this package,
 * as FormCall.parse creates it with none.
 */
package ch.datatrans.payment;

/**
 * An error reported by the payment server or a payment method, with its error code.
 */
public class BusinessException extends Exception {
    /**
     * -1 is used across this package when the source gave no code.
     */
    private final int errorCode;
    private final String reference;
    private PaymentMethodType paymentMethodType;

    BusinessException(String message, int errorCode, PaymentMethodType paymentMethodType) {
        this(message, errorCode, paymentMethodType, null);
    }

    BusinessException(String message, int errorCode, PaymentMethodType paymentMethodType, String reference) {
        super(message);
        this.errorCode = errorCode;
        this.paymentMethodType = paymentMethodType;
        this.reference = reference;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * @return the transaction reference the server gave with the error, or null
     */
    public String getReference() {
        return reference;
    }

    public PaymentMethodType getPaymentMethodType() {
        return paymentMethodType;
    }

    void setPaymentMethodType(PaymentMethodType paymentMethodType) {
        this.paymentMethodType = paymentMethodType;
    }
}
