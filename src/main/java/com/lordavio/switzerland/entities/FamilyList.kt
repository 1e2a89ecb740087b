package com.lordavio.switzerland.entities

/**
 * The members of the user's family circle (api/app/family-circles); null when there is none.
 */
data class FamilyList(
    val family: List<FamilyBean>?
)
