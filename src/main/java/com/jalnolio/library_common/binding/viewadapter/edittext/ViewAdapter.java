/*
 * Binding adapters for EditText: one passes every text change to a command, and the other keeps
 * the cursor inside the text when the text is set from data.
 */
package com.jalnolio.library_common.binding.viewadapter.edittext;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.jalnolio.library_common.binding.command.BindingCommand;

/**
 * Binding adapters for EditText.
 */
public class ViewAdapter {

    /** Each change of the text passes the new text to the command. */
    public static void addTextChangedListener(EditText editText, final BindingCommand<String> textChanged) {
        if (textChanged == null) {
            return;
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Receives the full text after the change, converted to a String on every call.
                textChanged.execute(text.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /** Puts the cursor at the end of the text just set. */
    public static void setSelection(EditText editText, String text) {
        // The min keeps the index within the field's text, because setSelection past the end
        // throws: text abc against a field holding ab gives 2, and null gives 0.
        editText.setSelection(text == null ? 0 : Math.min(text.length(), editText.length()));
    }
}
