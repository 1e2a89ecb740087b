/*
 * Runnable that makes the owner's PaymentWebViewClient handle a timeout as if its WebView had
 * failed with ERROR_TIMEOUT. Any exception thrown while doing so is caught and logged with
 * STRINGS[1], so run never throws.
 */
package ch.datatrans.payment;

import android.webkit.WebViewClient;

class ErrorReportTask implements Runnable {
    private static final String[] STRINGS = {
            decode(""), decode("")
    };

    final WebViewHolder owner;

    /**
     * Decodes an XOR-obfuscated string literal.
     */
    private static String decode(String s) {
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            int key;
            // Same five-slot XOR cycle, here with keys 1, 125, 82, 25, 66; for example index 4
            // uses key 66.
            switch (i % 5) {
                case 0:
                    key = 1;
                    break;
                case 1:
                    key = 125;
                    break;
                case 2:
                    key = 82;
                    break;
                case 3:
                    key = 25;
                    break;
                default:
                    key = 66;
                    break;
            }
            cs[i] = (char) (cs[i] ^ key);
        }
        return new String(cs).intern();
    }

    @Override
    public void run() {
        try {
            // The WebView comes from the client itself through PaymentWebViewClient.getWebView;
            // STRINGS[0] is passed as the description and the failing URL argument is empty.
            owner.webViewClient.onReceivedError(PaymentWebViewClient.getWebView(owner.webViewClient), WebViewClient.ERROR_TIMEOUT, STRINGS[0], "");
        } catch (Exception e) {
            DebugLog.logError(STRINGS[1], e);
        }
    }

    ErrorReportTask(WebViewHolder owner) {
        this.owner = owner;
    }
}
