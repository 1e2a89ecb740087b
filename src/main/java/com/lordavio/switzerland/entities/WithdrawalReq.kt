/*
 * Immutable withdrawal request whose three fields are all non-null and can only be set at
 * construction.
 */
package com.lordavio.switzerland.entities

data class WithdrawalReq(
        val amount: Double,//提现金额
        val bankNo: String,//卡id
        val name: String//持卡人
)
