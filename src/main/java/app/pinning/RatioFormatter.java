/*
 * Builds a text of width, ratio and its two bounds and passes it to a format template, falling
 * back to the caller's args.
 */
package app.pinning;

/**
 * Formats a width and height together with their ratio and its bounds.
 */
public final class RatioFormatter {

  private static final String formatTemplate = decode("");
  private static final String[] strings = {
          decode(""), decode(""), decode(""), decode(""), decode("")
  };

  public static String formatRatio(float width, float height, String args) {

    if (width > 0) {
      float ratio = height/width;
      // larger is at least 1.5 and smaller at most 0.5: width 200 and height 100 give ratio 0.5,
      // larger 1.5 and smaller 0.5.
      float larger = Math.max(ratio, 1.5f);
      float smaller = Math.min(ratio, 0.5f);
      String main = strings[1] + width + strings[3] + smaller + strings[0] + ratio + strings[2] + larger;

      if (args != null) {
        main += strings[4] + args;
      }
      // Only with the shared flag at zero does the built text replace args; with zero or negative
      // width the template receives args as given, possibly null.
      if (Preconditions.assertTrue == 0) {
        args = main;
      }
    }

    return String.format(formatTemplate, args, args);
  }

  private RatioFormatter() {
  }

  // Reverses the XOR obfuscation of the string literals above.
  private static String decode(String encoded) {
    char[] chars = encoded.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int position = i % 5;
      chars[i] = (char) (chars[i] ^ (position == 0 ? 68 : position == 1 ? 1
              : position == 2 ? 95 : position == 3 ? 29 : 7));
    }
    return new String(chars).intern();
  }

}
