/*
 * Backs the add-card screen. The scan command signals the view through eventScan, and bindCard
 * submits the card request with a dialog shown while it runs, closing the screen once it succeeds.
 */
package com.lordavio.switzerland.ui.viewmodel

import android.app.Application
import androidx.databinding.ObservableBoolean
import com.lordavio.switzerland.entities.CardAddReq
import com.lordavio.switzerland.network.http.NetworkManager
import com.jalnolio.library_common.base.BaseViewModel
import com.jalnolio.library_common.binding.command.BindingAction
import com.jalnolio.library_common.binding.command.BindingCommand
import com.jalnolio.library_common.bus.event.SingleLiveEvent
import com.jalnolio.library_common.http.BaseApiObserver

class CardAddViewModel(application: Application) : BaseViewModel(application) {

    val eventScan: SingleLiveEvent<Any> = SingleLiveEvent()

    val scanCardAction = BindingCommand<Void>(BindingAction {
        // The posted value carries no meaning; observers only react to the event firing.
        eventScan.postValue(0)
    })
    val isEnabledField = ObservableBoolean(false)

    fun bindCard(bindCardReq: CardAddReq) {

        NetworkManager.getInstance().bindCreditCard(bindCardReq, lifecycleProvider)
            .doOnSubscribe {
                showDialog()
            }.doAfterTerminate {
                // Runs after success or error alike, so the dialog is dismissed whatever the
                // outcome.
                dimissDialog()
            }.subscribe(
                BaseApiObserver(
                    onResult = {
                        finish()
                    },
                    onServerError = {

                    }
                )
            )
    }


}
