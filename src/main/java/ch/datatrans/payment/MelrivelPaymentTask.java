/*
 * Starts one payment through the handler's Melrivel client, reading and writing the handler's
 * state through its static accessors. It refuses to run if a payment was already started, then
 * marks the handler as in progress and started. It asks the listener for a payment request, stores
 * the returned token as the handler's last data, and passes the alias to payWithCode with the
 * handler as callback. On any exception it clears the in-progress flag, stops the tracker and
 * reports the error together with the stored data.
 */
package ch.datatrans.payment;

class MelrivelPaymentTask implements Runnable {
    /**
     * Message of the IllegalStateException thrown when the handler has already started a payment.
     */
    private static final String STRING;
    final MelrivelPaymentHandler melrivelHandler;
    final Payment payment;

    // Decodes the class's string constant.
    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int pos = 0;
        if (length <= 1 || length > pos) {
            do {
                int next = pos;
                while (true) {
                    char ch = chars[pos];
                    int keyIndex = next % 5;
                    // Same cycling scheme as the other string tables: each char is XORed with one
                    // of five values picked by its position modulo 5.
                    chars[pos] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 17 : 61 : 72 : 105 : 107));
                    next++;
                    if (length != 0) {
                        break;
                    }
                    pos = length;
                }
                pos = next;
            } while (length > pos);
        }
        STRING = new String(chars).intern();
    }

    MelrivelPaymentTask(MelrivelPaymentHandler melrivelPaymentHandler, Payment payment) {
        this.melrivelHandler = melrivelPaymentHandler;
        this.payment = payment;
    }

    @Override
    public void run() {
        MelrivelPaymentHandler.getTracker(this.melrivelHandler).isAlive();
        // The started flag is set before the request and is not cleared in the catch block, so a
        // second run on the same handler throws even after a failure.
        if (MelrivelPaymentHandler.isPaymentStarted(this.melrivelHandler)) {
            throw new IllegalStateException(STRING);
        }
        MelrivelPaymentHandler.setInProgress(this.melrivelHandler, true);
        MelrivelPaymentHandler.setPaymentStarted(this.melrivelHandler, true);
        try {
            TokenAliasPair tokenAndAlias = MelrivelPaymentHandler.getListener(this.melrivelHandler).createPaymentRequest(this.payment, PaymentMethodType.MELRIVEL, MelrivelPaymentHandler.getOptions(this.melrivelHandler));
            // The token is stored before payWithCode so the catch block can report it. If
            // createPaymentRequest itself throws, the reported data is whatever the handler held
            // before.
            MelrivelPaymentHandler.setLastData(this.melrivelHandler, tokenAndAlias.getToken());
            MelrivelPaymentHandler.getMelrivel(this.melrivelHandler).payWithCode(tokenAndAlias.getAlias(), this.melrivelHandler, MelrivelPaymentHandler.getActivity(this.melrivelHandler));
        } catch (Exception e) {
            MelrivelPaymentHandler.setInProgress(this.melrivelHandler, false);
            MelrivelPaymentHandler.getTracker(this.melrivelHandler).stop();
            MelrivelPaymentHandler.getResultHandler(this.melrivelHandler).reportError(e, MelrivelPaymentHandler.getLastData(this.melrivelHandler));
        }
    }
}
