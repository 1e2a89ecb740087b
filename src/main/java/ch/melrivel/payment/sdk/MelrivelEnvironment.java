/*
 * PROD is the only environment, and getValue returns the constant's name as its value.
 */
package ch.melrivel.payment.sdk;

/**
 * The MELRIVEL app environment that a payment or registration is run against.
 */
public enum MelrivelEnvironment {
    PROD;

    public String getValue() {
        return name();
    }
}
