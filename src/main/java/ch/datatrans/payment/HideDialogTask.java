/*
 * Delayed runnable that closes the loading dialog if it is up and no new show request is pending.
 */
package ch.datatrans.payment;

class HideDialogTask implements Runnable {
    final LoadingIndicator owner;

    @Override
    public void run() {
        // It locks the indicator, the same lock that ShowDialogTask takes.
        synchronized (this.owner) {
            // A show call made after the hide was scheduled sets pending again, and this check
            // then keeps the dialog open.
            if (LoadingIndicator.isShown(this.owner) && !LoadingIndicator.isPending(this.owner)) {
                this.owner.dismiss();
                LoadingIndicator.setShown(this.owner, false);
            }
        }
    }

    HideDialogTask(LoadingIndicator loadingIndicator) {
        this.owner = loadingIndicator;
    }
}
