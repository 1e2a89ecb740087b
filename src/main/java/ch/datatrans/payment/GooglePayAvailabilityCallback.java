/*
 * Adapts a Play services task that completes with a Boolean into a call on
 * GooglePayAvailabilityChecker, keeping the checker and listener given at construction so the
 * static deliverAvailability method receives both together with the finished task.
 */
package ch.datatrans.payment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Forwards the result of the Google Pay availability task to the checker
 */

class GooglePayAvailabilityCallback implements OnCompleteListener<Boolean> {

    final GooglePayAvailabilityChecker checker;
    final GooglePayAvailabilityListener listener;

    GooglePayAvailabilityCallback(final GooglePayAvailabilityChecker checker,
                                  final GooglePayAvailabilityListener listener) {
        this.checker = checker;
        this.listener = listener;
    }

    @Override
    public void onComplete(final Task<Boolean> task) {
        GooglePayAvailabilityChecker.deliverAvailability(checker, task, listener);
    }
}
