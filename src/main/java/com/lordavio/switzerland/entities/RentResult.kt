/*
 * Pairs an order number with a cabinet type and pos, all required.
 */
package com.lordavio.switzerland.entities

data class RentResult (
    val orderNo: String,
    val cabinetType: Int,
    val pos:Int

)
