/*
 * Pushes a boolean into a Switch's checked state and forwards each later checked-state change to a
 * BindingCommand as a Boolean; both methods are static and keep no state of their own.
 */
package com.jalnolio.library_common.binding.viewadapter.switchview;

import android.widget.CompoundButton;
import android.widget.Switch;

import com.jalnolio.library_common.binding.command.BindingCommand;

public class ViewAdapter {
    public static void setSwitchState(Switch view, boolean state) {
        view.setChecked(state);
    }

    public static void onCheckedChangeCommand(Switch view, final BindingCommand<Boolean>
            changeListener) {
        // A null command leaves whatever listener the view already has in place instead of
        // clearing it.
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
