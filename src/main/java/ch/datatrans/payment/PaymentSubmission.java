/*
 * Carries the state machine, setup data and encoded request to a PaymentPostTask, and posts that
 * task to the main looper's queue. This keeps web view work on the UI thread whichever thread runs
 * this object.
 */
package ch.datatrans.payment;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts a payment request into the web view, on the main thread.
 */
class PaymentSubmission implements Runnable {
    final PaymentStateMachine stateMachine;
    final String setupData;
    final int setupExtras;
    final EncodedBody request;

    PaymentSubmission(PaymentStateMachine stateMachine, String setupData, int setupExtras, EncodedBody request) {
        this.stateMachine = stateMachine;
        this.setupData = setupData;
        this.setupExtras = setupExtras;
        this.request = request;
    }

    @Override
    public void run() {
        // Returns at once; the task runs later, after the messages already queued on the main
        // thread.
        new Handler(Looper.getMainLooper()).post(new PaymentPostTask(this));
    }
}
