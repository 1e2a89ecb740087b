/*
 * Groups an EquityDTO with member and order fields; fatherId is the only one of these that may be
 * null.
 */
package com.lordavio.switzerland.entities

data class Info(
    val equityDTO: EquityDTO,
    val fatherId: Int?,
    val memberId: Int,
    val memberInvalid: Long,
    val memberType: Int,
    val orderNo: String,
    val title: String,
    val cycle: Int
)
