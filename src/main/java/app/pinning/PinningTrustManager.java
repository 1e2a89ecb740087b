/*
 * Accepts a server chain only if the delegate accepts it and at least one certificate in it has a
 * public-key hash equal to one of the pins. Client checks go straight to the delegate.
 */
package app.pinning;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.X509TrustManager;

final class PinningTrustManager implements X509TrustManager {

  private static final String errorMessage = decode("");
  final X509TrustManager delegate;
  final List<byte[]> pins;

  @Override
  public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
    // Normal chain validation runs first, and its CertificateException propagates, so an untrusted
    // chain is rejected before any pin is compared.
    delegate.checkServerTrusted(chain, authType);
    boolean pinned = false;
    // Any certificate in the chain, leaf or CA, can satisfy a pin, and both loops stop at the
    // first match.
    for (X509Certificate cert : chain) {
      byte[] publicKeyHash = CertPins.publicKeyHash(cert);

      for (byte[] pin : pins) {
        boolean match = Arrays.equals(pin, publicKeyHash);
        if (match) {
          pinned = true;
          break;
        }
      }

      if (pinned) {
        break;
      }
    }
    // An empty pin list leaves pinned false, so every chain is then rejected.
    if (!pinned) {
      throw new CertificateException(errorMessage);
    }
  }

  @Override
  public java.security.cert.X509Certificate[] getAcceptedIssuers() {
    return null;
  }

  @Override
  public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
    delegate.checkClientTrusted(chain, authType);
  }

  PinningTrustManager(X509TrustManager delegate, List<byte[]> pins) {
    this.delegate = delegate;
    this.pins = pins;
  }

  // Reverses the XOR obfuscation of the string literal above.
  private static String decode(String encoded) {
    char[] chars = encoded.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int position = i % 5;
      chars[i] = (char) (chars[i] ^ (position == 0 ? 103 : position == 1 ? 92
              : position == 2 ? 63 : position == 3 ? 47 : 16));
    }
    return new String(chars).intern();
  }
}
