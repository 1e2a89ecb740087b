package ch.datatrans.payment;

interface PaymentOutcomeListener {
    void onError(Exception exception, String str);

    void onSuccess(String str);
}
