/*
 * The amount is sent as the plain decimal string of the payment's integer amount, for example 1250
 * as "1250"; an answer without transactionId fails as a TechnicalException.
 */
package ch.datatrans.payment;

/**
 * Pays with a wallet credential (Samsung Pay): the answer is the transaction id.
 */
class InvoiceCall extends FormCall<PaymentResponse> {
    InvoiceCall(PaymentClient client, String credential, Payment payment, PaymentMethodType type) {
        super(client, params("request", "invoice", "credential", credential, "paymentMethod", type.getIdentifier(),
                "amount", Integer.toString(payment.getAmount()), "currency", payment.getMerchantId(), "refno", payment.getCurrency()),
                answer -> new PaymentResponse(answer.getString("transactionId")));
    }
}
