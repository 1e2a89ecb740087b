package ch.datatrans.payment;

import ch.melrivel.payment.sdk.MelrivelEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * This class provides additional payment options for {@link PaymentProcessAndroid} processing.
 */
@SuppressWarnings("WeakerAccess")
public class PaymentOptions {

    private boolean autoSettlement = false;
    private boolean certificatePinning = false;
    private boolean skipAuthorizationCompletion;

    private SwissPassPaymentInfo swissPassPaymentInfo;
    private SwissBillingPaymentInfo swissBillingPaymentInfo;
    private ByjunoPaymentInfo byjunoPaymentInfo;
    private SamsungPayConfig samsungPayConfig;
    private GooglePayConfig googlePayConfig;
    private Customer customer;
    private String easypayTitle;
    private String easypayDescription;
    private String easypayPaymentInfo;
    private String appCallbackScheme;
    private String paysafecardMerchantClientId;
    private boolean displayShippingDetails = true;
    private MelrivelEnvironment melrivelEnvironment;
    private boolean recurringPayment = false;
    private Map<String, String> merchantProperties = new HashMap<>();

    /**
     * Default constructor
     */
    protected PaymentOptions() {
    }

    /**
     * Enables or disables certificate pinning for server communication.
     *
     * @param certPinningEnabled flag to enable cert pinning
     */
    public void setCertificatePinning(boolean certPinningEnabled) {
        certificatePinning = certPinningEnabled;
    }

    /**
     * Check if certificate pinning is enabled.
     *
     * @return true if enabled
     */
    public boolean isCertificatePinning() {
        return certificatePinning;
    }

    /**
     * Set the {@link SwissPassPaymentInfo} information.
     *
     * @param info the {@link SwissPassPaymentInfo}
     */
    public void setSwissPassPaymentInfo(SwissPassPaymentInfo info) {
        this.swissPassPaymentInfo = info;
    }

    /**
     * Get the {@link SwissPassPaymentInfo} information.
     *
     * @return the {@link SwissPassPaymentInfo}
     */
    public SwissPassPaymentInfo getSwissPassPaymentInfo() {
        return swissPassPaymentInfo;
    }

    /**
     * Set the {@link SwissBillingPaymentInfo} information.
     *
     * @param info the {@link SwissBillingPaymentInfo}
     */
    public void setSwissBillingPaymentInfo(SwissBillingPaymentInfo info) {
        this.swissBillingPaymentInfo = info;
    }

    /**
     * Get the {@link SwissBillingPaymentInfo} information.
     *
     * @return the {@link SwissBillingPaymentInfo}
     */
    public SwissBillingPaymentInfo getSwissBillingPaymentInfo() {
        return swissBillingPaymentInfo;
    }

    public void setByjunoPaymentInfo(ByjunoPaymentInfo info) {
        this.byjunoPaymentInfo = info;
    }

    public ByjunoPaymentInfo getByjunoPaymentInfo() {
        return byjunoPaymentInfo;
    }

    /**
     * Set Samsung Pay config.
     *
     * @param samsungPayConfig config
     */
    public void setSamsungPayConfig(SamsungPayConfig samsungPayConfig) {
        this.samsungPayConfig = samsungPayConfig;
    }

    /**
     * Sets the optional {@link Customer}.
     *
     * @param customer the customer to set, or <code>null</code>
     */
    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    /**
     * Returns the optional {@link Customer} specifying the customer's address
     *
     * @return the customer or <code>null</code>
     */
    public Customer getCustomer() {
        return customer;
    }

    /**
     * Set if automatic settlement is enabled.
     *
     * @param autoSettlement true if enabled
     */
    public void setAutoSettlement(boolean autoSettlement) {
        this.autoSettlement = autoSettlement;
    }

    /**
     * Get the auto settlement enabled flag.
     *
     * @return true if enabled
     */
    public boolean isAutoSettlement() {
        return autoSettlement;
    }

    /**
     * Sets the Easypay payment information.
     *
     * @param easypayPaymentInfo the payment information to set, or <code>null</code> to remove the payment information
     */
    public void setEasypayPaymentInfo(String easypayPaymentInfo) {
        this.easypayPaymentInfo = easypayPaymentInfo;
    }

    public String getEasypayPaymentInfo() {
        return easypayPaymentInfo;
    }

    /**
     * Set the Google Pay config.
     *
     * @param config the Google Pay config
     */
    public void setGooglePayConfig(GooglePayConfig config) {
        this.googlePayConfig = config;
    }

    /**
     * Get the the Google Pay config.
     *
     * @return the Google Pay config
     */
    public GooglePayConfig getGooglePayConfig() {
        return googlePayConfig;
    }

    /**
     * Sets the callback scheme to an own app deeplink or universal link.
     *
     * @param scheme an url with custom deeplink
     */
    public void setAppCallbackScheme(String scheme) {
        this.appCallbackScheme = scheme;
    }

    /**
     * Get the callback scheme to an own app deeplink or universal link.
     *
     * @return url with a deeplink scheme
     */
    public String getAppCallbackScheme() {
        return appCallbackScheme;
    }

    public void setMELRIVELEnvironment(MelrivelEnvironment environment) {
        melrivelEnvironment = environment;
    }

    public MelrivelEnvironment getMELRIVELEnvironment() {
        return melrivelEnvironment;
    }

    protected boolean isSkipAuthorizationCompletion() {
        return skipAuthorizationCompletion;
    }

    public void setSkipAuthorizationCompletion(boolean skipAuthorizationCompletion) {
        this.skipAuthorizationCompletion = skipAuthorizationCompletion;
    }

    /**
     * Set/override the Easypay title
     *
     * @param name title
     */
    public void setEasypayTitle(String name) {
        easypayTitle = name;
    }

    /**
     * Get the Easypay title
     *
     * @return title
     */
    public String getEasypayTitle() {
        return easypayTitle;
    }

    public void setEasypayDescription(String easypayDescription) {
        this.easypayDescription = easypayDescription;
    }

    public String getEasypayDescription() {
        return easypayDescription;
    }

    public void setPaysafecardMerchantClientId(String paysafecardMerchantClientId) {
        this.paysafecardMerchantClientId = paysafecardMerchantClientId;
    }

    public String getPaysafecardMerchantClientId() {
        return paysafecardMerchantClientId;
    }

    public void setDisplayShippingDetails(boolean displayShippingDetails) {
        this.displayShippingDetails = displayShippingDetails;
    }

    public boolean isDisplayShippingDetails() {
        return displayShippingDetails;
    }

    /**
     * Set if recurring payment flag is used.
     *
     * @param enabled flag true if recurring payment is enabled
     */
    public void setRecurringPayment(boolean enabled) {
        recurringPayment = enabled;
    }

    /**
     * True when recurring payment flag is enabled
     *
     * @return flag
     */
    public boolean isRecurringPayment() {
        return recurringPayment;
    }

    SamsungPayConfig getSamsungPayConfig() {
        return samsungPayConfig;
    }

    // data for particular payment methods needs a list of payment methods to go with
    boolean requiresPaymentMethods() {
        return googlePayConfig != null || samsungPayConfig != null || customer != null || byjunoPaymentInfo != null
                || swissBillingPaymentInfo != null || swissPassPaymentInfo != null;
    }

    public Map<String, String> getMerchantProperties() {
        return merchantProperties;
    }
}
