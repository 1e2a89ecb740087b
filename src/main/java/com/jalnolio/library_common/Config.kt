/*
 * String keys kept in one object, so the code that writes a value and the code that reads it use
 * the same constant.
 */
package com.jalnolio.library_common

object Config {

    const val IT_CODE = "code"
    const val IT_DATE = "date"
    const val IT_DATA = "data"

    const val IT_ORDERNO = "orderNo"
    const val IT_ID = "id"

    const val IT_NOTIFY = "notify"
    const val IT_TYPE = "type"

    const val IT_MONEY = "IT_Money"

    const val IT_USERORNULL = "IT_USERORNULL"

    const val IT_PARAMSJSON = "paramsJson"
}
