/*
 * Wraps one Double penaltyAmount, which equals, hashCode and copy() are based on.
 */
package com.lordavio.switzerland.entities

data class LossPenalty(
    val penaltyAmount: Double
)
