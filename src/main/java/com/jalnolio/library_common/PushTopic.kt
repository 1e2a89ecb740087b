/*
 * Push topic names and message keys; TOKEN_TOPIC ends in an underscore, so a suffix completes it.
 */
package com.jalnolio.library_common

object PushTopic {
    //公共
    const val COMMON_TOPIC = "Jalnolio_Pib"
    //个人
    const val TOKEN_TOPIC = "Jalnolio_Pib_"

    const val MSG = "msg"
    const val DATA = "data"
    const val MSGTYPE = "msgType"

    //租金暂停提醒
    const val EVENT_AUTO_PAY ="9"
}
