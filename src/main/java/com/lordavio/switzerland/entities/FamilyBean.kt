/*
 * Immutable record of one family member entry, with identifiers, paid and unpaid amounts and
 * flags.
 */
package com.lordavio.switzerland.entities

/**
 * isAdd defaults to false when omitted; every other field must be supplied.
 */
data class FamilyBean(
    val icon: String?,
    val id: Int,
    val isRent: Boolean,
    val nickName: String?,
    val orderNo: String?,
    val paidAmount: Double,
    val parentId: Int,
    val relation: String,
    val uid: Int,
    val unpaidAmount: Double,
    val isAdd: Boolean = false
)
