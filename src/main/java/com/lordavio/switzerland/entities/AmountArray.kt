/*
 * One payment amount option with its cycle, price id and a mutable selected flag.
 */
package com.lordavio.switzerland.entities

data class AmountArray(
    val amount: Double,
    val cycle: Int,
    val priceId: String,
    var isCheck:Boolean = false
)
