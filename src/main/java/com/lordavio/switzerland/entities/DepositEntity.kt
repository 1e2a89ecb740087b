/*
 * Immutable deposit settings: a Double deposit, an Int cycle, and Boolean flags isGrowth and
 * isProfit next to Int growth and profit.
 */
package com.lordavio.switzerland.entities

data class DepositEntity(
        val cycle: Int,
        val deposit: Double,
        val growth: Int,
        val isGrowth: Boolean,
        val isProfit: Boolean,
        val profit: Int
)
