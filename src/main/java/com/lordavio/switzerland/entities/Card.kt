/*
 * Holds one payment option, pairing display fields with optional bank details that default to
 * null.
 */
package com.lordavio.switzerland.entities

/**
 * Only icon and name lack defaults; payType, icon, name and isCheck can be reassigned.
 */
data class Card(
    var payType: Int = 0,
    var icon: Int,
    var name: String,

    val bankExpire: String? = null,
    val bankName: String? = null,
    val bankNo: String? = null,
    val bankToken: String? = null,
    val bankType:String? = null,
    val customerId:String? = null,
    val expire:Boolean? = false,
    val id:Int? = null,
    val isDefaulted:Int? = 0,
    var isCheck:Boolean = false)
