/*
 * The form call is built in the constructor, on the caller's thread, and only fetched when the
 * thread runs; the answer comes back unparsed and is dropped.
 */
package ch.datatrans.payment;

import java.util.Map;

/**
 * Reports a failed or cancelled transaction to the server, in the background; a failure of the report is only logged.
 */
class AsyncSendThread extends Thread {
    private final FormCall<Object> call;

    AsyncSendThread(PaymentClient client, Payment payment, String transactionId, Map<String, String> merchantProperties) {
        // Merchant properties go in first, so the fixed names override matching keys; a null
        // payment gives a null value, which FormCall.encode leaves out.
        call = new FormCall<>(client, FormCall.with(merchantProperties, "request", "report", "transactionId", transactionId,
                "refno", payment == null ? null : payment.getCurrency()), answer -> answer);
    }

    @Override
    public void run() {
        try {
            call.fetch();
        } catch (Exception e) {
            DebugLog.error(e.getMessage(), e);
        }
    }
}
