/*
 * Holds a user's profile, sign-in links, session token, invite and membership data. All fields
 * except isMember are var and can be changed in place, while the data class supplies equals and
 * copy.
 */
package com.lordavio.switzerland.entities

data class UserInfo(
    var id: Int,
    var deposit: Boolean,
    var depositAmount: Double,
    var equity: String,
    var isNewUser: Int,
    var icon: String?,
    var birthday: String,
    var nickName: String,
    var code: Int,
    var phone: String,
    var sex: Int,
    var email: String,
    var source: Int,
    var facebook: Boolean,
    var google: Boolean,
    var apple: Boolean,
    var register: Boolean,
    var token: String,
    var type: Int,
    var state: Int,
    var inviteId: String?,
    var inviteCode: String,
    var memberId: Int,
    var memberBegin: String,
    var memberEnd: String,
    val isMember: Boolean
)
