/*
 * An error callback that ignores every ResponseThrowable passed to it.
 */
package com.lordavio.switzerland.ui.viewmodel

import com.jalnolio.library_common.http.ResponseThrowable

val NoOpResponseErrorHandler = { _: ResponseThrowable -> }
