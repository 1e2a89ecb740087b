/*
 * Immutable pair of a language code and its name, equal by value.
 */
package com.jalnolio.library_common.dto

data class LanguageEntity(
    val languageCode: String, // 语言代码
    val language: String      // 语言名字
)
