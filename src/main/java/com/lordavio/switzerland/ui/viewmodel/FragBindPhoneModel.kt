/*
 * Drives the bind-phone step: text changes post whether the phone input is long enough to enable
 * the button, and getOTPCode requests a code for the given code and phone, then runs the optional
 * callback.
 */
package com.lordavio.switzerland.ui.viewmodel

import android.app.Application
import androidx.databinding.ObservableField
import com.jalnolio.library_common.CODE_SEND_REPEAT
import com.lordavio.switzerland.R
import com.lordavio.switzerland.network.http.NetworkManager
import com.jalnolio.library_common.base.BaseViewModel
import com.jalnolio.library_common.binding.command.BindingCommand
import com.jalnolio.library_common.binding.command.BindingConsumer
import com.jalnolio.library_common.bus.event.SingleLiveEvent
import com.jalnolio.library_common.http.BaseApiObserver
import com.jalnolio.library_common.utils.StrUtil

class FragBindPhoneModel(application: Application) : BaseViewModel(application) {
    val phoneInputField = ObservableField<String>()
    val enableBtEvent = SingleLiveEvent<Boolean>()

    //edittext change
    var changeTextAction = BindingCommand<String>(object : BindingConsumer<String> {
        override fun call(t: String?) {
            // Needs at least five characters: "1234" gives false, "12345" true; the empty check
            // runs first, so t!! never sees null.
            enableBtEvent.postValue(!StrUtil.isEmpty(t) && t!!.length >= 5)
        }
    })

    fun getOTPCode(code: String, phone: String, action: (() -> Unit)? = null) {
        NetworkManager.getInstance().getFragOTPCode(
            code, phone, fLifecycleProvider
        ).doOnSubscribe {
            showDialog()
        }.doAfterTerminate {
            dimissDialog()
        }.subscribe(BaseApiObserver(
            {
                toast(context.getString(R.string.OTP_Page_Sent))
                action?.let { it() }
            }, {
                // A repeated-send error still runs the callback, as success does, so the flow goes
                // on without the sent toast.
                if (it.code == CODE_SEND_REPEAT) action?.invoke()
            }
        ))
    }
}
