/*
 * Its strings are optional and default to null, but callers must always supply sort and pos.
 */
package com.lordavio.switzerland.entities

data class ReportOrderReq (
    val orderNo: String? = null,
    val description: String? = null,
    val images: String? = null,
    val scanNo: String? = null,
    val sort: Int,
    val pos: Int,
    val shopDes: String? = null,

)
