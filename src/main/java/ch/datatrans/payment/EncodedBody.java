/*
 * Pairs a target URL with the bytes of a request body. The body is either given as raw bytes or
 * built by form-encoding a map of field names to value lists under a named charset. The form
 * constructor encodes first and then delegates to the byte constructor, so both paths end with the
 * same two fields set.
 */
package ch.datatrans.payment;

import app.pinning.FormEncoder;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

/**
 * Represents an encoded HTTP body with a corresponding URL.
 */
final class EncodedBody {
    String url;
    byte[] body;
    private static final String errorMessage = decode("");

    // Strings are stored XOR-encoded with a repeating five-step key.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int index = 0;
        do {
            int step = index % 5;
            // Each character is XORed with one of five constants chosen by its position modulo 5,
            // so running the routine twice gives back the input; intern returns the canonical
            // shared instance.
            chars[index] = (char) (chars[index] ^ (step == 0 ? 48 : step == 1 ? 103 : step == 2 ? 100 : step == 3 ? 21 : 14));
            index++;
        } while (length > index);
        return new String(chars).intern();
    }

    private static byte[] encodeFormBody(Map<String, List<String>> form, String charsetName) {
        try {
            // The charset name only steers FormEncoder; the no-argument getBytes then converts the
            // encoded string with the platform default charset.
            return FormEncoder.encode(form, charsetName).getBytes();
        } catch (UnsupportedEncodingException e) {
            // An unsupported charset name surfaces as the unchecked TechnicalException, so neither
            // constructor declares a checked exception.
            throw new TechnicalException(errorMessage, e);
        }
    }

    EncodedBody(String url, Map<String, List<String>> form, String charsetName) {
        this(url, encodeFormBody(form, charsetName));
    }

    EncodedBody(String url, byte[] body) {
        this.url = url;
        this.body = body;
    }

    String getUrl() {
        return url;
    }

    byte[] getBody() {
        return body;
    }
}
