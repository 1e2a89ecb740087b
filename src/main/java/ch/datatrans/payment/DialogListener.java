/*
 * A single callback with no data; the listener learns only that the user left.
 */
package ch.datatrans.payment;

/**
 * Is told when the user leaves the payment dialog.
 */
interface DialogListener {
    void onCancel();
}
