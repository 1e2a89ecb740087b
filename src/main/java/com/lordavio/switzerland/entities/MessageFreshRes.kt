package com.lordavio.switzerland.entities

/**
 * Three Boolean flags, compared by value through the generated data class equals.
 */
data class MessageFreshRes(
    val fresh: Boolean,
    val couponCode: Boolean,
    val invite: Boolean
)
