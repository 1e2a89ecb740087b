/*
 * Request value made of three nullable strings: code, phone and relation.
 */
package com.lordavio.switzerland.entities

data class FamilyAddReq(
    val code: String?,
    val phone: String?,
    val relation: String?
)
