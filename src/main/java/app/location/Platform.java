/*
 * Only UNKNOWN is defined, so every event carries that one value.
 */
package app.location;

/**
 * The platform an event is reported for.
 */
public enum Platform {
    UNKNOWN
}
