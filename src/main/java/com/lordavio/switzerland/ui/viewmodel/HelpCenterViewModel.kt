/*
 * Backs the help center screen: it decides whether the bottom area and the rental report entries
 * are shown, loads FAQ entries grouped by type into child view models for the list, and opens the
 * report, feedback and FAQ detail screens. queryOrder checks the login token first and only then
 * requests orders, storing the first rented order in orderInfoField when its state is 1. The
 * rental, loss and damage report commands read that field, so they launch nothing until queryOrder
 * has stored an order. Each FaqChildViewModel is given this view model along with its FaqSortRes
 * group.
 */
package com.lordavio.switzerland.ui.viewmodel

import android.app.Application

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList

import com.lordavio.switzerland.R
import com.lordavio.switzerland.entities.FaqDetail
import com.lordavio.switzerland.entities.FaqSortRes
import com.lordavio.switzerland.entities.OrderInfo
import com.lordavio.switzerland.network.http.NetworkManager
import com.lordavio.switzerland.ui.activities.FaqDetailsActivity
import com.lordavio.switzerland.ui.activities.FeedBackActivity
import com.lordavio.switzerland.ui.activities.OrderFailSelectActivity
import com.lordavio.switzerland.ui.activities.RentFailActivity
import com.lordavio.switzerland.ui.activities.ReportFaultyActivity
import com.lordavio.switzerland.ui.activities.ReportLossActivity
import com.lordavio.switzerland.utils.DataManager
import com.jalnolio.france.ex.toJson
import com.jalnolio.library_common.base.BaseViewModel
import com.jalnolio.library_common.binding.command.BindingAction
import com.jalnolio.library_common.binding.command.BindingCommand
import com.jalnolio.library_common.bus.event.SingleLiveEvent
import com.jalnolio.library_common.http.BaseApiObserver

import me.tatarka.bindingcollectionadapter2.ItemBinding

class HelpCenterViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Holds the in-progress order found by queryOrder; it stays null until an order with state 1
     * arrives, and a later query that finds no renting order does not reset it.
     */
    var orderInfoField = ObservableField<OrderInfo>()
    val faqDetailEvent = SingleLiveEvent<FaqDetail>()
    //订单是否正在租赁状态 - 控制异常上报入口的显示和隐藏
    val isRentingObservable = ObservableBoolean(false)
    //是否显示底部的ui - 只有token存在的状态才显示
    val isShowBottomField = ObservableBoolean(false)

    //批量绑定的数据
    var observableList: ObservableList<FaqChildViewModel> = ObservableArrayList()
    var itemBinding = ItemBinding.of<FaqChildViewModel>(2, R.layout.layout_item_faq_main)


    /**
     * 租赁异常上报
     */

    val reportFailAction: BindingCommand<Void> = BindingCommand(object : BindingAction {
        override fun call() {
            // Null when queryOrder has not stored a renting order, in which case this command does
            // nothing.
            val orderInfo = orderInfoField.get()
            if (orderInfo != null) {
                startActivity(
                    RentFailActivity::class.java, bundle = arrayOf(
                        "orderNo" to orderInfo.orderNo,
                        "date" to orderInfo.createTime
                    )
                )
            }
        }

    })


    /**
     * 订单异常上报
     */

    val reportOrderAction: BindingCommand<Void> = BindingCommand(object : BindingAction {
        override fun call() {
            val orderNo = orderInfoField.get()?.orderNo
            // Unlike the rental, loss and damage commands, this one opens its screen even with no
            // stored order, passing a null orderNo.
            startActivity(OrderFailSelectActivity::class.java, bundle = arrayOf("orderNo" to orderNo))
        }

    })

    /**
     * 丢失上报
     */

    val reportLostAction: BindingCommand<Void> = BindingCommand(object : BindingAction {
        override fun call() {
            val orderInfo = orderInfoField.get()
            if (orderInfo != null) {
                // Besides the order number, the order's realAmount is passed under the key
                // IT_Money.
                startActivity(
                    ReportLossActivity::class.java, bundle = arrayOf(
                        "orderNo" to orderInfo.orderNo,
                        "IT_Money" to orderInfo.realAmount
                    )
                )
            }
        }

    })

    /**
     * 损坏上报
     */

    val reportFaultyAction: BindingCommand<Void> = BindingCommand(object : BindingAction {
        override fun call() {
            val orderInfo = orderInfoField.get()
            if (orderInfo != null) {
                //是否已经上报过
                if (orderInfo.damage) {
                    // The damage flag on the stored order blocks a second damage report: a toast
                    // is shown instead of opening the report screen.
                    toast(context.getString(R.string.Report_Alert_ReportedFaulty))
                } else {//未进行过上报
                    startActivity(
                        ReportFaultyActivity::class.java, bundle = arrayOf(
                            "orderNo" to orderInfo.orderNo
                        )
                    )
                }

            }
        }

    })

    /**
     * 前往反馈
     */

    val goFeedbackAction: BindingCommand<Void> = BindingCommand(object : BindingAction {
        override fun call() {
            startActivity(FeedBackActivity::class.java)
        }

    })


    /**
     * 请求订单列表
     */
    fun queryOrder(isShow: Boolean = true) {
        // The bottom area follows the token on every call, before any request, so with no token it
        // is hidden even though no orders are fetched.
        isShowBottomField.set(DataManager.getInstance().isTokenExist())
        //不存登录状态需要隐藏租赁异常上报
        if (!DataManager.getInstance().isTokenExist()) {
            isRentingObservable.set(false)
            return
        }
        // The same isShow value goes to both the show and the dismiss call so the two stay paired;
        // doAfterTerminate runs after either success or error.
        NetworkManager.getInstance()
            .getOrders(lifecycleProvider)
            .doOnSubscribe {
                showDialog(isShow)
            }.doAfterTerminate {
                dimissDialog(isShow)
            }.subscribe(BaseApiObserver({
                it?.let { orderList ->
                    orderList.rent?.let {
                        if (it.isEmpty()) {
                            isRentingObservable.set(false)
                        } else {
                            // Only the first rent entry is examined; for example, if the first
                            // order has state 0 and a later one has state 1, the result is still
                            // not renting.
                            val childOrder = it[0]
                            //是否有在租订单
                            val isRenting = childOrder.state == 1
                            if (isRenting) {
                                //存储订单数据
                                isRentingObservable.set(true)
                                orderInfoField.set(childOrder)
                            } else {
                                isRentingObservable.set(false)
                            }
                        }
                    }
                }
            }))
    }

    /**
     * 获取faq列表
     */
    fun getFaqList() {
        NetworkManager.getInstance()
            .getFaqList(lifecycleProvider)
            .doOnSubscribe {
                showDialog()
            }.doAfterTerminate {
                dimissDialog()
            }.subscribe(BaseApiObserver({ faqList ->
                faqList?.let {
                    // Groups are ordered by ascending type and named after their first entry; for
                    // example, entries typed 2, 1, 2 become a type 1 group with one entry followed
                    // by a type 2 group with two.
                    val faqSortedList: MutableList<FaqSortRes> = ArrayList()
                    //faq列表排序
                    faqList.groupBy { it.type }
                        .entries.sortedBy { it.key }.forEach { entry ->
                            faqSortedList.add(
                                FaqSortRes(
                                    entry.value[0].typeName, entry.value,
                                    entry.key
                                )
                            )
                        }
                    // Appends to observableList without clearing it, so each call adds another
                    // full set of groups.
                    faqSortedList.forEach { faqSort ->
                        observableList.add(FaqChildViewModel(this@HelpCenterViewModel, faqSort))
                    }
                }
            }))
    }

    /**
     * 跳转到详情页面
     */
    fun getFaqDetail(id: Int) {
        NetworkManager.getInstance()
            .getFaqDetail(id, lifecycleProvider)
            .doOnSubscribe {
                showDialog()
            }.doAfterTerminate {
                dimissDialog()
            }.subscribe(
                BaseApiObserver({
                    // A null result opens nothing; otherwise the detail is serialized to JSON and
                    // passed under the key date.
                    it?.let { faqDetail ->
                        startActivity(
                            FaqDetailsActivity::class.java,
                            bundle = arrayOf("date" to faqDetail.toJson())
                        )
                    }
                })
            )
    }
}
