/*
 * Holds package-wide network constants: sixty-second connect and read timeouts, an INVALID marker
 * of -1, and four strings unmasked once when the class loads.
 */
package app.location.net;

final class Constants
{
    protected static final String STRING_A;
    protected static final String STRING_B;
    protected static final String STRING_C;
    protected static final String STRING_D;
    protected static final int CONNECT_TIMEOUT_MS = 60000;
    protected static final int READ_TIMEOUT_MS = 60000;
    protected static final int INVALID = -1;

    private Constants() {
    }

    static {
        // the strings are XOR-masked with a five-character key
        String[] encoded = { "", "", "", "" };
        String[] tempArray = new String[encoded.length];
        // Each entry is unmasked on its own, with the key position restarting at zero for every
        // string; character 7 uses 7 % 5 = 2, so key 86.
        for (int n = 0; n < encoded.length; n++) {
            char[] charArray = encoded[n].toCharArray();
            for (int i = 0; i < charArray.length; i++) {
                int key;
                switch (i % 5) {
                case 0:
                    key = 93;
                    break;
                case 1:
                    key = 28;
                    break;
                case 2:
                    key = 86;
                    break;
                case 3:
                    key = 110;
                    break;
                default:
                    key = 103;
                    break;
                }
                charArray[i] = (char) (charArray[i] ^ key);
            }
            // Interning makes each result share one instance with any equal interned string.
            tempArray[n] = new String(charArray).intern();
        }

        STRING_A = tempArray[0];
        STRING_B = tempArray[1];
        STRING_C = tempArray[2];
        STRING_D = tempArray[3];
    }


}
