/*
 * Holds one flag that tells whether a cabinet is the big type.
 */
package com.lordavio.switzerland.entities

data class CabinetType(
    val isBig: Boolean
)
