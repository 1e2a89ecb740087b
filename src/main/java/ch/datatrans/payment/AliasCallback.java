package ch.datatrans.payment;

interface AliasCallback extends PaymentInputSink, PaymentOutputSink {
    void onAliasCreated(String str, AliasPaymentMethodCreditCard aliasPaymentMethodCreditCard);
}
