/*
 * Copies the caller's map at construction, so later changes to it are not sent, then merges the
 * fields into the request parameters and overwrites equal keys.
 */
package ch.datatrans.payment;

import java.util.HashMap;
import java.util.Map;

/**
 * Additional request parameters for SwissPass payments, sent as given.
 */
public class SwissPassPaymentInfo {
    private final Map<String, String> fields;

    public SwissPassPaymentInfo(Map<String, String> fields) {
        this.fields = new HashMap<>(fields);
    }

    void addTo(Map<String, String> params) {
        params.putAll(fields);
    }
}
