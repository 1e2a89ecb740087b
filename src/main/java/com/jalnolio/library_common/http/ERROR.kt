/*
 * Lists the error categories that ExceptionHandle assigns to failures, each pairing a string code
 * with a user-facing message; BaseApiObserver compares codes against getKey() to decide on network
 * handling.
 */
package com.jalnolio.library_common.http

enum class ERROR constructor(



    /**

     * 错误码

     */

    private val code: String,

    /**

     * 错误描述

     */

    private val err: String
) {

    /**

     * 不存在的错误码

     */

    UNKNOWN("1000", "Unknown error, please try again later"),

    /**

     * 解析异常

     */

    PARSE_ERROR("1001", "ParseException"),

    /**

     * 网络错误

     */

    NETWORD_ERROR("1002", "Network Error"),

    /**

     * http 请求错误: http, 500, 404, 403...

     */

    HTTP_ERROR("1003", "Unable to connect server.Please try again"),

    /**

     * SSL错误

     */

    SSL_ERROR("1004", "SSLException"),

    /**
     * 超时错误
     */

    TIMEOUT_ERROR("1006", "It looks like your internet is not working.");

    /**
     * JvmName renames the property getters so they don't clash on the JVM with the explicit
     * getKey() and getValue() functions.
     */
    @get:JvmName("key")
    val key: String get() = code

    @get:JvmName("value")
    val value: String get() = err

    fun getKey(): String {

        return code

    }

    fun getValue(): String {

        return err

    }

}
