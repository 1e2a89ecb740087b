/*
 * Holds what an alias payment authorization needs: the payment and alias given at construction,
 * the ids and return URL set later, and one map of extra request parameters. The optional settings
 * all write into that map, so a later write to the same key replaces an earlier one.
 */
package ch.datatrans.payment;

import java.util.HashMap;
import java.util.Map;

class AliasAuthorizationRequest extends NamedPaymentBase
{
	private String signature;
    private Map<String, String> extraParams;
    private Payment payment;
    private AliasPaymentMethod aliasMethod;
    private String merchantId;
    private String transactionId;
    private String returnUrl;

    /**
     * Returns the live map, not a copy, so changes the caller makes show up in the request.
     */
    Map<String, String> getExtraParams()
    {
        return extraParams;
    }

    void setExtraParams(Map<String, String> extraParams)
    {
        // Replaces the map wholesale: parameters put in earlier are dropped and later setters
        // write into the new map, which must not be null.
        this.extraParams = extraParams;
    }

    String getSignature()
    {
        return signature;
    }

    AliasAuthorizationRequest(String name, Payment payment, AliasPaymentMethod aliasMethod)
    {
        super(name);
        this.payment = payment;
        this.aliasMethod = aliasMethod;
        extraParams = new HashMap<>();
    }

    // the settlement mode, merchant properties, app callback scheme and Easypay info go with the request's parameters
    void setAutoSettlement(String value)
    {
        extraParams.put("autoSettlement", value);
    }

    void setMerchantProperties(Map<String, String> merchantProperties)
    {
        // Merchant properties go in under their own names and overwrite matching keys such as
        // autoSettlement; a null map throws NullPointerException.
        extraParams.putAll(merchantProperties);
    }

    void setAppCallbackScheme(String value)
    {
        extraParams.put("appCallbackScheme", value);
    }

    void setEasypayPaymentInfo(String value)
    {
        extraParams.put("easypayPaymentInfo", value);
    }

    void setSignature(String signature)
    {
	    this.signature = signature;
    }

    void setTransactionId(String value)
    {
        transactionId = value;
    }

    void setReturnUrl(String value)
    {
        returnUrl = value;
    }

    void setMerchantId(String value)
    {
        merchantId = value;
    }

    String getMerchantId()
    {
        return merchantId;
    }

    String getReturnUrl()
    {
        return returnUrl;
    }

    Payment getPayment()
    {
        return payment;
    }

    AliasPaymentMethod getAliasMethod()
    {
        return aliasMethod;
    }

    String getTransactionId()
    {
        return transactionId;
    }
}
