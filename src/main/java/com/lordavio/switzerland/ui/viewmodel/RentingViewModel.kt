/*
 * Polls the server for the user's orders every ten seconds while the screen is resumed, and shows
 * the first rent entry as the active rental with a running elapsed-time label. onResume starts the
 * poll. Each successful response stores the order in orderField, sets distanceTime from nowTime
 * minus createTime and restarts a one-second ticker that adds 1000 to it and rewrites rentingTime.
 * onPause disposes both subscriptions, so polling and ticking stop until the next resume. The
 * screen finishes when no token exists, the rent list is null or empty, or the first order's state
 * is not 1.
 */
package com.lordavio.switzerland.ui.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import androidx.databinding.ObservableField
import com.lordavio.switzerland.R
import com.lordavio.switzerland.entities.OrderInfo
import com.lordavio.switzerland.entities.OrderListRes
import com.lordavio.switzerland.network.http.NetworkManager
import com.lordavio.switzerland.ui.activities.OrderFailSelectActivity
import com.lordavio.switzerland.ui.activities.RentFailActivity
import com.lordavio.switzerland.ui.activities.ReportFaultyActivity
import com.lordavio.switzerland.ui.activities.ReportLossActivity
import com.lordavio.switzerland.utils.DataManager
import com.jalnolio.library_common.base.BaseViewModel
import com.jalnolio.library_common.binding.command.BindingAction
import com.jalnolio.library_common.binding.command.BindingCommand
import com.jalnolio.library_common.bus.RxBus
import com.jalnolio.library_common.bus.event.BaseEvent
import com.jalnolio.library_common.http.BaseApiObserver
import com.jalnolio.library_common.http.io2Main
import com.jalnolio.library_common.utils.DateUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class RentingViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Holds the first order of the latest poll; the ticker changes its rentingTime in place and
     * calls notifyChange so bound views redraw.
     */
    private val orderField = ObservableField<OrderInfo>()
    /**
     * Reset from server timestamps on each poll and advanced by 1000 per ticker second, so it is
     * handled as milliseconds.
     */
    private var distanceTime: Long = 0
    /**
     * One-second ticker; it is disposed before each replacement so at most one ticker runs.
     */
    private var disposable: Disposable? = null
    /**
     * Ten-second poll; it is replaced the same way on every resume.
     */
    private var queryDisposable: Disposable? = null

    fun getOrderField(): ObservableField<OrderInfo> {
        return orderField
    }

    fun getDistanceTime(): Long {
        return distanceTime
    }

    fun setDistanceTime(startTime: Long) {
        distanceTime = startTime
    }

    fun getDisposable(): Disposable? {
        return disposable
    }

    fun setDisposable(disposable: Disposable?) {
        this.disposable = disposable
    }

    fun getQueryDisposable(): Disposable? {
        return queryDisposable
    }

    fun setQueryDisposable(queryDisposable: Disposable?) {
        this.queryDisposable = queryDisposable
    }

    @SuppressLint("CheckResult")
    override fun registerRxBus(mSubscriptions: CompositeDisposable) {
        super.registerRxBus(mSubscriptions)
        // 添加到容器,页面销毁时解注册
        mSubscriptions.add(
            RxBus.getDefault().toObservable(BaseEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {

                }
        )
    }

    override fun onResume() {
        super.onResume()
        queryDisposable()
    }

    override fun onPause() {
        super.onPause()
        // After a pause the ticker stays stopped until a poll response after the next resume
        // restarts it.
        queryDisposable?.dispose()
        disposable?.dispose()
    }

    /**
     * Only the very first poll shows a loading dialog; the flag is never set back to true, so
     * polls after later resumes run without one.
     */
    private var isShow = true

    @SuppressLint("CheckResult")
    private fun queryDisposable() {
        queryDisposable?.dispose()
        // The initial delay of 0 makes the first query fire at once, then every 10 seconds.
        val ticks = Observable.interval(0, 10, TimeUnit.SECONDS)

        queryDisposable = ticks.io2Main().subscribe() {
            queryOrder(isShow)
            isShow = false
        }
    }

    @Synchronized
    @SuppressLint("CheckResult")
    fun queryOrder(showDialog: Boolean) {
        // Without a token the orders cannot be queried, so the screen closes.
        if (!DataManager.instance.isTokenExist()) {
            finish()
            return
        }

        NetworkManager.instance.getOrders(lifecycleProvider).doOnSubscribe {
            showDialog(showDialog)
        }.doAfterTerminate {
            dimissDialog(showDialog)
        }.subscribe(BaseApiObserver({

            if (it?.rent == null) {
                finish()
                return@BaseApiObserver
            }

            // An empty list means no active rental, so the ticker is stopped before closing.
            if (it.rent.isEmpty()) {
                disposable?.dispose()
                finish()
                return@BaseApiObserver
            }

            val orderInfo = it.rent[0]

            orderField.set(orderInfo)

            // orderField is set before this check, so an order whose state is not 1 is still bound
            // when the screen finishes.
            if (orderInfo.state != 1) {
                finish()
                return@BaseApiObserver
            }

            // Each poll resyncs the local count with the server, undoing ticker drift. For
            // example, nowTime 1,000,000 and createTime 940,000 give 60,000, which abs keeps
            // non-negative.
            val startTime = it.rent[0].nowTime - it.rent[0].createTime!!

            setDistanceTime(abs(startTime))
            timerCount()

        }, isShow = showDialog))
    }


    @SuppressLint("CheckResult")
    private fun timerCount() {
        // Polls arrive every 10 seconds, and each one calls this, so the old ticker must be
        // stopped or tickers would stack and count faster.
        disposable?.dispose()

        // The tick at time 0 adds 1000 at once, so a server difference of 60,000 is first shown as
        // 61,000.
        val ticks = Observable.interval(0, 1, TimeUnit.SECONDS)

        disposable = ticks.io2Main().subscribe() {
            distanceTime+=1000
            orderField.get()?.rentingTime = DateUtil.time2OrderTimeString(distanceTime)
            orderField.notifyChange()
        }
    }

    /**
     * 租借故障
     */
    val reportRentAction = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            // Does nothing when no order has been loaded yet.
            orderField.get()?. let {
                startActivityEvent.value = mapOf(
                    CLASS to RentFailActivity::class.java,
                    BUNDLE to arrayOf("orderNo" to it.orderNo, "date" to it.createTime),
                    TOKONCHECK to false
                )
            }
        }
    })

    /**
     * 订单故障
     */
    val reportOrderAction = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            // Unlike the other commands, this one opens its screen even with no loaded order,
            // passing a null orderNo.
            val orderNo = orderField.get()?.orderNo
            startActivityEvent.value = mapOf(
                CLASS to OrderFailSelectActivity::class.java,
                BUNDLE to arrayOf("orderNo" to orderNo),
                TOKONCHECK to false
            )
        }
    })

    /**
     * 上报丢失金额
     */
    val reportLossAction = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            orderField.get()?.let {
                startActivityEvent.value = mapOf(
                    CLASS to ReportLossActivity::class.java,
                    BUNDLE to arrayOf("orderNo" to it.orderNo, "IT_Money" to it.realAmount),
                    TOKONCHECK to false
                )
            }
        }
    })

    /**
     * 上报故障
     */
    val reportFaultyAction = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            orderField.get()?.let {
                // If damage is already reported, a toast is shown instead of opening the report
                // screen.
                if (it.damage) {
                    toast(context.getString(R.string.Report_Alert_ReportedFaulty))
                }else {
                    startActivityEvent.value = mapOf(
                        CLASS to ReportFaultyActivity::class.java,
                        BUNDLE to arrayOf("orderNo" to it.orderNo),
                        TOKONCHECK to false
                    )
                }
            }
        }
    })

}
