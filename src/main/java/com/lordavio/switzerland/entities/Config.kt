/*
 * Holds four non-null strings for one configuration entry's category, key, remark and value.
 */
package com.lordavio.switzerland.entities

data class Config(
    val category: String,
    val key: String,
    val remark: String,
    val value: String
)
