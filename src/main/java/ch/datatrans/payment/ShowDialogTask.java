/*
 * Runnable posted by the loading indicator that creates and shows the progress dialog only while a
 * show is still pending and the dialog is not already up, then marks it shown.
 */
package ch.datatrans.payment;

class ShowDialogTask implements Runnable {
    final LoadingIndicator owner;

    @Override
    public void run() {
        // It locks the same indicator as HideDialogTask, so the two tasks cannot interleave their
        // flag checks.
        synchronized (this.owner) {
            // A hide that runs before this task clears pending, so the dialog is never created for
            // that show.
            if (LoadingIndicator.isPending(this.owner) && !LoadingIndicator.isShown(this.owner)) {
                LoadingIndicator.showDialogOf(this.owner, LoadingIndicator.getActivity(this.owner), LoadingIndicator.getMessage(this.owner));
                LoadingIndicator.setShown(this.owner, true);
            }
        }
    }

    ShowDialogTask(LoadingIndicator loadingIndicator) {
        this.owner = loadingIndicator;
    }
}
