/*
 * Sends authorization requests to a PaymentClient and reports the outcome to a
 * PaymentOutcomeListener, showing a loading indicator around the call. authorizePayment wraps a
 * Payment into a PaymentAuthorizationRequest. authorizeAlias builds an AliasAuthorizationRequest
 * with a settlement mode, merchant properties, return URL and method-specific extras. Both paths
 * call gateway.authorize synchronously and turn any exception into onError with a transaction id.
 * The options object supplies settlement flags, merchant properties and Easypay data at the moment
 * each request is built.
 */
package ch.datatrans.payment;

import android.content.Context;

import app.location.LocationCollector;

class PaymentProcessor {
    /**
     * Entries 0, 1 and 2 are the settlement values that buildRequest chooses between.
     */
    private static final String[] STRINGS;
    private final PaymentClient gateway;
    private final PaymentOutcomeListener listener;
    private final LoadingIndicator indicator;
    private PaymentOptions options;

    // Decodes the class's string table.
    static {
        // Three slots: stage -1 fills slot 0, stage 0 fills slot 1, and stage 1 fills slot 2 and
        // publishes the table.
        String[] strings = new String[3];
        String encoded = "";
        int stage = -1;
        int slot = 0;
        outer: while (true) {
            char[] chars = encoded.toCharArray();
            int length;
            int count = length = chars.length;
            int pos = 0;
            int pending;
            if (count <= 1) {
                pending = 1;
            } else {
                pending = 0;
            }
            while (true) {
                if (pending != 0) {
                    int next = pos;
                    while (true) {
                        char ch = chars[pos];
                        int keyIndex = next % 5;
                        // Each char is XORed with one of five values chosen by its index modulo 5.
                        chars[pos] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 55 : 39 : 85 : 59 : 102));
                        next++;
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    pos = next;
                    pending = 0;
                    continue;
                }
                if (length <= pos) {
                    String decoded = new String(chars).intern();
                    if (stage != 0) {
                        if (stage == 1) {
                            strings[slot] = decoded;
                            STRINGS = strings;
                            break outer;
                        }
                        strings[slot] = decoded;
                        encoded = "";
                        stage = 0;
                        slot = 1;
                    } else {
                        strings[slot] = decoded;
                        encoded = "";
                        stage = 1;
                        slot = 2;
                    }
                    break;
                }
                pending = 1;
            }
        }
    }

    PaymentProcessor(PaymentClient gateway, LoadingIndicator indicator, PaymentOptions options, PaymentOutcomeListener listener) {
        this.gateway = gateway;
        this.indicator = indicator;
        this.options = options;
        this.listener = listener;
    }

    void authorizePayment(String transactionId, Payment payment) {
        // The settlement flag is taken from the options here; authorize then adds the merchant
        // properties.
        authorize(new PaymentAuthorizationRequest(transactionId, payment.getTransactionId(), payment.getCurrency(), this.options.isAutoSettlement()));
    }

    void authorize(PaymentAuthorizationRequest request) {
        try {
            request.setMerchantProperties(this.options.getMerchantProperties());
            // hide is reached only when authorize returns; if it throws, control jumps to the
            // catch block, which does not hide the indicator.
            this.indicator.show();
            PaymentResponse result = this.gateway.authorize(request);
            this.indicator.hide();
            this.listener.onSuccess(result.getTransactionId());
        } catch (Exception e) {
            // Errors are reported with the request's transaction id.
            this.listener.onError(e, request.getTransactionId());
        }
    }

    void authorizeAlias(Context context, AliasPaymentMethod paymentMethod, String transactionId, Payment payment, String state) {
        try {
            this.indicator.show();
            // The request is built after the indicator is shown, so failures while building,
            // including the PayPal setup, also end in onError.
            AliasAuthorizationRequest authorizationRequest = buildRequest(context, paymentMethod, transactionId, payment, state);
            PaymentResponse result = this.gateway.authorize(authorizationRequest);
            this.indicator.hide();
            this.listener.onSuccess(result.getTransactionId());
        } catch (Exception e) {
            this.listener.onError(e, transactionId);
        }
    }

    private AliasAuthorizationRequest buildRequest(Context context, AliasPaymentMethod paymentMethod, String transactionId, Payment payment, String state) {
        String autoSettlement;
        AliasAuthorizationRequest authorizationRequest = new AliasAuthorizationRequest(transactionId, payment, paymentMethod);
        // Skipping authorization completion takes precedence: entry 2 is used whatever
        // isAutoSettlement says. Otherwise entry 0 means auto-settlement and entry 1 means
        // deferred settlement.
        if (this.options.isSkipAuthorizationCompletion()) {
            autoSettlement = STRINGS[2];
        } else {
            autoSettlement = this.options.isAutoSettlement() ? STRINGS[0] : STRINGS[1];
        }
        authorizationRequest.setAutoSettlement(autoSettlement);
        authorizationRequest.setMerchantProperties(this.options.getMerchantProperties());
        // The caller's state string is sent as the return URL.
        authorizationRequest.setReturnUrl(state);
        if (paymentMethod.getType() == PaymentMethodType.PAYPAL) {
            // PayPal requests carry a callback scheme taken from the LocationCollector instance's
            // name. The same value is posted to the PayPal flow before the request is sent.
            String callbackScheme = LocationCollector.getInstance().getName();
            PayPalPaymentFlow.postOnMainThread(context, callbackScheme);
            authorizationRequest.setAppCallbackScheme(callbackScheme);
        }
        if (paymentMethod.getType() == PaymentMethodType.EASYPAY) {
            authorizationRequest.setEasypayPaymentInfo(this.options.getEasypayPaymentInfo());
        }
        return authorizationRequest;
    }
}
