/*
 * Runnable that sends one event value through the location collector. It puts the value into a
 * one-entry map under a fixed key, then starts the collector with the context, an unknown platform
 * and the app version. It clears the collector right after start returns, on the same thread.
 */
package ch.datatrans.payment;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.location.LocationCollector;
import app.location.Platform;

final class SendAnalyticsTask implements Runnable {
    /**
     * Key for the single map entry, set once in the static block below.
     */
    private static final String mapKey;
    final String eventValue;
    final Context context;

    static {
        // decodes the obfuscated string constant
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        if (length <= 1 || length > index) {
            do {
                int position = index;
                while (true) {
                    char ch = chars[index];
                    int keyIndex = position % 5;
                    // Each character is XORed with one of five fixed values, picked by its
                    // position modulo 5.
                    chars[index] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 120 : 60 : 26 : 42 : 39));
                    position++;
                    if (length != 0) {
                        break;
                    }
                    index = length;
                }
                index = position;
            } while (length > index);
        }
        mapKey = new String(chars).intern();
    }

    @Override
    public void run() {
        // A new map is built on each run, so the map itself holds nothing from earlier runs.
        Map<String, Object> eventMap = new HashMap<>();
        eventMap.put(mapKey, this.eventValue);
        // The collector is a shared singleton, so start and clear act on the same instance.
        LocationCollector.getInstance().start(this.context, Platform.UNKNOWN, PayPalPaymentFlow.getAppVersion(this.context), eventMap);
        LocationCollector.getInstance().clear();
    }

    SendAnalyticsTask(String eventValue, Context context) {
        this.eventValue = eventValue;
        this.context = context;
    }
}
