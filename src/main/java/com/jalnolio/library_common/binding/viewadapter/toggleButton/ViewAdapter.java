/*
 * Does the same for a ToggleButton: a static setter writes the checked state, and a static hook
 * forwards each checked-state change to a BindingCommand as a Boolean.
 */
package com.jalnolio.library_common.binding.viewadapter.toggleButton;

import android.widget.CompoundButton;
import android.widget.ToggleButton;

import com.jalnolio.library_common.binding.command.BindingCommand;

public class ViewAdapter {
    /**
     * setChecked notifies the checked-change listener when the value actually changes, so a
     * command set through onCheckedChangeCommand also runs on these programmatic updates.
     */
    public static void setSwitchState(ToggleButton view, boolean state) {
        view.setChecked(state);
    }

    public static void onCheckedChangeCommand(ToggleButton view, final BindingCommand<Boolean> changeListener) {
        // When the command is null, no listener is installed and any existing one stays.
        if (changeListener != null) {
            view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    changeListener.execute(isChecked);
                }
            });
        }
    }
}
