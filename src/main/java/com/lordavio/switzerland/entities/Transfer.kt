/*
 * Holds one fund-log entry for a bank card: amount, card, payment method, type and creation time.
 */
package com.lordavio.switzerland.entities

data class Transfer(
    val amount: String,
    val bankNo: String,//银行卡号
    val bankType: String,//银行类型
    val paymentMethod: Int, //支付方式
    val type: Int,
    val createTime: Long //资金日志创建时间
)
