/*
 * Member subscription request: amount, cycle, memberId and priceId are fixed, while email, order
 * and card fields stay mutable and mostly default to null.
 */
package com.lordavio.switzerland.entities

data class SubsMemberReq(
    val amount: Double,
    var customerId: String? = null,
    val cycle: Int,
    var email: String?,
    val memberId: Int,
    val priceId: String,
    var orderNo: String? = null,
    var cardToken: String? = null,
    var bankExpire: String? = null,
    var bankName: String? = null,
    var bankNo: String? = null,
    var bankType: String? = null,
    var defaulted: Boolean? = null,
    var band: Boolean? = false
)
