package ch.datatrans.payment;

/**
 * The SDK identity sent with each request, and the app callback scheme that app-switch flows return to.
 */
final class PaymentConfig {
    private final String identifier;
    private final String version;
    private final String details;
    private final String appCallbackScheme;

    /**
     * The SDK's own identity; its version and details are not in the tree, so they are sent empty.
     */
    PaymentConfig(String appCallbackScheme, boolean sandbox) {
        this.identifier = PaymentConfig.class.getPackage().getName();
        this.version = "";
        this.details = "";
        this.appCallbackScheme = appCallbackScheme;
    }

    /**
     * The identity given by the server with the transaction details.
     */
    PaymentConfig(String identifier, String version, String details) {
        this.identifier = identifier;
        this.version = version;
        this.details = details;
        this.appCallbackScheme = null;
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

    String getAppCallbackScheme() {
        return appCallbackScheme;
    }
}
