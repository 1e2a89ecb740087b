/*
 * Request holder with all-var fields: callers must pass countryId, loginType and source, while
 * every String field defaults to null when omitted.
 */
package com.lordavio.switzerland.entities

data class LoginReq(
    var code: String? = null,
    var countryId: Int,
    var phone: String? = null,
    var msgCode: String? = null,
    var inviteId: String? = null,
    var loginMsg: String? = null,
    var loginType: Int,
    var source: Int
)
