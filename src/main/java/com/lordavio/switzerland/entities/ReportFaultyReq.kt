/*
 * Four optional strings, damageType among them, each defaulting to null.
 */
package com.lordavio.switzerland.entities

data class ReportFaultyReq (
    val damageType: String? = null,
    val description: String? = null,
    val images: String? = null,
    val orderNo: String? = null,

)
