/*
 * Timer task that runs on the timer's thread and only posts an ErrorReportTask to the client's
 * handler, so the report itself runs on that handler's thread.
 */
package ch.datatrans.payment;

import java.util.TimerTask;

/**
 * Fires when a page of the web view took too long to load, and reports it as a timeout on the main thread.
 */
class WebViewHolder extends TimerTask {
    final PaymentWebViewClient webViewClient;

    WebViewHolder(PaymentWebViewClient webViewClient) {
        this.webViewClient = webViewClient;
    }

    @Override
    public void run() {
        PaymentWebViewClient.getHandler(webViewClient).post(new ErrorReportTask(this));
    }
}
