/*
 * One FAQ list row, with its id, title, numeric type and typeName.
 */
package com.lordavio.switzerland.entities

data class FaqListRes(
	val id: Int,
	val title: String,
	val type: Int,
	val typeName: String
)
