package ch.datatrans.payment;

interface PaymentListener2 {
    void onError(Exception exception, String str);

    void onSuccess(String str);
}
