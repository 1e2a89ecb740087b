/*
 * A single server round trip that yields T or fails with a business or I/O error.
 */
package ch.datatrans.payment;

import java.io.IOException;

/**
 * One request to the payment server.
 */
interface TaskSupplier<T> {
    T fetch() throws BusinessException, IOException;
}
