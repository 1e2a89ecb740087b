package com.lordavio.switzerland.entities

/**
 * 下单检测
 */
data class OrderCheck(
    val billing: String,
    val couponAmount: Double,
    val createTime: Long,
    val damage: Boolean,
    val endTime: Long,
    val equity: Any,
    val fail: Boolean,
    val lost: Boolean,
    val memberAmount: Double,
    val nowTime: Any, // 当前时间
    val orderAmount: Double,
    val orderNo: String,
    val paymentState: Int,
    val pbNo: String,
    val penaltyAmount: Double,
    val plateCouponAmount: Double,
    val realAmount: Double,
    val rentShopName: String,
    val returnShopName: String,
    val state: Int,
)
