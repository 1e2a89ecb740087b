/*
 * Polls the rent result for orderNo and runs a countdown that ends the polling. queryOrder asks
 * the network for the result. A null result or an error posts msgTag to mHandler 5 seconds later,
 * and its callback calls queryOrder again. A non-null result fills the observable fields and stops
 * the countdown. If no result arrives, countTime shows the view at tick 60 with rentResultField
 * false and cancels the queued queries.
 */
package com.lordavio.switzerland.ui.viewmodel

import android.app.Application
import android.os.Handler

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.lordavio.switzerland.entities.RentResultRes
import com.lordavio.switzerland.network.http.NetworkManager
import com.lordavio.switzerland.ui.activities.RentFailActivity
import com.jalnolio.library_common.base.BaseViewModel
import com.jalnolio.library_common.binding.command.BindingAction
import com.jalnolio.library_common.binding.command.BindingCommand
import com.jalnolio.library_common.http.BaseApiObserver
import com.jalnolio.library_common.http.io2Main

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class RentProgressViewModel(application: Application) : BaseViewModel(application) {
    val msgTag = 955
    var rentResultField = ObservableBoolean(false)
    val rentShowField = ObservableBoolean(false)
    var orderNo: String = ""
    val pbNoField = ObservableField<String>()
    private val resultDataFiled = ObservableField<RentResultRes>()
    /**
     * Countdown from countTime; queryOrder disposes it once a result arrives, and onDestroy
     * disposes it too.
     */
    var subscribe: Disposable? = null
    /**
     * Only msgTag messages start a new query; returning false lets the default message handling
     * run as well.
     */
    private var mHandler: Handler = Handler { msg ->
        if (msg.what == msgTag) {
            queryOrder()
        }
        false
    }
    /**
     * Does nothing until a result has been stored, then opens RentFailActivity with that result's
     * orderNo and createTime.
     */
    val reportRentAction = BindingCommand<Any>(BindingAction {
        resultDataFiled.get()?.run {
                    this@RentProgressViewModel.startActivity<RentFailActivity>(
                        *arrayOf("orderNo" to this.orderNo, "date" to this.createTime)
                    )
        }
    })
    fun countTime(){
        // Emits 1 through 66, the first at once and then one per second, so value 60 arrives about
        // 59 seconds after the start.
        val observable: Observable<Long> = Observable.intervalRange(1, 66, 0, 1, TimeUnit.SECONDS)
        subscribe = observable.io2Main().subscribe({
            if (it!=null&& it == 60L){
                rentShowField.set(true)
                rentResultField.set(false)
                // Dropping pending msgTag messages stops the 5-second polling loop.
                mHandler.removeCallbacksAndMessages(null)
            }
        }) {}
    }
    //查询租借结果
    fun queryOrder() {
        NetworkManager.getInstance().getRentResult(orderNo, lifecycleProvider)
            .subscribe(BaseApiObserver<RentResultRes?>({
                it?.run {
                    rentResultField.set(true)
                    rentShowField.set(true)
                    resultDataFiled.set(this)
                    pbNoField.set(this.pbNo)
                    // With a countdown running, the result ends both the countdown and the
                    // polling; with no countdown, polling continues every 5 seconds.
                    subscribe?.run {
                        dispose()
                    } ?: {
                        mHandler.sendEmptyMessageDelayed(msgTag, 5000)
                    }()
                } ?: {
                    mHandler.sendEmptyMessageDelayed(msgTag, 5000)
                }()
            }, {
                mHandler.sendEmptyMessageDelayed(msgTag, 5000)
            }, false))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears queued retries so the handler no longer calls queryOrder after the screen is
        // gone.
        mHandler.removeCallbacksAndMessages(null)
        subscribe?.dispose()
    }
}
