/*
 * Mutable request data for a user profile; every field is nullable and defaults to null, so
 * callers can set only the fields they need.
 */
package com.lordavio.switzerland.entities

data class UserReq(
        var birthday: String? = null,
        var email: String? = null,
        var id: Int? = null,
        var nickname: String? = null,
        var sex: Int? = null,//1，男2，女
        var googleId: String? = null,
        var facebookId: String? = null,
        var icon:String?=null,
        var type:Int? = null
)
