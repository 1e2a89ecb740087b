package ch.datatrans.payment;

interface PaymentEventListener2 extends PaymentInputSink, PaymentOutputSink, PaymentStatusSink, PaymentResultListener2 {
}
