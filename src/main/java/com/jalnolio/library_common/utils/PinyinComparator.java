/*
 * Orders strings by the kind of their first character, then alphabetically ignoring case.
 */
package com.jalnolio.library_common.utils;

import java.util.Comparator;

/**
 * Use: 按首字母排序; entries that do not start with a letter go last.
 */
public class PinyinComparator implements Comparator<String> {

    @Override
    public int compare(String o1, String o2) {
        boolean letter1 = !o1.isEmpty() && Character.isLetter(o1.charAt(0));
        boolean letter2 = !o2.isEmpty() && Character.isLetter(o2.charAt(0));
        if (letter1 != letter2) {
            // For example, "b" comes before "#a". An empty string counts as a non-letter.
            return letter1 ? -1 : 1;
        }
        return o1.compareToIgnoreCase(o2);
    }
}
