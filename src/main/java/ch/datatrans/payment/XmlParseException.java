/*
 * Unchecked error for a server answer that cannot be parsed as XML, with an optional cause.
 */
package ch.datatrans.payment;

/**
 * A server answer that is not well-formed XML.
 */
class XmlParseException extends RuntimeException {
    XmlParseException(String message) {
        super(message);
    }

    XmlParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
