/*
 * Runnable posted to the main thread that hands the state machine's web view to its display
 * context, then clears the stored web view and its client.
 */
package ch.datatrans.payment;

class DismissWebViewTask implements Runnable {
    final PaymentStateMachine owner;

    @Override
    public void run() {
        PaymentStateMachine.getDisplayContext(this.owner).displayView(PaymentStateMachine.getWebView(this.owner));
        // Both fields are cleared only after the display call, so that call still receives the
        // current view.
        PaymentStateMachine.setWebViewClient(this.owner, null);
        PaymentStateMachine.setWebView(this.owner, null);
    }

    DismissWebViewTask(PaymentStateMachine paymentStateMachine) {
        this.owner = paymentStateMachine;
    }
}
