/*
 * Command with one parameter; BindingCommand.execute(T) passes the event value to it.
 */
package com.jalnolio.library_common.binding.command;

/**
 * A command that takes one parameter.
 */
public interface BindingConsumer<T> {
    void call(T t);
}
