/*
 * Binding adapter that routes a VerificationCodeInputView's input events to commands through one
 * OnInputListener.
 */
package com.jalnolio.library_common.binding.viewadapter.VerificationCodeInputView;

import com.jalnolio.library_common.binding.command.BindingCommand;
import com.jalnolio.library_common.utils.vciv.VerificationCodeInputView;

/**
 * Binding adapter: every change of the code runs inputCommand, a complete code goes to
 * completeCommand.
 */
public class ViewAdapter {

    public static void addTextChangedListener(VerificationCodeInputView view, final BindingCommand inputCommand,
                                              final BindingCommand<String> completeCommand) {
        // The listener is set even when both commands are null; each callback checks its own
        // command, so either one may be left out.
        view.setOnInputListener(new VerificationCodeInputView.OnInputListener() {
            @Override
            public void onInput() {
                if (inputCommand != null) {
                    // This is the execute without a parameter, so inputCommand does something only
                    // if it was built from a BindingAction.
                    inputCommand.execute();
                }
            }

            @Override
            public void onComplete(String code) {
                if (completeCommand != null) {
                    completeCommand.execute(code);
                }
            }
        });
    }
}
