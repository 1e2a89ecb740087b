/*
 * Makes random identifiers: a UUID string has 36 characters, and dropping its four hyphens leaves
 * 32.
 */
package com.jalnolio.library_common.utils;

import java.util.UUID;

/**
 * Use: 通用工具
 */
public class CommUtil {

    /** A new random name made of 32 hex digits. */
    public static String getRandomString() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
