/*
 * Pairs a FamilyBean list, which may be null, with an isMain flag.
 */
package com.lordavio.switzerland.entities

data class FamilyRsp(
    val family: List<FamilyBean>?,
    val isMain: Boolean
)
