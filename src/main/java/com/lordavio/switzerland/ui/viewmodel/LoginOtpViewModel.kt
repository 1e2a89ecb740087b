/*
 * Drives the OTP step of login: getCode asks the server for a code and starts a 60-second
 * countdown, completeAction puts the entered code into loginReq and logs in, and a successful
 * login stores the user, opens the main screen and closes this one. The countdown lives in count
 * (its starting value) and countTime (the last value shown). saveTime and timeCount carry it
 * across screen restarts through a stored timestamp, so timeCount must run before downCount for
 * the countdown to resume instead of restarting.
 */
package com.lordavio.switzerland.ui.viewmodel

import android.app.Application
import androidx.databinding.ObservableBoolean
import com.lordavio.switzerland.R
import com.lordavio.switzerland.entities.CountryItem
import com.lordavio.switzerland.entities.LoginReq
import com.lordavio.switzerland.network.http.NetworkManager
import com.lordavio.switzerland.ui.activities.MainActivity
import com.lordavio.switzerland.utils.DataManager
import com.jalnolio.library_common.base.BaseViewModel
import com.jalnolio.library_common.binding.command.BindingAction
import com.jalnolio.library_common.binding.command.BindingCommand
import com.jalnolio.library_common.binding.command.BindingConsumer
import com.jalnolio.library_common.bus.event.SingleLiveEvent
import com.jalnolio.library_common.http.BaseApiObserver
import com.jalnolio.library_common.http.io2Main
import com.jalnolio.library_common.utils.SPUtils
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.Date
import java.util.concurrent.TimeUnit

class LoginOtpViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Must be set before the code is completed; while it is null, completeAction does nothing.
     */
    var loginReq: LoginReq? = null

    private var count: Long = 0

    private var countTime: Long = 0

    private
    var subscribe: Disposable? = null

    val timeCountEvent = SingleLiveEvent<Long>()

    val finishAction = BindingCommand<Any>(BindingAction { finish() })

    var reSetInputFiled = SingleLiveEvent<Boolean>()

    var enableObservableFiled = ObservableBoolean(false)

    /**
     * Any edit disables the control bound to enableObservableFiled; nothing in this class sets it
     * back to true.
     */
    var inputAction = BindingCommand<Any>(BindingAction { enableObservableFiled.set(false) })

    var completeAction = BindingCommand<String>(BindingConsumer {
        loginReq?.apply {
            this.msgCode = it
            this@LoginOtpViewModel.login(this)
        }
    })

    fun getCode(code: String, phone: String) {

        NetworkManager.getInstance().getOTPCode(code, phone, lifecycleProvider)
            .doOnSubscribe { showDialog() }
            .doAfterTerminate { dimissDialog() }
            .subscribe(BaseApiObserver({
                toast(context.getString(R.string.OTP_Page_Sent))
                count = 60
                downCount()
            }, {
            }))
    }

    private fun login(loginReq: LoginReq) {
        NetworkManager.getInstance().login(loginReq, lifecycleProvider)
            .doOnSubscribe { showDialog() }
            .doAfterTerminate { dimissDialog() }
            .subscribe(BaseApiObserver({
                it?.let {
                    DataManager.getInstance().saveUser(it)
                    //更新当前国家
                    if (loginReq.countryId > 0) {
                        DataManager.getInstance().saveCountryCode(
                            CountryItem(loginReq.countryId, "en", "abb", it.code.toString(), false)
                        )
                    }
                }
                startActivityEvent.value = mapOf(
                    CLASS to MainActivity::class.java,
                    BUNDLE to arrayOf<Pair<String, Any>>(),
                    TOKONCHECK to false
                )
                // Stopping the timer and setting countTime to 60 makes a later saveTime store 0,
                // so the next visit starts a fresh countdown.
                subscribe?.dispose()
                countTime = 60
                finish()
            }, {
                reSetInputFiled.postValue(true)
            }))
    }


    /**
     * Emits count, count-1 and so on down to 0, one value per second starting at once, then -1 on
     * completion, and resets both counters to 60; for count 3 the event sees 3, 2, 1, 0, -1.
     */
    fun downCount() {
        subscribe = Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(count + 1)
            .io2Main()
            .map {
                count - it
            }
            .doOnSubscribe {

            }
            .subscribe({
                timeCountEvent.value = it
                countTime = it

            }, {

            }, {
                timeCountEvent.value = -1
                count = 60
                countTime = 60
            })
    }

    fun saveTime() {
        val nowTime = Date().time

        // A countTime of 60 means no countdown is running, so 0 is stored. Otherwise the stored
        // time is when a full countdown would have begun, e.g. countTime 45 stores now minus 15000
        // ms. Before any tick countTime is 0, which stores now minus 60 s and reads back as
        // expired.
        if (countTime == 60L) {
            SPUtils.getInstance().put("downCount_time", 0L)
        } else {
            SPUtils.getInstance()
                .put("downCount_time", nowTime - (60L - countTime) * 1000)
        }
    }

    fun timeCount() {
        //获取当前时间
        val nowTime = Date().time
        // With a stored time 20 s old, diff is 40 and the countdown resumes at 40; a missing key
        // defaults to now here, but the zero check below then forces a full 60.
        val diff = 60L - ((nowTime - SPUtils.getInstance()
            .getLong("downCount_time", nowTime)) / 1000)
        if (diff > 0 && SPUtils.getInstance().getLong("downCount_time", 0) != 0L) {
            count = diff
        } else {
            count = 60
        }
    }


}
