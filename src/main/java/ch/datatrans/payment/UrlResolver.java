/*
 * Picks one of two three-entry tables at construction: index 0 is the payment page, 1 the alias
 * page and 2 the request endpoint. The secret is set and cleared under the object's lock.
 */
package ch.datatrans.payment;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * The URLs of the payment server, for production or test: the payment page, the alias authorization page and the
 * server API. The hosts are among the SDK's hidden strings and none is in the tree, so they stand empty here: every
 * request then fails with a malformed URL. The secret kept in the app's preferences is held for the session.
 */
final class UrlResolver {
    private static final String[] PRODUCTION = {"", "", ""};
    private static final String[] TEST = {"", "", ""};

    private final String[] urls;
    private String secret;

    UrlResolver(boolean testMode) {
        // The choice is fixed for the resolver's lifetime, and all instances share both arrays.
        this.urls = testMode ? TEST : PRODUCTION;
    }

    synchronized void update(String secret) {
        this.secret = secret;
    }

    synchronized void reset() {
        this.secret = null;
    }

    /**
     * @return the payment page, or the page for a payment with an alias
     */
    String getUrl(boolean alias) {
        // true gives the same entry as getAliasUrl.
        return alias ? urls[1] : urls[0];
    }

    String getAliasUrl() {
        return urls[1];
    }

    URL getRequestUrl() throws MalformedURLException {
        // Throws MalformedURLException for an entry that is not a valid absolute URL, and the
        // caller has to handle it.
        return new URL(urls[2]);
    }
}
