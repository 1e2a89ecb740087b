package ch.datatrans.payment;

import java.util.HashMap;
import java.util.Map;

class PaymentSession2 extends NamedPaymentBase
{
	private String signature;
    private Map<String, String> extraParams;
    private Payment payment;
    private AliasPaymentMethod aliasMethod;
    private String merchantId;
    private String transactionId;
    private String returnUrl;

    Map<String, String> getExtraParams()
    {
        return extraParams;
    }

    void setExtraParams(Map<String, String> extraParams)
    {
        this.extraParams = extraParams;
    }

    String getSignature()
    {
        return signature;
    }

    PaymentSession2(String name, Payment payment, AliasPaymentMethod aliasMethod)
    {
        super(name);
        this.payment = payment;
        this.aliasMethod = aliasMethod;
        extraParams = new HashMap<>();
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
