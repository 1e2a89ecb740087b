/*
 * Single-field data class holding a url string, so two results are equal only when their urls
 * match.
 */
package com.lordavio.switzerland.entities

data class FileUpResult(
    val url:String,
)
