package ch.datatrans.payment;

/**
 * Callback receiving a loaded payment alias
 */

interface AliasPaymentCallback {
    void onAlias(final String alias, final AliasPaymentMethod aliasPaymentMethod);
}
