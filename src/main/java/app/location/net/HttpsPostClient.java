/*
 * Sends a request body over HTTPS with the method held in requestMethod and keeps the response
 * bytes. Callers set the target with setUri and the headers with setHeaders before calling
 * writeBody. writeBody streams the body, returns the status code and stores the body of a 200
 * response for getBody. I/O failures surface unchecked through sneakyThrow, and the connection and
 * streams are closed on every path.
 */
package app.location.net;

import app.device.DeviceUtils;
import app.location.net.config.HttpRequest;

import android.net.Uri;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class HttpsPostClient
        implements HttpRequest {
    private static final String requestMethod;

    private static final String TAG = HttpsPostClient.class.getSimpleName();
    private static final int READ_TIMEOUT_MS = 60000;
    private static final int CONNECT_TIMEOUT_MS = 60000;
    private static final int BUFFER_SIZE = 1024;
    /**
     * Built during field initialisation from the overridable createSocketFactory, so an override
     * runs before a subclass's own fields are set.
     */
    private final SslSocketFactoryProvider sslSocketFactory = createSocketFactory();
    private Uri url;
    private byte[] response;
    private Map<String, String> headers;

    @Override
    public void setUrl(String url) {
    }

    protected SslSocketFactoryProvider createSocketFactory() {
        return SslSocketFactoryProvider.getInstance();
    }

    @Override
    public void setUri(Uri url) {
        this.url = url;
    }

    @Override
    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    @Override
    public byte[] getBody() {
        // Returns the stored array itself: the last stored response, or an empty array after a
        // non-200 status.
        return this.response;
    }

    @Override
    public int writeBody(byte[] body) {
        // Read once. A nonzero value stops the header loop after one entry and returns after the
        // first response chunk.
        int counter = BaseTask.counter;
        HttpsURLConnection connection = null;
        BufferedInputStream is = null;
        OutputStream out = null;
        int responseCode;

        try {
            URL target = new URL(this.url.toString());
            connection = (HttpsURLConnection) target.openConnection();

            connection.setReadTimeout(READ_TIMEOUT_MS);
            connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            connection.setRequestMethod(requestMethod);

            connection.setDoInput(true);

            connection.setDoOutput(true);

            connection.setSSLSocketFactory(sslSocketFactory);

            // headers and url must be set first; a null map throws here, and the catch rethrows
            // it.
            Iterator<?> i = this.headers.entrySet().iterator();

            // Fixed-length mode sends a Content-Length of body.length instead of chunking, and it
            // is skipped when the header loop stops early.
            boolean fixedLength = true;
            while (i.hasNext()) {
                Map.Entry<?, ?> pair = (Map.Entry<?, ?>) i.next();
                connection.setRequestProperty(pair.getKey().toString(), pair
                        .getValue().toString());

                if (counter != 0) {
                    fixedLength = false;
                    break;
                }
            }
            if (fixedLength) {
                connection.setFixedLengthStreamingMode(body.length);
            }

            out = connection.getOutputStream();
            out.write(body);
            out.flush();

            responseCode = connection.getResponseCode();

            if (responseCode == 200) {
                is = new BufferedInputStream(connection.getInputStream());

                byte[] buffer = new byte[BUFFER_SIZE];

                ByteArrayOutputStream baos = new ByteArrayOutputStream();

                int bytesRead;
                while ((bytesRead = is.read(buffer)) != -1) {

                    baos.write(buffer, 0, bytesRead);

                    if (counter != 0) {
                        // This early return leaves response unchanged from any earlier call.
                        return responseCode;
                    }
                }

                this.response = baos.toByteArray();
            } else {
                // Non-200 statuses store an empty body rather than reading the error stream.
                this.response = new byte[0];
            }
        } catch (Throwable t) {
            // The original Throwable is rethrown with its own type; the return type only lets this
            // line compile as a throw.
            throw sneakyThrow(t);
        } finally {
            DeviceUtils.closeQuietly(is);
            DeviceUtils.closeQuietly(out);
            if (connection != null) {
                connection.disconnect();
            }
        }

        return responseCode;
    }

    // rethrows checked I/O exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so a checked
        // exception passes through without a throws clause. The method never returns normally.
        throw (T) thrown;
    }

    static {
        char[] chars = "".toCharArray();
        // Each character is XORed with the key chosen by its position modulo 5.
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 11;
                    break;
                case 1:
                    key = 52;
                    break;
                case 2:
                    key = 33;
                    break;
                case 3:
                    key = 100;
                    break;
                default:
                    key = 92;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        requestMethod = new String(chars).intern();
    }
}
