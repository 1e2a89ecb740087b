/*
 * Holds one order's record; as a data class, its equality and copy cover every field, and
 * couponAmount is a String while the other amounts are Double.
 */
package com.lordavio.switzerland.entities

/**
 * Only orderAmount, penaltyAmount and realAmount are var, so those three alone can change after
 * construction.
 */
data class Order(
    val billing: String,
    val createTime: Long,
    val damage: Boolean,
    val endTime: Long,
    val equity: String,
    val lost: Boolean,
    val fail: Boolean,
    val memberAmount: Double,
    val nowTime: Long,
    var orderAmount: Double,
    val orderNo: String,
    val paymentState: Int,
    var penaltyAmount: Double,
    val plateCouponAmount: Double,
    var realAmount: Double,
    val rentShopName: String,
    val state: Int,
    val returnShopName: String,
    val pbNo: String,
    val couponAmount: String,
    val description: String
)
