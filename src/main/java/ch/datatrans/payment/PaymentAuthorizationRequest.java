/*
 * Carries what is needed to authorize a payment, with the payment method name passed to
 * NamedPaymentBase. The package-private constructor sets the auto-settlement flag and leaves
 * amount and reference null. The public constructor sets amount and reference and leaves
 * autoSettlement false until setAutoSettlement is called. Both start merchantProperties as an
 * empty HashMap.
 */
package ch.datatrans.payment;

import java.util.HashMap;
import java.util.Map;

public class PaymentAuthorizationRequest extends NamedPaymentBase {

    private String transactionId;
    private String currency;
    /**
     * Boxed, so it stays null when the amount-less constructor is used; getAmount callers must
     * allow for that.
     */
    private Integer amount;
    private String reference;
    private Map<String, String> merchantProperties;
    private boolean autoSettlement;

    boolean getAutoSettlement() {
        return autoSettlement;
    }

    PaymentAuthorizationRequest(String paymentMethodName, String transactionId, String currency, boolean autoSettlement) {
	    super(paymentMethodName);

        this.transactionId = transactionId;
        this.currency = currency;
        this.autoSettlement = autoSettlement;
        // Starts empty, so getMerchantProperties returns an empty map until setMerchantProperties
        // replaces it.
        this.merchantProperties = new HashMap<String, String>();
    }

    String getReference() {
        return reference;
    }

    public PaymentAuthorizationRequest(String paymentMethodName, String transactionId, String currency, int amount, String reference) {
	    super(paymentMethodName);

        this.transactionId = transactionId;
        this.currency = currency;
        this.amount = amount;
        this.reference = reference;
        this.merchantProperties = new HashMap<String, String>();
    }

    Map<String, String> getMerchantProperties() {
        return merchantProperties;
    }

    void setMerchantProperties(Map<String, String> merchantProperties) {
        // Stores the given map itself, replacing the initial empty one.
        this.merchantProperties = merchantProperties;
    }

    public void setAutoSettlement(boolean autoSettlement) {
        this.autoSettlement = autoSettlement;
    }

    Integer getAmount() {
        return amount;
    }

    String getTransactionId() {
        return transactionId;
    }

    String getCurrency() {
        return currency;
    }


}
