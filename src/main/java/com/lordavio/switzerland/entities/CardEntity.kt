/*
 * Holds a stored bank card where every field is required, unlike Card, which makes most fields
 * nullable.
 */
package com.lordavio.switzerland.entities

data class CardEntity(
    val bankExpire: String,
    val bankName: String,
    val bankNo: String,
    val bankToken: String,
    val bankType: String,
    val customerId: String,
    val expire: Boolean,
    val id: Int,
    val isDefaulted: Int
)
