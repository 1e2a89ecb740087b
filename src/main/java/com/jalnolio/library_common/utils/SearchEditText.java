/*
 * A text field whose keyboard action key is set to search; callers react through an
 * OnEditorActionListener that checks for IME_ACTION_SEARCH.
 */
package com.jalnolio.library_common.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Use: 搜索输入框, an EditText whose keyboard shows a search key.
 */
public class SearchEditText extends AppCompatEditText {

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    }
}
