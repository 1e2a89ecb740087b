/*
 * Immutable coupon record; amount is kept as a String, while endTime is a Long.
 */
package com.lordavio.switzerland.entities

data class Coupon(
        val amount: String,
        val couponId: Int,
        val endTime: Long,
        val id: Int,
        val image: String,
        val permanent: Boolean,
        val state: Int,
        val title: String
)
