/*
 * Wraps a DepositEntity with two Double amounts and a Long arriveTime.
 */
package com.lordavio.switzerland.entities

data class DepositInfo(
        val amount: Double,
        val arriveTime: Long,
        val deposit: DepositEntity,
        val depositAmount: Double
)
