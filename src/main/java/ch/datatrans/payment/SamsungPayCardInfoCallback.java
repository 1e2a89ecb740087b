/*
 * Second stage of the Samsung Pay availability check. The Samsung Pay SDK calls it with the card
 * list, and it turns the list or a failure into a single callback on the availability listener.
 */
package ch.datatrans.payment;

import android.os.Bundle;

import com.samsung.android.sdk.samsungpay.v2.SpaySdk;
import com.samsung.android.sdk.samsungpay.v2.payment.CardInfo;
import com.samsung.android.sdk.samsungpay.v2.payment.PaymentManager;

import java.util.List;

/**
 * Samsung Pay's cards: it is available when it holds at least one card.
 */
class SamsungPayCardInfoCallback implements PaymentManager.CardInfoListener {
    final SamsungPayAvailabilityChecker checker;
    final SamsungPayAvailabilityListener listener;

    SamsungPayCardInfoCallback(SamsungPayAvailabilityChecker checker, SamsungPayAvailabilityListener listener) {
        this.checker = checker;
        this.listener = listener;
    }

    @Override
    public void onResult(List<CardInfo> cards) {
        // A null or empty list counts as not ready, so the listener gets SPAY_NOT_READY instead of
        // an error code.
        if (cards != null && !cards.isEmpty()) {
            listener.onSamsungPayAvailable();
        } else {
            listener.onSamsungPayUnavailable(SpaySdk.SPAY_NOT_READY);
        }
    }

    @Override
    public void onFailure(int errorCode, Bundle errorData) {
        // Passes the SDK's error code through; errorData is not forwarded.
        listener.onSamsungPayUnavailable(errorCode);
    }
}
