/*
 * Callback contract through which a page or app switch ends with a result, an error with its
 * reference, or a cancellation; the two defaults let implementers ignore page disposal and form
 * requests.
 */
package ch.datatrans.payment;

/**
 * Receives the outcome of a payment page or an app switch.
 */
interface PaymentEventSink {
    void onResult(PaymentResult result);

    void onError(Exception error, String reference);

    void onCancel();

    /** The page is done and its view can go, without an outcome of its own. */
    default void onDone() {
    }

    /** The page asks for a form of the SDK; none is offered, so the request is ignored unless overridden. */
    default void onFormRequested(String formType) {
    }
}
