package com.lordavio.switzerland.entities

/**
 * 订单详情
 */
data class OrderDetailsRes(
    val member: SubInfo?, // 会员
    val memberActivity: MemberActivity?, // 会员活动
    val order: Order,
    val billing: Billing?, // 计费数据
    val transfer: Transfer,
)
