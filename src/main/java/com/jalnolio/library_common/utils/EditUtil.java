/*
 * Installs InputFilter arrays on an EditText to rewrite or reject typed and pasted text. Each
 * method calls setFilters, which replaces the whole filter array. Calling two of these on one
 * field therefore keeps only the last one's filters, and any earlier LengthFilter is dropped. A
 * filter returns "" to drop the change, null to accept it as typed, or a replacement sequence.
 */
package com.jalnolio.library_common.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Use: 编辑工具
 */
public class EditUtil {

    /**
     * EditText将输入的空格替换为不换行空格
     *
     * @param editText 编辑框
     */
    public static void setEditSpaceFilter(EditText editText) {
        InputFilter filter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                                       int dend) {
                // For styled input, TextUtils.replace is used so the spans are kept. The loop
                // repeats until no ASCII space or U+3000 ideographic space remains, turning each
                // into a U+00A0 no-break space.
                if (source instanceof Spanned) {
                    CharSequence result = source;
                    while (TextUtils.indexOf(result, ' ') >= 0 || TextUtils.indexOf(result, '　') >= 0) {
                        result = TextUtils.replace(result, new String[]{" ", "　"}, new CharSequence[]{"\u00A0", "\u00A0"});
                    }
                    return result;
                } else {
                    // For plain input, a regex replacement handles both the ASCII space and the
                    // ideographic space.
                    return source.toString().replaceAll(" ", "\u00A0").replaceAll("\\u3000", "\u00A0");
                }
            }
        };
        editText.setFilters(new InputFilter[]{filter});
    }

    /**
     * 禁止输入空格和换行符
     *
     * @param editText
     */
    public static void setEditTextInputSpace(EditText editText) {
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start,
                                       int end, Spanned dest, int dstart, int dend) {

                // Only a change that is exactly one space or one newline is dropped. Pasted text
                // that also has other characters passes through untouched.
                if (source.toString().equals(" ") || source.toString().contentEquals("\n")) {
                    return "";
                }
                return null;
            }
        }});
    }


    /**
     * 禁止输入特殊字符
     *
     * @param editText 编辑框
     */
    public static void setEditTextInputSpeChat(EditText editText) {
        InputFilter filter = new InputFilter() {
            // The pattern is compiled once for each filter instance. A match anywhere rejects the
            // whole change, so pasting "a!b" inserts nothing. The class has no hyphen, so '-' is
            // allowed here, unlike in setEditTextLength.
            Pattern pattern = Pattern
                    .compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]");

            @Override
            public CharSequence filter(CharSequence source, int start,
                                       int end, Spanned dest, int dstart, int dend) {

                Matcher matcher = pattern.matcher(source.toString());
                if (matcher.find()) {
                    return "";
                } else {
                    return null;
                }
            }

        };
        editText.setFilters(new InputFilter[]{filter});
    }


    /**
     * 禁止输入特殊字符 & 限定长度
     */
    public static void setEditTextLength(EditText editText, int length) {
        //禁止输入特殊字符
        InputFilter filterForbiddenChar = new InputFilter() {
            // Same ASCII and full-width punctuation set as setEditTextInputSpeChat, plus an
            // escaped '-'.
            Pattern pattern = Pattern
                    .compile("[`~!@#$%^&*()\\-+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]");

            @Override
            public CharSequence filter(CharSequence source, int start,
                                       int end, Spanned dest, int dstart, int dend) {

                Matcher matcher = pattern.matcher(source.toString());
                if (matcher.find()) {
                    return "";
                }

                if (source.toString().equals(" ") || source.toString().contentEquals("\n")) {
                    return "";

                }

                return null;
            }
        };
        // Filters run in array order, each on the previous one's output. Rejected characters are
        // therefore dropped before LengthFilter trims the insertion to fit length.
        InputFilter[] filters = {filterForbiddenChar, new InputFilter.LengthFilter(length)};
        editText.setFilters(filters);
    }
}
