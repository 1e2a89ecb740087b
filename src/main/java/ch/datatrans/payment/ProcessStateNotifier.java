/*
 * On each response, tells every state listener registered on the process that its state changed.
 * The listeners receive the process itself, and the host argument is not used.
 */
package ch.datatrans.payment;

/**
 * Forwards state changes to registered listeners
 */
class ProcessStateNotifier implements ProcessStateCallback {

    final PaymentProcessAndroid process;

    ProcessStateNotifier(PaymentProcessAndroid process) {
        this.process = process;
    }

    @Override
    public void onResponse(PaymentHost host) {
        for (IPaymentProcessStateListener listener : PaymentProcessAndroid.getStateListeners(process)) {
            listener.paymentProcessStateChanged(process);
        }
    }
}
