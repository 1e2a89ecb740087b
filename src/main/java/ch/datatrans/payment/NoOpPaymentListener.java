package ch.datatrans.payment;

/**
 * Empty implementation of {@link PaymentResultListener}
 */

class NoOpPaymentListener implements PaymentResultListener {

    final PaymentHost owner;

    NoOpPaymentListener(final PaymentHost owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure() {
        // do nothing
    }

    @Override
    public void onSuccess() {
        // do nothing
    }
}
