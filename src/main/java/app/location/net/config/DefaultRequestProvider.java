/*
 * Supplies HTTP requests by giving out a new HttpsPostClient on every createRequest call, so no
 * two callers share a request object.
 */
package app.location.net.config;

import app.location.net.HttpsPostClient;

public class DefaultRequestProvider implements RequestProvider {

	public static boolean enabled;

	@Override
	public HttpRequest createRequest() {
		return new HttpsPostClient();
	}

	static final String tag = DefaultRequestProvider.class.getSimpleName();
}
