/*
 * Collects four optional string values through setters and, when addTo is called, writes each
 * non-null one into a map of request fields supplied by the caller. Every key joins one shared
 * prefix, STRINGS[1], with a per-value suffix from the same table, so all entries share a common
 * key prefix.
 */
package ch.datatrans.payment;

import java.util.Map;

public class ByjunoPaymentInfo {
    /**
     * Built once at class load; the order matters because addTo reads entries by index, with 1 as
     * the prefix and 0, 2, 3 and 4 as the suffixes.
     */
    private static final String[] STRINGS = {
        decode(""), decode(""), decode(""), decode(""), decode("")
    };

    private String deviceFingerprintId;
    private String verifiedDocument1Issuer;
    private String verifiedDocument1Number;
    private String verifiedDocument1Type;

    // Decodes an obfuscated string constant by XOR-ing each char with a rotating key.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int index = 0;
        do {
            chars[index] = (char) (chars[index] ^ keyAt(index));
            index++;
        } while (index < chars.length);
        return new String(chars).intern();
    }

    /**
     * The key repeats every five positions: index 7 gives 7 % 5 = 2 and so 84, the same key as
     * index 2.
     */
    private static int keyAt(int index) {
        switch (index % 5) {
            case 0:
                return 36;
            case 1:
                return 49;
            case 2:
                return 84;
            case 3:
                return 121;
            default:
                return 109;
        }
    }

    public void setDeviceFingerprintId(String deviceFingerprintId) {
        this.deviceFingerprintId = deviceFingerprintId;
    }

    public void setVerifiedDocument1Issuer(String verifiedDocument1Issuer) {
        this.verifiedDocument1Issuer = verifiedDocument1Issuer;
    }

    public void setVerifiedDocument1Number(String verifiedDocument1Number) {
        this.verifiedDocument1Number = verifiedDocument1Number;
    }

    public void setVerifiedDocument1Type(String verifiedDocument1Type) {
        this.verifiedDocument1Type = verifiedDocument1Type;
    }

    /**
     * Values that are still null are skipped, so existing keys are left untouched for them; a
     * non-null value overwrites any entry already stored under the same key.
     */
    protected void addTo(Map<String, String> fields) {
        String prefix = STRINGS[1];
        putIfPresent(fields, prefix, STRINGS[3], this.deviceFingerprintId);
        putIfPresent(fields, prefix, STRINGS[4], this.verifiedDocument1Issuer);
        putIfPresent(fields, prefix, STRINGS[0], this.verifiedDocument1Number);
        putIfPresent(fields, prefix, STRINGS[2], this.verifiedDocument1Type);
    }

    private void putIfPresent(Map<String, String> fields, String prefix, String param, String value) {
        if (value != null) {
            fields.put(prefix + param, value);
        }
    }
}
