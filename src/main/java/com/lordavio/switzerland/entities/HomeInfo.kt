/*
 * Data class pairing an icon string with an isMember flag, compared field by field.
 */
package com.lordavio.switzerland.entities

data class HomeInfo(
    val icon: String,
    val isMember: Boolean
)
