/*
 * Holds one FAQ entry's id, title and answer, plus an integer result.
 */
package com.lordavio.switzerland.entities

data class FaqDetail(
	val answer: String,
	val id: Int,
	val title: String,
	val result: Int
)
