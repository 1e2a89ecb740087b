/*
 * Single-method callback that receives a MelrivelPayResult when a payment or registration ends.
 */
package ch.melrivel.payment.sdk;

/**
 * Receives the result of a MELRIVEL payment or registration.
 */
public interface ResultHandler {
    void onResult(MelrivelPayResult result);
}
