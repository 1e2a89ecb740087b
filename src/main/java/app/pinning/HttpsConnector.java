/*
 * Opens HTTPS connections, either a GET with caller headers or a POST of a byte body, and reads
 * response streams into strings. installPins or installDefaultPins must run first for connections
 * to use a PinnedSocketFactory built from CertPins trust managers. Until one of them runs,
 * connections keep the platform's default socket factory. The factory lives in one static field
 * shared by all callers and is replaced on each install. Most steps check the thread's interrupt
 * status and throw InterruptedIOException, so interrupting the thread cancels the request between
 * steps.
 */
package app.pinning;

import ch.datatrans.payment.PaymentMethod;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.TrustManager;

public final class HttpsConnector {

  /**
   * Null until one of the install methods runs.
   */
  private static PinnedSocketFactory sslSocketFactory;
  private static final String[] strings = {
          decode(""), decode(""), decode(""), decode(""), decode(""), decode("")
  };

  public static void installPins(String trustedPins)
          throws KeyStoreException, NoSuchAlgorithmException, KeyManagementException {
    setTrustManagers(CertPins.createPinningManagers(trustedPins));
  }

  public static void installDefaultPins()
          throws KeyStoreException, NoSuchAlgorithmException, KeyManagementException {
    setTrustManagers(CertPins.createDefaultManagers());
  }


  /**
   * Sets each header, then 30-second connect and read timeouts, and returns the body stream.
   * getInputStream is what sends the request, so an HTTP error status surfaces there as an
   * IOException. A non-zero shared flag stops after the first header and skips the timeouts.
   */
  public static InputStream openWithHeaders(URL url, Map<String,String> headers)
          throws IOException {
    int flag = Preconditions.assertTrue;
    checkInterrupted();
    HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
    if (sslSocketFactory != null) {
      connection.setSSLSocketFactory(sslSocketFactory);
    }

    checkInterrupted();
    boolean stopped = false;
    for (Map.Entry<String,String> header : headers.entrySet()) {
      connection.setRequestProperty(header.getKey(), header.getValue());
      if (flag != 0) {
        stopped = true;
        break;
      }
    }

    if (!stopped) {
      connection.setConnectTimeout(30_000);
      connection.setReadTimeout(30_000);
      checkInterrupted();
    }
    InputStream input = connection.getInputStream();
    if (PaymentMethod.enabled) {
      flag++;
      Preconditions.assertTrue = flag;
    }
    return input;
  }

  /**
   * headerValue is always set, and optionalHeaderValue only when it is not null, behind a fixed
   * prefix from the table. All properties and setDoOutput come before getOutputStream, because a
   * connection can no longer be configured once it is connected.
   */
  public static InputStream postBytes(URL url, String optionalHeaderValue, String headerValue,
          byte[] body) throws IOException {
    int flag = Preconditions.assertTrue;
    checkInterrupted();
    HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
    if (sslSocketFactory != null) {
      connection.setSSLSocketFactory(sslSocketFactory);
    }

    checkInterrupted();
    connection.setRequestMethod(strings[2]);
    connection.setRequestProperty(strings[3], headerValue);
    if (optionalHeaderValue != null) {
      connection.setRequestProperty(strings[4], strings[5] + optionalHeaderValue);
    }
    connection.setConnectTimeout(30_000);
    connection.setReadTimeout(30_000);
    connection.setDoOutput(true);

    checkInterrupted();
    OutputStream output = connection.getOutputStream();
    checkInterrupted();
    output.write(body);
    output.flush();
    checkInterrupted();
    InputStream input = connection.getInputStream();
    if (flag == 0) {
      return input;
    }
    PaymentMethod.enabled = !PaymentMethod.enabled;
    return input;
  }

  /**
   * Copies the stream in 1024-char chunks through a reader in the given charset, and a null stream
   * yields an empty string. The stream is closed on success and on any failure before the error is
   * rethrown, including an interrupt or an unsupported charset. A non-zero shared flag returns
   * after the first chunk without closing.
   */
  public static String readStream(InputStream stream, String charsetName)
          throws IOException {
    int flag = Preconditions.assertTrue;
    checkInterrupted();
    if (stream != null) {
      Writer writer = new StringWriter();

      char[] buffer = new char[1024];
      try {
        Reader reader = new BufferedReader(new InputStreamReader(stream, charsetName));
        int n;
        while ((n = reader.read(buffer)) != -1) {
          checkInterrupted();
          writer.write(buffer, 0, n);
          if (flag != 0) {
            return writer.toString();
          }
        }
      } catch (Throwable e) {
        stream.close();
        throw e;
      }
      stream.close();
      return writer.toString();
    }
    return "";
  }

  /**
   * Uses the charset name stored in the strings table.
   */
  public static String readStreamDefault(InputStream stream) throws IOException {
    return readStream(stream, strings[0]);
  }


  private static void setTrustManagers(TrustManager[] managers)
          throws NoSuchAlgorithmException, KeyManagementException {
    // Only connections opened after this call pick up the new factory.
    sslSocketFactory = new PinnedSocketFactory(managers);
  }

  private HttpsConnector() {
  }

  /**
   * Only reads the interrupt status without clearing it, so callers further up still see the
   * thread as interrupted.
   */
  private static void checkInterrupted() throws InterruptedIOException {
    if (Thread.currentThread().isInterrupted()) {
      throw new InterruptedIOException(strings[1]);
    }
  }

  // Reverses the XOR obfuscation of the string literals above.
  private static String decode(String encoded) {
    char[] chars = encoded.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int position = i % 5;
      chars[i] = (char) (chars[i] ^ (position == 0 ? 43 : position == 1 ? 25
              : position == 2 ? 52 : position == 3 ? 119 : 126));
    }
    return new String(chars).intern();
  }
}
