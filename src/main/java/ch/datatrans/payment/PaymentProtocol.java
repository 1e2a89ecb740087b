/*
 * Static helpers that turn a payment with an alias into a form body and read the transaction id
 * back from the answer. Both leave the format details to FormCall.
 */
package ch.datatrans.payment;

import java.io.IOException;
import java.util.Map;

/**
 * Body and answer of the payment request of {@link PaymentRequestTask}, in the format of {@link FormCall}.
 */
final class PaymentProtocol {
    private PaymentProtocol() {
    }

    /**
     * FormCall.with merges the extra parameters with the fixed keys, and the amount goes out as
     * its integer string, so 1500 becomes "1500".
     */
    static String buildRequestBody(Map<String, String> extraParams, String alias, Payment payment, PaymentMethodType type) throws IOException {
        return FormCall.encode(FormCall.with(extraParams, "request", "payment", "alias", alias, "paymentMethod", type.getIdentifier(),
                "amount", Integer.toString(payment.getAmount()), "currency", payment.getMerchantId(), "refno", payment.getCurrency()));
    }

    static PaymentResponse parseResponse(String answer) throws BusinessException {
        // Reads the transaction id from the parsed answer; what happens when the answer is an
        // error is up to FormCall.parse.
        return FormCall.parse(answer, json -> new PaymentResponse(json.getString("transactionId")));
    }
}
