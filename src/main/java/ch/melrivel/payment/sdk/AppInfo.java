/*
 * Exposes a single name, the only thing this contract asks of an app.
 */
package ch.melrivel.payment.sdk;

/**
 * An app that Melrivel can open by name.
 */
public interface AppInfo {
    String getName();
}
