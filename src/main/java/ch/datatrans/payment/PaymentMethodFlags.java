/*
 * Holds bit constants for PaymentMethodType flags; each is a distinct power of two, so hasFlag can
 * test it with a bitwise AND.
 */
package ch.datatrans.payment;

/**
 * Flags of a {@link PaymentMethodType}.
 */
final class PaymentMethodFlags {
    /** The method can be paid in an external app, reached through a browser tab. */
    static final int EXTERNAL_WEB_PROCESS = 1;

    private PaymentMethodFlags() {
    }
}
