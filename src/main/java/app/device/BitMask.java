/*
 * Holds a bit set parsed from a hex string and reports whether the bit for a LocationKeys index is
 * on. isSet reads bit getIndex() % 8 of byte getIndex() / 8; for index 12 that is bit 4 of byte 1.
 * A parse failure leaves the array null, which isSet treats as every bit being on, and INSTANCE
 * starts with a null array too.
 */
package app.device;

public class BitMask {
    private static final String ERROR_MESSAGE;
    public static final BitMask INSTANCE = new BitMask();
    private static final String TAG;

    private byte[] bits;
    public static final int BITS_PER_BYTE = 8;
    private static final int HEX_RADIX = 16;

    private BitMask() {
        this.bits = null;
        this.bits = null;
    }

    /**
     * Constructs a BitMask object.
     *
     * @param bitStringIn
     *            a string of bits of the form "FFFF" containing 2 bytes of bits
     */
    public BitMask(String bitStringIn) {
        this.bits = null;

        try {
            // Allocate memory
            // Note: ceil(bitString.length()/2)
            this.bits = new byte[(bitStringIn.length() + 1) / 2];

            // Walks backward two characters at a time. For "1F0", the first pass puts "F0" into
            // byte 0, and the second pass clamps srcStart from -1 to 0 and puts the lone "1" into
            // byte 1.
            for (int srcEnd = bitStringIn.length() - 1, destIndex = 0; srcEnd >= 0; srcEnd -= 2, destIndex++) {
                int srcStart = srcEnd - 1;

                // With this flag on, the constructor returns before parsing, which leaves every
                // byte zero so isSet answers false within range.
                if (DeviceUtils.PROCESS_WITHOUT_TESTING) {
                    return;
                }

                if (srcStart < 0) {
                    srcStart = 0;
                }
                this.bits[destIndex] = (byte) Integer.parseInt(
                        bitStringIn.substring(srcStart, srcEnd + 1), HEX_RADIX);
            }
        } catch (Exception e) {
            DeviceUtils.logDebugWithError(TAG, ERROR_MESSAGE, e);
            this.bits = null;
        }
    }

    public boolean isSet(LocationKeys inLabel) {
        int index = inLabel.getIndex() / BITS_PER_BYTE;
        if (this.bits == null) {
            return true;
        } else if (index >= this.bits.length) {
            // An empty string gives a zero-length array, so every index ends up here.
            return false;
        }

        byte bitToCheck = this.bits[index];

        // For bit 7 the mask is -128 as a byte, and a set bit sign-extends to the same value in
        // the int comparison, so the equality still holds.
        byte mask = (byte) (1 << (inLabel.getIndex() % BITS_PER_BYTE));

        return (bitToCheck & mask) == mask;
    }

    static {
        char[] chars = "".toCharArray();

        for (int i = 0, length = chars.length; i < length; i++) {
            int idx = i % 5;
            char c = chars[i];
            int key = 0;

            if (idx != 0) {
                if (idx != 1) {
                    if (idx != 2) {
                        if (idx != 3) {
                            key = 77;
                        } else {
                            key = 38;
                        }
                    } else {
                        key = 32;
                    }
                } else {
                    key = 61;
                }
            } else {
                key = 19;
            }

            char encrypted = (char) (c ^ key);

            chars[i] = encrypted;
        }

        ERROR_MESSAGE = new String(chars).intern();
        TAG = BitMask.class.getSimpleName();
    }
}
