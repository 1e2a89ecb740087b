package ch.datatrans.payment;

interface PaymentEventListener2 extends PaymentInputSink, PaymentOutcomeListener, PaymentStatusSink, PayPalResultListener {
}
