/*
 * A Runnable that turns a Google Pay alias into a stored token through the launcher's client, with
 * the launcher's tracker started while the request runs. It then reports success with that token
 * and a payment method built from the launcher. Any exception goes to the error callback, together
 * with whatever token the launcher holds at that moment.
 */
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
            AliasHolder response = GooglePayLauncher.getClient(launcher).createAlias(
                    java.util.Collections.<String, String>emptyMap(),
                    alias,
                    PaymentMethodType.GOOGLE_PAY);
            // The token is stored on the launcher before the success callback reads it back
            // through getToken.
            GooglePayLauncher.setToken(launcher, response.getAlias());
            GooglePayLauncher.getTracker(launcher).stop();
            AliasPaymentMethod method = GooglePayLauncher.createAlias(launcher);
            GooglePayLauncher.getResultHandler(launcher).onPaymentSuccess(GooglePayLauncher.getToken(launcher), method);
        } catch (Exception e) {
            GooglePayLauncher.getResultHandler(launcher).onPaymentError(e, GooglePayLauncher.getToken(launcher));
        }
    }
}
