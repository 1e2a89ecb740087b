/*
 * Hosts the payment web view in a full-screen dialog tied to an activity, and turns the back key
 * into a cancellation reported to its listener.
 */
package ch.datatrans.payment;

import android.app.Activity;
import android.app.Dialog;

/**
 * The full-screen dialog that shows the payment web view when the app gave no container; leaving it cancels.
 */
class PaymentDialog extends Dialog {
    private final DialogListener listener;

    PaymentDialog(DisplayContext displayContext, Activity activity, int themeResId, DialogListener listener) {
        super(activity, themeResId);
        this.listener = listener;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default handling, which cancels the dialog if it is cancelable, so the
        // listener hears of it as the dialog goes away.
        listener.onCancel();
    }
}
