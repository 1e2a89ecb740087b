/*
 * Data class pairing an isAmountChange flag with a Double amount; equals compares both fields.
 */
package com.lordavio.switzerland.entities

data class LossCheck(
    val isAmountChange: Boolean,
    val amount: Double
)
