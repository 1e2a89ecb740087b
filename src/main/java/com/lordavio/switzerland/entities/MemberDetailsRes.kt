package com.lordavio.switzerland.entities

/**
 * Holds a string amount and bankNo, an Int cycle and three Long member fields.
 */
data class MemberDetailsRes(
    val amount: String,
    val bankNo: String,
    val cycle: Int,
    val memberBegin: Long,
    val memberEnd: Long,
    val memberInvalid: Long
)
