/*
 * Wraps the return URL of a payment page and reads each field from its query string again on every
 * call. Missing parameters give null, or 0 for the numeric getters.
 */
package ch.datatrans.payment;

import android.net.Uri;

/**
 * The outcome of a payment page, read from the parameters of the URL the page returned to.
 */
class PaymentResult {
    private final Uri uri;

    PaymentResult(Uri uri) {
        this.uri = uri;
    }

    String getReference() {
        return uri.getQueryParameter("reference");
    }

    String getPaymentMethodCode() {
        return uri.getQueryParameter("paymentMethod");
    }

    String getAlias() {
        return uri.getQueryParameter("alias");
    }

    String getAliasCard() {
        return uri.getQueryParameter("aliasCard");
    }

    String getMaskedCardNumber() {
        return uri.getQueryParameter("maskedCardNumber");
    }

    String getCardholderName() {
        return uri.getQueryParameter("cardholderName");
    }

    int getExpiryMonth() {
        return getInt("expiryMonth");
    }

    int getExpiryYear() {
        return getInt("expiryYear");
    }

    String getPayPalEmail() {
        return uri.getQueryParameter("payPalEmail");
    }

    Boolean getRecurringPayment() {
        String value = uri.getQueryParameter("recurringPayment");
        // Three-way result: null when absent, true for "true" in any letter case, and false for
        // any other value.
        return value == null ? null : Boolean.valueOf(value);
    }

    private int getInt(String name) {
        String value = uri.getQueryParameter(name);
        // An absent parameter gives 0; a non-numeric value such as "12a" throws
        // NumberFormatException, which is not caught here.
        return value == null ? 0 : Integer.parseInt(value);
    }
}
