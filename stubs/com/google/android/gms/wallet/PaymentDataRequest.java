// Stand-in for the Google Pay API of Play services (play-services-wallet, not served by any
// registry): the payment sheet request; the stand-in client answers without reading it.
package com.google.android.gms.wallet;

public final class PaymentDataRequest {
    private PaymentDataRequest() {
    }

    public static PaymentDataRequest fromJson(String json) {
        // The JSON is dropped here; the library keeps it.
        return new PaymentDataRequest();
    }
}
