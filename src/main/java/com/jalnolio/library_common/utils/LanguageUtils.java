package com.jalnolio.library_common.utils;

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
        switch (language) {
            case "fr":
            case "it":
            case "de":
                return language;
            default:
                return "en";
        }
    }
}
