/*
 * Picks the app's language code from the device locale.
 */
package com.jalnolio.library_common.utils;

import com.jalnolio.library_common.Language;

import java.util.Locale;

/**
 * Use: 语言工具
 */
public class LanguageUtils {

    /**
     * The device language when the app offers it (fr, en, it, de), otherwise English.
     */
    public static String getDefaultLanguageCode() {
        String language = Locale.getDefault().getLanguage();
        // Language.FR, IT and DE pass through unchanged. Every other locale, English included,
        // falls through to Language.EN.
        switch (language) {
            case Language.FR:
            case Language.IT:
            case Language.DE:
                return language;
            default:
                return Language.EN;
        }
    }
}
