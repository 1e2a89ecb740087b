/*
 * Dialog click handler that cancels its PaymentHost whichever button was pressed, since the which
 * argument is ignored.
 */
package ch.datatrans.payment;

import android.content.DialogInterface;

class ButtonClickListener implements DialogInterface.OnClickListener {
    final PaymentHost owner;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.cancel();
    }

    ButtonClickListener(PaymentHost owner) {
        this.owner = owner;
    }
}
