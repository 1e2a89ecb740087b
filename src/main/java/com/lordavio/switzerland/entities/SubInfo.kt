/*
 * Subscription option record; only amount and isCheck can change after construction, and equityDTO
 * may be null.
 */
package com.lordavio.switzerland.entities

data class SubInfo(
    var amount: Double,
    val amountArray: List<AmountArray>,
    val cycle: Int,
    val equity: String,
    val description: String,
    val equityDTO: EquityDTO?,
    val icon: String,
    val id: Int,
    val priceId: String,
    val title: String,
    var isCheck:Boolean =  false
)
