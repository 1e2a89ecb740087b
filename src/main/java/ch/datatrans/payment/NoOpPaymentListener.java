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
    public void onCancelled() {
        // do nothing
    }

    @Override
    public void onFinished() {
        // do nothing
    }
}
