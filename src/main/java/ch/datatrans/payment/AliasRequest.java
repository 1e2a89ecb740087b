/*
 * The transaction id, currency and method list are fixed at construction; only the card can be
 * added afterwards, through its setter.
 */
package ch.datatrans.payment;

import java.util.List;

/**
 * A request to register an alias for one of the given payment methods, without a payment.
 */
public class AliasRequest {
    private final String transactionId;
    private final String currencyCode;
    /**
     * Kept as the caller's own list, not copied, so later changes the caller makes are seen
     * through getPaymentMethods.
     */
    private final List<PaymentMethod> paymentMethods;
    private PaymentMethodCreditCard creditCard;

    public AliasRequest(String transactionId, String currencyCode, List<PaymentMethod> paymentMethods) {
        this.transactionId = transactionId;
        this.currencyCode = currencyCode;
        this.paymentMethods = paymentMethods;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public List<PaymentMethod> getPaymentMethods() {
        return paymentMethods;
    }

    /**
     * @return the card entered natively, whose alias is registered; null for a registration on the payment page
     */
    public PaymentMethodCreditCard getCreditCard() {
        return creditCard;
    }

    public void setCreditCard(PaymentMethodCreditCard creditCard) {
        this.creditCard = creditCard;
    }
}
