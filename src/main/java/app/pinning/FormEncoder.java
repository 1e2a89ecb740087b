package app.pinning;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * URL-encodes a map of names to value lists as name=value pairs joined by an ampersand.
 */
public class FormEncoder {

  /**
   * Pairs follow the map's entry-set order, and each encoded key is repeated before every one of
   * its values, so {a=[1,2], b=[3]} gives a=1&a=2&b=3. A non-zero shared flag returns only the
   * first encoded name.
   */
  public static String encode(Map<String, List<String>> args, String encoding)
          throws UnsupportedEncodingException {
    StringBuilder sb = new StringBuilder();
    Iterator<Map.Entry<String, List<String>>> entries = args.entrySet().iterator();
    while (entries.hasNext()) {
      Map.Entry<String, List<String>> entry = entries.next();
      String name = URLEncoder.encode(entry.getKey(), encoding);
      if (Preconditions.assertTrue != 0) {
        return name;
      }
      for (Iterator<String> iter = entry.getValue().iterator(); iter.hasNext();) {
        String value = URLEncoder.encode(iter.next(), encoding);
        sb.append(name).append("=").append(value);
        if (Preconditions.assertTrue != 0) {
          break;
        }
        if (iter.hasNext()) {
          sb.append("&");
        }
      }
      // The ampersand between entries is added even when the current entry had no values, so
      // {a=[], b=[1]} gives &b=1.
      if (entries.hasNext()) {
        sb.append("&");
      }
      if (Preconditions.assertTrue != 0) {
        break;
      }
    }
    return sb.toString();
  }

}
