/*
 * An immutable triple of identifier, version and details, set either from this SDK itself or from
 * what the server returned with a transaction.
 */
package ch.datatrans.payment;

/**
 * The SDK identity sent with each request.
 */
final class PaymentConfig {
    private final String identifier;
    private final String version;
    private final String details;

    /**
     * The SDK's own identity; its version and details are not in the tree, so they are sent empty.
     */
    PaymentConfig(String appCallbackScheme, boolean sandbox) {
        // Taken from this class's package, so it follows the package if the class moves.
        this.identifier = PaymentConfig.class.getPackage().getName();
        this.version = "";
        this.details = "";
    }

    /**
     * The identity given by the server with the transaction details.
     */
    PaymentConfig(String identifier, String version, String details) {
        // Stored as given without checks, so any of the three may be null.
        this.identifier = identifier;
        this.version = version;
        this.details = details;
    }

    String getIdentifier() {
        return identifier;
    }

    String getVersion() {
        return version;
    }

    String getDetails() {
        return details;
    }
}
