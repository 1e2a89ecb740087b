/*
 * Turns a yes/no Google Pay availability answer into a PaymentMethodCallback call for the one
 * PaymentMethod given at construction. On true it logs one table message and reports the method
 * available; on false it logs the other message and reports it unavailable. The
 * PaymentResultHandler is stored alongside the callback and method.
 */
package ch.datatrans.payment;

/**
 * Reports the Google Pay availability of a payment method to the {@link PaymentMethodCallback}.
 */

class GooglePayAvailabilityHandler implements GooglePayAvailabilityListener {

    private static final String[] strings;

    // decodes the obfuscated string constants
    static {
        String[] encoded = {"", ""};
        String[] decoded = new String[encoded.length];
        for (int n = 0; n < encoded.length; n++) {
            char[] chars = encoded[n].toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int key;
                switch (i % 5) {
                    case 0:
                        key = 75;
                        break;
                    case 1:
                        key = 28;
                        break;
                    case 2:
                        key = 35;
                        break;
                    case 3:
                        key = 107;
                        break;
                    default:
                        key = 57;
                        break;
                }
                chars[i] ^= key;
            }
            decoded[n] = new String(chars).intern();
        }
        strings = decoded;
    }

    final PaymentResultHandler resultHandler;
    final PaymentMethodCallback methodCallback;
    final PaymentMethod method;

    @Override
    public void onGooglePayAvailable(final boolean isAvailable) {
        if (isAvailable) {
            DebugLog.log(strings[0]);
            methodCallback.onAvailable(method);
        } else {
            DebugLog.log(strings[1]);
            // -1 is the reason code sent with every unavailable report from this handler; no other
            // reason value is produced here.
            methodCallback.onUnavailable(method, -1);
        }
    }

    GooglePayAvailabilityHandler(final PaymentResultHandler resultHandler,
                                 final PaymentMethodCallback methodCallback,
                                 final PaymentMethod method) {
        this.resultHandler = resultHandler;
        this.methodCallback = methodCallback;
        this.method = method;
    }
}
