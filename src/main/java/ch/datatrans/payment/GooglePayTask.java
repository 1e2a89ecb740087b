package ch.datatrans.payment;

/**
 * Creates an alias for Google Pay using the API.
 */
class GooglePayTask implements Runnable {

    final GooglePayLauncher launcher;
    final String alias;

    GooglePayTask(GooglePayLauncher launcher, String alias) {
        this.launcher = launcher;
        this.alias = alias;
    }

    @Override
    public void run() {
        try {
            GooglePayLauncher.getTracker(launcher).start();
            AliasResponse response = GooglePayLauncher.getClient(launcher).createAlias(
                    GooglePayLauncher.getMerchantProperties(launcher),
                    alias,
                    PaymentMethodType.GOOGLE_PAY);
            GooglePayLauncher.setAliasId(launcher, response.getAliasId());
            GooglePayLauncher.getTracker(launcher).stop();
            AliasPaymentMethod method = GooglePayLauncher.getAliasPaymentMethod(launcher);
            GooglePayLauncher.getCallback(launcher).onAliasCreated(GooglePayLauncher.getRequest(launcher), method);
        } catch (Exception e) {
            GooglePayLauncher.getCallback(launcher).onAliasFailed(e, GooglePayLauncher.getRequest(launcher));
        }
    }
}
