/*
 * Builds a PaymentStateMachine over a Samsung Pay handler and a Google Pay handler and relays the
 * machine's outcomes to a PaymentSession. Results, cancels and most errors reset the machine
 * before the session hears of them, so the next payment starts from a reset machine; URLs pass
 * straight through. createPfCardTask hands the machine a token together with the PFCARD code and
 * label.
 */
package ch.datatrans.payment;

import java.util.ArrayList;
import java.util.List;

/**
 * {@code PaymentFlow} creates the payment handlers of a payment and forwards their results
 * to the {@link PaymentSession}.
 * <br>
 * The card task is created with {@link #createPfCardTask(EncodedBody)}.
 */

class PaymentFlow implements PaymentStep, PaymentTypeListener, PaymentLifecycle, PaymentEventSink {

    private static final String strings;

    // decodes the obfuscated string constant
    static {
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 125;
                    break;
                case 1:
                case 2:
                    key = 17;
                    break;
                case 3:
                    key = 1;
                    break;
                default:
                    key = 96;
                    break;
            }
            chars[i] ^= key;
        }
        strings = new String(chars).intern();
    }

    private final PaymentSession session;

    private final PaymentStateMachine flow;

    /**
     * Must be assigned before createHandlers runs in the constructor, since the Samsung Pay
     * handler receives it there.
     */
    private final boolean cardSupported;

    PaymentFlow(final DisplayContext displayContext, final PaymentConfig paymentConfig,
                final LoadingIndicator sink, PaymentSession session, boolean cardSupported) {
        this.session = session;
        this.cardSupported = cardSupported;
        // The handlers are created first because the state machine takes the list at construction;
        // the list holds the Samsung Pay handler, then the Google Pay handler.
        List<PaymentHandler> handlers = createHandlers(paymentConfig);
        this.flow = new PaymentStateMachine(displayContext, sink, handlers, this);
    }

    private List<PaymentHandler> createHandlers(final PaymentConfig paymentConfig) {
        List<PaymentHandler> handlers = new ArrayList<>();
        handlers.add(new SamsungPayHandler( cardSupported, this));
        handlers.add(new GooglePayHandler(paymentConfig, this));
        return handlers;
    }

    /**
     * @return Runnable which starts the payment with {@link PaymentMethodType#PFCARD}
     */
    Runnable createPfCardTask(final EncodedBody token) {
        return flow.createTask(token, PaymentMethodType.PFCARD.getCode(), PaymentMethodType.PFCARD.getLabel());
    }

    @Override
    public void onTypeSelected(final PaymentMethodType type) {
        // Type selection is not accepted through this class; every call throws
        // IllegalStateException with the table message.
        throw new IllegalStateException(strings);
    }

    @Override
    public void onResult(final PaymentResult result) {
        flow.reset();
        session.onResult(result);
    }

    @Override
    public void onError(final Exception exception) {
        flow.reset();
        session.onFailure(exception, null);
    }

    @Override
    public void onError(final Exception exception, String data) {
        // A PaymentException leaves the machine's state as it is, while any other exception resets
        // it first; in both cases the session receives the exception and the data.
        if (!(exception instanceof PaymentException)) {
            flow.reset();
        }

        session.onFailure(exception, data);
    }

    @Override
    public void onUrl(final String initUrl) {
        session.onUrl(initUrl);
    }

    @Override
    public void onCancel() {
        flow.reset();
        session.onClose();
    }

    @Override
    public void cancel() {
        // cancel and onDone only reset the machine; the session is not notified.
        flow.reset();
    }

    @Override
    public void onDone() {
        flow.reset();
    }
}
