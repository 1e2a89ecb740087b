/*
 * Loads billing records page by page from NetworkManager into an observable list shown by a
 * data-bound RecyclerView, and labels each row by its record type. refreshData clears the list and
 * restarts at page 0, while loadMoreAction advances page. Both then go through getBillingRecord,
 * which requests page + 1 and appends the result. page is state shared by these paths, so after
 * successful requests the list holds pages 1 through page + 1 in order.
 */
package com.lordavio.switzerland.ui.viewmodel

import android.app.Application

import androidx.annotation.LayoutRes
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding

import com.lordavio.switzerland.BR
import com.lordavio.switzerland.R
import com.lordavio.switzerland.databinding.LayoutItemRecordBinding
import com.lordavio.switzerland.entities.BillRecord
import com.lordavio.switzerland.network.http.NetworkManager
import com.jalnolio.library_common.base.BaseViewModel
import com.jalnolio.library_common.binding.command.BindingAction
import com.jalnolio.library_common.binding.command.BindingCommand
import com.jalnolio.library_common.http.BaseApiObserver

import java.util.ArrayList

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

class WalletRecordViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Zero-based counter of the last page loaded; the server is asked for page + 1, so 0 fetches
     * its first page.
     */
    var page = 0

    /**
     * Handed to dismissListLoading together with page each time a request ends.
     */
    val stateField = ObservableInt(0)

    var observableList: ObservableList<BillRecord> = ObservableArrayList()

    /**
     * Every row uses layout_item_record, which the adapter's cast depends on, and the view model
     * itself is bound as each row's listener variable.
     */
    var itemBinding = ItemBinding.of<BillRecord>(BR.item, R.layout.layout_item_record)
        .bindExtra(BR.listener, this)

    private val billingList: MutableList<BillRecord> = ArrayList()

    /**
     * Pull-to-refresh reload that passes false as isShow.
     */
    val  refreshAction = BindingCommand<Any?>(BindingAction {
        refreshData(false)
    })


    /**
     * Increments page before fetching, so from page 0 the next request asks for page 2, and a
     * failed request leaves page advanced.
     */
    val loadMoreAction = BindingCommand<Any?>(BindingAction {
        page ++
        getBillingRecord(false)
    })
    /**
     * The list is cleared and page reset before the request, so page 1 replaces the old rows
     * instead of being appended to them.
     */
    fun refreshData(isShow: Boolean) {
        setLoading(true)
        observableList.clear()
        page = 0
        getBillingRecord(isShow)
    }

    private fun getBillingRecord(isShow: Boolean) {
        // Hands refreshAction a block that reruns refreshData with the same isShow flag, before
        // the request is made.
        refreshAction {
            refreshData(isShow)
        }
        // doAfterTerminate runs after both success and error, so the list loading state is
        // dismissed in either case.
        NetworkManager.getInstance()
            .getBillRecords(page + 1, lifecycleProvider)
            .doOnSubscribe { showListLoading(isShow) }
            .doAfterTerminate { dismissListLoading(isShow, page, stateField) }
            .subscribe(BaseApiObserver<List<BillRecord>?>({ t ->
                t?.apply {
                    // A null response leaves the list untouched and skips the empty/content page
                    // switch below.
                    for (item in t) {
                        observableList.add(item)
                    }
                    // Checks the whole accumulated list, so an empty later page still shows the
                    // content page when earlier pages loaded rows.
                    if (observableList.isEmpty()){
                        showEmptyPage(R.mipmap.ic_empty_rent, context.getString(R.string.Tip_Empty_Rent))
                    }else{
                        showContentPage()
                    }
                }
            }) {
                // The retry block reruns refreshData, which restarts from page 0 even when the
                // failed call was a load-more.
                networkPageSelect(it) {
                    refreshData(isShow)
                }
            })
    }


    var adapter: BindingRecyclerViewAdapter<BillRecord> =
        object : BindingRecyclerViewAdapter<BillRecord>() {
            // Runs after the default binding so the labels set below are not overwritten by
            // BR.item bindings.
            override fun onBindBinding(
                binding: ViewDataBinding,
                variableId: Int,
                @LayoutRes layoutRes: Int,
                position: Int,
                item: BillRecord
            ) {
                super.onBindBinding(binding, variableId, layoutRes, position, item)
                (binding as LayoutItemRecordBinding).apply {
                    // tvCHF carries the sign: types 1 to 4 get "-CHF", 5 to 8 get "+CHF", and 9
                    // gets a plain "CHF". For example, type 5 shows the rental refund label, the
                    // rental icon and "+CHF".
                    when (item.type) {
                        1 -> {
                            tvBillingType.text = context.getString(R.string.BillingRecord_Page_Type_Rental)
                            ivLogo.setImageResource(R.mipmap.icon_type_rental)
                            tvCHF.text = "-CHF"
                        }
                        2 -> {
                            tvBillingType.text = context.getString(R.string.BillingRecord_Page_Type_Subscription)
                            ivLogo.setImageResource(R.mipmap.icon_type_sub)
                            tvCHF.text = "-CHF"
                        }
                        3 -> {
                            tvBillingType.text = context.getString(R.string.BillingRecord_Page_Type_Deposit)
                            ivLogo.setImageResource(R.mipmap.icon_type_deposit)
                            tvCHF.text = "-CHF"
                        }
                        4 -> {
                            tvBillingType.text = context.getString(R.string.BillingRecord_Page_Type_Penalty)
                            // Penalty rows reuse the rental icon.
                            ivLogo.setImageResource(R.mipmap.icon_type_rental)
                            tvCHF.text = "-CHF"
                        }
                        5 -> {
                            tvBillingType.text = context.getString(R.string.BillingRecord_Page_Type_RentalRefund)
                            ivLogo.setImageResource(R.mipmap.icon_type_rental)
                            tvCHF.text = "+CHF"
                        }
                        6 -> {
                            tvBillingType.text = context.getString(R.string.BillingRecord_Page_Type_PenaltyRefund)
                            ivLogo.setImageResource(R.mipmap.icon_type_rental)
                            tvCHF.text = "+CHF"
                        }
                        7 -> {
                            tvBillingType.text = context.getString(R.string.BillingRecord_Page_Type_Refund)
                            ivLogo.setImageResource(R.mipmap.icon_type_deposit)
                            tvCHF.text = "+CHF"
                        }
                        8 -> {
                            tvBillingType.text = context.getString(R.string.BillingRecord_Page_Type_SubRefund)
                            ivLogo.setImageResource(R.mipmap.icon_type_sub)
                            tvCHF.text = "+CHF"
                        }
                        9 -> {
                            tvBillingType.text = context.getString(R.string.BillingRecord_Page_Type_Withdrawal)
                            ivLogo.setImageResource(R.mipmap.icon_type_withdrawal)
                            tvCHF.text = "CHF"
                        }
                        else -> {
                            // Any type outside 1 to 9 shows "--" with the rental icon and an
                            // unsigned CHF.
                            tvBillingType.text = "--"
                            ivLogo.setImageResource(R.mipmap.icon_type_rental)
                            tvCHF.text = "CHF"
                        }
                    }
                }

            }
        }


}
