/*
 * Performs an authenticated GET and reports the outcome to a Handler. run is the queued path: it
 * builds the two headers and sends the request through the Connection created from
 * LocationCollector.networkConfig. It then posts MSG_RESPONSE and MSG_SUCCESS, or MSG_ERROR, and
 * releases the task from the TaskQueue in a finally block. onBegin sends the same request but only
 * logs the result, and fetch does the same over HttpURLConnection and returns the body. The shared
 * BaseTask.counter, raised here when PaymentMethod.enabled is set, changes how much fetch and
 * onBegin read and log.
 */
package app.location.net;

import app.device.DeviceUtils;
import app.location.AppInfo;
import app.location.LocationCollector;
import app.location.net.policy.Connection;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import ch.datatrans.payment.PaymentMethod;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class HttpGetTask
        extends BaseTask {
    public static final int MSG_SUCCESS = 20;
    public static final int MSG_ERROR = 21;
    public static final int MSG_RESPONSE = 22;
    private static final int CONNECT_TIMEOUT_MS = 60000;
    private static final int READ_TIMEOUT_MS = 60000;
    private static final String[] strings;
    private static final int HTTP_OK = 200;
    private static final String tag = HttpGetTask.class.getSimpleName();
    private Map<String, String> headers;
    private String requestUrl;
    private Handler handler;
    private String authToken;
    private String sessionId;
    private AppInfo credentials;

    /**
     * run does nothing when the handler is null, but fetch posts errors to it without checking.
     */
    public HttpGetTask(String url, String authToken, String sessionId, AppInfo credentials, Handler handler) {
        this.handler = handler;

        this.requestUrl = url;
        this.authToken = authToken;
        this.sessionId = sessionId;
        this.credentials = credentials;

        this.headers = new HashMap<>();

        if (PaymentMethod.enabled) {
            BaseTask.counter++;
        }
    }

    /**
     * Header strings[0] carries strings[2] formatted with client id, client key, session id and
     * auth token, in that order. put replaces earlier values, so calling this from both run and
     * onBegin never duplicates entries.
     */
    private void addHeaders() {
        this.headers.put(strings[0], String.format(strings[2], new Object[]{credentials.getClientId(), credentials.getClientKey(), sessionId, authToken}));
        this.headers.put(strings[1], strings[3]);
    }

    public String fetch(String urlIn) {
        // The shared counter is copied once here, so a change made by another task during the
        // request does not alter this read.
        int counter = BaseTask.counter;
        URL url = null;
        String respBody = "";
        HttpURLConnection connection = null;
        BufferedReader in = null;

        try {
            url = new URL(urlIn);
            connection = (HttpURLConnection) url.openConnection();

            connection.setReadTimeout(READ_TIMEOUT_MS);
            connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            connection.setRequestMethod(strings[7]);

            connection.setRequestProperty(strings[0],
                    String.format(strings[2], new Object[]{this.credentials.getClientId(), this.credentials.getClientKey(), this.sessionId, this.authToken}));
            connection.setRequestProperty(strings[1], strings[3]);

            // getResponseCode sends the request. For 4xx and 5xx statuses getInputStream then
            // throws, so those cases end in the catch as MSG_ERROR.
            int responseCode = connection.getResponseCode();

            DeviceUtils.logDebug(tag, strings[9] + url);
            DeviceUtils.logDebug(tag, strings[10] + responseCode);

            in = new BufferedReader(new InputStreamReader(connection.getInputStream()));

            String inputLine;

            while ((inputLine = in.readLine()) != null) {
                // Lines are joined without separators, so line breaks in the body are dropped.
                // With a nonzero counter only the first line is returned, and the finally block
                // still closes the stream.
                respBody = respBody + inputLine;

                if (counter != 0) {
                    return respBody;
                }
            }

            DeviceUtils.logDebug(tag, respBody.toString());
        } catch (Exception e) {
            // After an error the method still returns whatever was read, which is an empty string
            // if it failed before reading.
            this.handler.sendMessage(Message.obtain(this.handler, MSG_ERROR, e));
        } finally {
            DeviceUtils.closeQuietly(in);

            if (connection != null) {
                connection.disconnect();
            }
        }

        return respBody;
    }

    @Override
    public void onBegin() {
        addHeaders();

        int responseCode = -1;
        try {
            Connection cl = LocationCollector.networkConfig.createConnection();
            cl.setUri(Uri.parse(this.requestUrl));

            cl.setHeaders(this.headers);
            cl.setMethod(strings[7]);

            responseCode = cl.execute();

            // The body is decoded with the charset named by strings[5] before the status check, so
            // a non-200 body is read too.
            String responseBody = new String(cl.getResponseBody(), strings[5]);

            if (responseCode == HTTP_OK) {
                DeviceUtils.logDebug(tag, strings[4] + responseBody);

                if (BaseTask.counter != 0) {
                    DeviceUtils.logDebug(tag, strings[6] + responseCode);
                }
            } else {
                DeviceUtils.logDebug(tag, strings[6] + responseCode);
            }
        } catch (Exception e) {
            // Failures are only logged; onBegin never sends handler messages.
            DeviceUtils.logDebugWithError(tag, null, e);
        }
    }

    @Override
    public void run() {
        // Returning here skips the finally block below, so unregister is not called for this task.
        if (this.handler == null) return;

        try {
            addHeaders();

            Connection cl = LocationCollector.networkConfig.createConnection();

            cl.setUri(Uri.parse(this.requestUrl));
            cl.setHeaders(this.headers);
            cl.setMethod(strings[7]);

            int responseCode = cl.execute();

            // Any status other than 200 becomes an exception, so it takes the same MSG_ERROR path
            // as network failures.
            if (responseCode != HTTP_OK) {
                throw new Exception(strings[8] + responseCode);
            }

            String responseBody = new String(cl.getResponseBody(), strings[5]);
            // MSG_RESPONSE with the body is posted before MSG_SUCCESS with the URL, so a receiver
            // sees the data first.
            this.handler.sendMessage(Message.obtain(this.handler, MSG_RESPONSE, responseBody));
            this.handler.sendMessage(Message.obtain(this.handler, MSG_SUCCESS, this.requestUrl));
        } catch (Exception e) {
            this.handler.sendMessage(Message.obtain(this.handler, MSG_ERROR, e));
        } finally {
            unregister();
        }
    }

    static {
        // the strings are XOR-masked with a five-character key
        String[] encoded = { "", "", "", "", "", "", "", "", "", "", "" };
        String[] tempStrings = new String[encoded.length];

        // Each entry is unmasked by XOR with a key picked by character position modulo 5,
        // restarting for every string.
        for (int n = 0; n < encoded.length; n++) {
            char[] chars = encoded[n].toCharArray();
            for (int j = 0; j < chars.length; j++) {
                int key;
                switch (j % 5) {
                    case 0:
                        key = 86;
                        break;
                    case 1:
                        key = 85;
                        break;
                    case 2:
                        key = 59;
                        break;
                    case 3:
                        key = 34;
                        break;
                    default:
                        key = 103;
                        break;
                }
                chars[j] = (char) (chars[j] ^ key);
            }
            tempStrings[n] = new String(chars).intern();
        }

        strings = tempStrings;
    }
}
