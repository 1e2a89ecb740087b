/*
 * Loads the user's rental order records one page at a time from NetworkManager into an observable
 * list, which a bound RecyclerView adapter shows with styling chosen by each order's state.
 * Refreshing clears the list and resets page to 1 before fetching. Loading more increments page
 * and then fetches, so each response is appended. Each request shows the loading page when it is
 * subscribed and calls dismissLoadingPage with page and stateField when it ends. Tapping a row
 * fetches that order's details and opens a screen chosen by the state in the details.
 */
package com.lordavio.switzerland.ui.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import com.lordavio.switzerland.R
import com.lordavio.switzerland.databinding.LayoutItemOrderBinding
import com.lordavio.switzerland.entities.OrderDetailsRes
import com.lordavio.switzerland.entities.OrderRecord
import com.lordavio.switzerland.network.http.NetworkManager
import com.lordavio.switzerland.ui.activities.OrderDetailsActivity
import com.lordavio.switzerland.ui.activities.RentingActivity
import com.lordavio.switzerland.ui.activities.UnpaidDetailActivity
import com.jalnolio.france.ex.startPay
import com.jalnolio.france.ex.toJson
import com.jalnolio.library_common.base.AppManager
import com.jalnolio.library_common.base.BaseViewModel
import com.jalnolio.library_common.binding.command.BindingAction
import com.jalnolio.library_common.binding.command.BindingCommand
import com.jalnolio.library_common.ex.setThrottleListener
import com.jalnolio.library_common.http.BaseApiObserver
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

class RentRecordViewModel(application: Application) : BaseViewModel(application) {

    var isRefresh = false
    /**
     * One-based page index sent with each record request; refreshData resets it to 1 and
     * loadMoreAction increments it.
     */
    var page = 1

    var observableList: ObservableList<OrderRecord> = ObservableArrayList()

    var itemBinding = ItemBinding.of<OrderRecord>(2, R.layout.layout_item_order)

    val stateField = ObservableInt(0)

    val refreshAction = BindingCommand<Any>(BindingAction {
        refreshData()
    })

    val loadMoreAction = BindingCommand<Any>(BindingAction {
        // The page advances before the request, so getOrderRecord fetches the next page and its
        // rows are added after the current ones.
        page += 1
        getOrderRecord()
    })

    var adapter: BindingRecyclerViewAdapter<OrderRecord> = object :
        BindingRecyclerViewAdapter<OrderRecord>() {
        // Runs for each row after the default binding has set the item, then picks the label and
        // drawables from item.state; for example, state 3 gives "Pending" with the unpaid icons
        // and the pay-amount label.
        override fun onBindBinding(
            binding: ViewDataBinding,
            variableId: Int,
            layoutRes: Int,
            position: Int,
            item: OrderRecord
        ) {
            super.onBindBinding(binding, variableId, layoutRes, position, item)
            binding as LayoutItemOrderBinding
            var bg: Int? = null
            var status: String? = null
            var icon: Int? = null
            var dot: Int? = null
            var amount: Int? = null
            // This is the default label, and only state 1 replaces it with the plain amount label.
            var amountTip = context.getString(R.string.RentRecord_Page_Unit_Pay_Amount)
            // A state outside 1 to 6 matches no branch, so status is null and no drawable is
            // chosen, and the let blocks below leave those views as they were.
            when (item.state) {
                1 -> {
                    status = "Renting"
                    bg = R.mipmap.ic_bg_order_renting
                    icon = R.mipmap.ic_order_status_renting
                    dot = R.mipmap.ic_no_renting
                    amount = R.mipmap.ic_order_location_renting
                    amountTip = context.getString(R.string.RentRecord_Page_Unit_Amount)
                }
                2, 3 -> {
                    status = if (item.state == 2) "Unpaid" else "Pending"
                    bg = R.mipmap.ic_bg_order_pending
                    icon = R.mipmap.ic_order_status_unpaid
                    dot = R.mipmap.ic_no_unpaid
                    amount = R.mipmap.ic_order_location_unpaid
                }
                4, 5, 6 -> {
                    status = when (item.state) {
                        4 -> "Completed"
                        5, 6 -> "Report Lost"
                        else -> ""
                    }
                    bg = R.mipmap.ic_bg_order_finish
                    icon = R.mipmap.ic_order_status_completed
                    dot = R.mipmap.ic_no_completed
                    amount = R.mipmap.ic_order_location_complete
                }
            }
            binding.run {
                tvStatus.text = status
                tvUnitAmount.text = amountTip
                // Each resource is applied only when the when block chose one.
                bg?.let { rlOrder.setBackgroundResource(it) }
                icon?.let { ivStatus.setImageResource(it) }
                dot?.let {
                    // Puts the drawable on the left side and passes zeros for the top, right and
                    // bottom.
                    tvOrderNo.setCompoundDrawablesWithIntrinsicBounds(
                        it,
                        0,
                        0,
                        0
                    )
                }
                amount?.let {
                    tvAddress.setCompoundDrawablesWithIntrinsicBounds(
                        it,
                        0,
                        0,
                        0
                    )
                }
                // A throttled click fetches fresh details and routes on the server's current order
                // state, not on the state held in the list item.
                rlOrder.setThrottleListener {
                    getOrderInfo(item.orderNo) {
                        when (it.order.state) {
                            2 -> {
                                // For an unpaid order, any failure, loss, member or member
                                // activity opens the unpaid details screen with the details JSON
                                // under "date". Otherwise payment starts directly for realAmount
                                // with type 1 and the current foreground activity as context.
                                if (it.order.fail || it.order.lost || it.member != null || it.memberActivity != null)
                                    startActivity<UnpaidDetailActivity>(
                                        "orderNo" to item.orderNo,
                                        "date" to it.toJson()
                                    )
                                else
                                    startPay(
                                        type = 1,
                                        money = it.order.realAmount,
                                        orderNo = it.order.orderNo,
                                        context = AppManager.getInstance().currentActivity(),
                                        payInfo = it.toJson()
                                    )
                            }
                            // State 1 opens the renting screen without extras, and every other
                            // state opens order details with the order number and the details
                            // JSON.
                            1 -> startActivity<RentingActivity>()
                            else -> startActivity<OrderDetailsActivity>(
                                "orderNo" to item.orderNo,
                                "date" to it.toJson()
                            )
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    internal fun refreshData() {
        // The list is cleared before the fetch so the first page replaces the old rows instead of
        // being appended to them.
        observableList.clear()
        page = 1
        getOrderRecord()
    }

    @SuppressLint("CheckResult")
    fun getOrderRecord() {
        refreshAction {
            refreshData()
        }
        NetworkManager.getInstance()
            .getOrderRecord(page, getLifecycleProvider())
            .doOnSubscribe {
                showLoadingPage()
            }
            .doAfterTerminate {
                dismissLoadingPage(page, stateField)
            }
            .subscribe(BaseApiObserver({
                // Records are appended first, so the empty page shows only when the list is still
                // empty afterwards, and an empty later page leaves earlier rows on screen.
                if (it != null) {
                    it.forEach { record -> observableList.add(record) }
                    if (observableList.isEmpty()) {
                        showEmptyPage(
                            img = R.mipmap.ic_empty_rent,
                            tips = context.getString(R.string.Tip_Empty_Rent)
                        )

                    } else {
                        showContentPage()
                    }
                }

            }, onServerError = {
                networkPageSelect(it) {
                    // On a server error, networkPageSelect gets a retry that reloads from page 1.
                    refreshData()
                }
            }))
    }

    /**
     * Shows a dialog while the details load and calls action only with a non-null result, so an
     * empty body has no further effect.
     */
    @SuppressLint("CheckResult")
    fun getOrderInfo(orderNo: String, action: (OrderDetailsRes) -> Unit) {
        NetworkManager.getInstance().getOrderDetails(orderNo, getLifecycleProvider())
            .doOnSubscribe { showDialog() }
            .doAfterTerminate { dimissDialog() }
            .subscribe(BaseApiObserver({
                if (it != null) {
                    action(it)
                }
            }))
    }
}
