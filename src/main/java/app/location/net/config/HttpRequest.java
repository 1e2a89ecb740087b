/*
 * Describes a request that is pointed at its target by a string URL or a Uri, is given headers,
 * and has body bytes written into it and read back.
 */
package app.location.net.config;

import android.net.Uri;

import java.util.Map;

public interface HttpRequest {
	int NONE = -1;
	int writeBody(byte[] data);
	void setUrl(final String url);
	void setUri(final Uri uri);
	void setHeaders(final Map<String, String> methods);
	byte[] getBody();
}
