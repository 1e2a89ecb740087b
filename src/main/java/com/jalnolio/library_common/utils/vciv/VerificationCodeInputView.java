/*
 * Lays a row of COUNT text boxes under a transparent numeric EditText of the same size. Typing
 * goes into the EditText. After every change its text is copied one character per box, and the
 * listener hears either that the input changed or, at full length, the whole code. COUNT sets both
 * the number of boxes and the length filter, so the two stay in step.
 */
package com.jalnolio.library_common.utils.vciv;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Use: 验证码输入框. One box per digit over a hidden EditText that takes the typing; the listener
 * hears of every change and of the complete code.
 */
public class VerificationCodeInputView extends FrameLayout {
    private static final int COUNT = 4;

    public interface OnInputListener {
        void onInput();

        void onComplete(String code);
    }

    private final EditText mEditText;
    private final LinearLayout boxes;
    private OnInputListener listener;

    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        boxes = new LinearLayout(context);
        for (int i = 0; i < COUNT; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            // Width 0 with weight 1 shares the row equally among the boxes.
            boxes.addView(box, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        addView(boxes, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mEditText = new EditText(context);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        // Transparent text, no cursor and no background leave only the boxes visible, while the
        // field still takes focus and key input.
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setCursorVisible(false);
        mEditText.setBackground(null);
        // Added last so it lies on top and receives the touches.
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every box is rewritten, so deleting a digit empties the box it left: the text
                // "12" shows 1 and 2 and clears the rest.
                for (int i = 0; i < COUNT; i++) {
                    ((TextView) boxes.getChildAt(i)).setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                if (listener == null) return;
                // onComplete fires only at exactly COUNT characters. clearCode also passes through
                // here and reports onInput.
                if (s.length() == COUNT) {
                    listener.onComplete(s.toString());
                } else {
                    listener.onInput();
                }
            }
        });
    }

    public void setOnInputListener(OnInputListener listener) {
        this.listener = listener;
    }

    public EditText getmEditText() {
        return mEditText;
    }

    public void clearCode() {
        mEditText.setText("");
    }
}
