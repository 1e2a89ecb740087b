// Stand-in for the Google Pay API of Play services (play-services-wallet, not served by any
// registry): the "can this user pay" request; the stand-in client answers without reading it.
package com.google.android.gms.wallet;

public final class IsReadyToPayRequest {
    private IsReadyToPayRequest() {
    }

    public static IsReadyToPayRequest fromJson(String json) {
        // The JSON is dropped here; the library keeps it.
        return new IsReadyToPayRequest();
    }
}
