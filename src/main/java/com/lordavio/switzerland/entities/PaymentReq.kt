/*
 * Holds payment parameters where only type must be passed and every other field defaults to null
 * or false. The fields through userCouponId are fixed at construction, while isFatherPay, email
 * and the bank card fields are vars that can be set afterwards.
 */
package com.lordavio.switzerland.entities

data class PaymentReq(
    val type: Int,
    val orderNo: String? = null,
    val payType: Int? = null,
    //刷卡 cardToken
    val cardToken: String? = null,
    val customerId: String? = null,
    //会员下单
    val memberId: Int? = null,
    //Apple/Paypal/Card/Family/Google
    val paymentMethod: String? = null,
    //用户优惠卡券
    val userCouponId: Int? = null,
    var isFatherPay: Boolean = false,
    var email: String? = null,
    /**
     * 银行卡信息
     */
    var bankExpire: String? = null,
    var bankName: String? = null,
    var bankNo: String? = null,
    var bankType: String? = null,
    var defaulted: Boolean? = null,
    var band: Boolean? = false
)
