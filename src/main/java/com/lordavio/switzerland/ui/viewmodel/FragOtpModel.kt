/*
 * Runs an OTP screen. getCode requests a code and starts a 60-second countdown, which is published
 * through timeCountEvent. When the code input completes, completeAction stores the code on
 * loginReq and sends either a login or a phone-bind registration, chosen by actionType. Both
 * success paths save the returned user, post a close-drawer event, open MainActivity, stop the
 * countdown and finish; failures post true to reSetInputFiled. saveTime and timeCount persist and
 * restore the countdown start under "downCount_time", so the remaining seconds can be resumed
 * before downCount runs.
 */
package com.lordavio.switzerland.ui.viewmodel

import android.app.Application

import androidx.databinding.ObservableBoolean

import com.lordavio.switzerland.R
import com.lordavio.switzerland.entities.CountryItem
import com.lordavio.switzerland.entities.LoginReq
import com.lordavio.switzerland.entities.RegisterReq
import com.lordavio.switzerland.entities.UserInfo
import com.lordavio.switzerland.network.http.NetworkManager
import com.lordavio.switzerland.ui.activities.MainActivity
import com.lordavio.switzerland.utils.DataManager
import com.jalnolio.library_common.base.BaseViewModel
import com.jalnolio.library_common.binding.command.BindingAction
import com.jalnolio.library_common.binding.command.BindingCommand
import com.jalnolio.library_common.binding.command.BindingConsumer
import com.jalnolio.library_common.bus.RxBus
import com.jalnolio.library_common.bus.event.BaseEvent
import com.jalnolio.library_common.bus.event.EventCode
import com.jalnolio.library_common.bus.event.SingleLiveEvent
import com.jalnolio.library_common.http.BaseApiObserver
import com.jalnolio.library_common.http.ResponseThrowable
import com.jalnolio.library_common.http.io2Main
import com.jalnolio.library_common.utils.SPUtils

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import java.util.Date
import java.util.concurrent.TimeUnit

import kotlin.Pair

class FragOtpModel(application: Application) :
        BaseViewModel(application) {

    /**
     * Holds the running countdown subscription so a successful login or bind can dispose it.
     */
    private var subscribe: Disposable? = null

    val timeCountEvent: SingleLiveEvent<Long> = SingleLiveEvent()
    /**
     * Seconds the next downCount starts from: getCode and countdown completion set it to 60, and
     * timeCount may set it to the remaining time.
     */
    private var count: Long = 0

    var loginReq: LoginReq? = null

    /**
     * A value of 1 sends a login from completeAction; any other value sends bindPhone.
     */
    var actionType = 1

    var reSetInputFiled: SingleLiveEvent<Boolean> = SingleLiveEvent()
    var enableObservableFiled: ObservableBoolean = ObservableBoolean(false)
    var inputAction: BindingCommand<Any> = BindingCommand(BindingAction {
        enableObservableFiled.set(false)
    })
    /**
     * Last remaining-seconds value emitted; 60 means no countdown is in progress, which saveTime
     * relies on.
     */
    private var countTime:Long = 0
    /**
     * The entered code is written into loginReq first; if loginReq is null, nothing is sent.
     */
    var completeAction: BindingCommand<String> = BindingCommand(BindingConsumer {
        loginReq?.msgCode = it
        loginReq?.let {
            if (actionType == 1) {
                login(it)
            } else {
                bindPhone(it)
            }

        }
    })

    fun getCode(code: String, phone: String) {
        NetworkManager.getInstance().getFragOTPCode(code, phone, fLifecycleProvider)
                .doOnSubscribe {
                    showDialog()
                }.doAfterTerminate {
                    dimissDialog()
                }.subscribe(BaseApiObserver<Any?>({

                    toast(context.getString(R.string.OTP_Page_Sent))
                    count = 60
                    // Only a successful send restarts the countdown; send errors are ignored.
                    downCount()
                }, NoOpResponseErrorHandler))
    }

    private fun bindPhone(bindReq: LoginReq) {
        // Arguments are positional, so their order must match RegisterReq's constructor.
        val req = RegisterReq(bindReq.code, bindReq.countryId, null, null, null, 0, true,
                bindReq.loginMsg, bindReq.loginType, bindReq.msgCode, bindReq.phone, bindReq.source)
        NetworkManager.getInstance().registerFrag(req, fLifecycleProvider)
                .doOnSubscribe {
                    showDialog()
                }.doAfterTerminate {
                    dimissDialog()
                }.subscribe(BaseApiObserver<UserInfo>({
                    it?.let {
                        DataManager.instance.saveUser(it)
                        // Only a positive countryId saves a country entry, built from the returned
                        // user's code.
                        if (bindReq.countryId > 0) {
                            DataManager.instance.saveCountryCode(
                                    CountryItem(bindReq.countryId, "en", "abb", it.code.toString(), false))
                        }

                    }

                    RxBus.getDefault().post(BaseEvent<Any>(EventCode.EVENT_CLOSE_DRAWER))
                    startActivityEvent.value = mapOf(CLASS to MainActivity::class.java, BUNDLE to arrayOf<Pair<String, Any>>(), TOKONCHECK to false)
                    // Disposing the countdown and resetting countTime to 60 makes a later saveTime
                    // store 0, so no countdown is resumed.
                    subscribe?.dispose()
                    countTime = 60
                    finish()
                }, { _: ResponseThrowable ->
                    reSetInputFiled.postValue(true)
                }))
    }

    private fun login(loginReq: LoginReq) {
        NetworkManager.getInstance().loginFrag(loginReq, fLifecycleProvider)
                .doOnSubscribe {
                    showDialog()
                }.doAfterTerminate {
                    dimissDialog()
                }.subscribe(BaseApiObserver<UserInfo>({
                    it?.let {
                        DataManager.instance.saveUser(it)
                        if (loginReq.countryId > 0) {
                            DataManager.instance.saveCountryCode(
                                    CountryItem(loginReq.countryId, "en", "abb", it.code.toString(), false))
                        }
                    }
                    RxBus.getDefault().post(BaseEvent<Any>(EventCode.EVENT_CLOSE_DRAWER))
                    startActivityEvent.value = mapOf(CLASS to MainActivity::class.java, BUNDLE to arrayOf<Pair<String, Any>>(), TOKONCHECK to false)
                    subscribe?.dispose()
                    countTime = 60
                    finish()
                }, { _: ResponseThrowable ->
                    reSetInputFiled.postValue(true)
                }))
    }

    fun downCount() {
        // Interval ticks 0, 1, 2 and so on are limited to count + 1 ticks, so the map turns count
        // 3 into 3, 2, 1, 0.
        val observable = Observable.interval(0, 1, TimeUnit.SECONDS).take(count + 1)
        subscribe = io2Main(observable).map { count - it }.doOnSubscribe(NoOpDisposableConsumer).subscribe(Consumer {
            timeCountEvent.value = it
            countTime = it
        }, NoOpThrowableConsumer, Action {
            // Posts -1 to signal the end, and resets both counters for the next request.
            timeCountEvent.value = -1L
            count = 60
            countTime = 60
        })
    }

    // Stores when the running countdown started, or 0 when none is running
    fun saveTime(){
        val nowTime = Date().time
        if ( countTime==60L){
            SPUtils.getInstance().put("downCount_time",0L)
        }else{
            // Works back from the remaining seconds to the start time; countTime 45 means it
            // started 15 s ago, so now minus 15000 ms is stored.
            val   time = nowTime - (60L-countTime) * 1000
            SPUtils.getInstance().put("downCount_time",time)
        }
    }

    fun timeCount(){
        val nowTime = Date().time
        // Remaining seconds is 60 minus the seconds since the stored start; a start 20 s ago gives
        // 40, and a missing key defaults to now, giving 60.
        val time = 60 - (nowTime-SPUtils.getInstance().getLong("downCount_time",nowTime)) /1000
        // A stored 0 (no countdown) or an expired time falls back to a full 60 seconds.
        count = if (time>0 && SPUtils.getInstance().getLong("downCount_time",0)!=0L){
            time
        }else{
            60
        }

    }
}
