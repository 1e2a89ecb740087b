package ch.datatrans.payment;

/**
 * Receives the result of a Samsung Pay availability check.
 */

public interface SamsungPayAvailabilityListener {
    void onSamsungPayAvailable();

    void onSamsungPayUnavailable(int errorCode);
}
