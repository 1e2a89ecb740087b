package ch.datatrans.payment;

/**
 * Runnable which starts the payment of its {@link PaymentHost}.
 */

class PaymentStartRunnable implements Runnable {

    final PaymentHost owner;

    PaymentStartRunnable(final PaymentHost owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        PaymentHost.start(owner);
    }
}
