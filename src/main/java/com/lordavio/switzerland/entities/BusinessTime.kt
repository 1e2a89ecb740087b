package com.lordavio.switzerland.entities

/**
 * A branch's opening hours as text, one field per weekday, Monday to Sunday.
 */
data class BusinessTime(
    val mon: String?,
    val tues: String?,
    val wed: String?,
    val thur: String?,
    val fri: String?,
    val sat: String?,
    val sun: String?
)
