package ch.datatrans.payment;

/**
 * Runs the before-completion step if it is pending, otherwise completes the payment.
 */

class PaymentCompletionRunnable implements Runnable {

    final PaymentHost owner;

    PaymentCompletionRunnable(final PaymentHost owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (PaymentHost.isCompletionPending(owner)) {
            PaymentHost.setStateOf(owner, PaymentProcessState.BEFORE_COMPLETION);
            PaymentHost.notifyOf(owner);
            return;
        }
        PaymentHost.complete(owner);
    }
}
