/*
 * Binding adapter that turns view clicks into runs of a command without a parameter, either
 * throttled through setThrottleListener or on every click.
 */
package com.jalnolio.library_common.binding.viewadapter.view;

import android.view.View;

import com.jalnolio.library_common.binding.command.BindingCommand;
import com.jalnolio.library_common.ex.ViewExKt;

import kotlin.Unit;

/**
 * Binding adapter: a click on the view runs the command.
 */
public class ViewAdapter {

    /**
     * @param isThrottleFirst true runs the command at most once a second
     */
    public static void onClickCommand(View view, final BindingCommand clickCommand, boolean isThrottleFirst) {
        // A null command returns before any listener is set, so an earlier listener stays.
        if (clickCommand == null) {
            return;
        }
        if (isThrottleFirst) {
            // The lambda returns Unit.INSTANCE because it implements a Kotlin function type from
            // Java.
            ViewExKt.setThrottleListener(view, () -> { clickCommand.execute(); return Unit.INSTANCE; });
        } else {
            view.setOnClickListener(v -> clickCommand.execute());
        }
    }
}
