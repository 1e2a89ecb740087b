/*
 * Immutable record of one report order, carrying Long timestamps and Int type and state codes.
 */
package com.lordavio.switzerland.entities

data class ReportOrderRes(
    val createTime: Long,
    val description: String,
    val feedback: String,
    val id: Int,
    val images: String,
    val orderType: Int,
    val processState: Int,
    val state: Int,
    val type: Int,
    val updateTime: Long
)
