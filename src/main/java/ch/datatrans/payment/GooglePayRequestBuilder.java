/*
 * Assembles the JSON objects of a Google Pay payment data request from a GooglePayConfig and a
 * Payment, and creates the PaymentsClient that receives it. buildPaymentDataRequest starts from
 * buildBaseRequest, then adds a one-element array holding the payment method spec with its
 * tokenization spec, the transaction info and the merchant info. buildPaymentMethodSpec and
 * buildBaseRequest can also be called alone. All JSON keys and fixed values come from the 29-entry
 * table built when the class loads, so every index used in the builders must stay within it.
 */
package ch.datatrans.payment;

import android.app.Activity;

import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds [PaymentsClient] and JSON payment requests
 */

class GooglePayRequestBuilder {

    private static final String[] strings;

    // decodes the obfuscated string constants
    static {
        String[] encoded = {
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", ""
        };
        String[] decoded = new String[encoded.length];
        for (int n = 0; n < encoded.length; n++) {
            char[] chars = encoded[n].toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int key;
                switch (i % 5) {
                    case 0:
                        key = 76;
                        break;
                    case 1:
                        key = 50;
                        break;
                    case 2:
                        key = 124;
                        break;
                    case 3:
                        key = 93;
                        break;
                    default:
                        key = 48;
                        break;
                }
                chars[i] ^= key;
            }
            decoded[n] = new String(chars).intern();
        }
        strings = decoded;
    }

    /**
     * Supplies the supported networks and the merchant name, read on each build call.
     */
    private GooglePayConfig config;

    GooglePayRequestBuilder(final GooglePayConfig config) {
        this.config = config;
    }

    /**
     * Only MASTERCARD, VISA, AMEX, PFCARD and DISCOVER are accepted; any other type throws
     * IllegalArgumentException, which aborts buildAllowedCardNetworks and every request built from
     * it.
     */
    private String getCardNetwork(final PaymentMethodType paymentMethodType) {
        switch (paymentMethodType) {
            case MASTERCARD:
                return strings[24];
            case VISA:
                return strings[23];
            case AMEX:
                return strings[25];
            case PFCARD:
                return strings[22];
            case DISCOVER:
                return strings[21];
            default:
                throw new IllegalArgumentException(strings[20] + paymentMethodType + strings[19]);
        }
    }

    private JSONArray buildAllowedAuthMethods() {
        return new JSONArray().put(strings[1]).put(strings[0]);
    }

    /**
     * Returns a new object on each call, so buildTokenizationParams can add the tokenization spec
     * to it without changing any other result.
     */
    JSONObject buildPaymentMethodSpec() throws JSONException {
        JSONObject parameters = new JSONObject();
        parameters.put(strings[8], strings[7])
                .put(strings[10], new JSONObject().put(strings[9], buildAllowedAuthMethods()).put(strings[11], buildAllowedCardNetworks()));
        return parameters;
    }

    private JSONArray buildAllowedCardNetworks() {
        JSONArray networks = new JSONArray();
        // Keeps the order of the config's list; an empty list gives an empty array, and an
        // unsupported type throws before any array is returned.
        for (PaymentMethodType type : config.getSupportedNetworks()) {
            networks.put(getCardNetwork(type));
        }
        return networks;
    }

    private JSONObject buildMerchantInfo()
            throws JSONException {
        return new JSONObject().put(strings[6], config.getMerchantName());
    }

    JSONObject buildPaymentDataRequest(Payment payment) throws JSONException {
        JSONObject paymentDataRequest = buildBaseRequest();
        // The transaction id is passed on as the gateway value of the tokenization parameters.
        paymentDataRequest.put(strings[28], new JSONArray().put(buildTokenizationParams(payment.getTransactionId())));
        JSONObject transactionInfo = buildTransactionInfo(payment);
        paymentDataRequest.put(strings[26], transactionInfo);
        paymentDataRequest.put(strings[27], buildMerchantInfo());
        return paymentDataRequest;
    }

    private JSONObject buildTransactionInfo(Payment payment) throws JSONException {
        JSONObject transactionInfo = new JSONObject();
        // The amount is taken as minor units with two decimals: 1250 becomes BigDecimal 12.50, and
        // toPlainString gives "12.50", never exponent notation even for large values.
        transactionInfo.put(strings[3], java.math.BigDecimal.valueOf(payment.getAmount(), 2).toPlainString());
        transactionInfo.put(strings[4], strings[5]);
        // The merchant id is written into the transaction info; the merchant info object holds
        // only the merchant name.
        transactionInfo.put(strings[2], payment.getMerchantId());
        return transactionInfo;
    }

    private JSONObject buildTokenizationParams(final String gateway) throws JSONException {
        JSONObject spec = buildPaymentMethodSpec();
        JSONObject tokenizationSpec = buildTokenization(gateway);
        spec.put(strings[18], tokenizationSpec);
        return spec;
    }

    private JSONObject buildTokenization(final String gateway) throws JSONException {
        JSONObject spec = new JSONObject();
        spec.put(strings[8], strings[12]);
        spec.put(strings[10], new JSONObject().put(strings[13], strings[15]).put(strings[14], gateway));
        return spec;
    }

    JSONObject buildBaseRequest() throws JSONException {
        JSONObject request = new JSONObject();
        // Two fixed numbers, 2 and 0, go under two table keys; every payment data request built
        // here starts from this object.
        return request.put(strings[17], 2).put(strings[16], 0);
    }

    /**
     * isTest selects the Wallet test environment instead of production, and the client is created
     * for the given activity.
     */
    PaymentsClient createPaymentsClient(final Activity activity, boolean isTest) {
        Wallet.WalletOptions walletOptions =
                new Wallet.WalletOptions.Builder()
                        .setEnvironment(isTest ? WalletConstants.ENVIRONMENT_TEST : WalletConstants.ENVIRONMENT_PRODUCTION)
                        .build();
        return Wallet.getPaymentsClient(activity, walletOptions);
    }
}
