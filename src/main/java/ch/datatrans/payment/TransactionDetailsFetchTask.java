/*
 * Runnable that fetches a transaction's details from the server and applies them to the payment
 * options. It then starts either a payment or an alias registration, depending on whether an
 * amount came back. The loading indicator is shown first, and every failure goes to the flow's
 * handler with a null reference. Flow state is read through PaymentController's static accessors.
 */
package ch.datatrans.payment;

import org.json.JSONException;
import org.json.JSONObject;

class TransactionDetailsFetchTask implements Runnable {
    /**
     * Prefix placed before the JSON error message in the TechnicalException.
     */
    private static final String ERROR_PREFIX = decode("");

    final PaymentController flow;
    final String transactionId;
    final PaymentOptions options;

    /**
     * Decodes an XOR-obfuscated string literal.
     */
    private static String decode(String s) {
        // XORs each char with a key chosen by its position modulo 5, so the keys repeat every five
        // chars: position 7 uses the key for 7 % 5 = 2, which is 10. Running it twice gives the
        // input back.
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 43;
                    break;
                case 1:
                    key = 65;
                    break;
                case 2:
                    key = 10;
                    break;
                case 3:
                    key = 63;
                    break;
                default:
                    key = 55;
                    break;
            }
            cs[i] = (char) (cs[i] ^ key);
        }
        // intern() makes equal results share one instance.
        return new String(cs).intern();
    }

    @Override
    public void run() {
        try {
            // Shown before the network call; nothing in this method hides it again.
            PaymentController.getLoadingIndicator(flow).show();

            JSONObject jsonResult = PaymentController.getClient(flow).requestJson(
                    transactionId, PaymentController.getRequestId(flow).toString());

            PaymentJsonParser parser = new PaymentJsonParser(jsonResult);
            // The options are updated before the branch, so both the payment and the alias flow
            // see the server's settings.
            parser.applyToOptions(options);

            // An amount means a payment; without one the transaction goes down the alias path.
            if (parser.hasAmount()) {
                PaymentController.runPayment(flow, parser);
            } else {
                PaymentController.runAlias(flow, parser);
            }

        } catch (JSONException e) {
            // JSON failures are wrapped as a TechnicalException with the prefix and message; every
            // other exception reaches the handler unchanged.
            Exception exc = new TechnicalException(ERROR_PREFIX + e.getMessage());
            PaymentController.getHandler(flow).onError(exc, null);
        } catch (Exception e) {
            PaymentController.getHandler(flow).onError(e, null);
        }
    }

    TransactionDetailsFetchTask(PaymentController flow, String transactionId, PaymentOptions options) {
        this.flow = flow;
        this.transactionId = transactionId;
        this.options = options;
    }
}
