/*
 * Wraps one command of either kind; each execute overload runs only its own kind, so a call that
 * does not match is ignored.
 */
package com.jalnolio.library_common.binding.command;

/**
 * What a binding adapter runs for a view event: either an action without a parameter or a
 * consumer of the event's value.
 */
public class BindingCommand<T> {
    /**
     * Only one of these two fields is set, by whichever constructor is used; the other stays null.
     */
    private BindingAction execute;
    private BindingConsumer<T> consumer;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public BindingCommand(BindingConsumer<T> execute) {
        this.consumer = execute;
    }

    /** Runs the action; a consumer command does nothing here. */
    public void execute() {
        if (execute != null) {
            execute.call();
        }
    }

    /** Passes the value to the consumer; an action command does nothing here. */
    public void execute(T parameter) {
        if (consumer != null) {
            consumer.call(parameter);
        }
    }
}
