/*
 * Immutable value holder for a discount, a reduction string, free-period counts and five Boolean
 * flags.
 */
package com.lordavio.switzerland.entities

data class EquityDTO(
    val discount: Float,
    val freeCycle: Int,
    val freeDuration: Int,
    val freeTimes: Int,
    val isDeposit: Boolean,
    val isDiscount: Boolean,
    val isFamily: Boolean,
    val isReduction: Boolean,
    val isRentFree: Boolean,
    val reduction: String
)
