/*
 * Holds one rank entry as four strings. Only index can be reassigned after creation.
 */
package com.lordavio.switzerland.entities

data class Rank(
    val amount: String,
    val icon: String,
    val nickname: String,
    var index: String
)
