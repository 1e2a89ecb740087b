/*
 * Drives the phone login screen: the text command gates the submit state, getOTPCode requests a
 * one-time code, and login submits the credentials. getOTPCode skips the network when DataManager
 * still holds the same code+phone and the stored countdown has not run out, so repeat taps just
 * run the callback. login either saves the user and opens MainActivity or passes the request to
 * loginBindEvent.
 */
package com.lordavio.switzerland.ui.viewmodel

import android.app.Application

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.jalnolio.library_common.CODE_SEND_REPEAT

import com.lordavio.switzerland.R
import com.lordavio.switzerland.entities.CountryItem
import com.lordavio.switzerland.entities.LoginReq
import com.lordavio.switzerland.entities.UserInfo
import com.lordavio.switzerland.network.http.NetworkManager
import com.lordavio.switzerland.ui.activities.MainActivity
import com.lordavio.switzerland.utils.DataManager
import com.jalnolio.library_common.base.BaseViewModel
import com.jalnolio.library_common.binding.command.BindingCommand
import com.jalnolio.library_common.binding.command.BindingConsumer
import com.jalnolio.library_common.bus.event.SingleLiveEvent
import com.jalnolio.library_common.http.BaseApiObserver
import com.jalnolio.library_common.utils.SPUtils
import com.jalnolio.library_common.utils.StrUtil

import java.util.Date

class FragLoginModel(application: Application) : BaseViewModel(application) {

    val enableObservableField = ObservableBoolean(false)

    val enableStateLive = SingleLiveEvent<Boolean?>()

    val phoneObserField = ObservableField<String>()

    val loginBindEvent = SingleLiveEvent<LoginReq?>()


    /**
     * Input is enabled at 5 or more characters (4 gives false, 5 gives true), and the same flag
     * goes to both the field and the live event.
     */
    var changeTextAction = BindingCommand<String>(BindingConsumer { s ->
        enableObservableField.set(!StrUtil.isEmpty(s) && s.length >= 5)
        enableStateLive.postValue(!StrUtil.isEmpty(s) && s.length >= 5)
    })


    fun getOTPCode(code: String, phone: String, action: (() -> Unit)? = null) {

        if (DataManager.getInstance().loginPhoneIsEqual("$code+$phone") && isRequestCount()) {
            action?.invoke()
            return
        }
        NetworkManager.getInstance()
            .getFragOTPCode(code, phone, getFLifecycleProvider())
            .doOnSubscribe { showDialog() }
            .doAfterTerminate { dimissDialog() }
            .subscribe(BaseApiObserver({
                toast(context.getString(R.string.OTP_Page_Sent))

                DataManager.getInstance().savePhoneCode("$code+$phone")

                action?.invoke()

            }, {
                // A repeat-send error is treated like a sent code so the caller moves on; other
                // errors skip action.
                if (it.code == CODE_SEND_REPEAT) {
                    action?.invoke()
                }
            }))
    }

    fun login(loginReq: LoginReq) {
        NetworkManager.getInstance()
            .loginFrag(loginReq, getFLifecycleProvider())
            .doOnSubscribe { showDialog() }
            .doAfterTerminate { dimissDialog() }
            .subscribe(BaseApiObserver({ info: UserInfo? ->
                info?.let {
                    if (it.register) {
                        DataManager.getInstance().saveUser(it)

                        // The country is saved only for a positive countryId, paired with the code
                        // from the returned user.
                        if (loginReq.countryId > 0) {
                            DataManager.getInstance().saveCountryCode(CountryItem(loginReq.countryId, "en", "abb", it.code.toString(), false))
                        }

                        startActivityEvent.value = mapOf(
                            CLASS to MainActivity::class.java,
                            BUNDLE to arrayOf<Pair<String, Any?>>(),
                            TOKONCHECK to false
                        )
                        finish()
                    } else {
                        loginBindEvent.postValue(loginReq)
                    }
                }
            }, {

            }))
    }

    /**
     * True while under 60 seconds have passed since the time stored as downCount_time; a value
     * stored 20 s ago gives 60 - 20 = 40, so true. The second read defaults to 0, so a missing key
     * gives false.
     */
    private fun isRequestCount():Boolean{
        val time: Long = Date().time
        val downCountTime: Long = SPUtils.getInstance().getLong("downCount_time", time)
        val downCount = 60 - (time - downCountTime) / 1000
        return  downCount > 0 && SPUtils.getInstance().getLong("downCount_time",0)!=0L
    }
}
