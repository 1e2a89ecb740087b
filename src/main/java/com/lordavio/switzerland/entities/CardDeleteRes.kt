/*
 * Holds a card deletion result code with an optional order number and order.
 */
package com.lordavio.switzerland.entities

/**
 * A plain class, so instances compare by reference, not by field values.
 */
class CardDeleteRes(
    val result:Int,
    val orderNo:String?,
    val order:OrderCheck?
)
