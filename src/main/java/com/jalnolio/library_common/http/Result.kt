/*
 * Pairs a payload of type T with a code and a message.
 */
package com.jalnolio.library_common.http

data class Result<T>(
    var data: T,
    var code: String,
    var message: String
)
