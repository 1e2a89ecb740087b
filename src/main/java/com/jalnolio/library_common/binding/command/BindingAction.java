/*
 * Command without a parameter, used by BindingCommand; invoke returns the lambda it is given
 * unchanged.
 */
package com.jalnolio.library_common.binding.command;

/**
 * A command without a parameter.
 */
public interface BindingAction {
    void call();

    /** Lets Kotlin write {@code BindingAction.invoke { ... }}. */
    static BindingAction invoke(BindingAction action) {
        return action;
    }
}
