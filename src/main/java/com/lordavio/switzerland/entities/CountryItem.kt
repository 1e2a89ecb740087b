/*
 * Mutable data class for one country: an Int id, three String fields and a hot flag.
 */
package com.lordavio.switzerland.entities

data class CountryItem(
    var id: Int,
    var en: String,
    var abb: String,
    var code: String,
    var hot: Boolean
)
