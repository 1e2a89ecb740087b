/*
 * Immutable set of benefit fields: five Boolean flags (isDeposit, isDiscount, isFamily,
 * isReduction, isRentFree) next to a Double discount and Int reduction and free counts.
 */
package com.lordavio.switzerland.entities

data class Equity(
        val discount: Double,
        val freeCycle: Int,
        val freeDuration: Int,
        val freeTimes: Int,
        val isDeposit: Boolean,
        val isDiscount: Boolean,
        val isFamily: Boolean,
        val isReduction: Boolean,
        val isRentFree: Boolean,
        val reduction: Int
)
