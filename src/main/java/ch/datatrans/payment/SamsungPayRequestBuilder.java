/*
 * Turns a Payment and a SamsungPayConfig into a Samsung Pay custom-sheet payment and starts it
 * through a PaymentManager. startPayment converts the minor-unit amount to a double, builds the
 * sheet info with an amount box and the allowed card brands, creates a PaymentManager with partner
 * info for in-app payment, and hands the request to a new SamsungPayCallback together with the
 * endpoint. The class-load block fills serviceId and a four-entry table used for the bundle key,
 * the amount-total argument and the error message.
 */
package ch.datatrans.payment;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.sdk.samsungpay.v2.PartnerInfo;
import com.samsung.android.sdk.samsungpay.v2.SpaySdk;
import com.samsung.android.sdk.samsungpay.v2.payment.CustomSheetPaymentInfo;
import com.samsung.android.sdk.samsungpay.v2.payment.PaymentManager;
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.AmountBoxControl;
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.CustomSheet;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds Samsung Pay payment requests and starts the in-app payment
 */

class SamsungPayRequestBuilder {

    /**
     * Package-visible and filled at class load; used here as the first AmountBoxControl argument.
     */
    static final String serviceId;

    private static final String[] strings;

    // decodes the obfuscated string constants
    static {
        String[] encoded = {"", "", "", "", ""};
        String[] decoded = new String[encoded.length];
        for (int n = 0; n < encoded.length; n++) {
            char[] chars = encoded[n].toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int key;
                switch (i % 5) {
                    case 0:
                        key = 121;
                        break;
                    case 1:
                        key = 76;
                        break;
                    case 2:
                        key = 18;
                        break;
                    case 3:
                        key = 125;
                        break;
                    default:
                        key = 103;
                        break;
                }
                chars[i] ^= key;
            }
            decoded[n] = new String(chars).intern();
        }
        serviceId = decoded[0];
        strings = new String[]{decoded[1], decoded[2], decoded[3], decoded[4]};
    }

    private Context context;

    private String partnerId;

    SamsungPayRequestBuilder(final Context applicationContext, final String partnerId) {
        this.context = applicationContext;
        this.partnerId = partnerId;
    }

    /**
     * VISA, MASTERCARD, AMEX and DISCOVER map to SDK brands in list order; any other type, PFCARD
     * included, throws IllegalArgumentException, so a config listing PFCARD cannot start a Samsung
     * Pay payment. An empty list yields an empty brand list.
     */
    static ArrayList<SpaySdk.Brand> toBrands(final List<PaymentMethodType> allowedNetworks) {
        ArrayList<SpaySdk.Brand> allowedCardBrands = new ArrayList<>();
        for (PaymentMethodType paymentMethodType : allowedNetworks) {
            switch (paymentMethodType) {
                case VISA:
                    allowedCardBrands.add(SpaySdk.Brand.VISA);
                    break;
                case MASTERCARD:
                    allowedCardBrands.add(SpaySdk.Brand.MASTERCARD);
                    break;
                case AMEX:
                    allowedCardBrands.add(SpaySdk.Brand.AMERICANEXPRESS);
                    break;
                case DISCOVER:
                    allowedCardBrands.add(SpaySdk.Brand.DISCOVER);
                    break;
                default:
                    throw new IllegalArgumentException(strings[2] + paymentMethodType + strings[3]);
            }
        }
        return allowedCardBrands;
    }

    private CustomSheetPaymentInfo buildPaymentInfo(final Payment payment, double amount, SamsungPayConfig config) {
        // sheet with the amount box control
        CustomSheet customSheet = new CustomSheet();
        customSheet.addControl(buildAmountBox(amount, payment.getMerchantId()));

        // The sheet uses the 3DS protocol, hides the address, enables the cardholder name and
        // disables recurring payment; toBrands may throw here before any PaymentManager is
        // created.
        return new CustomSheetPaymentInfo.Builder()
                .setMerchantName(config.getMerchantName())
                .setMerchantId(payment.getTransactionId())
                .setOrderNumber(payment.getCurrency())
                .setPaymentProtocol(CustomSheetPaymentInfo.PaymentProtocol.PROTOCOL_3DS)
                .setAddressInPaymentSheet(CustomSheetPaymentInfo.AddressInPaymentSheet.DO_NOT_SHOW)
                .setAllowedCardBrands(toBrands(config.getSupportedNetworks()))
                .setCardHolderNameEnabled(true)
                .setRecurringEnabled(false)
                .setCustomSheet(customSheet)
                .build();
    }

    private PartnerInfo buildPartnerInfo() {
        Bundle bundle = new Bundle();
        // The partner info bundle carries the in-app payment service type under the table key.
        bundle.putString(strings[1], SpaySdk.ServiceType.INAPP_PAYMENT.toString());
        return new PartnerInfo(partnerId, bundle);
    }

    void startPayment(final PaymentResultSink endpoint, final Payment payment, final SamsungPayConfig config) {
        // Dividing by 100d turns minor units into a decimal amount, for example 1250 gives 12.5;
        // the same value goes to the amount box and to the callback.
        double amount = payment.getAmount() / 100d;
        CustomSheetPaymentInfo info = buildPaymentInfo(payment, amount, config);
        final PaymentManager paymentManager = new PaymentManager(context, buildPartnerInfo());
        // A new PaymentManager is created for each call and passed to the callback together with
        // the amount and the endpoint.
        paymentManager.startInAppPayWithCustomSheet(info, new SamsungPayCallback(this, amount, paymentManager, endpoint));
    }

    private AmountBoxControl buildAmountBox(double amount, String merchantId) {
        AmountBoxControl amountBoxControl = new AmountBoxControl(serviceId, merchantId);
        // Sets the converted amount as the total, with the first table entry as the second
        // argument.
        amountBoxControl.setAmountTotal(amount, strings[0]);
        return amountBoxControl;
    }
}
