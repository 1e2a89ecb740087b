package ch.datatrans.payment;

public interface GooglePayAvailabilityListener {
    /** Called with the result of the Google Pay availability check. */
    void onGooglePayAvailable(boolean available);
}
