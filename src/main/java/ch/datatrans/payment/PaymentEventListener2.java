package ch.datatrans.payment;

interface PaymentEventListener2 extends PaymentInputSink, PaymentListener2, PaymentStatusSink, PaymentResultListener2 {
}
