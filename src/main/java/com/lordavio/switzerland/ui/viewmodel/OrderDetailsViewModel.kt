/*
 * Loads one order's details by order number and exposes the result in two forms: an observable
 * field for data binding and a one-shot event for the screen. A progress dialog is shown when the
 * request is subscribed and dismissed after it completes or errors.
 */
package com.lordavio.switzerland.ui.viewmodel

import android.app.Application
import androidx.databinding.ObservableField
import com.lordavio.switzerland.entities.OrderDetailsRes
import com.lordavio.switzerland.network.http.NetworkManager
import com.jalnolio.library_common.base.BaseViewModel
import com.jalnolio.library_common.bus.event.SingleLiveEvent
import com.jalnolio.library_common.http.BaseApiObserver

class OrderDetailsViewModel(application: Application) : BaseViewModel(application) {

    val orderEvent = SingleLiveEvent<OrderDetailsRes>()

    val orderField = ObservableField<OrderDetailsRes>()

    fun getOrderInfo(orderNo:String){
        NetworkManager.getInstance()
                .getOrderDetails(orderNo, lifecycleProvider)
                .doOnSubscribe { showDialog() }
                .doAfterTerminate { dimissDialog() }
                .subscribe(
                        BaseApiObserver<OrderDetailsRes>(
                                { it ->
                                    it?.let {
                                        // The same response object feeds both the bound field and
                                        // the event, with the field set first.
                                        orderField.set(it)
                                        orderEvent.value = it
                                    }
                                }))
    }
}
