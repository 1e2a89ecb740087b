/*
 * Lists the states of a payment process, from not started through completion, plus cancellation
 * and error.
 */
package ch.datatrans.payment;

/**
 * The states of a {@link PaymentProcessAndroid}.
 */
public enum PaymentProcessState {
    NOT_STARTED,
    STARTED,
    BEFORE_COMPLETION,
    IN_COMPLETION,
    COMPLETED,
    CANCELED,
    ERROR
}
