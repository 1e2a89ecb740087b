/*
 * Immutable data grouping a balance, a card list, a deposit object, its amount and a flag; every
 * field is required.
 */
package com.lordavio.switzerland.entities

data class WalletEntity(
        val balance: Double,
        val cardList: List<CardEntity>,
        val deposit: DepositEntity,
        val depositAmount: Double,
        val isDeposit: Boolean
)
