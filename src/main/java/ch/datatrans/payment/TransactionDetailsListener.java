/*
 * Adds to outcome reporting the two entry points a fetched transaction leads to: a payment with
 * its methods, or an alias request.
 */
package ch.datatrans.payment;

import java.util.List;

interface TransactionDetailsListener extends PaymentOutcomeListener {
    
    void processPayment(Payment payment, List<PaymentMethod> paymentMethods, PaymentConfig config);
    
    void processAlias(AliasRequest aliasRequest, PaymentConfig config);
}
