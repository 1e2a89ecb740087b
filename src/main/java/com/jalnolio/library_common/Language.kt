/*
 * Five language code strings, where ZH maps to "cn", not "zh".
 */
package com.jalnolio.library_common

object Language {
    const val CONFIGLANGUAGE = "Language"

    const val ZH = "cn"
    const val EN = "en"
    const val FR = "fr"
    const val IT = "it"
    const val DE = "de"
}
