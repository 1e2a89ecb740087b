/*
 * Implementations name, through getIndex, the position of their controlling bit in the mask.
 */
package app.device;

/**
 * A data item whose collection is switched on or off by one bit of a {@link BitMask}.
 */
public interface LocationKeys {
    int getIndex();
}
