/*
 * Unchecked network failure with a message and an optional cause, so callers can tell it from
 * other technical errors and retry the step.
 */
package ch.datatrans.payment;

/**
 * A network error: the step can be retried.
 */
public class PaymentException extends TechnicalException {
    PaymentException(String message) {
        super(message);
    }

    PaymentException(String message, Throwable cause) {
        super(message, cause);
    }
}
