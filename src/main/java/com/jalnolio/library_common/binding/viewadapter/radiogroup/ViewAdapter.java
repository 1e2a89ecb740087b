/*
 * Binding adapter that forwards a RadioGroup's checked-button changes to a command; a null command
 * sets no listener.
 */
package com.jalnolio.library_common.binding.viewadapter.radiogroup;

import android.widget.RadioGroup;

import com.jalnolio.library_common.binding.command.BindingCommand;

/**
 * Binding adapter: the id of the newly checked button goes to the command.
 */
public class ViewAdapter {

    public static void onCheckedChangedCommand(RadioGroup radioGroup, final BindingCommand<Integer> command) {
        if (command == null) {
            return;
        }
        // checkedId is -1 when the group is cleared.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> command.execute(checkedId));
    }
}
