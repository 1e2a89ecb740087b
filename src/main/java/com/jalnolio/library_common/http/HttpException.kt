/*
 * Throwable carrying an integer code, with errorMsg as its message.
 */
package com.jalnolio.library_common.http

class HttpException constructor(
    var code: Int,
    var errorMsg: String
) : Throwable(errorMsg)
