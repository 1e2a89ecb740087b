/*
 * Drives the payment of a lost order by fetching a penalty and combining it with the order amount
 * through MathUtil.add into lossPayAmount. It then asks the server to confirm that amount before
 * starting a loss timer and telling the view to pay. The expected order is getLossPenalty, then
 * checkLossAmount, which leads on to setLossOrderTime only when the amount is unchanged. Each
 * request shows a dialog on subscribe and dismisses it when it ends, and results reach the view as
 * one-shot SingleLiveEvent posts.
 */
package com.lordavio.switzerland.ui.viewmodel

import android.app.Application

import androidx.databinding.ObservableDouble

import com.lordavio.switzerland.network.http.NetworkManager
import com.jalnolio.library_common.base.BaseViewModel
import com.jalnolio.library_common.bus.event.SingleLiveEvent
import com.jalnolio.library_common.http.BaseApiObserver
import com.jalnolio.library_common.utils.MathUtil

class ReportLossViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Read by setPenaltyAmount but never set here, so the caller must fill it before the penalty
     * arrives, or the total uses the default 0.0.
     */
    var orderAmount = ObservableDouble()
    val penaltyAmount = ObservableDouble(0.0)
    val lossPayAmount = ObservableDouble(0.0)
    val amountGetEvent = SingleLiveEvent<String>()
    val amountChangeEvent = SingleLiveEvent<Double>()
    val startPayEvent = SingleLiveEvent<String>()

    /**
     * Order number used by setLossOrderTime; while it is null the timer request is skipped and
     * startPayEvent never fires.
     */
    var orderNoStr : String?= null

    fun setPenaltyAmount(amount: Double) {
        this.penaltyAmount.set(amount)
        // Recomputed from the stored penalty and the current order amount, so a repeated call
        // replaces the total instead of adding to it.
        lossPayAmount.set(MathUtil.add(penaltyAmount.get(), orderAmount.get(),false))
        // Posts the rounded total as text; postValue allows this from the network callback thread.
        amountGetEvent.postValue(MathUtil.round(lossPayAmount.get()))
    }

    /**
     * 获取罚单
     */
    fun getLossPenalty() {
        NetworkManager.getInstance().getLossPenalty(getLifecycleProvider())
            .doOnSubscribe { showDialog() }
            .doAfterTerminate { dimissDialog() }
            .subscribe(BaseApiObserver({ penalty ->
                penalty?.let {
                    // A null penalty body is ignored, leaving earlier amounts untouched.
                    setPenaltyAmount(penalty.penaltyAmount)
                }
            }))

    }

    /**
     * 检测是否可以支付丢单金额
     */
    fun checkLossAmount(orderNo: String) {
        NetworkManager.getInstance()
            .checkLossPayAmount(orderNo, lossPayAmount.get(), getLifecycleProvider())
            .doOnSubscribe { showDialog() }
            .doAfterTerminate { dimissDialog() }
            .subscribe(BaseApiObserver({ check ->
                check?.let {
                    // When the server reports another amount, only lossPayAmount is replaced,
                    // penaltyAmount keeps its old value and no timer starts in this branch.
                    if (it.isAmountChange) {
                        //更新价格
                        lossPayAmount.set(it.amount)
                        amountChangeEvent.postValue(it.amount)
                    } else {
                        // Reads the orderNoStr field rather than orderNo, so that field must
                        // already be set for the flow to reach startPayEvent.
                        setLossOrderTime()
                    }
                }
            }))
    }

    /*
    * 丢单后开始计时
    * */
    fun setLossOrderTime() {
        orderNoStr?.let {orderNoStr ->
            NetworkManager.getInstance().setLossOrderTime(orderNoStr, getLifecycleProvider())
                .doOnSubscribe { showDialog() }
                .doAfterTerminate { dimissDialog() }
                .subscribe(BaseApiObserver({
                    // The response body is ignored; success alone tells the view to start paying
                    // for this order number.
                    startPayEvent.postValue(orderNoStr)
                }))
        }
    }

}
