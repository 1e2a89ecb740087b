/*
 * Shared constants for the package: an integer request code and a preference file name and key,
 * both strings produced by decode when the class loads.
 */
package ch.datatrans.payment;

class Constants {
    static final int REQUEST_CODE = 420;

    static final String PREFS_NAME = decode("");
    static final String PREFS_KEY = decode("");

    /**
     * Decodes an XOR-obfuscated string literal.
     */
    private static String decode(String s) {
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            int key;
            // The key repeats every five characters over 112, 25, 37, 73, 113; for example index 7
            // gives 7 % 5 = 2, so key 37.
            switch (i % 5) {
                case 0:
                    key = 112;
                    break;
                case 1:
                    key = 25;
                    break;
                case 2:
                    key = 37;
                    break;
                case 3:
                    key = 73;
                    break;
                default:
                    key = 113;
                    break;
            }
            cs[i] = (char) (cs[i] ^ key);
        }
        // Interning makes equal results share one String instance.
        return new String(cs).intern();
    }
}
