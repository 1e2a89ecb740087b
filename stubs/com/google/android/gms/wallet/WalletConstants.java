// Stand-in for the Google Pay API of Play services (play-services-wallet, not served by any
// registry): the environments a payments client talks to.
package com.google.android.gms.wallet;

public final class WalletConstants {
    public static final int ENVIRONMENT_PRODUCTION = 1;
    public static final int ENVIRONMENT_TEST = 3;

    private WalletConstants() {
    }
}
