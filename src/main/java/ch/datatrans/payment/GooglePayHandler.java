/*
 * Each URL is parsed once to read its status, and the listener gets exactly one callback for each
 * URL that carries a status.
 */
package ch.datatrans.payment;

import android.net.Uri;

/**
 * Takes the return URL of a payment page (in the web view, or the app-switch deeplink) and reports its status
 * parameter: "success" as a {@link PaymentResult}, "cancel" as a cancel, anything else as an error.
 */
class GooglePayHandler implements PaymentHandler {
    private final PaymentEventSink listener;

    GooglePayHandler(PaymentConfig config, PaymentEventSink listener) {
        this.listener = listener;
    }

    @Override
    public boolean canHandle(String url) {
        Uri uri = Uri.parse(url);
        String status = uri.getQueryParameter("status");
        // No status means this is not a return URL, so false leaves the URL to the caller.
        if (status == null) {
            return false;
        }
        PaymentResult result = new PaymentResult(uri);
        if (status.equals("success")) {
            listener.onResult(result);
        } else if (isCancelUrl(url)) {
            listener.onCancel();
        } else {
            // An error URL such as ?status=failed&errorCode=7&errorMessage=x yields code 7;
            // without errorCode the code is -1, and the reference and method type come from the
            // PaymentResult built from the same URL.
            String code = uri.getQueryParameter("errorCode");
            listener.onError(new BusinessException(uri.getQueryParameter("errorMessage"), code == null ? -1 : Integer.parseInt(code),
                    PaymentMethodType.fromCode(result.getPaymentMethodCode()), result.getReference()), result.getReference());
        }
        return true;
    }

    @Override
    public boolean isCancelUrl(String url) {
        return "cancel".equals(Uri.parse(url).getQueryParameter("status"));
    }
}
