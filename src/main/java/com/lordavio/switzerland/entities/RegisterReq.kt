/*
 * Groups registration input in one immutable data class. countryId, isBandPhone, loginType and
 * source are required, and every other field may be null.
 */
package com.lordavio.switzerland.entities

data class RegisterReq(val code: String?,
                       val countryId: Int,
                       val email: String?,
                       val icon: String?,
                       val nickname: String?,
                       val inviteId: Int?,
                       val isBandPhone: Boolean,
                       val loginMsg: String?,
                       val loginType: Int,
                       val msgCode: String?,
                       val phone: String?,
                       val source: Int
)
