/*
 * First stage of the Samsung Pay availability check. The SDK's status callback either goes on to
 * the card request through the checker or reports the service as unavailable with the status or
 * error code.
 */
package ch.datatrans.payment;

import android.os.Bundle;

import com.samsung.android.sdk.samsungpay.v2.SpaySdk;
import com.samsung.android.sdk.samsungpay.v2.StatusListener;

/**
 * Samsung Pay's status: when it is ready, the checker goes on to ask for the cards; otherwise it is unavailable.
 */
class SamsungPayStatusCallback implements StatusListener {
    final SamsungPayAvailabilityChecker checker;
    final SamsungPayAvailabilityListener listener;

    SamsungPayStatusCallback(SamsungPayAvailabilityChecker checker, SamsungPayAvailabilityListener listener) {
        this.checker = checker;
        this.listener = listener;
    }

    @Override
    public void onSuccess(int status, Bundle data) {
        if (status == SpaySdk.SPAY_READY) {
            // Only SPAY_READY continues; the same listener is passed along, so the card stage
            // reports to it.
            SamsungPayAvailabilityChecker.requestCardInfo(checker, SamsungPayAvailabilityChecker.getContext(checker), listener);
        } else {
            // Any other status value is itself the reason given to the listener.
            listener.onSamsungPayUnavailable(status);
        }
    }

    @Override
    public void onFail(int errorCode, Bundle errorData) {
        listener.onSamsungPayUnavailable(errorCode);
    }
}
