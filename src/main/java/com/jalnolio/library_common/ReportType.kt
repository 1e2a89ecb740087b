/*
 * Five distinct lowercase report category strings.
 */
package com.jalnolio.library_common

object ReportType {
    const val TYPE_FAULTY = "faulty"
    const val TYPE_LOST = "lost"
    const val TYPE_ORDER = "order"
    const val TYPE_FEEDBACK = "feedback"
    const val TYPE_RENT = "rent"


}
