package com.lordavio.switzerland.entities

/**
 * Holds an Int cycle, a Double threshold, a nullable EquityDTO and two description strings.
 */
data class MemberActivity(
    val cycle: Int,
    val equityDTO: EquityDTO?,
    val cycleDes: String,
    val equityDes: String,
    val threshold: Double
)
