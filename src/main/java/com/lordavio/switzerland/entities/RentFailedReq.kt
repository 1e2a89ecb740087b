/*
 * Holds an optional description, images and order number; each field defaults to null.
 */
package com.lordavio.switzerland.entities

data class RentFailedReq (
    val description: String? = null,
    val images: String? = null,
    val orderNo: String? = null,

)
