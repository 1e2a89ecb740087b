/*
 * Starts the registration stage of a MELRIVEL flow. It shows the tracker, refuses to run while the
 * handler has an SDK call in progress, marks the handler busy with paymentStarted false and
 * records the alias as token. It then asks the listener for a token response using the merchant
 * properties, and keeps the transaction id as lastData. The token goes to the SDK with the handler
 * as result handler, so the outcome arrives in MelrivelPaymentHandler.onResult. A failure before
 * that point undoes the busy flag and tracker and reports through the result callback.
 */
package ch.datatrans.payment;

/**
 * Registers a MELRIVEL alias by requesting a token from the API and
 * letting the MELRIVEL SDK start the alias registration.
 */
class MelrivelRegistrationTask implements Runnable {
    private static final String errorMessage = decode("");
    final MelrivelPaymentHandler outer;
    final String alias;

    MelrivelRegistrationTask(MelrivelPaymentHandler outer, String alias) {
        this.outer = outer;
        this.alias = alias;
    }

    // Strings are stored XOR-encoded with a repeating five-step key.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int index = 0;
        do {
            int step = index % 5;
            chars[index] = (char) (chars[index] ^ (step == 0 ? 38 : step == 1 ? 59 : step == 2 ? 88 : step == 3 ? 91 : 2));
            index++;
        } while (length > index);
        return new String(chars).intern();
    }

    @Override
    public void run() {
        try {
            MelrivelPaymentHandler.getTracker(outer).start();
            // The guard runs before any state is changed, so a rejected run leaves the current
            // flow's token and flags untouched; its exception leaves run instead of reaching the
            // result callback.
            if (MelrivelPaymentHandler.isInProgress(outer))
                throw new IllegalStateException(errorMessage);
        } catch (Exception e) {
            throw e;
        }
        MelrivelPaymentHandler.setInProgress(outer, true);
        // False so that the first success in onResult schedules the alias task instead of
        // completing.
        MelrivelPaymentHandler.setPaymentStarted(outer, false);
        MelrivelPaymentHandler.setToken(outer, alias);
        try {
            TokenResponse response = MelrivelPaymentHandler.getListener(outer).sendPayload(alias, MelrivelPaymentHandler.getOptions(outer).getMerchantProperties());
            // Stored before the SDK call so a failure in registerForUOF still reports this
            // transaction id.
            MelrivelPaymentHandler.setLastData(outer, response.getTransactionId());
            MelrivelPaymentHandler.getMelrivel(outer).registerForUOF(response.getToken(), outer, MelrivelPaymentHandler.getActivity(outer));
        } catch (Exception e) {
            // Cleared so a later registration is not refused by the guard above.
            MelrivelPaymentHandler.setInProgress(outer, false);
            MelrivelPaymentHandler.getTracker(outer).stop();
            MelrivelPaymentHandler.getResultHandler(outer).fail(e, MelrivelPaymentHandler.getLastData(outer));
        }
    }
}
