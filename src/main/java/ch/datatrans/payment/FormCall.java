/*
 * Each call merges the client's extra parameters and merchant id with its own, drops null values,
 * posts the form to the signer's request URL and hands the JSON answer to a parser given by the
 * subclass. Subclasses only choose parameters and parser; an unreadable answer or a missing field
 * becomes a TechnicalException.
 */
package ch.datatrans.payment;

import app.pinning.FormEncoder;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request to the server API of the payment server: the parameters (with the client's merchant id and extra
 * parameters) are posted form-encoded, and the JSON answer is read. An answer with an "error" is a
 * {@link BusinessException}. The names of the parameters and answer fields are the SDK's own: the server's are among
 * its hidden strings.
 */
class FormCall<T> implements TaskSupplier<T> {
    interface Parser<T> {
        /**
         * May throw JSONException, for instance when getString finds no such field; parse turns
         * that into a TechnicalException.
         */
        T parse(JSONObject answer) throws JSONException;
    }

    private final PaymentClient client;
    private final Map<String, String> params;
    private final Parser<T> parser;

    FormCall(PaymentClient client, Map<String, String> params, Parser<T> parser) {
        this.client = client;
        this.params = with(PaymentClient.getExtraParams(client), "merchantId", PaymentClient.getMerchantId(client));
        // The call's own parameters are put in last, so they override the client's extra
        // parameters and even the merchant id when names match.
        this.params.putAll(params);
        this.parser = parser;
    }

    /** @return a map of the given names and values */
    static Map<String, String> params(String... namesAndValues) {
        return with(Collections.<String, String>emptyMap(), namesAndValues);
    }

    /** @return a copy of the map with the given names and values added */
    static Map<String, String> with(Map<String, String> map, String... namesAndValues) {
        Map<String, String> copy = new HashMap<>(map);
        // Reads the arguments as name and value pairs, so their count must be even, as an odd
        // count throws ArrayIndexOutOfBoundsException on the last name; with({a=0}, "a", "1")
        // yields {a=1} and leaves the original map untouched.
        for (int i = 0; i < namesAndValues.length; i += 2) {
            copy.put(namesAndValues[i], namesAndValues[i + 1]);
        }
        return copy;
    }

    static String encode(Map<String, String> params) throws IOException {
        Map<String, List<String>> form = new LinkedHashMap<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Null values are left out entirely rather than sent empty, so optional parameters can
            // be passed as null.
            if (entry.getValue() != null) {
                form.put(entry.getKey(), Collections.singletonList(entry.getValue()));
            }
        }
        return FormEncoder.encode(form, "UTF-8");
    }

    static <T> T parse(String answer, Parser<T> parser) throws BusinessException {
        try {
            JSONObject json = new JSONObject(answer);
            if (json.has("error")) {
                // A missing errorCode becomes -1 and a missing transactionId a null reference; the
                // payment method type is left null for the caller to set.
                throw new BusinessException(json.getString("error"), json.optInt("errorCode", -1), null, json.optString("transactionId", null));
            }
            return parser.parse(json);
        } catch (JSONException e) {
            throw new TechnicalException(e.getMessage(), e);
        }
    }

    String buildBody() throws IOException {
        return encode(params);
    }

    @Override
    public T fetch() throws BusinessException, IOException {
        return parse(PaymentClient.readStream(client, PaymentClient.openStream(client,
                PaymentClient.getSigner(client).getRequestUrl(), buildBody(), "application/x-www-form-urlencoded")), parser);
    }
}
