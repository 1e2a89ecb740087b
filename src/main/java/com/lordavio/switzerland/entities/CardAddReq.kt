/*
 * Groups the bank card fields sent when adding a card.
 */
package com.lordavio.switzerland.entities

/**
 * Every field except defaulted may be null.
 */
data class CardAddReq(
    val bankCvv:String?,
    val bankExpire:String?,
    val bankName:String?,
    val bankNo:String?,
    val bankType:String?,
    val defaulted:Boolean,
    val token:String?
)
