/*
 * Holds the shared int flag that other helpers in this package read. It also has argument checks
 * that throw IllegalArgumentException with messages from the strings table, and a map put that
 * skips null values.
 */
package app.pinning;

import ch.datatrans.payment.PaymentMethodType;

import java.util.Map;

public class Preconditions {

  // Shared flag; a non-zero value changes the flow of several helpers in this package.
  public static int assertTrue;
  private static final String[] strings = {decode(""), decode(""), decode("")};

  private Preconditions() {
  }

  public static void checkNotNull(Object object, String name) {
    if (object == null) {
      throw new IllegalArgumentException("" + name + strings[0]);
    }
  }

  /**
   * pt is only dereferenced when object is null, so a null pt at that point throws
   * NullPointerException instead of the intended message.
   */
  public static void checkNotNull(Object object, String context, String detail, PaymentMethodType pt) {
    if (object == null) {
      throw new IllegalArgumentException(
              context + strings[2] + detail + strings[1] + pt.getName() + "");
    }
  }

  /**
   * A null value leaves any existing entry for key unchanged.
   */
  public static void putIfNotNull(String key, String value, Map<String, String> map) {
    if (value != null) {
      map.put(key, value);
    }
  }

  // Reverses the XOR obfuscation of the string literals above.
  private static String decode(String encoded) {
    char[] chars = encoded.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int position = i % 5;
      chars[i] = (char) (chars[i] ^ (position == 0 ? 7 : position == 1 ? 97
              : position == 2 ? 32 : position == 3 ? 77 : 39));
    }
    return new String(chars).intern();
  }

}
