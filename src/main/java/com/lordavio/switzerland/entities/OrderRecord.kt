package com.lordavio.switzerland.entities

/**
 * 订单记录
 */
data class OrderRecord(
    val createTime: Long,
    val lost: Boolean,
    val orderNo: String,
    val paymentState: Int,
    val realAmount: Double,
    val refundAmount: Int,
    val rentShopName: String,
    val state: Int
)
