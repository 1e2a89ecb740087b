package com.jalnolio.library_common.binding.viewadapter.view;

import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;
import com.jalnolio.library_common.binding.command.BindingCommand;

import java.util.concurrent.TimeUnit;

/**
 * Binding adapter: a click on the view runs the command.
 */
public class ViewAdapter {

    /**
     * @param isThrottleFirst true runs the command at most once a second
     */
    public static void onClickCommand(View view, final BindingCommand clickCommand, boolean isThrottleFirst) {
        if (clickCommand == null) {
            return;
        }
        if (isThrottleFirst) {
            RxView.clicks(view).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> clickCommand.execute());
        } else {
            view.setOnClickListener(v -> clickCommand.execute());
        }
    }
}
