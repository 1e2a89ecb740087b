/*
 * Closes the screen when a cancel event arrives on RxBus, and holds a caller's follow-up action
 * behind an optional pay-prompt request. Callers set isAutoPay and orderNo before calling
 * payPrompt, because together they decide whether the request is sent.
 */
package com.lordavio.switzerland.ui.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import com.lordavio.switzerland.network.http.NetworkManager
import com.jalnolio.library_common.base.BaseViewModel
import com.jalnolio.library_common.bus.RxBus
import com.jalnolio.library_common.bus.event.BaseEvent
import com.jalnolio.library_common.bus.event.EventCode
import com.jalnolio.library_common.http.BaseApiObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class PayResultViewModel(application: Application) : BaseViewModel(application) {

    var isAutoPay:Int = 0

    var orderNo : String? = null

    @SuppressLint("CheckResult")
    override fun registerRxBus(mSubscriptions: CompositeDisposable) {
        super.registerRxBus(mSubscriptions)
        // Subscribes to every BaseEvent but acts only on EVENT_CANCLE_PAYCORE. Adding the
        // subscription to mSubscriptions ties its disposal to that container.
        mSubscriptions.add( RxBus.getDefault().toObservable(BaseEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    when(it.eventCode){
                        EventCode.EVENT_CANCLE_PAYCORE ->{
                            finish()
                        }
                    }
                })
    }

    /**
     * Runs action at once when isAutoPay is 0 or orderNo is null. Otherwise action runs only from
     * the payPrompt response callback. Example: with isAutoPay 1 and orderNo set, the request goes
     * out first; with isAutoPay 1 and no orderNo, it is skipped.
     */
    fun payPrompt(action:()->Unit){
        if(isAutoPay == 0){
            action.invoke()
            return
        }
        orderNo?.let {
            NetworkManager.getInstance()
                    .payPrompt(it, lifecycleProvider)
                    .doOnSubscribe { showDialog() }
                    .doAfterTerminate { dimissDialog() }
                    .subscribe(BaseApiObserver<Any>({
                        action.invoke()
                    }))
        } ?: kotlin.run {
            action.invoke()
            return
        }
    }
}
