/*
 * Carries a rent check result with money amounts, status flags, an order number and user details.
 */
package com.lordavio.switzerland.entities

/**
 * Member and memberActivity may be null but must still be passed; only fail has a default, false.
 */
data class RentOrNotRes(

   val deposit: Double,
   val isDeposit: Boolean,
   val isPay: Boolean,
   val payMoney: Double,
   val penaltyAmount: Double,
   val rentOrNot: Int,
   val orderNo: String,
   val nickName: String,
   val icon: String,
   val member: SubInfo?,
   val memberActivity: MemberActivity?,
   val fail:Boolean = false

)
