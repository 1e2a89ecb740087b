/*
 * Handles the phone entry step. changeTextAction enables the continue control once at least five
 * characters are typed. getOTPCode either requests a new code or, when the same number still has a
 * countdown running, skips the request and just runs the caller's action.
 */
package com.lordavio.switzerland.ui.viewmodel

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.jalnolio.library_common.CODE_SEND_REPEAT
import com.lordavio.switzerland.R
import com.lordavio.switzerland.network.http.NetworkManager
import com.lordavio.switzerland.utils.DataManager
import com.jalnolio.library_common.base.BaseViewModel
import com.jalnolio.library_common.binding.command.BindingCommand
import com.jalnolio.library_common.binding.command.BindingConsumer
import com.jalnolio.library_common.bus.event.SingleLiveEvent
import com.jalnolio.library_common.http.BaseApiObserver
import com.jalnolio.library_common.utils.SPUtils
import com.jalnolio.library_common.utils.StrUtil
import java.util.Date

class LoginViewModel(application: Application) : BaseViewModel(application) {

    val enableObservableField = ObservableBoolean(false)

    val enableStateLive = SingleLiveEvent<Boolean>()

    val phoneObserField = ObservableField<String>()

    var changeTextAction = BindingCommand<String>(BindingConsumer() {
        enableObservableField.set(!StrUtil.isEmpty(it) && it.length >= 5)
        enableStateLive.postValue(!StrUtil.isEmpty(it) && it.length >= 5)
    })

    /**
     * The action runs on success, on the server's repeat-send error code, or without any request
     * at all; other errors leave it uncalled.
     */
    fun getOTPCode(code: String, phone: String, action: (() -> Unit)? = null) {
        if (DataManager.getInstance()
                .loginPhoneIsEqual("$code+$phone") && isRequestCount()
        ) {
            action?.invoke()
        } else {
            NetworkManager.getInstance().getOTPCode(code, phone, lifecycleProvider)
                .doOnSubscribe { showDialog() }
                .doAfterTerminate { dimissDialog() }
                .subscribe(
                    BaseApiObserver({
                        toast(context.getString(R.string.OTP_Page_Sent))
                        // Saved as code+phone so the next call can recognise the same number.
                        DataManager.getInstance().savePhoneCode("$code+$phone")
                        action?.invoke()

                    },{
                        if(it.code == CODE_SEND_REPEAT){
                            action?.invoke()
                        }
                    }
                    )
                )

        }

    }

    /**
     * Reads the timestamp written by LoginOtpViewModel.saveTime. It returns true only when that
     * timestamp is nonzero and under 60 s old, e.g. 20 s old gives diff 40 and true; a missing key
     * or a stored 0 gives false.
     */
    private fun isRequestCount(): Boolean {
        //获取当前时间
        val nowTime = Date().time
        //超过60秒，则去请求接口
        val diff = 60L - ((nowTime - SPUtils.getInstance()
            .getLong("downCount_time", nowTime)) / 1000)
        return diff > 0 && SPUtils.getInstance().getLong("downCount_time", 0) != 0L
    }

}
