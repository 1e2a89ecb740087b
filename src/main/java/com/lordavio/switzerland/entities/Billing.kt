/*
 * Pricing terms: amount, cycle, daily amount, free and maximum rent durations, and upfront amount
 * and duration.
 */
package com.lordavio.switzerland.entities

data class Billing(
    val amount: Float,
    val cycle: Int,
    val dayAmount: Float,
    val freeDuration: Int,
    val id: Int,
    val maxRentDuration: Int,
    val upfrontAmount: Float,
    val upfrontDuration: Int
)
