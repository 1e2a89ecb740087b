package ch.datatrans.payment;

interface PaymentCallback2 {
    void onResponse(PaymentHost paymentHost);
}
