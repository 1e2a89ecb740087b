/*
 * Holds an amount string, a url and a list of Rank that may be null; because the list is mutable,
 * its contents can change even though the property is val.
 */
package com.lordavio.switzerland.entities

data class InviteRankRes (
    val amount: String,
    val list: MutableList<Rank>?,
    val url: String
)
