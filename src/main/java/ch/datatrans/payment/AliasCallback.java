package ch.datatrans.payment;

interface AliasCallback extends PaymentInputSink, PaymentListener2 {
    void onAliasCreated(String str, AliasPaymentMethodCreditCard aliasPaymentMethodCreditCard);
}
