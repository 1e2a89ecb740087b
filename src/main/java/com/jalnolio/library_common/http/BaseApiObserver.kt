/*
 * Turns each Result emitted by an Rx request stream into callbacks. A success code passes the data
 * to onResult. An unauthorized code posts a token-invalid event on RxBus and clears the saved
 * login. A frozen-user code opens the freeze dialog. Any other code shows a toast and sends a
 * ResponseThrowable to onServerError. Stream errors are first mapped by
 * ExceptionHandle.handleException and then go either to networkAction or to onServerError with a
 * toast or network dialog; isShow gates every toast and the network dialog but not the freeze
 * dialog.
 */
package com.jalnolio.library_common.http

import com.jalnolio.library_common.CODE_SUCCESS
import com.jalnolio.library_common.CODE_UNAUTHORIZED
import com.jalnolio.library_common.CODE_USER_FROZEN
import com.jalnolio.library_common.base.AppManager
import com.jalnolio.library_common.bus.RxBus
import com.jalnolio.library_common.bus.event.BaseEvent
import com.jalnolio.library_common.bus.event.EventCode
import com.jalnolio.library_common.utils.ConfigManager
import com.jalnolio.library_common.utils.LogUtils
import com.jalnolio.library_common.utils.ToastUtils
import com.jalnolio.library_common.utils.dialog.DialogUtil
import io.reactivex.observers.DisposableObserver

/**
 * onServerError defaults to a no-op, so callers that omit it only get the toast; leaving
 * networkAction null sends network failures to onServerError as well.
 */
class BaseApiObserver<T> constructor(
    //成功
    var onResult: (T) -> Unit,
    //服务器错误
    var onServerError: (ResponseThrowable) -> Unit = {},
    //是否提示 默认为true 如果传false 为不提示
    var isShow: Boolean = true,
    // 网络错误回调
    var networkAction: ((ResponseThrowable) -> Unit)? = null
) : DisposableObserver<Result<out T>>() {

    override fun onComplete() {

    }

    override fun onNext(t: Result<out T>) {
        LogUtils.i("net:$t")
        // Only the success branch reaches onResult; the unauthorized and frozen branches call
        // neither onResult nor onServerError.
        when (t.code) {
            CODE_SUCCESS -> {
                onResult.invoke(t.data)
            }
            CODE_UNAUTHORIZED -> {
                toast(t.message)
                // 登录失效，通知并清除登录信息
                RxBus.getDefault().post(BaseEvent<Any>(EventCode.EVENT_TOKEN_INVALID))
                ConfigManager.getInstance().cleanLogin()
            }
            CODE_USER_FROZEN -> {
                // Assumes a current activity exists; with none, currentActivity() throws here.
                DialogUtil.getInstance().showFreezeDialog(
                    AppManager.getInstance().currentActivity(),
                    t.message
                )
            }
            else -> {
                toast(t.message)
                onServerError.invoke(
                    ResponseThrowable(
                        t.code, t.message
                    )
                )
            }
        }
    }

    override fun onError(e: Throwable) {
        LogUtils.d("onError", e.message)
        // While the device is offline, every error arrives here as code 1007, whatever its
        // original type.
        val throwable = ExceptionHandle.handleException(e)
        // Codes 1003, 1007 and 1002 go to networkAction when one is given, and then no toast or
        // dialog is shown; every other failure goes to onServerError.
        if (networkAction != null && (throwable.code.equals(
                ERROR.HTTP_ERROR.getKey()
            ) || throwable.code.equals("1007") || throwable.code.equals(
                ERROR.NETWORD_ERROR.getKey()
            ))
        ) {
            networkAction?.invoke(throwable)
        } else {
            onServerError.invoke(throwable)
            // With isShow false this branch shows nothing, because the toast helper checks isShow
            // too.
            if (isShow && throwable.code.equals("1007")) {
                DialogUtil.getInstance().showNetWorkDialog(AppManager.getInstance().currentActivity())
            } else {
                toast(throwable.errMsg, throwable.httpErrorMsg)
            }
        }
    }

    // A non-null httpMsg wins and is shown as a long toast with the extra argument 10; otherwise
    // msg is shown as a normal toast.
    private fun toast(msg: String, httpMsg: String? = null) {
        if (isShow) {
            httpMsg?.let {
                ToastUtils.showLongToast(it, 10)
            } ?: kotlin.run {
                ToastUtils.show(msg)
            }
        }
    }

    private fun toast(msgId: Int) {
        if (isShow) ToastUtils.show(msgId)
    }
}
