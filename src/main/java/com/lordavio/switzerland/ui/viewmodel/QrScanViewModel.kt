/*
 * Backs the QR scan screen, whose bound buttons either close it or open the manual-input activity.
 * getPricePlan fetches a rent price plan for the scanned content and the entered sno. Results go
 * back to the view through single-shot live events, so a plan or a server-error signal is
 * delivered once rather than again on re-observation.
 */
package com.lordavio.switzerland.ui.viewmodel

import android.app.Application
import androidx.databinding.ObservableField
import com.lordavio.switzerland.entities.PricePlan
import com.lordavio.switzerland.network.http.NetworkManager
import com.lordavio.switzerland.ui.activities.QrInputActivity
import com.jalnolio.library_common.base.BaseViewModel
import com.jalnolio.library_common.binding.command.BindingAction
import com.jalnolio.library_common.binding.command.BindingCommand
import com.jalnolio.library_common.bus.event.SingleLiveEvent
import com.jalnolio.library_common.http.BaseApiObserver

class QrScanViewModel(application: Application) : BaseViewModel(application) {

    val finishAction = BindingCommand<Any>(BindingAction.invoke {
        finish()
    })

    val inputAction = BindingCommand<Any>(BindingAction.invoke {
        startActivity(QrInputActivity::class.java)
    })

    /**
     * Posted true when the price plan request ends in a server error, giving the view a signal
     * that no plan arrived.
     */
    val reStartCanEvent = SingleLiveEvent<Boolean>()

    val netPricePlanEvent = SingleLiveEvent<PricePlan>()

    val netCheckResultEvent = SingleLiveEvent<PricePlan>()

    val snoObField = ObservableField<String>()

    fun getPricePlan(sno: String,qrContent:String) {
        // The sno is stored first, so the bound view shows it whether or not the request succeeds.
        snoObField.set(sno)
        // The dialog opens on subscribe and closes after terminate, so it is dismissed on both
        // success and error.
        NetworkManager.instance
            .getRentPricePlan(qrContent, sno!!, getLifecycleProvider())
            .doOnSubscribe { showDialog() }
            .doAfterTerminate { dimissDialog() }
            .subscribe(
                BaseApiObserver<PricePlan>(
                    onResult = { res ->
                        res?.let {
                            // postValue hands the plan to the main thread; a null result posts
                            // nothing, so the view gets neither event.
                            netPricePlanEvent.postValue(it)
                        }
                    },
                    onServerError = { reStartCanEvent.postValue(true) }
                ))
    }

}
