/*
 * Callers set the URI, headers and method, then call execute, which opens the connection, sends
 * the request, reads the whole response body into memory and returns the status; getResponseBody
 * gives that body afterwards.
 */
package app.location.net.policy;

import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * One HTTP request without a body (the request method is set by the caller): sends the headers,
 * keeps the response body and returns the status code.
 */
public class Connection {
    private static final int TIMEOUT_MS = 60000;
    private Uri uri;
    private Map<String, String> headers;
    private String method;
    private byte[] responseBody;

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    /**
     * uri and method must be set first; each call opens a new connection and overwrites the
     * previous body.
     */
    public int execute() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod(method);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            // getResponseCode is what sends the request and waits for the status line, within the
            // 60-second limits set above.
            int responseCode = connection.getResponseCode();
            // Codes from 400 up carry their body on the error stream, which may be null when the
            // server sent none, leaving an empty body.
            InputStream in = responseCode < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[1024];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                in.close();
            }
            responseBody = out.toByteArray();
            return responseCode;
        } finally {
            // In finally, so the connection is released whether reading succeeds or throws.
            connection.disconnect();
        }
    }

    public byte[] getResponseBody() {
        return responseBody;
    }
}
