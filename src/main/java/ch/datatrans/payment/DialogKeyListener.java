/*
 * Installed on a dialog, it sees every key press there; keys other than back are passed on, and
 * back is always consumed, so a dialog that can't cancel just ignores it.
 */
package ch.datatrans.payment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * The back key on the network error dialog: it cancels the payment when the dialog can cancel, otherwise it does nothing.
 */
class DialogKeyListener implements DialogInterface.OnKeyListener {
    final PaymentHost owner;
    final boolean cancellable;
    final Dialog dialog;

    DialogKeyListener(PaymentHost owner, boolean cancellable, Dialog dialog) {
        this.owner = owner;
        this.cancellable = cancellable;
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // Only the key release acts, so one press with its down and up events cancels once; the
        // dialog is dismissed before the owner is told.
        if (cancellable && event.getAction() == KeyEvent.ACTION_UP) {
            dialog.dismiss();
            owner.cancel();
        }
        return true;
    }
}
