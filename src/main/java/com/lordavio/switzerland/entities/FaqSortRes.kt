/*
 * Groups FaqListRes rows under one type; typeName and faqList can be reassigned, type cannot.
 */
package com.lordavio.switzerland.entities

data class FaqSortRes(
	var typeName: String,
	var faqList: List<FaqListRes>,
	val type: Int
)
