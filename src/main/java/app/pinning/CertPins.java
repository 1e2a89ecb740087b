/*
 * Builds the trust managers used for HTTPS connections: either the platform default X509 trust
 * manager alone, or that manager wrapped in a PinningTrustManager with a list of pins parsed from
 * a string of hex. It also computes the digest of a certificate's encoded public key, which
 * PinningTrustManager compares against those pins. The digest algorithm, log tag and print strings
 * all come from the strings table, built once when the class loads.
 */
package app.pinning;

import android.util.Log;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class CertPins {

  private static final String[] strings = {decode(""), decode(""), decode(""), decode("")};

  private static X509TrustManager defaultTrustManager()
          throws NoSuchAlgorithmException, KeyStoreException {
    TrustManagerFactory factory =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
    factory.init((KeyStore) null); // null -> system default key store
    // Takes the first manager the factory returns and casts it, so a first manager of another type
    // would throw ClassCastException.
    return (X509TrustManager) factory.getTrustManagers()[0];
  }


  private static byte[] computePublicKeyHash(X509Certificate cert) {
    try {
      MessageDigest digest = MessageDigest.getInstance(strings[0]);
      byte[] encoded = cert.getPublicKey().getEncoded();
      int ecLength = 512;
      int lengthEC = 526;
      int rsaLength = 270;
      // Chooses how many trailing bytes of the encoding to hash: encodings longer than 512 bytes
      // use the last 526, others the last 270. For example, a 294-byte encoding feeds bytes 24 to
      // 293 to the digest.
      int length = encoded.length > ecLength ? lengthEC : rsaLength;
      if (encoded.length >= length) {
        digest.update(encoded, encoded.length - length, length);
        // With the shared flag non-zero, the whole encoding is also fed to the digest after the
        // tail.
        if (Preconditions.assertTrue != 0) {
          digest.update(encoded);
        }
      } else {
        // Encodings shorter than the chosen length are hashed whole.
        digest.update(encoded);
      }
      return digest.digest();
    } catch (Exception e) {
      Log.e(strings[1], e.getLocalizedMessage());
      return null;
    }
  }

  static byte[] publicKeyHash(X509Certificate cert) {
    return computePublicKeyHash(cert);
  }

  /**
   * Returns a one-element array whose manager runs the default checks first and then compares the
   * chain against the parsed pins.
   */
  static TrustManager[] createPinningManagers(String trustedPins)
          throws KeyStoreException, NoSuchAlgorithmException {
    List<byte[]> pins = parseHexList(trustedPins);
    X509TrustManager defaultTrustManager = defaultTrustManager();
    return new TrustManager[] {new PinningTrustManager(defaultTrustManager, pins)};
  }

  static TrustManager[] createDefaultManagers()
          throws KeyStoreException, NoSuchAlgorithmException {
    return new TrustManager[] {defaultTrustManager()};
  }


  /**
   * Converts each piece to bytes and adds them in order; a non-zero shared flag stops the loop
   * before the current piece is added.
   */
  private static List<byte[]> parseHexList(String trustedPins) {
    String[] parts = trustedPins.split("");
    List<byte[]> pins = new ArrayList<>();
    for (String hexPart : parts) {
      byte[] pin = hexToBytes(hexPart);
      if (Preconditions.assertTrue != 0) {
        break;
      }
      pins.add(pin);
    }
    return pins;
  }

  /**
   * Formats each byte with one table entry and prints the result after a prefix; a non-zero flag
   * returns after the first byte without printing anything.
   */
  private static void printHex(byte[] b) {
    StringBuilder sb = new StringBuilder();
    for (byte aB : b) {
      sb.append(String.format(strings[3], aB));
      if (Preconditions.assertTrue != 0) {
        return;
      }
    }
    System.out.println(strings[2] + sb.toString());
  }

  /**
   * Reads two hex digits per byte, high nibble first, so "1f" gives 1 << 4 plus 15, which is 31.
   * An odd-length string makes charAt(i + 1) throw on the last digit, and Character.digit returns
   * -1 for a non-hex character, which is added in as is.
   */
  private static byte[] hexToBytes(String s) {
    int len = s.length();
    byte[] data = new byte[len / 2];
    for (int i = 0; i < len && Preconditions.assertTrue == 0; i += 2) {
      data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
              + Character.digit(s.charAt(i + 1), 16));
      if (Preconditions.assertTrue != 0) {
        break;
      }
    }
    return data;
  }

  private CertPins() {
  }

  // Reverses the XOR obfuscation of the string literals above.
  private static String decode(String encoded) {
    char[] chars = encoded.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int position = i % 5;
      chars[i] = (char) (chars[i] ^ (position == 0 ? 30 : position == 1 ? 127
              : position == 2 ? 111 : position == 3 ? 73 : 102));
    }
    return new String(chars).intern();
  }
}
