/*
 * Pairs an optional order number with a required isInCabinet flag.
 */
package com.lordavio.switzerland.entities

data class RentFailedCkRes(
    val orderNo: String? = null,
    val isInCabinet: Boolean
)
