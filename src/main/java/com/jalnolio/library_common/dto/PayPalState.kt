package com.jalnolio.library_common.dto

/**
 * payPal支付状态
 */
data class PayPalState(
    val status:Int,//状态码
    val failureReason:String? = null,//失败原因
    )
