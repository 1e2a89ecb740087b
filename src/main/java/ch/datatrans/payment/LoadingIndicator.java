/*
 * Reference-counted progress dialog for an activity, driven through a Handler. The first show
 * after a hide posts ShowDialogTask, and later shows only raise a counter. A hide resets the
 * counter and posts HideDialogTask after a delay. The pending and shown flags, read and written
 * under the instance lock, let the two tasks decide whether to act, and show and hide are ignored
 * when the activity is judged no longer alive.
 */
package ch.datatrans.payment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Handler;

final class LoadingIndicator {
    /**
     * Used only as the delay in milliseconds before the hide task runs.
     */
    private static final long SHOW_DELAY_MILLIS = 300;
    private final Activity activity;
    private ProgressDialog dialog;
    private Runnable hideRunnable = new HideDialogTask(this);
    private final CharSequence message;
    /**
     * Set by a show request and cleared by a hide or dismiss; the show task acts only when it is
     * true, and the hide task only when it is false.
     */
    private boolean pending;
    private boolean shown;
    /**
     * Show calls since the last hide; work is posted only when this goes from 0 to 1.
     */
    private int showCount;
    private Handler handler;
    private Runnable showRunnable = new ShowDialogTask(this);

    LoadingIndicator(Activity activity, CharSequence message) {
        this.message = message;
        this.activity = activity;
        // The no-argument Handler binds to the constructing thread's Looper, so the indicator must
        // be created on a looper thread.
        this.handler = new Handler();
    }

    /**
     * Closes an existing dialog and clears pending, but leaves shown as it is.
     */
    synchronized void dismiss() {
        if (this.dialog != null) {
            this.pending = false;
            this.dialog.dismiss();
        }
    }

    /**
     * One hide resets the count however many shows came before, so calls are not balanced pairs.
     * Example: show, show, hide takes the count 1, 2, then 0 and posts one hide task after 300 ms.
     * A hide with the count at 0 posts nothing.
     */
    private synchronized void scheduleHide() {
        if (this.showCount > 0) {
            this.showCount = 0;
            this.pending = false;
            this.handler.postDelayed(this.hideRunnable, SHOW_DELAY_MILLIS);
        }
    }

    void start() {
        show();
    }

    void stop() {
        hide();
    }

    void reset() {
        hide();
    }

    boolean isAlive() {
        return isActivityAlive();
    }

    void show() {
        if (isActivityAlive()) {
            scheduleShow();
        }
    }

    private void showDialog(Context context, CharSequence message) {
        this.dialog = new ProgressDialog(context);
        this.dialog.setIndeterminate(true);
        this.dialog.setMessage(message);
        this.dialog.setCancelable(false);
        this.dialog.show();
    }

    private boolean isActivityAlive() {
        boolean result;
        // isDestroyed exists only from API level 17, so older devices use just the finishing and
        // configuration checks.
        if (Build.VERSION.SDK_INT >= 17) {
            result = this.activity.isDestroyed();
            if (PaymentMethodType.mode != 0) {
                result = this.activity.isChangingConfigurations() || this.activity.isFinishing();
            }
        } else {
            result = this.activity.isChangingConfigurations() || this.activity.isFinishing();
        }
        return !result;
    }

    private synchronized void scheduleShow() {
        // Removing a queued hide lets a show within the 300 ms window keep the dialog open without
        // flicker.
        this.handler.removeCallbacks(this.hideRunnable);
        if (this.showCount == 0) {
            this.pending = true;
            this.handler.post(this.showRunnable);
        }
        this.showCount++;
    }

    static void showDialogOf(LoadingIndicator loadingIndicator, Context context, CharSequence message) {
        loadingIndicator.showDialog(context, message);
    }

    static CharSequence getMessage(LoadingIndicator loadingIndicator) {
        return loadingIndicator.message;
    }

    static Activity getActivity(LoadingIndicator loadingIndicator) {
        return loadingIndicator.activity;
    }

    static boolean setShown(LoadingIndicator loadingIndicator, boolean shown) {
        loadingIndicator.shown = shown;
        return shown;
    }

    void hide() {
        if (isActivityAlive()) {
            scheduleHide();
        }
    }

    static boolean isPending(LoadingIndicator loadingIndicator) {
        return loadingIndicator.pending;
    }

    static boolean isShown(LoadingIndicator loadingIndicator) {
        return loadingIndicator.shown;
    }
}
