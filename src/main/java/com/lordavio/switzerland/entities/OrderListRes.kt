package com.lordavio.switzerland.entities

/**
 * 订单列表
 */
data class OrderListRes(
    val rent: List<OrderInfo>, // 租借中
    val unpaid: List<OrderInfo>, // 待支付
    val feedback: List<OrderInfo>,
    val payPrompt: List<PayInfo> // 支付提示
)
