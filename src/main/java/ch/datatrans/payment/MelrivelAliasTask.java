/*
 * Asks the handler's listener for an alias using its token and last data, wraps the result as a
 * MELRIVEL AliasPaymentMethod, and passes it to the result handler. Any exception, including a
 * failed request, is sent to reportError with the same last data.
 */
package ch.datatrans.payment;

class MelrivelAliasTask implements Runnable {
    final MelrivelPaymentHandler host;

    @Override
    public void run() {
        try {
            AliasHolder aliasHolder = MelrivelPaymentHandler.getListener(host).requestAlias(MelrivelPaymentHandler.getToken(host), MelrivelPaymentHandler.getLastData(host));
            AliasPaymentMethod method = new AliasPaymentMethod(PaymentMethodType.MELRIVEL, aliasHolder.getAlias());
            MelrivelPaymentHandler.getResultHandler(host).setAliasMethod(MelrivelPaymentHandler.getLastData(host), method);
        } catch (Exception e) {
            MelrivelPaymentHandler.getResultHandler(host).reportError(e, MelrivelPaymentHandler.getLastData(host));
        }
    }

    MelrivelAliasTask(final MelrivelPaymentHandler owner) {
        host = owner;
    }
}
