/*
 * Immutable record of one bill: amount, bank details, creation time, payment method and type.
 */
package com.lordavio.switzerland.entities

data class BillRecord(
    val amount: Double,
    val bankNo: String,
    val bankType: String,
    val createTime: Long,
    val paymentMethod: Int,
    val type: Int
)
