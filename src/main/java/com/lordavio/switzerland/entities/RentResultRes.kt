/*
 * Like RentResult, it also carries a Long createTime and a pbNo string, with no defaults.
 */
package com.lordavio.switzerland.entities

data class RentResultRes(
    val cabinetType: Int,
    val orderNo: String,
    val createTime: Long,
    val pos: Int,
    val pbNo: String
)
