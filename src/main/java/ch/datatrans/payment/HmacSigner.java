/*
 * Computes an HMAC over bytes or a string with a caller-supplied key. The algorithm name and the
 * error message come from a static string table that is filled once when the class loads.
 * hmacString turns the text into bytes and hands them to hmac, which builds the key spec, obtains
 * and initialises a Mac, and returns the digest. Any failure is rethrown unchecked.
 */
package ch.datatrans.payment;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class HmacSigner {
    /**
     * Slot 1 holds the algorithm name passed to both SecretKeySpec and Mac.getInstance; slot 0
     * holds the message for the wrapping RuntimeException.
     */
    private static final String[] STRINGS;

    // Decodes the class's string table.
    static {
        String[] strings = new String[2];
        String encoded = "";
        int stage = -1;
        int slot = 0;
        outer: while (true) {
            char[] chars = encoded.toCharArray();
            int length;
            int count = length = chars.length;
            int pos = 0;
            int pending;
            if (count <= 1) {
                pending = 1;
            } else {
                pending = 0;
            }
            while (true) {
                if (pending != 0) {
                    int next = pos;
                    while (true) {
                        char ch = chars[pos];
                        int keyIndex = next % 5;
                        // Each char is XORed with one of five key values, chosen by its index
                        // modulo 5, so the key repeats every five characters.
                        chars[pos] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 5 : 118 : 13 : 126 : 33));
                        next++;
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    pos = next;
                    pending = 0;
                    continue;
                }
                if (length <= pos) {
                    String decoded = new String(chars).intern();
                    // stage starts at -1, so the first pass stores slot 0 and sets up slot 1. The
                    // second pass, with stage 0, stores slot 1 and publishes the table.
                    if (stage != 0) {
                        strings[slot] = decoded;
                        stage = 0;
                        slot = 1;
                        encoded = "";
                        break;
                    }
                    strings[slot] = decoded;
                    STRINGS = strings;
                    break outer;
                }
                pending = 1;
            }
        }
    }

    private HmacSigner() {
    }

    static byte[] hmacString(byte[] key, String str) {
        // getBytes without a charset encodes with the platform default before signing.
        return hmac(key, str.getBytes());
    }

    static byte[] hmac(byte[] key, byte[] bytes) {
        try {
            // A new key spec and Mac are created on every call, so no Mac instance is shared
            // between calls.
            SecretKeySpec secretKey = new SecretKeySpec(key, STRINGS[1]);
            Mac mac = Mac.getInstance(STRINGS[1]);
            mac.init(secretKey);
            return mac.doFinal(bytes);
        } catch (Exception e) {
            // Wrapping keeps the method free of checked exceptions; an unusable key or an
            // unavailable algorithm surfaces here.
            throw new RuntimeException(STRINGS[0], e);
        }
    }
}
