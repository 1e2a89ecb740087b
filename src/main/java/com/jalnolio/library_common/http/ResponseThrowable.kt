/*
 * Exception carrying an error code and message, taken either from an ERROR entry's key and value
 * or from given strings; any cause is passed on to Exception.
 */
package com.jalnolio.library_common.http

class ResponseThrowable : Exception {
    var code: String
    var errMsg: String
    var httpErrorMsg: String?//http错误信息

    constructor(error: ERROR, e: Throwable? = null) : super(e) {
        code = error.key
        errMsg = error.value
        this.httpErrorMsg = null
    }

    constructor(code: String, msg: String, e: Throwable? = null) : super(e) {
        this.code = code
        errMsg = msg
        this.httpErrorMsg = null
    }

    /**
     * Only this constructor sets httpErrorMsg; the other two leave it null.
     */
    constructor(error: ERROR, e: Throwable? = null, httpErrorMsg: String? = null) : super(e) {
        code = error.key
        errMsg = error.value
        this.httpErrorMsg = httpErrorMsg
    }

}
