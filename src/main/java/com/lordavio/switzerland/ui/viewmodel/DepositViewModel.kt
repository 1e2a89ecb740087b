/*
 * Loads the user's deposit and requests a refund through NetworkManager, and reports the results
 * to the view through SingleLiveEvent and the base class's startActivityEvent. Both calls show the
 * dialog when the request is subscribed and hide it once the stream ends, whether it succeeded or
 * failed.
 */
package com.lordavio.switzerland.ui.viewmodel

import android.app.Application

import com.lordavio.switzerland.entities.DepositInfo
import com.lordavio.switzerland.network.http.NetworkManager
import com.lordavio.switzerland.ui.activities.DepositResultActivity
import com.jalnolio.library_common.base.BaseViewModel
import com.jalnolio.library_common.bus.event.SingleLiveEvent
import com.jalnolio.library_common.http.BaseApiObserver

class DepositViewModel(application: Application) : BaseViewModel(application) {
    val depositDataEvent = SingleLiveEvent<DepositInfo>()
    val refreshDataEvent = SingleLiveEvent<Boolean>()

    fun getDepositInfo() {
        val observer = BaseApiObserver<DepositInfo>({ data ->
            if (data != null) {
                depositDataEvent.postValue(data)
            }
        }, {
            // A failure posts null, so observers of depositDataEvent must handle null, while a
            // successful response with null data posts nothing.
            depositDataEvent.postValue(null)
        })

        NetworkManager.getInstance().getUserDeposit(lifecycleProvider)
            .doOnSubscribe { showDialog() }
            .doAfterTerminate { dimissDialog() }
            .subscribe(observer)
    }

    fun refundDeposit(){
        val observer = BaseApiObserver<Any>({ data ->
            if (data != null) {
                // Opens DepositResultActivity with an empty bundle and TOKONCHECK false; a failed
                // refund leaves the screen unchanged.
                startActivityEvent.value = mapOf(CLASS to DepositResultActivity::class.java, BUNDLE to arrayOf<Pair<*,*>>(), TOKONCHECK to false)
            }
        }, {})

        NetworkManager.getInstance().refundDeposit(lifecycleProvider)
            .doOnSubscribe { showDialog() }
            .doAfterTerminate { dimissDialog() }
            .subscribe(observer)
    }
}
