/*
 * Carries a single read-only realAmount as a Double.
 */
package com.lordavio.switzerland.entities

data class OrderAmountRes(
    val realAmount: Double
)
