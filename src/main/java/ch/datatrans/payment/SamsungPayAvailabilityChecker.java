/*
 * Checks whether Samsung Pay can be used, asynchronously. isSamsungPayAvailable builds a
 * SamsungPay client from partner info and asks for its status through a SamsungPayStatusCallback
 * that holds this checker and the listener. The static accessors expose the context and config,
 * and a second step queries card info through a PaymentManager whose callback reports to the same
 * listener. The outcome arrives through these callbacks rather than as a return value.
 */
package ch.datatrans.payment;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.sdk.samsungpay.v2.PartnerInfo;
import com.samsung.android.sdk.samsungpay.v2.SamsungPay;
import com.samsung.android.sdk.samsungpay.v2.SpaySdk;
import com.samsung.android.sdk.samsungpay.v2.payment.PaymentManager;

/**
 * Class checks if samsung pay is available for use.
 */
public class SamsungPayAvailabilityChecker {

    private final boolean sandboxEnabled;
    private final SamsungPayConfig config;
    private final Context context;

    public SamsungPayAvailabilityChecker(Context context, SamsungPayConfig config, boolean sandboxEnabled) {
        this.context = context;
        this.config = config;
        this.sandboxEnabled = sandboxEnabled;
    }

    /**
     * Returns at once; the answer comes later through the status callback.
     */
    public void isSamsungPayAvailable(final SamsungPayAvailabilityListener listener) {

        final SamsungPay samsungPay = new SamsungPay(context, createPartnerInfo());

        samsungPay.getSamsungPayStatus(new SamsungPayStatusCallback(this, listener));

    }

    /**
     * The service id depends on the sandbox flag given at construction. Both the status and
     * card-info requests use this, so they target the same service.
     */
    private PartnerInfo createPartnerInfo() {
        Bundle bundle = new Bundle();
        bundle.putString(messages, SpaySdk.ServiceType.INAPP_PAYMENT.toString());
        return new PartnerInfo(config.getServiceId(sandboxEnabled), bundle);
    }

    /**
     * Uses the context argument rather than the field. The bundle stays empty, so no request
     * options are passed.
     */
    private void queryCardInfo(Context context, final SamsungPayAvailabilityListener listener) {
        Bundle bundle = new Bundle();

        PaymentManager manager = new PaymentManager(context, createPartnerInfo());
        manager.requestCardInfo(bundle, new SamsungPayCardInfoCallback(this, listener));
    }

    // accessors for the status callbacks
    static Context getContext(SamsungPayAvailabilityChecker checker) {
        return checker.context;
    }

    static SamsungPayConfig getConfig(SamsungPayAvailabilityChecker checker) {
        return checker.config;
    }

    /**
     * Static bridge to the private card-info query; the listener given here is handed to the
     * card-info callback.
     */
    static void requestCardInfo(SamsungPayAvailabilityChecker checker, Context context, SamsungPayAvailabilityListener listener) {
        checker.queryCardInfo(context, listener);
    }

    private static final String messages = decode("");

    /** Reverses the XOR obfuscation of a string literal. */
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int position = 0;
        do {
            int keyIndex = position % 5;
            chars[position] = (char) (chars[position] ^ (keyIndex == 0 ? 27 : keyIndex == 1 ? 56 : keyIndex == 2 ? 116 : keyIndex == 3 ? 3 : 114));
            position++;
        } while (position < chars.length);
        return new String(chars).intern();
    }
}
