/*
 * Immutable data class holding feedback content text, an images string and an integer type;
 * equality and copy() use all three fields.
 */
package com.lordavio.switzerland.entities

data class FeedbackReq(
    val content: String,
    val images: String,
    val type: Int
)
