/*
 * Plain public fields, unchecked; the boxed timestamp can be null.
 */
package app.location;

/**
 * One location reading: the provider that gave it, its detail and when it was taken.
 */
public class LocationSnapshot {
    public String provider;
    public String detail;
    public Long timestamp;
}
