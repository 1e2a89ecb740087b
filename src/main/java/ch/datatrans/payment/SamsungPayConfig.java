/*
 * Immutable settings the app supplies for the Samsung Pay flow; a test flag chooses which of the
 * two service ids is used.
 */
package ch.datatrans.payment;

import java.util.List;

/**
 * Samsung Pay configuration: the service ids registered with Samsung for production and test, the merchant name shown
 * on the payment sheet and the card networks accepted.
 */
public class SamsungPayConfig {
    private final String serviceId;
    private final String testServiceId;
    private final String merchantName;
    private final List<PaymentMethodType> supportedNetworks;

    /**
     * The network list is stored as given, so later changes the caller makes to it show through
     * getSupportedNetworks.
     */
    public SamsungPayConfig(String serviceId, String testServiceId, String merchantName, List<PaymentMethodType> supportedNetworks) {
        this.serviceId = serviceId;
        this.testServiceId = testServiceId;
        this.merchantName = merchantName;
        this.supportedNetworks = supportedNetworks;
    }

    String getServiceId(boolean test) {
        // true picks the test id, false the production id.
        return test ? testServiceId : serviceId;
    }

    String getMerchantName() {
        return merchantName;
    }

    List<PaymentMethodType> getSupportedNetworks() {
        return supportedNetworks;
    }
}
