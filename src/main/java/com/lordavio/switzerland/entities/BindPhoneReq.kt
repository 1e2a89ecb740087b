/*
 * Mutable request data for binding a phone, with nullable code, message code and phone.
 */
package com.lordavio.switzerland.entities

data class BindPhoneReq(
    var code: String?,
    var countryId: Int,
    var id: Int,
    var msgCode: String?,
    var phone: String?
)
