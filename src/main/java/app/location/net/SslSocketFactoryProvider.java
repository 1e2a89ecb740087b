/*
 * Lazily builds one factory on the first request and hands the same object to every caller
 * afterwards.
 */
package app.location.net;

import app.pinning.PinnedSocketFactory;

import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

/**
 * The shared SSL socket factory of the reporting requests, with the platform's default trust.
 */
public class SslSocketFactoryProvider extends PinnedSocketFactory {
    private static SslSocketFactoryProvider instance;

    private SslSocketFactoryProvider() throws NoSuchAlgorithmException, KeyManagementException {
        // A null trust manager array makes the parent fall back to the platform's default trust
        // managers.
        super(null);
    }

    public static synchronized SslSocketFactoryProvider getInstance() {
        if (instance == null) {
            try {
                instance = new SslSocketFactoryProvider();
            } catch (GeneralSecurityException e) {
                // Security failures become an unchecked error; instance stays null, so the next
                // call tries again.
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }
}
