package com.lordavio.switzerland.entities

/**
 * Carries nullable Info and SubInfo lists, so readers must handle null, plus two flags and
 * userType.
 */
data class MemberInfoRes(
    val info: List<Info>?,
    val isMember: Boolean,
    val list: List<SubInfo>?,
    val userType: Int,
    val isUpgrade: Boolean
)
