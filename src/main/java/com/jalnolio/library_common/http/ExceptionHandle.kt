/*
 * Maps any Throwable from a request into a ResponseThrowable carrying an error code, so
 * BaseApiObserver can route and show failures the same way. The when checks connectivity before
 * the exception type, so being offline overrides every other classification.
 */
package com.jalnolio.library_common.http

import android.net.ParseException
import com.jalnolio.library_common.app.CommonApp
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import org.json.JSONException

object ExceptionHandle {
    fun handleException(e: Throwable): ResponseThrowable {
        val exception: ResponseThrowable
        when {
            // Code 1007 is not an ERROR entry, so BaseApiObserver matches it as a literal string.
            NetworkUtil.isConnected() == false -> {
                exception = ResponseThrowable(
                    "1007", "The network is not connected. Please check the network and try again"
                )
            }
            e is retrofit2.HttpException -> {
                // raw() gives the OkHttp response, whose status code and request URL feed the
                // debug text.
                val response = e.response()!!.raw()
                // Only debug builds build the detailed text, for example "errorCode：404" followed
                // by the message and request URL; release builds pass null.
                val errMsg = if (CommonApp.isDebug) {
                    "errorCode：${response.code()}\nerrorText: ${e.localizedMessage}\n" +
                            "request：" + response.request().url().toString()
                } else {
                    null
                }
                exception = ResponseThrowable(ERROR.HTTP_ERROR, e, errMsg)
            }
            e is JsonParseException || e is JSONException || e is ParseException || e is MalformedJsonException -> {
                exception = ResponseThrowable(ERROR.PARSE_ERROR, e)
            }
            e is ConnectException -> {
                exception = ResponseThrowable(ERROR.NETWORD_ERROR, e)
            }
            e is SSLException -> {
                exception = ResponseThrowable(ERROR.SSL_ERROR, e)
            }
            e is SocketTimeoutException -> {
                exception = ResponseThrowable(ERROR.TIMEOUT_ERROR, e)
            }
            // An unresolved host gets the same TIMEOUT_ERROR code and message as a socket timeout.
            e is UnknownHostException -> {
                exception = ResponseThrowable(ERROR.TIMEOUT_ERROR, e)
            }
            else -> {
                // Other exceptions keep their own message under code 1000 when they have one;
                // otherwise the UNKNOWN entry is used.
                exception = if (!e.message.isNullOrEmpty()) {
                    ResponseThrowable(ERROR.UNKNOWN.getKey(), e.message!!, e)
                } else {
                    ResponseThrowable(ERROR.UNKNOWN, e)
                }
            }
        }
        return exception
    }
}
