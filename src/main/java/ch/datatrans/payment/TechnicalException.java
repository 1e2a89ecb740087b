/*
 * Unchecked base for the SDK's technical errors; PaymentException extends it for network failures
 * that can be retried.
 */
package ch.datatrans.payment;

/**
 * An unexpected error in the SDK or in the data it received.
 */
public class TechnicalException extends RuntimeException {
    TechnicalException(String message) {
        super(message);
    }

    TechnicalException(String message, Throwable cause) {
        super(message, cause);
    }
}
