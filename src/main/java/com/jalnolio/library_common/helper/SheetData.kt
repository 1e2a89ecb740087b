package com.jalnolio.library_common.helper

/**
 * Sheet 弹计
 */
data class SheetData(
    var title: String,
    var description: String? = null,
    var resId: Int? = null,
    var type: Int? = null
)
