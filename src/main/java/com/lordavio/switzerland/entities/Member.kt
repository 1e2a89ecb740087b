/*
 * Holds a string amount, an AmountArray list, a nullable EquityDTO and string fields, and compares
 * by value.
 */
package com.lordavio.switzerland.entities

data class Member(
    val amount: String,
    val amountArray: List<AmountArray>,
    val equityDTO: EquityDTO?,
    val description: String,
    val equity: String,
    val icon: String,
    val id: Int,
    val title: String
)
