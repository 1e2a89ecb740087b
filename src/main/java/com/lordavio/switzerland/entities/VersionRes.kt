/*
 * Immutable data holding a download URL and two Boolean flags; every field must be given at
 * construction.
 */
package com.lordavio.switzerland.entities

data class VersionRes(
        val downloadUrl: String,
        val forced: Boolean,
        val iteration: Boolean
)
